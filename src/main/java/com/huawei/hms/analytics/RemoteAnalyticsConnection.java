/*
 * Connects to a service in another package through an explicit intent, reads one string value and
 * one boolean flag over the bound binder, and hands them to a ConnectionCallback as three strings.
 * The constructor prepares the intent and the binder. connect starts the binding and sends any
 * failure to reportError. onConnectionChanged receives the binder, queries it through
 * RemoteAnalyticsProxy, releases the binding and delivers the result. Every text value is rebuilt
 * at runtime from XOR chains over char arrays rather than stored as a literal, and both the
 * success path and reportError end in one callback.onResult call.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.analytics.core.log.HiLog;

/**
 * Extends ChainedServiceHandler, which also receives the context and callback; the connection
 * field and the unbind and isPackageInstalled helpers used below are inherited from it.
 */
public final class RemoteAnalyticsConnection extends ChainedServiceHandler {

    /**
     * Kept here as well as passed to the superclass, so onConnectionChanged and reportError can
     * deliver results directly.
     */
    private final ServiceCallbacks.ConnectionCallback callback;

    public RemoteAnalyticsConnection(Context context, ServiceCallbacks.ConnectionCallback connectionCallback) {
        // The third superclass argument is null; the binder is created below instead and stored in
        // the inherited connection field.
        super(context, connectionCallback, null);

        // The action string comes from decodeIntentAction. The seed is a constant int expression,
        // and only its low 16 bits matter because the decoder casts to char. intern() returns the
        // pooled copy of the rebuilt string.
        Intent intent = new Intent(new String(decodeIntentAction(1295101344 - -342800820 + 104)).intern());
        // setPackage makes the intent explicit, so binding targets only the package whose name
        // decodePackageName rebuilds.
        intent.setPackage(new String(decodePackageName((0x454b9350 ^ 0x6afd49f7) - 122)).intern());
        // The binder gets the intent and this handler; connect() dereferences this field, so the
        // constructor must finish before connect is called.
        connection = new ServiceBinder(context, intent, this);
        callback = connectionCallback;
    }

    @Override
    public final boolean isServiceAvailable() {
        // Availability depends only on whether the inherited isPackageInstalled reports the
        // package named by decodeCheckName as installed; nothing is bound here.
        return isPackageInstalled(new String(decodeCheckName((0x65bedeb5 ^ 0x18b3cc6a) - 116)).intern());
    }

    @Override
    public final void connect() {
        // Any Exception from starting the binding becomes a reportError call, so the caller's
        // callback still receives a result instead of the exception propagating.
        try {
            connection.connect();
        } catch (Exception e) {
            // The 45-character message is seeded at index 11 from a constant XOR, and each later
            // statement derives a slot from one set before it, so reordering these lines would
            // read chars that are still zero.
            char[] chars = new char[45];
            chars[11] = (char) (0xffffb620 ^ 0xffffb60c);
            chars[12] = (char) (chars[11] ^ 0x4e);
            chars[36] = (char) (chars[11] ^ 0xc);
            chars[17] = (char) (chars[11] ^ 0x49);
            chars[9] = (char) (chars[36] ^ 0x49);
            chars[26] = (char) (chars[36] ^ 0x52);
            chars[19] = (char) (chars[9] ^ 0x1f);
            chars[10] = (char) (chars[9] ^ 0xd);
            chars[16] = (char) (chars[19] ^ 0x25);
            chars[14] = (char) (chars[26] ^ 0x1c);
            chars[33] = (char) (chars[9] ^ 0xe);
            chars[44] = (char) (chars[11] ^ 0x48);
            chars[0] = (char) (chars[11] ^ 0x6b);
            chars[3] = (char) (chars[33] ^ 0x47);
            chars[28] = (char) (chars[3] ^ 0x52);
            chars[21] = (char) (chars[9] ^ 0xa);
            chars[35] = (char) (chars[26] ^ 0x1c);
            chars[27] = (char) (chars[10] ^ 0xb);
            chars[39] = (char) (chars[33] ^ 0x13);
            chars[41] = (char) (chars[10] ^ 3);
            chars[5] = (char) (chars[36] ^ 0x45);
            chars[31] = (char) (chars[28] ^ 0x10);
            chars[8] = (char) (chars[0] ^ 0x26);
            chars[34] = (char) (chars[0] ^ 0x2e);
            chars[6] = (char) (chars[27] ^ 0x1b);
            chars[25] = (char) (chars[9] ^ 0x1b);
            chars[1] = (char) (chars[39] ^ 0x39);
            chars[32] = (char) (chars[5] ^ 0);
            chars[20] = (char) (chars[31] ^ 0xb);
            chars[18] = (char) (chars[3] ^ 0x52);
            chars[42] = (char) (chars[6] ^ 0x15);
            chars[23] = (char) (chars[44] ^ 0x44);
            chars[13] = (char) (chars[8] ^ 8);
            chars[22] = (char) (chars[27] ^ 0xa);
            chars[43] = (char) (chars[25] ^ 0x1b);
            chars[37] = (char) (chars[39] ^ 0x13);
            chars[7] = (char) (chars[41] ^ 0x28);
            chars[4] = (char) (chars[17] ^ 2);
            chars[2] = (char) (chars[0] ^ 0x14);
            chars[38] = (char) (chars[5] ^ 0);
            chars[40] = (char) (chars[12] ^ 0x42);
            chars[24] = (char) (chars[9] ^ 0xc);
            chars[30] = (char) (chars[16] ^ 0x73);
            chars[15] = (char) (chars[35] ^ 0xa);
            chars[29] = (char) (chars[18] ^ 0x5e);
            // reportError logs a warning and sends empty values to the callback; the text built
            // here is passed in as its argument.
            reportError(new String(chars).intern());
        }

    }

    @Override
    public final void onConnectionChanged(ServiceBinder.BinderHolder binderHolder) {
        // The descriptor string goes to RemoteAnalyticsProxy together with the binder and
        // identifies the remote interface for the two queries below.
        String interfaceDescriptorName = new String(decodeDescriptor(696936172 - -1064387112 + 99)).intern();
        // Both values are assigned on the only path that reaches the callback below; a throw in
        // either query leaves through the catch block instead.
        String service = null;
        boolean disableAnalytics = true;
        try {
            RemoteAnalyticsProxy proxy;
            proxy = new RemoteAnalyticsProxy(interfaceDescriptorName, binderHolder.getBinder());
            // queryString is called with an empty argument array, and its result is forwarded
            // unchanged, so a null reply reaches the callback as null.
            service = proxy.queryString(new String[0]);
            // The flag is inverted before delivery: a returned false becomes "true" through
            // String.valueOf(!false) in the onResult call.
            disableAnalytics = proxy.queryFlag();
        } catch (Throwable t) {
            // Any Throwable, errors included, is rethrown as an IllegalArgumentException whose
            // 14-character message is rebuilt with the same XOR scheme.
            char[] chars = new char[14];
            chars[4] = (char) (0xd01 ^ 0xd66);
            chars[9] = (char) (chars[4] ^ 2);
            chars[13] = (char) (chars[4] ^ 0x15);
            chars[2] = (char) (chars[9] ^ 0x11);
            chars[5] = (char) (chars[4] ^ 6);
            chars[6] = (char) (chars[13] ^ 0x1b);
            chars[7] = (char) (chars[2] ^ 0x10);
            chars[3] = (char) (chars[9] ^ 0x45);
            chars[8] = (char) (chars[9] ^ 0x45);
            chars[11] = (char) (chars[5] ^ 0x13);
            chars[10] = (char) (chars[13] ^ 0);
            chars[12] = (char) (chars[2] ^ 0x1b);
            chars[0] = (char) (chars[4] ^ 0);
            chars[1] = (char) (chars[7] ^ 1);
            throw new IllegalArgumentException(new String(chars).intern());
        } finally {
            // The finally block unbinds on both outcomes, so the binding is released before the
            // callback runs or the exception leaves this method.
            unbind();
        }
        // A four-character constant is rebuilt from one seeded slot and three XOR steps, then sent
        // as the third result value.
        char[] typeChars = new char[4];
        typeChars[3] = (char) (0x14a5 ^ 0x14c1);
        typeChars[1] = (char) (typeChars[3] ^ 5);
        typeChars[2] = (char) (typeChars[1] ^ 8);
        typeChars[0] = (char) (typeChars[1] ^ 6);
        // Arguments are the queried string, the inverted flag as "true" or "false", and the
        // constant built above.
        callback.onResult(service, String.valueOf(!disableAnalytics), new String(typeChars).intern());

    }

    @Override
    public final void reportError(String error) {
        // The ten-character log tag is rebuilt from index 0 outward; the 18-character message
        // below uses the same scheme, seeded at index 3.
        char[] tagChars = new char[10];
        tagChars[0] = (char) (0x4be0 ^ 0x4b87);
        tagChars[9] = (char) (tagChars[0] ^ 0x15);
        tagChars[8] = (char) (tagChars[9] ^ 0x17);
        tagChars[6] = (char) (tagChars[8] ^ 0x15);
        tagChars[5] = (char) (tagChars[9] ^ 0x17);
        tagChars[1] = (char) (tagChars[9] ^ 0x13);
        tagChars[3] = (char) (tagChars[1] ^ 5);
        tagChars[7] = (char) (tagChars[5] ^ 9);
        tagChars[2] = (char) (tagChars[7] ^ 5);
        tagChars[4] = (char) (tagChars[2] ^ 0x21);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[18];
        messageChars[3] = (char) (0xffffe079 ^ 0xffffe01d);
        messageChars[12] = (char) (messageChars[3] ^ 0x44);
        messageChars[14] = (char) (messageChars[3] ^ 0x16);
        messageChars[13] = (char) (messageChars[3] ^ 1);
        messageChars[9] = (char) (messageChars[12] ^ 0x49);
        messageChars[10] = (char) (messageChars[13] ^ 6);
        messageChars[15] = (char) (messageChars[14] ^ 0);
        messageChars[5] = (char) (messageChars[15] ^ 1);
        messageChars[1] = (char) (messageChars[5] ^ 0x1a);
        messageChars[11] = (char) (messageChars[1] ^ 0xc);
        messageChars[4] = (char) (messageChars[11] ^ 0x45);
        messageChars[17] = (char) (messageChars[4] ^ 0x52);
        messageChars[2] = (char) (messageChars[10] ^ 0xd);
        messageChars[6] = (char) (messageChars[13] ^ 0);
        messageChars[0] = (char) (messageChars[15] ^ 0x10);
        messageChars[16] = (char) (messageChars[12] ^ 0x4f);
        messageChars[7] = (char) (messageChars[9] ^ 0x1b);
        messageChars[8] = (char) (messageChars[0] ^ 0x14);
        String errorMessage = new String(messageChars).intern();

        // Logs at warning level with the two rebuilt strings before the callback is notified.
        HiLog.w(tag, errorMessage);

        // Each of the three result values is a zero-length string built from an empty char array,
        // so a failure still produces one onResult call with the same three-argument shape as
        // success.
        callback.onResult(new String(new char[]{}).intern(), new String(new char[]{}).intern(), new String(new char[]{}).intern());
    }

    // Rebuilds an obfuscated string from the given seed.
    private static char[] decodeIntentAction(int seed) {
        // Only slot 44 depends on the seed, and each later statement XORs a slot assigned before
        // it with a constant. The 51-character result therefore follows from the seed's low 16
        // bits, and the statements must stay in this order.
        char[] chars = new char[51];
        chars[44] = (char) (seed ^ 0x67d9);
        chars[0] = (char) (chars[44] ^ 0x6);
        chars[7] = (char) (chars[0] ^ 0x4);
        chars[5] = (char) (chars[44] ^ 0xa);
        chars[13] = (char) (chars[5] ^ 0xb);
        chars[49] = (char) (chars[44] ^ 0x37);
        chars[24] = (char) (chars[0] ^ 0x7);
        chars[31] = (char) (chars[5] ^ 0x1b);
        chars[45] = (char) (chars[49] ^ 0x7c);
        chars[4] = (char) (chars[45] ^ 0x49);
        chars[26] = (char) (chars[31] ^ 0x5a);
        chars[11] = (char) (chars[26] ^ 0x4f);
        chars[46] = (char) (chars[44] ^ 0x36);
        chars[14] = (char) (chars[5] ^ 0x1d);
        chars[1] = (char) (chars[24] ^ 0xb);
        chars[28] = (char) (chars[46] ^ 0x37);
        chars[12] = (char) (chars[1] ^ 0x1);
        chars[35] = (char) (chars[46] ^ 0x36);
        chars[47] = (char) (chars[1] ^ 0x3b);
        chars[18] = (char) (chars[0] ^ 0x4d);
        chars[34] = (char) (chars[4] ^ 0xe);
        chars[40] = (char) (chars[28] ^ 0x16);
        chars[32] = (char) (chars[46] ^ 0x3a);
        chars[2] = (char) (chars[18] ^ 0x43);
        chars[30] = (char) (chars[1] ^ 0x1);
        chars[41] = (char) (chars[26] ^ 0x58);
        chars[17] = (char) (chars[28] ^ 0x0);
        chars[23] = (char) (chars[32] ^ 0x8);
        chars[9] = (char) (chars[28] ^ 0x1);
        chars[39] = (char) (chars[12] ^ 0xb);
        chars[6] = (char) (chars[23] ^ 0xe);
        chars[48] = (char) (chars[1] ^ 0x2e);
        chars[15] = (char) (chars[31] ^ 0x1b);
        chars[29] = (char) (chars[5] ^ 0xa);
        chars[33] = (char) (chars[5] ^ 0x9);
        chars[19] = (char) (chars[13] ^ 0x3);
        chars[38] = (char) (chars[11] ^ 0x12);
        chars[8] = (char) (chars[0] ^ 0xf);
        chars[20] = (char) (chars[9] ^ 0x8);
        chars[27] = (char) (chars[47] ^ 0x3d);
        chars[25] = (char) (chars[24] ^ 0x17);
        chars[16] = (char) (chars[32] ^ 0x0);
        chars[21] = (char) (chars[15] ^ 0x1c);
        chars[50] = (char) (chars[33] ^ 0x32);
        chars[36] = (char) (chars[28] ^ 0x16);
        chars[22] = (char) (chars[44] ^ 0x4b);
        chars[42] = (char) (chars[2] ^ 0x4);
        chars[37] = (char) (chars[48] ^ 0x6f);
        chars[3] = (char) (chars[45] ^ 0x0);
        chars[10] = (char) (chars[5] ^ 0x41);
        chars[43] = (char) (chars[0] ^ 0x0);
        // The raw array is returned; the caller wraps it in a String and interns it.
        return chars;
    }

    // Rebuilds an obfuscated string from the given seed.
    private char[] decodeCheckName(int seed) {
        // Builds 19 characters starting from slot 13, the only slot that takes the seed; the
        // method reads no instance state even though it is not static.
        char[] chars = new char[19];
        chars[13] = (char) (seed ^ 0x120e);
        chars[1] = (char) (chars[13] ^ 0xa);
        chars[11] = (char) (chars[1] ^ 0x41);
        chars[4] = (char) (chars[1] ^ 0xe);
        chars[14] = (char) (chars[4] ^ 0xf);
        chars[17] = (char) (chars[14] ^ 0x0);
        chars[5] = (char) (chars[11] ^ 0x40);
        chars[10] = (char) (chars[5] ^ 0xa);
        chars[2] = (char) (chars[13] ^ 0x8);
        chars[6] = (char) (chars[4] ^ 0x5);
        chars[7] = (char) (chars[2] ^ 0x1f);
        chars[12] = (char) (chars[1] ^ 0x19);
        chars[0] = (char) (chars[1] ^ 0xc);
        chars[9] = (char) (chars[1] ^ 0x6);
        chars[15] = (char) (chars[14] ^ 0xa);
        chars[3] = (char) (chars[2] ^ 0x43);
        chars[16] = (char) (chars[9] ^ 0x0);
        chars[18] = (char) (chars[13] ^ 0x2);
        chars[8] = (char) (chars[1] ^ 0x0);
        return chars;
    }

    // Rebuilds an obfuscated string from the given seed.
    private char[] decodeDescriptor(int seed) {
        // Produces 68 characters starting from slot 52. The seed is XORed with 0xffffa905, and the
        // char cast then discards the upper 16 bits that this mask sets.
        char[] chars = new char[68];
        chars[52] = (char) (seed ^ 0xffffa905);
        chars[22] = (char) (chars[52] ^ 0x5c);
        chars[65] = (char) (chars[22] ^ 0x47);
        chars[32] = (char) (chars[22] ^ 0x47);
        chars[41] = (char) (chars[32] ^ 0xc);
        chars[47] = (char) (chars[41] ^ 0x2c);
        chars[26] = (char) (chars[65] ^ 0x47);
        chars[30] = (char) (chars[26] ^ 0x40);
        chars[59] = (char) (chars[22] ^ 0x67);
        chars[66] = (char) (chars[32] ^ 0xa);
        chars[61] = (char) (chars[22] ^ 0x7d);
        chars[11] = (char) (chars[47] ^ 0x28);
        chars[56] = (char) (chars[61] ^ 0x3a);
        chars[17] = (char) (chars[41] ^ 0x1);
        chars[28] = (char) (chars[52] ^ 0x16);
        chars[58] = (char) (chars[26] ^ 0x49);
        chars[38] = (char) (chars[52] ^ 0x1b);
        chars[14] = (char) (chars[11] ^ 0x13);
        chars[15] = (char) (chars[56] ^ 0x6);
        chars[21] = (char) (chars[22] ^ 0x5d);
        chars[54] = (char) (chars[26] ^ 0x47);
        chars[46] = (char) (chars[21] ^ 0x5d);
        chars[64] = (char) (chars[41] ^ 0x13);
        chars[19] = (char) (chars[14] ^ 0x15);
        chars[33] = (char) (chars[32] ^ 0xf);
        chars[49] = (char) (chars[33] ^ 0x2);
        chars[13] = (char) (chars[15] ^ 0xb);
        chars[24] = (char) (chars[17] ^ 0x0);
        chars[45] = (char) (chars[47] ^ 0x25);
        chars[50] = (char) (chars[59] ^ 0x3f);
        chars[16] = (char) (chars[59] ^ 0x20);
        chars[2] = (char) (chars[41] ^ 0x8);
        chars[63] = (char) (chars[17] ^ 0x16);
        chars[10] = (char) (chars[47] ^ 0x67);
        chars[62] = (char) (chars[28] ^ 0x1);
        chars[18] = (char) (chars[61] ^ 0x7d);
        chars[44] = (char) (chars[49] ^ 0x5);
        chars[40] = (char) (chars[26] ^ 0x5a);
        chars[8] = (char) (chars[33] ^ 0xa);
        chars[23] = (char) (chars[59] ^ 0x28);
        chars[35] = (char) (chars[52] ^ 0x17);
        chars[0] = (char) (chars[26] ^ 0x4d);
        chars[27] = (char) (chars[41] ^ 0xc);
        chars[20] = (char) (chars[35] ^ 0x8);
        chars[37] = (char) (chars[17] ^ 0x4a);
        chars[5] = (char) (chars[30] ^ 0x1);
        chars[3] = (char) (chars[20] ^ 0x43);
        chars[25] = (char) (chars[59] ^ 0x3a);
        chars[7] = (char) (chars[24] ^ 0x3);
        chars[42] = (char) (chars[50] ^ 0x4);
        chars[9] = (char) (chars[45] ^ 0x9);
        chars[60] = (char) (chars[62] ^ 0x1);
        chars[31] = (char) (chars[11] ^ 0x15);
        chars[12] = (char) (chars[35] ^ 0xb);
        chars[36] = (char) (chars[27] ^ 0x1b);
        chars[34] = (char) (chars[46] ^ 0x47);
        chars[67] = (char) (chars[59] ^ 0x2c);
        chars[29] = (char) (chars[27] ^ 0xc);
        chars[6] = (char) (chars[28] ^ 0xb);
        chars[51] = (char) (chars[67] ^ 0x0);
        chars[1] = (char) (chars[36] ^ 0x1d);
        chars[39] = (char) (chars[8] ^ 0x2);
        chars[4] = (char) (chars[61] ^ 0x34);
        chars[57] = (char) (chars[46] ^ 0x40);
        chars[55] = (char) (chars[19] ^ 0x14);
        chars[48] = (char) (chars[60] ^ 0x25);
        chars[53] = (char) (chars[63] ^ 0x6);
        chars[43] = (char) (chars[14] ^ 0x1c);
        return chars;
    }

    // Rebuilds an obfuscated string from the given seed.
    private static char[] decodePackageName(int seed) {
        // Produces 22 characters seeded at slot 4, using the same sign-extended mask style as
        // decodeDescriptor; like decodeIntentAction it is static and reads no fields.
        char[] chars = new char[22];
        chars[4] = (char) (seed ^ 0xffffda4a);
        chars[6] = (char) (chars[4] ^ 0x8);
        chars[16] = (char) (chars[4] ^ 0xe);
        chars[1] = (char) (chars[16] ^ 0x6);
        chars[7] = (char) (chars[1] ^ 0x8);
        chars[13] = (char) (chars[1] ^ 0xb);
        chars[0] = (char) (chars[13] ^ 0x7);
        chars[3] = (char) (chars[13] ^ 0x4a);
        chars[2] = (char) (chars[7] ^ 0xa);
        chars[9] = (char) (chars[4] ^ 0x2);
        chars[8] = (char) (chars[2] ^ 0x1);
        chars[20] = (char) (chars[1] ^ 0x2);
        chars[10] = (char) (chars[6] ^ 0x41);
        chars[5] = (char) (chars[8] ^ 0x3);
        chars[19] = (char) (chars[9] ^ 0x2);
        chars[17] = (char) (chars[10] ^ 0x4a);
        chars[12] = (char) (chars[7] ^ 0x9);
        chars[15] = (char) (chars[20] ^ 0x2);
        chars[21] = (char) (chars[13] ^ 0x17);
        chars[14] = (char) (chars[9] ^ 0x17);
        chars[11] = (char) (chars[19] ^ 0x6);
        chars[18] = (char) (chars[20] ^ 0x43);
        return chars;
    }
}
