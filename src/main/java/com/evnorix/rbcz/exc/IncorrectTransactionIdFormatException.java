/*
 * A CertificationException subtype that carries only a message, letting callers catch this case
 * separately.
 */
package com.evnorix.rbcz.exc;

import com.evnorix.rbcz.data.mch.exception.CertificationException;

public class IncorrectTransactionIdFormatException extends CertificationException {
    public IncorrectTransactionIdFormatException(String message) {
        super(message);
    }
}
