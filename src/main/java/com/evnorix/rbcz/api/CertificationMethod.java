/*
 * Declares an element-less annotation kept only in source, then dropped.
 */
package com.evnorix.rbcz.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface CertificationMethod {
}
