package com.beltetia.kuaidian.aitucao.data.http.exception;

/**
 * This is unchecked so it can be thrown from Converter.convert. HttpRespObserver.onError routes it
 * to BaseView.onTokenInvalid and never to onFailed, so no toast, error message or error view is
 * shown for it.
 */
public class TokenException extends RuntimeException {

    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public TokenException() {
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage
     *            the detail message for this exception.
     */
    public TokenException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage
     *            the detail message for this exception.
     * @param throwable
     *            the cause of this exception.
     */
    public TokenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified cause.
     *
     * @param throwable
     *            the cause of this exception.
     */
    public TokenException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Constructs a new {@code Exception} with the specified detail message,
     * cause, suppression enabled or disabled, and writable stack trace
     * enabled or disabled.
     *
     * @param message
     *            the detail message for this exception.
     * @param throwable
     *            the cause of this exception.
     * @param enableSuppression
     *            whether or not suppression is enabled or disabled
     * @param writableStackTrace
     *            whether or not the stack trace should be writable
     */
    public TokenException(String message, Throwable throwable,
                          boolean enableSuppression,
                          boolean writableStackTrace) {
        super(message, throwable, enableSuppression, writableStackTrace);
    }
}
