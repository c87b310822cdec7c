/*
 * Source-retained annotation listing the integer contact-channel codes: 1 email, 2 SMS, 3 push.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ContactType {
    int EMAIL = 1;
    int SMS = 2;
    int PUSH = 3;
}
