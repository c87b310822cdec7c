/*
 * Stores an integer flag through EventSender under a fixed preference name and key, writing only
 * when the saved value differs from the new one.
 */
package com.huawei.hms.analytics;

import android.content.Context;

public final class FlagWriter {
    /**
     * 仅在保存的值与传入值不同时写入
     */
    public static void updateFlag(Context mContext, int flag) {
        // Name and key are built one character at a time, each derived by XOR from an earlier one,
        // so assignment order matters.
        char[] prefNameChars = new char[9];
        prefNameChars[4] = (char) (0xffffcf9c ^ 0xffffcffd);
        prefNameChars[5] = (char) (prefNameChars[4] ^ 0xd);
        prefNameChars[3] = (char) (prefNameChars[5] ^ 0xe);
        prefNameChars[8] = (char) (prefNameChars[4] ^ 0x53);
        prefNameChars[2] = (char) (prefNameChars[3] ^ 0xd);
        prefNameChars[6] = (char) (prefNameChars[8] ^ 0x6d);
        prefNameChars[1] = (char) (prefNameChars[6] ^ 0x33);
        prefNameChars[7] = (char) (prefNameChars[5] ^ 0x1a);
        prefNameChars[0] = (char) (prefNameChars[8] ^ 0x55);
        String prefName = new String(prefNameChars).intern();
        char[] keyChars = new char[7];
        keyChars[0] = (char) (0xfffff8ff ^ 0xfffff88c);
        keyChars[1] = (char) (keyChars[0] ^ 0x1a);
        keyChars[2] = (char) (keyChars[1] ^ 0xe);
        keyChars[5] = (char) (keyChars[1] ^ 5);
        keyChars[6] = (char) (keyChars[5] ^ 0xb);
        keyChars[4] = (char) (keyChars[2] ^ 1);
        keyChars[3] = (char) (keyChars[5] ^ 0x33);
        String key = new String(keyChars).intern();
        // With 0 as the default, a call with nothing saved and flag 0 skips the write, while flag
        // 3 reads 0, differs and writes 3.
        int defValue = 0;
        int leatestFlag = EventSender.getInt(mContext, prefName, key, defValue);
        if (leatestFlag != flag) {
            EventSender.putInt(mContext, prefName, key, flag);
        }
    }
}
