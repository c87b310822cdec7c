/*
 * Stand-in for IdentityData of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

import java.util.Map;

/**
 * An identity the app attaches to the device (sent as JSON).
 */
public class IdentityData {
    private String appId;
    private String type;
    private String value;
    private String loadId;
    private Map<String, String> variables;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public void setVariables(Map<String, String> variables) {
        this.variables = variables;
    }
}
