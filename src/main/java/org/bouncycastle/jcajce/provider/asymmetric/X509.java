/*
 * Mappings registers four key/value pairs on a ConfigurableProvider by calling its c method once
 * per pair. Every key and value is built at call time: an int seed goes into one of seven private
 * helpers, which fill a fixed-length char array by XOR chains, and the result becomes an interned
 * String. The second and fourth keys share one value, which is computed once and reused. The
 * helpers are pure functions of their seed: they read no fields and keep no state between calls.
 * So the same seed always yields the same characters.
 */
package org.bouncycastle.jcajce.provider.asymmetric;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;

/**
 * X509 holds no state and does no work itself; its empty constructor exists only so the class can
 * be instantiated, while the nested Mappings carries all the registration logic.
 */
public class X509
{
    public X509()
    {

    }

    /**
     * Extends AsymmetricAlgorithmProvider and supplies only the registration hook plus the
     * string-building helpers it needs; it has no fields, so instances are interchangeable.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        public Mappings()
        {
        }

        /**
         * Builds each key, and each value where needed, just before the call that uses it, and
         * passes the pairs to provider.c in a fixed order of four. The local key is reassigned for
         * each pair, so each call sees only the key built directly above it.
         */
        @Override
        public void a(ConfigurableProvider provider)
        {
            // The seed is plain int arithmetic: 1082668738 - 146519351 - 67 = 936149320, which
            // stays inside the int range. Because the helper casts to char, only the low 16 bits
            // of its XOR with the seed affect the first character.
            String key = new String(this.f(1082668738 - 146519351 - 67)).intern();
            // intern() returns the pooled instance for this character sequence, so repeated
            // registrations hand the provider the same String object rather than a fresh copy each
            // time.
            String value = new String(this.c(1895078542 - 33012433 - 100)).intern();
            provider.c(key, value);
            // 0xbd4b23a6 has its top bit set, so as a Java int literal it is negative. XOR of two
            // ints cannot overflow, so the seed is well defined whatever the sign of either
            // operand.
            key = new String(this.b((-127 - 524482331) ^ 0xbd4b23a6)).intern();
            // This value is built once and passed unchanged both here and with the fourth key, so
            // any edit to it changes both registrations together.
            String sharedValue = new String(this.d((96 - 236246133) ^ 0xbdcad21f)).intern();
            provider.c(key, sharedValue);
            key = new String(this.g(1324454534 - 1012974645 - 65)).intern();
            value = new String(this.e((-72 - 635019067) ^ 0xadd4d475)).intern();
            provider.c(key, value);
            // this.a(int) resolves to the private char-array helper by argument type. It does not
            // recurse into the overriding a(ConfigurableProvider) that contains this line.
            key = new String(this.a((0x4a4c021d ^ 0x7145189) - 84)).intern();
            provider.c(key, sharedValue);
        }

        // Each helper rebuilds an obfuscated string by chaining XORs from the seed.
        private char[] a(int seed)
        {
            char[] chars = new char[33];
            // The only use of seed: every later slot is derived, directly or through others, from
            // this one. The (char) cast keeps the low 16 bits, e.g. (char)0x12345 becomes 0x2345.
            chars[7] = (char)(21281 ^ seed);
            chars[9] = (char)(chars[7] ^ 79);
            chars[16] = (char)(chars[9] ^ 71);
            chars[25] = (char)(chars[9] ^ 65);
            chars[31] = (char)(chars[25] ^ 95);
            chars[29] = (char)(chars[25] ^ 55);
            chars[21] = (char)(chars[31] ^ 118);
            chars[6] = (char)(chars[9] ^ 71);
            chars[11] = (char)(chars[6] ^ 12);
            chars[3] = (char)(chars[25] ^ 65);
            chars[13] = (char)(chars[11] ^ 17);
            chars[10] = (char)(chars[11] ^ 38);
            chars[23] = (char)(chars[3] ^ 77);
            chars[14] = (char)(chars[9] ^ 71);
            chars[19] = (char)(chars[21] ^ 50);
            chars[30] = (char)(chars[23] ^ 86);
            chars[15] = (char)(chars[9] ^ 72);
            chars[0] = (char)(chars[10] ^ 2);
            chars[17] = (char)(chars[7] ^ 2);
            chars[26] = (char)(chars[3] ^ 92);
            chars[32] = (char)(chars[21] ^ 127);
            chars[1] = (char)(chars[16] ^ 5);
            chars[8] = (char)(chars[29] ^ 43);
            chars[2] = (char)(chars[29] ^ 63);
            chars[24] = (char)(chars[11] ^ 17);
            chars[18] = (char)(chars[24] ^ 21);
            chars[28] = (char)(chars[13] ^ 90);
            chars[12] = (char)(chars[9] ^ 92);
            chars[20] = (char)(chars[31] ^ 85);
            chars[4] = (char)(chars[30] ^ 116);
            chars[5] = (char)(chars[23] ^ 15);
            chars[27] = (char)(chars[11] ^ 28);
            chars[22] = (char)(chars[4] ^ 32);
            return chars;
        }

        /**
         * Same scheme with 25 slots, each set once, all derived from chars[13], which is the only
         * slot that reads seed.
         */
        private char[] b(int seed)
        {
            char[] chars = new char[25];
            chars[13] = (char)(11142 ^ seed);
            chars[17] = (char)(chars[13] ^ 41);
            chars[0] = (char)(chars[17] ^ 46);
            chars[24] = (char)(chars[17] ^ 86);
            chars[15] = (char)(chars[17] ^ 12);
            chars[20] = (char)(chars[0] ^ 111);
            chars[8] = (char)(chars[0] ^ 50);
            chars[9] = (char)(chars[13] ^ 104);
            chars[11] = (char)(chars[13] ^ 35);
            chars[12] = (char)(chars[11] ^ 28);
            chars[10] = (char)(chars[8] ^ 56);
            chars[19] = (char)(chars[17] ^ 22);
            chars[3] = (char)(chars[10] ^ 101);
            chars[18] = (char)(chars[17] ^ 29);
            chars[4] = (char)(chars[13] ^ 7);
            chars[2] = (char)(chars[3] ^ 73);
            chars[6] = (char)(chars[2] ^ 14);
            chars[22] = (char)(chars[15] ^ 86);
            chars[5] = (char)(chars[17] ^ 3);
            chars[14] = (char)(chars[15] ^ 2);
            chars[16] = (char)(chars[18] ^ 6);
            chars[1] = (char)(chars[18] ^ 30);
            chars[7] = (char)(chars[0] ^ 32);
            chars[21] = (char)(chars[6] ^ 49);
            chars[23] = (char)(chars[3] ^ 30);
            return chars;
        }

        /**
         * Same scheme with 59 slots, each assigned once. All of them derive from chars[48], the
         * only slot that depends on seed.
         */
        private char[] c(int seed)
        {
            char[] chars = new char[59];
            chars[48] = (char)(-8329 ^ seed);
            chars[47] = (char)(chars[48] ^ 23);
            chars[14] = (char)(chars[48] ^ 66);
            chars[50] = (char)(chars[48] ^ 75);
            chars[56] = (char)(chars[14] ^ 3);
            chars[32] = (char)(chars[14] ^ 66);
            chars[41] = (char)(chars[50] ^ 12);
            chars[38] = (char)(chars[47] ^ 92);
            chars[9] = (char)(chars[56] ^ 22);
            chars[20] = (char)(chars[32] ^ 68);
            chars[49] = (char)(chars[56] ^ 36);
            chars[43] = (char)(chars[49] ^ 101);
            chars[7] = (char)(chars[47] ^ 87);
            chars[22] = (char)(chars[41] ^ 12);
            chars[45] = (char)(chars[38] ^ 80);
            chars[26] = (char)(chars[32] ^ 65);
            chars[16] = (char)(chars[7] ^ 64);
            chars[36] = (char)(chars[49] ^ 38);
            chars[34] = (char)(chars[7] ^ 29);
            chars[46] = (char)(chars[16] ^ 30);
            chars[27] = (char)(chars[14] ^ 26);
            chars[55] = (char)(chars[47] ^ 77);
            // XOR with 0 leaves the value unchanged, so chars[15] is an exact copy of chars[50].
            chars[15] = (char)(chars[50] ^ 0);
            chars[11] = (char)(chars[46] ^ 81);
            chars[31] = (char)(chars[34] ^ 1);
            chars[1] = (char)(chars[41] ^ 27);
            chars[13] = (char)(chars[49] ^ 63);
            chars[6] = (char)(chars[43] ^ 91);
            chars[28] = (char)(chars[13] ^ 29);
            chars[58] = (char)(chars[43] ^ 87);
            chars[51] = (char)(chars[13] ^ 13);
            chars[24] = (char)(chars[36] ^ 29);
            chars[19] = (char)(chars[47] ^ 88);
            chars[12] = (char)(chars[45] ^ 70);
            chars[39] = (char)(chars[49] ^ 63);
            chars[4] = (char)(chars[24] ^ 18);
            chars[0] = (char)(chars[16] ^ 65);
            chars[5] = (char)(chars[24] ^ 31);
            chars[23] = (char)(chars[15] ^ 75);
            chars[44] = (char)(chars[16] ^ 86);
            chars[37] = (char)(chars[43] ^ 67);
            chars[25] = (char)(chars[27] ^ 4);
            chars[53] = (char)(chars[15] ^ 4);
            chars[29] = (char)(chars[46] ^ 84);
            chars[10] = (char)(chars[7] ^ 13);
            chars[42] = (char)(chars[48] ^ 77);
            chars[57] = (char)(chars[32] ^ 92);
            chars[33] = (char)(chars[44] ^ 25);
            chars[21] = (char)(chars[38] ^ 6);
            chars[17] = (char)(chars[45] ^ 95);
            chars[54] = (char)(chars[14] ^ 15);
            chars[3] = (char)(chars[57] ^ 92);
            chars[52] = (char)(chars[43] ^ 104);
            chars[2] = (char)(chars[54] ^ 4);
            chars[35] = (char)(chars[42] ^ 26);
            chars[18] = (char)(chars[36] ^ 14);
            chars[40] = (char)(chars[43] ^ 92);
            chars[8] = (char)(chars[25] ^ 17);
            chars[30] = (char)(chars[40] ^ 23);
            return chars;
        }

        /**
         * The shortest helper: five slots, all derived from chars[1]. Its result becomes the value
         * shared by the second and fourth registrations.
         */
        private char[] d(int seed)
        {
            char[] chars = new char[5];
            // As in the other helpers, the cast to char drops everything above the low 16 bits of
            // -1574 ^ seed, so seeds differing only in their upper bits produce the same array.
            chars[1] = (char)(-1574 ^ seed);
            chars[0] = (char)(chars[1] ^ 118);
            chars[4] = (char)(chars[1] ^ 23);
            chars[2] = (char)(chars[4] ^ 12);
            chars[3] = (char)(chars[0] ^ 104);
            return chars;
        }

        /**
         * Same scheme with 67 slots, each assigned once, all descended from chars[51], which alone
         * reads seed.
         */
        private char[] e(int seed)
        {
            char[] chars = new char[67];
            chars[51] = (char)(-19334 ^ seed);
            chars[12] = (char)(chars[51] ^ 1);
            chars[60] = (char)(chars[12] ^ 53);
            chars[35] = (char)(chars[60] ^ 63);
            chars[44] = (char)(chars[12] ^ 11);
            chars[49] = (char)(chars[35] ^ 58);
            chars[54] = (char)(chars[12] ^ 21);
            chars[59] = (char)(chars[35] ^ 28);
            chars[21] = (char)(chars[44] ^ 27);
            chars[15] = (char)(chars[35] ^ 28);
            chars[33] = (char)(chars[12] ^ 18);
            chars[22] = (char)(chars[33] ^ 4);
            chars[58] = (char)(chars[15] ^ 17);
            chars[46] = (char)(chars[33] ^ 81);
            chars[57] = (char)(chars[51] ^ 19);
            chars[7] = (char)(chars[33] ^ 15);
            // XOR with 0 copies chars[51] unchanged, so positions 1 and 51 always hold the same
            // character.
            chars[1] = (char)(chars[51] ^ 0);
            chars[52] = (char)(chars[33] ^ 21);
            chars[2] = (char)(chars[58] ^ 19);
            chars[53] = (char)(chars[46] ^ 89);
            chars[42] = (char)(chars[7] ^ 13);
            chars[37] = (char)(chars[49] ^ 46);
            chars[20] = (char)(chars[58] ^ 30);
            chars[45] = (char)(chars[58] ^ 65);
            chars[24] = (char)(chars[33] ^ 17);
            chars[28] = (char)(chars[58] ^ 29);
            chars[41] = (char)(chars[52] ^ 29);
            chars[38] = (char)(chars[58] ^ 17);
            chars[3] = (char)(chars[51] ^ 92);
            chars[18] = (char)(chars[58] ^ 23);
            chars[11] = (char)(chars[42] ^ 2);
            chars[50] = (char)(chars[11] ^ 4);
            chars[23] = (char)(chars[35] ^ 87);
            chars[48] = (char)(chars[59] ^ 75);
            chars[61] = (char)(chars[58] ^ 21);
            chars[32] = (char)(chars[21] ^ 77);
            chars[25] = (char)(chars[60] ^ 52);
            chars[63] = (char)(chars[28] ^ 29);
            chars[4] = (char)(chars[15] ^ 7);
            chars[9] = (char)(chars[11] ^ 24);
            chars[10] = (char)(chars[63] ^ 23);
            chars[62] = (char)(chars[49] ^ 32);
            chars[36] = (char)(chars[20] ^ 7);
            chars[14] = (char)(chars[21] ^ 15);
            chars[6] = (char)(chars[14] ^ 25);
            chars[5] = (char)(chars[49] ^ 44);
            chars[8] = (char)(chars[58] ^ 23);
            // chars[43] copies chars[48] unchanged. Two lines later, chars[31] copies chars[25]
            // the same way, and chars[16] then copies chars[43], so three slots share one
            // character.
            chars[43] = (char)(chars[48] ^ 0);
            chars[31] = (char)(chars[25] ^ 0);
            chars[26] = (char)(chars[37] ^ 2);
            chars[34] = (char)(chars[26] ^ 28);
            chars[16] = (char)(chars[43] ^ 0);
            chars[0] = (char)(chars[7] ^ 1);
            chars[30] = (char)(chars[25] ^ 23);
            chars[47] = (char)(chars[18] ^ 90);
            chars[55] = (char)(chars[22] ^ 12);
            chars[13] = (char)(chars[55] ^ 29);
            chars[40] = (char)(chars[36] ^ 31);
            chars[65] = (char)(chars[54] ^ 20);
            chars[17] = (char)(chars[11] ^ 11);
            chars[39] = (char)(chars[9] ^ 13);
            chars[66] = (char)(chars[0] ^ 22);
            chars[27] = (char)(chars[24] ^ 6);
            chars[19] = (char)(chars[24] ^ 17);
            chars[56] = (char)(chars[6] ^ 22);
            chars[29] = (char)(chars[24] ^ 20);
            chars[64] = (char)(chars[53] ^ 6);
            return chars;
        }

        /**
         * Same scheme with 16 slots, each set once, all derived from chars[11]. Its result is the
         * first key registered.
         */
        private char[] f(int seed)
        {
            char[] chars = new char[16];
            chars[11] = (char)(-32496 ^ seed);
            chars[7] = (char)(chars[11] ^ 55);
            chars[13] = (char)(chars[7] ^ 90);
            chars[2] = (char)(chars[13] ^ 76);
            chars[14] = (char)(chars[7] ^ 95);
            chars[1] = (char)(chars[14] ^ 85);
            // chars[9] repeats the step used for chars[2] (chars[13] ^ 76), so those two slots
            // always hold the same character.
            chars[9] = (char)(chars[13] ^ 76);
            chars[10] = (char)(chars[14] ^ 30);
            chars[0] = (char)(chars[14] ^ 123);
            chars[4] = (char)(chars[1] ^ 4);
            chars[12] = (char)(chars[0] ^ 101);
            chars[6] = (char)(chars[0] ^ 63);
            chars[3] = (char)(chars[7] ^ 41);
            chars[5] = (char)(chars[2] ^ 26);
            chars[15] = (char)(chars[0] ^ 114);
            chars[8] = (char)(chars[5] ^ 17);
            return chars;
        }

        /**
         * Same scheme with 24 slots, each set once, all derived from chars[18]. Its result is the
         * third key registered.
         */
        private char[] g(int seed)
        {
            char[] chars = new char[24];
            chars[18] = (char)(-12738 ^ seed);
            chars[13] = (char)(chars[18] ^ 77);
            chars[14] = (char)(chars[18] ^ 90);
            chars[19] = (char)(chars[13] ^ 59);
            chars[2] = (char)(chars[19] ^ 42);
            chars[17] = (char)(chars[2] ^ 11);
            chars[7] = (char)(chars[19] ^ 59);
            chars[22] = (char)(chars[2] ^ 66);
            chars[6] = (char)(chars[19] ^ 49);
            chars[15] = (char)(chars[13] ^ 12);
            chars[20] = (char)(chars[19] ^ 118);
            chars[4] = (char)(chars[2] ^ 27);
            chars[5] = (char)(chars[14] ^ 18);
            chars[11] = (char)(chars[6] ^ 47);
            chars[23] = (char)(chars[5] ^ 95);
            // XOR with 0 makes chars[3] a copy of chars[14]. Likewise, chars[10] below copies
            // chars[1].
            chars[3] = (char)(chars[14] ^ 0);
            chars[21] = (char)(chars[2] ^ 71);
            chars[8] = (char)(chars[18] ^ 79);
            chars[1] = (char)(chars[2] ^ 23);
            chars[0] = (char)(chars[4] ^ 42);
            chars[16] = (char)(chars[1] ^ 23);
            chars[10] = (char)(chars[1] ^ 0);
            chars[9] = (char)(chars[22] ^ 68);
            // This is the last slot filled. Returning the array is safe only because every index 0
            // to 23 has by now been assigned.
            chars[12] = (char)(chars[2] ^ 19);
            return chars;
        }
    }
}
