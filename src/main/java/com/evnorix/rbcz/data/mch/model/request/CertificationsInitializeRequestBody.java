/*
 * Request body for starting a certification that carries the client and certification-request ids,
 * a method and a mode, and optionally a device id. Each constructor builds its own method and mode
 * strings at run time. It does this by computing each character with XOR on integer constants and
 * then interning the result, so callers never pass these two values. Only clientId and certReqId
 * are final: method can be replaced through setMethod, and mode and deviceId are public and can be
 * changed directly.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class CertificationsInitializeRequestBody {
    public final long clientId;
    public final long certReqId;
    public String method;
    public String mode;
    public String deviceId;

    public CertificationsInitializeRequestBody(long clientId, long certReqId) {
        // Every character comes from XOR with a character set earlier in the chain, so the order
        // of these lines matters. Moving a line above the one it reads would read the default zero
        // char.
        char[] methodChars = new char[4];
        methodChars[3] = (char) (0xffffba39 ^ 0xffffba72);
        methodChars[2] = (char) (methodChars[3] ^ 0xe);
        methodChars[1] = (char) (methodChars[2] ^ 0x15);
        methodChars[0] = (char) (methodChars[2] ^ 0x16);
        // intern returns the pooled canonical instance, so every construction ends up sharing one
        // String object for this value.
        method = new String(methodChars).intern();
        // All 14 indices, 0 through 13, are assigned exactly once. The chain starts at index 12,
        // and the other characters are reached from it.
        char[] modeChars = new char[14];
        modeChars[12] = (char) (0xffffffdf ^ 0xffffff8c);
        modeChars[11] = (char) (modeChars[12] ^ 6);
        modeChars[5] = (char) (modeChars[12] ^ 0x16);
        modeChars[1] = (char) (modeChars[11] ^ 0x1b);
        modeChars[10] = (char) (modeChars[1] ^ 0x1e);
        modeChars[8] = (char) (modeChars[5] ^ 0xa);
        modeChars[3] = (char) (modeChars[12] ^ 0x1a);
        modeChars[13] = (char) (modeChars[8] ^ 7);
        modeChars[2] = (char) (modeChars[1] ^ 2);
        modeChars[4] = (char) (modeChars[12] ^ 0x1d);
        modeChars[0] = (char) (modeChars[5] ^ 0xa);
        modeChars[7] = (char) (modeChars[5] ^ 0xb);
        modeChars[6] = (char) (modeChars[0] ^ 0x10);
        modeChars[9] = (char) (modeChars[0] ^ 0x10);
        mode = new String(modeChars).intern();
        this.clientId = clientId;
        this.certReqId = certReqId;
    }

    /**
     * Replaces the method computed by the constructor; nothing else in the class is recomputed.
     */
    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Same layout as the two-argument constructor, plus deviceId. Here the method chain starts at
     * index 2 and the mode chain at index 8, and each chain still sets every index once.
     */
    public CertificationsInitializeRequestBody(long clientId, long certReqId, String deviceId) {
        char[] methodChars = new char[4];
        methodChars[2] = (char) (0x36da ^ 0x369f);
        methodChars[0] = (char) (methodChars[2] ^ 0x16);
        methodChars[3] = (char) (methodChars[0] ^ 0x18);
        methodChars[1] = (char) (methodChars[0] ^ 3);
        method = new String(methodChars).intern();
        char[] modeChars = new char[14];
        modeChars[8] = (char) (0xfffff90a ^ 0xfffff945);
        modeChars[0] = (char) (modeChars[8] ^ 0);
        modeChars[4] = (char) (modeChars[0] ^ 1);
        modeChars[7] = (char) (modeChars[8] ^ 1);
        modeChars[12] = (char) (modeChars[4] ^ 0x1d);
        modeChars[10] = (char) (modeChars[0] ^ 0x1f);
        modeChars[13] = (char) (modeChars[10] ^ 0x18);
        modeChars[3] = (char) (modeChars[13] ^ 1);
        modeChars[1] = (char) (modeChars[3] ^ 7);
        modeChars[6] = (char) (modeChars[13] ^ 0x17);
        modeChars[5] = (char) (modeChars[0] ^ 0xa);
        modeChars[2] = (char) (modeChars[4] ^ 2);
        modeChars[11] = (char) (modeChars[2] ^ 0x19);
        modeChars[9] = (char) (modeChars[8] ^ 0x10);
        mode = new String(modeChars).intern();
        this.clientId = clientId;
        this.certReqId = certReqId;
        // deviceId is set only by this constructor, so it stays null when the two-argument form is
        // used.
        this.deviceId = deviceId;
    }
}
