/*
 * Receives Firebase Cloud Messaging callbacks and passes their data on. Each incoming message is
 * logged, given to PIOMessageTracker, wrapped in an Intent with a fixed action and one fixed
 * string extra, and executed through a new PIOIntentTask. Each new registration token is logged
 * and, when non-empty, stored through the PIOTokenManager singleton. Every log text, the action,
 * and the extra's key and value are built at run time from char arrays: one seed slot is computed
 * from constants, and each other slot is the XOR of an already-filled slot with a small constant.
 * The class keeps no fields, and buildKeyChars is used only for the action string.
 */
package com.evdenor.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * {@link PIOFCMIntentService} extends
 * {@link FirebaseMessagingService} to receive FCM messages and new
 * registration tokens and hand them to the SDK.
 */
public final class PIOFCMIntentService extends FirebaseMessagingService {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        // Log and extra strings are assembled from XOR-encoded characters.
        final char[] receivedChars = new char[33];
        // Seed slot for the first log text. Both operands share their high bits, so those bits
        // cancel and the result fits in a char. Every later line reads a slot that an earlier line
        // has already set, so moving a line above its source would read a slot still holding '\0'.
        receivedChars[18] = (char) (0xffffb776 ^ 0xffffb713);
        receivedChars[29] = (char) (receivedChars[18] ^ 0xc);
        receivedChars[10] = (char) (receivedChars[18] ^ 0x28);
        receivedChars[7] = (char) (receivedChars[10] ^ 0x1e);
        receivedChars[23] = (char) (receivedChars[7] ^ 0x36);
        receivedChars[27] = (char) (receivedChars[18] ^ 6);
        receivedChars[11] = (char) (receivedChars[7] ^ 1);
        receivedChars[20] = (char) (receivedChars[29] ^ 0x1a);
        receivedChars[26] = (char) (receivedChars[20] ^ 0x16);
        receivedChars[21] = (char) (receivedChars[20] ^ 0x12);
        receivedChars[5] = (char) (receivedChars[11] ^ 0x1f);
        receivedChars[17] = (char) (receivedChars[11] ^ 0x3f);
        receivedChars[25] = (char) (receivedChars[21] ^ 0x13);
        // XOR with 0 copies slot 23 into slot 28, so these two positions always hold the same
        // char.
        receivedChars[28] = (char) (receivedChars[23] ^ 0);
        receivedChars[2] = (char) (receivedChars[11] ^ 0x1d);
        receivedChars[12] = (char) (receivedChars[5] ^ 0x6d);
        receivedChars[24] = (char) (receivedChars[26] ^ 0x45);
        receivedChars[22] = (char) (receivedChars[11] ^ 0x35);
        receivedChars[6] = (char) (receivedChars[27] ^ 0x2a);
        receivedChars[1] = (char) (receivedChars[23] ^ 0x2c);
        receivedChars[16] = (char) (receivedChars[29] ^ 0x49);
        receivedChars[3] = (char) (receivedChars[5] ^ 0xb);
        receivedChars[13] = (char) (receivedChars[1] ^ 7);
        receivedChars[8] = (char) (receivedChars[10] ^ 0x6d);
        receivedChars[19] = (char) (receivedChars[25] ^ 1);
        receivedChars[4] = (char) (receivedChars[26] ^ 0x26);
        receivedChars[0] = (char) (receivedChars[29] ^ 0x39);
        receivedChars[9] = (char) (receivedChars[1] ^ 0x26);
        // Slot 32 depends on slot 9, which depends on slot 1, which depends on slot 23. Each of
        // these must keep its place after its source. All 33 slots are filled once by the end of
        // this block.
        receivedChars[32] = (char) (receivedChars[9] ^ 0xb);
        receivedChars[30] = (char) (receivedChars[4] ^ 0x35);
        receivedChars[15] = (char) (receivedChars[19] ^ 4);
        receivedChars[14] = (char) (receivedChars[21] ^ 4);
        receivedChars[31] = (char) (receivedChars[26] ^ 0);
        // Logged before the null check, so this line is written for every callback, including one
        // with a null message. intern() returns the pooled instance, so repeated calls share one
        // String object.
        Logger.e(new String(receivedChars).intern());
        // A null message skips tracking and dispatch entirely; only the error log in the else
        // branch runs.
        if (remoteMessage != null) {
            // Tracking runs before the intent is built, so the message reaches PIOMessageTracker
            // even if building or dispatching the intent below throws.
            PIOMessageTracker.track(remoteMessage);

            final Intent intent = new Intent(remoteMessage.p0());
            // The argument is a constant expression, folded to 493668501 at compile time.
            // setAction then replaces whatever action the Intent constructor left in place, so the
            // dispatched intent always carries this fixed action.
            intent.setAction(new String(buildKeyChars(29 + 53497465 + 440171007 )).intern());
            final char[] extraKeyChars = new char[2];
            // The key has two chars: slot 0 is the seed, and slot 1 is derived from it. Because of
            // that dependency, slot 0 must be assigned first.
            extraKeyChars[0] = (char) (0xffffb00a ^ 0xffffb06c);
            extraKeyChars[1] = (char) (extraKeyChars[0] ^ 0x14);
            final String extraKey = new String(extraKeyChars).intern();
            final char[] extraValueChars = new char[5];
            // All five value chars derive from slot 0, directly or through slot 1 (slot 3 uses
            // slot 1). The value is therefore the same fixed string on every call.
            extraValueChars[0] = (char) (0x77c8 ^ 0x77ae);
            extraValueChars[4] = (char) (extraValueChars[0] ^ 0x15);
            extraValueChars[1] = (char) (extraValueChars[0] ^ 5);
            extraValueChars[3] = (char) (extraValueChars[1] ^ 0xa);
            extraValueChars[2] = (char) (extraValueChars[0] ^ 0xb);
            // Both the key and the value are Strings, so this resolves to the putExtra(String,
            // String) overload.
            intent.putExtra(extraKey, new String(extraValueChars).intern());

            // The dispatch log text uses 34 slots, each assigned exactly once from a slot set
            // earlier in the block. The seed at slot 18 feeds every chain.
            final char[] dispatchChars = new char[34];
            dispatchChars[18] = (char) (0x2f4a ^ 0x2f24);
            dispatchChars[9] = (char) (dispatchChars[18] ^ 1);
            dispatchChars[24] = (char) (dispatchChars[18] ^ 0x2f);
            dispatchChars[8] = (char) (dispatchChars[9] ^ 0x4f);
            dispatchChars[29] = (char) (dispatchChars[24] ^ 0x61);
            dispatchChars[33] = (char) (dispatchChars[18] ^ 5);
            dispatchChars[2] = (char) (dispatchChars[8] ^ 0x6f);
            dispatchChars[25] = (char) (dispatchChars[2] ^ 0x3c);
            dispatchChars[22] = (char) (dispatchChars[25] ^ 0x30);
            dispatchChars[17] = (char) (dispatchChars[18] ^ 7);
            dispatchChars[30] = (char) (dispatchChars[18] ^ 0x3a);
            dispatchChars[0] = (char) (dispatchChars[8] ^ 0x70);
            dispatchChars[1] = (char) (dispatchChars[18] ^ 0x27);
            dispatchChars[28] = (char) (dispatchChars[25] ^ 0x10);
            dispatchChars[16] = (char) (dispatchChars[29] ^ 0x4c);
            dispatchChars[32] = (char) (dispatchChars[9] ^ 0x1c);
            dispatchChars[7] = (char) (dispatchChars[17] ^ 0x3a);
            dispatchChars[6] = (char) (dispatchChars[24] ^ 8);
            dispatchChars[26] = (char) (dispatchChars[17] ^ 0x10);
            dispatchChars[27] = (char) (dispatchChars[16] ^ 2);
            dispatchChars[5] = (char) (dispatchChars[2] ^ 2);
            dispatchChars[4] = (char) (dispatchChars[28] ^ 0x20);
            dispatchChars[23] = (char) (dispatchChars[16] ^ 0x21);
            dispatchChars[11] = (char) (dispatchChars[25] ^ 0x21);
            dispatchChars[31] = (char) (dispatchChars[27] ^ 0xf);
            dispatchChars[3] = (char) (dispatchChars[1] ^ 0xf);
            dispatchChars[21] = (char) (dispatchChars[25] ^ 0x35);
            dispatchChars[12] = (char) (dispatchChars[1] ^ 0x69);
            // XOR with 0 copies slot 29, so positions 20 and 29 hold the same char.
            dispatchChars[20] = (char) (dispatchChars[29] ^ 0);
            dispatchChars[10] = (char) (dispatchChars[1] ^ 4);
            dispatchChars[14] = (char) (dispatchChars[11] ^ 0x33);
            dispatchChars[19] = (char) (dispatchChars[22] ^ 0x24);
            dispatchChars[13] = (char) (dispatchChars[23] ^ 0xe);
            dispatchChars[15] = (char) (dispatchChars[14] ^ 0xd);
            // This line uses Logger.log rather than Logger.e. It is written only on the non-null
            // path, just before the task runs.
            Logger.log(new String(dispatchChars).intern());
            // The application context is passed rather than this service, since it outlives the
            // service instance. A new task object is created for each message.
            new PIOIntentTask(this.getApplicationContext()).execute(intent);

        } else {
            // The 59-char error text is assembled only when remoteMessage is null. Nothing is
            // tracked or dispatched on this path.
            final char[] nullMessageChars = new char[59];
            nullMessageChars[11] = (char) (0xffffc9f7 ^ 0xffffc9a5);
            nullMessageChars[36] = (char) (nullMessageChars[11] ^ 0x37);
            nullMessageChars[47] = (char) (nullMessageChars[36] ^ 0x45);
            nullMessageChars[33] = (char) (nullMessageChars[11] ^ 0x3a);
            // XOR with 0 makes slot 12 equal to slot 47. Lines with ^ 0 below likewise copy slots
            // 47 into 29, 15 into 16, and 27 into 28.
            nullMessageChars[12] = (char) (nullMessageChars[47] ^ 0);
            nullMessageChars[2] = (char) (nullMessageChars[36] ^ 0x2a);
            nullMessageChars[49] = (char) (nullMessageChars[47] ^ 0x45);
            nullMessageChars[8] = (char) (nullMessageChars[49] ^ 0x45);
            nullMessageChars[15] = (char) (nullMessageChars[36] ^ 0x16);
            nullMessageChars[27] = (char) (nullMessageChars[36] ^ 0x4b);
            nullMessageChars[50] = (char) (nullMessageChars[33] ^ 0x48);
            nullMessageChars[21] = (char) (nullMessageChars[50] ^ 0x45);
            nullMessageChars[48] = (char) (nullMessageChars[2] ^ 0x2d);
            nullMessageChars[52] = (char) (nullMessageChars[27] ^ 0x49);
            nullMessageChars[20] = (char) (nullMessageChars[15] ^ 0x53);
            nullMessageChars[46] = (char) (nullMessageChars[8] ^ 0x4c);
            nullMessageChars[16] = (char) (nullMessageChars[15] ^ 0);
            nullMessageChars[53] = (char) (nullMessageChars[12] ^ 0x4e);
            nullMessageChars[19] = (char) (nullMessageChars[46] ^ 9);
            nullMessageChars[3] = (char) (nullMessageChars[15] ^ 0x35);
            nullMessageChars[1] = (char) (nullMessageChars[49] ^ 0x2c);
            nullMessageChars[34] = (char) (nullMessageChars[53] ^ 0x4e);
            nullMessageChars[13] = (char) (nullMessageChars[48] ^ 0x2f);
            nullMessageChars[55] = (char) (nullMessageChars[36] ^ 0x17);
            nullMessageChars[18] = (char) (nullMessageChars[19] ^ 2);
            nullMessageChars[7] = (char) (nullMessageChars[20] ^ 0x73);
            nullMessageChars[29] = (char) (nullMessageChars[47] ^ 0);
            nullMessageChars[17] = (char) (nullMessageChars[16] ^ 0x12);
            nullMessageChars[41] = (char) (nullMessageChars[7] ^ 0x36);
            nullMessageChars[24] = (char) (nullMessageChars[18] ^ 0x13);
            nullMessageChars[35] = (char) (nullMessageChars[53] ^ 3);
            nullMessageChars[54] = (char) (nullMessageChars[33] ^ 7);
            nullMessageChars[23] = (char) (nullMessageChars[49] ^ 0x15);
            nullMessageChars[56] = (char) (nullMessageChars[8] ^ 0x45);
            nullMessageChars[40] = (char) (nullMessageChars[27] ^ 0x49);
            nullMessageChars[6] = (char) (nullMessageChars[13] ^ 4);
            nullMessageChars[31] = (char) (nullMessageChars[56] ^ 0x10);
            nullMessageChars[44] = (char) (nullMessageChars[21] ^ 0xc);
            nullMessageChars[42] = (char) (nullMessageChars[56] ^ 0x45);
            nullMessageChars[26] = (char) (nullMessageChars[56] ^ 0x4b);
            nullMessageChars[5] = (char) (nullMessageChars[18] ^ 0x2a);
            nullMessageChars[58] = (char) (nullMessageChars[47] ^ 0xe);
            nullMessageChars[25] = (char) (nullMessageChars[6] ^ 0x30);
            nullMessageChars[0] = (char) (nullMessageChars[3] ^ 0x16);
            nullMessageChars[38] = (char) (nullMessageChars[47] ^ 0x53);
            nullMessageChars[32] = (char) (nullMessageChars[42] ^ 0x53);
            nullMessageChars[4] = (char) (nullMessageChars[31] ^ 0x36);
            nullMessageChars[10] = (char) (nullMessageChars[2] ^ 2);
            nullMessageChars[22] = (char) (nullMessageChars[20] ^ 0x4d);
            nullMessageChars[39] = (char) (nullMessageChars[36] ^ 4);
            nullMessageChars[28] = (char) (nullMessageChars[27] ^ 0);
            nullMessageChars[37] = (char) (nullMessageChars[40] ^ 0x14);
            nullMessageChars[9] = (char) (nullMessageChars[42] ^ 0x4f);
            nullMessageChars[45] = (char) (nullMessageChars[4] ^ 0x2f);
            nullMessageChars[43] = (char) (nullMessageChars[5] ^ 0x3a);
            nullMessageChars[30] = (char) (nullMessageChars[3] ^ 0x36);
            nullMessageChars[57] = (char) (nullMessageChars[49] ^ 1);
            nullMessageChars[14] = (char) (nullMessageChars[16] ^ 0x16);
            nullMessageChars[51] = (char) (nullMessageChars[3] ^ 0x2f);
            // Logging is the only effect of a null message. The method then returns without
            // touching PIOMessageTracker or PIOIntentTask.
            Logger.e(new String(nullMessageChars).intern());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewToken(String registrationId) {
        // Prefix for the token log line, 40 chars long and seeded at slot 23. The registration
        // token is appended after it on the log call below.
        final char[] tokenChars = new char[40];
        tokenChars[23] = (char) (0x4320 ^ 0x4300);
        tokenChars[19] = (char) (tokenChars[23] ^ 0x56);
        tokenChars[38] = (char) (tokenChars[19] ^ 0x4c);
        tokenChars[24] = (char) (tokenChars[23] ^ 0x54);
        tokenChars[17] = (char) (tokenChars[38] ^ 0x5e);
        tokenChars[20] = (char) (tokenChars[38] ^ 0x53);
        tokenChars[27] = (char) (tokenChars[23] ^ 0x45);
        tokenChars[11] = (char) (tokenChars[23] ^ 0x74);
        tokenChars[7] = (char) (tokenChars[38] ^ 0x69);
        tokenChars[18] = (char) (tokenChars[7] ^ 0x36);
        tokenChars[3] = (char) (tokenChars[17] ^ 0x22);
        // These XOR-with-0 lines copy slot 18 into slot 36, and (at the slot 35 line) slot 19 into
        // slot 35, so those pairs always match.
        tokenChars[36] = (char) (tokenChars[18] ^ 0);
        tokenChars[8] = (char) (tokenChars[11] ^ 0x74);
        tokenChars[37] = (char) (tokenChars[18] ^ 1);
        tokenChars[16] = (char) (tokenChars[17] ^ 0x44);
        tokenChars[2] = (char) (tokenChars[11] ^ 0x1b);
        tokenChars[30] = (char) (tokenChars[3] ^ 0x34);
        tokenChars[35] = (char) (tokenChars[19] ^ 0);
        tokenChars[13] = (char) (tokenChars[2] ^ 1);
        tokenChars[33] = (char) (tokenChars[35] ^ 0x13);
        tokenChars[9] = (char) (tokenChars[16] ^ 0x4f);
        tokenChars[25] = (char) (tokenChars[33] ^ 0xa);
        tokenChars[39] = (char) (tokenChars[37] ^ 0x44);
        tokenChars[28] = (char) (tokenChars[37] ^ 0xa);
        tokenChars[0] = (char) (tokenChars[24] ^ 0x24);
        tokenChars[21] = (char) (tokenChars[11] ^ 0x37);
        tokenChars[26] = (char) (tokenChars[23] ^ 0x4b);
        tokenChars[29] = (char) (tokenChars[17] ^ 0x44);
        tokenChars[34] = (char) (tokenChars[38] ^ 0x53);
        tokenChars[15] = (char) (tokenChars[23] ^ 0x57);
        tokenChars[31] = (char) (tokenChars[28] ^ 0xb);
        tokenChars[5] = (char) (tokenChars[13] ^ 3);
        tokenChars[22] = (char) (tokenChars[29] ^ 0x45);
        tokenChars[12] = (char) (tokenChars[19] ^ 0x56);
        tokenChars[10] = (char) (tokenChars[3] ^ 8);
        tokenChars[6] = (char) (tokenChars[34] ^ 0x20);
        tokenChars[14] = (char) (tokenChars[35] ^ 0x13);
        tokenChars[1] = (char) (tokenChars[24] ^ 0x3d);
        tokenChars[32] = (char) (tokenChars[10] ^ 0x2d);
        tokenChars[4] = (char) (tokenChars[20] ^ 0x2a);
        // String concatenation turns a null registrationId into the text "null". This line
        // therefore never throws on a null token, and it runs before the emptiness check.
        Logger.e(new String(tokenChars).intern() + registrationId);

        // TextUtils.isEmpty is true for both null and a zero-length string. Either case only logs
        // an error, and nothing is stored.
        if (TextUtils.isEmpty(registrationId)) {
            // The error text for a missing token is 40 chars, seeded at slot 5. Slots 25 and 34
            // are copies of slots 35 and 21 through XOR with 0.
            final char[] emptyTokenChars = new char[40];
            emptyTokenChars[5] = (char) (0xffff972c ^ 0xffff9761);
            emptyTokenChars[0] = (char) (emptyTokenChars[5] ^ 0x1d);
            emptyTokenChars[29] = (char) (emptyTokenChars[0] ^ 0x35);
            emptyTokenChars[36] = (char) (emptyTokenChars[5] ^ 0x22);
            emptyTokenChars[13] = (char) (emptyTokenChars[29] ^ 0x37);
            emptyTokenChars[15] = (char) (emptyTokenChars[36] ^ 0xc);
            emptyTokenChars[26] = (char) (emptyTokenChars[13] ^ 0x2b);
            emptyTokenChars[35] = (char) (emptyTokenChars[5] ^ 0x39);
            emptyTokenChars[21] = (char) (emptyTokenChars[35] ^ 0x54);
            emptyTokenChars[31] = (char) (emptyTokenChars[5] ^ 0x24);
            emptyTokenChars[12] = (char) (emptyTokenChars[35] ^ 0x54);
            emptyTokenChars[37] = (char) (emptyTokenChars[29] ^ 0xe);
            emptyTokenChars[25] = (char) (emptyTokenChars[35] ^ 0);
            emptyTokenChars[27] = (char) (emptyTokenChars[36] ^ 0x4f);
            emptyTokenChars[11] = (char) (emptyTokenChars[27] ^ 0x74);
            emptyTokenChars[34] = (char) (emptyTokenChars[21] ^ 0);
            emptyTokenChars[28] = (char) (emptyTokenChars[15] ^ 7);
            emptyTokenChars[16] = (char) (emptyTokenChars[12] ^ 0x45);
            emptyTokenChars[8] = (char) (emptyTokenChars[31] ^ 0x49);
            emptyTokenChars[39] = (char) (emptyTokenChars[28] ^ 0xa);
            emptyTokenChars[9] = (char) (emptyTokenChars[21] ^ 0x4f);
            emptyTokenChars[22] = (char) (emptyTokenChars[35] ^ 0x11);
            emptyTokenChars[30] = (char) (emptyTokenChars[35] ^ 2);
            emptyTokenChars[2] = (char) (emptyTokenChars[13] ^ 0x1d);
            emptyTokenChars[6] = (char) (emptyTokenChars[26] ^ 0x30);
            emptyTokenChars[20] = (char) (emptyTokenChars[34] ^ 0x44);
            emptyTokenChars[3] = (char) (emptyTokenChars[36] ^ 0x29);
            emptyTokenChars[19] = (char) (emptyTokenChars[11] ^ 0x31);
            emptyTokenChars[32] = (char) (emptyTokenChars[34] ^ 0x43);
            emptyTokenChars[7] = (char) (emptyTokenChars[9] ^ 0x3c);
            emptyTokenChars[4] = (char) (emptyTokenChars[5] ^ 0xe);
            emptyTokenChars[38] = (char) (emptyTokenChars[7] ^ 0x36);
            emptyTokenChars[10] = (char) (emptyTokenChars[26] ^ 0x37);
            emptyTokenChars[14] = (char) (emptyTokenChars[9] ^ 0xa);
            emptyTokenChars[18] = (char) (emptyTokenChars[8] ^ 0x56);
            emptyTokenChars[17] = (char) (emptyTokenChars[27] ^ 0x49);
            emptyTokenChars[23] = (char) (emptyTokenChars[15] ^ 0xe);
            emptyTokenChars[24] = (char) (emptyTokenChars[20] ^ 0x14);
            emptyTokenChars[33] = (char) (emptyTokenChars[34] ^ 0x45);
            emptyTokenChars[1] = (char) (emptyTokenChars[11] ^ 0x1d);
            Logger.e(new String(emptyTokenChars).intern());
        } else {
            // The context is set on the singleton before storeToken is called on it. Keeping this
            // order means the store call runs with the application context already in place.
            PIOTokenManager.INSTANCE.setContext(this.getApplicationContext());
            // Only a non-empty token reaches this call.
            PIOTokenManager.INSTANCE.storeToken(registrationId);
            // The stored timestamp is set to zero right after each new token is stored.
            PIOTokenManager.INSTANCE.setTokenTimestamp(0L);
        }
    }

    /**
     * Builds the 38-char array for the intent action from one int. Only the low 16 bits of the XOR
     * in the first line survive the cast to char, so any size with the same low 16 bits yields the
     * same array. All 38 slots are assigned exactly once, and a new array is returned on each
     * call.
     */
    private char[] buildKeyChars(final int size) {
        final char[] ref = new char[38];
        // The only slot that depends on size. Every other slot is derived from this one through a
        // chain of XORs, so a different size shifts the whole result.
        ref[14] = (char) (0xffffc8e7 ^ size);
        ref[29] = (char) (ref[14] ^ 6);
        ref[4] = (char) (ref[29] ^ 0x13);
        // XOR with 0x0 copies slot 29, so slots 26 and 29 are always equal. Slot 28 likewise
        // copies slot 25.
        ref[26] = (char) (ref[29] ^ 0x0);
        ref[36] = (char) (ref[4] ^ 0x31);
        ref[25] = (char) (ref[4] ^ 0x9);
        ref[22] = (char) (ref[26] ^ 0x19);
        ref[33] = (char) (ref[26] ^ 0x37);
        ref[13] = (char) (ref[4] ^ 0x3);
        ref[31] = (char) (ref[29] ^ 0x26);
        ref[11] = (char) (ref[4] ^ 0x6);
        ref[21] = (char) (ref[26] ^ 0x10);
        ref[8] = (char) (ref[4] ^ 0xb);
        ref[3] = (char) (ref[26] ^ 0x5a);
        ref[37] = (char) (ref[4] ^ 0x22);
        ref[27] = (char) (ref[26] ^ 0x11);
        ref[30] = (char) (ref[14] ^ 0x5c);
        ref[17] = (char) (ref[4] ^ 0x3);
        ref[18] = (char) (ref[29] ^ 0x5a);
        ref[32] = (char) (ref[27] ^ 0x20);
        ref[10] = (char) (ref[31] ^ 0x7c);
        ref[16] = (char) (ref[30] ^ 0x47);
        ref[28] = (char) (ref[25] ^ 0x0);
        ref[5] = (char) (ref[10] ^ 0x41);
        ref[2] = (char) (ref[37] ^ 0x28);
        ref[0] = (char) (ref[27] ^ 0x6);
        ref[35] = (char) (ref[26] ^ 0x3d);
        ref[23] = (char) (ref[27] ^ 0x4b);
        ref[1] = (char) (ref[21] ^ 0xb);
        ref[12] = (char) (ref[5] ^ 0x1);
        ref[6] = (char) (ref[18] ^ 0x41);
        ref[9] = (char) (ref[6] ^ 0xa);
        ref[19] = (char) (ref[14] ^ 0x11);
        ref[20] = (char) (ref[36] ^ 0x64);
        ref[7] = (char) (ref[1] ^ 0x8);
        ref[15] = (char) (ref[31] ^ 0x3d);
        ref[34] = (char) (ref[9] ^ 0x20);
        ref[24] = (char) (ref[36] ^ 0x3f);
        // The caller wraps this array in a new String and interns it. The array itself is not kept
        // anywhere after the call.
        return ref;
    }

}
