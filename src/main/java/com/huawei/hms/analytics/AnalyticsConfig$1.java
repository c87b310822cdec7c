/*
 * Switches the enable flag of the shared config entry for the owning component's tag and, only
 * when the stored value differs, saves the new value to persistent storage. The key is a fixed
 * 20-character prefix followed by the tag, and it is written through EventSender.putBoolean
 * together with a fixed 9-character name.
 */
package com.huawei.hms.analytics;

public final class AnalyticsConfig$1 implements Runnable {
    final AnalyticsConfig this$0;
    final boolean enable;

    public AnalyticsConfig$1(AnalyticsConfig analyticsConfig, boolean z) {
        this.this$0 = analyticsConfig;
        this.enable = z;
    }

    @Override
    public final void run() {
        ConfigEntry entry = AnalyticsInstance.getInstance().getEntry(this.this$0.tag);
        // The compare first means a repeat call with the same value does nothing: the entry is not
        // touched and nothing is written to storage.
        if (entry.enabled != this.enable) {
            entry.enabled = this.enable;
            // Each character is an XOR of a constant or of an earlier slot. The order of the
            // assignments therefore matters, because moving a line would read a slot that is still
            // zero.
            char[] keyChars = new char[20];
            keyChars[17] = (char) (0xffffe5ba ^ 0xffffe5d6);
            keyChars[4] = (char) (keyChars[17] ^ 2);
            keyChars[11] = (char) (keyChars[17] ^ 0x1f);
            keyChars[15] = (char) (keyChars[11] ^ 0x12);
            keyChars[10] = (char) (keyChars[4] ^ 0xd);
            keyChars[14] = (char) (keyChars[4] ^ 0);
            keyChars[18] = (char) (keyChars[17] ^ 9);
            keyChars[0] = (char) (keyChars[18] ^ 0xc);
            keyChars[6] = (char) (keyChars[0] ^ 5);
            keyChars[1] = (char) (keyChars[17] ^ 0x1f);
            keyChars[16] = (char) (keyChars[15] ^ 3);
            keyChars[2] = (char) (keyChars[16] ^ 0x3d);
            keyChars[13] = (char) (keyChars[10] ^ 6);
            keyChars[3] = (char) (keyChars[11] ^ 0x12);
            keyChars[19] = (char) (keyChars[15] ^ 5);
            keyChars[12] = (char) (keyChars[2] ^ 0);
            keyChars[8] = (char) (keyChars[12] ^ 0x2b);
            keyChars[5] = (char) (keyChars[12] ^ 0x3e);
            keyChars[9] = (char) (keyChars[1] ^ 0x1a);
            keyChars[7] = (char) (keyChars[0] ^ 0x10);
            // Appending the tag gives each tag its own stored flag. A tag of "abc" gets the key
            // prefix + "abc".
            String key = new StringBuilder(new String(keyChars).intern()).append(this.this$0.tag).toString();
            // Built in the same way, and passed as the second argument of EventSender.putBoolean
            // next to the key.
            char[] nameChars = new char[9];
            nameChars[8] = (char) (0x63eb ^ 0x63d9);
            nameChars[2] = (char) (nameChars[8] ^ 0x5d);
            nameChars[6] = (char) (nameChars[8] ^ 0x6d);
            nameChars[4] = (char) (nameChars[2] ^ 0xe);
            nameChars[5] = (char) (nameChars[6] ^ 0x33);
            nameChars[1] = (char) (nameChars[8] ^ 0x5e);
            nameChars[7] = (char) (nameChars[2] ^ 0x19);
            nameChars[3] = (char) (nameChars[2] ^ 0xd);
            nameChars[0] = (char) (nameChars[1] ^ 0xb);
            // persist the new enable state of this instance
            EventSender.putBoolean(this.this$0.context, new String(nameChars).intern(), key, this.enable);
        }
    }
}
