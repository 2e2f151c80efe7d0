package com.beltetia.kuaidian.aitucao.data.entity.config;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * An entry of a list the server keeps (e.g. refund and cancel reasons).
 */
@Getter
@Setter
@ToString
public class Constant {
    private Long constantId;
    private String name;
}
