/*
 * Groups the four pre-evaluation outcome strings. SOURCE retention keeps the annotation out of
 * compiled classes, so it only guides source checks.
 */
package com.evnorix.rbcz.data.mch.model.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApplicationPreEvaluateResult {
    String PREACCEPTED = "PREACCEPTED";
    String ALTERNATIVE_OFFER = "ALTERNATIVE_OFFER";
    String REJECTED_NOW = "REJECTED_NOW";
    String REJECTED_ALWAYS = "REJECTED_ALWAYS";
}
