/*
 * Lists five payment source codes, with declaration order fixing each ordinal.
 */
package com.evnorix.rbcz.api.model;

/**
 * Payment source
 */
public enum PaymentSource {
    QR,SPD,WEB,NFC,INT
}
