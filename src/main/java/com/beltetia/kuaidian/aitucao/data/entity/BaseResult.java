package com.beltetia.kuaidian.aitucao.data.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Envelope of every answer of the server: code 4000 is a failure (errCode and message tell
 * which), 4003 an expired login, any other code a success carrying data.
 */
@Getter
@Setter
@ToString
public class BaseResult<T> {
    private int code;
    private int errCode;
    private String message;
    private T data;
}
