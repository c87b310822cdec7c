/*
 * Logs failures to open the conversation overview through Logger.logErrorMessage under the
 * RalderelCore tag. The error path builds two label strings and a 37-character message at run
 * time. It then passes an argument array that pairs the first label with the error type and the
 * second label with the details. The not-initialized path logs a fixed text with no arguments.
 */
package com.ralderel.sdk.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.internal.utils.Logger;

class RalderelCoreOverviewErrorCallback implements OpenConversationOverviewExceptionCallback {

    final RalderelCore core;

    RalderelCoreOverviewErrorCallback(RalderelCore core) {
        this.core = core;
    }

    @Override
    public void onOpenConversationOverviewError(@NonNull OpenConversationOverviewErrorType type, @Nullable @org.jetbrains.annotations.Nullable String errorDetails) {
        String tag = RalderelCore.getTag();
        // Four slots, in the order label, type, label, details.
        Object[] args = new Object[4];
        // Each slot comes from an XOR of a constant or of a slot filled on an earlier line. The
        // assignment order therefore matters: moving a line above the line that fills its source
        // would read the default zero char.
        char[] typeLabel = new char[6];
        typeLabel[5] = (char) (0xffffa78c ^ 0xffffa7ac);
        typeLabel[0] = (char) (typeLabel[5] ^ 0x74);
        typeLabel[4] = (char) (typeLabel[5] ^ 0x1a);
        typeLabel[2] = (char) (typeLabel[0] ^ 0x24);
        typeLabel[1] = (char) (typeLabel[5] ^ 0x59);
        typeLabel[3] = (char) (typeLabel[0] ^ 0x31);
        // intern returns the pooled instance for equal contents.
        args[0] = new String(typeLabel).intern();
        args[1] = type;
        // Nine slots, and every slot is set exactly once.
        char[] detailsLabel = new char[9];
        detailsLabel[7] = (char) (0x6af4 ^ 0x6ace);
        detailsLabel[1] = (char) (detailsLabel[7] ^ 0x5f);
        detailsLabel[5] = (char) (detailsLabel[1] ^ 9);
        detailsLabel[0] = (char) (detailsLabel[1] ^ 0x21);
        detailsLabel[8] = (char) (detailsLabel[0] ^ 0x64);
        detailsLabel[3] = (char) (detailsLabel[5] ^ 0xd);
        detailsLabel[4] = (char) (detailsLabel[5] ^ 5);
        detailsLabel[6] = (char) (detailsLabel[1] ^ 0x16);
        detailsLabel[2] = (char) (detailsLabel[8] ^ 0x54);
        args[2] = new String(detailsLabel).intern();
        // The details parameter is nullable and is stored unchanged, so a null detail reaches the
        // logger as a null argument.
        args[3] = errorDetails;
        // All 37 slots, 0 through 36, are set exactly once. Some slots are plain copies, for
        // example message[12] takes message[30] XOR 0.
        char[] message = new char[37];
        message[9] = (char) (0x548d ^ 0x54ad);
        message[34] = (char) (message[9] ^ 0x45);
        message[1] = (char) (message[34] ^ 4);
        message[30] = (char) (message[1] ^ 4);
        message[4] = (char) (message[9] ^ 0x45);
        message[28] = (char) (message[4] ^ 0xa);
        message[36] = (char) (message[9] ^ 0xe);
        message[26] = (char) (message[9] ^ 0x4e);
        message[15] = (char) (message[4] ^ 6);
        message[31] = (char) (message[34] ^ 0x17);
        message[33] = (char) (message[26] ^ 7);
        message[32] = (char) (message[34] ^ 0x13);
        message[11] = (char) (message[30] ^ 0x15);
        message[35] = (char) (message[31] ^ 5);
        message[25] = (char) (message[26] ^ 1);
        message[12] = (char) (message[30] ^ 0);
        message[20] = (char) (message[32] ^ 4);
        message[5] = (char) (message[33] ^ 0xd);
        message[0] = (char) (message[36] ^ 0x68);
        message[2] = (char) (message[5] ^ 0xd);
        message[3] = (char) (message[2] ^ 5);
        message[6] = (char) (message[30] ^ 0x45);
        message[18] = (char) (message[12] ^ 0x13);
        message[27] = (char) (message[35] ^ 0x57);
        message[23] = (char) (message[3] ^ 0x18);
        message[10] = (char) (message[20] ^ 0x1d);
        message[19] = (char) (message[20] ^ 0x17);
        message[7] = (char) (message[27] ^ 0x54);
        message[29] = (char) (message[19] ^ 0x13);
        message[16] = (char) (message[23] ^ 0x1b);
        message[17] = (char) (message[6] ^ 0x4e);
        message[24] = (char) (message[23] ^ 0x1d);
        message[14] = (char) (message[12] ^ 0x45);
        message[21] = (char) (message[1] ^ 0x12);
        message[22] = (char) (message[9] ^ 0x41);
        message[8] = (char) (message[32] ^ 0x19);
        message[13] = (char) (message[11] ^ 0x1e);
        // Receives the tag, the built message and the four-element array in that order.
        Logger.logErrorMessage(tag, new String(message).intern(), args);
    }

    /**
     * The overview was asked for before the client was ready; logged like the other failures.
     */
    @Override
    public void onNotInitialized() {
        // Unlike the error path, this passes no argument array.
        Logger.logErrorMessage(RalderelCore.getTag(), "openConversationOverview before initialization");
    }
}
