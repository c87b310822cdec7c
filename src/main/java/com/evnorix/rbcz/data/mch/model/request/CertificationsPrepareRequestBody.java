/*
 * Request body naming a client and the package identifiers to prepare; the array reference is
 * stored as passed, without a copy.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

public class CertificationsPrepareRequestBody {
    public final long clientId;
    @NonNull
    public final String[] packages;

    public CertificationsPrepareRequestBody(long clientId,
                                            String[] packages) {
        this.clientId = clientId;
        this.packages = packages;
    }
}
