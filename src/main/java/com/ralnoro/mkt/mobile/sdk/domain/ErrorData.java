/*
 * Stand-in for ErrorData of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

/**
 * An error the marketing server (or the client) reports.
 */
public class ErrorData {
    private int code;
    private String message;
    private String detailedMessage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetailedMessage() {
        return detailedMessage;
    }

    public void setDetailedMessage(String detailedMessage) {
        this.detailedMessage = detailedMessage;
    }
}
