package com.evnorix.rbcz.applications;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Application type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ApplicationType {
}
