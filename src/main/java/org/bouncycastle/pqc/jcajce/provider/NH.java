/*
 * Supplies a provider mapping that, when configure runs, adds three string key/value entries to a
 * ConfigurableProvider and then links the PQCObjectIdentifiers.newHope OID to a short name and a
 * new NHKeyFactorySpi. Every string is built at run time: configure computes an int seed from
 * constant arithmetic, passes it to one of six private char-array builders, and interns a String
 * made from the returned array. The builders share no state and depend only on their argument, so
 * configure could call them in any order. Inside each builder, though, the assignment order
 * matters, because later lines read elements that earlier lines set.
 */
package org.bouncycastle.pqc.jcajce.provider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.jcajce.provider.newhope.NHKeyFactorySpi;

/**
 * Outer holder with no members of its own; all registration work lives in the nested Mappings
 * class.
 */
public class NH
{
    /**
     * Extending AsymmetricAlgorithmProvider gives this class the inherited registerOid helper used
     * at the end of configure.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        /**
         * Takes no arguments and sets nothing up; all provider changes happen in configure.
         */
        public Mappings()
        {
        }

        /**
         * Registers four things in a fixed sequence: three addAlgorithm pairs, each a key string
         * followed by its value string, and then one registerOid call. Calling it twice makes the
         * same calls again with equal strings, since every seed is a compile-time constant.
         */
        @Override
        public void configure(ConfigurableProvider provider)
        {
            // The seed arithmetic stays inside int range, 2022276800 - 737423840 is 1284852960 and
            // adding 73 gives 1284853033, so no overflow wraps the value before it reaches the
            // builder.
            char[] chars = decodeFifth(2022276800 - 737423840 + 73);
            // intern returns the pooled canonical instance, so equal names built on different
            // calls share one String object.
            String name = new String(chars).intern();
            // 2007794587 - 1414893001 is 592901596, and adding 10 still fits comfortably in an
            // int.
            char[] chars1 = decodeSixth(2007794587 - 1414893001 + 10);
            provider.addAlgorithm(name, new String(chars1).intern());
            // Subtracting a negative literal adds it, so this is 540974432 + 506832861 + 41, which
            // is 1047807334.
            char[] chars2 = decodeFourth(540974432 - -506832861 + 41);
            String name1 = new String(chars2).intern();
            // The XOR of the two hex constants is 0x46b0ec20, and subtracting 88 (0x58) gives
            // 0x46b0ebc8 as the seed.
            char[] chars3 = decodeSecond((0x5cfa8b34 ^ 0x1a4a6714) - 88);
            provider.addAlgorithm(name1, new String(chars3).intern());
            // 633675506 + 1120737156 is 1754412662, which is below Integer.MAX_VALUE, so
            // subtracting 121 works on an unwrapped value.
            char[] chars4 = decodeThird(633675506 + 1120737156 - 121);
            String name2 = new String(chars4).intern();
            // 773228174 + 689721642 is 1462949916, and adding 97 keeps it within int range.
            char[] chars5 = decodeFirst(773228174 - -689721642 + 97);
            provider.addAlgorithm(name2, new String(chars5).intern());
            // A single new key factory instance is created here and handed to registerOid, which
            // keeps it for the OID below.
            NHKeyFactorySpi spi = new NHKeyFactorySpi();
            ASN1ObjectIdentifier oid = PQCObjectIdentifiers.newHope;
            char[] chars6 = new char[2];
            // Both constants have the same upper 16 bits, so those bits cancel in the XOR and the
            // result already fits in a char before the cast.
            chars6[0] = (char) (0xffffce25 ^ 0xffffce6b);
            // The second character comes from the first by XOR with 6, so changing the line above
            // changes both characters.
            chars6[1] = (char) (chars6[0] ^ 6);
            // registerOid, inherited from AsymmetricAlgorithmProvider, links the newHope OID to
            // the two-character name and to the key factory SPI created above.
            registerOid(provider, oid, new String(chars6).intern(), spi);
        }

        // Each decode method rebuilds a string's characters from the given seed by chained XORs.
        private char[] decodeFirst(int key) {
            // The array length equals the length of the resulting string. An index that no line
            // assigns keeps the default char value zero.
            char[] chars = new char[60];
            // The cast to char keeps only the low 16 bits of the XOR, so the high bits of the
            // constant and the key's upper 16 bits have no effect on the result.
            chars[23] = (char) (0xffffd878 ^ key);
            chars[4] = (char) (chars[23] ^ 3);
            chars[33] = (char) (chars[23] ^ 5);
            // The chains compose: if chars[23] holds c, chars[4] is c^3, and this element is
            // c^3^0x12, which is c^0x11.
            chars[42] = (char) (chars[4] ^ 0x12);
            chars[29] = (char) (chars[4] ^ 0x10);
            // XOR with 0 copies the value, so positions 28 and 42 always hold the same char.
            chars[28] = (char) (chars[42] ^ 0);
            chars[0] = (char) (chars[23] ^ 0xe);
            chars[54] = (char) (chars[33] ^ 1);
            chars[19] = (char) (chars[0] ^ 0xc);
            chars[55] = (char) (chars[42] ^ 0x1e);
            chars[22] = (char) (chars[23] ^ 2);
            chars[52] = (char) (chars[22] ^ 6);
            chars[7] = (char) (chars[52] ^ 0xb);
            chars[21] = (char) (chars[55] ^ 4);
            chars[11] = (char) (chars[42] ^ 0x11);
            chars[45] = (char) (chars[7] ^ 0x25);
            chars[14] = (char) (chars[28] ^ 0x1c);
            chars[56] = (char) (chars[42] ^ 4);
            chars[58] = (char) (chars[11] ^ 0x11);
            chars[26] = (char) (chars[23] ^ 4);
            chars[47] = (char) (chars[22] ^ 0x1a);
            chars[34] = (char) (chars[33] ^ 1);
            chars[37] = (char) (chars[26] ^ 0xb);
            chars[44] = (char) (chars[47] ^ 0x57);
            chars[18] = (char) (chars[11] ^ 0x10);
            chars[43] = (char) (chars[33] ^ 1);
            chars[51] = (char) (chars[34] ^ 0);
            chars[57] = (char) (chars[21] ^ 0x39);
            chars[10] = (char) (chars[28] ^ 0x13);
            chars[25] = (char) (chars[56] ^ 0x17);
            chars[27] = (char) (chars[25] ^ 0x4d);
            chars[9] = (char) (chars[22] ^ 0x1a);
            chars[32] = (char) (chars[4] ^ 0xb);
            chars[35] = (char) (chars[47] ^ 0xb);
            chars[46] = (char) (chars[9] ^ 0x1c);
            chars[2] = (char) (chars[28] ^ 0x17);
            chars[50] = (char) (chars[55] ^ 0x1c);
            chars[41] = (char) (chars[9] ^ 0x16);
            chars[49] = (char) (chars[25] ^ 4);
            chars[3] = (char) (chars[47] ^ 0x57);
            chars[36] = (char) (chars[22] ^ 0x4d);
            chars[15] = (char) (chars[18] ^ 0x14);
            chars[6] = (char) (chars[26] ^ 0x10);
            chars[20] = (char) (chars[33] ^ 0x4a);
            chars[53] = (char) (chars[42] ^ 0x1d);
            chars[24] = (char) (chars[44] ^ 0x44);
            chars[8] = (char) (chars[47] ^ 0x1a);
            chars[40] = (char) (chars[6] ^ 0x1d);
            chars[59] = (char) (chars[47] ^ 0x10);
            chars[1] = (char) (chars[59] ^ 0x1b);
            chars[12] = (char) (chars[54] ^ 0x16);
            chars[5] = (char) (chars[1] ^ 0x1d);
            chars[39] = (char) (chars[9] ^ 0xe);
            chars[30] = (char) (chars[3] ^ 0x41);
            chars[48] = (char) (chars[28] ^ 0x31);
            chars[13] = (char) (chars[57] ^ 0x27);
            chars[17] = (char) (chars[46] ^ 0x15);
            chars[31] = (char) (chars[53] ^ 0x1b);
            chars[38] = (char) (chars[17] ^ 0x15);
            // This line reads chars[19], which an earlier line set from chars[0], so it must stay
            // after both of those lines.
            chars[16] = (char) (chars[19] ^ 0x4d);
            return chars;
        }

        /**
         * Builds a 66-char array using the same scheme: one element is seeded from the key, and
         * each later element comes from an already-set element XOR a small constant.
         */
        private char[] decodeSecond(int key) {
            char[] chars = new char[66];
            // As in the other builders, only the low 16 bits of this XOR survive the char cast.
            chars[53] = (char) (0xffffebba ^ key);
            chars[18] = (char) (chars[53] ^ 3);
            chars[29] = (char) (chars[18] ^ 3);
            chars[11] = (char) (chars[53] ^ 0x13);
            chars[3] = (char) (chars[29] ^ 0x5c);
            chars[64] = (char) (chars[18] ^ 1);
            chars[47] = (char) (chars[29] ^ 0x39);
            chars[13] = (char) (chars[3] ^ 0x5a);
            chars[6] = (char) (chars[47] ^ 0x3e);
            chars[44] = (char) (chars[53] ^ 0x5c);
            chars[39] = (char) (chars[47] ^ 0x3c);
            chars[54] = (char) (chars[6] ^ 0x32);
            chars[46] = (char) (chars[6] ^ 0x3d);
            chars[55] = (char) (chars[3] ^ 0x4b);
            chars[19] = (char) (chars[13] ^ 0x17);
            chars[38] = (char) (chars[47] ^ 0x2e);
            chars[0] = (char) (chars[64] ^ 0x1f);
            chars[61] = (char) (chars[3] ^ 0x41);
            chars[33] = (char) (chars[44] ^ 0x4a);
            chars[23] = (char) (chars[11] ^ 0);
            chars[2] = (char) (chars[38] ^ 2);
            chars[31] = (char) (chars[64] ^ 6);
            chars[37] = (char) (chars[11] ^ 0xf);
            chars[59] = (char) (chars[19] ^ 2);
            chars[45] = (char) (chars[53] ^ 0x3c);
            chars[41] = (char) (chars[33] ^ 0xb);
            chars[35] = (char) (chars[33] ^ 0x16);
            chars[28] = (char) (chars[46] ^ 0x38);
            chars[50] = (char) (chars[0] ^ 0x3f);
            chars[9] = (char) (chars[29] ^ 0xb);
            chars[5] = (char) (chars[47] ^ 0x24);
            chars[4] = (char) (chars[23] ^ 3);
            chars[42] = (char) (chars[0] ^ 0x1f);
            chars[58] = (char) (chars[39] ^ 5);
            chars[1] = (char) (chars[6] ^ 7);
            chars[52] = (char) (chars[31] ^ 0x1f);
            chars[10] = (char) (chars[53] ^ 0x11);
            chars[7] = (char) (chars[0] ^ 1);
            chars[43] = (char) (chars[45] ^ 0x2b);
            chars[14] = (char) (chars[13] ^ 0x18);
            chars[49] = (char) (chars[43] ^ 0x1c);
            chars[8] = (char) (chars[59] ^ 2);
            chars[48] = (char) (chars[50] ^ 0x35);
            chars[56] = (char) (chars[23] ^ 0xf);
            chars[36] = (char) (chars[2] ^ 0x49);
            chars[30] = (char) (chars[11] ^ 0xe);
            chars[51] = (char) (chars[5] ^ 0xe);
            chars[21] = (char) (chars[56] ^ 4);
            chars[15] = (char) (chars[42] ^ 0x15);
            chars[25] = (char) (chars[10] ^ 0);
            chars[20] = (char) (chars[44] ^ 0);
            chars[62] = (char) (chars[45] ^ 0x3c);
            chars[63] = (char) (chars[55] ^ 0x36);
            chars[60] = (char) (chars[31] ^ 2);
            chars[16] = (char) (chars[6] ^ 0x5b);
            chars[32] = (char) (chars[58] ^ 0x1b);
            chars[65] = (char) (chars[46] ^ 0x21);
            chars[27] = (char) (chars[43] ^ 0x4b);
            chars[57] = (char) (chars[23] ^ 4);
            chars[22] = (char) (chars[56] ^ 0xd);
            chars[17] = (char) (chars[38] ^ 0x15);
            chars[12] = (char) (chars[4] ^ 0x11);
            chars[24] = (char) (chars[7] ^ 4);
            chars[26] = (char) (chars[29] ^ 0x17);
            chars[34] = (char) (chars[59] ^ 4);
            chars[40] = (char) (chars[55] ^ 0xd);
            // The array is returned as built, and the caller wraps it in a new String.
            return chars;
        }

        /**
         * Builds a 15-char array in which each index from 0 to 14 is assigned exactly once, so no
         * element is left at zero.
         */
        private char[] decodeThird(int key) {
            char[] chars = new char[15];
            // The seed constant here fits in 16 bits, so the key's upper bits are the only high
            // bits, and the cast discards them.
            chars[14] = (char) (0x35b5 ^ key);
            chars[3] = (char) (chars[14] ^ 9);
            chars[9] = (char) (chars[3] ^ 0x24);
            chars[1] = (char) (chars[14] ^ 0x2d);
            chars[5] = (char) (chars[1] ^ 0x17);
            chars[4] = (char) (chars[5] ^ 0x15);
            chars[10] = (char) (chars[14] ^ 0x26);
            chars[6] = (char) (chars[4] ^ 2);
            chars[0] = (char) (chars[14] ^ 3);
            chars[13] = (char) (chars[1] ^ 0x2b);
            // Reads chars[6], which is derived through chars[4] and chars[5] from chars[1], so
            // this line depends on four earlier assignments in order.
            chars[2] = (char) (chars[6] ^ 0x1c);
            chars[8] = (char) (chars[0] ^ 0x26);
            chars[7] = (char) (chars[4] ^ 2);
            chars[12] = (char) (chars[5] ^ 0x5c);
            chars[11] = (char) (chars[7] ^ 0x11);
            return chars;
        }

        /**
         * Builds a 19-char array in which each index from 0 to 18 is assigned exactly once.
         */
        private char[] decodeFourth(int key) {
            char[] chars = new char[19];
            chars[15] = (char) (0x4514 ^ key);
            // XOR with 0 duplicates the seeded element, and many later lines build on this copy
            // instead of on chars[15].
            chars[11] = (char) (chars[15] ^ 0);
            chars[7] = (char) (chars[11] ^ 0x35);
            chars[5] = (char) (chars[11] ^ 0x1b);
            chars[10] = (char) (chars[15] ^ 0x17);
            chars[13] = (char) (chars[10] ^ 0x11);
            chars[18] = (char) (chars[7] ^ 0xf);
            chars[8] = (char) (chars[10] ^ 0);
            chars[3] = (char) (chars[15] ^ 0x22);
            chars[2] = (char) (chars[11] ^ 0xb);
            chars[0] = (char) (chars[10] ^ 0x2e);
            chars[1] = (char) (chars[5] ^ 0xc);
            chars[17] = (char) (chars[10] ^ 0x2b);
            chars[9] = (char) (chars[11] ^ 0x1c);
            chars[16] = (char) (chars[10] ^ 0x4b);
            chars[4] = (char) (chars[5] ^ 8);
            // chars[16] is chars[10]^0x4b, so this element works out to chars[10]^0x4b^0x41, which
            // is chars[10]^0x0a.
            chars[14] = (char) (chars[16] ^ 0x41);
            chars[12] = (char) (chars[8] ^ 4);
            chars[6] = (char) (chars[1] ^ 0x17);
            return chars;
        }

        /**
         * Builds a 13-char array in which each index from 0 to 12 is assigned exactly once.
         */
        private char[] decodeFifth(int key) {
            char[] chars = new char[13];
            chars[10] = (char) (0x4d07 ^ key);
            chars[0] = (char) (chars[10] ^ 0x65);
            chars[2] = (char) (chars[10] ^ 0x57);
            chars[9] = (char) (chars[0] ^ 0x32);
            chars[7] = (char) (chars[10] ^ 0x41);
            chars[5] = (char) (chars[2] ^ 0x1a);
            chars[3] = (char) (chars[9] ^ 0x3f);
            chars[11] = (char) (chars[5] ^ 0x2d);
            chars[4] = (char) (chars[7] ^ 0xe);
            chars[6] = (char) (chars[2] ^ 0xd);
            chars[8] = (char) (chars[10] ^ 0x5c);
            chars[1] = (char) (chars[7] ^ 0xa);
            chars[12] = (char) (chars[4] ^ 0x29);
            return chars;
        }

        /**
         * Builds a 60-char array with the same seed-then-chain scheme; its seed goes into index 0
         * instead of a middle index.
         */
        private char[] decodeSixth(int key) {
            char[] chars = new char[60];
            // The constant's upper 16 bits are all ones, but they are discarded by the char cast
            // like the key's upper bits.
            chars[0] = (char) (0xfffff5b3 ^ key);
            chars[8] = (char) (chars[0] ^ 0xc);
            chars[57] = (char) (chars[8] ^ 0x30);
            chars[32] = (char) (chars[57] ^ 0x3a);
            chars[48] = (char) (chars[57] ^ 0x36);
            chars[23] = (char) (chars[0] ^ 0xe);
            chars[46] = (char) (chars[48] ^ 0x2d);
            chars[54] = (char) (chars[23] ^ 0xe);
            chars[12] = (char) (chars[54] ^ 0x1c);
            chars[33] = (char) (chars[57] ^ 0x37);
            chars[34] = (char) (chars[8] ^ 6);
            chars[1] = (char) (chars[12] ^ 1);
            chars[3] = (char) (chars[0] ^ 0x41);
            chars[43] = (char) (chars[54] ^ 0xa);
            chars[2] = (char) (chars[1] ^ 0x15);
            chars[52] = (char) (chars[46] ^ 0x2b);
            chars[35] = (char) (chars[52] ^ 0x11);
            chars[20] = (char) (chars[48] ^ 0x4b);
            chars[4] = (char) (chars[52] ^ 1);
            chars[51] = (char) (chars[3] ^ 0x4f);
            chars[50] = (char) (chars[12] ^ 0x35);
            chars[11] = (char) (chars[4] ^ 3);
            chars[14] = (char) (chars[1] ^ 0x1e);
            chars[7] = (char) (chars[35] ^ 0x1c);
            chars[13] = (char) (chars[12] ^ 7);
            chars[25] = (char) (chars[11] ^ 2);
            chars[28] = (char) (chars[43] ^ 0x15);
            chars[39] = (char) (chars[13] ^ 3);
            chars[18] = (char) (chars[3] ^ 0x5f);
            chars[19] = (char) (chars[32] ^ 0xa);
            chars[31] = (char) (chars[43] ^ 0x13);
            chars[45] = (char) (chars[33] ^ 0x2a);
            chars[6] = (char) (chars[13] ^ 1);
            chars[26] = (char) (chars[0] ^ 0xa);
            chars[22] = (char) (chars[18] ^ 0x12);
            chars[49] = (char) (chars[45] ^ 0x37);
            chars[36] = (char) (chars[46] ^ 0x66);
            chars[9] = (char) (chars[39] ^ 0xe);
            chars[29] = (char) (chars[32] ^ 0x1b);
            chars[5] = (char) (chars[25] ^ 0xc);
            chars[58] = (char) (chars[28] ^ 0);
            chars[17] = (char) (chars[50] ^ 0x36);
            chars[44] = (char) (chars[12] ^ 0x5d);
            chars[40] = (char) (chars[8] ^ 0xb);
            chars[59] = (char) (chars[51] ^ 8);
            chars[10] = (char) (chars[22] ^ 0);
            chars[56] = (char) (chars[45] ^ 0x37);
            chars[41] = (char) (chars[33] ^ 0xb);
            chars[38] = (char) (chars[1] ^ 0x17);
            chars[37] = (char) (chars[32] ^ 7);
            chars[55] = (char) (chars[5] ^ 0x1d);
            chars[24] = (char) (chars[35] ^ 0x18);
            chars[42] = (char) (chars[28] ^ 0);
            chars[21] = (char) (chars[43] ^ 0xf);
            chars[47] = (char) (chars[43] ^ 0x2e);
            chars[27] = (char) (chars[34] ^ 0x4b);
            chars[30] = (char) (chars[10] ^ 0xc);
            chars[53] = (char) (chars[26] ^ 0x11);
            chars[16] = (char) (chars[23] ^ 0x4f);
            chars[15] = (char) (chars[3] ^ 0x4b);
            return chars;
        }
    }
}
