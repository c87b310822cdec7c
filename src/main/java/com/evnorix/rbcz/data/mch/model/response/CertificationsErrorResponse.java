/*
 * Holds an error reply made of an error string, a description and an array of extra data items.
 * All three are nullable and can only be read through the getters.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

public class CertificationsErrorResponse {

    @Nullable
    private final String error;
    @Nullable
    private final String errorDescription;
    @Nullable
    private final Object[] errorData;

    @Nullable
    public String getError() {
        return error;
    }

    @Nullable
    public Object[] getErrorData() {
        return errorData;
    }

    @Nullable
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Sets every field to null, and nothing in this class assigns them later. An instance built
     * this way reports no error, no description and no data.
     */
    public CertificationsErrorResponse() {
        this.error = null;
        this.errorDescription = null;
        this.errorData = null;
    }
}
