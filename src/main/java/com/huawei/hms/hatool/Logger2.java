/*
 * Gates and formats log output. init records a minimum level and switches logging on. After that,
 * isLoggable accepts priorities at or above the level; before init it is false for every priority.
 * log joins a prefix and a message with a separator, attaches a fixed tag and hands both to print.
 * The strings used for the separator, the tag and the init banner are rebuilt by XOR chains each
 * time they are needed, not stored as constants.
 */
package com.huawei.hms.hatool;

public class Logger2 {
    /**
     * False until init runs; while false, isLoggable rejects every priority.
     */
    private boolean enabled = false;
    /**
     * Minimum priority that passes isLoggable. It is 4 until init replaces it, so with the
     * default, priority 3 fails and 4 or higher passes.
     */
    private int level = 4;

    /**
     * Joins a prefix built by decodeChars with the current debug tag from DebugConfig. The tag is
     * read on each call, so a changed tag appears the next time the header is built.
     */
    private static String buildHeader() {
        return new String(decodeChars(1786226027 - 1255885787 - 61)).intern() + DebugConfig.getTag();
    }

    /**
     * Formats one line as the prefix, a three-character separator and the message, then passes it
     * to print with a fixed eleven-character tag. This method does not check isLoggable itself.
     */
    public void log(int priority, String prefix, String message) {
        // Each slot of the separator and tag arrays is derived from one filled earlier, so
        // reordering these statements would change the text.
        char[] separatorChars = new char[3];
        separatorChars[1] = (char) (9340 ^ 9282);
        separatorChars[0] = (char) (separatorChars[1] ^ 3);
        separatorChars[2] = (char) (separatorChars[0] ^ 29);
        String line = prefix + new String(separatorChars).intern() + message;
        char[] tagChars = new char[11];
        tagChars[10] = (char) (9607 ^ 9676);
        tagChars[2] = (char) (tagChars[10] ^ 57);
        tagChars[7] = (char) (tagChars[2] ^ 51);
        tagChars[4] = (char) (tagChars[2] ^ 19);
        tagChars[3] = (char) (tagChars[2] ^ 31);
        tagChars[1] = (char) (tagChars[7] ^ 46);
        tagChars[5] = (char) (tagChars[4] ^ 13);
        tagChars[6] = (char) (tagChars[1] ^ 39);
        tagChars[8] = (char) (tagChars[10] ^ 24);
        tagChars[0] = (char) (tagChars[2] ^ 52);
        tagChars[9] = (char) (tagChars[8] ^ 23);
        print(priority, new String(tagChars).intern(), line);
    }

    /**
     * Stores the level and enables logging. Calling it again simply replaces the level, and there
     * is no check on the range of the value.
     */
    public void init(int level) {
        StringBuilder builder = new StringBuilder().append(System.lineSeparator());
        char[] headerChars = new char[40];
        // Every slot except the last is an XOR-with-zero copy of slot 12, so the forty-character
        // row repeats one character and ends with a different one.
        headerChars[12] = (char) (15703 ^ 15722);
        headerChars[2] = (char) (headerChars[12] ^ 0);
        headerChars[10] = (char) (headerChars[2] ^ 0);
        headerChars[21] = (char) (headerChars[10] ^ 0);
        headerChars[31] = (char) (headerChars[12] ^ 0);
        headerChars[9] = (char) (headerChars[2] ^ 0);
        headerChars[27] = (char) (headerChars[21] ^ 0);
        headerChars[39] = (char) (headerChars[12] ^ 29);
        headerChars[24] = (char) (headerChars[21] ^ 0);
        headerChars[15] = (char) (headerChars[9] ^ 0);
        headerChars[6] = (char) (headerChars[10] ^ 0);
        headerChars[1] = (char) (headerChars[31] ^ 0);
        headerChars[11] = (char) (headerChars[6] ^ 0);
        headerChars[18] = (char) (headerChars[24] ^ 0);
        headerChars[19] = (char) (headerChars[2] ^ 0);
        headerChars[4] = (char) (headerChars[15] ^ 0);
        headerChars[13] = (char) (headerChars[24] ^ 0);
        headerChars[3] = (char) (headerChars[2] ^ 0);
        headerChars[16] = (char) (headerChars[3] ^ 0);
        headerChars[20] = (char) (headerChars[16] ^ 0);
        headerChars[23] = (char) (headerChars[11] ^ 0);
        headerChars[30] = (char) (headerChars[15] ^ 0);
        headerChars[14] = (char) (headerChars[11] ^ 0);
        headerChars[26] = (char) (headerChars[21] ^ 0);
        headerChars[5] = (char) (headerChars[10] ^ 0);
        headerChars[28] = (char) (headerChars[24] ^ 0);
        headerChars[36] = (char) (headerChars[14] ^ 0);
        headerChars[0] = (char) (headerChars[6] ^ 0);
        headerChars[17] = (char) (headerChars[9] ^ 0);
        headerChars[22] = (char) (headerChars[17] ^ 0);
        headerChars[37] = (char) (headerChars[28] ^ 0);
        headerChars[29] = (char) (headerChars[22] ^ 0);
        headerChars[35] = (char) (headerChars[1] ^ 0);
        headerChars[32] = (char) (headerChars[14] ^ 0);
        headerChars[34] = (char) (headerChars[20] ^ 0);
        headerChars[25] = (char) (headerChars[9] ^ 0);
        headerChars[33] = (char) (headerChars[24] ^ 0);
        headerChars[7] = (char) (headerChars[31] ^ 0);
        headerChars[8] = (char) (headerChars[9] ^ 0);
        headerChars[38] = (char) (headerChars[5] ^ 0);
        StringBuilder headedBuilder = builder.append(new String(headerChars).intern()).append(System.lineSeparator()).append(buildHeader());
        // Appending the interned empty string adds nothing; the next line separator ends the
        // header line.
        String empty = new String(new char[0]).intern();
        StringBuilder bodyBuilder = headedBuilder.append(empty).append(System.lineSeparator());
        char[] footerChars = new char[39];
        // Every one of the thirty-nine footer slots is an XOR-with-zero copy of slot 22, so the
        // footer repeats a single character throughout.
        footerChars[22] = (char) (23407 ^ 23378);
        footerChars[10] = (char) (footerChars[22] ^ 0);
        footerChars[15] = (char) (footerChars[10] ^ 0);
        footerChars[25] = (char) (footerChars[10] ^ 0);
        footerChars[16] = (char) (footerChars[10] ^ 0);
        footerChars[8] = (char) (footerChars[15] ^ 0);
        footerChars[18] = (char) (footerChars[16] ^ 0);
        footerChars[24] = (char) (footerChars[22] ^ 0);
        footerChars[33] = (char) (footerChars[22] ^ 0);
        footerChars[29] = (char) (footerChars[10] ^ 0);
        footerChars[30] = (char) (footerChars[29] ^ 0);
        footerChars[28] = (char) (footerChars[18] ^ 0);
        footerChars[6] = (char) (footerChars[29] ^ 0);
        footerChars[0] = (char) (footerChars[24] ^ 0);
        footerChars[17] = (char) (footerChars[15] ^ 0);
        footerChars[3] = (char) (footerChars[6] ^ 0);
        footerChars[9] = (char) (footerChars[33] ^ 0);
        footerChars[27] = (char) (footerChars[15] ^ 0);
        footerChars[36] = (char) (footerChars[9] ^ 0);
        footerChars[34] = (char) (footerChars[25] ^ 0);
        footerChars[32] = (char) (footerChars[29] ^ 0);
        footerChars[5] = (char) (footerChars[29] ^ 0);
        footerChars[14] = (char) (footerChars[16] ^ 0);
        footerChars[37] = (char) (footerChars[33] ^ 0);
        footerChars[38] = (char) (footerChars[34] ^ 0);
        footerChars[23] = (char) (footerChars[32] ^ 0);
        footerChars[20] = (char) (footerChars[0] ^ 0);
        footerChars[1] = (char) (footerChars[23] ^ 0);
        footerChars[13] = (char) (footerChars[1] ^ 0);
        footerChars[35] = (char) (footerChars[22] ^ 0);
        footerChars[21] = (char) (footerChars[10] ^ 0);
        footerChars[26] = (char) (footerChars[33] ^ 0);
        footerChars[19] = (char) (footerChars[25] ^ 0);
        footerChars[11] = (char) (footerChars[27] ^ 0);
        footerChars[4] = (char) (footerChars[24] ^ 0);
        footerChars[2] = (char) (footerChars[33] ^ 0);
        footerChars[31] = (char) (footerChars[1] ^ 0);
        footerChars[7] = (char) (footerChars[34] ^ 0);
        footerChars[12] = (char) (footerChars[35] ^ 0);
        bodyBuilder.append(new String(footerChars).intern());
        // The fields are set last, after the banner has been assembled.
        this.level = level;
        this.enabled = true;
    }

    /**
     * True only after init and only for priorities at or above the stored level. For example,
     * after init(3), priority 2 is rejected and 5 is accepted.
     */
    public boolean isLoggable(int priority) {
        return this.enabled && priority >= this.level;
    }

    public void print(int priority, String tag, String message) {
    }

    /**
     * Builds the 21-character header prefix from one seed through chained XORs. buildHeader passes
     * a seed computed from constant arithmetic, so the result is the same on every call.
     */
    private static char[] decodeChars(int seed) {
        char[] chars = new char[21];
        chars[5] = (char) (22847 ^ seed);
        chars[18] = (char) (chars[5] ^ 95);
        chars[10] = (char) (chars[18] ^ 120);
        chars[8] = (char) (chars[5] ^ 63);
        chars[3] = (char) (chars[5] ^ 1);
        chars[0] = (char) (chars[10] ^ 13);
        chars[11] = (char) (chars[3] ^ 50);
        chars[6] = (char) (chars[18] ^ 123);
        chars[13] = (char) (chars[11] ^ 113);
        chars[14] = (char) (chars[3] ^ 95);
        chars[4] = (char) (chars[14] ^ 83);
        chars[16] = (char) (chars[5] ^ 92);
        chars[15] = (char) (chars[4] ^ 79);
        chars[12] = (char) (chars[16] ^ 2);
        chars[2] = (char) (chars[11] ^ 45);
        chars[20] = (char) (chars[15] ^ 29);
        chars[9] = (char) (chars[11] ^ 27);
        chars[19] = (char) (chars[18] ^ 2);
        chars[1] = (char) (chars[16] ^ 95);
        chars[17] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[16] ^ 113);
        return chars;
    }
}
