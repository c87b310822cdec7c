/*
 * Encodes a run of input characters in base-256 mode for a shared EncoderContext. encode copies
 * characters until the mode chooser picks another mode, prefixes a length field sized to the run,
 * then appends every collected character through randomize. The context supplies the message, the
 * read position and the codewords written so far. ensureSymbolInfo must run before the capacity
 * check, because that check reads the symbol it selects.
 */
package com.huawei.hms.scankit.parser;

final class Base256Encoder implements Encoder2 {
    /**
     * Mode number 5 is the value compared against EncoderUtil.determineMode to decide whether the
     * run continues.
     */
    public int getMode() {
        return 5;
    }

    @Override
    public void encode(EncoderContext encoderContext) {
        StringBuilder sb = new StringBuilder();
        // Placeholder for the length field, filled in below.
        sb.append('\0');
        while (encoderContext.hasMore()) {
            sb.append(encoderContext.currentChar());
            encoderContext.pos++;
            // pos has already moved past the copied character, so the chooser judges the next one,
            // and a run always takes at least one character.
            if (EncoderUtil.determineMode(encoderContext.getMessage(), encoderContext.pos, getMode()) != getMode()) {
                encoderContext.setLastIndex(0);
                break;
            }
        }
        int dataCount = sb.length() - 1;
        // The extra 1 counts one length codeword. With 10 data characters and 4 codewords already
        // written, length is 15.
        int length = dataCount + encoderContext.getLength() + 1;
        encoderContext.ensureSymbolInfo(length);
        // Equals 1 only when the chosen symbol holds strictly more than length codewords.
        int capacityLeft = encoderContext.getSymbolInfo().getDataCapacity() - length > 0 ? 1 : 0;
        // When input is exhausted and the symbol is filled exactly, the placeholder stays zero and
        // no length is written.
        if (encoderContext.hasMore() || capacityLeft != 0) {
            if (dataCount <= 249) {
                sb.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                // In the two-codeword form, 300 characters give a first codeword of 300 / 250 +
                // 249 = 250 and an inserted second of 300 % 250 = 50. 1555 is the largest count
                // whose first codeword, 6 + 249 = 255, still fits a byte.
                sb.setCharAt(0, (char) ((dataCount / 250) + 249));
                sb.insert(1, (char) (dataCount % 250));
            } else {
                // Longer runs cannot be described, so encoding stops with an IllegalStateException
                // whose message ends with the count.
                char[] messageChars = new char[36];
                messageChars[5] = (char) (0xffffbe44 ^ 0xffffbe23);
                messageChars[14] = (char) (messageChars[5] ^ 71);
                messageChars[25] = (char) (messageChars[5] ^ 14);
                messageChars[18] = (char) (messageChars[25] ^ 73);
                messageChars[28] = (char) (messageChars[14] ^ 82);
                messageChars[12] = (char) (messageChars[25] ^ 29);
                messageChars[2] = (char) (messageChars[5] ^ 20);
                messageChars[33] = (char) (messageChars[2] ^ 0);
                messageChars[15] = (char) (messageChars[2] ^ 29);
                messageChars[32] = (char) (messageChars[12] ^ 17);
                messageChars[8] = (char) (messageChars[33] ^ 31);
                messageChars[20] = (char) (messageChars[32] ^ 11);
                messageChars[9] = (char) (messageChars[2] ^ 22);
                messageChars[30] = (char) (messageChars[20] ^ 0);
                messageChars[4] = (char) (messageChars[18] ^ 65);
                messageChars[35] = (char) (messageChars[12] ^ 84);
                messageChars[34] = (char) (messageChars[32] ^ 95);
                messageChars[24] = (char) (messageChars[32] ^ 9);
                messageChars[11] = (char) (messageChars[34] ^ 93);
                messageChars[3] = (char) (messageChars[14] ^ 83);
                messageChars[0] = (char) (messageChars[34] ^ 119);
                messageChars[13] = (char) (messageChars[20] ^ 6);
                messageChars[16] = (char) (messageChars[30] ^ 1);
                messageChars[29] = (char) (messageChars[28] ^ 19);
                messageChars[23] = (char) (messageChars[9] ^ 4);
                messageChars[21] = (char) (messageChars[11] ^ 71);
                messageChars[26] = (char) (messageChars[18] ^ 68);
                messageChars[6] = (char) (messageChars[12] ^ 17);
                messageChars[22] = (char) (messageChars[14] ^ 86);
                messageChars[17] = (char) (messageChars[18] ^ 84);
                messageChars[19] = (char) (messageChars[14] ^ 73);
                messageChars[1] = (char) (messageChars[22] ^ 19);
                messageChars[7] = (char) (messageChars[9] ^ 69);
                messageChars[31] = (char) (messageChars[28] ^ 21);
                messageChars[27] = (char) (messageChars[6] ^ 69);
                messageChars[10] = (char) (messageChars[6] ^ 11);
                throw new IllegalStateException(String.copyValueOf(messageChars).intern() + dataCount);
            }
        }
        for (int index = 0; index < sb.length(); index++) {
            // Each codeword is randomized with the context length plus one, read afresh on every
            // call.
            encoderContext.appendChar(randomize(sb.charAt(index), encoderContext.getLength() + 1));
        }
    }

    // Applies the position-dependent 255-state randomization to a codeword.
    private static char randomize(char value, int position) {
        // The offset cycles through 1..255: position 1 adds 149 + 1 = 150, and position 2 adds 298
        // % 255 + 1 = 44. A sum above 255 wraps by subtracting 256, so value 250 at position 1
        // gives 400 - 256 = 144.
        int result = value + (((position * 149) % 255) + 1);
        return result <= 255 ? (char) result : (char) (result - 256);
    }
}
