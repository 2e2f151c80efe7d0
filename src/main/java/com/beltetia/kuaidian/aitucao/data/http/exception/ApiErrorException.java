package com.beltetia.kuaidian.aitucao.data.http.exception;

import lombok.Getter;

/**
 * A failure the server reported (code 4000). Unchecked, so it can be thrown from
 * Converter.convert; HttpRespObserver passes it to onFailed.
 */
@Getter
public class ApiErrorException extends RuntimeException {
    private final int code;
    private final int errCode;

    public ApiErrorException(int code, int errCode, String message) {
        super(message);
        this.code = code;
        this.errCode = errCode;
    }
}
