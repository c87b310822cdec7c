/*
 * Binds to an external service and, once the binder arrives, sends it this app's package name, a
 * hex digest of the app's first signing certificate and a fixed third argument, then hands the
 * reply to the callback. The constructor prepares a ServiceBinder for an explicit intent and
 * passes a RemoteAnalyticsConnection to the parent. connect() starts binding, and
 * onConnectionChanged() does the exchange once a binder holder is delivered. The digest is cached
 * in signatureHash, and every exchange ends with unbind() whether it succeeded or failed.
 */
package com.huawei.hms.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.security.MessageDigest;

/**
 * Service connection class.
 * <p>
 * Binds to the analytics service and passes the package name and the hash of its signing certificate to it.
 * A {@link RemoteAnalyticsConnection} is handed to the parent handler as the alternative connection.
 */
public final class AnalyticsServiceConnection extends ChainedServiceHandler {
    /**
     * Lowercase hex digest of the first signing certificate, computed lazily on the first
     * successful onConnectionChanged and reused afterwards; null until then.
     */
    private String signatureHash;

    /**
     * Construct method of ServiceConnection.
     *
     * @param context  specifies the application context.
     * @param callback specifies the callback that receives the service result.
     */
    protected AnalyticsServiceConnection(Context context, final ConnectionManager.ConnectionCallback callback) {
        // The RemoteAnalyticsConnection is given the same callback, so results from either
        // connection reach the same receiver.
        super(context, callback, new RemoteAnalyticsConnection(context, callback));

        // Action and component names are rebuilt at run time by the decodeChars helpers; each seed
        // expression is plain int arithmetic with Java's wrapping overflow, and only the low 16
        // bits of seed XOR constant survive the char cast inside each helper.
        Intent intent = new Intent(new String(decodeChars0(28 - 1121548723 ^ 0x9a5fd09c)).intern());
        // An explicit component makes the intent target one package and class rather than any
        // service that matches the action.
        intent.setComponent(new ComponentName(new String(decodeChars3((0x1fb3e362 ^ 0x6b4d595e) + 19)).intern(),
                new String(decodeChars1((0x570abadf ^ 0x552cdbf9) + 59)).intern()));
        // The ServiceBinder receives this handler together with the intent, and connect() later
        // binds through it.
        connection = new ServiceBinder(context, intent, this);
    }

    @Override
    public final boolean isServiceAvailable() {
        // Availability only checks that the target package is installed via the inherited
        // isPackageInstalled; it does not show that the service can be bound.
        return isPackageInstalled(new String(decodeChars4((0x41d3773f ^ 0x7df33d58) + 83)).intern());
    }

    @Override
    public final void connect() {
        // Any exception from bind() is caught so connect() never throws; the failure is passed to
        // reportError with a fixed message instead.
        try {
            connection.bind();
        } catch (Exception e) {
            // The message is assembled in a 46-char array by chained XOR: index 2 comes from a
            // constant and each later entry XORs an already set entry with a small constant, so
            // these assignments must keep their order.
            char[] chars = new char[46];
            chars[2] = (char) (0xffffc6c7 ^ 0xffffc697);
            chars[17] = (char) (chars[2] ^ 3);
            chars[36] = (char) (chars[17] ^ 0x3d);
            chars[15] = (char) (chars[36] ^ 0);
            chars[45] = (char) (chars[17] ^ 0x37);
            chars[25] = (char) (chars[15] ^ 0xb);
            chars[22] = (char) (chars[15] ^ 0xd);
            chars[37] = (char) (chars[25] ^ 0x45);
            chars[13] = (char) (chars[36] ^ 0xc);
            chars[16] = (char) (chars[15] ^ 0xa);
            chars[39] = (char) (chars[37] ^ 0x45);
            chars[23] = (char) (chars[15] ^ 0xb);
            chars[11] = (char) (chars[22] ^ 7);
            chars[3] = (char) (chars[23] ^ 0x2a);
            chars[18] = (char) (chars[25] ^ 0);
            chars[43] = (char) (chars[25] ^ 4);
            chars[38] = (char) (chars[15] ^ 9);
            chars[21] = (char) (chars[25] ^ 0xc);
            chars[14] = (char) (chars[21] ^ 0);
            chars[42] = (char) (chars[11] ^ 3);
            chars[0] = (char) (chars[23] ^ 0x2a);
            chars[33] = (char) (chars[23] ^ 0);
            chars[9] = (char) (chars[14] ^ 8);
            chars[20] = (char) (chars[45] ^ 0x12);
            chars[7] = (char) (chars[17] ^ 0x27);
            chars[35] = (char) (chars[38] ^ 0xe);
            chars[31] = (char) (chars[21] ^ 0x49);
            chars[24] = (char) (chars[7] ^ 0x54);
            chars[19] = (char) (chars[14] ^ 0x1b);
            chars[30] = (char) (chars[13] ^ 0x4e);
            chars[28] = (char) (chars[30] ^ 0x43);
            chars[41] = (char) (chars[18] ^ 0x45);
            chars[8] = (char) (chars[22] ^ 0x2c);
            chars[34] = (char) (chars[21] ^ 0xe);
            chars[1] = (char) (chars[11] ^ 0x34);
            chars[6] = (char) (chars[30] ^ 0x49);
            chars[32] = (char) (chars[22] ^ 1);
            chars[12] = (char) (chars[13] ^ 0x4e);
            chars[29] = (char) (chars[1] ^ 0x22);
            chars[27] = (char) (chars[33] ^ 0x17);
            chars[5] = (char) (chars[18] ^ 2);
            chars[40] = (char) (chars[34] ^ 0x13);
            chars[10] = (char) (chars[1] ^ 0x39);
            chars[4] = (char) (chars[34] ^ 0x47);
            chars[26] = (char) (chars[31] ^ 0x52);
            chars[44] = (char) (chars[7] ^ 0x1d);
            reportError(new String(chars).intern());
        }
    }

    @Override
    public final void onConnectionChanged(ServiceBinder.BinderHolder holder) throws IllegalAccessException {
        try {
            // Everything from here on, including the package lookup and the digest, is inside one
            // try, so any failure becomes the IllegalAccessException below.
            IBinder iBinder = holder.getBinder();
            // The proxy wraps the raw binder with a descriptor built by decodeChars2; its seed sum
            // overflows int before the char cast.
            RemoteInterfaceProxy remote = new RemoteInterfaceProxy(new String(decodeChars2(381149785 + 1705604234 - 9)).intern(), iBinder);

            String packageName = context.getPackageName();
            // The digest is computed only while the field is null; a failure before the assignment
            // leaves it null, so the next connection computes it again.
            if (signatureHash == null) {
                // Index 0 is read without a length check; an empty or null signatures array throws
                // and ends in the catch block.
                byte[] signatureBytes = context.getPackageManager().
                        getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();

                // The digest algorithm name is rebuilt the same chained-XOR way in a 4-char array;
                // getInstance throws if the platform lacks the algorithm, and that is caught
                // below.
                char[] digestChars = new char[4];
                digestChars[3] = (char) (0xffffd6e6 ^ 0xffffd6d7);
                digestChars[1] = (char) (digestChars[3] ^ 0x79);
                digestChars[0] = (char) (digestChars[1] ^ 0x1b);
                digestChars[2] = (char) (digestChars[0] ^ 0x12);
                MessageDigest md = MessageDigest.getInstance(new String(digestChars).intern());
                byte[] digest = md.digest(signatureBytes);

                StringBuilder hexStrBuilder = new StringBuilder();
                for (byte b : digest) {
                    // Adding 0x100 forces a three-digit hex string, so substring(1, 3) yields a
                    // zero-padded byte: b = 0x0A gives 0x10A, "10a", appending "0a"; b = -1 gives
                    // b & 0xFF = 255, then 0x1FF, "1ff", appending "ff".
                    hexStrBuilder.append(Integer.toHexString(0x0100 + (b & 0xFF)).substring(1, 3));
                }
                signatureHash = hexStrBuilder.toString();
            }

            char[] argChars = new char[4];
            argChars[2] = (char) (0xffffbab8 ^ 0xffffbaf1);
            argChars[0] = (char) (argChars[2] ^ 6);
            argChars[3] = (char) (argChars[0] ^ 0xb);
            argChars[1] = (char) (argChars[0] ^ 0x1a);
            // The command takes three positional strings: package name, certificate digest and a
            // fixed 4-char argument; the reply is passed on unchanged.
            String result = remote.sendCommand(new String[]{packageName, signatureHash, new String(argChars).intern()});

            char[] typeChars = new char[4];
            typeChars[2] = (char) (0xffffa7b3 ^ 0xffffa7da);
            typeChars[1] = (char) (typeChars[2] ^ 8);
            typeChars[3] = (char) (typeChars[2] ^ 0xd);
            typeChars[0] = (char) (typeChars[3] ^ 0xb);
            // The second argument is always an empty string and the third a fixed 4-char tag built
            // like the others.
            callback.onResult(result, "", new String(typeChars).intern());
        } catch (Throwable throwable) {
            // Any Throwable, Errors included, is converted to an IllegalAccessException with a
            // fixed 14-char message; the original cause is not attached.
            char[] messageChars = new char[14];
            messageChars[2] = (char) (0x6452 ^ 0x6426);
            messageChars[0] = (char) (messageChars[2] ^ 0x13);
            messageChars[11] = (char) (messageChars[0] ^ 0x15);
            messageChars[10] = (char) (messageChars[2] ^ 6);
            messageChars[3] = (char) (messageChars[2] ^ 0x54);
            messageChars[7] = (char) (messageChars[2] ^ 0x1a);
            messageChars[8] = (char) (messageChars[3] ^ 0);
            messageChars[12] = (char) (messageChars[3] ^ 0x4f);
            messageChars[13] = (char) (messageChars[10] ^ 0);
            messageChars[4] = (char) (messageChars[8] ^ 0x53);
            messageChars[5] = (char) (messageChars[11] ^ 0x1b);
            messageChars[9] = (char) (messageChars[3] ^ 0x45);
            messageChars[6] = (char) (messageChars[3] ^ 0x47);
            messageChars[1] = (char) (messageChars[5] ^ 0xc);
            throw new IllegalAccessException(new String(messageChars).intern());
        } finally {
            // Unbinding runs in finally, so the service is released after every exchange, whether
            // sendCommand succeeded or failed or the callback threw.
            unbind();
        }
    }

    /**
     * Each decodeChars helper expands one int seed into a fixed-length char array, here 40 chars:
     * one index gets seed XOR a constant, and every other index derives from an already filled
     * entry by XOR with a small constant. Changing the seed shifts every char, and reordering the
     * lines would read entries that are still zero.
     */
    private static char[] decodeChars0(int seed) {
        char[] cs = new char[40];
        cs[9] = (char) (seed ^ 22168);
        cs[20] = (char) (cs[9] ^ 8);
        cs[8] = (char) (cs[9] ^ 2);
        cs[23] = (char) (cs[20] ^ 1);
        cs[36] = (char) (cs[23] ^ 50);
        cs[29] = (char) (cs[8] ^ 48);
        cs[18] = (char) (cs[36] ^ 57);
        cs[21] = (char) (cs[29] ^ 49);
        cs[4] = (char) (cs[18] ^ 0);
        cs[1] = (char) (cs[36] ^ 53);
        cs[0] = (char) (cs[4] ^ 14);
        cs[37] = (char) (cs[4] ^ 38);
        cs[7] = (char) (cs[18] ^ 12);
        cs[14] = (char) (cs[20] ^ 17);
        cs[11] = (char) (cs[8] ^ 7);
        cs[10] = (char) (cs[21] ^ 64);
        cs[2] = (char) (cs[20] ^ 17);
        cs[19] = (char) (cs[18] ^ 31);
        cs[26] = (char) (cs[9] ^ 61);
        cs[34] = (char) (cs[23] ^ 33);
        cs[15] = (char) (cs[10] ^ 79);
        cs[16] = (char) (cs[2] ^ 4);
        cs[27] = (char) (cs[0] ^ 36);
        cs[6] = (char) (cs[29] ^ 113);
        cs[25] = (char) (cs[23] ^ 43);
        cs[3] = (char) (cs[2] ^ 29);
        cs[30] = (char) (cs[15] ^ 40);
        cs[24] = (char) (cs[26] ^ 126);
        cs[12] = (char) (cs[6] ^ 75);
        cs[5] = (char) (cs[11] ^ 6);
        cs[22] = (char) (cs[27] ^ 44);
        cs[31] = (char) (cs[26] ^ 20);
        cs[17] = (char) (cs[25] ^ 97);
        cs[38] = (char) (cs[5] ^ 45);
        cs[35] = (char) (cs[14] ^ 38);
        cs[28] = (char) (cs[18] ^ 33);
        cs[32] = (char) (cs[4] ^ 48);
        cs[33] = (char) (cs[18] ^ 60);
        cs[39] = (char) (cs[33] ^ 22);
        cs[13] = (char) (cs[31] ^ 61);
        return cs;
    }

    /**
     * Same scheme as decodeChars0, yielding 33 chars; the result becomes the class name of the
     * component.
     */
    private static char[] decodeChars1(int seed) {
        char[] cs = new char[33];
        cs[10] = (char) (seed ^ 24911);
        cs[25] = (char) (cs[10] ^ 87);
        cs[28] = (char) (cs[25] ^ 11);
        cs[32] = (char) (cs[28] ^ 23);
        cs[12] = (char) (cs[25] ^ 9);
        cs[18] = (char) (cs[28] ^ 59);
        cs[15] = (char) (cs[28] ^ 27);
        cs[7] = (char) (cs[28] ^ 6);
        cs[14] = (char) (cs[32] ^ 11);
        cs[1] = (char) (cs[7] ^ 27);
        cs[3] = (char) (cs[12] ^ 94);
        cs[9] = (char) (cs[28] ^ 2);
        cs[23] = (char) (cs[10] ^ 71);
        cs[30] = (char) (cs[32] ^ 12);
        cs[20] = (char) (cs[23] ^ 12);
        cs[6] = (char) (cs[30] ^ 16);
        cs[22] = (char) (cs[6] ^ 13);
        cs[11] = (char) (cs[15] ^ 6);
        cs[13] = (char) (cs[1] ^ 10);
        cs[27] = (char) (cs[12] ^ 21);
        cs[24] = (char) (cs[28] ^ 20);
        cs[2] = (char) (cs[13] ^ 8);
        cs[5] = (char) (cs[27] ^ 0);
        cs[26] = (char) (cs[1] ^ 60);
        cs[29] = (char) (cs[20] ^ 19);
        cs[0] = (char) (cs[30] ^ 10);
        cs[31] = (char) (cs[5] ^ 6);
        cs[19] = (char) (cs[12] ^ 20);
        cs[4] = (char) (cs[1] ^ 7);
        cs[21] = (char) (cs[25] ^ 23);
        cs[16] = (char) (cs[3] ^ 74);
        cs[17] = (char) (cs[15] ^ 71);
        cs[8] = (char) (cs[9] ^ 17);
        return cs;
    }

    /**
     * Same scheme with 25 chars, used as the descriptor for RemoteInterfaceProxy; unlike
     * decodeChars0, 1 and 3 it is an instance method, though it reads no fields.
     */
    private char[] decodeChars2(int seed) {
        char[] cs = new char[25];
        cs[0] = (char) (seed ^ 22201);
        cs[1] = (char) (cs[0] ^ 12);
        cs[9] = (char) (cs[0] ^ 19);
        cs[24] = (char) (cs[0] ^ 39);
        cs[6] = (char) (cs[9] ^ 9);
        cs[5] = (char) (cs[0] ^ 6);
        cs[17] = (char) (cs[1] ^ 65);
        cs[14] = (char) (cs[9] ^ 30);
        cs[12] = (char) (cs[6] ^ 9);
        cs[15] = (char) (cs[0] ^ 10);
        cs[18] = (char) (cs[17] ^ 103);
        cs[2] = (char) (cs[12] ^ 29);
        cs[10] = (char) (cs[6] ^ 87);
        cs[16] = (char) (cs[15] ^ 13);
        cs[3] = (char) (cs[0] ^ 77);
        cs[22] = (char) (cs[12] ^ 30);
        cs[21] = (char) (cs[5] ^ 0);
        cs[23] = (char) (cs[18] ^ 0);
        cs[19] = (char) (cs[17] ^ 97);
        cs[7] = (char) (cs[14] ^ 26);
        cs[11] = (char) (cs[12] ^ 31);
        cs[13] = (char) (cs[10] ^ 75);
        cs[4] = (char) (cs[15] ^ 1);
        cs[20] = (char) (cs[11] ^ 31);
        cs[8] = (char) (cs[16] ^ 5);
        return cs;
    }

    /**
     * 17-char variant supplying the component's package name; its base constant is a negative int,
     * and the char cast drops its upper bits.
     */
    private static char[] decodeChars3(int seed) {
        char[] cs = new char[17];
        cs[6] = (char) (seed ^ 0xffffba36);
        cs[9] = (char) (cs[6] ^ 9);
        cs[4] = (char) (cs[6] ^ 17);
        cs[15] = (char) (cs[6] ^ 16);
        cs[7] = (char) (cs[6] ^ 13);
        cs[16] = (char) (cs[15] ^ 13);
        cs[2] = (char) (cs[9] ^ 29);
        cs[13] = (char) (cs[6] ^ 28);
        cs[3] = (char) (cs[4] ^ 70);
        cs[11] = (char) (cs[9] ^ 31);
        cs[12] = (char) (cs[15] ^ 25);
        cs[5] = (char) (cs[3] ^ 75);
        cs[1] = (char) (cs[15] ^ 6);
        cs[0] = (char) (cs[3] ^ 77);
        cs[8] = (char) (cs[15] ^ 8);
        cs[14] = (char) (cs[11] ^ 1);
        cs[10] = (char) (cs[12] ^ 94);
        return cs;
    }

    /**
     * 17-char variant whose result is the package name tested in isServiceAvailable; it is built
     * independently of decodeChars3.
     */
    private char[] decodeChars4(int seed) {
        char[] cs = new char[17];
        cs[9] = (char) (seed ^ 19146);
        cs[8] = (char) (cs[9] ^ 17);
        cs[4] = (char) (cs[8] ^ 9);
        cs[1] = (char) (cs[9] ^ 31);
        cs[3] = (char) (cs[4] ^ 70);
        cs[10] = (char) (cs[4] ^ 70);
        cs[12] = (char) (cs[9] ^ 0);
        cs[13] = (char) (cs[3] ^ 75);
        cs[11] = (char) (cs[9] ^ 31);
        cs[0] = (char) (cs[12] ^ 19);
        cs[14] = (char) (cs[11] ^ 1);
        cs[7] = (char) (cs[9] ^ 4);
        cs[5] = (char) (cs[0] ^ 6);
        cs[16] = (char) (cs[4] ^ 12);
        cs[2] = (char) (cs[11] ^ 2);
        cs[6] = (char) (cs[13] ^ 28);
        cs[15] = (char) (cs[0] ^ 10);
        return cs;
    }

}
