/*
 * Turns message characters into small values (space, digits and capitals directly, other
 * characters as a set prefix plus an index) and packs every three values into two codewords
 * appended to the shared EncoderContext. encode drives the work: it advances context.pos, buffers
 * values through encodeChar and checks the symbol's data capacity with ensureSymbolInfo. At end of
 * input it backtracks characters so the buffered remainder suits the space left, and
 * handleEndOfData then flushes whole triplets and decides whether to add a 254 codeword. Context
 * position and symbol info are shared state, so each backtrack steps pos back and clears symbol
 * info together.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.scankit.util.ScanLogger;

class C40Encoder implements Encoder2 {
    /**
     * Needs at least three values in buffer; it writes the first three as two codewords and
     * removes them, so repeated calls drain the buffer front to back.
     */
    static void writeTriplet(EncoderContext context, StringBuilder buffer) {
        context.appendString(encodeTriplet(buffer, 0));
        buffer.delete(0, 3);
    }

    /**
     * Compared with EncoderUtil.nextEncodingMode to decide whether to stay in this encoder.
     */
    public int getEncodingMode() {
        return 1;
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char c = context.currentChar();
            // Advancing before encoding lets hasMore below report whether any input follows this
            // character.
            context.pos++;
            int lastCharSize = encodeChar(c, buffer);
            // Each complete triplet costs two codewords, and a partial triplet is not counted yet.
            // Example: 7 buffered values give 7/3 = 2 triplets, so 4 codewords.
            int unwrittenCount = (buffer.length() / 3) * 2;
            int curCodewordCount = context.getLength() + unwrittenCount;
            // Grows the chosen symbol if needed, so the capacity read on the next line covers the
            // codewords so far.
            context.ensureSymbolInfo(curCodewordCount);
            int remainingCapacity = context.getSymbolInfo().getDataCapacity() - curCodewordCount;
            if (!context.hasMore()) {
                StringBuilder removed = new StringBuilder();
                // A two-value remainder is kept only when exactly two codewords of room are left,
                // where handleEndOfData pads it to a triplet; otherwise the last character goes
                // back to the input.
                if (buffer.length() % 3 == 2 && (remainingCapacity < 2 || remainingCapacity > 2)) {
                    lastCharSize = backtrackCharacter(context, buffer, removed, lastCharSize);
                }
                // remainingCapacity is not recomputed here; stepping back goes on while one value
                // is left over, unless lastCharSize is at most 3 and exactly one codeword of room
                // remains.
                while (buffer.length() % 3 == 1 && ((lastCharSize <= 3 && remainingCapacity != 1) || lastCharSize > 3)) {
                    lastCharSize = backtrackCharacter(context, buffer, removed, lastCharSize);
                }
                break;
            } else if (buffer.length() % 3 == 0) {
                int k = EncoderUtil.nextEncodingMode(context.getMessage(), context.pos, getEncodingMode());
                if (k != getEncodingMode()) {
                    context.setLastIndex(0);
                    break;
                }
            }
        }
        // Runs whether the loop ended at end of input or on a mode change.
        handleEndOfData(context, buffer);
    }

    /**
     * Deletes the last lastCharSize values from buffer and moves pos back one so that character is
     * read again later. It encodes the character at the new position into removed only to count
     * its values and returns that count; clearing symbol info makes the next ensureSymbolInfo pick
     * a size afresh.
     */
    private int backtrackCharacter(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        context.pos--;
        char c = context.currentChar();
        int newLastCharSize = encodeChar(c, removed);
        context.clearSymbolInfo();
        return newLastCharSize;
    }

    void handleEndOfData(EncoderContext context, StringBuilder buffer) {
        // Same count as in encode; rest is the 0, 1 or 2 values left after the complete triplets.
        int unwrittenCount = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int curCodewordCount = context.getLength() + unwrittenCount;
        context.ensureSymbolInfo(curCodewordCount);
        int remainingCapacity = context.getSymbolInfo().getDataCapacity() - curCodewordCount;
        // Two leftover values get a zero value to form a triplet. Example: 14 and 15 become 14,
        // 15, 0, giving 14*1600 + 15*40 + 0 + 1 = 23001, written as codewords 89 and 217.
        if (rest == 2) {
            buffer.append((char) 0);
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMore()) {
                // 254 is added only while input remains for another encoder.
                context.appendChar((char) 254);
            }
        } else if (remainingCapacity == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMore()) {
                context.appendChar((char) 254);
            }
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            // With nothing left over, 254 is added if the symbol still has room or input remains.
            if (remainingCapacity > 0 || context.hasMore()) {
                context.appendChar((char) 254);
            }
        } else {
            char[] errorChars = new char[31];
            errorChars[6] = (char) (0x6fad ^ 0x6fce);
            errorChars[3] = (char) (errorChars[6] ^ 0x1b);
            errorChars[18] = (char) (errorChars[6] ^ 0xf);
            errorChars[11] = (char) (errorChars[3] ^ 0x1b);
            errorChars[25] = (char) (errorChars[18] ^ 9);
            errorChars[1] = (char) (errorChars[25] ^ 0xb);
            errorChars[20] = (char) (errorChars[11] ^ 2);
            errorChars[30] = (char) (errorChars[3] ^ 0x59);
            errorChars[10] = (char) (errorChars[1] ^ 0x4e);
            errorChars[13] = (char) (errorChars[18] ^ 0x1f);
            errorChars[5] = (char) (errorChars[3] ^ 0x1d);
            errorChars[16] = (char) (errorChars[18] ^ 0x4c);
            errorChars[28] = (char) (errorChars[20] ^ 0x13);
            errorChars[15] = (char) (errorChars[25] ^ 0x4b);
            errorChars[12] = (char) (errorChars[5] ^ 4);
            errorChars[29] = (char) (errorChars[20] ^ 0x15);
            errorChars[4] = (char) (errorChars[20] ^ 0x11);
            errorChars[14] = (char) (errorChars[28] ^ 0x17);
            errorChars[24] = (char) (errorChars[3] ^ 0xa);
            errorChars[21] = (char) (errorChars[1] ^ 0x1d);
            errorChars[23] = (char) (errorChars[21] ^ 0x53);
            errorChars[26] = (char) (errorChars[6] ^ 0x13);
            errorChars[22] = (char) (errorChars[29] ^ 0x11);
            errorChars[0] = (char) (errorChars[11] ^ 0x36);
            errorChars[17] = (char) (errorChars[25] ^ 0x35);
            errorChars[27] = (char) (errorChars[6] ^ 0xc);
            errorChars[19] = (char) (errorChars[13] ^ 0x16);
            errorChars[9] = (char) (errorChars[28] ^ 0x16);
            errorChars[8] = (char) (errorChars[0] ^ 0x30);
            errorChars[2] = (char) (errorChars[20] ^ 4);
            errorChars[7] = (char) (errorChars[28] ^ 6);
            String errorMessage = new String(errorChars).intern();
            try {
                throw new IllegalStateException(errorMessage);
            } catch (Exception e) {
                char[] tagChars = new char[9];
                tagChars[4] = (char) (0x105c ^ 0x102c);
                tagChars[7] = (char) (tagChars[4] ^ 0x1f);
                tagChars[6] = (char) (tagChars[4] ^ 0x19);
                tagChars[5] = (char) (tagChars[4] ^ 4);
                tagChars[2] = (char) (tagChars[5] ^ 0x17);
                tagChars[1] = (char) (tagChars[2] ^ 0x1b);
                tagChars[8] = (char) (tagChars[1] ^ 0x16);
                tagChars[3] = (char) (tagChars[5] ^ 0x11);
                tagChars[0] = (char) (tagChars[8] ^ 0xb);
                String tag = new String(tagChars).intern();
                char[] messageChars = new char[9];
                messageChars[2] = (char) (0x5f4f ^ 0x5f2c);
                messageChars[4] = (char) (messageChars[2] ^ 0x13);
                messageChars[1] = (char) (messageChars[4] ^ 8);
                messageChars[7] = (char) (messageChars[2] ^ 0xc);
                messageChars[5] = (char) (messageChars[2] ^ 0x17);
                messageChars[0] = (char) (messageChars[5] ^ 0x31);
                messageChars[8] = (char) (messageChars[2] ^ 0xd);
                messageChars[3] = (char) (messageChars[1] ^ 0x1d);
                messageChars[6] = (char) (messageChars[0] ^ 0x2c);
                ScanLogger.e(tag, new String(messageChars).intern());
            }
        }
        // Reached on every branch above.
        context.setLastIndex(0);
    }

    /**
     * Returns how many values were appended: one for space (3), '0'–'9' (4–13) and 'A'–'Z'
     * (14–39), two for other characters up to 127. Example: 'C' gives 'C' - 'A' + 14 = 16.
     */
    int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
            return 1;
        } else if (c < ' ') {
            sb.append((char) 0);
            sb.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            sb.append((char) (c - '!'));
            return 2;
        } else if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            sb.append((char) ((c - ':') + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            sb.append((char) ((c - '[') + 22));
            return 2;
        } else if (c >= '`' && c <= 127) {
            sb.append((char) 2);
            sb.append((char) (c - '`'));
            return 2;
        } else {
            // Upper shift prefix, then the character encoded without its high bit
            char[] shiftChars = new char[2];
            shiftChars[0] = (char) (0x16a8 ^ 0x16a9);
            shiftChars[1] = (char) (shiftChars[0] ^ 0x1f);
            // Characters above 127 get a two-value prefix, then the character minus 128 is encoded
            // recursively, so the count is that result plus 2.
            sb.append(new String(shiftChars).intern());
            return encodeChar((char) (c - 128), sb) + 2;
        }
    }

    /**
     * Packs v1, v2, v3 as v1*1600 + v2*40 + v3 + 1 and splits it into high and low byte; values up
     * to 39 give at most 64000, so the high byte stays at most 250. Example: 14, 15, 16 gives
     * 23017, codewords 89 and 233.
     */
    private static String encodeTriplet(CharSequence buffer, int startPos) {
        int c1 = buffer.charAt(startPos) * 1600;
        int c2 = buffer.charAt(startPos + 1) * 40;
        int c3 = buffer.charAt(startPos + 2);
        int encoded = c1 + c2 + c3 + 1;
        char[] data = new char[2];
        data[0] = (char) (encoded / 256);
        data[1] = (char) (encoded % 256);
        return new String(data);
    }
}
