/*
 * Binds to a remote service and, once a binder arrives, asks it for an instance string that goes
 * to the inherited reporter. The constructor hands the context, the callback and a
 * RemoteAnalyticsConnection to the superclass, then builds the ServiceBinder kept in the inherited
 * connection field, passing this object as its callback argument. onConnectionChanged wraps the
 * BinderHolder's binder in a RemoteAnalyticsProxy, sends one empty command, treats an empty reply
 * as failure and unbinds whatever the outcome. All text the class uses is assembled at runtime
 * from char arrays by chained XOR, either inline or through four key-taking helpers.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

/**
 * 连接远程服务
 */
public final class AnalyticsConnection extends ChainedServiceHandler {

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param l       回调通知对象
     */
    public AnalyticsConnection(final Context context, final ConnectionHelper.ConnectionCallback l) {
        // The same context and callback go both to the superclass and to the
        // RemoteAnalyticsConnection built here, so both objects report to one listener.
        super(context, l, new RemoteAnalyticsConnection(context, l));
        // The explicit component is set from two strings, a package name from decodeCharsC and a
        // class name from decodeCharsB. Each key is an int expression; in the first, subtraction
        // binds tighter than ^, so the difference is taken before the XOR.
        Intent intent = new Intent();
        intent.setClassName(
            new String(decodeCharsC(87 - 371805476 ^ 0xdf1c2022)
        ).intern(),
        new String(
            decodeCharsB(139116246 - -917634300 + 61)
        ).intern());
        // The binder must be created after the intent is complete, because it receives that intent
        // at construction and is what connect() later uses.
        connection = new ServiceBinder(context, intent, this);
    }

    @Override
    public final boolean isServiceAvailable() {
        // Availability depends only on whether the package named by decodeCharsD is installed;
        // this does not check that the service can actually be bound.
        return isPackageInstalled(new String(decodeCharsD(-18 - 91185938 ^ 0x8a603be6)).intern());
    }

    @Override
    public final void connect() {
        // Only Exception is caught here, so an Error from the binder still propagates to the
        // caller, while every checked or runtime exception becomes a reportError call instead of
        // leaving this method.
        try {
            connection.connect();
        } catch (Exception e) {
            // 解码错误信息
            char[] chars = new char[41];
            // The 41-character message is built from one seed element, and each later element is
            // an XOR of an element already set, so these assignments cannot be reordered without
            // changing the text.
            chars[0] = (char) (0xffff8cb6 ^ 0xffff8cd1);
            chars[21] = (char) (chars[0] ^ 0x15);
            chars[14] = (char) (chars[21] ^ 0);
            chars[29] = (char) (chars[0] ^ 0);
            chars[25] = (char) (chars[0] ^ 0x4b);
            chars[15] = (char) (chars[21] ^ 4);
            chars[4] = (char) (chars[29] ^ 6);
            chars[24] = (char) (chars[29] ^ 0x15);
            chars[34] = (char) (chars[0] ^ 2);
            chars[32] = (char) (chars[24] ^ 0x52);
            chars[3] = (char) (chars[15] ^ 0x39);
            chars[20] = (char) (chars[14] ^ 0x17);
            chars[38] = (char) (chars[21] ^ 0x13);
            chars[22] = (char) (chars[29] ^ 0x15);
            chars[12] = (char) (chars[3] ^ 0x1c);
            chars[36] = (char) (chars[32] ^ 0);
            chars[30] = (char) (chars[22] ^ 0x1b);
            chars[39] = (char) (chars[29] ^ 0xe);
            chars[19] = (char) (chars[20] ^ 0x45);
            chars[7] = (char) (chars[21] ^ 0x5e);
            chars[13] = (char) (chars[0] ^ 2);
            chars[8] = (char) (chars[15] ^ 0x14);
            chars[17] = (char) (chars[7] ^ 0x4f);
            chars[31] = (char) (chars[20] ^ 0xb);
            chars[33] = (char) (chars[32] ^ 0x47);
            chars[16] = (char) (chars[17] ^ 0xa);
            chars[28] = (char) (chars[20] ^ 0);
            chars[23] = (char) (chars[29] ^ 8);
            chars[27] = (char) (chars[13] ^ 7);
            chars[40] = (char) (chars[39] ^ 0xd);
            chars[1] = (char) (chars[30] ^ 0xc);
            chars[37] = (char) (chars[16] ^ 0xe);
            chars[10] = (char) (chars[29] ^ 9);
            chars[35] = (char) (chars[3] ^ 0x3b);
            chars[5] = (char) (chars[1] ^ 0xc);
            chars[9] = (char) (chars[12] ^ 0x3a);
            chars[6] = (char) (chars[9] ^ 0xd);
            chars[2] = (char) (chars[7] ^ 0x58);
            chars[18] = (char) (chars[37] ^ 2);
            chars[11] = (char) (chars[34] ^ 1);
            chars[26] = (char) (chars[22] ^ 0x52);
            // The caught exception itself is not passed on; reportError receives only the fixed
            // message, so the original cause and stack trace are dropped.
            reportError(new String(chars).intern());
        }

    }

    @Override
    public final void onConnectionChanged(final ServiceBinder.BinderHolder binderHolder) {
        try {
            // The descriptor is rebuilt on every connection change rather than cached, then given
            // to the proxy together with the binder from the holder.
            String descriptor = new String(decodeCharsA(357552037 + 751704346 - 18)).intern();
            IBinder binder = binderHolder.getBinder();
            // The command carries a zero-length argument array, and the reply is taken as the
            // instance string handed to the reporter.
            String sdkInstance = new RemoteAnalyticsProxy(descriptor, binder).sendCommand(new String[0]);
            // TextUtils.isEmpty treats both null and a zero-length reply as failure, so neither
            // can reach onResult.
            if (TextUtils.isEmpty(sdkInstance)) {
                // 解码日志标签
                char[] tagChars = new char[21];
                // The log tag is 21 characters, derived from tagChars[7] through XOR chains in
                // which every source element is assigned before it is read.
                tagChars[7] = (char) (0x341f ^ 0x345b);
                tagChars[17] = (char) (tagChars[7] ^ 0x28);
                tagChars[5] = (char) (tagChars[7] ^ 0x2a);
                tagChars[15] = (char) (tagChars[7] ^ 0xc);
                tagChars[6] = (char) (tagChars[5] ^ 9);
                tagChars[4] = (char) (tagChars[17] ^ 0x19);
                tagChars[10] = (char) (tagChars[6] ^ 0xe);
                tagChars[9] = (char) (tagChars[4] ^ 3);
                tagChars[1] = (char) (tagChars[17] ^ 0xd);
                tagChars[2] = (char) (tagChars[5] ^ 3);
                tagChars[16] = (char) (tagChars[2] ^ 8);
                tagChars[12] = (char) (tagChars[10] ^ 0xc);
                tagChars[0] = (char) (tagChars[7] ^ 0x17);
                tagChars[11] = (char) (tagChars[7] ^ 0x27);
                tagChars[19] = (char) (tagChars[2] ^ 8);
                tagChars[20] = (char) (tagChars[5] ^ 0x1c);
                tagChars[18] = (char) (tagChars[12] ^ 0x15);
                tagChars[8] = (char) (tagChars[6] ^ 2);
                tagChars[13] = (char) (tagChars[10] ^ 0x20);
                tagChars[14] = (char) (tagChars[7] ^ 0x20);
                tagChars[3] = (char) (tagChars[14] ^ 0x37);
                String tag = new String(tagChars).intern();
                // 解码日志内容
                char[] messageChars = new char[13];
                // The 13-character warning text starts from messageChars[12] and derives the rest
                // from elements set on earlier lines.
                messageChars[12] = (char) (0xffffcdc6 ^ 0xffffcdbf);
                messageChars[3] = (char) (messageChars[12] ^ 0x1d);
                messageChars[11] = (char) (messageChars[12] ^ 0xd);
                messageChars[5] = (char) (messageChars[3] ^ 0xd);
                messageChars[8] = (char) (messageChars[3] ^ 1);
                messageChars[7] = (char) (messageChars[3] ^ 0x44);
                messageChars[0] = (char) (messageChars[5] ^ 6);
                messageChars[2] = (char) (messageChars[7] ^ 0x49);
                messageChars[1] = (char) (messageChars[2] ^ 8);
                messageChars[10] = (char) (messageChars[5] ^ 0x19);
                messageChars[6] = (char) (messageChars[12] ^ 0xa);
                messageChars[9] = (char) (messageChars[11] ^ 0x19);
                messageChars[4] = (char) (messageChars[11] ^ 0x54);
                // The warning goes out before the throw, so the log records the empty reply even
                // though the catch block below replaces the exception.
                HiLog.w(tag, new String(messageChars).intern());
                // This exception is caught by the Throwable handler of the same try, so callers
                // never see it directly; they get the handler's IllegalArgumentException with its
                // own message instead.
                throw new IllegalArgumentException();
            }
            // 解码回调参数
            char[] extraChars = new char[4];
            // The third onResult argument is a fixed four-character string built by XOR from
            // extraChars[3].
            extraChars[3] = (char) (0x5e2c ^ 0x5e48);
            extraChars[2] = (char) (extraChars[3] ^ 0xd);
            extraChars[1] = (char) (extraChars[3] ^ 5);
            extraChars[0] = (char) (extraChars[1] ^ 0xe);
            // onResult sits inside the try, so any Throwable raised by the reporter is also turned
            // into the IllegalArgumentException below, and the binding is still released.
            reporter.onResult(sdkInstance, new String(new char[0]).intern(),
                new String(extraChars).intern());
        } catch (Throwable e) {
            // 解码异常信息
            char[] errorChars = new char[14];
            // The 14-character message is assembled the same way, seeded from errorChars[1], with
            // every other element XORed from one set before it.
            errorChars[1] = (char) (0x7d5d ^ 0x7d38);
            errorChars[3] = (char) (errorChars[1] ^ 0x45);
            errorChars[9] = (char) (errorChars[3] ^ 0x45);
            errorChars[8] = (char) (errorChars[9] ^ 0x45);
            errorChars[0] = (char) (errorChars[3] ^ 0x47);
            errorChars[4] = (char) (errorChars[3] ^ 0x4f);
            errorChars[6] = (char) (errorChars[1] ^ 0xc);
            errorChars[12] = (char) (errorChars[6] ^ 6);
            errorChars[5] = (char) (errorChars[8] ^ 0x41);
            errorChars[2] = (char) (errorChars[5] ^ 0x15);
            errorChars[10] = (char) (errorChars[4] ^ 0x1d);
            errorChars[7] = (char) (errorChars[4] ^ 0xb);
            errorChars[13] = (char) (errorChars[12] ^ 0x1d);
            errorChars[11] = (char) (errorChars[10] ^ 0);
            // The new exception is created without the caught Throwable as its cause, so the
            // reason for the failure is not carried along to the caller.
            throw new IllegalArgumentException(
                new String(errorChars
                ).intern());
        } finally {
            // Unbinding runs on success, on an empty reply and on any thrown Throwable alike, so
            // each connection is used for exactly one command.
            unbind();
        }
    }

    /**
     * Returns a fresh 52-element array on each call; the caller turns it into the proxy
     * descriptor. Element 41 is the seed, and every other element is an XOR of an element assigned
     * earlier, so the order of statements matters.
     */
    private char[] decodeCharsA(int key) {
        char[] chars = new char[52];
        // The int XOR result is narrowed by the char cast, which keeps only the low 16 bits; the
        // key therefore affects the seed only through those bits, and every derived element
        // follows from the seed.
        chars[41] = (char) (0xffffe8ce ^ key);
        chars[46] = (char) (chars[41] ^ 6);
        chars[43] = (char) (chars[41] ^ 0x2a);
        chars[36] = (char) (chars[46] ^ 0x2c);
        chars[22] = (char) (chars[43] ^ 0x3f);
        chars[47] = (char) (chars[22] ^ 4);
        chars[21] = (char) (chars[46] ^ 0);
        chars[20] = (char) (chars[47] ^ 0x16);
        chars[28] = (char) (chars[46] ^ 0x16);
        chars[18] = (char) (chars[28] ^ 0x17);
        chars[40] = (char) (chars[21] ^ 0xc);
        chars[38] = (char) (chars[22] ^ 0x13);
        chars[12] = (char) (chars[46] ^ 4);
        chars[11] = (char) (chars[41] ^ 0x4d);
        chars[17] = (char) (chars[47] ^ 0x1b);
        chars[45] = (char) (chars[18] ^ 0x37);
        chars[32] = (char) (chars[36] ^ 0x20);
        chars[27] = (char) (chars[43] ^ 0x2d);
        chars[49] = (char) (chars[36] ^ 0x20);
        chars[0] = (char) (chars[28] ^ 0x10);
        chars[8] = (char) (chars[0] ^ 0x16);
        chars[15] = (char) (chars[41] ^ 0x11);
        chars[3] = (char) (chars[17] ^ 0x47);
        chars[30] = (char) (chars[49] ^ 0x1b);
        chars[14] = (char) (chars[22] ^ 0x12);
        chars[44] = (char) (chars[8] ^ 0x11);
        chars[26] = (char) (chars[47] ^ 0x1b);
        chars[33] = (char) (chars[44] ^ 7);
        chars[24] = (char) (chars[43] ^ 0x2a);
        chars[4] = (char) (chars[47] ^ 1);
        chars[5] = (char) (chars[18] ^ 5);
        chars[48] = (char) (chars[0] ^ 0x15);
        chars[16] = (char) (chars[22] ^ 0x19);
        chars[25] = (char) (chars[33] ^ 6);
        chars[10] = (char) (chars[26] ^ 0xe);
        chars[51] = (char) (chars[20] ^ 1);
        chars[39] = (char) (chars[0] ^ 0x15);
        chars[6] = (char) (chars[24] ^ 0xe);
        chars[23] = (char) (chars[28] ^ 0x1a);
        chars[29] = (char) (chars[27] ^ 1);
        chars[1] = (char) (chars[17] ^ 6);
        chars[13] = (char) (chars[1] ^ 1);
        chars[7] = (char) (chars[47] ^ 1);
        chars[37] = (char) (chars[3] ^ 0x6a);
        chars[34] = (char) (chars[5] ^ 4);
        chars[42] = (char) (chars[23] ^ 0xc);
        chars[2] = (char) (chars[10] ^ 0xa);
        chars[19] = (char) (chars[44] ^ 0x4a);
        chars[35] = (char) (chars[11] ^ 0);
        chars[50] = (char) (chars[5] ^ 2);
        chars[31] = (char) (chars[21] ^ 0x13);
        chars[9] = (char) (chars[48] ^ 0x18);
        return chars;
    }

    /**
     * Static helper that returns a 51-element array, used as the class name in the constructor's
     * intent; element 48 is seeded from the key and the rest are derived from it in the order
     * shown.
     */
    private static char[] decodeCharsB(int key) {
        char[] chars = new char[51];
        // As in the other helpers, only the low 16 bits of the XOR survive the cast to char.
        chars[48] = (char) (0xffffbc66 ^ key);
        chars[13] = (char) (chars[48] ^ 7);
        chars[28] = (char) (chars[13] ^ 0x1d);
        chars[15] = (char) (chars[28] ^ 1);
        chars[25] = (char) (chars[48] ^ 0xc);
        chars[19] = (char) (chars[48] ^ 0x47);
        chars[16] = (char) (chars[13] ^ 1);
        chars[20] = (char) (chars[15] ^ 0x16);
        chars[2] = (char) (chars[48] ^ 4);
        chars[5] = (char) (chars[48] ^ 8);
        chars[47] = (char) (chars[19] ^ 0x58);
        chars[12] = (char) (chars[28] ^ 0x12);
        chars[1] = (char) (chars[16] ^ 0);
        chars[41] = (char) (chars[16] ^ 0xa);
        chars[32] = (char) (chars[19] ^ 0x47);
        chars[40] = (char) (chars[41] ^ 6);
        chars[26] = (char) (chars[1] ^ 6);
        chars[23] = (char) (chars[40] ^ 0xa);
        chars[4] = (char) (chars[23] ^ 0x1a);
        chars[33] = (char) (chars[40] ^ 0);
        chars[45] = (char) (chars[19] ^ 0x4b);
        chars[6] = (char) (chars[40] ^ 0xe);
        chars[17] = (char) (chars[45] ^ 0xc);
        chars[30] = (char) (chars[41] ^ 0x17);
        chars[11] = (char) (chars[48] ^ 0x47);
        chars[9] = (char) (chars[25] ^ 0xb);
        chars[29] = (char) (chars[11] ^ 0x4b);
        chars[37] = (char) (chars[33] ^ 6);
        chars[24] = (char) (chars[40] ^ 0);
        chars[3] = (char) (chars[5] ^ 0x4f);
        chars[34] = (char) (chars[20] ^ 1);
        chars[7] = (char) (chars[5] ^ 0x12);
        chars[46] = (char) (chars[20] ^ 0x16);
        chars[38] = (char) (chars[17] ^ 0x1f);
        chars[42] = (char) (chars[24] ^ 0x2a);
        chars[36] = (char) (chars[20] ^ 0x20);
        chars[14] = (char) (chars[36] ^ 0x20);
        chars[39] = (char) (chars[24] ^ 0xa);
        chars[10] = (char) (chars[30] ^ 0x15);
        chars[27] = (char) (chars[34] ^ 1);
        chars[31] = (char) (chars[34] ^ 0x13);
        chars[44] = (char) (chars[9] ^ 0x3d);
        chars[43] = (char) (chars[41] ^ 1);
        chars[18] = (char) (chars[43] ^ 0);
        chars[35] = (char) (chars[18] ^ 0x4a);
        chars[8] = (char) (chars[2] ^ 0x18);
        chars[22] = (char) (chars[20] ^ 0x12);
        chars[50] = (char) (chars[24] ^ 6);
        chars[49] = (char) (chars[24] ^ 0);
        chars[21] = (char) (chars[45] ^ 0);
        chars[0] = (char) (chars[44] ^ 0x30);
        return chars;
    }

    /**
     * Static helper returning a 35-element array, used as the package name in the constructor's
     * intent; element 6 is the seed, and each later element reads only elements set above it.
     */
    private static char[] decodeCharsC(int key) {
        char[] chars = new char[35];
        chars[6] = (char) (0xffff937c ^ key);
        chars[9] = (char) (chars[6] ^ 3);
        chars[26] = (char) (chars[6] ^ 4);
        chars[29] = (char) (chars[9] ^ 0xb);
        chars[20] = (char) (chars[9] ^ 0xa);
        chars[23] = (char) (chars[29] ^ 0xc);
        chars[8] = (char) (chars[23] ^ 0x1c);
        chars[16] = (char) (chars[29] ^ 0xa);
        chars[30] = (char) (chars[6] ^ 0x1f);
        chars[19] = (char) (chars[9] ^ 0x40);
        chars[5] = (char) (chars[8] ^ 0x14);
        chars[21] = (char) (chars[29] ^ 0);
        chars[18] = (char) (chars[9] ^ 0xa);
        chars[3] = (char) (chars[19] ^ 0);
        chars[17] = (char) (chars[9] ^ 7);
        chars[12] = (char) (chars[18] ^ 5);
        chars[4] = (char) (chars[19] ^ 0x5d);
        chars[22] = (char) (chars[4] ^ 5);
        chars[14] = (char) (chars[26] ^ 0xd);
        chars[10] = (char) (chars[9] ^ 9);
        chars[0] = (char) (chars[30] ^ 0x11);
        chars[15] = (char) (chars[3] ^ 0x5c);
        chars[33] = (char) (chars[5] ^ 2);
        chars[11] = (char) (chars[23] ^ 0x47);
        chars[34] = (char) (chars[29] ^ 0);
        chars[1] = (char) (chars[8] ^ 0x1a);
        chars[2] = (char) (chars[1] ^ 2);
        chars[24] = (char) (chars[34] ^ 6);
        chars[27] = (char) (chars[15] ^ 0x16);
        chars[13] = (char) (chars[20] ^ 0xa);
        chars[28] = (char) (chars[11] ^ 0x5d);
        chars[32] = (char) (chars[6] ^ 4);
        chars[31] = (char) (chars[17] ^ 0x1f);
        chars[7] = (char) (chars[9] ^ 0x1d);
        chars[25] = (char) (chars[21] ^ 0);
        return chars;
    }

    /**
     * Returns a 35-element array that isServiceAvailable turns into the package name it checks;
     * element 2 is seeded from the key, and every other element is derived by XOR from one
     * assigned earlier.
     */
    private char[] decodeCharsD(int key) {
        char[] chars = new char[35];
        chars[2] = (char) (0xffffa757 ^ key);
        chars[29] = (char) (chars[2] ^ 8);
        chars[1] = (char) (chars[29] ^ 0xa);
        chars[33] = (char) (chars[1] ^ 0xc);
        chars[34] = (char) (chars[1] ^ 0xa);
        chars[21] = (char) (chars[2] ^ 8);
        chars[11] = (char) (chars[29] ^ 0x4b);
        chars[13] = (char) (chars[33] ^ 0xd);
        chars[32] = (char) (chars[11] ^ 0x47);
        chars[9] = (char) (chars[32] ^ 7);
        chars[7] = (char) (chars[21] ^ 0x16);
        chars[25] = (char) (chars[7] ^ 0x16);
        chars[17] = (char) (chars[32] ^ 0);
        chars[28] = (char) (chars[13] ^ 0x1d);
        chars[23] = (char) (chars[9] ^ 7);
        chars[18] = (char) (chars[17] ^ 0xd);
        chars[19] = (char) (chars[17] ^ 0x47);
        chars[8] = (char) (chars[25] ^ 0x10);
        chars[30] = (char) (chars[28] ^ 1);
        chars[10] = (char) (chars[33] ^ 4);
        chars[26] = (char) (chars[10] ^ 0xe);
        chars[5] = (char) (chars[19] ^ 0x4f);
        chars[3] = (char) (chars[34] ^ 0x4b);
        chars[15] = (char) (chars[32] ^ 0x1b);
        chars[24] = (char) (chars[30] ^ 0x11);
        chars[14] = (char) (chars[3] ^ 0x4a);
        chars[16] = (char) (chars[17] ^ 6);
        chars[4] = (char) (chars[30] ^ 1);
        chars[6] = (char) (chars[28] ^ 0x1e);
        chars[20] = (char) (chars[1] ^ 0xb);
        chars[0] = (char) (chars[33] ^ 0);
        chars[22] = (char) (chars[16] ^ 0x19);
        chars[31] = (char) (chars[29] ^ 0x13);
        chars[12] = (char) (chars[3] ^ 0x4f);
        chars[27] = (char) (chars[12] ^ 5);
        return chars;
    }
}
