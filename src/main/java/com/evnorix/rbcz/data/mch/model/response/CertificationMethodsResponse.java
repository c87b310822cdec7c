/*
 * Carries a single boolean, bio, which is read-only through isBio.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class CertificationMethodsResponse {

    boolean bio;

    public boolean isBio() {
        return bio;
    }
}
