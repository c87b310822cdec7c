/*
 * Error reply carrying a code and a description; only the code has a getter.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class CodeErrorResponse {

    private String code;
    private String description;

    public String getCode() {
        return code;
    }
}
