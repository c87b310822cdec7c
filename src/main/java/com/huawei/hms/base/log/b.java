package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

public class b {
    private int a = 4;

    private d c = new c();

    private String b;

    private void b() {
    }

    /**
     * init params.
     * @param context Application Context
     * @param minLevel Minimum level to record logs
     * @param tag tag
     */
    public void a(Context context, int minLevel, String tag) {
        this.a = minLevel;
        this.b = tag;
        char[] cs = new char[7];
        cs[5] = (char) (0xffff8745 ^ 0xffff8737);
        cs[1] = (char) (cs[5] ^ 0x3f);
        cs[0] = (char) (cs[5] ^ 0x3a);
        cs[2] = (char) (cs[1] ^ 0x1e);
        cs[6] = (char) (cs[1] ^ 0x28);
        cs[4] = (char) (cs[6] ^ 0xa);
        cs[3] = (char) (cs[1] ^ 0xe);
        c.a(context, new String(cs).intern());
    }

    private e b(int level, String label, String message, Throwable ex) {
        e r = new e(8, b, level, label);
        r.a(message);
        r.a(ex);
        return r;
    }

    public d a() {
        return c;
    }

    public void a(d printer) {
        this.c = printer;
    }

    public boolean a(int level) {
        boolean isLoggable = level >= a;
        return isLoggable;
    }

    /**
     * Three params are the level,label and message.
     * @param level level
     * @param label label
     * @param message message
     */
    public void a(int level, String label, String message) {
        try {
            if (a(level)) {
                e r = b(level, label, message, null);
                String header = r.b() + r.a();
                c.a(header, level, label, message);
            }
        } catch (OutOfMemoryError oome) {
            b();
        }
    }

    /**
     * Four params are the level,label,message and the throwable exception.
     * @param level level
     * @param label label
     * @param message message
     * @param ex throwable exception.
     */
    public void a(int level, String label, String message, Throwable ex) {
        try {
            if (a(level)) {
                e r = b(level, label, message, ex);

                String header = r.b() + r.a();
                c.a(header, level, label,
                        message + "" + android.util.Log.getStackTraceString(ex));
            }
        } catch (OutOfMemoryError oome) {
            b();
        }
    }

    /**
     * Two params are the label and message.
     * @param label label
     * @param message message
     */
    public void a(String label, String message) {
        try {
            e r = b(Log.INFO, label, message, null);
            String header = r.b() + "\n" + r.a();
            c.a(header, Log.INFO, label, message);
        } catch (OutOfMemoryError oome) {
            b();
        }
    }
}
