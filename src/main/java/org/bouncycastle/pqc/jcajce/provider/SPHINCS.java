/*
 * Feeds a ConfigurableProvider with names built at run time instead of string literals, through
 * the nested Mappings class. Its public a(ConfigurableProvider) calls each of the eleven private
 * char-array helpers once. Each helper takes an int key and returns a new array that it fills by
 * chaining XORs. The resulting strings are interned and passed, with PQCObjectIdentifiers values
 * and a fresh Sphincs256KeyFactorySpi, to provider.c and to the inherited c, g and i overloads. No
 * fields exist, so nothing is shared between calls beyond the string pool.
 */
package org.bouncycastle.pqc.jcajce.provider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.jcajce.provider.sphincs.Sphincs256KeyFactorySpi;

/**
 * Outer holder with no members of its own; the work is done by the static nested Mappings class,
 * which needs no enclosing instance.
 */
public class SPHINCS
{
    /**
     * Subclass of AsymmetricAlgorithmProvider whose only state is none at all: every value it
     * hands to the provider is recomputed on each call of a(ConfigurableProvider).
     */
    public static class Mappings extends AsymmetricAlgorithmProvider
    {
        /**
         * Public no-argument constructor with an empty body, so building a Mappings instance runs
         * no setup and decodes no strings until a is called.
         */
        public Mappings()
        {
        }

        /**
         * Builds nine interned strings in a fixed sequence and passes them to provider.c, c, g and
         * i. Each argument string is fully built before the call that uses it. Calling this twice
         * repeats every decode and every call, with no guard against duplicates.
         */
        @Override
        public void a(ConfigurableProvider provider)
        {
            // The key expression is ordinary int arithmetic: 1310540200 + 598565003 - 13 =
            // 1909105190, which stays below Integer.MAX_VALUE, so nothing wraps. Only its low 16
            // bits reach the seed character inside i, because of the char cast there.
            char[] chars = i(1310540200 - -598565003 - 13);
            // intern returns the pooled String for these characters. Repeated runs of this method
            // therefore yield the same instance for equal text rather than a new copy each time.
            String named = new String(chars).intern();
            // 1649144780 - 303260326 - 89 = 1345884365. The result keys the 68-character table
            // built by the private a(int), which is a different overload from the public
            // a(ConfigurableProvider) this code runs in.
            char[] chars2 = a(1649144780 - 303260326 - 89);
            // The first name and this second decoded string go to provider.c as a pair. The second
            // string is interned inline and not kept in a local, because nothing later reads it.
            provider.c(named, new String(chars2).intern());
            // 826717411 + 26870346 + 3 = 853587760, the key for the 27-character table from j.
            char[] chars3 = j(826717411 + 26870346 + 3);
            String namedd = new String(chars3).intern();
            // Precedence matters here: the subtraction binds tighter than ^, so -76 - 2073236914 =
            // -2073236990 is computed first and then XORed with 0xac341b3c. The char cast in k
            // keeps only the low 16 bits of that result.
            char[] aliasChars = k(-76 - 2073236914 ^ 0xac341b3c);
            // Second provider.c pair, built the same way as the first, from the j and k tables.
            provider.c(namedd, new String(aliasChars).intern());
            // 891789849 - 694954949 - 30 = 196834870, the key for the 6-character table from f.
            char[] chars4 = f(891789849 - 694954949 - 30);
            String namee = new String(chars4).intern();
            // 1834951151 - 574339065 + 8 = 1260612094, the key for the 10-character table from g.
            char[] chars5 = g(1834951151 - 574339065 + 8);
            String nameed = new String(chars5).intern();
            // 1392534392 + 361480338 + 68 = 1754014798, the key for the 68-character table from b.
            char[] chars6 = b(1392534392 + 361480338 + 68);
            String nameeee = new String(chars6).intern();
            // Three decoded strings plus PQCObjectIdentifiers.t go to the inherited four-argument
            // c overload. That overload is separate from the char-array helper c(int) defined
            // below.
            c(provider, namee, nameed, nameeee, PQCObjectIdentifiers.t);
            // 1699516025 + 97871893 + 48 = 1797387966, the key for the 8-character table from e.
            char[] chars7 = e(1699516025 + 97871893 + 48);
            String neeeed = new String(chars7).intern();
            // The XOR inside the parentheses is evaluated before the +98, because of the explicit
            // grouping. The sum keys the 10-character table from d.
            char[] chars8 = d((0x4c8c046d ^ 0x683a1247) + 98);
            String neeeeed = new String(chars8).intern();
            // 226819680 + 918857571 - 32 = 1145677219, the key for the 70-character table from the
            // helper c(int).
            char[] chars9 = c(226819680 - -918857571 - 32);
            String neeeeeed = new String(chars9).intern();
            // Same pattern as the earlier four-argument call, this time with the e, d and c
            // strings and PQCObjectIdentifiers.u.
            c(provider, neeeed, neeeeed, neeeeeed, PQCObjectIdentifiers.u);
            // A new key factory instance is created on each call of this method and handed to g
            // below. This method keeps no reference to it afterwards.
            Sphincs256KeyFactorySpi keyFact = new Sphincs256KeyFactorySpi();
            // The same identifier r is passed to both g and i, so both calls receive one shared
            // ASN1ObjectIdentifier reference.
            ASN1ObjectIdentifier idsphincs = PQCObjectIdentifiers.r;
            // 1159834584 - 443281979 - 38 = 716552567, the key for the 10-character table from h.
            char[] chars10 = h(1159834584 - 443281979 - 38);
            String neeeeeeed = new String(chars10).intern();
            // Takes the provider, the identifier r, the decoded h string and the key factory
            // created above.
            g(provider, idsphincs, neeeeeeed, keyFact);
            // Reuses the interned string already decoded for g rather than decoding it again, so g
            // and i get the identical String instance.
            i(provider, idsphincs, neeeeeeed);
        }

        // The helpers below rebuild encoded strings from the given key.
        private static char[] a(int key)
        {
            char[] chars1 = new char[68];
            // Seed slot: the only place the key enters. The char cast drops the high 16 bits of
            // 37091 ^ key, and each later slot in this table depends on this seed through a chain
            // of XORs.
            chars1[27] = (char)(37091 ^ key);
            chars1[47] = (char)(chars1[27] ^ 70);
            chars1[58] = (char)(chars1[27] ^ 104);
            chars1[40] = (char)(chars1[27] ^ 71);
            // XOR with 0 just copies a slot, so this position always equals slot 40. Several lines
            // below do the same for other slot pairs.
            chars1[32] = (char)(chars1[40] ^ 0);
            chars1[5] = (char)(chars1[27] ^ 65);
            chars1[12] = (char)(chars1[40] ^ 26);
            chars1[38] = (char)(chars1[40] ^ 25);
            chars1[28] = (char)(chars1[40] ^ 25);
            chars1[10] = (char)(chars1[28] ^ 19);
            chars1[33] = (char)(chars1[47] ^ 12);
            chars1[30] = (char)(chars1[58] ^ 41);
            chars1[61] = (char)(chars1[47] ^ 28);
            chars1[52] = (char)(chars1[28] ^ 66);
            chars1[43] = (char)(chars1[30] ^ 28);
            chars1[62] = (char)(chars1[27] ^ 65);
            chars1[48] = (char)(chars1[27] ^ 71);
            chars1[15] = (char)(chars1[27] ^ 75);
            chars1[44] = (char)(chars1[28] ^ 94);
            chars1[39] = (char)(chars1[10] ^ 11);
            chars1[50] = (char)(chars1[10] ^ 0);
            // Copy of slot 50, which is itself a copy of slot 10, so positions 10, 50 and 25
            // always hold the same character.
            chars1[25] = (char)(chars1[50] ^ 0);
            chars1[6] = (char)(chars1[12] ^ 6);
            chars1[57] = (char)(chars1[27] ^ 87);
            chars1[46] = (char)(chars1[57] ^ 9);
            chars1[51] = (char)(chars1[12] ^ 0);
            chars1[16] = (char)(chars1[43] ^ 93);
            chars1[42] = (char)(chars1[12] ^ 16);
            chars1[54] = (char)(chars1[46] ^ 70);
            chars1[14] = (char)(chars1[58] ^ 42);
            chars1[22] = (char)(chars1[44] ^ 77);
            chars1[64] = (char)(chars1[48] ^ 16);
            chars1[17] = (char)(chars1[38] ^ 0);
            chars1[60] = (char)(chars1[39] ^ 11);
            chars1[21] = (char)(chars1[61] ^ 30);
            chars1[35] = (char)(chars1[15] ^ 23);
            chars1[67] = (char)(chars1[32] ^ 0);
            chars1[0] = (char)(chars1[17] ^ 31);
            chars1[59] = (char)(chars1[10] ^ 2);
            chars1[19] = (char)(chars1[47] ^ 11);
            chars1[63] = (char)(chars1[19] ^ 17);
            chars1[9] = (char)(chars1[40] ^ 16);
            chars1[1] = (char)(chars1[12] ^ 1);
            chars1[49] = (char)(chars1[28] ^ 30);
            chars1[4] = (char)(chars1[47] ^ 10);
            chars1[55] = (char)(chars1[51] ^ 56);
            chars1[31] = (char)(chars1[49] ^ 24);
            chars1[18] = (char)(chars1[30] ^ 30);
            chars1[29] = (char)(chars1[27] ^ 92);
            chars1[13] = (char)(chars1[4] ^ 22);
            chars1[45] = (char)(chars1[50] ^ 48);
            chars1[24] = (char)(chars1[58] ^ 44);
            chars1[11] = (char)(chars1[64] ^ 24);
            chars1[3] = (char)(chars1[4] ^ 76);
            chars1[53] = (char)(chars1[22] ^ 86);
            chars1[37] = (char)(chars1[6] ^ 6);
            chars1[7] = (char)(chars1[60] ^ 13);
            chars1[34] = (char)(chars1[64] ^ 28);
            chars1[36] = (char)(chars1[0] ^ 65);
            chars1[65] = (char)(chars1[15] ^ 54);
            chars1[41] = (char)(chars1[28] ^ 30);
            chars1[2] = (char)(chars1[7] ^ 9);
            chars1[20] = (char)(chars1[59] ^ 79);
            chars1[66] = (char)(chars1[4] ^ 18);
            chars1[23] = (char)(chars1[5] ^ 14);
            chars1[56] = (char)(chars1[38] ^ 21);
            chars1[8] = (char)(chars1[53] ^ 86);
            chars1[26] = (char)(chars1[48] ^ 12);
            return chars1;
        }

        /**
         * Same scheme as a with its own seed constant 9276 and a 68-slot array. Slot 52 is seeded
         * from the key, and the rest are XORed from slots assigned earlier in the sequence.
         */
        private static char[] b(int key)
        {
            char[] chars2 = new char[68];
            // Only line in b that reads the key; the char cast keeps the low 16 bits of 9276 ^
            // key.
            chars2[52] = (char)(9276 ^ key);
            chars2[65] = (char)(chars2[52] ^ 71);
            chars2[48] = (char)(chars2[52] ^ 28);
            chars2[13] = (char)(chars2[52] ^ 6);
            chars2[40] = (char)(chars2[13] ^ 29);
            chars2[49] = (char)(chars2[40] ^ 8);
            chars2[38] = (char)(chars2[40] ^ 25);
            chars2[6] = (char)(chars2[13] ^ 1);
            chars2[47] = (char)(chars2[48] ^ 9);
            chars2[10] = (char)(chars2[49] ^ 2);
            chars2[33] = (char)(chars2[52] ^ 22);
            chars2[11] = (char)(chars2[38] ^ 17);
            chars2[53] = (char)(chars2[6] ^ 16);
            chars2[28] = (char)(chars2[13] ^ 4);
            chars2[63] = (char)(chars2[10] ^ 11);
            chars2[39] = (char)(chars2[6] ^ 29);
            chars2[26] = (char)(chars2[11] ^ 4);
            chars2[2] = (char)(chars2[53] ^ 2);
            chars2[23] = (char)(chars2[2] ^ 6);
            chars2[31] = (char)(chars2[52] ^ 4);
            chars2[5] = (char)(chars2[65] ^ 90);
            chars2[62] = (char)(chars2[13] ^ 39);
            chars2[57] = (char)(chars2[52] ^ 86);
            chars2[58] = (char)(chars2[52] ^ 5);
            chars2[37] = (char)(chars2[58] ^ 4);
            chars2[36] = (char)(chars2[63] ^ 70);
            chars2[44] = (char)(chars2[57] ^ 10);
            chars2[17] = (char)(chars2[39] ^ 24);
            chars2[56] = (char)(chars2[57] ^ 77);
            chars2[46] = (char)(chars2[63] ^ 1);
            chars2[42] = (char)(chars2[48] ^ 13);
            chars2[66] = (char)(chars2[38] ^ 65);
            chars2[4] = (char)(chars2[65] ^ 87);
            chars2[34] = (char)(chars2[40] ^ 12);
            // XOR with 0, so slot 0 always equals slot 5.
            chars2[0] = (char)(chars2[5] ^ 0);
            chars2[55] = (char)(chars2[33] ^ 20);
            chars2[61] = (char)(chars2[58] ^ 31);
            chars2[51] = (char)(chars2[23] ^ 20);
            chars2[8] = (char)(chars2[49] ^ 2);
            chars2[9] = (char)(chars2[4] ^ 27);
            chars2[50] = (char)(chars2[48] ^ 26);
            chars2[15] = (char)(chars2[46] ^ 12);
            chars2[41] = (char)(chars2[50] ^ 26);
            chars2[29] = (char)(chars2[34] ^ 23);
            chars2[54] = (char)(chars2[33] ^ 55);
            chars2[45] = (char)(chars2[57] ^ 119);
            chars2[27] = (char)(chars2[11] ^ 79);
            chars2[22] = (char)(chars2[46] ^ 10);
            chars2[21] = (char)(chars2[5] ^ 5);
            chars2[64] = (char)(chars2[54] ^ 50);
            chars2[3] = (char)(chars2[64] ^ 79);
            chars2[25] = (char)(chars2[23] ^ 2);
            chars2[20] = (char)(chars2[46] ^ 71);
            chars2[14] = (char)(chars2[51] ^ 25);
            chars2[43] = (char)(chars2[10] ^ 16);
            chars2[30] = (char)(chars2[63] ^ 7);
            chars2[16] = (char)(chars2[8] ^ 77);
            chars2[60] = (char)(chars2[3] ^ 90);
            chars2[32] = (char)(chars2[2] ^ 14);
            chars2[18] = (char)(chars2[22] ^ 18);
            chars2[67] = (char)(chars2[41] ^ 92);
            chars2[12] = (char)(chars2[66] ^ 66);
            chars2[24] = (char)(chars2[58] ^ 29);
            chars2[59] = (char)(chars2[30] ^ 6);
            chars2[1] = (char)(chars2[47] ^ 21);
            chars2[19] = (char)(chars2[64] ^ 2);
            chars2[7] = (char)(chars2[48] ^ 0);
            chars2[35] = (char)(chars2[31] ^ 4);
            return chars2;
        }

        /**
         * Builds a 70-slot array from seed constant 42434, stored in slot 23. As in a and b, each
         * later slot XORs an earlier-filled slot with a small constant, so the order of the lines
         * is part of the result.
         */
        private static char[] c(int key)
        {
            char[] chars3 = new char[70];
            // The key enters only here; changing this seed shifts every derived slot in c, because
            // all of them chain back to slot 23.
            chars3[23] = (char)(42434 ^ key);
            chars3[46] = (char)(chars3[23] ^ 8);
            chars3[35] = (char)(chars3[23] ^ 19);
            chars3[33] = (char)(chars3[23] ^ 5);
            chars3[9] = (char)(chars3[35] ^ 11);
            chars3[38] = (char)(chars3[35] ^ 2);
            chars3[16] = (char)(chars3[38] ^ 94);
            chars3[24] = (char)(chars3[35] ^ 24);
            chars3[39] = (char)(chars3[23] ^ 9);
            chars3[22] = (char)(chars3[24] ^ 9);
            chars3[19] = (char)(chars3[35] ^ 17);
            chars3[21] = (char)(chars3[38] ^ 26);
            chars3[0] = (char)(chars3[46] ^ 6);
            chars3[13] = (char)(chars3[24] ^ 30);
            chars3[7] = (char)(chars3[35] ^ 28);
            chars3[6] = (char)(chars3[21] ^ 31);
            chars3[29] = (char)(chars3[46] ^ 27);
            chars3[2] = (char)(chars3[33] ^ 3);
            chars3[57] = (char)(chars3[13] ^ 80);
            chars3[36] = (char)(chars3[35] ^ 92);
            chars3[8] = (char)(chars3[46] ^ 10);
            chars3[53] = (char)(chars3[57] ^ 65);
            chars3[45] = (char)(chars3[24] ^ 57);
            chars3[56] = (char)(chars3[16] ^ 71);
            chars3[15] = (char)(chars3[22] ^ 6);
            chars3[12] = (char)(chars3[16] ^ 93);
            chars3[34] = (char)(chars3[39] ^ 13);
            chars3[62] = (char)(chars3[56] ^ 58);
            chars3[40] = (char)(chars3[12] ^ 26);
            chars3[4] = (char)(chars3[15] ^ 7);
            chars3[52] = (char)(chars3[29] ^ 0);
            chars3[30] = (char)(chars3[0] ^ 0);
            chars3[47] = (char)(chars3[57] ^ 67);
            chars3[50] = (char)(chars3[62] ^ 39);
            chars3[28] = (char)(chars3[24] ^ 26);
            chars3[58] = (char)(chars3[47] ^ 16);
            chars3[27] = (char)(chars3[22] ^ 77);
            chars3[48] = (char)(chars3[4] ^ 12);
            chars3[11] = (char)(chars3[28] ^ 17);
            chars3[54] = (char)(chars3[24] ^ 57);
            chars3[55] = (char)(chars3[36] ^ 94);
            chars3[65] = (char)(chars3[54] ^ 96);
            chars3[3] = (char)(chars3[13] ^ 90);
            chars3[44] = (char)(chars3[46] ^ 71);
            chars3[31] = (char)(chars3[38] ^ 6);
            chars3[37] = (char)(chars3[58] ^ 4);
            chars3[20] = (char)(chars3[2] ^ 73);
            chars3[69] = (char)(chars3[16] ^ 28);
            chars3[41] = (char)(chars3[12] ^ 29);
            chars3[18] = (char)(chars3[46] ^ 24);
            chars3[59] = (char)(chars3[2] ^ 14);
            chars3[67] = (char)(chars3[0] ^ 90);
            chars3[64] = (char)(chars3[35] ^ 19);
            chars3[63] = (char)(chars3[13] ^ 28);
            chars3[25] = (char)(chars3[3] ^ 77);
            chars3[14] = (char)(chars3[8] ^ 15);
            chars3[49] = (char)(chars3[0] ^ 14);
            chars3[32] = (char)(chars3[48] ^ 7);
            chars3[1] = (char)(chars3[40] ^ 27);
            chars3[5] = (char)(chars3[54] ^ 60);
            chars3[60] = (char)(chars3[29] ^ 6);
            chars3[61] = (char)(chars3[27] ^ 70);
            chars3[17] = (char)(chars3[37] ^ 3);
            chars3[42] = (char)(chars3[9] ^ 26);
            chars3[43] = (char)(chars3[13] ^ 7);
            chars3[10] = (char)(chars3[65] ^ 80);
            chars3[68] = (char)(chars3[5] ^ 94);
            chars3[66] = (char)(chars3[6] ^ 42);
            chars3[51] = (char)(chars3[44] ^ 91);
            chars3[26] = (char)(chars3[67] ^ 80);
            return chars3;
        }

        /**
         * Fills all 10 slots: slot 5 is seeded from 5839 ^ key, and the other nine follow from it
         * in order. No slot in d is left at its default zero value.
         */
        private static char[] d(int key)
        {
            char[] chars4 = new char[10];
            // Seed slot for d; the other nine values in this table derive from it.
            chars4[5] = (char)(5839 ^ key);
            chars4[8] = (char)(chars4[5] ^ 118);
            chars4[7] = (char)(chars4[8] ^ 7);
            chars4[0] = (char)(chars4[5] ^ 16);
            chars4[9] = (char)(chars4[5] ^ 117);
            chars4[6] = (char)(chars4[8] ^ 102);
            chars4[1] = (char)(chars4[6] ^ 3);
            chars4[3] = (char)(chars4[1] ^ 25);
            chars4[2] = (char)(chars4[1] ^ 24);
            chars4[4] = (char)(chars4[7] ^ 124);
            return chars4;
        }

        /**
         * Fills all 8 slots from seed 63117 in slot 3. Each later slot XORs one already set, so
         * slots 2 and 5 feed the rest.
         */
        private static char[] e(int key)
        {
            char[] chars5 = new char[8];
            chars5[3] = (char)(63117 ^ key);
            chars5[2] = (char)(chars5[3] ^ 114);
            chars5[0] = (char)(chars5[2] ^ 18);
            chars5[5] = (char)(chars5[2] ^ 116);
            chars5[4] = (char)(chars5[5] ^ 24);
            chars5[7] = (char)(chars5[2] ^ 115);
            chars5[6] = (char)(chars5[5] ^ 4);
            chars5[1] = (char)(chars5[5] ^ 125);
            return chars5;
        }

        /**
         * Fills all 6 slots from seed 30334 in slot 1. Slot 0 is derived through slot 2, and the
         * remaining slots XOR slot 1 directly.
         */
        private static char[] f(int key)
        {
            char[] chars6 = new char[6];
            chars6[1] = (char)(30334 ^ key);
            chars6[4] = (char)(chars6[1] ^ 121);
            chars6[2] = (char)(chars6[1] ^ 9);
            chars6[0] = (char)(chars6[2] ^ 18);
            chars6[5] = (char)(chars6[1] ^ 122);
            chars6[3] = (char)(chars6[1] ^ 125);
            return chars6;
        }

        /**
         * Fills all 10 slots from seed 27083 in slot 8. Slots 3 and 7 are chained intermediates,
         * so their lines must stay ahead of the slots that read them.
         */
        private static char[] g(int key)
        {
            char[] chars7 = new char[10];
            chars7[8] = (char)(27083 ^ key);
            chars7[6] = (char)(chars7[8] ^ 102);
            chars7[5] = (char)(chars7[8] ^ 118);
            chars7[2] = (char)(chars7[8] ^ 125);
            chars7[3] = (char)(chars7[5] ^ 10);
            chars7[7] = (char)(chars7[3] ^ 123);
            chars7[4] = (char)(chars7[2] ^ 6);
            chars7[9] = (char)(chars7[7] ^ 4);
            chars7[0] = (char)(chars7[3] ^ 26);
            chars7[1] = (char)(chars7[0] ^ 3);
            return chars7;
        }

        /**
         * Fills all 10 slots from seed 47417 in slot 4. Slot 7 and slot 9 are derived first and
         * then feed the remaining positions.
         */
        private static char[] h(int key)
        {
            char[] chars8 = new char[10];
            chars8[4] = (char)(47417 ^ key);
            chars8[7] = (char)(chars8[4] ^ 124);
            chars8[9] = (char)(chars8[4] ^ 120);
            chars8[5] = (char)(chars8[9] ^ 117);
            chars8[8] = (char)(chars8[7] ^ 7);
            chars8[6] = (char)(chars8[8] ^ 102);
            chars8[0] = (char)(chars8[7] ^ 97);
            chars8[3] = (char)(chars8[8] ^ 124);
            chars8[1] = (char)(chars8[0] ^ 3);
            chars8[2] = (char)(chars8[9] ^ 126);
            return chars8;
        }

        /**
         * Fills all 21 slots, indices 0 to 20 each written exactly once, from seed 41568 in slot
         * 3. Slots 7, 13 and 0 act as intermediate sources for most of the others.
         */
        private static char[] i(int key)
        {
            char[] chars9 = new char[21];
            chars9[3] = (char)(41568 ^ key);
            chars9[7] = (char)(chars9[3] ^ 41);
            chars9[12] = (char)(chars9[7] ^ 63);
            chars9[6] = (char)(chars9[7] ^ 27);
            chars9[13] = (char)(chars9[12] ^ 24);
            chars9[16] = (char)(chars9[7] ^ 44);
            chars9[0] = (char)(chars9[13] ^ 3);
            chars9[14] = (char)(chars9[0] ^ 2);
            chars9[2] = (char)(chars9[13] ^ 49);
            chars9[8] = (char)(chars9[13] ^ 58);
            chars9[20] = (char)(chars9[7] ^ 89);
            chars9[15] = (char)(chars9[0] ^ 5);
            chars9[19] = (char)(chars9[3] ^ 115);
            chars9[18] = (char)(chars9[3] ^ 116);
            chars9[4] = (char)(chars9[0] ^ 42);
            chars9[9] = (char)(chars9[20] ^ 79);
            chars9[1] = (char)(chars9[4] ^ 4);
            chars9[10] = (char)(chars9[16] ^ 109);
            chars9[17] = (char)(chars9[13] ^ 27);
            chars9[5] = (char)(chars9[12] ^ 51);
            chars9[11] = (char)(chars9[9] ^ 42);
            return chars9;
        }

        /**
         * Builds a 27-slot array from seed 46933 in slot 10. Slot 1 is a plain copy of the seed
         * via XOR with 0.
         */
        private static char[] j(int key)
        {
            char[] chars10 = new char[27];
            chars10[10] = (char)(46933 ^ key);
            chars10[9] = (char)(chars10[10] ^ 11);
            chars10[17] = (char)(chars10[9] ^ 61);
            chars10[6] = (char)(chars10[17] ^ 33);
            // XOR with 0, so slot 1 always equals the seed slot 10.
            chars10[1] = (char)(chars10[10] ^ 0);
            chars10[3] = (char)(chars10[6] ^ 34);
            chars10[7] = (char)(chars10[9] ^ 41);
            chars10[14] = (char)(chars10[10] ^ 10);
            chars10[5] = (char)(chars10[14] ^ 6);
            chars10[22] = (char)(chars10[17] ^ 16);
            chars10[19] = (char)(chars10[7] ^ 15);
            chars10[15] = (char)(chars10[10] ^ 23);
            chars10[20] = (char)(chars10[10] ^ 44);
            chars10[13] = (char)(chars10[10] ^ 17);
            chars10[21] = (char)(chars10[13] ^ 58);
            chars10[8] = (char)(chars10[14] ^ 10);
            chars10[4] = (char)(chars10[6] ^ 19);
            chars10[16] = (char)(chars10[9] ^ 64);
            chars10[0] = (char)(chars10[22] ^ 8);
            chars10[23] = (char)(chars10[3] ^ 3);
            chars10[24] = (char)(chars10[20] ^ 123);
            chars10[26] = (char)(chars10[24] ^ 4);
            chars10[12] = (char)(chars10[20] ^ 40);
            chars10[18] = (char)(chars10[6] ^ 34);
            chars10[2] = (char)(chars10[5] ^ 16);
            chars10[25] = (char)(chars10[4] ^ 84);
            chars10[11] = (char)(chars10[16] ^ 92);
            return chars10;
        }

        /**
         * Largest table, with 74 slots, seeded from 61773 in slot 43. Slots 47, 57 and 32 are
         * derived early and feed much of the rest, so they must keep their place ahead of their
         * readers.
         */
        private static char[] k(int key)
        {
            char[] chars11 = new char[74];
            // Only line in k that uses the key. The argument passed by a(ConfigurableProvider) is
            // the XOR-mixed expression whose precedence is noted at that call.
            chars11[43] = (char)(61773 ^ key);
            chars11[47] = (char)(chars11[43] ^ 27);
            chars11[2] = (char)(chars11[43] ^ 20);
            chars11[57] = (char)(chars11[47] ^ 17);
            chars11[26] = (char)(chars11[43] ^ 22);
            chars11[32] = (char)(chars11[47] ^ 1);
            chars11[29] = (char)(chars11[57] ^ 11);
            chars11[49] = (char)(chars11[32] ^ 7);
            chars11[73] = (char)(chars11[57] ^ 16);
            chars11[9] = (char)(chars11[32] ^ 16);
            chars11[44] = (char)(chars11[57] ^ 87);
            chars11[13] = (char)(chars11[26] ^ 17);
            chars11[46] = (char)(chars11[73] ^ 25);
            chars11[14] = (char)(chars11[73] ^ 5);
            chars11[58] = (char)(chars11[32] ^ 57);
            chars11[23] = (char)(chars11[29] ^ 19);
            chars11[51] = (char)(chars11[44] ^ 93);
            chars11[54] = (char)(chars11[32] ^ 95);
            chars11[63] = (char)(chars11[14] ^ 9);
            chars11[55] = (char)(chars11[57] ^ 50);
            chars11[1] = (char)(chars11[51] ^ 1);
            chars11[71] = (char)(chars11[14] ^ 63);
            chars11[39] = (char)(chars11[13] ^ 28);
            chars11[36] = (char)(chars11[63] ^ 75);
            chars11[37] = (char)(chars11[13] ^ 7);
            chars11[38] = (char)(chars11[71] ^ 35);
            chars11[60] = (char)(chars11[47] ^ 1);
            chars11[64] = (char)(chars11[32] ^ 7);
            chars11[67] = (char)(chars11[36] ^ 79);
            chars11[33] = (char)(chars11[9] ^ 29);
            chars11[30] = (char)(chars11[29] ^ 29);
            chars11[17] = (char)(chars11[39] ^ 24);
            chars11[45] = (char)(chars11[14] ^ 63);
            chars11[68] = (char)(chars11[29] ^ 6);
            chars11[72] = (char)(chars11[51] ^ 3);
            chars11[50] = (char)(chars11[30] ^ 12);
            chars11[61] = (char)(chars11[37] ^ 1);
            chars11[12] = (char)(chars11[39] ^ 27);
            chars11[4] = (char)(chars11[50] ^ 1);
            chars11[0] = (char)(chars11[72] ^ 31);
            chars11[69] = (char)(chars11[58] ^ 63);
            chars11[56] = (char)(chars11[37] ^ 22);
            chars11[66] = (char)(chars11[57] ^ 11);
            chars11[27] = (char)(chars11[55] ^ 101);
            chars11[5] = (char)(chars11[43] ^ 28);
            chars11[53] = (char)(chars11[46] ^ 69);
            chars11[65] = (char)(chars11[69] ^ 10);
            chars11[41] = (char)(chars11[23] ^ 15);
            chars11[6] = (char)(chars11[71] ^ 38);
            // XOR with 0: slot 48 always equals slot 60, which itself is slot 47 ^ 1.
            chars11[48] = (char)(chars11[60] ^ 0);
            chars11[40] = (char)(chars11[33] ^ 13);
            chars11[52] = (char)(chars11[69] ^ 93);
            chars11[24] = (char)(chars11[17] ^ 26);
            chars11[7] = (char)(chars11[1] ^ 28);
            chars11[8] = (char)(chars11[46] ^ 19);
            chars11[34] = (char)(chars11[73] ^ 12);
            chars11[70] = (char)(chars11[49] ^ 28);
            chars11[35] = (char)(chars11[73] ^ 27);
            chars11[42] = (char)(chars11[56] ^ 6);
            chars11[59] = (char)(chars11[71] ^ 50);
            chars11[10] = (char)(chars11[29] ^ 17);
            chars11[22] = (char)(chars11[6] ^ 22);
            chars11[20] = (char)(chars11[65] ^ 75);
            chars11[25] = (char)(chars11[69] ^ 12);
            chars11[11] = (char)(chars11[67] ^ 0);
            chars11[62] = (char)(chars11[36] ^ 105);
            chars11[3] = (char)(chars11[41] ^ 64);
            chars11[15] = (char)(chars11[43] ^ 22);
            chars11[31] = (char)(chars11[45] ^ 37);
            chars11[16] = (char)(chars11[60] ^ 71);
            chars11[21] = (char)(chars11[36] ^ 68);
            // XOR with 0, so slot 28 mirrors slot 46. The next two lines fill slots 18 and 19,
            // after which k returns.
            chars11[28] = (char)(chars11[46] ^ 0);
            chars11[18] = (char)(chars11[5] ^ 30);
            chars11[19] = (char)(chars11[15] ^ 6);
            return chars11;
        }

    }

}
