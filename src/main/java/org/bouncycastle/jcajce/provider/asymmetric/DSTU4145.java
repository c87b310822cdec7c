/*
 * Registers a set of provider entries for the DSTU4145 key type. Every key and value text is
 * rebuilt at run time from an int seed by one of the private XOR helpers and then interned. The
 * only entry point is configure. It computes one shared value string and reuses it across many
 * calls to the provider's c method. It reads two identifiers from UAObjectIdentifiers and, for
 * each one, calls registerOid with a new KeyFactorySpi, then i, then addSignatureAlgorithm. The
 * helpers are static and keep no state, so each call builds its text again from nothing.
 */
package org.bouncycastle.jcajce.provider.asymmetric;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ua.UAObjectIdentifiers;
import org.bouncycastle.jcajce.provider.asymmetric.dstu.KeyFactorySpi;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;

/**
 * Outer holder for the nested Mappings class; it declares no members of its own.
 */
public class DSTU4145
{
    /**
     * The provider calls configure on an instance of this class. The AsymmetricAlgorithmProvider
     * superclass supplies registerOid and addSignatureAlgorithm.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {
        /**
         * Takes no arguments and sets no fields, so an instance carries no state into configure.
         */
        public Mappings()
        {
        }

        /**
         * Builds each string right before the call that uses it and passes each one straight on,
         * so nothing outlives the call except what the provider keeps. Calls on the same
         * identifier run in a fixed order: registerOid, then i, then later addSignatureAlgorithm.
         * The first identifier's group comes before the second's. Helper results are wrapped in
         * new String and interned, so equal texts from different helpers resolve to one pooled
         * instance.
         */
        @Override
        public void configure(ConfigurableProvider configurableProvider)
        {
            // The S helper fills a 19-char array. new String copies it, and intern swaps the copy
            // for the pooled instance with the same contents.
            String firstKey = new String(decodeCharsS(1836221634)).intern();
            // Pairs the S-built key with a 62-char value from the A helper. The value is used only
            // here, so it is built inline.
            configurableProvider.c(firstKey, new String(decodeCharsA(1808635219)).intern());
            // This key comes from the 35-char F helper and is used once, on the next line but one.
            String secondKey = new String(decodeCharsF(1026753886)).intern();
            // The 8-char J result is kept in a local because it is passed ten more times below.
            // Building it once saves rerunning the helper, and intern makes every use the same
            // String instance.
            String algorithm = new String(decodeCharsJ(209445561)).intern();
            configurableProvider.c(secondKey, algorithm);
            // Same value as the line above, under a second key that the G helper builds (34
            // chars).
            configurableProvider.c(new String(decodeCharsG(459010432)).intern(), algorithm);
            // The first identifier is read once into a local. It feeds registerOid, i and the
            // first addSignatureAlgorithm, so all three see the same object.
            ASN1ObjectIdentifier firstOid = UAObjectIdentifiers.b;
            // Each registerOid call gets its own new KeyFactorySpi, so the two identifiers do not
            // share one factory object.
            registerOid(configurableProvider, firstOid, algorithm, new KeyFactorySpi());
            // Runs after registerOid for the same identifier and with the same shared value
            // string. The second group below keeps the same order.
            i(configurableProvider, firstOid, algorithm);
            // The second identifier, used by the registerOid and i calls below and by the last
            // addSignatureAlgorithm call.
            ASN1ObjectIdentifier secondOid = UAObjectIdentifiers.c;
            registerOid(configurableProvider, secondOid, algorithm, new KeyFactorySpi());
            i(configurableProvider, secondOid, algorithm);
            // The D helper (25 chars) builds this key. Its value comes from the C helper (68
            // chars) on the next line.
            String thirdKey = new String(decodeCharsD(541044053)).intern();
            configurableProvider.c(thirdKey, new String(decodeCharsC(199705703)).intern());
            // Two more keys, from the O helper (36 chars) and the N helper (41 chars), both map to
            // the shared value string.
            configurableProvider.c(new String(decodeCharsO(1081363864)).intern(), algorithm);
            configurableProvider.c(new String(decodeCharsN(2034863871)).intern(), algorithm);
            // The H helper (18 chars) builds this key. Its value is the 61-char B result on the
            // next line.
            String fourthKey = new String(decodeCharsH(844783001)).intern();
            configurableProvider.c(fourthKey, new String(decodeCharsB(500046182)).intern());
            // Keys from the P helper (29 chars) and the R helper (34 chars) map to the shared
            // value string again.
            configurableProvider.c(new String(decodeCharsP(93861778)).intern(), algorithm);
            configurableProvider.c(new String(decodeCharsR(1589868321)).intern(), algorithm);
            // The first signature entry takes four arguments: an 8-char text from Q, a 10-char
            // name from K, a 63-char text built inline from L, and the first identifier.
            String firstDigest = new String(decodeCharsQ(1524813362)).intern();
            String firstSignatureName = new String(decodeCharsK(1503105879)).intern();
            addSignatureAlgorithm(configurableProvider, firstDigest, firstSignatureName, new String(decodeCharsL(153949471)).intern(), firstOid);
            // The second signature entry has the same shape: 8 chars from I, 8 chars from E, 61
            // chars from M, and the second identifier. Only the identifier and the seed helpers
            // differ from the first entry.
            String secondDigest = new String(decodeCharsI(551806445)).intern();
            String secondSignatureName = new String(decodeCharsE(714251934)).intern();
            addSignatureAlgorithm(configurableProvider, secondDigest, secondSignatureName, new String(decodeCharsM(1632135567)).intern(), secondOid);
        }

        // Each helper rebuilds an obfuscated string from the given seed.
        private static char[] decodeCharsA(int n) {
            char[] cArray = new char[62];
            cArray[35] = (char)(0xFFFF952A ^ n);
            cArray[61] = (char)(cArray[35] ^ 0x10);
            cArray[32] = (char)(cArray[35] ^ 0x57);
            cArray[33] = (char)(cArray[32] ^ 0x4F);
            cArray[31] = (char)(cArray[61] ^ 0x1B);
            cArray[40] = (char)(cArray[35] ^ 0xB);
            cArray[39] = (char)(cArray[35] ^ 0xD);
            cArray[50] = (char)(cArray[39] ^ 0x11);
            cArray[13] = (char)(cArray[50] ^ 0x11);
            cArray[6] = (char)(cArray[31] ^ 0x7);
            cArray[9] = (char)(cArray[40] ^ 0xB);
            cArray[24] = (char)(cArray[40] ^ 0x2);
            cArray[2] = (char)(cArray[24] ^ 0x17);
            cArray[26] = (char)(cArray[40] ^ 0x1D);
            cArray[17] = (char)(cArray[50] ^ 0xF);
            cArray[41] = (char)(cArray[13] ^ 0x1D);
            cArray[34] = (char)(cArray[39] ^ 0x7);
            cArray[59] = (char)(cArray[2] ^ 0x34);
            cArray[11] = (char)(cArray[17] ^ 0xB);
            cArray[52] = (char)(cArray[17] ^ 0x2C);
            cArray[58] = (char)(cArray[6] ^ 0xC);
            cArray[5] = (char)(cArray[2] ^ 0x8);
            cArray[21] = (char)(cArray[61] ^ 0xA);
            cArray[56] = (char)(cArray[34] ^ 0x1C);
            cArray[44] = (char)(cArray[33] ^ 0x5);
            cArray[49] = (char)(cArray[61] ^ 0x22);
            cArray[46] = (char)(cArray[49] ^ 0x3F);
            cArray[55] = (char)(cArray[6] ^ 0x1);
            cArray[4] = (char)(cArray[49] ^ 0x29);
            cArray[38] = (char)(cArray[61] ^ 0xC);
            cArray[28] = (char)(cArray[41] ^ 0x0);
            cArray[23] = (char)(cArray[49] ^ 0x65);
            cArray[16] = (char)(cArray[34] ^ 0x5D);
            cArray[10] = (char)(cArray[13] ^ 0x17);
            cArray[51] = (char)(cArray[17] ^ 0x13);
            cArray[53] = (char)(cArray[26] ^ 0xE);
            cArray[20] = (char)(cArray[38] ^ 0xF);
            cArray[1] = (char)(cArray[59] ^ 0x21);
            cArray[30] = (char)(cArray[1] ^ 0x17);
            cArray[47] = (char)(cArray[61] ^ 0x1C);
            cArray[60] = (char)(cArray[52] ^ 0x36);
            cArray[3] = (char)(cArray[17] ^ 0x44);
            cArray[54] = (char)(cArray[46] ^ 0x17);
            cArray[45] = (char)(cArray[33] ^ 0x12);
            cArray[27] = (char)(cArray[53] ^ 0x17);
            cArray[8] = (char)(cArray[30] ^ 0x6);
            cArray[42] = (char)(cArray[8] ^ 0x0);
            cArray[15] = (char)(cArray[55] ^ 0x11);
            cArray[37] = (char)(cArray[23] ^ 0x43);
            cArray[43] = (char)(cArray[38] ^ 0x4B);
            cArray[36] = (char)(cArray[31] ^ 0x1F);
            cArray[57] = (char)(cArray[38] ^ 0x17);
            cArray[12] = (char)(cArray[44] ^ 0x17);
            cArray[14] = (char)(cArray[41] ^ 0x5);
            cArray[19] = (char)(cArray[57] ^ 0x13);
            cArray[25] = (char)(cArray[37] ^ 0x1F);
            cArray[22] = (char)(cArray[1] ^ 0x17);
            cArray[29] = (char)(cArray[37] ^ 0x9);
            cArray[18] = (char)(cArray[35] ^ 0x1A);
            cArray[7] = (char)(cArray[55] ^ 0x1A);
            cArray[0] = (char)(cArray[7] ^ 0x1);
            cArray[48] = (char)(cArray[14] ^ 0x42);
            return cArray;
        }

        /**
         * Builds 61 chars from slot 35. Unlike most helpers, the constant 0x191F has no upper bits
         * set. The high bits of the seed 500046182 still disappear, because the char cast keeps
         * only bits 0 to 15. Some steps XOR with 0x0, for example slot 46 from slot 54, so those
         * two slots hold the same char.
         */
        private static char[] decodeCharsB(int n) {
            char[] cArray = new char[61];
            cArray[35] = (char)(0x191F ^ n);
            cArray[36] = (char)(cArray[35] ^ 0x14);
            cArray[22] = (char)(cArray[36] ^ 0x8);
            cArray[57] = (char)(cArray[35] ^ 0x1C);
            cArray[50] = (char)(cArray[22] ^ 0xC);
            cArray[6] = (char)(cArray[57] ^ 0x10);
            cArray[44] = (char)(cArray[50] ^ 0xD);
            cArray[3] = (char)(cArray[35] ^ 0x57);
            cArray[16] = (char)(cArray[22] ^ 0x4B);
            cArray[31] = (char)(cArray[57] ^ 0x17);
            cArray[54] = (char)(cArray[35] ^ 0xD);
            cArray[32] = (char)(cArray[54] ^ 0x5A);
            cArray[18] = (char)(cArray[22] ^ 0x6);
            cArray[38] = (char)(cArray[35] ^ 0x1C);
            cArray[46] = (char)(cArray[54] ^ 0x0);
            cArray[0] = (char)(cArray[44] ^ 0xB);
            cArray[8] = (char)(cArray[44] ^ 0x7);
            cArray[13] = (char)(cArray[57] ^ 0x11);
            cArray[26] = (char)(cArray[31] ^ 0x1D);
            cArray[25] = (char)(cArray[57] ^ 0x17);
            cArray[12] = (char)(cArray[50] ^ 0x1A);
            cArray[45] = (char)(cArray[13] ^ 0x7);
            cArray[2] = (char)(cArray[57] ^ 0x2);
            cArray[7] = (char)(cArray[12] ^ 0x1D);
            cArray[40] = (char)(cArray[38] ^ 0x17);
            cArray[29] = (char)(cArray[57] ^ 0x1);
            cArray[4] = (char)(cArray[54] ^ 0x16);
            cArray[28] = (char)(cArray[31] ^ 0x1B);
            cArray[42] = (char)(cArray[32] ^ 0x4D);
            cArray[24] = (char)(cArray[35] ^ 0x9);
            cArray[41] = (char)(cArray[36] ^ 0x4);
            cArray[47] = (char)(cArray[50] ^ 0x1C);
            cArray[37] = (char)(cArray[24] ^ 0x1D);
            cArray[5] = (char)(cArray[3] ^ 0x41);
            cArray[9] = (char)(cArray[28] ^ 0x10);
            cArray[53] = (char)(cArray[9] ^ 0x18);
            cArray[60] = (char)(cArray[12] ^ 0x1A);
            cArray[51] = (char)(cArray[53] ^ 0x6);
            cArray[39] = (char)(cArray[57] ^ 0x11);
            cArray[11] = (char)(cArray[12] ^ 0x12);
            cArray[55] = (char)(cArray[25] ^ 0x7);
            cArray[10] = (char)(cArray[42] ^ 0x0);
            cArray[56] = (char)(cArray[25] ^ 0x0);
            cArray[23] = (char)(cArray[37] ^ 0x43);
            cArray[59] = (char)(cArray[38] ^ 0x15);
            cArray[43] = (char)(cArray[56] ^ 0x5C);
            cArray[48] = (char)(cArray[40] ^ 0x5C);
            cArray[21] = (char)(cArray[24] ^ 0x13);
            cArray[27] = (char)(cArray[39] ^ 0x2);
            cArray[17] = (char)(cArray[60] ^ 0x3);
            cArray[19] = (char)(cArray[42] ^ 0x2);
            cArray[34] = (char)(cArray[27] ^ 0x5);
            cArray[20] = (char)(cArray[55] ^ 0x1F);
            cArray[49] = (char)(cArray[51] ^ 0x34);
            cArray[33] = (char)(cArray[3] ^ 0x4F);
            cArray[1] = (char)(cArray[26] ^ 0x1D);
            cArray[52] = (char)(cArray[49] ^ 0x3D);
            cArray[14] = (char)(cArray[21] ^ 0xF);
            cArray[15] = (char)(cArray[59] ^ 0x15);
            cArray[58] = (char)(cArray[28] ^ 0x3A);
            cArray[30] = (char)(cArray[54] ^ 0x11);
            return cArray;
        }

        /**
         * Builds 68 chars, the longest result here, rooted at slot 32 with the constant 0x4449.
         * Each line reads only slots already written above it in this method. A slot read before
         * it is written would still hold the default zero char, so moving lines around changes the
         * text. Slots 16 and 48 both come from slot 3 via XOR 0x0.
         */
        private static char[] decodeCharsC(int n) {
            char[] cArray = new char[68];
            cArray[32] = (char)(0x4449 ^ n);
            cArray[21] = (char)(cArray[32] ^ 0x4D);
            cArray[18] = (char)(cArray[21] ^ 0x0);
            cArray[12] = (char)(cArray[21] ^ 0x10);
            cArray[27] = (char)(cArray[32] ^ 0x58);
            cArray[3] = (char)(cArray[27] ^ 0x58);
            cArray[4] = (char)(cArray[18] ^ 0x1);
            cArray[9] = (char)(cArray[32] ^ 0x57);
            cArray[44] = (char)(cArray[32] ^ 0x4A);
            cArray[34] = (char)(cArray[21] ^ 0x10);
            cArray[15] = (char)(cArray[3] ^ 0x4B);
            cArray[53] = (char)(cArray[34] ^ 0x12);
            cArray[45] = (char)(cArray[12] ^ 0x0);
            cArray[20] = (char)(cArray[3] ^ 0x44);
            cArray[11] = (char)(cArray[9] ^ 0x18);
            cArray[13] = (char)(cArray[34] ^ 0x7);
            cArray[63] = (char)(cArray[27] ^ 0x19);
            cArray[48] = (char)(cArray[3] ^ 0x0);
            cArray[66] = (char)(cArray[9] ^ 0x9);
            cArray[59] = (char)(cArray[18] ^ 0x6);
            cArray[41] = (char)(cArray[9] ^ 0x10);
            cArray[28] = (char)(cArray[11] ^ 0x8);
            cArray[36] = (char)(cArray[32] ^ 0x43);
            cArray[1] = (char)(cArray[13] ^ 0x6);
            cArray[2] = (char)(cArray[41] ^ 0xE);
            cArray[6] = (char)(cArray[44] ^ 0x11);
            cArray[16] = (char)(cArray[48] ^ 0x0);
            cArray[40] = (char)(cArray[34] ^ 0x1);
            cArray[51] = (char)(cArray[1] ^ 0xB);
            cArray[33] = (char)(cArray[21] ^ 0x2);
            cArray[19] = (char)(cArray[18] ^ 0x2);
            cArray[39] = (char)(cArray[21] ^ 0x17);
            cArray[37] = (char)(cArray[28] ^ 0x4);
            cArray[24] = (char)(cArray[41] ^ 0x19);
            cArray[58] = (char)(cArray[33] ^ 0xF);
            cArray[0] = (char)(cArray[39] ^ 0x1B);
            cArray[29] = (char)(cArray[20] ^ 0xE);
            cArray[54] = (char)(cArray[18] ^ 0xA);
            cArray[42] = (char)(cArray[0] ^ 0xC);
            cArray[38] = (char)(cArray[51] ^ 0x1C);
            cArray[31] = (char)(cArray[27] ^ 0x4);
            cArray[61] = (char)(cArray[13] ^ 0x15);
            cArray[56] = (char)(cArray[0] ^ 0x28);
            cArray[62] = (char)(cArray[66] ^ 0x4);
            cArray[57] = (char)(cArray[51] ^ 0x1C);
            cArray[17] = (char)(cArray[59] ^ 0xF);
            cArray[22] = (char)(cArray[56] ^ 0x22);
            cArray[43] = (char)(cArray[19] ^ 0x4F);
            cArray[14] = (char)(cArray[27] ^ 0x1A);
            cArray[52] = (char)(cArray[20] ^ 0x3A);
            cArray[5] = (char)(cArray[4] ^ 0xD);
            cArray[10] = (char)(cArray[39] ^ 0x17);
            cArray[25] = (char)(cArray[33] ^ 0x13);
            cArray[65] = (char)(cArray[22] ^ 0x36);
            cArray[26] = (char)(cArray[41] ^ 0x6);
            cArray[35] = (char)(cArray[65] ^ 0x2A);
            cArray[67] = (char)(cArray[39] ^ 0x1D);
            cArray[49] = (char)(cArray[14] ^ 0x27);
            cArray[7] = (char)(cArray[66] ^ 0x1E);
            cArray[60] = (char)(cArray[63] ^ 0x1D);
            cArray[50] = (char)(cArray[17] ^ 0xF);
            cArray[55] = (char)(cArray[49] ^ 0x39);
            cArray[23] = (char)(cArray[36] ^ 0x43);
            cArray[8] = (char)(cArray[48] ^ 0x4D);
            cArray[30] = (char)(cArray[15] ^ 0x0);
            cArray[64] = (char)(cArray[50] ^ 0x17);
            cArray[46] = (char)(cArray[35] ^ 0xD);
            cArray[47] = (char)(cArray[60] ^ 0x7);
            return cArray;
        }

        /**
         * Builds 25 chars from slot 2. Three steps read slot 2 directly, and the rest branch from
         * slots derived after it. For example, slot 24 comes from slot 17, which comes from slot
         * 15, then slot 16, then slot 23, then slot 0, then slot 2. The mask at each step along
         * that path is XORed in, so slot 24 equals slot 2 XOR the XOR of all those literals.
         */
        private static char[] decodeCharsD(int n) {
            char[] cArray = new char[25];
            cArray[2] = (char)(0xFFFFAD2C ^ n);
            cArray[1] = (char)(cArray[2] ^ 0x1C);
            cArray[0] = (char)(cArray[2] ^ 0x32);
            cArray[12] = (char)(cArray[2] ^ 0x18);
            cArray[14] = (char)(cArray[12] ^ 0xE);
            cArray[23] = (char)(cArray[0] ^ 0x7F);
            cArray[20] = (char)(cArray[1] ^ 0x30);
            cArray[22] = (char)(cArray[0] ^ 0x7A);
            cArray[7] = (char)(cArray[2] ^ 0x3E);
            cArray[16] = (char)(cArray[23] ^ 0x1A);
            cArray[15] = (char)(cArray[16] ^ 0x5C);
            cArray[21] = (char)(cArray[23] ^ 0x0);
            cArray[8] = (char)(cArray[0] ^ 0x2E);
            cArray[18] = (char)(cArray[2] ^ 0x2A);
            cArray[13] = (char)(cArray[16] ^ 0x5A);
            cArray[3] = (char)(cArray[8] ^ 0x35);
            cArray[17] = (char)(cArray[15] ^ 0x36);
            cArray[11] = (char)(cArray[20] ^ 0x27);
            cArray[9] = (char)(cArray[2] ^ 0x17);
            cArray[24] = (char)(cArray[17] ^ 0x71);
            cArray[5] = (char)(cArray[11] ^ 0x1B);
            cArray[6] = (char)(cArray[8] ^ 0x17);
            cArray[19] = (char)(cArray[11] ^ 0x26);
            cArray[10] = (char)(cArray[16] ^ 0x4B);
            cArray[4] = (char)(cArray[15] ^ 0x13);
            return cArray;
        }

        /**
         * Builds 8 chars. Every slot here reads a slot set earlier: slots 0, 6 and 7 read slot 2,
         * slots 1 and 5 read slot 7, slot 3 reads slot 6, and slot 4 reads slot 5. So all eight
         * positions are written, and none keeps the default zero char.
         */
        private static char[] decodeCharsE(int n) {
            char[] cArray = new char[8];
            cArray[2] = (char)(0xFFFF9ECA ^ n);
            cArray[0] = (char)(cArray[2] ^ 0x10);
            cArray[7] = (char)(cArray[2] ^ 0x61);
            cArray[1] = (char)(cArray[7] ^ 0x66);
            cArray[5] = (char)(cArray[7] ^ 0x4);
            cArray[6] = (char)(cArray[2] ^ 0x60);
            cArray[3] = (char)(cArray[6] ^ 0x61);
            cArray[4] = (char)(cArray[5] ^ 0x5);
            return cArray;
        }

        /**
         * Builds 35 chars rooted at slot 31 with a constant that has no upper bits. The later
         * steps often reuse slots 3, 16 and 25 as bases, so a change to one of those lines alters
         * every slot derived through it.
         */
        private static char[] decodeCharsF(int n) {
            char[] cArray = new char[35];
            cArray[31] = (char)(0x56C ^ n);
            cArray[25] = (char)(cArray[31] ^ 0x1F);
            cArray[28] = (char)(cArray[31] ^ 0x6);
            cArray[5] = (char)(cArray[25] ^ 0x41);
            cArray[26] = (char)(cArray[25] ^ 0x19);
            cArray[0] = (char)(cArray[25] ^ 0x6C);
            cArray[23] = (char)(cArray[5] ^ 0x38);
            cArray[3] = (char)(cArray[31] ^ 0x1C);
            cArray[16] = (char)(cArray[0] ^ 0x35);
            cArray[2] = (char)(cArray[25] ^ 0x4A);
            cArray[21] = (char)(cArray[31] ^ 0x76);
            cArray[20] = (char)(cArray[25] ^ 0x3);
            cArray[18] = (char)(cArray[25] ^ 0x5F);
            cArray[4] = (char)(cArray[21] ^ 0x5);
            cArray[8] = (char)(cArray[16] ^ 0x7);
            cArray[19] = (char)(cArray[16] ^ 0xD);
            cArray[22] = (char)(cArray[3] ^ 0x7D);
            cArray[6] = (char)(cArray[3] ^ 0x47);
            cArray[17] = (char)(cArray[0] ^ 0x2E);
            cArray[15] = (char)(cArray[16] ^ 0x17);
            cArray[34] = (char)(cArray[3] ^ 0x1C);
            cArray[12] = (char)(cArray[2] ^ 0x1E);
            cArray[1] = (char)(cArray[17] ^ 0x3);
            cArray[32] = (char)(cArray[6] ^ 0x59);
            cArray[14] = (char)(cArray[17] ^ 0xE);
            cArray[7] = (char)(cArray[16] ^ 0x15);
            cArray[9] = (char)(cArray[6] ^ 0x47);
            cArray[29] = (char)(cArray[5] ^ 0x59);
            cArray[10] = (char)(cArray[6] ^ 0x22);
            cArray[24] = (char)(cArray[9] ^ 0x7B);
            cArray[33] = (char)(cArray[28] ^ 0x4);
            cArray[13] = (char)(cArray[32] ^ 0x76);
            cArray[30] = (char)(cArray[23] ^ 0x79);
            cArray[27] = (char)(cArray[4] ^ 0x70);
            cArray[11] = (char)(cArray[8] ^ 0x16);
            return cArray;
        }

        /**
         * Builds 34 chars from slot 29. Slot 4 takes slot 0 XOR 0x0 and so repeats it. Slot 0
         * comes from slot 10, which comes from slot 29. A mistake in the slot 10 line would
         * therefore spread to slots 0, 4 and everything derived from slot 4, for example slots 19,
         * 24, 20 and 9.
         */
        private static char[] decodeCharsG(int n) {
            char[] cArray = new char[34];
            cArray[29] = (char)(0xFFFFF1AD ^ n);
            cArray[11] = (char)(cArray[29] ^ 0x48);
            cArray[10] = (char)(cArray[29] ^ 0x66);
            cArray[5] = (char)(cArray[29] ^ 0x41);
            cArray[0] = (char)(cArray[10] ^ 0xA);
            cArray[1] = (char)(cArray[11] ^ 0x9);
            cArray[4] = (char)(cArray[0] ^ 0x0);
            cArray[18] = (char)(cArray[11] ^ 0x17);
            cArray[33] = (char)(cArray[1] ^ 0x5C);
            cArray[6] = (char)(cArray[18] ^ 0x1B);
            cArray[19] = (char)(cArray[4] ^ 0x38);
            cArray[28] = (char)(cArray[1] ^ 0x59);
            cArray[7] = (char)(cArray[18] ^ 0x13);
            cArray[15] = (char)(cArray[28] ^ 0x56);
            cArray[21] = (char)(cArray[6] ^ 0x2D);
            cArray[3] = (char)(cArray[11] ^ 0x4B);
            cArray[31] = (char)(cArray[28] ^ 0x1);
            cArray[24] = (char)(cArray[4] ^ 0x14);
            cArray[30] = (char)(cArray[5] ^ 0x5F);
            cArray[20] = (char)(cArray[4] ^ 0x6F);
            cArray[14] = (char)(cArray[31] ^ 0x55);
            cArray[13] = (char)(cArray[19] ^ 0x3F);
            cArray[27] = (char)(cArray[33] ^ 0x4);
            cArray[32] = (char)(cArray[10] ^ 0x7A);
            cArray[26] = (char)(cArray[11] ^ 0x54);
            cArray[12] = (char)(cArray[10] ^ 0x32);
            cArray[2] = (char)(cArray[18] ^ 0x15);
            cArray[16] = (char)(cArray[27] ^ 0x40);
            cArray[25] = (char)(cArray[10] ^ 0x7F);
            cArray[17] = (char)(cArray[19] ^ 0x16);
            cArray[8] = (char)(cArray[32] ^ 0x42);
            cArray[9] = (char)(cArray[4] ^ 0x6F);
            cArray[23] = (char)(cArray[26] ^ 0x65);
            cArray[22] = (char)(cArray[7] ^ 0x32);
            return cArray;
        }

        /**
         * Builds 18 chars from slot 15. The cast drops the 0xFFFF upper half of 0xFFFF5DA8, so
         * only 0x5DA8 XOR the low half of the seed reaches slot 15. Slots 9, 17 and 16 form a
         * chain that the later positions branch from.
         */
        private static char[] decodeCharsH(int n) {
            char[] cArray = new char[18];
            cArray[15] = (char)(0xFFFF5DA8 ^ n);
            cArray[9] = (char)(cArray[15] ^ 0x1F);
            cArray[4] = (char)(cArray[15] ^ 0x50);
            cArray[0] = (char)(cArray[4] ^ 0x32);
            cArray[12] = (char)(cArray[15] ^ 0x65);
            cArray[17] = (char)(cArray[9] ^ 0x1B);
            cArray[10] = (char)(cArray[17] ^ 0x71);
            cArray[2] = (char)(cArray[17] ^ 0x52);
            cArray[16] = (char)(cArray[17] ^ 0x1);
            cArray[11] = (char)(cArray[16] ^ 0x67);
            cArray[3] = (char)(cArray[15] ^ 0x5F);
            cArray[7] = (char)(cArray[2] ^ 0x15);
            cArray[13] = (char)(cArray[16] ^ 0x61);
            cArray[6] = (char)(cArray[12] ^ 0x21);
            cArray[8] = (char)(cArray[9] ^ 0x4B);
            cArray[14] = (char)(cArray[11] ^ 0x67);
            cArray[5] = (char)(cArray[2] ^ 0x13);
            cArray[1] = (char)(cArray[3] ^ 0x7);
            return cArray;
        }

        /**
         * Builds 8 chars rooted at slot 7. Its result is the first argument of the second
         * addSignatureAlgorithm call. Slot 4 feeds slots 0, 1 and 6. Slot 2 feeds slot 3, which
         * feeds slot 5.
         */
        private static char[] decodeCharsI(int n) {
            char[] cArray = new char[8];
            cArray[7] = (char)(0xFFFFE5DC ^ n);
            cArray[4] = (char)(cArray[7] ^ 0x2);
            cArray[0] = (char)(cArray[4] ^ 0x74);
            cArray[1] = (char)(cArray[4] ^ 0x7C);
            cArray[6] = (char)(cArray[4] ^ 0x2);
            cArray[2] = (char)(cArray[7] ^ 0x62);
            cArray[3] = (char)(cArray[2] ^ 0x7);
            cArray[5] = (char)(cArray[3] ^ 0x60);
            return cArray;
        }

        /**
         * Builds the 8-char value that configure keeps in a local and reuses. Slot 4 is the root,
         * and each of the other seven slots reaches it through at most three XOR steps. For
         * example, slot 0 comes from slot 3, which comes from slot 4.
         */
        private static char[] decodeCharsJ(int n) {
            char[] cArray = new char[8];
            cArray[4] = (char)(0xFFFFE28D ^ n);
            cArray[1] = (char)(cArray[4] ^ 0x67);
            cArray[3] = (char)(cArray[4] ^ 0x61);
            cArray[6] = (char)(cArray[1] ^ 0x67);
            cArray[7] = (char)(cArray[4] ^ 0x1);
            cArray[2] = (char)(cArray[7] ^ 0x61);
            cArray[5] = (char)(cArray[1] ^ 0x62);
            cArray[0] = (char)(cArray[3] ^ 0x11);
            return cArray;
        }

        /**
         * Builds 10 chars from slot 6. Slot 4 is slot 6 XOR 0x0 and so holds the same char. Slot 7
         * differs from it only in the lowest bit, since the mask is 0x1.
         */
        private static char[] decodeCharsK(int n) {
            char[] cArray = new char[10];
            cArray[6] = (char)(0xFFFF9363 ^ n);
            cArray[4] = (char)(cArray[6] ^ 0x0);
            cArray[7] = (char)(cArray[4] ^ 0x1);
            cArray[3] = (char)(cArray[6] ^ 0x61);
            cArray[5] = (char)(cArray[4] ^ 0x5);
            cArray[0] = (char)(cArray[3] ^ 0x11);
            cArray[8] = (char)(cArray[3] ^ 0x19);
            cArray[1] = (char)(cArray[8] ^ 0x1F);
            cArray[9] = (char)(cArray[4] ^ 0x71);
            cArray[2] = (char)(cArray[8] ^ 0x18);
            return cArray;
        }

        /**
         * Builds 63 chars from slot 43 using the constant 0x1531, which has no upper bits. Several
         * pairs come out equal through a zero mask, for example slot 10 from slot 42 and slot 30
         * from slot 22. Slots 36 and 37 are both slot 16 XOR 0x43, so they are equal as well.
         */
        private static char[] decodeCharsL(int n) {
            char[] cArray = new char[63];
            cArray[43] = (char)(0x1531 ^ n);
            cArray[9] = (char)(cArray[43] ^ 0x57);
            cArray[39] = (char)(cArray[9] ^ 0xD);
            cArray[14] = (char)(cArray[39] ^ 0x18);
            cArray[60] = (char)(cArray[43] ^ 0x47);
            cArray[51] = (char)(cArray[9] ^ 0x1E);
            cArray[16] = (char)(cArray[51] ^ 0x49);
            cArray[33] = (char)(cArray[9] ^ 0x18);
            cArray[50] = (char)(cArray[9] ^ 0x10);
            cArray[13] = (char)(cArray[16] ^ 0x5A);
            cArray[54] = (char)(cArray[14] ^ 0x18);
            cArray[42] = (char)(cArray[16] ^ 0x4D);
            cArray[2] = (char)(cArray[13] ^ 0x13);
            cArray[23] = (char)(cArray[51] ^ 0x49);
            cArray[7] = (char)(cArray[2] ^ 0x9);
            cArray[28] = (char)(cArray[23] ^ 0x47);
            cArray[35] = (char)(cArray[16] ^ 0x57);
            cArray[10] = (char)(cArray[42] ^ 0x0);
            cArray[11] = (char)(cArray[54] ^ 0x15);
            cArray[49] = (char)(cArray[23] ^ 0x7D);
            cArray[48] = (char)(cArray[35] ^ 0x57);
            cArray[61] = (char)(cArray[42] ^ 0x2F);
            cArray[36] = (char)(cArray[16] ^ 0x43);
            cArray[25] = (char)(cArray[50] ^ 0x1B);
            cArray[55] = (char)(cArray[48] ^ 0x5B);
            cArray[15] = (char)(cArray[28] ^ 0xC);
            cArray[6] = (char)(cArray[16] ^ 0x5B);
            cArray[59] = (char)(cArray[39] ^ 0x4);
            cArray[20] = (char)(cArray[43] ^ 0x44);
            cArray[34] = (char)(cArray[20] ^ 0x19);
            cArray[58] = (char)(cArray[10] ^ 0x30);
            cArray[46] = (char)(cArray[36] ^ 0x19);
            cArray[40] = (char)(cArray[36] ^ 0x1F);
            cArray[53] = (char)(cArray[39] ^ 0x15);
            cArray[3] = (char)(cArray[40] ^ 0x5C);
            cArray[56] = (char)(cArray[60] ^ 0x1B);
            cArray[47] = (char)(cArray[14] ^ 0x19);
            cArray[8] = (char)(cArray[3] ^ 0x4D);
            cArray[52] = (char)(cArray[20] ^ 0x4);
            cArray[22] = (char)(cArray[20] ^ 0xF);
            cArray[1] = (char)(cArray[59] ^ 0x2);
            cArray[26] = (char)(cArray[50] ^ 0x6);
            cArray[24] = (char)(cArray[47] ^ 0x5);
            cArray[0] = (char)(cArray[13] ^ 0x1B);
            cArray[29] = (char)(cArray[3] ^ 0x4A);
            cArray[12] = (char)(cArray[48] ^ 0x5D);
            cArray[31] = (char)(cArray[22] ^ 0x17);
            cArray[62] = (char)(cArray[8] ^ 0x6);
            cArray[41] = (char)(cArray[14] ^ 0x5);
            cArray[19] = (char)(cArray[16] ^ 0x4F);
            cArray[18] = (char)(cArray[13] ^ 0x17);
            cArray[17] = (char)(cArray[40] ^ 0x18);
            cArray[44] = (char)(cArray[43] ^ 0x4A);
            cArray[21] = (char)(cArray[11] ^ 0x2);
            cArray[38] = (char)(cArray[35] ^ 0x1C);
            cArray[45] = (char)(cArray[36] ^ 0x1E);
            cArray[57] = (char)(cArray[23] ^ 0x4B);
            cArray[32] = (char)(cArray[9] ^ 0x57);
            cArray[5] = (char)(cArray[50] ^ 0x6);
            cArray[4] = (char)(cArray[36] ^ 0xF);
            cArray[37] = (char)(cArray[16] ^ 0x43);
            cArray[30] = (char)(cArray[22] ^ 0x0);
            cArray[27] = (char)(cArray[41] ^ 0x1F);
            return cArray;
        }

        /**
         * Builds 61 chars rooted at slot 46, used by the second signature entry. Slots 60 and 50
         * are both slot 46 XOR 0x1D, so they hold the same char. Slots 37 and 36 are both slot 11
         * XOR 0xC, so they match too.
         */
        private static char[] decodeCharsM(int n) {
            char[] cArray = new char[61];
            cArray[46] = (char)(0xFFFF69FB ^ n);
            cArray[32] = (char)(cArray[46] ^ 0x5A);
            cArray[10] = (char)(cArray[32] ^ 0x4D);
            cArray[57] = (char)(cArray[32] ^ 0x4B);
            cArray[11] = (char)(cArray[32] ^ 0x4F);
            cArray[30] = (char)(cArray[10] ^ 0x6);
            cArray[7] = (char)(cArray[11] ^ 0xF);
            cArray[60] = (char)(cArray[46] ^ 0x1D);
            cArray[45] = (char)(cArray[60] ^ 0x1A);
            cArray[37] = (char)(cArray[11] ^ 0xC);
            cArray[34] = (char)(cArray[7] ^ 0x1D);
            cArray[12] = (char)(cArray[30] ^ 0x16);
            cArray[40] = (char)(cArray[46] ^ 0x6);
            cArray[22] = (char)(cArray[7] ^ 0xB);
            cArray[38] = (char)(cArray[37] ^ 0x8);
            cArray[51] = (char)(cArray[11] ^ 0x6);
            cArray[14] = (char)(cArray[10] ^ 0xF);
            cArray[36] = (char)(cArray[11] ^ 0xC);
            cArray[27] = (char)(cArray[36] ^ 0x1B);
            cArray[23] = (char)(cArray[10] ^ 0x4D);
            cArray[55] = (char)(cArray[14] ^ 0x19);
            cArray[47] = (char)(cArray[23] ^ 0x5B);
            cArray[39] = (char)(cArray[11] ^ 0x15);
            cArray[3] = (char)(cArray[36] ^ 0x43);
            cArray[2] = (char)(cArray[14] ^ 0xB);
            cArray[4] = (char)(cArray[7] ^ 0xC);
            cArray[26] = (char)(cArray[45] ^ 0x1C);
            cArray[33] = (char)(cArray[36] ^ 0xC);
            cArray[21] = (char)(cArray[27] ^ 0x15);
            cArray[15] = (char)(cArray[3] ^ 0x4B);
            cArray[41] = (char)(cArray[60] ^ 0x0);
            cArray[53] = (char)(cArray[26] ^ 0xE);
            cArray[56] = (char)(cArray[32] ^ 0x5C);
            cArray[59] = (char)(cArray[51] ^ 0x17);
            cArray[48] = (char)(cArray[40] ^ 0x5C);
            cArray[5] = (char)(cArray[45] ^ 0x1C);
            cArray[43] = (char)(cArray[14] ^ 0x42);
            cArray[20] = (char)(cArray[38] ^ 0xF);
            cArray[18] = (char)(cArray[56] ^ 0x11);
            cArray[31] = (char)(cArray[18] ^ 0x11);
            cArray[6] = (char)(cArray[30] ^ 0x10);
            cArray[16] = (char)(cArray[34] ^ 0x5D);
            cArray[13] = (char)(cArray[57] ^ 0x11);
            cArray[35] = (char)(cArray[14] ^ 0x15);
            cArray[29] = (char)(cArray[53] ^ 0x5);
            cArray[52] = (char)(cArray[47] ^ 0x1B);
            cArray[1] = (char)(cArray[18] ^ 0x11);
            cArray[50] = (char)(cArray[46] ^ 0x1D);
            cArray[24] = (char)(cArray[59] ^ 0x0);
            cArray[25] = (char)(cArray[10] ^ 0x11);
            cArray[49] = (char)(cArray[4] ^ 0x31);
            cArray[17] = (char)(cArray[27] ^ 0x1C);
            cArray[28] = (char)(cArray[7] ^ 0x7);
            cArray[44] = (char)(cArray[28] ^ 0xD);
            cArray[9] = (char)(cArray[18] ^ 0x1A);
            cArray[58] = (char)(cArray[57] ^ 0x36);
            cArray[0] = (char)(cArray[7] ^ 0x1);
            cArray[8] = (char)(cArray[60] ^ 0xA);
            cArray[42] = (char)(cArray[26] ^ 0xC);
            cArray[54] = (char)(cArray[38] ^ 0x11);
            cArray[19] = (char)(cArray[55] ^ 0x14);
            return cArray;
        }

        /**
         * Builds 41 chars from slot 33. Slot 1 is slot 5 XOR 0x0, and slot 3 is slot 9 XOR 0x0, so
         * each pair repeats a char. Slot 5 itself sits three steps from the root, through slots 39
         * and 6.
         */
        private static char[] decodeCharsN(int n) {
            char[] cArray = new char[41];
            cArray[33] = (char)(0xFFFF8ECE ^ n);
            cArray[17] = (char)(cArray[33] ^ 0x76);
            cArray[27] = (char)(cArray[33] ^ 0x75);
            cArray[11] = (char)(cArray[17] ^ 0x22);
            cArray[6] = (char)(cArray[33] ^ 0x58);
            cArray[14] = (char)(cArray[17] ^ 0x26);
            cArray[39] = (char)(cArray[6] ^ 0x59);
            cArray[21] = (char)(cArray[27] ^ 0x36);
            cArray[19] = (char)(cArray[14] ^ 0xF);
            cArray[5] = (char)(cArray[39] ^ 0x5C);
            cArray[35] = (char)(cArray[17] ^ 0x72);
            cArray[0] = (char)(cArray[6] ^ 0x28);
            cArray[34] = (char)(cArray[5] ^ 0x58);
            cArray[10] = (char)(cArray[5] ^ 0x27);
            cArray[30] = (char)(cArray[10] ^ 0x1E);
            cArray[2] = (char)(cArray[34] ^ 0x53);
            cArray[16] = (char)(cArray[39] ^ 0x42);
            cArray[20] = (char)(cArray[21] ^ 0x17);
            cArray[7] = (char)(cArray[33] ^ 0x50);
            cArray[12] = (char)(cArray[2] ^ 0x1E);
            cArray[25] = (char)(cArray[19] ^ 0x1C);
            cArray[1] = (char)(cArray[5] ^ 0x0);
            cArray[18] = (char)(cArray[5] ^ 0x9);
            cArray[24] = (char)(cArray[7] ^ 0xE);
            cArray[9] = (char)(cArray[19] ^ 0x40);
            cArray[31] = (char)(cArray[0] ^ 0x6C);
            cArray[8] = (char)(cArray[12] ^ 0xA);
            cArray[3] = (char)(cArray[9] ^ 0x0);
            cArray[4] = (char)(cArray[11] ^ 0x24);
            cArray[22] = (char)(cArray[24] ^ 0xE);
            cArray[23] = (char)(cArray[20] ^ 0x11);
            cArray[13] = (char)(cArray[2] ^ 0x37);
            cArray[38] = (char)(cArray[27] ^ 0x74);
            cArray[15] = (char)(cArray[16] ^ 0x1B);
            cArray[28] = (char)(cArray[12] ^ 0x2A);
            cArray[32] = (char)(cArray[16] ^ 0x46);
            cArray[29] = (char)(cArray[18] ^ 0x31);
            cArray[37] = (char)(cArray[0] ^ 0x73);
            cArray[36] = (char)(cArray[14] ^ 0x4C);
            cArray[40] = (char)(cArray[4] ^ 0x73);
            cArray[26] = (char)(cArray[32] ^ 0x1A);
            return cArray;
        }

        /**
         * Builds 36 chars from slot 33. Slots 14 and 34 chain into slot 7 as 0x50, then 0x55, then
         * 0x55. The two 0x55 masks cancel, so slot 7 equals slot 14, which is slot 33 XOR 0x50.
         */
        private static char[] decodeCharsO(int n) {
            char[] cArray = new char[36];
            cArray[33] = (char)(0xFFFF4DA9 ^ n);
            cArray[14] = (char)(cArray[33] ^ 0x50);
            cArray[12] = (char)(cArray[14] ^ 0x18);
            cArray[17] = (char)(cArray[33] ^ 0x76);
            cArray[34] = (char)(cArray[14] ^ 0x55);
            cArray[1] = (char)(cArray[17] ^ 0x2B);
            cArray[32] = (char)(cArray[12] ^ 0x4D);
            cArray[2] = (char)(cArray[12] ^ 0x1E);
            cArray[16] = (char)(cArray[32] ^ 0x46);
            cArray[29] = (char)(cArray[17] ^ 0x13);
            cArray[11] = (char)(cArray[32] ^ 0x51);
            cArray[9] = (char)(cArray[2] ^ 0x49);
            cArray[13] = (char)(cArray[2] ^ 0x37);
            cArray[30] = (char)(cArray[2] ^ 0x32);
            cArray[5] = (char)(cArray[11] ^ 0x9);
            cArray[0] = (char)(cArray[30] ^ 0x14);
            cArray[8] = (char)(cArray[14] ^ 0x12);
            cArray[26] = (char)(cArray[34] ^ 0x1A);
            cArray[19] = (char)(cArray[8] ^ 0x1D);
            cArray[31] = (char)(cArray[19] ^ 0x43);
            cArray[24] = (char)(cArray[32] ^ 0x5B);
            cArray[7] = (char)(cArray[34] ^ 0x55);
            cArray[6] = (char)(cArray[26] ^ 0x47);
            cArray[18] = (char)(cArray[31] ^ 0x48);
            cArray[35] = (char)(cArray[9] ^ 0x1B);
            cArray[23] = (char)(cArray[11] ^ 0x11);
            cArray[27] = (char)(cArray[34] ^ 0x70);
            cArray[21] = (char)(cArray[5] ^ 0x1E);
            cArray[15] = (char)(cArray[23] ^ 0x1D);
            cArray[22] = (char)(cArray[1] ^ 0xD);
            cArray[25] = (char)(cArray[13] ^ 0x22);
            cArray[4] = (char)(cArray[33] ^ 0x70);
            cArray[10] = (char)(cArray[35] ^ 0x7E);
            cArray[28] = (char)(cArray[27] ^ 0x17);
            cArray[3] = (char)(cArray[19] ^ 0x40);
            cArray[20] = (char)(cArray[12] ^ 0x1C);
            return cArray;
        }

        /**
         * Builds 29 chars from slot 14. Slots 21 and 10 are both slot 1 XOR 0x3F and so are equal.
         * Slot 9 is slot 15 XOR 0x5A, and slot 15 is slot 19 XOR 0x5A, so the masks cancel and
         * slot 9 equals slot 19.
         */
        private static char[] decodeCharsP(int n) {
            char[] cArray = new char[29];
            cArray[14] = (char)(0xFFFF37F3 ^ n);
            cArray[8] = (char)(cArray[14] ^ 0x12);
            cArray[19] = (char)(cArray[8] ^ 0x5D);
            cArray[4] = (char)(cArray[14] ^ 0x20);
            cArray[1] = (char)(cArray[4] ^ 0x2D);
            cArray[15] = (char)(cArray[19] ^ 0x5A);
            cArray[24] = (char)(cArray[19] ^ 0x3);
            cArray[5] = (char)(cArray[24] ^ 0x41);
            cArray[28] = (char)(cArray[14] ^ 0x54);
            cArray[18] = (char)(cArray[8] ^ 0x16);
            cArray[6] = (char)(cArray[1] ^ 0x5);
            cArray[0] = (char)(cArray[5] ^ 0x2D);
            cArray[9] = (char)(cArray[15] ^ 0x5A);
            cArray[27] = (char)(cArray[5] ^ 0x58);
            cArray[16] = (char)(cArray[28] ^ 0x40);
            cArray[13] = (char)(cArray[19] ^ 0x40);
            cArray[11] = (char)(cArray[24] ^ 0x44);
            cArray[12] = (char)(cArray[0] ^ 0x26);
            cArray[20] = (char)(cArray[18] ^ 0x21);
            cArray[22] = (char)(cArray[9] ^ 0x7A);
            cArray[2] = (char)(cArray[27] ^ 0x53);
            cArray[23] = (char)(cArray[2] ^ 0x32);
            cArray[25] = (char)(cArray[18] ^ 0x51);
            cArray[21] = (char)(cArray[1] ^ 0x3F);
            cArray[3] = (char)(cArray[23] ^ 0x7B);
            cArray[17] = (char)(cArray[0] ^ 0x33);
            cArray[7] = (char)(cArray[11] ^ 0x8);
            cArray[10] = (char)(cArray[1] ^ 0x3F);
            cArray[26] = (char)(cArray[19] ^ 0x1F);
            return cArray;
        }

        /**
         * Builds 8 chars rooted at slot 2, the first argument of the first signature entry. Slot 7
         * is slot 4 XOR 0x2, and slot 4 is slot 2 XOR 0x60. So slot 7 equals slot 2 XOR 0x62, the
         * same as slot 6.
         */
        private static char[] decodeCharsQ(int n) {
            char[] cArray = new char[8];
            cArray[2] = (char)(0xFFFFCE61 ^ n);
            cArray[6] = (char)(cArray[2] ^ 0x62);
            cArray[4] = (char)(cArray[2] ^ 0x60);
            cArray[7] = (char)(cArray[4] ^ 0x2);
            cArray[3] = (char)(cArray[7] ^ 0x65);
            cArray[0] = (char)(cArray[3] ^ 0x13);
            cArray[5] = (char)(cArray[0] ^ 0x73);
            cArray[1] = (char)(cArray[0] ^ 0x8);
            return cArray;
        }

        /**
         * Builds 34 chars from slot 18. Slots 7 and 14 are both slot 18 XOR 0x4 and are equal.
         * Slot 1 repeats slot 5 through a 0x0 mask. Slot 27 is slot 9 XOR 0x1A, and slot 9 is slot
         * 28 XOR 0x1B, so slot 27 equals slot 28 XOR 0x1.
         */
        private static char[] decodeCharsR(int n) {
            char[] cArray = new char[34];
            cArray[18] = (char)(0xFFFF7744 ^ n);
            cArray[28] = (char)(cArray[18] ^ 0x50);
            cArray[31] = (char)(cArray[18] ^ 0x55);
            cArray[2] = (char)(cArray[31] ^ 0x57);
            cArray[9] = (char)(cArray[28] ^ 0x1B);
            cArray[27] = (char)(cArray[9] ^ 0x1A);
            cArray[25] = (char)(cArray[28] ^ 0x1);
            cArray[15] = (char)(cArray[18] ^ 0x11);
            cArray[7] = (char)(cArray[18] ^ 0x4);
            cArray[4] = (char)(cArray[15] ^ 0x35);
            cArray[8] = (char)(cArray[28] ^ 0x46);
            cArray[21] = (char)(cArray[8] ^ 0x20);
            cArray[26] = (char)(cArray[28] ^ 0x4);
            cArray[29] = (char)(cArray[27] ^ 0x19);
            cArray[14] = (char)(cArray[18] ^ 0x4);
            cArray[33] = (char)(cArray[27] ^ 0x6);
            cArray[11] = (char)(cArray[15] ^ 0x1D);
            cArray[5] = (char)(cArray[15] ^ 0x18);
            cArray[16] = (char)(cArray[8] ^ 0x6);
            cArray[30] = (char)(cArray[14] ^ 0x53);
            cArray[10] = (char)(cArray[30] ^ 0x61);
            cArray[6] = (char)(cArray[8] ^ 0x1A);
            cArray[17] = (char)(cArray[16] ^ 0x7);
            cArray[1] = (char)(cArray[5] ^ 0x0);
            cArray[20] = (char)(cArray[2] ^ 0x23);
            cArray[0] = (char)(cArray[11] ^ 0x28);
            cArray[22] = (char)(cArray[25] ^ 0x60);
            cArray[19] = (char)(cArray[21] ^ 0x7D);
            cArray[32] = (char)(cArray[14] ^ 0x51);
            cArray[12] = (char)(cArray[20] ^ 0x23);
            cArray[3] = (char)(cArray[33] ^ 0x1C);
            cArray[13] = (char)(cArray[33] ^ 0x5C);
            cArray[24] = (char)(cArray[13] ^ 0x43);
            cArray[23] = (char)(cArray[31] ^ 0x65);
            return cArray;
        }

        /**
         * Builds the 19-char key passed first in configure, rooted at slot 5. Slots 15 and 17 are
         * both slot 5 XOR 0x57 and so are equal. Slots 2 and 9 are both slot 7 XOR 0x16 and match
         * as well.
         */
        private static char[] decodeCharsS(int n) {
            char[] cArray = new char[19];
            cArray[5] = (char)(0xFFFF84A1 ^ n);
            cArray[15] = (char)(cArray[5] ^ 0x57);
            cArray[18] = (char)(cArray[5] ^ 0x56);
            cArray[17] = (char)(cArray[5] ^ 0x57);
            cArray[14] = (char)(cArray[5] ^ 0x36);
            cArray[1] = (char)(cArray[14] ^ 0x30);
            cArray[12] = (char)(cArray[17] ^ 0x67);
            cArray[13] = (char)(cArray[15] ^ 0x60);
            cArray[7] = (char)(cArray[5] ^ 0xC);
            cArray[11] = (char)(cArray[18] ^ 0x71);
            cArray[4] = (char)(cArray[18] ^ 0x54);
            cArray[6] = (char)(cArray[4] ^ 0x15);
            cArray[2] = (char)(cArray[7] ^ 0x16);
            cArray[10] = (char)(cArray[5] ^ 0x4D);
            cArray[3] = (char)(cArray[5] ^ 0x25);
            cArray[8] = (char)(cArray[1] ^ 0x17);
            cArray[9] = (char)(cArray[7] ^ 0x16);
            cArray[0] = (char)(cArray[4] ^ 0x2A);
            cArray[16] = (char)(cArray[14] ^ 0x64);
            return cArray;
        }
    }
}
