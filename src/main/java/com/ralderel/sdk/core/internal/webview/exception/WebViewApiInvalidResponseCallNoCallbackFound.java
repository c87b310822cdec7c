/*
 * Builds the exception raised when a response call names a callback that cannot be found, with a
 * message that embeds the callback name and its parameters. The constructor concatenates three
 * fixed text pieces around those two values, and each piece comes from its own static helper that
 * fills a char array by chained XOR steps. The helpers share no state and take no input, so each
 * call returns equal content.
 */
package com.ralderel.sdk.core.internal.webview.exception;

import org.json.JSONArray;

public class WebViewApiInvalidResponseCallNoCallbackFound extends WebViewApiException {
    public WebViewApiInvalidResponseCallNoCallbackFound(String nameP, JSONArray paramsP) {
        // A null nameP is concatenated as "null", and String.valueOf turns a null paramsP into
        // "null", so building the message does not throw on either null argument.
        super(firstPart() + nameP + secondPart() + String.valueOf(paramsP) + thirdPart());
    }

    /**
     * Produces the 77-character leading piece. Only the first assignment uses literal constants;
     * every later entry is its XOR with an earlier-assigned entry, so moving a line above the one
     * that sets its source entry would make it read an unset zero char and change the text.
     */
    private static String firstPart() {
        char[] charArray = new char[77];
        // Seed step: every other entry in this method traces back to this value through the XOR
        // chain.
        charArray[0] = (char)(55815 ^ 55886);
        charArray[11] = (char)(charArray[0] ^ 57);
        charArray[62] = (char)(charArray[11] ^ 21);
        charArray[8] = (char)(charArray[11] ^ 2);
        charArray[10] = (char)(charArray[62] ^ 22);
        charArray[52] = (char)(charArray[8] ^ 23);
        charArray[24] = (char)(charArray[8] ^ 29);
        charArray[74] = (char)(charArray[0] ^ 45);
        charArray[36] = (char)(charArray[0] ^ 38);
        charArray[6] = (char)(charArray[0] ^ 45);
        charArray[19] = (char)(charArray[0] ^ 37);
        charArray[59] = (char)(charArray[8] ^ 92);
        charArray[42] = (char)(charArray[8] ^ 29);
        charArray[22] = (char)(charArray[42] ^ 79);
        charArray[67] = (char)(charArray[62] ^ 22);
        charArray[53] = (char)(charArray[74] ^ 39);
        charArray[25] = (char)(charArray[36] ^ 79);
        charArray[46] = (char)(charArray[67] ^ 22);
        charArray[56] = (char)(charArray[25] ^ 76);
        charArray[39] = (char)(charArray[46] ^ 1);
        charArray[76] = (char)(charArray[22] ^ 0);
        charArray[17] = (char)(charArray[52] ^ 6);
        charArray[16] = (char)(charArray[24] ^ 79);
        charArray[29] = (char)(charArray[62] ^ 9);
        charArray[2] = (char)(charArray[8] ^ 4);
        charArray[69] = (char)(charArray[53] ^ 0);
        charArray[60] = (char)(charArray[36] ^ 79);
        charArray[38] = (char)(charArray[17] ^ 13);
        charArray[1] = (char)(charArray[19] ^ 2);
        charArray[44] = (char)(charArray[16] ^ 0);
        charArray[65] = (char)(charArray[74] ^ 11);
        charArray[72] = (char)(charArray[17] ^ 15);
        charArray[37] = (char)(charArray[2] ^ 3);
        charArray[28] = (char)(charArray[24] ^ 3);
        charArray[7] = (char)(charArray[52] ^ 69);
        charArray[3] = (char)(charArray[29] ^ 13);
        charArray[14] = (char)(charArray[65] ^ 28);
        charArray[47] = (char)(charArray[7] ^ 83);
        charArray[43] = (char)(charArray[7] ^ 82);
        charArray[21] = (char)(charArray[43] ^ 92);
        charArray[34] = (char)(charArray[43] ^ 82);
        charArray[73] = (char)(charArray[7] ^ 105);
        charArray[64] = (char)(charArray[38] ^ 30);
        charArray[30] = (char)(charArray[69] ^ 33);
        charArray[40] = (char)(charArray[60] ^ 0);
        charArray[20] = (char)(charArray[1] ^ 2);
        charArray[70] = (char)(charArray[44] ^ 65);
        charArray[18] = (char)(charArray[2] ^ 23);
        charArray[48] = (char)(charArray[39] ^ 20);
        charArray[41] = (char)(charArray[69] ^ 37);
        charArray[54] = (char)(charArray[38] ^ 15);
        charArray[32] = (char)(charArray[41] ^ 5);
        charArray[5] = (char)(charArray[44] ^ 73);
        charArray[35] = (char)(charArray[41] ^ 0);
        charArray[9] = (char)(charArray[35] ^ 3);
        charArray[15] = (char)(charArray[42] ^ 10);
        charArray[66] = (char)(charArray[54] ^ 15);
        charArray[55] = (char)(charArray[24] ^ 3);
        charArray[45] = (char)(charArray[55] ^ 30);
        charArray[51] = (char)(charArray[39] ^ 23);
        charArray[13] = (char)(charArray[47] ^ 29);
        charArray[75] = (char)(charArray[41] ^ 92);
        charArray[58] = (char)(charArray[44] ^ 68);
        charArray[4] = (char)(charArray[55] ^ 0);
        charArray[50] = (char)(charArray[41] ^ 8);
        charArray[49] = (char)(charArray[22] ^ 79);
        charArray[61] = (char)(charArray[37] ^ 39);
        charArray[26] = (char)(charArray[2] ^ 21);
        charArray[63] = (char)(charArray[60] ^ 83);
        charArray[23] = (char)(charArray[11] ^ 62);
        charArray[31] = (char)(charArray[59] ^ 79);
        charArray[33] = (char)(charArray[62] ^ 14);
        charArray[27] = (char)(charArray[39] ^ 5);
        charArray[68] = (char)(charArray[5] ^ 12);
        charArray[57] = (char)(charArray[36] ^ 38);
        charArray[71] = (char)(charArray[75] ^ 86);
        charArray[12] = (char)(charArray[26] ^ 12);
        // intern() returns the canonical pooled instance, so repeated calls hand back the same
        // String object rather than a fresh copy each time.
        return new String(charArray).intern();
    }

    /**
     * Produces the 8-character middle piece placed between the name and the parameters, using the
     * same chained XOR scheme seeded from index 3.
     */
    private static String secondPart() {
        char[] charArray = new char[8];
        charArray[3] = (char)(63153 ^ 63171);
        charArray[1] = (char)(charArray[3] ^ 82);
        charArray[7] = (char)(charArray[3] ^ 82);
        charArray[2] = (char)(charArray[3] ^ 51);
        charArray[6] = (char)(charArray[7] ^ 26);
        charArray[5] = (char)(charArray[7] ^ 83);
        charArray[0] = (char)(charArray[2] ^ 122);
        charArray[4] = (char)(charArray[1] ^ 71);
        return new String(charArray).intern();
    }

    /**
     * Produces the single closing character appended after the parameters.
     */
    private static String thirdPart() {
        char[] charArray = new char[1];
        charArray[0] = (char)(20811 ^ 20848);
        return new String(charArray).intern();
    }
}
