/*
 * Supplies an HTTP method as a fixed seven-character name that it says may carry a request body.
 */
package com.huawei.location.crowdsourcing.upload.http;

import androidx.annotation.NonNull;

public class HttpMethod2 {

    @NonNull
    protected String methodName() {
        // Each character is derived from one set before it, so the order of these steps matters.
        char[] nameChars = new char[7];
        nameChars[6] = (char) (0xffffbce1 ^ 0xffffbc8f);
        nameChars[2] = (char) (nameChars[6] ^ 5);
        nameChars[0] = (char) (nameChars[6] ^ 0x1b);
        nameChars[3] = (char) (nameChars[2] ^ 5);
        nameChars[4] = (char) (nameChars[2] ^ 4);
        nameChars[1] = (char) (nameChars[2] ^ 5);
        nameChars[5] = (char) (nameChars[1] ^ 0x19);
        return new String(nameChars).intern();
    }

    /**
     * Always true, whatever method name is returned.
     */
    protected boolean allowsBody() {
        return true;
    }
}
