/*
 * Keeps one shared, lazily created registry of callback bindings, made through double-checked
 * locking in getInstance, and reports a log tag for it through getTag. The nested CallbackInfo
 * binding holds one ATCallback and counts as equal to another CallbackInfo whose callback is
 * equal.
 */
package com.huawei.location.callback;

import com.huawei.location.base.activity.callback.ATCallback;

/**
 * Singleton manager of ATCallback registrations.
 */
public class CallbackManager<ATCallBackInfo> extends CallbackRegistry {
    /**
     * Zero-length array used only as the monitor that guards first creation of the instance.
     */
    private static final byte[] LOCK = new byte[0];

    /**
     * Volatile so that a thread seeing a non-null value also sees a fully constructed object.
     */
    private static volatile CallbackManager instance;

    private CallbackManager() {
    }

    public static CallbackManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new CallbackManager();
                }
            }
        }

        return instance;
    }

    @Override
    public String getTag() {
        // The tag is built on each call from a char array whose entries are chained XORs of one
        // seed value, and interning returns the pooled string for those characters.
        char[] tagChars = new char[17];
        tagChars[2] = (char) (0xffff8fa2 ^ 0xffff8fe1);
        tagChars[13] = (char) (tagChars[2] ^ 0x22);
        tagChars[7] = (char) (tagChars[2] ^ 0x22);
        tagChars[3] = (char) (tagChars[2] ^ 0x22);
        tagChars[6] = (char) (tagChars[7] ^ 0x23);
        tagChars[16] = (char) (tagChars[7] ^ 0x13);
        tagChars[10] = (char) (tagChars[3] ^ 0x2c);
        tagChars[1] = (char) (tagChars[13] ^ 0x35);
        tagChars[4] = (char) (tagChars[10] ^ 0x21);
        tagChars[5] = (char) (tagChars[10] ^ 0x21);
        tagChars[8] = (char) (tagChars[6] ^ 0x21);
        tagChars[14] = (char) (tagChars[16] ^ 0x15);
        tagChars[11] = (char) (tagChars[8] ^ 2);
        tagChars[9] = (char) (tagChars[2] ^ 0x28);
        tagChars[15] = (char) (tagChars[6] ^ 0x27);
        tagChars[12] = (char) (tagChars[16] ^ 0x1c);
        tagChars[0] = (char) (tagChars[2] ^ 2);
        return new String(tagChars).intern();
    }

    /**
     * Wraps an ATCallback for registration.
     */
    public static class CallbackInfo extends CallbackBinding {
        private ATCallback callback;
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            // A match on an equal callback returns true at once; any other case falls back to the
            // inherited comparison.
            if (obj instanceof CallbackInfo) {
                CallbackInfo o = (CallbackInfo) obj;
                if (callback.equals(o.callback)) {
                    return true;
                }
            }
            return super.equals(obj);
        }

        public ATCallback getCallback() {
            return callback;
        }

        public void setCallback(ATCallback cb) {
            this.callback = cb;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
