/*
 * Request for checking an app version that carries the caller's version and an os value the
 * constructor assembles itself, so callers cannot choose os.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class CheckVersionRequest {

    private final static String ANDROID = "android";
    private final String os;
    private String version;

    public CheckVersionRequest(String version) {
        // os is built from XOR-derived character codes seeded at index 5 and then interned, and it
        // is the same for every instance.
        char[] osChars = new char[7];
        osChars[5] = (char) (0x2450 ^ 0x2439);
        osChars[4] = (char) (osChars[5] ^ 6);
        osChars[1] = (char) (osChars[4] ^ 1);
        osChars[2] = (char) (osChars[1] ^ 0xa);
        osChars[0] = (char) (osChars[4] ^ 0xe);
        osChars[3] = (char) (osChars[2] ^ 0x16);
        osChars[6] = (char) (osChars[5] ^ 0xd);
        this.os = new String(osChars).intern();
        this.version = version;
    }
}
