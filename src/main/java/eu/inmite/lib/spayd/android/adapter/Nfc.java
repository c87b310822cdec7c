/*
 * Extracts text from an NFC discovery intent. readNdefText checks the intent's action against a
 * constant rebuilt at run time from a char table, then takes the parcelable array extra stored
 * under a second rebuilt name. It joins the record payloads of the first message in that array.
 * The two private builders are pure functions of an int seed and share no state, so they can be
 * called in any order. A null result covers a wrong action, a missing extra and an empty payload
 * alike.
 */
package eu.inmite.lib.spayd.android.adapter;

import android.annotation.TargetApi;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Parcelable;

/**
 * NFC (Android specific) message reading used by NfcIntentAdapter.
 */
@TargetApi(10)
public class Nfc {

    /**
     * Returns null rather than throwing for a null intent, a different action, an absent or empty
     * extra, or records that carry no payload bytes.
     */
    public static String readNdefText(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Java binds subtraction tighter than ^, so the seed is the difference XORed with the
        // mask. Changing either operand changes every character of the action.
        char[] intentActionChars = buildIntentActionChars(20 - 812601710 ^ 0xe49b5656);
        String action = (new String(intentActionChars)).intern();

        // Calling equals on the built constant means a null getAction() simply fails the match
        // instead of throwing.
        if (action.equals(intent.getAction())) {
            char[] extraNameChars = buildExtraNameChars(1551851930 - 552906506 - 11);
            String extraName = (new String(extraNameChars)).intern();
            //noinspection deprecation
            Parcelable[] parcelables = intent.getParcelableArrayExtra(extraName);
            if (parcelables == null || parcelables.length <= 0) {
                return null;
            }
            // Only the first message in the array is read; any further messages are ignored.
            NdefMessage msg = (NdefMessage) parcelables[0];
            NdefRecord[] records = msg.getRecords();
            StringBuilder sb = new StringBuilder();
            if (records != null && records.length > 0) {
		for (NdefRecord record : records) {
                    if (record != null && record.getPayload() != null) {
                        // Payloads are decoded with the platform default charset and appended with
                        // no separator, so records carrying "ab" and "cd" yield "abcd".
                        sb.append(new String(record.getPayload()));
                    }
                }
            }

            // An empty builder, from no records or only empty payloads, maps to null, so callers
            // see a single "nothing read" value.
            return sb.length() > 0 ? sb.toString() : null;
        } else {
            return null;
        }
    }

    /**
     * Fills all 34 slots. Slot 9 comes from the seed, and each later line XORs a slot already set
     * above it with a small mask, so moving a line above its source would read a zero char. XOR
     * with 0 copies a slot, so slot 13 equals slot 10.
     */
    private static char[] buildIntentActionChars(int seed) {
        char[] chars = new char[34];
        chars[9] = (char) (seed ^ 0xfffff896);
        chars[30] = (char) (chars[9] ^ 35);
        chars[27] = (char) (chars[9] ^ 37);
        chars[5] = (char) (chars[27] ^ 42);
        chars[28] = (char) (chars[30] ^ 10);
        chars[23] = (char) (chars[5] ^ 54);
        chars[21] = (char) (chars[9] ^ 35);
        chars[29] = (char) (chars[30] ^ 19);
        chars[31] = (char) (chars[30] ^ 23);
        chars[3] = (char) (chars[31] ^ 32);
        chars[24] = (char) (chars[31] ^ 22);
        chars[11] = (char) (chars[9] ^ 72);
        chars[22] = (char) (chars[24] ^ 2);
        chars[17] = (char) (chars[9] ^ 8);
        chars[26] = (char) (chars[28] ^ 28);
        chars[20] = (char) (chars[5] ^ 45);
        chars[10] = (char) (chars[21] ^ 38);
        chars[33] = (char) (chars[17] ^ 42);
        chars[16] = (char) (chars[3] ^ 29);
        chars[12] = (char) (chars[31] ^ 51);
        chars[19] = (char) (chars[27] ^ 13);
        chars[13] = (char) (chars[10] ^ 0);
        chars[2] = (char) (chars[16] ^ 11);
        chars[18] = (char) (chars[33] ^ 106);
        chars[1] = (char) (chars[23] ^ 49);
        chars[0] = (char) (chars[23] ^ 62);
        chars[32] = (char) (chars[9] ^ 35);
        chars[4] = (char) (chars[32] ^ 42);
        chars[8] = (char) (chars[11] ^ 64);
        chars[25] = (char) (chars[29] ^ 31);
        chars[15] = (char) (chars[0] ^ 8);
        chars[7] = (char) (chars[26] ^ 125);
        chars[6] = (char) (chars[12] ^ 5);
        chars[14] = (char) (chars[9] ^ 18);
        return chars;
    }

    /**
     * Uses the same scheme over 31 slots, rooted at slot 28. The (char) cast keeps only the low 16
     * bits of each int result.
     */
    private static char[] buildExtraNameChars(int seed) {
        char[] chars = new char[31];
        chars[28] = (char) (seed ^ 0xffffb2c2);
        chars[0] = (char) (chars[28] ^ 38);
        chars[17] = (char) (chars[28] ^ 105);
        chars[23] = (char) (chars[17] ^ 99);
        chars[22] = (char) (chars[0] ^ 62);
        chars[14] = (char) (chars[28] ^ 51);
        chars[18] = (char) (chars[23] ^ 3);
        chars[3] = (char) (chars[0] ^ 19);
        chars[13] = (char) (chars[14] ^ 12);
        chars[15] = (char) (chars[14] ^ 6);
        chars[4] = (char) (chars[0] ^ 14);
        chars[6] = (char) (chars[4] ^ 11);
        chars[2] = (char) (chars[17] ^ 74);
        chars[16] = (char) (chars[23] ^ 44);
        chars[12] = (char) (chars[3] ^ 23);
        chars[29] = (char) (chars[0] ^ 36);
        chars[5] = (char) (chars[18] ^ 39);
        chars[7] = (char) (chars[12] ^ 75);
        chars[25] = (char) (chars[4] ^ 60);
        chars[24] = (char) (chars[15] ^ 55);
        chars[27] = (char) (chars[4] ^ 46);
        chars[19] = (char) (chars[24] ^ 1);
        chars[21] = (char) (chars[14] ^ 50);
        chars[26] = (char) (chars[13] ^ 43);
        chars[30] = (char) (chars[23] ^ 30);
        chars[8] = (char) (chars[12] ^ 11);
        chars[10] = (char) (chars[0] ^ 2);
        chars[1] = (char) (chars[18] ^ 32);
        chars[9] = (char) (chars[21] ^ 32);
        chars[20] = (char) (chars[17] ^ 107);
        chars[11] = (char) (chars[24] ^ 107);
        return chars;
    }

}
