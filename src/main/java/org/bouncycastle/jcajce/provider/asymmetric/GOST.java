/*
 * Registers a set of names with a ConfigurableProvider by building each name as a char array,
 * turning it into an interned String and passing the strings in pairs to provider.c. Method a runs
 * one fixed sequence: it fills a local from each decodeText helper or from an inline XOR chain,
 * then calls c, and in the middle passes an object identifier, a shared name and a new gost
 * KeyFactorySpi to g and then to h. The decodeText helpers read no fields and share no state, and
 * each returns a fresh array. Their output depends only on their int argument, and every call site
 * passes a compile-time constant. So the same strings come out on every run.
 */
package org.bouncycastle.jcajce.provider.asymmetric;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.jcajce.provider.asymmetric.gost.KeyFactorySpi;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;

/**
 * Outer holder whose only member is the nested Mappings class.
 */
public class GOST
{
    /**
     * Nested provider mapping that extends AsymmetricAlgorithmProvider. Its single public entry
     * point is the overridden method a, and the private decodeText helpers below are called only
     * from a. Mappings declares no fields, so calling a more than once repeats the same sequence
     * of calls on whatever provider it is given.
     */
    public static class Mappings
        extends AsymmetricAlgorithmProvider
    {


		@Override
		public void a(ConfigurableProvider provider) {
			// Subtraction binds tighter than ^ in Java, so this argument is (50 - 625472665) XOR
			// 0x9c3444c1. The subtraction gives -625472615. The whole expression is a compile-time
			// constant, so each call of a passes the same int to decodeText21.
			char[] chars = decodeText21(50 - 625472665 ^ 0x9c3444c1);
			// new String(char[]) copies the array, so the helper's array is not shared with the
			// String. intern() then returns the pooled instance for that text.
			String string_Key140 = new String(chars).intern();
			// Here the parentheses force the XOR to happen before adding 99. Without them, + would
			// bind first and the argument, and so every character decodeText9 derives from it,
			// would change.
			char[] chars1 = decodeText9((0x76bc1316 ^ 0x596398d8) + 99);
			// The first pair handed to provider.c. The first argument comes from decodeText21, and
			// the second is built inline from decodeText9 without a local.
			provider.c(string_Key140, new String(chars1).intern());
			// string_Key140 is reassigned here. That is harmless only because its previous value
			// was already consumed by the c call above. Moving this line above that call would
			// pass the wrong first argument.
			char[] chars2 = decodeText20((0x2499fcde ^ 0x2dab450) - 115);
			string_Key140 = new String(chars2).intern();
			// Eight-slot array filled by an inline XOR chain that takes no argument. Slot 0 comes
			// from a literal, and each other slot is set once from a slot assigned on an earlier
			// line. Every write must therefore stay after the write it reads, or it would read the
			// default zero char.
			char[] chars3 = new char[8];
			chars3[0] = (char) (0x6050 ^ 0x6017);
			chars3[1] = (char) (chars3[0] ^ 8);
			// Slots 7 and 6 both derive from slot 1, with masks differing only in the lowest bit.
			// So the two characters differ only in bit 0.
			chars3[7] = (char) (chars3[1] ^ 0x7f);
			chars3[6] = (char) (chars3[1] ^ 0x7e);
			// Slot 4 reads slot 7, which was written two lines earlier. Slot 7 must stay assigned
			// before this line.
			chars3[4] = (char) (chars3[7] ^ 0x03);
			chars3[5] = (char) (chars3[6] ^ 0x05);
			chars3[2] = (char) (chars3[1] ^ 0x1c);
			chars3[3] = (char) (chars3[2] ^ 7);
			// string_Key26 is built once and passed as the second argument to most later c calls,
			// and also to g and h. Because it is interned, each of those calls receives the
			// identical String reference.
			String string_Key26 = new String(chars3).intern();
			provider.c(string_Key140, string_Key26);
			// 875492656 + 826597912 is 1702090568, below Integer.MAX_VALUE (2147483647), so the
			// sum does not wrap before 77 is subtracted.
			char[] chars4 = decodeText11(875492656 + 826597912 - 77);
			// This pair pairs the string from decodeText11 with the shared string_Key26 rather
			// than with a fresh second name.
			provider.c(new String(chars4).intern(), string_Key26);
			// -111 - 55802914 is -55803025. XOR with 0xd6311d39 keeps an int with high bits set,
			// and decodeText14 only keeps the low 16 bits of its seed through the char cast.
			char[] chars5 = decodeText14(-111 - 55802914 ^ 0xd6311d39);
			string_Key140 = new String(chars5).intern();
			// 2088128442 - 1658724586 is 429403856. The 69 is then subtracted, with no overflow at
			// any step.
			char[] chars6 = decodeText19(2088128442 - 1658724586 - 69);
			provider.c(string_Key140, new String(chars6).intern());
			// Subtracting a negative literal adds it: 321410796 + 1199067657 is 1520478453, which
			// still fits in an int before 97 is removed.
			char[] chars7 = decodeText5(321410796 - -1199067657 - 97);
			provider.c(new String(chars7).intern(), string_Key26);
			// Subtraction happens before ^ here too, so the argument is (51 - 1903366604) XOR
			// 0x917df456.
			char[] chars8 = decodeText13(51 - 1903366604 ^ 0x917df456);
			provider.c(new String(chars8).intern(), string_Key26);
			// string_Key140 takes a new value from decodeText1 and is consumed by the c call two
			// lines down, together with the string from decodeText8.
			char[] chars9 = decodeText1(-106 - 1312914976 ^ 0xa76dce60);
			string_Key140 = new String(chars9).intern();
			char[] chars10 = decodeText8(844648355 - -220629656 - 117);
			provider.c(string_Key140, new String(chars10).intern());
			// 726877531 + 406251779 + 16 evaluates left to right to 1133129326, inside int range.
			char[] chars11 = decodeText12(726877531 + 406251779 + 16);
			string_Key140 = new String(chars11).intern();
			// decodeText4 returns the longest array in this class, 79 chars. Its result is passed
			// directly as the second argument, paired with the decodeText12 string now held in
			// string_Key140.
			char[] chars12 = decodeText4((0x784c965d ^ 0x14fcb626) + 84);
			provider.c(string_Key140, new String(chars12).intern());
			// Despite its name, string_Key228 holds an ASN1ObjectIdentifier taken from
			// CryptoProObjectIdentifiers.l. The same reference is given to both g and h below.
			ASN1ObjectIdentifier string_Key228 = CryptoProObjectIdentifiers.l;
			// g receives the provider, the identifier, the shared string_Key26 and a KeyFactorySpi
			// from the gost package that is created anew on each call of a.
			g(provider, string_Key228, string_Key26, new KeyFactorySpi());

			// h runs after g with the same identifier and name. The two calls keep this order
			// within a.
			h(provider, string_Key228, string_Key26);
			// string_Key140 is reused once more, now for the decodeText15 string paired with the
			// decodeText17 string below.
			char[] chars13 = decodeText15(1795894275 - 857106067 - 49);
			string_Key140 = new String(chars13).intern();
			// XOR inside the parentheses, then + 51, as with the other parenthesised arguments.
			char[] chars14 = decodeText17((0x502646e8 ^ 0xb12c622) + 51);
			provider.c(string_Key140, new String(chars14).intern());
			// The five c calls from here on each pair a freshly built first string with the shared
			// string_Key26.
			char[] chars15 = decodeText2(63 - 1229535934 ^ 0xef63bba4);
			provider.c(new String(chars15).intern(), string_Key26);
			char[] chars16 = decodeText16(1245509306 + 635850013 - 34);
			provider.c(new String(chars16).intern(), string_Key26);
			char[] chars17 = decodeText6((0x62fda133 ^ 0x989eda0) + 96);
			provider.c(new String(chars17).intern(), string_Key26);
			char[] chars18 = decodeText7(1676355876 - 1517555197 + 101);
			provider.c(new String(chars18).intern(), string_Key26);
			// 1141803690 - -417266209 is 1559069899, which is below Integer.MAX_VALUE, so no
			// wraparound occurs before 93 is subtracted.
			char[] chars19 = decodeText3(1141803690 - -417266209 - 93);
			provider.c(new String(chars19).intern(), string_Key26);
			// Twenty-slot array built inline from literals, independent of any argument. Slot 15
			// is set first from a literal, and all other slots follow from slots already written.
			// This ordering must be kept when editing.
			char[] chars20 = new char[20];

			chars20[15] = (char) (0x7b89 ^ 0x7bfd);
			// Slot 16 differs from slot 15 only in bit 0.
			chars20[16] = (char) (chars20[15] ^ 0x01);
			chars20[11] = (char) (chars20[15] ^ 0x1d);
			chars20[2] = (char) (chars20[15] ^ 0x13);
			chars20[13] = (char) (chars20[15] ^ 0x1a);
			chars20[1] = (char) (chars20[2] ^ 0x0b);
			// XOR with 0 copies the value, so slots 5 and 1 hold the same character.
			chars20[5] = (char) (chars20[1] ^ 0);
			chars20[8] = (char) (chars20[13] ^ 0x1d);
			chars20[14] = (char) (chars20[15] ^ 0x15);
			chars20[18] = (char) (chars20[11] ^ 0x0c);
			// Slot 3 reads slot 18, so slot 18 (set one line above) must be written first.
			chars20[3] = (char) (chars20[18] ^ 0x4b);
			chars20[4] = (char) (chars20[15] ^ 0x35);
			chars20[19] = (char) (chars20[8] ^ 0x5d);
			// Slot 0 also derives from slot 18, so its value depends on the chain 15 to 11 to 18.
			chars20[0] = (char) (chars20[18] ^ 0x24);
			chars20[9] = (char) (chars20[16] ^ 0x5b);
			chars20[17] = (char) (chars20[19] ^ 0x5c);
			chars20[12] = (char) (chars20[9] ^ 0x49);
			chars20[7] = (char) (chars20[8] ^ 0x12);
			chars20[6] = (char) (chars20[1] ^ 0x05);
			// Slot 10 is the last write and reads slot 3. After this line all twenty slots hold
			// values.
			chars20[10] = (char) (chars20[3] ^ 0x7d);

			// Only the literal part is interned. The + then calls String.valueOf on
			// CryptoProObjectIdentifiers.n and builds a new String that is not interned, so this
			// first argument is a fresh instance each time a runs.
			String string_Key22_short = (new String(chars20).intern() + CryptoProObjectIdentifiers.n);
			// The concatenated string is paired with string_Key26 like the other late entries.
			provider.c(string_Key22_short, string_Key26);
			// Subtraction before XOR again: (-51 - 1284081819) XOR 0x8294c5b3. The intermediate
			// -1284081870 is still within int range.
			char[] chars21 = decodeText10(-51 - 1284081819 ^ 0x8294c5b3);
			provider.c(new String(chars21).intern(), string_Key26);
			// Last c call of the sequence. Nothing after it in a depends on its result.
			char[] chars22 = decodeText18(1918281708 - 638261128 - 114);
			provider.c(new String(chars22).intern(), string_Key26);


        }


		// Each decoder rebuilds a string from a seed by chaining XORs over its characters.
		private char[] decodeText1(int sKey) {
			// 28-slot array seeded at slot 14 from 0x4f73 XOR sKey. Every one of the 28 slots is
			// then written exactly once, each from a slot written on an earlier line. A different
			// sKey shifts the seed, and through the chain it changes every character. Reordering
			// lines so that a slot is read before it is written would read a zero char.
			char[] nameChars = new char[28];
			nameChars[14] = (char) (0x4f73 ^ sKey);
			nameChars[20] = (char) (nameChars[14] ^ 0x22);
			nameChars[15] = (char) (nameChars[14] ^ 0x11);
			nameChars[19] = (char) (nameChars[15] ^ 0x5a);
			nameChars[7] = (char) (nameChars[20] ^ 0x2f);
			nameChars[26] = (char) (nameChars[7] ^ 0x59);
			nameChars[11] = (char) (nameChars[20] ^ 0x35);
			nameChars[23] = (char) (nameChars[19] ^ 0x7a);
			nameChars[27] = (char) (nameChars[11] ^ 0x42);
			// Slot 17 comes from slot 19, which itself comes from slot 15 and then slot 14. Three
			// masks separate it from the seed.
			nameChars[17] = (char) (nameChars[19] ^ 0x5c);
			nameChars[25] = (char) (nameChars[14] ^ 0x51);
			nameChars[21] = (char) (nameChars[14] ^ 0x2a);
			nameChars[22] = (char) (nameChars[21] ^ 0x1c);
			nameChars[24] = (char) (nameChars[23] ^ 0x67);
			nameChars[3] = (char) (nameChars[17] ^ 0x1d);
			nameChars[13] = (char) (nameChars[7] ^ 0x05);
			nameChars[8] = (char) (nameChars[20] ^ 0x2a);
			nameChars[6] = (char) (nameChars[27] ^ 0x44);
			nameChars[10] = (char) (nameChars[6] ^ 0x15);
			nameChars[16] = (char) (nameChars[26] ^ 0x54);
			nameChars[4] = (char) (nameChars[14] ^ 0x17);
			nameChars[9] = (char) (nameChars[6] ^ 0x24);
			nameChars[1] = (char) (nameChars[9] ^ 0x3c);
			nameChars[5] = (char) (nameChars[9] ^ 0x39);
			nameChars[0] = (char) (nameChars[8] ^ 0x2c);
			// Slot 18 is slot 11 with only bit 0 flipped.
			nameChars[18] = (char) (nameChars[11] ^ 0x01);
			nameChars[2] = (char) (nameChars[4] ^ 0x15);
			nameChars[12] = (char) (nameChars[27] ^ 0x51);
			return  nameChars;
		}

		/**
		 * Returns a 29-slot array seeded at slot 8 from 0x7e56 XOR sKey. Each remaining slot is
		 * one XOR away from a slot set earlier in the method, so all 29 positions get a value.
		 */
		private char[] decodeText2(int sKey) {
			char[] nameChars = new char[29];
			nameChars[8] = (char) (0x7e56 ^ sKey);
			nameChars[15] = (char) (nameChars[8] ^ 0x07);
			nameChars[22] = (char) (nameChars[15] ^ 0x27);
			nameChars[6] = (char) (nameChars[8] ^ 0x1a);
			nameChars[13] = (char) (nameChars[15] ^ 0x1a);
			nameChars[3] = (char) (nameChars[8] ^ 0x5d);
			nameChars[5] = (char) (nameChars[8] ^ 0x1f);
			nameChars[17] = (char) (nameChars[22] ^ 0x21);
			nameChars[14] = (char) (nameChars[15] ^ 0x15);
			nameChars[20] = (char) (nameChars[17] ^ 0x35);
			nameChars[19] = (char) (nameChars[15] ^ 0x5a);
			nameChars[24] = (char) (nameChars[20] ^ 0x6a);
			nameChars[11] = (char) (nameChars[22] ^ 0x3a);
			nameChars[23] = (char) (nameChars[8] ^ 0x27);
			nameChars[21] = (char) (nameChars[11] ^ 0x26);
			nameChars[12] = (char) (nameChars[24] ^ 0x4a);
			nameChars[9] = (char) (nameChars[17] ^ 0x5c);
			nameChars[0] = (char) (nameChars[17] ^ 0x33);
			nameChars[27] = (char) (nameChars[5] ^ 0x5d);
			nameChars[4] = (char) (nameChars[12] ^ 0x26);
			nameChars[10] = (char) (nameChars[11] ^ 0x3a);
			nameChars[16] = (char) (nameChars[22] ^ 0x26);
			nameChars[18] = (char) (nameChars[24] ^ 0x48);
			// XOR with 0 makes slot 2 an exact copy of slot 12. Changing slot 12's mask changes
			// both characters.
			nameChars[2] = (char) (nameChars[12] ^ 0x00);
			nameChars[28] = (char) (nameChars[14] ^ 0x51);
			nameChars[1] = (char) (nameChars[11] ^ 0x05);
			nameChars[26] = (char) (nameChars[12] ^ 0x53);
			// Slot 7 reads slot 27, which was set from slot 5 earlier. Slot 27 must stay above
			// this line.
			nameChars[7] = (char) (nameChars[27] ^ 0x50);
			nameChars[25] = (char) (nameChars[24] ^ 0x1e);
			return  nameChars;
		}

		/**
		 * Builds a 40-slot array seeded at slot 32. The literal 0xffff8429 has its high bits set,
		 * but the char cast keeps only the low 16 bits of the XOR with sKey. So only the low 16
		 * bits of the argument affect the result.
		 */
		private char[] decodeText3(int sKey) {
			char[] nameChars = new char[40];
			nameChars[32] = (char) (0xffff8429 ^ sKey);
			nameChars[14] = (char) (nameChars[32] ^ 0x26);
			nameChars[8] = (char) (nameChars[14] ^ 0x12);
			nameChars[19] = (char) (nameChars[32] ^ 0x69);
			nameChars[25] = (char) (nameChars[8] ^ 0x47);
			nameChars[24] = (char) (nameChars[19] ^ 0x1d);
			nameChars[16] = (char) (nameChars[25] ^ 0x41);
			nameChars[1] = (char) (nameChars[16] ^ 0x19);
			nameChars[26] = (char) (nameChars[1] ^ 0x5d);
			nameChars[27] = (char) (nameChars[25] ^ 0x05);
			nameChars[12] = (char) (nameChars[16] ^ 0x12);
			nameChars[37] = (char) (nameChars[24] ^ 0x07);
			nameChars[28] = (char) (nameChars[14] ^ 0x36);
			nameChars[39] = (char) (nameChars[26] ^ 0x01);
			nameChars[31] = (char) (nameChars[1] ^ 0x04);
			nameChars[23] = (char) (nameChars[1] ^ 0x38);
			nameChars[35] = (char) (nameChars[31] ^ 0x3c);
			nameChars[0] = (char) (nameChars[23] ^ 0x15);
			nameChars[36] = (char) (nameChars[1] ^ 0x5f);
			nameChars[11] = (char) (nameChars[12] ^ 0x0e);
			nameChars[34] = (char) (nameChars[28] ^ 0x04);
			nameChars[13] = (char) (nameChars[16] ^ 0x1b);
			nameChars[17] = (char) (nameChars[35] ^ 0x26);
			nameChars[15] = (char) (nameChars[17] ^ 0x06);
			nameChars[10] = (char) (nameChars[26] ^ 0x62);
			nameChars[3] = (char) (nameChars[24] ^ 0x1d);
			nameChars[7] = (char) (nameChars[31] ^ 0x09);
			nameChars[4] = (char) (nameChars[15] ^ 0x35);
			nameChars[18] = (char) (nameChars[19] ^ 0x4b);
			nameChars[22] = (char) (nameChars[18] ^ 0x36);
			nameChars[20] = (char) (nameChars[15] ^ 0x33);
			nameChars[5] = (char) (nameChars[17] ^ 0x1e);
			// Slot 6 copies slot 11 through an XOR with 0, and slot 33 copies slot 21 the same way
			// further down.
			nameChars[6] = (char) (nameChars[11] ^ 0x00);
			nameChars[2] = (char) (nameChars[1] ^ 0x0b);
			nameChars[29] = (char) (nameChars[25] ^ 0x5d);
			nameChars[38] = (char) (nameChars[12] ^ 0x56);
			nameChars[21] = (char) (nameChars[20] ^ 0x08);
			nameChars[30] = (char) (nameChars[38] ^ 0x45);
			nameChars[33] = (char) (nameChars[21] ^ 0x00);
			// Slot 9 is the final write and reads slot 0, which was set from slot 23 earlier.
			nameChars[9] = (char) (nameChars[0] ^ 0x6f);
			return  nameChars;
		}

		/**
		 * The longest helper: a 79-slot array seeded at slot 61 from 0x20ae XOR sKey, with the
		 * rest filled by single XOR steps from earlier slots.
		 */
		private char[] decodeText4(int sKey) {
			char[] nameChars = new char[79];
			nameChars[61] = (char) (0x20ae ^ sKey);
			// XOR with 0 makes slot 11 equal to the seed slot 61. Slots 59 and 11 are also equal,
			// because slot 59 copies slot 11 later on.
			nameChars[11] = (char) (nameChars[61] ^ 0x00);
			nameChars[74] = (char) (nameChars[61] ^ 0x0e);
			// Slots 48 and 32 both come from slot 61 XOR 0x4f, so they always hold the same
			// character.
			nameChars[48] = (char) (nameChars[61] ^ 0x4f);
			nameChars[6] = (char) (nameChars[61] ^ 0x14);
			nameChars[28] = (char) (nameChars[6] ^ 0x1c);
			nameChars[69] = (char) (nameChars[74] ^ 0x01);
			nameChars[10] = (char) (nameChars[11] ^ 0x02);
			nameChars[45] = (char) (nameChars[28] ^ 0x06);
			nameChars[44] = (char) (nameChars[6] ^ 0x12);
			nameChars[42] = (char) (nameChars[45] ^ 0x0c);
			nameChars[53] = (char) (nameChars[44] ^ 0x15);
			nameChars[49] = (char) (nameChars[69] ^ 0x2f);
			nameChars[20] = (char) (nameChars[10] ^ 0x09);
			nameChars[33] = (char) (nameChars[45] ^ 0x0e);
			nameChars[47] = (char) (nameChars[11] ^ 0x15);
			// Slots 0 and 5 both copy slot 45 through an XOR with 0. Likewise slot 41 copies slot
			// 28, slot 31 copies slot 60 and slot 3 copies slot 43.
			nameChars[0] = (char) (nameChars[45] ^ 0x00);
			nameChars[60] = (char) (nameChars[33] ^ 0x13);
			nameChars[30] = (char) (nameChars[61] ^ 0x04);
			nameChars[41] = (char) (nameChars[28] ^ 0x00);
			nameChars[5] = (char) (nameChars[45] ^ 0x00);
			nameChars[32] = (char) (nameChars[61] ^ 0x4f);
			nameChars[54] = (char) (nameChars[60] ^ 0x1b);
			nameChars[24] = (char) (nameChars[44] ^ 0x17);
			nameChars[70] = (char) (nameChars[0] ^ 0x0a);
			nameChars[29] = (char) (nameChars[20] ^ 0x0e);
			nameChars[65] = (char) (nameChars[32] ^ 0x4b);
			nameChars[57] = (char) (nameChars[28] ^ 0x04);
			nameChars[43] = (char) (nameChars[53] ^ 0x5c);
			nameChars[35] = (char) (nameChars[28] ^ 0x10);
			nameChars[7] = (char) (nameChars[0] ^ 0x01);
			nameChars[17] = (char) (nameChars[30] ^ 0x0f);
			nameChars[27] = (char) (nameChars[32] ^ 0x58);
			nameChars[63] = (char) (nameChars[10] ^ 0x06);
			nameChars[12] = (char) (nameChars[65] ^ 0x16);
			nameChars[31] = (char) (nameChars[60] ^ 0x00);
			nameChars[52] = (char) (nameChars[48] ^ 0x41);
			nameChars[37] = (char) (nameChars[30] ^ 0x08);
			nameChars[51] = (char) (nameChars[6] ^ 0x12);
			nameChars[2] = (char) (nameChars[0] ^ 0x08);
			nameChars[38] = (char) (nameChars[0] ^ 0x0a);
			nameChars[4] = (char) (nameChars[48] ^ 0x4c);
			nameChars[36] = (char) (nameChars[31] ^ 0x1f);
			nameChars[3] = (char) (nameChars[43] ^ 0x00);
			nameChars[75] = (char) (nameChars[44] ^ 0x15);
			nameChars[15] = (char) (nameChars[28] ^ 0x0c);
			nameChars[16] = (char) (nameChars[54] ^ 0x47);
			nameChars[62] = (char) (nameChars[47] ^ 0x19);
			nameChars[8] = (char) (nameChars[27] ^ 0x15);
			nameChars[76] = (char) (nameChars[53] ^ 0x21);
			nameChars[77] = (char) (nameChars[65] ^ 0x15);
			nameChars[19] = (char) (nameChars[44] ^ 0x06);
			nameChars[26] = (char) (nameChars[36] ^ 0x02);
			nameChars[58] = (char) (nameChars[7] ^ 0x3e);
			nameChars[13] = (char) (nameChars[4] ^ 0x16);
			nameChars[59] = (char) (nameChars[11] ^ 0x00);
			nameChars[18] = (char) (nameChars[65] ^ 0x06);
			nameChars[73] = (char) (nameChars[45] ^ 0x1b);
			nameChars[67] = (char) (nameChars[8] ^ 0x24);
			nameChars[21] = (char) (nameChars[54] ^ 0x0a);
			nameChars[64] = (char) (nameChars[16] ^ 0x5a);
			nameChars[34] = (char) (nameChars[21] ^ 0x10);
			nameChars[40] = (char) (nameChars[41] ^ 0x1b);
			nameChars[71] = (char) (nameChars[21] ^ 0x11);
			nameChars[78] = (char) (nameChars[65] ^ 0x0c);
			nameChars[14] = (char) (nameChars[32] ^ 0x42);
			nameChars[23] = (char) (nameChars[45] ^ 0x41);
			nameChars[39] = (char) (nameChars[65] ^ 0x11);
			nameChars[50] = (char) (nameChars[5] ^ 0x03);
			nameChars[46] = (char) (nameChars[58] ^ 0x23);
			nameChars[1] = (char) (nameChars[24] ^ 0x02);
			nameChars[56] = (char) (nameChars[48] ^ 0x46);
			nameChars[25] = (char) (nameChars[69] ^ 0x1c);
			nameChars[68] = (char) (nameChars[74] ^ 0x0a);
			nameChars[22] = (char) (nameChars[47] ^ 0x11);
			nameChars[9] = (char) (nameChars[18] ^ 0x1a);
			nameChars[55] = (char) (nameChars[54] ^ 0x1d);
			nameChars[72] = (char) (nameChars[44] ^ 0x06);
			// Slot 66 is the last write and reads slot 12, which is derived from slot 65 and
			// through it from slot 32.
			nameChars[66] = (char) (nameChars[12] ^ 0x01);
			return  nameChars;
		}

		/**
		 * 30-slot array seeded at slot 11. The literal 0xffffa8f1 carries high bits that the char
		 * cast discards, so only the low 16 bits of sKey matter.
		 */
		private char[] decodeText5(int sKey) {
			char[] nameChars = new char[30];
			nameChars[11] = (char) (0xffffa8f1 ^ sKey);
			nameChars[22] = (char) (nameChars[11] ^ 0x2a);
			nameChars[4] = (char) (nameChars[11] ^ 0x24);
			nameChars[20] = (char) (nameChars[11] ^ 0x4b);
			nameChars[15] = (char) (nameChars[11] ^ 0x06);
			nameChars[6] = (char) (nameChars[4] ^ 0x28);
			nameChars[10] = (char) (nameChars[22] ^ 0x04);
			nameChars[2] = (char) (nameChars[6] ^ 0x0e);
			nameChars[27] = (char) (nameChars[6] ^ 0x5d);
			nameChars[24] = (char) (nameChars[22] ^ 0x1b);
			// XOR with 0 makes slot 0 a copy of slot 4. Both trace back to the seed through a
			// single 0x24 mask.
			nameChars[0] = (char) (nameChars[4] ^ 0x00);
			nameChars[9] = (char) (nameChars[24] ^ 0x7a);
			nameChars[19] = (char) (nameChars[0] ^ 0x38);
			nameChars[3] = (char) (nameChars[22] ^ 0x61);
			nameChars[5] = (char) (nameChars[11] ^ 0x09);
			nameChars[25] = (char) (nameChars[3] ^ 0x03);
			nameChars[16] = (char) (nameChars[9] ^ 0x5a);
			nameChars[18] = (char) (nameChars[20] ^ 0x5c);
			nameChars[8] = (char) (nameChars[16] ^ 0x07);
			nameChars[29] = (char) (nameChars[22] ^ 0x7f);
			nameChars[17] = (char) (nameChars[22] ^ 0x20);
			nameChars[7] = (char) (nameChars[3] ^ 0x4f);
			nameChars[26] = (char) (nameChars[10] ^ 0x78);
			// Slot 13 reads slot 29, which was written four lines above from slot 22. That order
			// has to be kept.
			nameChars[13] = (char) (nameChars[29] ^ 0x76);
			nameChars[14] = (char) (nameChars[11] ^ 0x04);
			nameChars[12] = (char) (nameChars[6] ^ 0x10);
			nameChars[28] = (char) (nameChars[16] ^ 0x45);
			nameChars[21] = (char) (nameChars[8] ^ 0x34);
			nameChars[23] = (char) (nameChars[9] ^ 0x7d);
			nameChars[1] = (char) (nameChars[12] ^ 0x15);
			return  nameChars;
		}

		/**
		 * 40-slot array seeded at slot 36 from 0x4cc0 XOR sKey. Three of its slots are plain
		 * copies: 6 of 11, 30 of 15 and 0 of 4.
		 */
		private char[] decodeText6(int sKey) {
			char[] nameChars = new char[40];
			nameChars[36] = (char) (0x4cc0 ^ sKey);
			nameChars[17] = (char) (nameChars[36] ^ 0x41);
			nameChars[33] = (char) (nameChars[36] ^ 0x7c);
			// Slots 31 and 29 both come from slot 17 with masks 0x1a and 0x1b, so they differ only
			// in bit 0.
			nameChars[31] = (char) (nameChars[17] ^ 0x1a);
			nameChars[29] = (char) (nameChars[17] ^ 0x1b);
			nameChars[27] = (char) (nameChars[33] ^ 0x7e);
			nameChars[9] = (char) (nameChars[33] ^ 0x61);
			nameChars[13] = (char) (nameChars[29] ^ 0x07);
			nameChars[34] = (char) (nameChars[33] ^ 0x1c);
			nameChars[4] = (char) (nameChars[36] ^ 0x72);
			nameChars[24] = (char) (nameChars[27] ^ 0x02);
			nameChars[15] = (char) (nameChars[13] ^ 0x1a);
			nameChars[25] = (char) (nameChars[27] ^ 0x05);
			nameChars[11] = (char) (nameChars[25] ^ 0x5d);
			nameChars[18] = (char) (nameChars[27] ^ 0x54);
			nameChars[28] = (char) (nameChars[17] ^ 0x05);
			nameChars[8] = (char) (nameChars[27] ^ 0x42);
			nameChars[39] = (char) (nameChars[29] ^ 0x59);
			nameChars[3] = (char) (nameChars[24] ^ 0x1d);
			nameChars[6] = (char) (nameChars[11] ^ 0x00);
			nameChars[10] = (char) (nameChars[39] ^ 0x63);
			nameChars[1] = (char) (nameChars[31] ^ 0x04);
			nameChars[16] = (char) (nameChars[25] ^ 0x41);
			nameChars[19] = (char) (nameChars[16] ^ 0x5b);
			nameChars[23] = (char) (nameChars[11] ^ 0x3d);
			nameChars[30] = (char) (nameChars[15] ^ 0x00);
			nameChars[2] = (char) (nameChars[8] ^ 0x14);
			nameChars[37] = (char) (nameChars[17] ^ 0x46);
			nameChars[20] = (char) (nameChars[28] ^ 0x30);
			nameChars[7] = (char) (nameChars[3] ^ 0x4f);
			nameChars[5] = (char) (nameChars[24] ^ 0x5f);
			nameChars[35] = (char) (nameChars[39] ^ 0x64);
			nameChars[26] = (char) (nameChars[23] ^ 0x65);
			// Slot 32 is slot 26 XOR 0x76, and slot 38 is slot 32 XOR 0x76 again. The two XORs
			// cancel, so slot 38 equals slot 26.
			nameChars[32] = (char) (nameChars[26] ^ 0x76);
			nameChars[14] = (char) (nameChars[30] ^ 0x15);
			nameChars[0] = (char) (nameChars[4] ^ 0x00);
			nameChars[38] = (char) (nameChars[32] ^ 0x76);
			nameChars[21] = (char) (nameChars[24] ^ 0x7c);
			nameChars[22] = (char) (nameChars[32] ^ 0x14);
			nameChars[12] = (char) (nameChars[7] ^ 0x06);
			return  nameChars;
		}

		/**
		 * 40-slot array seeded at slot 28 from 0x1bdb XOR sKey, filled by the same one-step XOR
		 * chaining.
		 */
		private char[] decodeText7(int sKey) {
			char[] nameChars = new char[40];
			nameChars[28] = (char) (0x1bdb ^ sKey);
			nameChars[35] = (char) (nameChars[28] ^ 0x03);
			nameChars[29] = (char) (nameChars[35] ^ 0x1d);
			nameChars[32] = (char) (nameChars[28] ^ 0x10);
			nameChars[22] = (char) (nameChars[35] ^ 0x07);
			nameChars[14] = (char) (nameChars[28] ^ 0x36);
			nameChars[6] = (char) (nameChars[29] ^ 0x20);
			nameChars[1] = (char) (nameChars[35] ^ 0x38);
			nameChars[19] = (char) (nameChars[14] ^ 0x4f);
			nameChars[13] = (char) (nameChars[35] ^ 0x3a);
			nameChars[30] = (char) (nameChars[22] ^ 0x07);
			nameChars[25] = (char) (nameChars[14] ^ 0x55);
			// Slot 5 copies slot 1 via XOR with 0, as slot 11 copies slot 6 and slot 34 copies
			// slot 22.
			nameChars[5] = (char) (nameChars[1] ^ 0x00);
			nameChars[11] = (char) (nameChars[6] ^ 0x00);
			nameChars[18] = (char) (nameChars[32] ^ 0x22);
			nameChars[17] = (char) (nameChars[28] ^ 0x25);
			nameChars[12] = (char) (nameChars[35] ^ 0x33);
			nameChars[3] = (char) (nameChars[30] ^ 0x7a);
			nameChars[15] = (char) (nameChars[22] ^ 0x27);
			nameChars[34] = (char) (nameChars[22] ^ 0x00);
			nameChars[0] = (char) (nameChars[34] ^ 0x12);
			nameChars[39] = (char) (nameChars[11] ^ 0x59);
			nameChars[31] = (char) (nameChars[6] ^ 0x21);
			nameChars[9] = (char) (nameChars[22] ^ 0x7d);
			nameChars[8] = (char) (nameChars[15] ^ 0x07);
			nameChars[37] = (char) (nameChars[22] ^ 0x67);
			nameChars[27] = (char) (nameChars[1] ^ 0x5d);
			nameChars[23] = (char) (nameChars[15] ^ 0x20);
			nameChars[38] = (char) (nameChars[35] ^ 0x65);
			nameChars[26] = (char) (nameChars[39] ^ 0x01);
			nameChars[36] = (char) (nameChars[8] ^ 0x40);
			// Slot 20 reads slot 36, which was set on the line before from slot 8. Swapping these
			// two lines would leave slot 20 derived from zero.
			nameChars[20] = (char) (nameChars[36] ^ 0x74);
			nameChars[2] = (char) (nameChars[1] ^ 0x0b);
			nameChars[4] = (char) (nameChars[22] ^ 0x12);
			nameChars[16] = (char) (nameChars[4] ^ 0x34);
			nameChars[33] = (char) (nameChars[2] ^ 0x28);
			nameChars[21] = (char) (nameChars[0] ^ 0x0e);
			nameChars[10] = (char) (nameChars[9] ^ 0x7d);
			nameChars[7] = (char) (nameChars[4] ^ 0x20);
			nameChars[24] = (char) (nameChars[19] ^ 0x1d);
			return  nameChars;
		}

		/**
		 * 71-slot array seeded at slot 16. The 0xffffd9e8 literal's high bits are dropped by the
		 * char cast.
		 */
		private char[] decodeText8(int sKey) {
			char[] nameChars = new char[71];
			nameChars[16] = (char) (0xffffd9e8 ^ sKey);
			nameChars[7] = (char) (nameChars[16] ^ 0x40);
			nameChars[49] = (char) (nameChars[7] ^ 0x2f);
			nameChars[42] = (char) (nameChars[16] ^ 0x4d);
			nameChars[0] = (char) (nameChars[49] ^ 0x2e);
			// Slot 5 copies slot 0, and slot 10 copies slot 18, which in turn copies slot 42. So
			// slots 42, 18 and 10 all hold the same character.
			nameChars[5] = (char) (nameChars[0] ^ 0x00);
			nameChars[15] = (char) (nameChars[5] ^ 0x0a);
			nameChars[20] = (char) (nameChars[0] ^ 0x05);
			nameChars[38] = (char) (nameChars[16] ^ 0x4b);
			nameChars[1] = (char) (nameChars[20] ^ 0x18);
			nameChars[46] = (char) (nameChars[0] ^ 0x1c);
			nameChars[56] = (char) (nameChars[7] ^ 0x06);
			nameChars[41] = (char) (nameChars[46] ^ 0x1a);
			nameChars[55] = (char) (nameChars[42] ^ 0x17);
			nameChars[8] = (char) (nameChars[41] ^ 0x0a);
			nameChars[65] = (char) (nameChars[5] ^ 0x0a);
			nameChars[18] = (char) (nameChars[42] ^ 0x00);
			nameChars[6] = (char) (nameChars[16] ^ 0x5b);
			nameChars[50] = (char) (nameChars[16] ^ 0x42);
			nameChars[43] = (char) (nameChars[38] ^ 0x4b);
			nameChars[44] = (char) (nameChars[1] ^ 0x15);
			nameChars[26] = (char) (nameChars[38] ^ 0x0a);
			// Slots 48 and 32 are both slot 15 XOR 0x4b, so they are always equal.
			nameChars[48] = (char) (nameChars[15] ^ 0x4b);
			nameChars[28] = (char) (nameChars[41] ^ 0x00);
			nameChars[25] = (char) (nameChars[1] ^ 0x00);
			nameChars[59] = (char) (nameChars[55] ^ 0x15);
			nameChars[67] = (char) (nameChars[44] ^ 0x14);
			nameChars[53] = (char) (nameChars[44] ^ 0x15);
			nameChars[32] = (char) (nameChars[15] ^ 0x4b);
			nameChars[31] = (char) (nameChars[0] ^ 0x1d);
			nameChars[29] = (char) (nameChars[18] ^ 0x07);
			nameChars[57] = (char) (nameChars[25] ^ 0x1f);
			nameChars[22] = (char) (nameChars[59] ^ 0x04);
			nameChars[11] = (char) (nameChars[67] ^ 0x12);
			nameChars[24] = (char) (nameChars[65] ^ 0x15);
			nameChars[54] = (char) (nameChars[57] ^ 0x04);
			nameChars[69] = (char) (nameChars[8] ^ 0x13);
			nameChars[19] = (char) (nameChars[43] ^ 0x4f);
			nameChars[40] = (char) (nameChars[28] ^ 0x1b);
			nameChars[27] = (char) (nameChars[20] ^ 0x1c);
			nameChars[60] = (char) (nameChars[31] ^ 0x00);
			nameChars[61] = (char) (nameChars[27] ^ 0x17);
			nameChars[21] = (char) (nameChars[29] ^ 0x07);
			nameChars[35] = (char) (nameChars[20] ^ 0x13);
			nameChars[33] = (char) (nameChars[53] ^ 0x13);
			nameChars[52] = (char) (nameChars[67] ^ 0x1c);
			nameChars[12] = (char) (nameChars[56] ^ 0x1b);
			nameChars[39] = (char) (nameChars[38] ^ 0x11);
			nameChars[17] = (char) (nameChars[33] ^ 0x0b);
			nameChars[70] = (char) (nameChars[50] ^ 0x05);
			nameChars[9] = (char) (nameChars[43] ^ 0x57);
			nameChars[58] = (char) (nameChars[57] ^ 0x3d);
			nameChars[36] = (char) (nameChars[12] ^ 0x1e);
			nameChars[62] = (char) (nameChars[67] ^ 0x1e);
			nameChars[14] = (char) (nameChars[32] ^ 0x42);
			nameChars[34] = (char) (nameChars[69] ^ 0x03);
			nameChars[10] = (char) (nameChars[18] ^ 0x00);
			nameChars[51] = (char) (nameChars[60] ^ 0x15);
			nameChars[23] = (char) (nameChars[31] ^ 0x5c);
			nameChars[66] = (char) (nameChars[22] ^ 0x17);
			nameChars[3] = (char) (nameChars[60] ^ 0x5c);
			nameChars[63] = (char) (nameChars[66] ^ 0x17);
			nameChars[37] = (char) (nameChars[48] ^ 0x43);
			nameChars[47] = (char) (nameChars[18] ^ 0x17);
			nameChars[13] = (char) (nameChars[70] ^ 0x1d);
			nameChars[2] = (char) (nameChars[26] ^ 0x08);
			nameChars[68] = (char) (nameChars[51] ^ 0x34);
			nameChars[45] = (char) (nameChars[7] ^ 0x01);
			nameChars[64] = (char) (nameChars[11] ^ 0x15);
			nameChars[30] = (char) (nameChars[44] ^ 0x02);
			// Slot 4 is the last write, from slot 7 XOR 0x0c. At this point all 71 slots have been
			// assigned.
			nameChars[4] = (char) (nameChars[7] ^ 0x0c);
			return  nameChars;
		}

		/**
		 * 68-slot array seeded at slot 38 from 0xffff8c54 XOR sKey, truncated to 16 bits by the
		 * cast.
		 */
		private char[] decodeText9(int sKey) {
			char[] nameChars = new char[68];
			nameChars[38] = (char) (0xffff8c54 ^ sKey);
			nameChars[54] = (char) (nameChars[38] ^ 0x0c);
			nameChars[27] = (char) (nameChars[54] ^ 0x1f);
			nameChars[49] = (char) (nameChars[38] ^ 0x2e);
			nameChars[26] = (char) (nameChars[38] ^ 0x0a);
			nameChars[17] = (char) (nameChars[26] ^ 0x05);
			nameChars[36] = (char) (nameChars[49] ^ 0x26);
			nameChars[60] = (char) (nameChars[36] ^ 0x1f);
			nameChars[16] = (char) (nameChars[26] ^ 0x41);
			nameChars[21] = (char) (nameChars[27] ^ 0x15);
			nameChars[5] = (char) (nameChars[16] ^ 0x41);
			nameChars[39] = (char) (nameChars[5] ^ 0x1b);
			nameChars[55] = (char) (nameChars[16] ^ 0x5c);
			nameChars[12] = (char) (nameChars[5] ^ 0x1c);
			// Slot 25 copies slot 55 through XOR with 0. Slots 37, 57, 48, 10 and 50 are copies of
			// other slots in the same way.
			nameChars[25] = (char) (nameChars[55] ^ 0x00);
			nameChars[1] = (char) (nameChars[27] ^ 0x04);
			nameChars[11] = (char) (nameChars[27] ^ 0x17);
			nameChars[59] = (char) (nameChars[1] ^ 0x17);
			nameChars[20] = (char) (nameChars[54] ^ 0x03);
			nameChars[24] = (char) (nameChars[11] ^ 0x11);
			nameChars[62] = (char) (nameChars[54] ^ 0x1d);
			nameChars[28] = (char) (nameChars[20] ^ 0x03);
			nameChars[18] = (char) (nameChars[38] ^ 0x06);
			nameChars[37] = (char) (nameChars[36] ^ 0x00);
			nameChars[57] = (char) (nameChars[59] ^ 0x00);
			nameChars[61] = (char) (nameChars[55] ^ 0x13);
			nameChars[43] = (char) (nameChars[38] ^ 0x4b);
			nameChars[7] = (char) (nameChars[16] ^ 0x40);
			nameChars[33] = (char) (nameChars[5] ^ 0x0e);
			nameChars[66] = (char) (nameChars[26] ^ 0x1f);
			nameChars[4] = (char) (nameChars[11] ^ 0x03);
			nameChars[2] = (char) (nameChars[33] ^ 0x06);
			nameChars[41] = (char) (nameChars[24] ^ 0x19);
			nameChars[29] = (char) (nameChars[25] ^ 0x16);
			nameChars[52] = (char) (nameChars[1] ^ 0x22);
			nameChars[44] = (char) (nameChars[49] ^ 0x2c);
			nameChars[63] = (char) (nameChars[55] ^ 0x1d);
			nameChars[48] = (char) (nameChars[43] ^ 0x00);
			nameChars[67] = (char) (nameChars[49] ^ 0x22);
			nameChars[0] = (char) (nameChars[4] ^ 0x0d);
			nameChars[30] = (char) (nameChars[27] ^ 0x13);
			nameChars[13] = (char) (nameChars[41] ^ 0x1d);
			nameChars[47] = (char) (nameChars[7] ^ 0x1a);
			nameChars[34] = (char) (nameChars[43] ^ 0x5d);
			nameChars[65] = (char) (nameChars[36] ^ 0x3e);
			nameChars[42] = (char) (nameChars[61] ^ 0x02);
			nameChars[6] = (char) (nameChars[60] ^ 0x07);
			nameChars[51] = (char) (nameChars[24] ^ 0x09);
			nameChars[56] = (char) (nameChars[54] ^ 0x2e);
			nameChars[53] = (char) (nameChars[12] ^ 0x12);
			nameChars[10] = (char) (nameChars[42] ^ 0x00);
			nameChars[31] = (char) (nameChars[67] ^ 0x1b);
			nameChars[3] = (char) (nameChars[6] ^ 0x5b);
			// Slot 50 copies slot 57, which copies slot 59. All three therefore hold one
			// character.
			nameChars[50] = (char) (nameChars[57] ^ 0x00);
			nameChars[9] = (char) (nameChars[25] ^ 0x0b);
			nameChars[14] = (char) (nameChars[26] ^ 0x03);
			nameChars[23] = (char) (nameChars[7] ^ 0x40);
			nameChars[22] = (char) (nameChars[52] ^ 0x35);
			nameChars[35] = (char) (nameChars[5] ^ 0x16);
			nameChars[15] = (char) (nameChars[47] ^ 0x11);
			nameChars[40] = (char) (nameChars[20] ^ 0x18);
			nameChars[58] = (char) (nameChars[11] ^ 0x0f);
			nameChars[19] = (char) (nameChars[4] ^ 0x03);
			nameChars[32] = (char) (nameChars[19] ^ 0x4f);
			nameChars[64] = (char) (nameChars[65] ^ 0x21);
			nameChars[45] = (char) (nameChars[7] ^ 0x01);
			nameChars[8] = (char) (nameChars[24] ^ 0x13);
			nameChars[46] = (char) (nameChars[32] ^ 0x5d);
			return nameChars;
		}

		/**
		 * 47-slot array seeded at slot 35 from 0xffffb2ee XOR sKey.
		 */
		private char[] decodeText10(int sKey) {
			char[] nameChars = new char[47];
			nameChars[35] = (char) (0xffffb2ee ^ sKey);
			nameChars[11] = (char) (nameChars[35] ^ 0x03);
			nameChars[3] = (char) (nameChars[35] ^ 0x41);
			// Slot 1 equals slot 11 because the mask is 0. Slots 36, 24 and 10 are likewise copies
			// of slots 14, 26 and 4.
			nameChars[1] = (char) (nameChars[11] ^ 0x00);
			nameChars[40] = (char) (nameChars[3] ^ 0x7d);
			nameChars[28] = (char) (nameChars[1] ^ 0x2b);
			nameChars[45] = (char) (nameChars[28] ^ 0x76);
			// Slots 45 and 46 both come from slot 28, with masks 0x76 and 0x77, so they differ
			// only in bit 0.
			nameChars[46] = (char) (nameChars[28] ^ 0x77);
			nameChars[26] = (char) (nameChars[1] ^ 0x09);
			nameChars[7] = (char) (nameChars[46] ^ 0x51);
			nameChars[17] = (char) (nameChars[1] ^ 0x04);
			nameChars[8] = (char) (nameChars[40] ^ 0x20);
			nameChars[13] = (char) (nameChars[28] ^ 0x28);
			nameChars[15] = (char) (nameChars[46] ^ 0x59);
			nameChars[22] = (char) (nameChars[35] ^ 0x0e);
			nameChars[41] = (char) (nameChars[17] ^ 0x3c);
			nameChars[43] = (char) (nameChars[7] ^ 0x52);
			nameChars[23] = (char) (nameChars[17] ^ 0x05);
			nameChars[6] = (char) (nameChars[3] ^ 0x47);
			nameChars[25] = (char) (nameChars[43] ^ 0x47);
			nameChars[32] = (char) (nameChars[26] ^ 0x17);
			nameChars[20] = (char) (nameChars[45] ^ 0x50);
			nameChars[14] = (char) (nameChars[8] ^ 0x01);
			nameChars[30] = (char) (nameChars[35] ^ 0x01);
			nameChars[0] = (char) (nameChars[41] ^ 0x15);
			nameChars[21] = (char) (nameChars[17] ^ 0x1a);
			nameChars[38] = (char) (nameChars[26] ^ 0x22);
			nameChars[12] = (char) (nameChars[22] ^ 0x06);
			nameChars[9] = (char) (nameChars[23] ^ 0x43);
			nameChars[4] = (char) (nameChars[20] ^ 0x20);
			nameChars[36] = (char) (nameChars[14] ^ 0x00);
			nameChars[5] = (char) (nameChars[9] ^ 0x42);
			nameChars[39] = (char) (nameChars[23] ^ 0x22);
			nameChars[16] = (char) (nameChars[35] ^ 0x1b);
			nameChars[18] = (char) (nameChars[26] ^ 0x08);
			nameChars[27] = (char) (nameChars[15] ^ 0x1b);
			nameChars[44] = (char) (nameChars[26] ^ 0x51);
			nameChars[19] = (char) (nameChars[30] ^ 0x3e);
			nameChars[24] = (char) (nameChars[26] ^ 0x00);
			nameChars[31] = (char) (nameChars[41] ^ 0x31);
			nameChars[33] = (char) (nameChars[6] ^ 0x08);
			nameChars[42] = (char) (nameChars[45] ^ 0x1c);
			nameChars[29] = (char) (nameChars[36] ^ 0x17);
			nameChars[34] = (char) (nameChars[5] ^ 0x18);
			nameChars[2] = (char) (nameChars[9] ^ 0x49);
			nameChars[10] = (char) (nameChars[4] ^ 0x00);
			nameChars[37] = (char) (nameChars[14] ^ 0x5c);
			return nameChars;
		}

		/**
		 * 39-slot array seeded at slot 37 from 0xffffd6c2 XOR sKey. Several slots are forced to be
		 * equal: 1 and 5 share the mask 0x55 on slot 37, 3 and 9 share 0x5c on slot 21, and 0 and
		 * 4 share 0x28 on slot 15.
		 */
		private char[] decodeText11(int sKey) {
			char[] nameChars = new char[39];
			nameChars[37] = (char) (0xffffd6c2 ^ sKey);
			nameChars[8] = (char) (nameChars[37] ^ 0x4a);
			nameChars[21] = (char) (nameChars[37] ^ 0x4b);
			nameChars[17] = (char) (nameChars[21] ^ 0x35);
			nameChars[15] = (char) (nameChars[21] ^ 0x1b);
			nameChars[31] = (char) (nameChars[37] ^ 0x14);
			nameChars[29] = (char) (nameChars[31] ^ 0x7e);
			nameChars[24] = (char) (nameChars[31] ^ 0x42);
			nameChars[32] = (char) (nameChars[21] ^ 0x41);
			nameChars[0] = (char) (nameChars[15] ^ 0x28);
			nameChars[1] = (char) (nameChars[37] ^ 0x55);
			nameChars[10] = (char) (nameChars[21] ^ 0x39);
			nameChars[3] = (char) (nameChars[21] ^ 0x5c);
			nameChars[2] = (char) (nameChars[24] ^ 0x08);
			nameChars[19] = (char) (nameChars[0] ^ 0x2f);
			// Slot 15 is slot 21 XOR 0x1b, and slot 25 is slot 15 XOR 0x1b. The masks cancel, so
			// slot 25 always equals slot 21.
			nameChars[25] = (char) (nameChars[15] ^ 0x1b);
			nameChars[9] = (char) (nameChars[21] ^ 0x5c);
			nameChars[34] = (char) (nameChars[29] ^ 0x62);
			nameChars[5] = (char) (nameChars[37] ^ 0x55);
			nameChars[11] = (char) (nameChars[17] ^ 0x22);
			nameChars[22] = (char) (nameChars[1] ^ 0x0d);
			nameChars[35] = (char) (nameChars[0] ^ 0x71);
			nameChars[30] = (char) (nameChars[2] ^ 0x33);
			nameChars[20] = (char) (nameChars[30] ^ 0x31);
			nameChars[4] = (char) (nameChars[15] ^ 0x28);
			nameChars[26] = (char) (nameChars[5] ^ 0x42);
			nameChars[12] = (char) (nameChars[30] ^ 0x2d);
			nameChars[14] = (char) (nameChars[30] ^ 0x35);
			nameChars[38] = (char) (nameChars[24] ^ 0x5b);
			nameChars[27] = (char) (nameChars[32] ^ 0x74);
			nameChars[16] = (char) (nameChars[0] ^ 0x33);
			nameChars[33] = (char) (nameChars[19] ^ 0x5a);
			nameChars[36] = (char) (nameChars[15] ^ 0x44);
			nameChars[7] = (char) (nameChars[38] ^ 0x55);
			nameChars[28] = (char) (nameChars[31] ^ 0x62);
			nameChars[13] = (char) (nameChars[30] ^ 0x04);
			nameChars[6] = (char) (nameChars[9] ^ 0x47);
			// Slot 18 uses the same source and mask as slot 20, so they match.
			nameChars[18] = (char) (nameChars[30] ^ 0x31);
			nameChars[23] = (char) (nameChars[11] ^ 0x11);
			return nameChars;
		}

		/**
		 * 36-slot array seeded at slot 19 from 0x2e0b XOR sKey.
		 */
		private char[] decodeText12(int sKey) {
			char[] nameChars = new char[36];
			nameChars[19] = (char) (0x2e0b ^ sKey);
			nameChars[0] = (char) (nameChars[19] ^ 0x24);
			nameChars[28] = (char) (nameChars[19] ^ 0x22);
			nameChars[10] = (char) (nameChars[0] ^ 0x20);
			nameChars[6] = (char) (nameChars[28] ^ 0x33);
			nameChars[25] = (char) (nameChars[0] ^ 0x2e);
			nameChars[31] = (char) (nameChars[6] ^ 0x20);
			nameChars[11] = (char) (nameChars[28] ^ 0x35);
			nameChars[30] = (char) (nameChars[25] ^ 0x3c);
			nameChars[2] = (char) (nameChars[28] ^ 0x20);
			nameChars[32] = (char) (nameChars[6] ^ 0x47);
			nameChars[17] = (char) (nameChars[0] ^ 0x33);
			nameChars[34] = (char) (nameChars[28] ^ 0x76);
			nameChars[33] = (char) (nameChars[6] ^ 0x40);
			// Slot 2 is slot 28 XOR 0x20, and slot 18 is slot 2 XOR 0x20, so slot 18 equals slot
			// 28. Slot 15 equals slot 6 by the same pairing through slot 31.
			nameChars[18] = (char) (nameChars[2] ^ 0x20);
			nameChars[27] = (char) (nameChars[30] ^ 0x7d);
			nameChars[15] = (char) (nameChars[31] ^ 0x20);
			nameChars[3] = (char) (nameChars[11] ^ 0x1d);
			nameChars[20] = (char) (nameChars[18] ^ 0x29);
			nameChars[4] = (char) (nameChars[31] ^ 0x26);
			nameChars[24] = (char) (nameChars[28] ^ 0x33);
			nameChars[7] = (char) (nameChars[25] ^ 0x07);
			nameChars[1] = (char) (nameChars[3] ^ 0x03);
			nameChars[29] = (char) (nameChars[4] ^ 0x3d);
			nameChars[26] = (char) (nameChars[10] ^ 0x13);
			nameChars[14] = (char) (nameChars[10] ^ 0x04);
			nameChars[35] = (char) (nameChars[17] ^ 0x42);
			nameChars[23] = (char) (nameChars[35] ^ 0x51);
			nameChars[16] = (char) (nameChars[23] ^ 0x04);
			nameChars[5] = (char) (nameChars[11] ^ 0x1b);
			// Slot 12 repeats slot 10's derivation, slot 0 XOR 0x20, so the two are equal.
			nameChars[12] = (char) (nameChars[0] ^ 0x20);
			nameChars[22] = (char) (nameChars[1] ^ 0x1e);
			nameChars[9] = (char) (nameChars[34] ^ 0x61);
			nameChars[13] = (char) (nameChars[22] ^ 0x1f);
			nameChars[8] = (char) (nameChars[6] ^ 0x19);
			nameChars[21] = (char) (nameChars[34] ^ 0x54);
			return nameChars;
		}

		/**
		 * 33-slot array seeded at slot 31 from 0x1a08 XOR sKey. Slot 9 is an exact copy of slot
		 * 20.
		 */
		private char[] decodeText13(int sKey) {
			char[] nameChars = new char[33];
			nameChars[31] = (char) (0x1a08 ^ sKey);
			nameChars[28] = (char) (nameChars[31] ^ 0x08);
			nameChars[27] = (char) (nameChars[31] ^ 0x0d);
			nameChars[30] = (char) (nameChars[31] ^ 0x14);
			nameChars[12] = (char) (nameChars[30] ^ 0x54);
			nameChars[17] = (char) (nameChars[31] ^ 0x56);
			nameChars[14] = (char) (nameChars[12] ^ 0x18);
			nameChars[10] = (char) (nameChars[27] ^ 0x7f);
			nameChars[20] = (char) (nameChars[28] ^ 0x1f);
			nameChars[13] = (char) (nameChars[20] ^ 0x68);
			nameChars[0] = (char) (nameChars[28] ^ 0x70);
			nameChars[2] = (char) (nameChars[10] ^ 0x2c);
			nameChars[8] = (char) (nameChars[2] ^ 0x14);
			nameChars[21] = (char) (nameChars[17] ^ 0x28);
			nameChars[4] = (char) (nameChars[2] ^ 0x26);
			nameChars[9] = (char) (nameChars[20] ^ 0x00);
			nameChars[25] = (char) (nameChars[17] ^ 0x42);
			nameChars[11] = (char) (nameChars[0] ^ 0x24);
			nameChars[5] = (char) (nameChars[31] ^ 0x55);
			nameChars[6] = (char) (nameChars[17] ^ 0x06);
			nameChars[23] = (char) (nameChars[31] ^ 0x6a);
			nameChars[7] = (char) (nameChars[5] ^ 0x0d);
			nameChars[26] = (char) (nameChars[27] ^ 0x07);
			nameChars[19] = (char) (nameChars[11] ^ 0x1c);
			nameChars[29] = (char) (nameChars[14] ^ 0x51);
			nameChars[24] = (char) (nameChars[20] ^ 0x7a);
			nameChars[18] = (char) (nameChars[29] ^ 0x42);
			nameChars[22] = (char) (nameChars[5] ^ 0x23);
			nameChars[16] = (char) (nameChars[30] ^ 0x59);
			nameChars[32] = (char) (nameChars[14] ^ 0x55);
			// Slot 3 reads slot 21, which was written from slot 17 near the top. The order only
			// has to keep slot 21's line above this one.
			nameChars[3] = (char) (nameChars[21] ^ 0x69);
			nameChars[1] = (char) (nameChars[24] ^ 0x38);
			nameChars[15] = (char) (nameChars[14] ^ 0x02);
			return nameChars;
		}

		/**
		 * Short 19-slot array seeded at slot 2, with the 0xffff9e2f literal cut to 16 bits by the
		 * char cast.
		 */
		private char[] decodeText14(int sKey) {
			char[] nameChars = new char[19];
			nameChars[2] = (char) (0xffff9e2f ^ sKey);
			nameChars[15] = (char) (nameChars[2] ^ 0x4a);
			nameChars[8] = (char) (nameChars[15] ^ 0x41);
			nameChars[11] = (char) (nameChars[15] ^ 0x74);
			nameChars[7] = (char) (nameChars[11] ^ 0x28);
			nameChars[17] = (char) (nameChars[2] ^ 0x48);
			nameChars[1] = (char) (nameChars[2] ^ 0x1c);
			// Slot 15 is slot 2 XOR 0x4a, and slot 9 is slot 15 XOR 0x4a, so slot 9 equals the
			// seed slot 2.
			nameChars[9] = (char) (nameChars[15] ^ 0x4a);
			nameChars[13] = (char) (nameChars[1] ^ 0x36);
			nameChars[18] = (char) (nameChars[8] ^ 0x42);
			nameChars[16] = (char) (nameChars[1] ^ 0x51);
			nameChars[6] = (char) (nameChars[9] ^ 0x0d);
			nameChars[14] = (char) (nameChars[11] ^ 0x13);
			nameChars[10] = (char) (nameChars[2] ^ 0x57);
			nameChars[3] = (char) (nameChars[16] ^ 0x72);
			nameChars[4] = (char) (nameChars[10] ^ 0x4f);
			nameChars[5] = (char) (nameChars[7] ^ 0x0c);
			nameChars[0] = (char) (nameChars[10] ^ 0x65);
			nameChars[12] = (char) (nameChars[5] ^ 0x2c);
			return nameChars;
		}

		/**
		 * The shortest helper: 18 slots seeded at slot 10 from 0xffffc578 XOR sKey.
		 */
		private char[] decodeText15(int sKey) {
			char[] nameChars = new char[18];
			nameChars[10] = (char) (0xffffc578 ^ sKey);
			nameChars[12] = (char) (nameChars[10] ^ 0x14);
			nameChars[14] = (char) (nameChars[12] ^ 0x60);
			nameChars[5] = (char) (nameChars[14] ^ 0x47);
			nameChars[13] = (char) (nameChars[10] ^ 0x13);
			nameChars[4] = (char) (nameChars[12] ^ 0x32);
			nameChars[1] = (char) (nameChars[4] ^ 0x08);
			nameChars[9] = (char) (nameChars[5] ^ 0x5a);
			nameChars[3] = (char) (nameChars[9] ^ 0x40);
			nameChars[0] = (char) (nameChars[1] ^ 0x3a);
			nameChars[6] = (char) (nameChars[13] ^ 0x21);
			nameChars[15] = (char) (nameChars[12] ^ 0x67);
			nameChars[8] = (char) (nameChars[9] ^ 0x4b);
			nameChars[11] = (char) (nameChars[0] ^ 0x1c);
			nameChars[7] = (char) (nameChars[0] ^ 0x21);
			nameChars[17] = (char) (nameChars[5] ^ 0x44);
			nameChars[16] = (char) (nameChars[14] ^ 0x02);
			// Slot 2 is the final write and reads slot 17, which was set from slot 5 on the line
			// above.
			nameChars[2] = (char) (nameChars[17] ^ 0x57);
			return nameChars;
		}

		/**
		 * 32-slot array seeded at slot 25 from 0x4386 XOR sKey.
		 */
		private char[] decodeText16(int sKey) {
			char[] nameChars = new char[32];
			nameChars[25] = (char) (0x4386 ^ sKey);
			nameChars[2] = (char) (nameChars[25] ^ 0x54);
			nameChars[16] = (char) (nameChars[25] ^ 0x46);
			nameChars[10] = (char) (nameChars[2] ^ 0x34);
			nameChars[19] = (char) (nameChars[25] ^ 0x1d);
			nameChars[17] = (char) (nameChars[16] ^ 0x07);
			nameChars[13] = (char) (nameChars[25] ^ 0x5d);
			nameChars[7] = (char) (nameChars[17] ^ 0x13);
			nameChars[15] = (char) (nameChars[13] ^ 0x1a);
			nameChars[20] = (char) (nameChars[10] ^ 0x14);
			nameChars[28] = (char) (nameChars[20] ^ 0x77);
			// Slot 12 copies slot 2 via XOR with 0.
			nameChars[12] = (char) (nameChars[2] ^ 0x00);
			nameChars[26] = (char) (nameChars[12] ^ 0x53);
			nameChars[3] = (char) (nameChars[17] ^ 0x5c);
			nameChars[9] = (char) (nameChars[16] ^ 0x5b);
			nameChars[21] = (char) (nameChars[26] ^ 0x7b);
			nameChars[14] = (char) (nameChars[13] ^ 0x0f);
			nameChars[31] = (char) (nameChars[17] ^ 0x46);
			nameChars[29] = (char) (nameChars[17] ^ 0x5f);
			nameChars[4] = (char) (nameChars[29] ^ 0x6c);
			nameChars[1] = (char) (nameChars[7] ^ 0x0d);
			nameChars[11] = (char) (nameChars[1] ^ 0x05);
			nameChars[8] = (char) (nameChars[21] ^ 0x3c);
			nameChars[24] = (char) (nameChars[1] ^ 0x41);
			nameChars[27] = (char) (nameChars[17] ^ 0x43);
			nameChars[6] = (char) (nameChars[10] ^ 0x3a);
			// Slot 0 repeats slot 4's derivation, slot 29 XOR 0x6c, so slots 0 and 4 match.
			nameChars[0] = (char) (nameChars[29] ^ 0x6c);
			nameChars[30] = (char) (nameChars[7] ^ 0x58);
			nameChars[23] = (char) (nameChars[27] ^ 0x65);
			nameChars[22] = (char) (nameChars[12] ^ 0x34);
			nameChars[18] = (char) (nameChars[4] ^ 0x24);
			nameChars[5] = (char) (nameChars[2] ^ 0x0b);
			return nameChars;
		}

		/**
		 * 61-slot array seeded at slot 6. The 0xffff8088 literal's high bits vanish in the char
		 * cast.
		 */
		private char[] decodeText17(int sKey) {
			char[] nameChars = new char[61];
			nameChars[6] = (char) (0xffff8088 ^ sKey);
			// Slots 45 and 26 are both slot 6 XOR 0x1a, so they are equal. Slots 41 and 28 pair up
			// the same way from slot 25.
			nameChars[45] = (char) (nameChars[6] ^ 0x1a);
			nameChars[16] = (char) (nameChars[6] ^ 0x5b);
			nameChars[15] = (char) (nameChars[16] ^ 0x4b);
			nameChars[23] = (char) (nameChars[16] ^ 0x00);
			nameChars[9] = (char) (nameChars[6] ^ 0x0c);
			nameChars[21] = (char) (nameChars[6] ^ 0x16);
			nameChars[26] = (char) (nameChars[6] ^ 0x1a);
			nameChars[25] = (char) (nameChars[26] ^ 0x1d);
			// Slot 15 is slot 16 XOR 0x4b, and slot 43 is slot 15 XOR 0x4b, so slot 43 equals slot
			// 16. Slots 23 and 3 also copy slot 16 directly.
			nameChars[43] = (char) (nameChars[15] ^ 0x4b);
			nameChars[4] = (char) (nameChars[23] ^ 0x4c);
			nameChars[40] = (char) (nameChars[21] ^ 0x11);
			nameChars[3] = (char) (nameChars[16] ^ 0x00);
			nameChars[42] = (char) (nameChars[16] ^ 0x4d);
			nameChars[58] = (char) (nameChars[26] ^ 0x3c);
			nameChars[7] = (char) (nameChars[42] ^ 0x0d);
			nameChars[19] = (char) (nameChars[43] ^ 0x4f);
			nameChars[35] = (char) (nameChars[15] ^ 0x1c);
			nameChars[29] = (char) (nameChars[6] ^ 0x11);
			nameChars[32] = (char) (nameChars[29] ^ 0x4a);
			nameChars[31] = (char) (nameChars[19] ^ 0x13);
			nameChars[51] = (char) (nameChars[58] ^ 0x34);
			nameChars[10] = (char) (nameChars[51] ^ 0x04);
			nameChars[52] = (char) (nameChars[43] ^ 0x40);
			nameChars[55] = (char) (nameChars[45] ^ 0x1a);
			nameChars[54] = (char) (nameChars[45] ^ 0x1b);
			nameChars[30] = (char) (nameChars[21] ^ 0x06);
			nameChars[60] = (char) (nameChars[10] ^ 0x0a);
			nameChars[50] = (char) (nameChars[9] ^ 0x10);
			nameChars[12] = (char) (nameChars[45] ^ 0x1c);
			nameChars[47] = (char) (nameChars[42] ^ 0x17);
			nameChars[22] = (char) (nameChars[30] ^ 0x00);
			nameChars[14] = (char) (nameChars[40] ^ 0x1e);
			nameChars[56] = (char) (nameChars[54] ^ 0x06);
			nameChars[5] = (char) (nameChars[32] ^ 0x41);
			nameChars[0] = (char) (nameChars[43] ^ 0x41);
			nameChars[53] = (char) (nameChars[40] ^ 0x13);
			nameChars[48] = (char) (nameChars[30] ^ 0x4b);
			nameChars[1] = (char) (nameChars[32] ^ 0x5c);
			nameChars[41] = (char) (nameChars[25] ^ 0x1b);
			nameChars[57] = (char) (nameChars[21] ^ 0x06);
			nameChars[28] = (char) (nameChars[25] ^ 0x1b);
			nameChars[8] = (char) (nameChars[32] ^ 0x4d);
			nameChars[36] = (char) (nameChars[31] ^ 0x1f);
			nameChars[34] = (char) (nameChars[21] ^ 0x10);
			nameChars[59] = (char) (nameChars[42] ^ 0x13);
			nameChars[13] = (char) (nameChars[51] ^ 0x13);
			nameChars[39] = (char) (nameChars[29] ^ 0x10);
			nameChars[38] = (char) (nameChars[56] ^ 0x17);
			nameChars[24] = (char) (nameChars[15] ^ 0x15);
			nameChars[20] = (char) (nameChars[30] ^ 0x0f);
			nameChars[46] = (char) (nameChars[35] ^ 0x0a);
			nameChars[2] = (char) (nameChars[9] ^ 0x1e);
			nameChars[11] = (char) (nameChars[52] ^ 0x0f);
			nameChars[17] = (char) (nameChars[43] ^ 0x44);
			nameChars[44] = (char) (nameChars[53] ^ 0x06);
			nameChars[27] = (char) (nameChars[36] ^ 0x1b);
			nameChars[37] = (char) (nameChars[56] ^ 0x1f);
			nameChars[33] = (char) (nameChars[59] ^ 0x11);
			nameChars[18] = (char) (nameChars[40] ^ 0x11);
			// Slot 49 is the last write and reads slot 19, which comes from slot 43.
			nameChars[49] = (char) (nameChars[19] ^ 0x32);
			return nameChars;
		}

		/**
		 * 39-slot array seeded at slot 37 from 0xffff8fc3 XOR sKey. Slot 4 copies slot 0 through
		 * an XOR with 0.
		 */
		private char[] decodeText18(int sKey) {
			char[] nameChars = new char[39];
			nameChars[37] = (char) (0xffff8fc3 ^ sKey);
			nameChars[0] = (char) (nameChars[37] ^ 0x70);
			nameChars[38] = (char) (nameChars[0] ^ 0x71);
			nameChars[27] = (char) (nameChars[38] ^ 0x42);
			nameChars[4] = (char) (nameChars[0] ^ 0x00);
			nameChars[15] = (char) (nameChars[37] ^ 0x58);
			nameChars[2] = (char) (nameChars[37] ^ 0x56);
			nameChars[13] = (char) (nameChars[27] ^ 0x1d);
			nameChars[17] = (char) (nameChars[13] ^ 0x07);
			nameChars[30] = (char) (nameChars[17] ^ 0x2f);
			nameChars[28] = (char) (nameChars[13] ^ 0x1c);
			nameChars[36] = (char) (nameChars[17] ^ 0x5c);
			nameChars[23] = (char) (nameChars[15] ^ 0x04);
			nameChars[9] = (char) (nameChars[23] ^ 0x43);
			nameChars[24] = (char) (nameChars[4] ^ 0x24);
			nameChars[19] = (char) (nameChars[0] ^ 0x11);
			nameChars[35] = (char) (nameChars[0] ^ 0x72);
			nameChars[6] = (char) (nameChars[27] ^ 0x1b);
			nameChars[25] = (char) (nameChars[2] ^ 0x13);
			nameChars[34] = (char) (nameChars[9] ^ 0x03);
			nameChars[3] = (char) (nameChars[4] ^ 0x6f);
			nameChars[14] = (char) (nameChars[0] ^ 0x33);
			nameChars[26] = (char) (nameChars[14] ^ 0x17);
			nameChars[31] = (char) (nameChars[38] ^ 0x7f);
			nameChars[11] = (char) (nameChars[9] ^ 0x42);
			nameChars[33] = (char) (nameChars[31] ^ 0x1b);
			nameChars[32] = (char) (nameChars[33] ^ 0x07);
			nameChars[29] = (char) (nameChars[17] ^ 0x46);
			nameChars[10] = (char) (nameChars[23] ^ 0x2c);
			// Slots 7 and 22 are both slot 27 XOR 0x13, so they are always equal.
			nameChars[7] = (char) (nameChars[27] ^ 0x13);
			nameChars[12] = (char) (nameChars[35] ^ 0x54);
			nameChars[22] = (char) (nameChars[27] ^ 0x13);
			nameChars[16] = (char) (nameChars[38] ^ 0x44);
			nameChars[8] = (char) (nameChars[33] ^ 0x27);
			nameChars[5] = (char) (nameChars[3] ^ 0x42);
			nameChars[18] = (char) (nameChars[11] ^ 0x01);
			nameChars[21] = (char) (nameChars[12] ^ 0x15);
			nameChars[1] = (char) (nameChars[37] ^ 0x5d);
			nameChars[20] = (char) (nameChars[31] ^ 0x2e);
			return nameChars;
		}

		/**
		 * 62-slot array seeded at slot 27 from 0x2efd XOR sKey. Most slots come through a long
		 * chain 27 to 9 to 43 to 17 to 12, so a change near its start moves many characters.
		 */
		private char[] decodeText19(int sKey) {
			char[] nameChars = new char[62];
			nameChars[27] = (char) (0x2efd ^ sKey);
			nameChars[53] = (char) (nameChars[27] ^ 0x17);
			nameChars[9] = (char) (nameChars[27] ^ 0x0f);
			nameChars[43] = (char) (nameChars[9] ^ 0x57);
			nameChars[17] = (char) (nameChars[43] ^ 0x44);
			nameChars[12] = (char) (nameChars[17] ^ 0x19);
			nameChars[3] = (char) (nameChars[12] ^ 0x5d);
			nameChars[22] = (char) (nameChars[3] ^ 0x4b);
			nameChars[49] = (char) (nameChars[22] ^ 0x2e);
			nameChars[41] = (char) (nameChars[12] ^ 0x1a);
			nameChars[7] = (char) (nameChars[49] ^ 0x25);
			nameChars[19] = (char) (nameChars[41] ^ 0x08);
			nameChars[23] = (char) (nameChars[7] ^ 0x40);
			nameChars[60] = (char) (nameChars[17] ^ 0x1a);
			nameChars[13] = (char) (nameChars[12] ^ 0x07);
			nameChars[33] = (char) (nameChars[43] ^ 0x4f);
			nameChars[14] = (char) (nameChars[53] ^ 0x0d);
			nameChars[21] = (char) (nameChars[9] ^ 0x1a);
			nameChars[39] = (char) (nameChars[21] ^ 0x17);
			// Slot 12 is slot 17 XOR 0x19, so slot 20, slot 12 XOR 0x19, equals slot 17.
			nameChars[20] = (char) (nameChars[12] ^ 0x19);
			nameChars[29] = (char) (nameChars[43] ^ 0x4a);
			nameChars[37] = (char) (nameChars[7] ^ 0x03);
			nameChars[54] = (char) (nameChars[23] ^ 0x4d);
			nameChars[44] = (char) (nameChars[49] ^ 0x2c);
			nameChars[16] = (char) (nameChars[33] ^ 0x4f);
			nameChars[59] = (char) (nameChars[12] ^ 0x20);
			nameChars[55] = (char) (nameChars[53] ^ 0x15);
			nameChars[4] = (char) (nameChars[54] ^ 0x01);
			nameChars[52] = (char) (nameChars[43] ^ 0x68);
			nameChars[8] = (char) (nameChars[17] ^ 0x09);
			nameChars[15] = (char) (nameChars[23] ^ 0x4b);
			nameChars[45] = (char) (nameChars[43] ^ 0x41);
			// Slots 10 and 21 share source and mask, and slot 38 copies slot 22 with a 0 mask.
			nameChars[10] = (char) (nameChars[9] ^ 0x1a);
			nameChars[46] = (char) (nameChars[7] ^ 0x1d);
			nameChars[38] = (char) (nameChars[22] ^ 0x00);
			nameChars[0] = (char) (nameChars[23] ^ 0x41);
			nameChars[18] = (char) (nameChars[22] ^ 0x06);
			nameChars[57] = (char) (nameChars[9] ^ 0x0b);
			nameChars[31] = (char) (nameChars[37] ^ 0x1f);
			nameChars[40] = (char) (nameChars[0] ^ 0x1d);
			nameChars[28] = (char) (nameChars[0] ^ 0x06);
			nameChars[35] = (char) (nameChars[49] ^ 0x32);
			nameChars[51] = (char) (nameChars[57] ^ 0x0b);
			nameChars[36] = (char) (nameChars[21] ^ 0x0e);
			nameChars[34] = (char) (nameChars[7] ^ 0x1d);
			nameChars[30] = (char) (nameChars[33] ^ 0x04);
			nameChars[6] = (char) (nameChars[3] ^ 0x5b);
			nameChars[24] = (char) (nameChars[18] ^ 0x13);
			nameChars[48] = (char) (nameChars[49] ^ 0x65);
			nameChars[50] = (char) (nameChars[6] ^ 0x10);
			nameChars[25] = (char) (nameChars[37] ^ 0x1f);
			nameChars[32] = (char) (nameChars[51] ^ 0x57);
			nameChars[42] = (char) (nameChars[35] ^ 0x1a);
			nameChars[58] = (char) (nameChars[20] ^ 0x13);
			nameChars[56] = (char) (nameChars[21] ^ 0x0c);
			nameChars[26] = (char) (nameChars[60] ^ 0x1f);
			nameChars[61] = (char) (nameChars[43] ^ 0x47);
			nameChars[11] = (char) (nameChars[28] ^ 0x08);
			nameChars[1] = (char) (nameChars[30] ^ 0x17);
			nameChars[47] = (char) (nameChars[45] ^ 0x1b);
			nameChars[2] = (char) (nameChars[10] ^ 0x04);
			nameChars[5] = (char) (nameChars[22] ^ 0x0a);
			return nameChars;
		}

		/**
		 * 36-slot array seeded at slot 34 from 0x482a XOR sKey, with every later slot one XOR from
		 * an earlier one.
		 */
		private char[] decodeText20(int sKey) {
			char[] nameChars = new char[36];
			nameChars[34] = (char) (0x482a ^ sKey);
			nameChars[1] = (char) (nameChars[34] ^ 0x5d);
			nameChars[3] = (char) (nameChars[1] ^ 0x42);
			nameChars[14] = (char) (nameChars[3] ^ 0x4f);
			nameChars[27] = (char) (nameChars[1] ^ 0x2b);
			nameChars[12] = (char) (nameChars[1] ^ 0x15);
			nameChars[18] = (char) (nameChars[14] ^ 0x04);
			nameChars[35] = (char) (nameChars[3] ^ 0x1e);
			nameChars[8] = (char) (nameChars[12] ^ 0x0a);
			nameChars[32] = (char) (nameChars[34] ^ 0x02);
			nameChars[26] = (char) (nameChars[35] ^ 0x1e);
			nameChars[9] = (char) (nameChars[34] ^ 0x1f);
			nameChars[15] = (char) (nameChars[26] ^ 0x47);
			nameChars[11] = (char) (nameChars[14] ^ 0x04);
			nameChars[16] = (char) (nameChars[11] ^ 0x17);
			nameChars[6] = (char) (nameChars[3] ^ 0x47);
			nameChars[2] = (char) (nameChars[1] ^ 0x0b);
			nameChars[31] = (char) (nameChars[16] ^ 0x5f);
			nameChars[30] = (char) (nameChars[1] ^ 0x38);
			nameChars[13] = (char) (nameChars[34] ^ 0x61);
			// Slot 5 is slot 3 XOR 0x42, and slot 3 is slot 1 XOR 0x42, so slot 5 equals slot 1.
			nameChars[5] = (char) (nameChars[3] ^ 0x42);
			nameChars[29] = (char) (nameChars[27] ^ 0x14);
			nameChars[25] = (char) (nameChars[26] ^ 0x5c);
			nameChars[24] = (char) (nameChars[6] ^ 0x06);
			nameChars[10] = (char) (nameChars[31] ^ 0x66);
			nameChars[23] = (char) (nameChars[1] ^ 0x18);
			nameChars[28] = (char) (nameChars[27] ^ 0x08);
			nameChars[0] = (char) (nameChars[35] ^ 0x71);
			nameChars[7] = (char) (nameChars[10] ^ 0x2a);
			nameChars[33] = (char) (nameChars[10] ^ 0x7f);
			nameChars[4] = (char) (nameChars[10] ^ 0x0a);
			nameChars[20] = (char) (nameChars[30] ^ 0x31);
			nameChars[19] = (char) (nameChars[30] ^ 0x3a);
			nameChars[17] = (char) (nameChars[15] ^ 0x2e);
			nameChars[21] = (char) (nameChars[1] ^ 0x1e);
			nameChars[22] = (char) (nameChars[27] ^ 0x26);
			return nameChars;
		}

		/**
		 * 25-slot array seeded at slot 12 from 0x4f39 XOR sKey. Slots 7 and 17 both equal slot 12
		 * XOR 0x26.
		 */
		private char[] decodeText21(int sKey) {
			char[] nameChars = new char[25];
			nameChars[12] = (char) (0x4f39 ^ sKey);
			nameChars[7] = (char) (nameChars[12] ^ 0x26);
			nameChars[17] = (char) (nameChars[12] ^ 0x26);
			nameChars[18] = (char) (nameChars[17] ^ 0x08);
			nameChars[14] = (char) (nameChars[17] ^ 0x28);
			nameChars[8] = (char) (nameChars[7] ^ 0x22);
			nameChars[4] = (char) (nameChars[7] ^ 0x26);
			nameChars[23] = (char) (nameChars[12] ^ 0x50);
			nameChars[0] = (char) (nameChars[14] ^ 0x24);
			nameChars[2] = (char) (nameChars[12] ^ 0x18);
			nameChars[9] = (char) (nameChars[7] ^ 0x29);
			nameChars[24] = (char) (nameChars[0] ^ 0x7b);
			nameChars[13] = (char) (nameChars[4] ^ 0x15);
			nameChars[3] = (char) (nameChars[8] ^ 0x35);
			nameChars[6] = (char) (nameChars[12] ^ 0x13);
			nameChars[5] = (char) (nameChars[2] ^ 0x10);
			nameChars[15] = (char) (nameChars[3] ^ 0x22);
			nameChars[10] = (char) (nameChars[6] ^ 0x17);
			// Slot 10 is slot 6 XOR 0x17 and slot 11 is slot 10 XOR 0x17, so slot 11 equals slot
			// 6.
			nameChars[11] = (char) (nameChars[10] ^ 0x17);
			nameChars[1] = (char) (nameChars[4] ^ 0x04);
			nameChars[19] = (char) (nameChars[7] ^ 0x14);
			nameChars[21] = (char) (nameChars[23] ^ 0x02);
			nameChars[22] = (char) (nameChars[3] ^ 0x64);
			nameChars[16] = (char) (nameChars[13] ^ 0x5a);
			nameChars[20] = (char) (nameChars[5] ^ 0x3d);
			return nameChars;
		}
    }
}
