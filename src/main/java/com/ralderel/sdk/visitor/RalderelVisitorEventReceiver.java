/*
 * A broadcast receiver base class. For one action, whose name is built at run time, it reads a
 * boolean extra and passes it to handleFlagExtra before the core receiver handles the intent.
 * Intents without an action return early and skip the superclass entirely; every other intent
 * reaches super.onReceive.
 */
package com.ralderel.sdk.visitor;

import android.content.Context;
import android.content.Intent;

import com.ralderel.sdk.core.RalderelEventReceiver;

public abstract class RalderelVisitorEventReceiver extends RalderelEventReceiver {

    /**
     * Fills 30 chars from the key through XOR chains. Every entry depends on the key, so a
     * different key yields a different string.
     */
    private char[] buildKeyChars(int key) {
        char[] cArr = new char[30];
        cArr[25] = (char) (29798 ^ key);
        cArr[26] = (char) (cArr[25] ^ 13);
        cArr[3] = (char) (cArr[26] ^ 79);
        cArr[10] = (char) (cArr[25] ^ 9);
        cArr[23] = (char) (cArr[10] ^ 4);
        cArr[13] = (char) (cArr[25] ^ 2);
        cArr[20] = (char) (cArr[23] ^ 21);
        cArr[16] = (char) (cArr[3] ^ 111);
        cArr[18] = (char) (cArr[10] ^ 0);
        cArr[1] = (char) (cArr[26] ^ 14);
        cArr[22] = (char) (cArr[3] ^ 88);
        cArr[15] = (char) (cArr[3] ^ 0);
        cArr[7] = (char) (cArr[16] ^ 45);
        cArr[17] = (char) (cArr[25] ^ 11);
        cArr[29] = (char) (cArr[10] ^ 0);
        cArr[5] = (char) (cArr[3] ^ 64);
        cArr[9] = (char) (cArr[5] ^ 64);
        cArr[14] = (char) (cArr[26] ^ 21);
        cArr[6] = (char) (cArr[18] ^ 7);
        cArr[21] = (char) (cArr[25] ^ 45);
        cArr[12] = (char) (cArr[6] ^ 7);
        cArr[24] = (char) (cArr[6] ^ 11);
        cArr[27] = (char) (cArr[10] ^ 7);
        cArr[8] = (char) (cArr[13] ^ 27);
        cArr[28] = (char) (cArr[12] ^ 9);
        cArr[0] = (char) (cArr[13] ^ 13);
        cArr[2] = (char) (cArr[15] ^ 67);
        cArr[4] = (char) (cArr[26] ^ 20);
        cArr[19] = (char) (cArr[18] ^ 11);
        cArr[11] = (char) (cArr[25] ^ 26);
        return cArr;
    }

    /**
     * An empty hook for subclasses; it runs before super.onReceive, and only for the matching
     * action.
     */
    protected void handleFlagExtra(final boolean flag) {

    }

    protected RalderelVisitorEventReceiver() {
        // Passes null to the core receiver's constructor.
        super(null);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        // The action string is rebuilt from a fixed key on every broadcast and compared with
        // equals.
        char[] chars = buildKeyChars(1099151602 - 88228977 - 119);
        if (
            new String(chars).intern().equals(intent.getAction())) {
            char[] chars2 = new char[11];
            chars2[8] = (char) (12188 ^ 12286);
            chars2[2] = (char) (chars2[8] ^ 35);
            chars2[4] = (char) (chars2[8] ^ 3);
            chars2[6] = (char) (chars2[4] ^ 13);
            chars2[0] = (char) (chars2[6] ^ 5);
            chars2[3] = (char) (chars2[4] ^ 23);
            chars2[9] = (char) (chars2[0] ^ 5);
            chars2[1] = (char) (chars2[0] ^ 26);
            chars2[7] = (char) (chars2[8] ^ 3);
            chars2[5] = (char) (chars2[4] ^ 8);
            chars2[10] = (char) (chars2[0] ^ 12);
            // A missing extra reads as false.
            boolean hasExtra = intent.getBooleanExtra(
                new String(chars2).intern(), false);
            handleFlagExtra(hasExtra);
        }
        super.onReceive(context, intent);
    }
}
