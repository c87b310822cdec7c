/*
 * A response with a nullable certificate list. The final field is initialised to null, so only
 * reflective deserialisation can give it another value.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchCertHashResponse extends RestPositiveResponse {
    @Nullable
    public final String certificateList = null;
}
