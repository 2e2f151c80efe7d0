/*
 * Describes one rank level: its id, number, name, image path, color and exp value. It is
 * Serializable, so instances can be written with standard Java serialization.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class RankInfo implements Serializable{
    @Setter
    @Getter
    private Long rankId;
    @Setter
    @Getter
    private Integer rank;
    @Setter
    @Getter
    private String rankName;
    @Setter
    @Getter
    private String imgPath;
    @Setter
    @Getter
    private String color;
    @Setter
    @Getter
    private BigDecimal exp;
}
