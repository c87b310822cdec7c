/*
 * Builds one log record. The constructor captures the current time, thread id, process id and the
 * file name and line number of one stack frame, so these reflect when the record was created, not
 * when it is formatted. Message text and stack traces accumulate in the builder `a` through the
 * chainable `a(T)` and `a(Throwable)` calls. `b()` renders the bracketed header and `a()` renders
 * the body. `toString` joins the two.
 */
package com.huawei.hms.base.log;

import android.util.Log;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class e {
    private final StringBuilder a = new StringBuilder();
    private int h;
    private long f;
    private long e;
    private String c;
    private String b;
    private int d;
    private int j;
    private String g;
    private int i;

    /**
     * `c()` must run last because it reads the depth `j` set here. A null module keeps the default
     * label assembled from the character array.
     */
    e(int stackDepth, String tag, int level, String module) {
        char[] cs = new char[3];
        cs[0] = (char) (0xffffc294 ^ 0xffffc2dc);
        cs[2] = (char) (cs[0] ^ 0x1b);
        cs[1] = (char) (cs[2] ^ 0x1e);
        this.c = new String(cs).intern();
        e = 0;
        f = 0;
        this.j = stackDepth;
        this.b = tag;
        this.d = level;
        if (module != null) {
            this.c = module;
        }
        c();
    }

    /**
     * Each of the four Android levels maps to a fixed one-character string. Any other level falls
     * through to its number, so `Log.VERBOSE` (2) yields "2".
     */
    public static String a(int level) {
        switch (level) {
            case Log.DEBUG: {
                char[] cs = {(char) (0x190e ^ 0x194a)};
                return new String(cs).intern();
            }
            case Log.INFO: {
                char[] cs = {(char) (0xffff9551 ^ 0xffff9518)};
                return new String(cs).intern();
            }
            case Log.WARN: {
                char[] cs = {(char) (0xffffaf5e ^ 0xffffaf09)};
                return new String(cs).intern();
            }
            case Log.ERROR: {
                char[] cs = {(char) (0x4559 ^ 0x451c)};
                return new String(cs).intern();
            }
            default:
                return String.valueOf(level);
        }
    }

    /**
     * `j` indexes `getStackTrace()` from the top, and the top frames include the stack walk itself
     * and this class's own frames. If the stack has `j` or fewer frames, `g` stays null and `i`
     * stays 0, so the header ends in "null:0".
     */
    private e c() {
        e = System.currentTimeMillis();
        /* Get the stack information for the last method invoked by the caller */
        Thread t = Thread.currentThread();
        f = t.getId();
        h = android.os.Process.myPid();
        StackTraceElement[] stackTrace = t.getStackTrace();
        if (stackTrace.length > j) {
            StackTraceElement frame = stackTrace[j];
            g = frame.getFileName();
            i = frame.getLineNumber();
        }
        return this;
    }

    public String b() {
        StringBuilder builder = new StringBuilder();
        b(builder);
        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b(b);
        a(b);
        return b.toString();
    }

    public <T> e a(T obj) {
        a.append(obj);
        return this;
    }

    /**
     * The newline goes through the generic `a(T)` as a `Character`, which keeps the trace on lines
     * below the message text.
     */
    public e a(Throwable ex) {
        a('\n').a(Log.getStackTraceString(ex));
        return this;
    }

    /**
     * A new `SimpleDateFormat` is built on every call with the default locale. The timestamp is
     * boxed to `Long` because `Format.format` takes an `Object`. The result reads as `[time
     * level/module/tag pid:threadId file:line]`.
     */
    private StringBuilder b(StringBuilder builder) {
        Locale l = Locale.getDefault();
        char[] cs = new char[23];
        cs[17] = (char) (0x1976 ^ 0x1905);
        cs[0] = (char) (cs[17] ^ 0xa);
        cs[12] = (char) (cs[0] ^ 0x31);
        cs[11] = (char) (cs[17] ^ 0x3b);
        cs[15] = (char) (cs[11] ^ 0x25);
        cs[14] = (char) (cs[15] ^ 0);
        cs[3] = (char) (cs[12] ^ 0x31);
        cs[21] = (char) (cs[14] ^ 0x3e);
        cs[1] = (char) (cs[3] ^ 0);
        cs[22] = (char) (cs[21] ^ 0);
        cs[20] = (char) (cs[1] ^ 0x2a);
        cs[13] = (char) (cs[21] ^ 0x69);
        cs[8] = (char) (cs[11] ^ 0x2c);
        cs[2] = (char) (cs[15] ^ 0x14);
        cs[10] = (char) (cs[1] ^ 0x59);
        cs[6] = (char) (cs[13] ^ 0x77);
        cs[16] = (char) (cs[21] ^ 0x69);
        cs[9] = (char) (cs[20] ^ 0x37);
        cs[7] = (char) (cs[8] ^ 0x49);
        cs[19] = (char) (cs[7] ^ 3);
        cs[5] = (char) (cs[3] ^ 0x34);
        cs[4] = (char) (cs[9] ^ 0x49);
        cs[18] = (char) (cs[14] ^ 0x1e);
        Format format =
                new SimpleDateFormat(new String(cs).intern(), l);
        builder.append('[');
        builder.append(format.format(Long.valueOf(e)));
        String levelName = a(d);
        builder.append(' ');
        builder.append(levelName);
        builder.append('/');
        builder.append(c);
        builder.append('/');
        builder.append(b);
        builder.append(' ');
        builder.append(h);
        builder.append(':');
        builder.append(f);
        builder.append(' ');
        builder.append(g);
        builder.append(':');
        builder.append(i);
        builder.append(']');
        return builder;
    }

    public String a() {
        StringBuilder builder = new StringBuilder();
        a(builder);
        return builder.toString();
    }

    /**
     * The leading space separates the body from the header when `toString` or a caller
     * concatenates them.
     */
    private StringBuilder a(StringBuilder builder) {
        builder.append(' ');
        builder.append(a.toString());
        return builder;
    }
}
