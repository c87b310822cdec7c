package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

public class c implements d {
    private d a;

    @Override
    public void a(Context c, String p) {
        if (a != null) {
            a.a(c, p);
        }
    }

    @Override
    public void a(d printerRegistry) {
        a = printerRegistry;
    }

    /**
     * Four params are the header, level, label, and message.
     * @param header new line log message
     * @param level Log level
     * @param label Log's print label
     * @param message Log message
     */
    @Override
    public void a(String header, int level, String label, String message) {
        char[] cs = new char[7];
        cs[1] = (char) (0xffffbf26 ^ 0xffffbf6b);
        cs[4] = (char) (cs[1] ^ 9);
        cs[6] = (char) (cs[1] ^ 0x12);
        cs[2] = (char) (cs[4] ^ 0x17);
        cs[5] = (char) (cs[6] ^ 0x14);
        cs[3] = (char) (cs[5] ^ 0x18);
        cs[0] = (char) (cs[6] ^ 0x17);
        Log.println(level, new String(cs).intern() + label, message);
        if (a != null) {
            a.a(header, level, label, message);
        }
    }
}
