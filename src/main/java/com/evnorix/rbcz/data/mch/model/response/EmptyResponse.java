/*
 * Carries only a string code, readable through getCode.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class EmptyResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
