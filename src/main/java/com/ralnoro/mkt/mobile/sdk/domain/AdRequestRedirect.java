/*
 * Stand-in for AdRequestRedirect of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

/**
 * Where an ad request is redirected to.
 */
public class AdRequestRedirect {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
