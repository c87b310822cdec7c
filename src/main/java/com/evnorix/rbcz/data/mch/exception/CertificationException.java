/*
 * Checked exception with an optional message, so callers must catch or declare it.
 */
package com.evnorix.rbcz.data.mch.exception;

public class CertificationException extends Exception {

    public CertificationException() {
    }

    public CertificationException(String message) {
        super(message);
    }
}
