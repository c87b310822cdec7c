/*
 * Annotation that groups three direction values as string constants; source retention means it is
 * dropped after compilation and gives no runtime checks.
 */
package com.evnorix.rbcz.data.mch.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MovementDirection {

    String INCOMING = "Credit";
    String OUTGOING = "Debit";
    String ALL = "All";
}
