/*
 * Pairs an integer code with a message; both are set only by the constructor and are read back
 * through getters.
 */
package com.huawei.location.tiles.store;

public class CodeMessage {
    private int code;
    private String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
