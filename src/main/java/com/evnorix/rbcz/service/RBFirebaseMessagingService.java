/*
 * Handles incoming Firebase Cloud Messaging messages by showing a notification, sending an
 * in-process broadcast, or both. When SasHelper.isSasMessage accepts a message, nothing further is
 * done with it. For other messages, a non-empty data map lets the notification part reach
 * NotificationHelper, and a data map that PushParser.parseNotification accepts triggers a
 * LocalBroadcastManager broadcast. The broadcast's action string comes from broadcastActionChars.
 * Several character arrays are filled by XOR chains to build text that is appended to
 * StringBuilders together with the sender, the data map or the body.
 */
package com.evnorix.rbcz.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.braladex.android.mtokensdk.push.PushParser;
import com.evnorix.rbcz.utils.SasHelper;

import java.util.Map;

public class RBFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Passes this service as the Context. In the one call below, extras is the message's data map,
     * passed unchanged.
     */
    private void showNotification(String title, String body, Map<String, String> extras) {
        NotificationHelper.showNotification(this, title, body, extras);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Log text is assembled but never emitted
        StringBuilder messageLog = new StringBuilder();
        // chars[3] is seeded from two constants, and every later element reads only elements
        // assigned above it. The order of these assignments therefore fixes the result.
        char[] chars = new char[6];
        chars[3] = (char) (0xffffbad5 ^ 0xffffbab8);
        chars[1] = (char) (chars[3] ^ 0x1f);
        chars[5] = (char) (chars[3] ^ 0x4d);
        chars[0] = (char) (chars[1] ^ 0x34);
        chars[4] = (char) (chars[0] ^ 0x7c);
        chars[2] = (char) (chars[1] ^ 0x1d);
        // If getFrom returns null, StringBuilder.append writes the four characters "null" instead
        // of failing.
        messageLog.append(new String(chars).intern()).append(remoteMessage.getFrom());
        // When SasHelper.isSasMessage returns true, the method skips the notification, the
        // broadcast and all text building for that message.
        if (!SasHelper.isSasMessage(remoteMessage)) {
            // With an empty data map, both the notification and the broadcast are skipped, even
            // when a notification part is present. Only the body text step further down still
            // runs.
            if (remoteMessage.getData().size() > 0) {
                StringBuilder dataLog = new StringBuilder();
                // Same scheme as above with 22 elements. dataChars[14] is seeded first, and each
                // later element depends on earlier ones.
                char[] dataChars = new char[22];
                dataChars[14] = (char) (0xffffeae3 ^ 0xffffea82);
                dataChars[1] = (char) (dataChars[14] ^ 4);
                dataChars[17] = (char) (dataChars[14] ^ 0xe);
                dataChars[6] = (char) (dataChars[1] ^ 0);
                dataChars[5] = (char) (dataChars[17] ^ 8);
                dataChars[7] = (char) (dataChars[6] ^ 0x45);
                dataChars[10] = (char) (dataChars[17] ^ 0x1b);
                dataChars[21] = (char) (dataChars[6] ^ 0x45);
                dataChars[19] = (char) (dataChars[10] ^ 0x10);
                dataChars[20] = (char) (dataChars[6] ^ 0x5f);
                dataChars[0] = (char) (dataChars[19] ^ 0x29);
                dataChars[4] = (char) (dataChars[5] ^ 6);
                dataChars[2] = (char) (dataChars[10] ^ 7);
                dataChars[3] = (char) (dataChars[14] ^ 0x12);
                dataChars[11] = (char) (dataChars[7] ^ 0x41);
                dataChars[18] = (char) (dataChars[17] ^ 0xe);
                dataChars[13] = (char) (dataChars[14] ^ 0x11);
                dataChars[8] = (char) (dataChars[13] ^ 0x14);
                dataChars[12] = (char) (dataChars[17] ^ 0x4f);
                dataChars[9] = (char) (dataChars[14] ^ 0);
                dataChars[15] = (char) (dataChars[4] ^ 0x18);
                dataChars[16] = (char) (dataChars[18] ^ 0xd);
                dataLog.append(new String(dataChars).intern()).append(remoteMessage.getData());
                // A notification is shown only when the message has both data and a notification
                // part, with its title and body.
                if (remoteMessage.getNotification() != null) {
                    // Title or body may be null and is passed to NotificationHelper as is.
                    showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData());
                }
                // The broadcast is independent of whether a notification was shown. It fires
                // whenever PushParser.parseNotification returns non-null for the data map.
                // LocalBroadcastManager delivers it only to receivers registered in this process.
                Map<String, String> pushPayload = remoteMessage.getData();
                // The parsed result is only checked for null and then dropped. The Intent carries
                // no extras, so receivers learn only that such a push arrived.
                if (PushParser.parseNotification(pushPayload) != null) {
                    // The seed is a constant expression, so every call yields the same action
                    // string. A receiver must register for exactly that action to get the
                    // broadcast.
                    LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(new Intent(new String(broadcastActionChars((0x1edd251a ^ 0x6bda8951) - 22)).intern()));
                }
            }

            // Runs for every non-SAS message with a notification part, whatever the size of the
            // data map.
            if (remoteMessage.getNotification() != null) {
                StringBuilder bodyLog = new StringBuilder();
                // 27 elements, with bodyChars[5] seeded first from two constants. Each later
                // element is derived from an element assigned earlier.
                char[] bodyChars = new char[27];
                bodyChars[5] = (char) (0x7f73 ^ 0x7f14);
                bodyChars[15] = (char) (bodyChars[5] ^ 6);
                bodyChars[17] = (char) (bodyChars[15] ^ 8);
                bodyChars[0] = (char) (bodyChars[5] ^ 0x2a);
                bodyChars[18] = (char) (bodyChars[15] ^ 0xe);
                bodyChars[20] = (char) (bodyChars[18] ^ 0x4f);
                bodyChars[13] = (char) (bodyChars[0] ^ 0x24);
                bodyChars[23] = (char) (bodyChars[13] ^ 0xd);
                bodyChars[6] = (char) (bodyChars[15] ^ 4);
                bodyChars[24] = (char) (bodyChars[18] ^ 0x16);
                bodyChars[11] = (char) (bodyChars[15] ^ 8);
                bodyChars[2] = (char) (bodyChars[20] ^ 0x53);
                bodyChars[4] = (char) (bodyChars[23] ^ 5);
                bodyChars[21] = (char) (bodyChars[17] ^ 0x2b);
                bodyChars[22] = (char) (bodyChars[15] ^ 0xe);
                bodyChars[9] = (char) (bodyChars[5] ^ 8);
                bodyChars[12] = (char) (bodyChars[4] ^ 7);
                bodyChars[1] = (char) (bodyChars[0] ^ 0x28);
                bodyChars[26] = (char) (bodyChars[9] ^ 0x4f);
                bodyChars[16] = (char) (bodyChars[20] ^ 0x54);
                bodyChars[8] = (char) (bodyChars[22] ^ 0x21);
                bodyChars[14] = (char) (bodyChars[17] ^ 0xa);
                bodyChars[10] = (char) (bodyChars[16] ^ 0);
                bodyChars[19] = (char) (bodyChars[10] ^ 0x1a);
                bodyChars[3] = (char) (bodyChars[5] ^ 0x14);
                bodyChars[7] = (char) (bodyChars[13] ^ 0x49);
                bodyChars[25] = (char) (bodyChars[17] ^ 0x53);
                // A null body is appended as "null".
                bodyLog.append(new String(bodyChars).intern()).append(remoteMessage.getNotification().getBody());
            }
        }

    }

    /**
     * Builds a new 52-element array on each call. chars[23] comes from the seed XOR a constant,
     * and every other element is an XOR of an element set earlier. A different seed therefore
     * changes every character. Its one caller is the broadcast in onMessageReceived.
     */
    private char[] broadcastActionChars(int seed) {
        char[] chars = new char[52];
        // The int XOR is cast to char, which keeps only its low 16 bits.
        chars[23] = (char) (0xffffac5e ^ seed);
        chars[25] = (char) (chars[23] ^ 5);
        chars[43] = (char) (chars[25] ^ 0x20);
        chars[6] = (char) (chars[43] ^ 0x2f);
        chars[15] = (char) (chars[25] ^ 0x1e);
        chars[10] = (char) (chars[23] ^ 0x18);
        chars[12] = (char) (chars[43] ^ 0x2f);
        chars[28] = (char) (chars[43] ^ 0xf);
        chars[41] = (char) (chars[6] ^ 0x28);
        chars[29] = (char) (chars[41] ^ 0xa);
        chars[21] = (char) (chars[12] ^ 0);
        chars[36] = (char) (chars[21] ^ 0x31);
        chars[1] = (char) (chars[36] ^ 0x2a);
        chars[42] = (char) (chars[1] ^ 0x35);
        chars[3] = (char) (chars[25] ^ 0x1c);
        chars[9] = (char) (chars[36] ^ 0x7e);
        chars[38] = (char) (chars[9] ^ 0x7c);
        chars[17] = (char) (chars[41] ^ 0x26);
        chars[30] = (char) (chars[1] ^ 0x2e);
        chars[14] = (char) (chars[6] ^ 0x15);
        chars[4] = (char) (chars[17] ^ 0xd);
        chars[20] = (char) (chars[42] ^ 0x2d);
        chars[44] = (char) (chars[6] ^ 0x3e);
        chars[33] = (char) (chars[25] ^ 0x20);
        chars[32] = (char) (chars[23] ^ 0x24);
        chars[48] = (char) (chars[14] ^ 0x26);
        chars[5] = (char) (chars[6] ^ 0x4f);
        chars[2] = (char) (chars[20] ^ 0x4c);
        chars[50] = (char) (chars[4] ^ 0x31);
        chars[13] = (char) (chars[3] ^ 0);
        chars[51] = (char) (chars[44] ^ 0x17);
        chars[0] = (char) (chars[15] ^ 0x13);
        chars[7] = (char) (chars[15] ^ 0);
        chars[18] = (char) (chars[41] ^ 0x27);
        chars[16] = (char) (chars[12] ^ 9);
        chars[24] = (char) (chars[30] ^ 0x3d);
        chars[19] = (char) (chars[5] ^ 0x4b);
        chars[11] = (char) (chars[21] ^ 0xc);
        chars[22] = (char) (chars[9] ^ 0x40);
        chars[27] = (char) (chars[41] ^ 0x67);
        chars[8] = (char) (chars[23] ^ 0x1b);
        chars[40] = (char) (chars[12] ^ 0x35);
        chars[46] = (char) (chars[17] ^ 0x2a);
        chars[45] = (char) (chars[11] ^ 0x3f);
        chars[49] = (char) (chars[24] ^ 0x2c);
        chars[26] = (char) (chars[9] ^ 0x49);
        chars[34] = (char) (chars[14] ^ 0x2b);
        chars[37] = (char) (chars[45] ^ 0x17);
        chars[35] = (char) (chars[45] ^ 0x1d);
        chars[31] = (char) (chars[48] ^ 0x1b);
        chars[39] = (char) (chars[35] ^ 0xe);
        chars[47] = (char) (chars[32] ^ 9);
        return chars;
    }

}
