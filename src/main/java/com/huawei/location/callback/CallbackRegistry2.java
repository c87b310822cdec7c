/*
 * Holds one shared registry of callbacks and the key type used to match them. getInstance creates
 * the single instance lazily with double-checked locking. CallbackKey compares registrations by
 * their ARCallback before falling back to the inherited binding comparison. getTag supplies the
 * registry's tag string.
 */
package com.huawei.location.callback;

import com.huawei.location.base.activity.callback.ARCallback;

public class CallbackRegistry2<ARCallBackInfo> extends CallbackRegistry {

    /**
     * Private empty array used only as the monitor for creating the instance; its contents never
     * matter.
     */
    private static final byte[] lock = new byte[0];


    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees the fully
     * constructed object.
     */
    private static volatile CallbackRegistry2 instance;

    public static CallbackRegistry2 getInstance() {

        // The first check skips locking once the instance exists; the second check, under the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CallbackRegistry2();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the registry.
     */
    private CallbackRegistry2() {

    }

    /**
     * 包含多个属性的key
     */
    public static class CallbackKey extends CallbackBinding {
        /**
         * 注册回调的具体类型
         */
        private ARCallback callback;

        public ARCallback getCallback() {
            return callback;
        }

        public void setCallback(ARCallback callback) {
            this.callback = callback;
        }



        @Override
        public int hashCode() {
            return super.hashCode();
        }

        /**
         * callback must be set on this key before it is compared with another CallbackKey, because
         * it is dereferenced without a null check. Matching callbacks make the keys equal at once;
         * otherwise the inherited comparison decides.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof CallbackKey)) {
                return super.equals(obj);
            }
            CallbackKey rightKey = (CallbackKey) obj;

            if (this.callback.equals(rightKey.callback)) {
                return true;
            }

            return super.equals(obj);
        }
    }


    @Override
    public String getTag() {
        // Fills the 17 slots out of order, each from an earlier slot by XOR, so chars[16] must be
        // set first; the interned result is rebuilt on every call.
        char[] chars = new char[17];
        chars[16] = (char) (0x3b5a ^ 0x3b28);
        chars[3] = (char) (chars[16] ^ 19);
        chars[15] = (char) (chars[3] ^ 4);
        chars[9] = (char) (chars[15] ^ 14);
        chars[10] = (char) (chars[9] ^ 38);
        chars[0] = (char) (chars[3] ^ 32);
        chars[12] = (char) (chars[16] ^ 28);
        chars[11] = (char) (chars[15] ^ 4);
        chars[7] = (char) (chars[12] ^ 15);
        chars[4] = (char) (chars[16] ^ 30);
        chars[6] = (char) (chars[4] ^ 14);
        chars[14] = (char) (chars[10] ^ 42);
        chars[5] = (char) (chars[11] ^ 13);
        chars[13] = (char) (chars[0] ^ 32);
        chars[1] = (char) (chars[14] ^ 53);
        chars[2] = (char) (chars[0] ^ 2);
        chars[8] = (char) (chars[7] ^ 2);
        return new String(chars).intern();
    }

}
