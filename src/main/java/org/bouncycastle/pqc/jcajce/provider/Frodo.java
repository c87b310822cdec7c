/*
 * Supplies a provider configuration step. Its configure method builds a series of strings at run
 * time and hands them in pairs to the provider's c method. It then passes an object identifier, a
 * built name and a new FrodoKeyFactorySpi to g. Each string comes from a private helper or an
 * inline block that fills a fixed-size char array by chaining XOR operations outward from one seed
 * slot. The helpers share no state and each returns a fresh array, so their call order does not
 * matter; configure is their only caller here.
 */
package org.bouncycastle.pqc.jcajce.provider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.pqc.jcajce.provider.frodo.FrodoKeyFactorySpi;

/**
 * Outer holder whose only member is the nested Mappings class, so it serves purely as a namespace.
 */
public class Frodo {

    /**
     * g is not declared anywhere in this file and has no import, so the g call in configure
     * reaches a method inherited through AsymmetricAlgorithmProvider.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider {

        /**
         * Nothing is cached between calls: each call rebuilds every string from scratch. Calling
         * it twice therefore repeats the same c and g calls with equal arguments.
         */
        @Override
        public void configure(ConfigurableProvider provider) {
            // keys and values are assembled at runtime from encoded character tables
            provider.c(new String(firstKeyChars(1423758187 - 226069717 - 57)).intern(),
                    new String(firstValueChars(-26 - 1261288979 ^ 0x98b49c53)).intern());
            // Each helper call allocates a new array, and new String copies it. The four
            // helper-built pairs reach c in this order, before the identifier-based pair.
            provider.c(new String(secondKeyChars(89240752 + 312254639 - 10)).intern(),
                    new String(secondValueChars(264830049 + 1365188312 - 85)).intern());
            provider.c(new String(thirdKeyChars(1302389687 - 278213974 - 8)).intern(),
                    new String(thirdValueChars(-123 - 2036255212 ^ 0xc3770263)).intern());

            // The key factory is created once here but used only in the final g call at the end of
            // configure.
            FrodoKeyFactorySpi kf = new FrodoKeyFactorySpi();

            // The fourth pair is built the same way as the first three. The key factory created
            // just above plays no part in it.
            provider.c(new String(fourthKeyChars(-36 - 630559805 ^ 0xad76bc5f)).intern(),
                    new String(fourthValueChars(46 - 953314754 ^ 0xf79d77ac)).intern());

            // Slot 1 gets a fixed value and each other slot is the XOR of an already filled slot
            // with a constant, so the assignments must keep this order. Reading a slot before it
            // is set would yield '\0' and silently change the string.
            char[] prefixChars = new char[17];
            // Both constants share the same high 16 bits, which cancel under XOR, so the result
            // already fits in a char before the cast.
            prefixChars[1] = (char) (0xffff9af0 ^ 0xffff9a9c);
            prefixChars[7] = (char) (prefixChars[1] ^ 0xd);
            prefixChars[10] = (char) (prefixChars[1] ^ 0x2f);
            // XOR with 0 copies a slot, so slot 5 always equals slot 1. Slot 11 copies slot 6 the
            // same way.
            prefixChars[5] = (char) (prefixChars[1] ^ 0);
            prefixChars[16] = (char) (prefixChars[1] ^ 0x42);
            prefixChars[13] = (char) (prefixChars[7] ^ 9);
            prefixChars[15] = (char) (prefixChars[10] ^ 0x31);
            prefixChars[3] = (char) (prefixChars[5] ^ 0x42);
            prefixChars[6] = (char) (prefixChars[15] ^ 0x1b);
            prefixChars[14] = (char) (prefixChars[7] ^ 4);
            prefixChars[8] = (char) (prefixChars[1] ^ 0x1f);
            prefixChars[0] = (char) (prefixChars[16] ^ 0x6f);
            prefixChars[9] = (char) (prefixChars[8] ^ 0x5d);
            prefixChars[2] = (char) (prefixChars[0] ^ 0x26);
            prefixChars[4] = (char) (prefixChars[7] ^ 0x20);
            prefixChars[11] = (char) (prefixChars[6] ^ 0);
            prefixChars[12] = (char) (prefixChars[5] ^ 0x1c);
            // intern returns the pooled canonical instance, so equal strings obtained here and
            // elsewhere are the same object.
            String prefix = new String(prefixChars).intern();
            ASN1ObjectIdentifier oid = BCObjectIdentifiers.c1;
            // Concatenation calls the identifier's toString. oidKey is therefore the built prefix
            // followed directly by the identifier's text, with no separator added here.
            String oidKey = prefix + oid;

            // Every character here derives from slot 4. Slot 2 is slot 4 XOR 0, so those two
            // always match.
            char[] valueChars = new char[5];
            valueChars[4] = (char) (0xfffffd81 ^ 0xfffffdce);
            valueChars[2] = (char) (valueChars[4] ^ 0);
            valueChars[1] = (char) (valueChars[4] ^ 0x1d);
            valueChars[3] = (char) (valueChars[2] ^ 0xb);
            valueChars[0] = (char) (valueChars[2] ^ 9);
            // This is the only pair in configure whose key depends on an object identifier rather
            // than on a helper table alone.
            provider.c(oidKey, new String(valueChars).intern());

            // This array has the same length as valueChars and reuses the masks 0x1d and 0xb, but
            // it starts from a different seed pair and fills its slots in another order. The two
            // blocks are independent and neither reads the other.
            char[] nameChars = new char[5];
            nameChars[4] = (char) (0xffffabc3 ^ 0xffffabac);
            nameChars[1] = (char) (nameChars[4] ^ 0x1d);
            nameChars[0] = (char) (nameChars[1] ^ 0x34);
            nameChars[2] = (char) (nameChars[1] ^ 0x1d);
            nameChars[3] = (char) (nameChars[4] ^ 0xb);
            // g receives the same oid object used to form oidKey above, together with the built
            // name and the key factory created earlier.
            g(provider, oid, new String(nameChars).intern(), kf);
        }

        /**
         * Takes an int seed, stores (char)(constant ^ seed) in one slot, and derives each further
         * slot from an earlier one. Every slot therefore equals the seed slot XOR a fixed mask,
         * and changing the seed flips every character by the same 16-bit pattern.
         */
        private char[] fourthValueChars(int b) {
            char[] buf = new char[62];
            // The constant is negative, so its int form has high bits set. The char cast discards
            // them and keeps only the low 16 bits of the XOR.
            buf[34]=(char) (-6747 ^ b);
            buf[36]=(char) (buf[34] ^ 75);
            buf[50]=(char) (buf[36] ^ 94);
            buf[8]=(char) (buf[34] ^ 6);
            buf[16]=(char) (buf[8] ^ 77);
            buf[2]=(char) (buf[8] ^ 4);
            buf[61]=(char) (buf[36] ^ 75);
            buf[49]=(char) (buf[2] ^ 14);
            buf[58]=(char) (buf[34] ^ 39);
            buf[7]=(char) (buf[58] ^ 44);
            buf[22]=(char) (buf[7] ^ 13);
            buf[15]=(char) (buf[2] ^ 2);
            buf[48]=(char) (buf[58] ^ 1);
            buf[13]=(char) (buf[48] ^ 55);
            buf[10]=(char) (buf[15] ^ 6);
            buf[46]=(char) (buf[58] ^ 38);
            buf[4]=(char) (buf[48] ^ 33);
            buf[33]=(char) (buf[22] ^ 7);
            buf[12]=(char) (buf[48] ^ 48);
            buf[1]=(char) (buf[4] ^ 16);
            buf[37]=(char) (buf[10] ^ 5);
            buf[27]=(char) (buf[36] ^ 0);
            buf[59]=(char) (buf[48] ^ 34);
            buf[57]=(char) (buf[12] ^ 87);
            buf[43]=(char) (buf[49] ^ 47);
            buf[28]=(char) (buf[57] ^ 84);
            buf[40]=(char) (buf[36] ^ 74);
            buf[20]=(char) (buf[12] ^ 93);
            buf[42]=(char) (buf[37] ^ 72);
            buf[14]=(char) (buf[36] ^ 66);
            buf[3]=(char) (buf[12] ^ 93);
            buf[21]=(char) (buf[40] ^ 14);
            buf[54]=(char) (buf[16] ^ 125);
            buf[31]=(char) (buf[42] ^ 88);
            buf[32]=(char) (buf[28] ^ 25);
            buf[39]=(char) (buf[10] ^ 12);
            buf[30]=(char) (buf[33] ^ 11);
            buf[17]=(char) (buf[32] ^ 25);
            buf[55]=(char) (buf[46] ^ 20);
            buf[35]=(char) (buf[31] ^ 4);
            buf[5]=(char) (buf[58] ^ 45);
            buf[51]=(char) (buf[32] ^ 1);
            buf[18]=(char) (buf[17] ^ 1);
            buf[6]=(char) (buf[20] ^ 91);
            buf[11]=(char) (buf[1] ^ 19);
            buf[0]=(char) (buf[17] ^ 31);
            buf[38]=(char) (buf[13] ^ 6);
            buf[26]=(char) (buf[4] ^ 7);
            buf[41]=(char) (buf[2] ^ 8);
            buf[19]=(char) (buf[1] ^ 17);
            buf[47]=(char) (buf[55] ^ 31);
            buf[24]=(char) (buf[54] ^ 57);
            buf[52]=(char) (buf[54] ^ 54);
            buf[44]=(char) (buf[12] ^ 1);
            buf[25]=(char) (buf[30] ^ 12);
            buf[9]=(char) (buf[37] ^ 31);
            buf[53]=(char) (buf[25] ^ 17);
            buf[60]=(char) (buf[57] ^ 87);
            buf[23]=(char) (buf[59] ^ 0);
            buf[56]=(char) (buf[26] ^ 12);
            buf[29]=(char) (buf[0] ^ 29);
            buf[45]=(char) (buf[8] ^ 12);
            // The caller wraps this array in new String, which copies it, so later changes to the
            // buffer would not reach the resulting string.
            return buf;
        }

        /**
         * Uses the same scheme with 67 slots, seeded at slot 46. Several slots are XORed with 0
         * and so duplicate another: slot 39 repeats slot 47, and slot 36 repeats slot 42.
         */
        private char[] secondValueChars(int b) {
            char[] buf = new char[67];
            buf[46]=(char) (6784 ^ b);
            buf[16]=(char) (buf[46] ^ 74);
            buf[32]=(char) (buf[16] ^ 71);
            buf[47]=(char) (buf[32] ^ 6);
            buf[0]=(char) (buf[32] ^ 6);
            buf[24]=(char) (buf[32] ^ 3);
            buf[11]=(char) (buf[0] ^ 14);
            buf[9]=(char) (buf[47] ^ 22);
            buf[55]=(char) (buf[11] ^ 38);
            buf[45]=(char) (buf[16] ^ 65);
            buf[39]=(char) (buf[47] ^ 0);
            buf[7]=(char) (buf[55] ^ 41);
            buf[19]=(char) (buf[16] ^ 77);
            buf[33]=(char) (buf[19] ^ 7);
            buf[42]=(char) (buf[45] ^ 65);
            buf[41]=(char) (buf[16] ^ 65);
            buf[21]=(char) (buf[9] ^ 19);
            buf[25]=(char) (buf[47] ^ 12);
            buf[58]=(char) (buf[39] ^ 10);
            buf[61]=(char) (buf[45] ^ 27);
            buf[53]=(char) (buf[16] ^ 71);
            buf[40]=(char) (buf[7] ^ 10);
            buf[23]=(char) (buf[47] ^ 14);
            buf[36]=(char) (buf[42] ^ 0);
            buf[5]=(char) (buf[36] ^ 65);
            buf[43]=(char) (buf[53] ^ 47);
            buf[44]=(char) (buf[5] ^ 29);
            buf[18]=(char) (buf[32] ^ 24);
            buf[14]=(char) (buf[5] ^ 3);
            buf[38]=(char) (buf[19] ^ 17);
            buf[20]=(char) (buf[45] ^ 65);
            buf[17]=(char) (buf[39] ^ 31);
            buf[35]=(char) (buf[43] ^ 52);
            buf[22]=(char) (buf[5] ^ 12);
            buf[34]=(char) (buf[55] ^ 34);
            buf[29]=(char) (buf[18] ^ 3);
            buf[54]=(char) (buf[23] ^ 19);
            buf[27]=(char) (buf[35] ^ 92);
            buf[62]=(char) (buf[41] ^ 0);
            buf[57]=(char) (buf[24] ^ 4);
            buf[1]=(char) (buf[42] ^ 92);
            buf[65]=(char) (buf[16] ^ 94);
            buf[13]=(char) (buf[58] ^ 17);
            buf[64]=(char) (buf[7] ^ 61);
            buf[2]=(char) (buf[29] ^ 21);
            buf[28]=(char) (buf[9] ^ 9);
            buf[52]=(char) (buf[33] ^ 5);
            buf[49]=(char) (buf[42] ^ 75);
            buf[15]=(char) (buf[18] ^ 20);
            buf[10]=(char) (buf[45] ^ 12);
            buf[12]=(char) (buf[43] ^ 53);
            buf[66]=(char) (buf[28] ^ 25);
            buf[37]=(char) (buf[15] ^ 3);
            buf[6]=(char) (buf[58] ^ 16);
            buf[26]=(char) (buf[46] ^ 1);
            buf[4]=(char) (buf[46] ^ 6);
            buf[51]=(char) (buf[42] ^ 126);
            buf[63]=(char) (buf[39] ^ 29);
            buf[30]=(char) (buf[62] ^ 0);
            buf[48]=(char) (buf[49] ^ 46);
            buf[50]=(char) (buf[2] ^ 30);
            buf[56]=(char) (buf[45] ^ 10);
            buf[8]=(char) (buf[6] ^ 22);
            buf[60]=(char) (buf[9] ^ 24);
            buf[59]=(char) (buf[51] ^ 34);
            buf[3]=(char) (buf[12] ^ 93);
            buf[31]=(char) (buf[18] ^ 7);
            return buf;
        }

        /**
         * 63-slot table seeded at slot 24. Slots 27 and 36 are both slot 24 XOR 68 and so always
         * match. Slots 22 and 25 are both slot 7 XOR 13 and match as well.
         */
        private char[] thirdValueChars(int b) {
            char[] buf = new char[63];
            buf[24]=(char) (14224 ^ b);
            buf[9]=(char) (buf[24] ^ 19);
            buf[40]=(char) (buf[24] ^ 14);
            buf[62]=(char) (buf[9] ^ 16);
            buf[27]=(char) (buf[24] ^ 68);
            buf[42]=(char) (buf[40] ^ 74);
            buf[44]=(char) (buf[40] ^ 22);
            buf[0]=(char) (buf[9] ^ 22);
            buf[31]=(char) (buf[27] ^ 88);
            buf[46]=(char) (buf[44] ^ 22);
            buf[29]=(char) (buf[42] ^ 92);
            buf[34]=(char) (buf[46] ^ 1);
            buf[26]=(char) (buf[29] ^ 23);
            buf[7]=(char) (buf[34] ^ 11);
            buf[32]=(char) (buf[0] ^ 6);
            buf[2]=(char) (buf[46] ^ 3);
            buf[39]=(char) (buf[46] ^ 11);
            buf[36]=(char) (buf[24] ^ 68);
            buf[16]=(char) (buf[32] ^ 71);
            buf[14]=(char) (buf[31] ^ 26);
            buf[10]=(char) (buf[14] ^ 15);
            buf[1]=(char) (buf[36] ^ 92);
            buf[57]=(char) (buf[29] ^ 6);
            buf[49]=(char) (buf[10] ^ 6);
            buf[22]=(char) (buf[7] ^ 13);
            buf[12]=(char) (buf[36] ^ 93);
            buf[33]=(char) (buf[1] ^ 22);
            buf[3]=(char) (buf[33] ^ 74);
            buf[25]=(char) (buf[7] ^ 13);
            buf[11]=(char) (buf[24] ^ 11);
            buf[48]=(char) (buf[22] ^ 40);
            buf[20]=(char) (buf[10] ^ 77);
            buf[4]=(char) (buf[62] ^ 11);
            buf[35]=(char) (buf[22] ^ 17);
            buf[30]=(char) (buf[29] ^ 29);
            buf[43]=(char) (buf[26] ^ 35);
            buf[51]=(char) (buf[14] ^ 43);
            buf[17]=(char) (buf[57] ^ 4);
            buf[28]=(char) (buf[39] ^ 31);
            buf[5]=(char) (buf[22] ^ 12);
            buf[37]=(char) (buf[35] ^ 20);
            buf[6]=(char) (buf[44] ^ 7);
            buf[8]=(char) (buf[10] ^ 0);
            buf[55]=(char) (buf[34] ^ 23);
            buf[59]=(char) (buf[9] ^ 11);
            buf[53]=(char) (buf[6] ^ 27);
            buf[45]=(char) (buf[24] ^ 5);
            buf[58]=(char) (buf[45] ^ 0);
            buf[54]=(char) (buf[16] ^ 75);
            buf[21]=(char) (buf[62] ^ 3);
            buf[23]=(char) (buf[30] ^ 14);
            buf[18]=(char) (buf[16] ^ 95);
            buf[19]=(char) (buf[26] ^ 6);
            buf[15]=(char) (buf[10] ^ 6);
            buf[47]=(char) (buf[15] ^ 10);
            buf[13]=(char) (buf[45] ^ 27);
            buf[60]=(char) (buf[12] ^ 32);
            buf[56]=(char) (buf[28] ^ 17);
            buf[38]=(char) (buf[33] ^ 22);
            buf[52]=(char) (buf[33] ^ 1);
            buf[41]=(char) (buf[56] ^ 14);
            buf[50]=(char) (buf[34] ^ 28);
            buf[61]=(char) (buf[3] ^ 94);
            return buf;
        }

        /**
         * 61-slot table seeded at slot 27. Slots 42, 29, 32 and 15 are plain copies of slots 3,
         * 35, 60 and 49 through XOR with 0.
         */
        private char[] firstValueChars(int b) {
            char[] buf = new char[61];
            buf[27]=(char) (-8786 ^ b);
            buf[46]=(char) (buf[27] ^ 74);
            buf[52]=(char) (buf[46] ^ 5);
            buf[13]=(char) (buf[46] ^ 16);
            buf[49]=(char) (buf[52] ^ 4);
            buf[60]=(char) (buf[52] ^ 8);
            buf[35]=(char) (buf[49] ^ 23);
            buf[3]=(char) (buf[49] ^ 75);
            buf[50]=(char) (buf[3] ^ 87);
            buf[30]=(char) (buf[60] ^ 6);
            buf[43]=(char) (buf[35] ^ 52);
            buf[6]=(char) (buf[27] ^ 91);
            buf[42]=(char) (buf[3] ^ 0);
            buf[25]=(char) (buf[42] ^ 77);
            buf[7]=(char) (buf[27] ^ 64);
            buf[16]=(char) (buf[50] ^ 87);
            buf[56]=(char) (buf[42] ^ 92);
            buf[31]=(char) (buf[6] ^ 3);
            buf[1]=(char) (buf[60] ^ 27);
            buf[48]=(char) (buf[49] ^ 46);
            buf[38]=(char) (buf[30] ^ 29);
            buf[32]=(char) (buf[60] ^ 0);
            buf[12]=(char) (buf[43] ^ 53);
            buf[23]=(char) (buf[7] ^ 15);
            buf[4]=(char) (buf[6] ^ 23);
            buf[39]=(char) (buf[42] ^ 65);
            buf[20]=(char) (buf[7] ^ 64);
            buf[2]=(char) (buf[30] ^ 8);
            buf[10]=(char) (buf[31] ^ 21);
            buf[40]=(char) (buf[6] ^ 17);
            buf[26]=(char) (buf[16] ^ 75);
            buf[29]=(char) (buf[35] ^ 0);
            buf[55]=(char) (buf[46] ^ 11);
            buf[37]=(char) (buf[39] ^ 9);
            buf[8]=(char) (buf[39] ^ 12);
            buf[22]=(char) (buf[6] ^ 22);
            buf[24]=(char) (buf[55] ^ 5);
            buf[58]=(char) (buf[31] ^ 37);
            buf[15]=(char) (buf[49] ^ 0);
            buf[36]=(char) (buf[10] ^ 77);
            buf[57]=(char) (buf[23] ^ 24);
            buf[0]=(char) (buf[7] ^ 1);
            buf[41]=(char) (buf[38] ^ 29);
            buf[47]=(char) (buf[42] ^ 65);
            buf[33]=(char) (buf[39] ^ 11);
            buf[51]=(char) (buf[46] ^ 34);
            buf[28]=(char) (buf[56] ^ 2);
            buf[59]=(char) (buf[3] ^ 94);
            buf[18]=(char) (buf[55] ^ 30);
            buf[19]=(char) (buf[30] ^ 12);
            buf[54]=(char) (buf[51] ^ 50);
            buf[17]=(char) (buf[48] ^ 59);
            buf[5]=(char) (buf[23] ^ 14);
            buf[34]=(char) (buf[25] ^ 6);
            buf[11]=(char) (buf[56] ^ 19);
            buf[9]=(char) (buf[47] ^ 22);
            buf[44]=(char) (buf[25] ^ 17);
            buf[21]=(char) (buf[6] ^ 31);
            buf[14]=(char) (buf[16] ^ 66);
            buf[45]=(char) (buf[29] ^ 29);
            buf[53]=(char) (buf[48] ^ 40);
            return buf;
        }

        /**
         * 22-slot table seeded at slot 15. Slots 8 and 10 are both slot 7 XOR 34, and slot 1
         * copies slot 10, so all three hold the same character.
         */
        private char[] secondKeyChars(int b) {
            char[] buf = new char[22];
            buf[15]=(char) (21799 ^ b);
            buf[7]=(char) (buf[15] ^ 53);
            buf[6]=(char) (buf[7] ^ 53);
            buf[3]=(char) (buf[6] ^ 34);
            buf[8]=(char) (buf[7] ^ 34);
            buf[2]=(char) (buf[8] ^ 28);
            buf[19]=(char) (buf[8] ^ 42);
            buf[10]=(char) (buf[7] ^ 34);
            buf[1]=(char) (buf[10] ^ 0);
            buf[17]=(char) (buf[10] ^ 35);
            buf[16]=(char) (buf[3] ^ 126);
            buf[4]=(char) (buf[1] ^ 4);
            buf[11]=(char) (buf[1] ^ 23);
            buf[5]=(char) (buf[17] ^ 47);
            buf[20]=(char) (buf[4] ^ 37);
            buf[21]=(char) (buf[7] ^ 8);
            buf[13]=(char) (buf[7] ^ 51);
            buf[18]=(char) (buf[2] ^ 43);
            buf[12]=(char) (buf[13] ^ 21);
            buf[9]=(char) (buf[13] ^ 26);
            buf[14]=(char) (buf[12] ^ 14);
            buf[0]=(char) (buf[19] ^ 4);
            return buf;
        }

        /**
         * 16-slot table seeded at slot 9. The chain assigns each of the sixteen slots exactly
         * once, so none is left as '\0'.
         */
        private char[] firstKeyChars(int b) {
            char[] buf = new char[16];
            buf[9]=(char) (17956 ^ b);
            buf[6]=(char) (buf[9] ^ 13);
            buf[14]=(char) (buf[9] ^ 61);
            buf[1]=(char) (buf[6] ^ 17);
            buf[10]=(char) (buf[1] ^ 75);
            buf[3]=(char) (buf[10] ^ 104);
            buf[0]=(char) (buf[14] ^ 15);
            buf[4]=(char) (buf[10] ^ 79);
            buf[13]=(char) (buf[4] ^ 46);
            buf[5]=(char) (buf[14] ^ 39);
            buf[11]=(char) (buf[1] ^ 35);
            buf[7]=(char) (buf[11] ^ 41);
            buf[2]=(char) (buf[6] ^ 13);
            buf[8]=(char) (buf[10] ^ 92);
            buf[15]=(char) (buf[1] ^ 42);
            buf[12]=(char) (buf[9] ^ 43);
            return buf;
        }

        /**
         * 12-slot table seeded at slot 9, with every slot assigned once. Slot 0 is slot 9 XOR 12
         * and slot 11 is slot 0 XOR 12, so slot 11 always equals slot 9.
         */
        private char[] fourthKeyChars(int b) {
            char[] buf = new char[12];
            buf[9]=(char) (-10353 ^ b);
            buf[0]=(char) (buf[9] ^ 12);
            buf[2]=(char) (buf[0] ^ 51);
            buf[11]=(char) (buf[0] ^ 12);
            buf[1]=(char) (buf[2] ^ 25);
            buf[6]=(char) (buf[0] ^ 109);
            buf[10]=(char) (buf[6] ^ 106);
            buf[5]=(char) (buf[10] ^ 54);
            buf[3]=(char) (buf[6] ^ 70);
            buf[7]=(char) (buf[0] ^ 5);
            buf[8]=(char) (buf[9] ^ 29);
            buf[4]=(char) (buf[3] ^ 13);
            return buf;
        }

        /**
         * 18-slot table seeded at slot 7, with each of the eighteen slots assigned once. Each
         * right-hand slot is set before it is read, so the order of these lines must be kept.
         */
        private char[] thirdKeyChars(int b) {
            char[] buf = new char[18];
            buf[7]=(char) (-20949 ^ b);
            buf[16]=(char) (buf[7] ^ 54);
            buf[10]=(char) (buf[7] ^ 29);
            buf[15]=(char) (buf[10] ^ 32);
            buf[3]=(char) (buf[7] ^ 53);
            buf[8]=(char) (buf[10] ^ 14);
            buf[11]=(char) (buf[8] ^ 19);
            buf[6]=(char) (buf[11] ^ 23);
            buf[1]=(char) (buf[10] ^ 10);
            buf[12]=(char) (buf[15] ^ 97);
            buf[5]=(char) (buf[16] ^ 42);
            buf[0]=(char) (buf[3] ^ 12);
            buf[14]=(char) (buf[15] ^ 29);
            buf[13]=(char) (buf[11] ^ 52);
            buf[17]=(char) (buf[16] ^ 11);
            buf[4]=(char) (buf[0] ^ 46);
            buf[9]=(char) (buf[0] ^ 63);
            buf[2]=(char) (buf[6] ^ 28);
            return buf;
        }

    }
}
