/*
 * Builds the exception raised for an event name the web view API does not recognise, with a
 * message that embeds the event name and its data. The constructor places the two arguments
 * between three fixed text pieces returned by static helpers. Each helper fills a char array by
 * chained XOR steps from one seed constant and interns the result.
 */
package com.ralderel.sdk.core.internal.webview.exception;

public class WebViewApiUnknownEventException extends WebViewApiException {
    public WebViewApiUnknownEventException(String nameP, String dataP) {
        // Plain string concatenation, so a null nameP or dataP appears as "null" instead of
        // causing an exception.
        super(prefixPart() + nameP + infixPart() + dataP + suffixPart());
    }

    /**
     * Produces the 27-character leading piece. Each entry after the seed at index 4 is derived
     * from an entry set on an earlier line, so the order of these assignments matters.
     */
    private static String prefixPart() {
        char[] charArray = new char[27];
        charArray[4] = (char)(20546 ^ 20525);
        charArray[24] = (char)(charArray[4] ^ 11);
        charArray[13] = (char)(charArray[4] ^ 79);
        charArray[19] = (char)(charArray[4] ^ 79);
        charArray[17] = (char)(charArray[13] ^ 78);
        charArray[1] = (char)(charArray[13] ^ 78);
        charArray[0] = (char)(charArray[1] ^ 59);
        charArray[3] = (char)(charArray[1] ^ 0);
        charArray[25] = (char)(charArray[4] ^ 65);
        charArray[9] = (char)(charArray[3] ^ 0);
        charArray[5] = (char)(charArray[19] ^ 87);
        charArray[23] = (char)(charArray[13] ^ 69);
        charArray[26] = (char)(charArray[24] ^ 68);
        charArray[8] = (char)(charArray[13] ^ 117);
        charArray[21] = (char)(charArray[0] ^ 60);
        charArray[22] = (char)(charArray[21] ^ 27);
        charArray[15] = (char)(charArray[4] ^ 25);
        charArray[6] = (char)(charArray[21] ^ 7);
        charArray[2] = (char)(charArray[1] ^ 5);
        charArray[16] = (char)(charArray[2] ^ 14);
        charArray[7] = (char)(charArray[26] ^ 0);
        charArray[14] = (char)(charArray[9] ^ 11);
        charArray[11] = (char)(charArray[1] ^ 2);
        charArray[10] = (char)(charArray[2] ^ 9);
        charArray[18] = (char)(charArray[25] ^ 90);
        charArray[12] = (char)(charArray[24] ^ 17);
        charArray[20] = (char)(charArray[13] ^ 70);
        return new String(charArray).intern();
    }

    /**
     * Produces the 13-character piece between the event name and the data, seeded at index 6.
     */
    private static String infixPart() {
        char[] charArray = new char[13];
        charArray[6] = (char)(17041 ^ 17125);
        charArray[10] = (char)(charArray[6] ^ 17);
        charArray[2] = (char)(charArray[6] ^ 49);
        charArray[8] = (char)(charArray[2] ^ 36);
        charArray[0] = (char)(charArray[2] ^ 126);
        charArray[9] = (char)(charArray[10] ^ 8);
        charArray[12] = (char)(charArray[8] ^ 65);
        charArray[4] = (char)(charArray[10] ^ 0);
        charArray[11] = (char)(charArray[12] ^ 26);
        charArray[1] = (char)(charArray[0] ^ 27);
        charArray[5] = (char)(charArray[10] ^ 11);
        charArray[3] = (char)(charArray[4] ^ 19);
        charArray[7] = (char)(charArray[5] ^ 32);
        return new String(charArray).intern();
    }

    /**
     * Produces the single closing character of the message.
     */
    private static String suffixPart() {
        char[] charArray = new char[1];
        charArray[0] = (char)(25886 ^ 25893);
        return new String(charArray).intern();
    }
}
