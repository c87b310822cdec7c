/*
 * Builds two key strings and one value string from character arrays computed at run time, then
 * hands each key, paired with the same value, to the provider's c method. Each decode helper fills
 * its array in the same way: it seeds one slot from its int argument, then derives the other slots
 * one at a time by XOR-ing a slot that is already set with a small constant. The strings are built
 * only inside configure, and nothing is kept between calls.
 */
package org.bouncycastle.jcajce.provider.asymmetric;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;

public class IES
{
    /**
     * Supplies this package's entries to a ConfigurableProvider through the configure hook
     * inherited from AsymmetricAlgorithmProvider.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        @Override
        public void configure(ConfigurableProvider provider)
        {
            // The argument is folded at compile time, for example 189205019 - -1149001487 + 11 =
            // 1338206517, and only its low 16 bits survive the XOR and char cast in the helper.
            char[] chars = decodeMedium(189205019 - -1149001487 + 11);
            // Interning makes equal strings share one pooled instance, so repeated configure calls
            // do not leave duplicate key strings behind.
            String key = new String(chars).intern();
            chars = decodeLarge(2041150560 - 1803389296 + 31);
            // This value is built once and reused for both calls to c, so both keys are paired
            // with the same string instance.
            String value = new String(chars).intern();

            provider.c(key, value);
            // The argument folds to 801880320 + 244596722 - 47 = 1046476995 before decodeSmall
            // receives it.
            chars = decodeSmall(801880320 - -244596722 - 47);
            provider.c(new String(chars).intern(), value);
        }

        /**
         * Returns a new 25-char array on each call. The 25 assignments write slots 0 to 24, each
         * exactly once, so no slot keeps its default '\0'.
         */
        private char[] decodeSmall(int start)
        {
            char[] chars = new char[25];
            // This is the only slot that depends on start. The (char) cast keeps the low 16 bits
            // of the XOR, so the high bits of start and of the mask cancel or drop out.
            chars[17] = (char)(start ^ 0xfffff8b1);
            // Each later line reads a slot written above it. Moving a line above the line that
            // sets its source would read '\0' and change every character derived from it.
            chars[15] = (char)(chars[17] ^ 6);
            chars[21] = (char)(chars[15] ^ 55);
            chars[13] = (char)(chars[17] ^ 31);
            chars[24] = (char)(chars[13] ^ 62);
            chars[19] = (char)(chars[13] ^ 67);
            chars[9] = (char)(chars[21] ^ 19);
            chars[16] = (char)(chars[24] ^ 54);
            chars[14] = (char)(chars[21] ^ 38);
            chars[11] = (char)(chars[13] ^ 31);
            chars[23] = (char)(chars[16] ^ 32);
            chars[10] = (char)(chars[15] ^ 21);
            chars[3] = (char)(chars[11] ^ 29);
            chars[18] = (char)(chars[14] ^ 22);
            chars[5] = (char)(chars[21] ^ 42);
            chars[20] = (char)(chars[17] ^ 55);
            chars[6] = (char)(chars[3] ^ 27);
            chars[0] = (char)(chars[9] ^ 17);
            chars[22] = (char)(chars[16] ^ 44);
            chars[8] = (char)(chars[23] ^ 40);
            chars[12] = (char)(chars[24] ^ 50);
            chars[4] = (char)(chars[21] ^ 49);
            chars[1] = (char)(chars[13] ^ 1);
            chars[7] = (char)(chars[16] ^ 13);
            chars[2] = (char)(chars[13] ^ 10);
            return chars;
        }

        /**
         * Returns a new 23-char array. Its 23 assignments write slots 0 to 22, each exactly once,
         * all chained from the seed in slot 13.
         */
        private char[] decodeMedium(int start)
        {
            char[] chars = new char[23];
            // Here the mask has no high bits, so only the low 16 bits of start, for example
            // 1338206517, decide the seed character.
            chars[13] = (char)(start ^ 0x6958);
            chars[11] = (char)(chars[13] ^ 31);
            chars[3] = (char)(chars[13] ^ 2);
            chars[12] = (char)(chars[3] ^ 14);
            chars[18] = (char)(chars[3] ^ 28);
            chars[22] = (char)(chars[18] ^ 32);
            chars[5] = (char)(chars[11] ^ 27);
            chars[21] = (char)(chars[18] ^ 54);
            chars[16] = (char)(chars[13] ^ 8);
            chars[2] = (char)(chars[3] ^ 8);
            // XOR with 0 copies slot 12 unchanged, so slots 10 and 12 always hold the same
            // character.
            chars[10] = (char)(chars[12] ^ 0);
            chars[9] = (char)(chars[12] ^ 49);
            chars[15] = (char)(chars[21] ^ 49);
            chars[19] = (char)(chars[18] ^ 93);
            chars[4] = (char)(chars[15] ^ 6);
            chars[0] = (char)(chars[9] ^ 17);
            chars[8] = (char)(chars[5] ^ 4);
            chars[20] = (char)(chars[9] ^ 25);
            chars[7] = (char)(chars[20] ^ 33);
            chars[17] = (char)(chars[7] ^ 26);
            chars[14] = (char)(chars[11] ^ 23);
            chars[1] = (char)(chars[4] ^ 30);
            chars[6] = (char)(chars[0] ^ 53);
            return chars;
        }

        /**
         * Fills a 70-char array for the value string, seeded from slot 20. The statement order
         * carries the data dependencies, so a slot must be written before any line that reads it.
         */
        private char[] decodeLarge(int start)
        {
            char[] chars = new char[70];
            // The argument arrives folded to 2041150560 - 1803389296 + 31 = 237761295. As in
            // decodeSmall, the char cast discards everything above the low 16 bits.
            chars[20] = (char)(start ^ 0xfffff365);
            chars[42] = (char)(chars[20] ^ 9);
            chars[57] = (char)(chars[42] ^ 51);
            chars[40] = (char)(chars[20] ^ 24);
            chars[11] = (char)(chars[42] ^ 2);
            chars[15] = (char)(chars[40] ^ 23);
            chars[65] = (char)(chars[42] ^ 17);
            // XOR with 0 copies a slot unchanged. The same applies to slots 19, 25, 62, 1 and 50,
            // which equal their sources.
            chars[18] = (char)(chars[42] ^ 0);
            chars[26] = (char)(chars[18] ^ 12);
            chars[67] = (char)(chars[26] ^ 60);
            chars[41] = (char)(chars[11] ^ 8);
            chars[54] = (char)(chars[15] ^ 17);
            chars[55] = (char)(chars[11] ^ 9);
            chars[52] = (char)(chars[18] ^ 17);
            chars[19] = (char)(chars[11] ^ 0);
            chars[69] = (char)(chars[18] ^ 10);
            chars[33] = (char)(chars[65] ^ 19);
            chars[13] = (char)(chars[42] ^ 23);
            chars[7] = (char)(chars[69] ^ 7);
            chars[32] = (char)(chars[55] ^ 70);
            chars[58] = (char)(chars[13] ^ 21);
            chars[12] = (char)(chars[26] ^ 28);
            chars[22] = (char)(chars[20] ^ 15);
            chars[63] = (char)(chars[7] ^ 26);
            chars[25] = (char)(chars[40] ^ 0);
            chars[59] = (char)(chars[18] ^ 17);
            chars[16] = (char)(chars[25] ^ 92);
            chars[51] = (char)(chars[67] ^ 60);
            chars[2] = (char)(chars[59] ^ 21);
            chars[44] = (char)(chars[22] ^ 12);
            chars[37] = (char)(chars[41] ^ 4);
            chars[31] = (char)(chars[37] ^ 31);
            chars[23] = (char)(chars[19] ^ 79);
            chars[62] = (char)(chars[22] ^ 0);
            chars[38] = (char)(chars[65] ^ 23);
            chars[17] = (char)(chars[38] ^ 15);
            chars[14] = (char)(chars[37] ^ 1);
            chars[9] = (char)(chars[11] ^ 24);
            chars[47] = (char)(chars[58] ^ 79);
            chars[64] = (char)(chars[23] ^ 75);
            chars[27] = (char)(chars[54] ^ 2);
            chars[24] = (char)(chars[27] ^ 6);
            chars[3] = (char)(chars[20] ^ 68);
            chars[8] = (char)(chars[59] ^ 17);
            chars[4] = (char)(chars[3] ^ 76);
            chars[49] = (char)(chars[17] ^ 6);
            chars[60] = (char)(chars[18] ^ 2);
            chars[21] = (char)(chars[31] ^ 17);
            chars[34] = (char)(chars[4] ^ 17);
            chars[48] = (char)(chars[34] ^ 50);
            chars[6] = (char)(chars[7] ^ 27);
            chars[66] = (char)(chars[24] ^ 3);
            chars[30] = (char)(chars[27] ^ 19);
            chars[35] = (char)(chars[15] ^ 28);
            chars[1] = (char)(chars[31] ^ 0);
            chars[36] = (char)(chars[26] ^ 2);
            chars[0] = (char)(chars[17] ^ 5);
            chars[39] = (char)(chars[59] ^ 6);
            chars[43] = (char)(chars[30] ^ 75);
            chars[61] = (char)(chars[2] ^ 10);
            chars[28] = (char)(chars[22] ^ 12);
            chars[29] = (char)(chars[16] ^ 74);
            chars[5] = (char)(chars[47] ^ 65);
            chars[68] = (char)(chars[62] ^ 21);
            chars[50] = (char)(chars[2] ^ 0);
            chars[53] = (char)(chars[6] ^ 28);
            chars[56] = (char)(chars[24] ^ 29);
            chars[10] = (char)(chars[0] ^ 12);
            chars[45] = (char)(chars[37] ^ 8);
            chars[46] = (char)(chars[40] ^ 1);
            return chars;
        }
    }
}
