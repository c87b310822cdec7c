/*
 * Binds to a remote analytics service and passes what that service returns to a result callback.
 * The constructor gives the context and callback to the parent handler along with a
 * RemoteAnalyticsConnection. It then assigns the inherited connection a ServiceBinder that
 * receives this object. connect starts that binder; onConnectionChanged wraps the delivered binder
 * in a RemoteAnalyticsProxy, initializes it, sends one empty command and hands the reply to the
 * inherited reporter, always unbinding afterwards. The private helpers rebuild each fixed string
 * the class needs at runtime from a seed value and chained XOR steps.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

public final class AnalyticsServiceClient extends ChainedServiceHandler {
    public AnalyticsServiceClient(Context appCtx, TimeUtils.ResultCallback reporter){
        super(appCtx, reporter, new RemoteAnalyticsConnection(appCtx, reporter));
        // The key expression is a compile-time constant that serviceActionChars XORs into its seed
        // entry, and every other entry descends from that seed, so changing it alters the whole
        // action string.
        String action = new String(serviceActionChars((0x17b69792 ^ 0x3112c7da) + 75)).intern();
        String pkg = new String(servicePackageChars(46 - 607814397 ^ 0xace3938d)).intern();
        // Assigning the inherited connection here means connect() below starts this ServiceBinder,
        // built with the action and package above and with this object as its last argument.
        connection = new ServiceBinder(appCtx, action, pkg , this);
    }

    @Override
    public final boolean isServiceAvailable() {
        // Availability depends only on whether this package is installed; nothing is bound or
        // connected here, and the package comes from its own helper rather than from the one used
        // in the constructor.
        String pkg = new String(checkedPackageChars((0x3b83258c ^ 0x29624fc8) + 73)).intern();
        return isPackageInstalled(pkg);
    }

    @Override
    public final void connect() {
        // A failing bind does not reach the caller: the exception is turned into a report through
        // reportError and connect returns normally.
        try {
            connection.connect();
        }catch (Exception e){
            String error = new String(connectErrorChars()).intern();
            reportError(error);
        }
    }

    @Override
    public final void onConnectionChanged(ServiceBinder.BinderHolder binderHolder) {
        // The try/finally makes unbind run whether the reply is reported, the null-check below
        // throws, or the proxy or reporter fails.
        try {
            String descriptor = new String(proxyDescriptorChars(24 - 643216607 ^ 0x82d61d70)).intern();
            IBinder ipc = binderHolder.getBinder();
            RemoteAnalyticsProxy proxy = new RemoteAnalyticsProxy(descriptor, ipc);
            boolean success = proxy.initialize();
            // One command with an empty argument array is sent, and its reply is used as the path
            // string passed to the reporter; it may come back empty.
            String remoteServiceContextPath = proxy.sendCommand(new String[0]);
            // Failure needs both conditions: success=false with reply "abc" still reports, and so
            // does success=true with an empty reply.
            if(TextUtils.isEmpty(remoteServiceContextPath) && !success){
                String tag = new String(logTagChars()).intern();
                String message = new String(logMessageChars()).intern();
                HiLog.w(tag, message);
                // This exception is caught by the catch below and rethrown as a new
                // IllegalArgumentException carrying this one's null message.
                throw new IllegalArgumentException();
            }
            // The second argument is the negation of initialize's result, so a failed initialize
            // with a non-empty reply reports the string "true".
            reporter.onResult(remoteServiceContextPath, String.valueOf(!success), new String(resultExtraChars()).intern());
        }catch (Throwable ex){
            // Any Throwable, including Errors and failures inside the reporter, becomes an
            // IllegalArgumentException holding only the message; the original exception is not
            // attached as a cause.
            String error = ex.getMessage();
            throw new IllegalArgumentException(error);
        }finally {
            unbind();
        }
    }

    /**
     * Builds the 41-character error text for connect: the first entry comes from a constant XOR,
     * and each later one is the XOR of an entry already filled with a small constant, so the
     * assignment order matters, since reading an entry before it is set would yield a zero char.
     */
    private char[] connectErrorChars() {
        char[] result = new char[41];
        result[7] = (char) (0xffff8894 ^ 0xffff88b8);
        result[10] = (char) (result[7] ^ 0x42);
        result[21] = (char) (result[10] ^ 0x1c);
        result[38] = (char) (result[10] ^ 0xf);
        result[32] = (char) (result[38] ^ 0x41);
        result[24] = (char) (result[7] ^ 0x5e);
        result[12] = (char) (result[21] ^ 0x21);
        result[11] = (char) (result[32] ^ 0x44);
        result[31] = (char) (result[21] ^ 0x1c);
        result[29] = (char) (result[11] ^ 3);
        result[22] = (char) (result[24] ^ 0);
        result[39] = (char) (result[38] ^ 8);
        result[36] = (char) (result[38] ^ 0x41);
        result[16] = (char) (result[10] ^ 7);
        result[30] = (char) (result[21] ^ 0x1b);
        result[33] = (char) (result[39] ^ 0xe);
        result[5] = (char) (result[22] ^ 0x1b);
        result[34] = (char) (result[30] ^ 0xc);
        result[3] = (char) (result[36] ^ 0x6f);
        result[6] = (char) (result[11] ^ 0);
        result[14] = (char) (result[16] ^ 0x1b);
        result[25] = (char) (result[3] ^ 0x63);
        result[23] = (char) (result[3] ^ 0x20);
        result[26] = (char) (result[34] ^ 0x45);
        result[40] = (char) (result[21] ^ 0x16);
        result[9] = (char) (result[5] ^ 0);
        result[27] = (char) (result[5] ^ 0xb);
        result[8] = (char) (result[36] ^ 0x42);
        result[4] = (char) (result[10] ^ 0xf);
        result[18] = (char) (result[33] ^ 2);
        result[15] = (char) (result[11] ^ 0x12);
        result[2] = (char) (result[27] ^ 0x16);
        result[0] = (char) (result[24] ^ 0x15);
        result[13] = (char) (result[11] ^ 1);
        result[35] = (char) (result[39] ^ 0x1d);
        result[28] = (char) (result[38] ^ 4);
        result[37] = (char) (result[15] ^ 0x11);
        result[19] = (char) (result[22] ^ 0x52);
        result[1] = (char) (result[7] ^ 0x49);
        result[20] = (char) (result[24] ^ 0x17);
        result[17] = (char) (result[0] ^ 4);
        return result;
    }


    /**
     * Same pattern for the 13-character warning message logged just before the failure exception;
     * with no key parameter its text is fixed.
     */
    private char[] logMessageChars() {
        char[] result = new char[13];
        result[5] = (char) (0x7e89 ^ 0x7ee0);
        result[2] = (char) (result[5] ^ 0);
        result[1] = (char) (result[2] ^ 8);
        result[0] = (char) (result[1] ^ 0xe);
        result[7] = (char) (result[1] ^ 0x41);
        result[8] = (char) (result[5] ^ 0xc);
        result[11] = (char) (result[8] ^ 0x11);
        result[4] = (char) (result[11] ^ 0x54);
        result[3] = (char) (result[7] ^ 0x44);
        result[12] = (char) (result[0] ^ 0x16);
        result[6] = (char) (result[12] ^ 0xa);
        result[9] = (char) (result[0] ^ 2);
        result[10] = (char) (result[0] ^ 0x1f);
        return result;
    }


    /**
     * Four-character third argument passed to reporter.onResult, built from one seed the same way.
     */
    private char[] resultExtraChars() {
        char[] result = new char[4];
        result[2] = (char)(0xffff82f2 ^ 0xffff829b);
        result[1] = (char)(result[2] ^ 8);
        result[3] = (char)(result[1] ^ 5);
        result[0] = (char)(result[2] ^ 6);
        return result;
    }


    /**
     * Sixteen-character tag used with HiLog.w, again derived from a single constant seed.
     */
    private char[] logTagChars() {
        char[] result = new char[16];
        result[6] = (char)( 0xffff9f51 ^ 0xffff9f32);
        result[2] = (char)(result[6] ^ 0x27);
        result[9] = (char)(result[2] ^ 0x20);
        result[3] = (char)(result[6] ^ 6);
        result[5] = (char)(result[3] ^ 0xc);
        result[7] = (char)(result[3] ^ 0);
        result[4] = (char)(result[6] ^ 0x15);
        result[13] = (char)(result[2] ^ 0x34);
        result[8] = (char)(result[9] ^ 0xd);
        result[0] = (char)(result[8] ^ 1);
        result[10] = (char)(result[6] ^ 0x2b);
        result[12] = (char)(result[13] ^ 0x1c);
        result[1] = (char)(result[4] ^ 1);
        result[14] = (char)(result[0] ^ 0xd);
        result[11] = (char)(result[14] ^ 0);
        result[15] = (char)(result[14] ^ 0x17);
        return result;
    }

    /**
     * Builds the 53-character descriptor given to RemoteAnalyticsProxy; key enters only through
     * result[10], and the cast to char keeps just the low 16 bits of that XOR, so the caller's key
     * expression must stay exact.
     */
    private char[] proxyDescriptorChars(int key) {
        char[] result = new char[53];
        result[10] = (char) (0x5626 ^ key);
        result[43] = (char) (result[10] ^ 6);
        result[42] = (char) (result[43] ^ 0xf);
        result[50] = (char) (result[42] ^ 0xf);
        result[5] = (char) (result[43] ^ 6);
        result[15] = (char) (result[10] ^ 0xa);
        result[39] = (char) (result[5] ^ 1);
        result[22] = (char) (result[10] ^ 6);
        result[13] = (char) (result[42] ^ 8);
        result[1] = (char) (result[43] ^ 6);
        result[29] = (char) (result[50] ^ 7);
        result[34] = (char) (result[5] ^ 0xc);
        result[35] = (char) (result[5] ^ 0xa);
        result[33] = (char) (result[22] ^ 0);
        result[45] = (char) (result[10] ^ 0x1d);
        result[6] = (char) (result[13] ^ 0xa);
        result[14] = (char) (result[1] ^ 0xb);
        result[37] = (char) (result[33] ^ 0xd);
        result[28] = (char) (result[50] ^ 0xc);
        result[38] = (char) (result[29] ^ 0xb);
        result[46] = (char) (result[13] ^ 0x3d);
        result[17] = (char) (result[6] ^ 0xd);
        result[2] = (char) (result[34] ^ 0xe);
        result[31] = (char) (result[50] ^ 0xc);
        result[12] = (char) (result[50] ^ 0xc);
        result[23] = (char) (result[37] ^ 0);
        result[4] = (char) (result[45] ^ 7);
        result[47] = (char) (result[15] ^ 0);
        result[30] = (char) (result[17] ^ 0x2d);
        result[36] = (char) (result[30] ^ 0xd);
        result[44] = (char) (result[14] ^ 1);
        result[7] = (char) (result[39] ^ 7);
        result[8] = (char) (result[33] ^ 0x1a);
        result[16] = (char) (result[17] ^ 0x1f);
        result[20] = (char) (result[35] ^ 0x4b);
        result[11] = (char) (result[46] ^ 0x23);
        result[9] = (char) (result[15] ^ 0x4b);
        result[48] = (char) (result[29] ^ 0x1c);
        result[25] = (char) (result[11] ^ 0x5e);
        result[0] = (char) (result[9] ^ 0x4d);
        result[3] = (char) (result[43] ^ 0x47);
        result[51] = (char) (result[37] ^ 7);
        result[27] = (char) (result[1] ^ 0x1f);
        result[18] = (char) (result[25] ^ 0x4d);
        result[40] = (char) (result[9] ^ 0x5a);
        result[32] = (char) (result[5] ^ 0x19);
        result[52] = (char) (result[18] ^ 6);
        result[26] = (char) (result[4] ^ 0x3a);
        result[49] = (char) (result[28] ^ 0x13);
        result[24] = (char) (result[37] ^ 8);
        result[19] = (char) (result[47] ^ 0);
        result[41] = (char) (result[8] ^ 0x1a);
        result[21] = (char) (result[51] ^ 2);
        return result;
    }

    /**
     * Fifteen-character package name checked by isServiceAvailable; key enters only at result[5]
     * and the other entries chain from it.
     */
    private char[] checkedPackageChars(int key) {
        char[] result = new char[15];
        result[5] = (char) (0x6af8 ^ key);
        result[10] = (char) (result[5] ^ 0x5b);
        result[6] = (char) (result[5] ^ 0x14);
        result[11] = (char) (result[10] ^ 0x46);
        result[13] = (char) (result[5] ^ 0x1c);
        result[0] = (char) (result[13] ^ 0xa);
        result[9] = (char) (result[10] ^ 0x47);
        result[12] = (char) (result[9] ^ 0x1e);
        result[4] = (char) (result[12] ^ 0x1f);
        result[2] = (char) (result[6] ^ 0xc);
        result[14] = (char) (result[2] ^ 9);
        result[7] = (char) (result[2] ^ 0x1a);
        result[1] = (char) (result[5] ^ 0x1a);
        result[8] = (char) (result[4] ^ 0xd);
        result[3] = (char) (result[8] ^ 0x4b);
        return result;
    }

    /**
     * Fifteen-character package given to the ServiceBinder; the negative seed constant still
     * yields one char because the cast drops the upper 16 bits.
     */
    private static char[] servicePackageChars(int key) {
        char[] result = new char[15];
        result[13] = (char) (0xffffeed5 ^ key);
        result[0] = (char) (result[13] ^ 0xa);
        result[14] = (char) (result[13] ^ 0xd);
        result[9] = (char) (result[13] ^ 0);
        result[8] = (char) (result[9] ^ 0xc);
        result[12] = (char) (result[8] ^ 0x12);
        result[11] = (char) (result[8] ^ 0xd);
        result[7] = (char) (result[12] ^ 0);
        result[2] = (char) (result[13] ^ 4);
        result[4] = (char) (result[2] ^ 5);
        result[5] = (char) (result[14] ^ 0x11);
        result[3] = (char) (result[0] ^ 0x4d);
        result[1] = (char) (result[2] ^ 2);
        result[10] = (char) (result[4] ^ 0x46);
        result[6] = (char) (result[7] ^ 0x16);
        return result;
    }

    /**
     * Thirty-six-character action for the ServiceBinder; every entry traces back through the chain
     * to result[14], so key decides all of it.
     */
    private static char[] serviceActionChars(int key) {
        char[] result = new char[36];
        result[14] = (char) (0x50f7 ^ key);
        result[4] = (char) (result[14] ^ 0x11);
        result[10] = (char) (result[14] ^ 0xb);
        result[1] = (char) (result[4] ^ 0x1a);
        result[2] = (char) (result[1] ^ 2);
        result[19] = (char) (result[10] ^ 0xa);
        result[9] = (char) (result[1] ^ 0x41);
        result[33] = (char) (result[2] ^ 0x24);
        result[6] = (char) (result[9] ^ 0x4a);
        result[20] = (char) (result[4] ^ 0x5b);
        result[11] = (char) (result[10] ^ 0x1f);
        result[22] = (char) (result[9] ^ 0x7e);
        result[3] = (char) (result[33] ^ 0x67);
        result[13] = (char) (result[19] ^ 0xb);
        result[35] = (char) (result[6] ^ 0x21);
        result[12] = (char) (result[14] ^ 1);
        result[15] = (char) (result[1] ^ 0xa);
        result[29] = (char) (result[33] ^ 0x1a);
        result[7] = (char) (result[3] ^ 0x47);
        result[5] = (char) (result[7] ^ 6);
        result[24] = (char) (result[6] ^ 0x2a);
        result[23] = (char) (result[35] ^ 0);
        result[30] = (char) (result[11] ^ 0x35);
        result[34] = (char) (result[1] ^ 0x2c);
        result[17] = (char) (result[29] ^ 0x3a);
        result[0] = (char) (result[33] ^ 0x2a);
        result[8] = (char) (result[11] ^ 3);
        result[21] = (char) (result[30] ^ 0xa);
        result[27] = (char) (result[11] ^ 0x23);
        result[16] = (char) (result[15] ^ 0x13);
        result[26] = (char) (result[29] ^ 0x17);
        result[32] = (char) (result[16] ^ 0x20);
        result[25] = (char) (result[1] ^ 0x26);
        result[28] = (char) (result[13] ^ 0x31);
        result[18] = (char) (result[21] ^ 0x2c);
        result[31] = (char) (result[1] ^ 0x3d);
        return result;
    }

}
