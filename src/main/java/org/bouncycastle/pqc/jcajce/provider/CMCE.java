/*
 * Registers algorithm entries with a ConfigurableProvider when the nested Mappings class is
 * configured. The configure method rebuilds every key and value text at run time, each from a
 * private helper that expands one int argument into a char array through a chain of XORs. It
 * passes four such key/value pairs to provider.c one after another. It then builds a prefix and a
 * short name inline, joins the prefix with an object identifier into one more key, and hands the
 * identifier, the name and a new CMCEKeyFactorySpi to g and i. Nothing is cached in fields, so
 * every configure call recomputes all strings.
 */
package org.bouncycastle.pqc.jcajce.provider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.pqc.jcajce.provider.cmce.CMCEKeyFactorySpi;

/**
 * Holds no state of its own; its only content is the nested Mappings class.
 */
public class CMCE
{
    /**
     * Subclass of AsymmetricAlgorithmProvider whose only work is done in configure; the private
     * helpers below are pure functions of their argument and read or write no fields.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        /**
         * Builds an 11-char array from one seed at index 3, which is 6210 XOR l cut to a char.
         * Every other index is the XOR of an index filled earlier with a fixed constant, so each
         * entry equals the seed XOR a fixed value. Because the cast keeps only the low 16 bits,
         * bits of l above bit 15 have no effect. A change in the low 16 bits flips the same bits
         * in all 11 chars.
         */
        private char[] decodeChars1(int l) {
            char[] c = new char[11];
            c[3] = (char)(6210 ^ l);
            c[4] = (char)(c[3] ^ 13);
            c[9] = (char)(c[4] ^ 38);
            c[5] = (char)(c[4] ^ 23);
            c[6] = (char)(c[9] ^ 109);
            c[1] = (char)(c[5] ^ 27);
            c[8] = (char)(c[6] ^ 99);
            c[2] = (char)(c[3] ^ 24);
            c[0] = (char)(c[5] ^ 49);
            c[10] = (char)(c[4] ^ 32);
            c[7] = (char)(c[1] ^ 42);
            return c;
        }

        /**
         * Produces 59 chars seeded at index 25 from 45486 XOR l. Every later line reads only
         * indices set before it, so each entry is the seed XOR a fixed constant. A pair such as
         * c[44] = c[42] ^ 0 simply copies a char. Only the low 16 bits of l matter, because of the
         * char cast.
         */
        private char[] decodeChars2(int l) {
            char[] c = new char[59];
            c[25] = (char)(45486 ^ l);
            c[14] = (char)(c[25] ^ 15);
            c[33] = (char)(c[14] ^ 8);
            c[17] = (char)(c[25] ^ 19);
            c[50] = (char)(c[25] ^ 2);
            c[7] = (char)(c[50] ^ 15);
            c[10] = (char)(c[50] ^ 2);
            c[46] = (char)(c[17] ^ 59);
            c[58] = (char)(c[7] ^ 7);
            c[9] = (char)(c[17] ^ 9);
            c[48] = (char)(c[58] ^ 16);
            c[26] = (char)(c[33] ^ 1);
            c[27] = (char)(c[17] ^ 94);
            c[35] = (char)(c[9] ^ 11);
            c[0] = (char)(c[14] ^ 3);
            c[5] = (char)(c[35] ^ 29);
            c[38] = (char)(c[10] ^ 14);
            c[12] = (char)(c[14] ^ 31);
            c[1] = (char)(c[25] ^ 17);
            c[56] = (char)(c[48] ^ 42);
            c[30] = (char)(c[14] ^ 3);
            c[23] = (char)(c[14] ^ 13);
            c[53] = (char)(c[56] ^ 60);
            c[49] = (char)(c[14] ^ 42);
            c[51] = (char)(c[50] ^ 2);
            c[15] = (char)(c[10] ^ 6);
            c[31] = (char)(c[23] ^ 23);
            c[20] = (char)(c[31] ^ 88);
            c[36] = (char)(c[56] ^ 125);
            c[40] = (char)(c[10] ^ 6);
            c[19] = (char)(c[48] ^ 26);
            c[18] = (char)(c[5] ^ 30);
            c[29] = (char)(c[15] ^ 23);
            c[8] = (char)(c[56] ^ 48);
            c[55] = (char)(c[30] ^ 22);
            c[2] = (char)(c[30] ^ 8);
            c[6] = (char)(c[2] ^ 18);
            c[42] = (char)(c[25] ^ 32);
            c[21] = (char)(c[58] ^ 3);
            c[41] = (char)(c[5] ^ 65);
            c[44] = (char)(c[42] ^ 0);
            c[37] = (char)(c[18] ^ 18);
            c[57] = (char)(c[53] ^ 31);
            c[13] = (char)(c[2] ^ 19);
            c[28] = (char)(c[57] ^ 0);
            c[22] = (char)(c[42] ^ 32);
            c[32] = (char)(c[31] ^ 31);
            c[43] = (char)(c[6] ^ 56);
            c[16] = (char)(c[40] ^ 75);
            c[45] = (char)(c[44] ^ 6);
            c[11] = (char)(c[15] ^ 4);
            c[47] = (char)(c[48] ^ 28);
            c[24] = (char)(c[38] ^ 7);
            c[4] = (char)(c[46] ^ 41);
            c[34] = (char)(c[48] ^ 28);
            c[3] = (char)(c[50] ^ 79);
            c[54] = (char)(c[28] ^ 2);
            c[52] = (char)(c[36] ^ 90);
            c[39] = (char)(c[30] ^ 12);
            return c;
        }

        /**
         * Produces 61 chars seeded at index 32 from 2266 XOR l, with the other entries chained off
         * entries already set. Lines XORing with 0, such as c[22] from c[10], duplicate a char.
         * Two indices derived from the same source and constant, such as c[41] and c[16], end up
         * equal.
         */
        private char[] decodeChars3(int l) {
            char[] c = new char[61];
            c[32] = (char)(2266 ^ l);
            c[26] = (char)(c[32] ^ 12);
            c[10] = (char)(c[26] ^ 6);
            c[39] = (char)(c[32] ^ 10);
            c[41] = (char)(c[32] ^ 71);
            c[16] = (char)(c[32] ^ 71);
            c[0] = (char)(c[32] ^ 6);
            c[40] = (char)(c[0] ^ 10);
            c[38] = (char)(c[32] ^ 4);
            c[34] = (char)(c[39] ^ 6);
            c[31] = (char)(c[34] ^ 19);
            c[29] = (char)(c[38] ^ 31);
            c[47] = (char)(c[34] ^ 0);
            c[23] = (char)(c[29] ^ 19);
            c[52] = (char)(c[32] ^ 12);
            c[28] = (char)(c[41] ^ 94);
            c[59] = (char)(c[52] ^ 21);
            c[53] = (char)(c[28] ^ 2);
            c[60] = (char)(c[26] ^ 12);
            c[27] = (char)(c[23] ^ 79);
            c[19] = (char)(c[38] ^ 14);
            c[48] = (char)(c[38] ^ 20);
            c[22] = (char)(c[10] ^ 0);
            c[35] = (char)(c[60] ^ 27);
            c[7] = (char)(c[53] ^ 28);
            c[14] = (char)(c[32] ^ 5);
            c[6] = (char)(c[7] ^ 27);
            c[43] = (char)(c[32] ^ 36);
            c[25] = (char)(c[47] ^ 6);
            c[58] = (char)(c[22] ^ 48);
            c[3] = (char)(c[60] ^ 71);
            c[24] = (char)(c[32] ^ 3);
            c[44] = (char)(c[41] ^ 109);
            c[37] = (char)(c[24] ^ 9);
            c[33] = (char)(c[34] ^ 1);
            c[18] = (char)(c[39] ^ 18);
            c[11] = (char)(c[6] ^ 20);
            c[49] = (char)(c[43] ^ 10);
            c[2] = (char)(c[33] ^ 3);
            c[15] = (char)(c[28] ^ 21);
            c[12] = (char)(c[2] ^ 20);
            c[57] = (char)(c[43] ^ 63);
            c[8] = (char)(c[35] ^ 17);
            c[1] = (char)(c[32] ^ 27);
            c[56] = (char)(c[47] ^ 10);
            c[21] = (char)(c[56] ^ 5);
            c[13] = (char)(c[19] ^ 23);
            c[9] = (char)(c[40] ^ 28);
            c[36] = (char)(c[52] ^ 75);
            c[5] = (char)(c[58] ^ 60);
            c[45] = (char)(c[8] ^ 38);
            c[51] = (char)(c[14] ^ 2);
            c[30] = (char)(c[51] ^ 1);
            c[20] = (char)(c[29] ^ 92);
            c[54] = (char)(c[33] ^ 5);
            c[42] = (char)(c[38] ^ 46);
            c[55] = (char)(c[5] ^ 27);
            c[46] = (char)(c[56] ^ 36);
            c[4] = (char)(c[52] ^ 7);
            c[17] = (char)(c[37] ^ 19);
            c[50] = (char)(c[58] ^ 54);
            return c;
        }

        /**
         * Produces 17 chars seeded at index 5 from 16206 XOR l. Each of the other 16 indices is
         * set once from an index filled before it, so the array is fully determined by the low 16
         * bits of l.
         */
        private char[] decodeChars4(int l) {
            char[] c = new char[17];
            c[5] = (char)(16206 ^ l);
            c[12] = (char)(c[5] ^ 64);
            c[11] = (char)(c[12] ^ 92);
            c[7] = (char)(c[12] ^ 92);
            c[1] = (char)(c[11] ^ 23);
            c[14] = (char)(c[12] ^ 99);
            c[10] = (char)(c[5] ^ 1);
            c[0] = (char)(c[14] ^ 6);
            c[4] = (char)(c[10] ^ 10);
            c[15] = (char)(c[5] ^ 45);
            c[9] = (char)(c[11] ^ 6);
            c[13] = (char)(c[15] ^ 0);
            c[2] = (char)(c[11] ^ 11);
            c[3] = (char)(c[15] ^ 4);
            c[6] = (char)(c[3] ^ 34);
            c[8] = (char)(c[4] ^ 4);
            c[16] = (char)(c[11] ^ 55);
            return c;
        }

        /**
         * Produces 65 chars seeded at index 4 from 37637 XOR l, with the remaining entries chained
         * off that seed. Several lines repeat the same source and constant, such as c[27] and
         * c[41], which gives them equal chars.
         */
        private char[] decodeChars5(int l) {
            char[] c = new char[65];
            c[4] = (char)(37637 ^ l);
            c[25] = (char)(c[4] ^ 1);
            c[40] = (char)(c[4] ^ 7);
            c[50] = (char)(c[4] ^ 3);
            c[2] = (char)(c[50] ^ 6);
            c[12] = (char)(c[25] ^ 16);
            c[43] = (char)(c[50] ^ 44);
            c[56] = (char)(c[2] ^ 2);
            c[17] = (char)(c[25] ^ 19);
            c[28] = (char)(c[12] ^ 3);
            c[52] = (char)(c[2] ^ 21);
            c[9] = (char)(c[25] ^ 26);
            c[16] = (char)(c[28] ^ 94);
            c[57] = (char)(c[9] ^ 11);
            c[47] = (char)(c[50] ^ 4);
            c[32] = (char)(c[25] ^ 10);
            c[36] = (char)(c[25] ^ 77);
            c[63] = (char)(c[43] ^ 61);
            c[13] = (char)(c[50] ^ 21);
            c[8] = (char)(c[25] ^ 0);
            c[42] = (char)(c[4] ^ 33);
            c[21] = (char)(c[12] ^ 25);
            c[10] = (char)(c[25] ^ 0);
            c[20] = (char)(c[2] ^ 73);
            c[38] = (char)(c[42] ^ 46);
            c[55] = (char)(c[25] ^ 13);
            c[1] = (char)(c[25] ^ 17);
            c[29] = (char)(c[50] ^ 19);
            c[31] = (char)(c[9] ^ 15);
            c[59] = (char)(c[17] ^ 4);
            c[48] = (char)(c[38] ^ 20);
            c[46] = (char)(c[20] ^ 101);
            c[11] = (char)(c[56] ^ 4);
            c[49] = (char)(c[38] ^ 61);
            c[19] = (char)(c[20] ^ 77);
            c[37] = (char)(c[52] ^ 17);
            c[18] = (char)(c[36] ^ 95);
            c[7] = (char)(c[32] ^ 7);
            c[54] = (char)(c[4] ^ 7);
            c[3] = (char)(c[52] ^ 92);
            c[22] = (char)(c[52] ^ 17);
            c[24] = (char)(c[3] ^ 68);
            c[58] = (char)(c[25] ^ 2);
            c[23] = (char)(c[40] ^ 4);
            c[60] = (char)(c[12] ^ 28);
            c[30] = (char)(c[54] ^ 10);
            c[34] = (char)(c[9] ^ 28);
            c[61] = (char)(c[19] ^ 17);
            c[39] = (char)(c[34] ^ 6);
            c[33] = (char)(c[13] ^ 16);
            c[5] = (char)(c[30] ^ 0);
            c[15] = (char)(c[22] ^ 6);
            c[0] = (char)(c[9] ^ 22);
            c[53] = (char)(c[42] ^ 4);
            c[26] = (char)(c[30] ^ 10);
            c[64] = (char)(c[5] ^ 6);
            c[6] = (char)(c[38] ^ 24);
            c[44] = (char)(c[55] ^ 45);
            c[35] = (char)(c[28] ^ 2);
            c[62] = (char)(c[26] ^ 54);
            c[51] = (char)(c[28] ^ 25);
            c[14] = (char)(c[38] ^ 1);
            c[45] = (char)(c[10] ^ 38);
            c[27] = (char)(c[21] ^ 68);
            c[41] = (char)(c[21] ^ 68);
            return c;
        }

        /**
         * Produces 60 chars seeded at index 22 from 20609 XOR l, with the remaining entries
         * chained off that seed. Lines with constant 0, such as c[0] from c[30], copy a char, and
         * pairs such as c[19] and c[37] come out equal.
         */
        private char[] decodeChars6(int l) {
            char[] c = new char[60];
            c[22] = (char)(20609 ^ l);
            c[20] = (char)(c[22] ^ 77);
            c[32] = (char)(c[20] ^ 71);
            c[7] = (char)(c[32] ^ 7);
            c[35] = (char)(c[32] ^ 27);
            c[39] = (char)(c[20] ^ 77);
            c[12] = (char)(c[20] ^ 93);
            c[16] = (char)(c[12] ^ 93);
            c[21] = (char)(c[16] ^ 68);
            c[53] = (char)(c[7] ^ 30);
            c[38] = (char)(c[39] ^ 14);
            c[2] = (char)(c[39] ^ 4);
            c[41] = (char)(c[7] ^ 64);
            c[45] = (char)(c[7] ^ 43);
            c[34] = (char)(c[20] ^ 75);
            c[15] = (char)(c[12] ^ 22);
            c[30] = (char)(c[39] ^ 12);
            c[26] = (char)(c[41] ^ 75);
            c[44] = (char)(c[2] ^ 36);
            c[33] = (char)(c[35] ^ 22);
            c[28] = (char)(c[33] ^ 20);
            c[51] = (char)(c[28] ^ 2);
            c[55] = (char)(c[41] ^ 10);
            c[36] = (char)(c[35] ^ 92);
            c[49] = (char)(c[53] ^ 24);
            c[58] = (char)(c[26] ^ 22);
            c[54] = (char)(c[55] ^ 77);
            c[27] = (char)(c[34] ^ 75);
            c[40] = (char)(c[33] ^ 1);
            c[50] = (char)(c[44] ^ 38);
            c[4] = (char)(c[30] ^ 13);
            c[29] = (char)(c[32] ^ 27);
            c[5] = (char)(c[22] ^ 12);
            c[3] = (char)(c[21] ^ 68);
            c[42] = (char)(c[15] ^ 38);
            c[9] = (char)(c[38] ^ 20);
            c[11] = (char)(c[38] ^ 12);
            c[6] = (char)(c[49] ^ 29);
            c[1] = (char)(c[39] ^ 17);
            c[56] = (char)(c[45] ^ 7);
            c[25] = (char)(c[50] ^ 6);
            c[10] = (char)(c[4] ^ 1);
            c[57] = (char)(c[12] ^ 18);
            c[46] = (char)(c[21] ^ 41);
            c[31] = (char)(c[4] ^ 20);
            c[14] = (char)(c[44] ^ 47);
            c[8] = (char)(c[54] ^ 10);
            c[17] = (char)(c[9] ^ 9);
            c[18] = (char)(c[33] ^ 21);
            c[19] = (char)(c[16] ^ 77);
            c[48] = (char)(c[9] ^ 9);
            c[52] = (char)(c[8] ^ 48);
            c[13] = (char)(c[25] ^ 23);
            c[37] = (char)(c[16] ^ 77);
            c[0] = (char)(c[30] ^ 0);
            c[43] = (char)(c[18] ^ 60);
            c[59] = (char)(c[8] ^ 6);
            c[47] = (char)(c[54] ^ 0);
            c[24] = (char)(c[48] ^ 26);
            c[23] = (char)(c[1] ^ 19);
            return c;
        }

        /**
         * Builds a 15-char array seeded at index 7 from 25895 XOR l. Each of the other 14 indices
         * is filled once from an already-set index, so the whole result shifts together if the
         * seed changes.
         */
        private char[] decodeChars7(int l) {
            char[] c = new char[15];
            c[7] = (char)(25895 ^ l);
            c[12] = (char)(c[7] ^ 34);
            c[13] = (char)(c[7] ^ 44);
            c[11] = (char)(c[13] ^ 0);
            c[6] = (char)(c[7] ^ 27);
            c[14] = (char)(c[11] ^ 6);
            c[1] = (char)(c[11] ^ 38);
            c[4] = (char)(c[7] ^ 14);
            c[5] = (char)(c[6] ^ 23);
            c[9] = (char)(c[4] ^ 24);
            c[2] = (char)(c[1] ^ 28);
            c[0] = (char)(c[12] ^ 6);
            c[8] = (char)(c[13] ^ 49);
            c[3] = (char)(c[9] ^ 63);
            c[10] = (char)(c[8] ^ 92);
            return c;
        }

        /**
         * Builds a 21-char array seeded at index 15 from 64897 XOR l. All 21 indices are set, each
         * from one filled before it. Index 12 copies index 4 and index 11 copies the seed through
         * XOR with 0.
         */
        private char[] decodeChars8(int l) {
            char[] c = new char[21];
            c[15] = (char)(64897 ^ l);
            c[4] = (char)(c[15] ^ 19);
            c[12] = (char)(c[4] ^ 0);
            c[11] = (char)(c[15] ^ 0);
            c[9] = (char)(c[4] ^ 15);
            c[17] = (char)(c[4] ^ 34);
            c[5] = (char)(c[11] ^ 27);
            c[19] = (char)(c[5] ^ 42);
            c[16] = (char)(c[15] ^ 92);
            c[6] = (char)(c[12] ^ 19);
            c[2] = (char)(c[16] ^ 87);
            c[18] = (char)(c[9] ^ 35);
            c[10] = (char)(c[4] ^ 4);
            c[8] = (char)(c[15] ^ 23);
            c[13] = (char)(c[9] ^ 26);
            c[1] = (char)(c[16] ^ 75);
            c[7] = (char)(c[5] ^ 46);
            c[20] = (char)(c[17] ^ 6);
            c[3] = (char)(c[9] ^ 62);
            c[0] = (char)(c[7] ^ 12);
            c[14] = (char)(c[0] ^ 36);
            return c;
        }

        /**
         * Order within the method: four key/value pairs go to provider.c first, then the alias
         * pair, then g and i. The shared key and value locals are overwritten for each pair, so
         * each pair must be passed on before the next is built.
         */
        @Override
        public void configure(ConfigurableProvider provider)
        {
            // Each helper's argument is matched to that helper's seed constant, so pairing a
            // helper with a different argument yields different text. intern() returns the pooled
            // canonical String, so repeated configure calls reuse one instance per distinct text.
            String key = new String(decodeChars7(16409928)).intern();
            String value = new String(decodeChars2(866693581)).intern();

            // The first pair is passed on immediately, because the next lines reuse both locals.
            provider.c(key, value);

            // The second pair is built from helpers 8 and 5, each with its own fixed argument.
            key = new String(decodeChars8(519831027)).intern();
            value = new String(decodeChars5(359764839)).intern();

            provider.c(key, value);

            // The third pair is built from helpers 4 and 3.
            key = new String(decodeChars4(802176800)).intern();
            value = new String(decodeChars3(434702515)).intern();

            provider.c(key, value);

            // The key factory is created here but is used only in the g call at the end of the
            // method.
            CMCEKeyFactorySpi keyFactory = new CMCEKeyFactorySpi();
            // The fourth pair takes its key from helper 1 and its value from helper 6.
            key = new String(decodeChars1(1252071466)).intern();
            value = new String(decodeChars6(683495650)).intern();

            provider.c(key, value);

            // The alias prefix is computed inline rather than through a helper. Index 5 is seeded
            // from two constants with no run-time argument, and each of the other 16 indices
            // chains from an index already set. The text is therefore the same on every call.
            char[] prefixChars = new char[17];
            prefixChars[5] = (char)(5653 ^ 5753);
            prefixChars[0] = (char)(prefixChars[5] ^ 45);
            prefixChars[11] = (char)(prefixChars[0] ^ 40);
            prefixChars[13] = (char)(prefixChars[11] ^ 1);
            prefixChars[16] = (char)(prefixChars[13] ^ 70);
            prefixChars[12] = (char)(prefixChars[16] ^ 94);
            prefixChars[2] = (char)(prefixChars[13] ^ 15);
            prefixChars[10] = (char)(prefixChars[5] ^ 47);
            prefixChars[15] = (char)(prefixChars[5] ^ 30);
            prefixChars[4] = (char)(prefixChars[11] ^ 40);
            prefixChars[7] = (char)(prefixChars[11] ^ 8);
            prefixChars[6] = (char)(prefixChars[5] ^ 5);
            prefixChars[1] = (char)(prefixChars[6] ^ 5);
            prefixChars[14] = (char)(prefixChars[16] ^ 75);
            prefixChars[9] = (char)(prefixChars[2] ^ 73);
            prefixChars[8] = (char)(prefixChars[14] ^ 22);
            prefixChars[3] = (char)(prefixChars[9] ^ 0);
            String aliasPrefix = new String(prefixChars).intern();

            // The same identifier object feeds the alias key and both final calls, so all three
            // refer to one id.
            ASN1ObjectIdentifier oid = BCObjectIdentifiers.R0;
            // String concatenation appends the identifier's toString form directly after the
            // prefix, with no separator added here.
            String aliasKey = aliasPrefix + oid;

            // The 4-char name is built the same inline way. Index 0 is seeded from two constants,
            // index 2 copies it through XOR with 0, and indices 3 and 1 chain from index 2.
            char[] nameChars = new char[4];
            nameChars[0] = (char)(56169 ^ 56106);
            nameChars[2] = (char)(nameChars[0] ^ 0);
            nameChars[3] = (char)(nameChars[2] ^ 6);
            nameChars[1] = (char)(nameChars[3] ^ 8);
            String name = new String(nameChars).intern();

            // The alias key, made from the prefix plus the identifier, is passed with the name to
            // provider.c.
            provider.c(aliasKey, name);

            // g receives the same identifier and name as the alias, together with the key factory
            // created earlier.
            this.g(provider, oid, name, keyFactory);
            // i gets the identifier and name but not the key factory, and it runs last.
            this.i(provider, oid, name);
        }

    }

}
