/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package com.evnorix.rbcz.data.mch.exception;

public class ServerDataMissingException extends RuntimeException {

    public ServerDataMissingException() {
    }

    public ServerDataMissingException(String message) {
        super(message);
    }
}
