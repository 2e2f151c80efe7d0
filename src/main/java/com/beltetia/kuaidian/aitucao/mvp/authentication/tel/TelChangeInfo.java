package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The bound phone and its checked SMS code, handed from the change step to the bind step.
 */
@Getter
@Setter
@ToString
public class TelChangeInfo {
    private String oldTelephone;
    private String oldCode;
}
