/*
 * Shows a non-full-screen SuccessScreen with horizontally stacked buttons, passing four texts that
 * are built at call time from char arrays. Each private helper takes an integer seed computed at
 * the call site and sets one character from a constant XORed with that seed. It then fills every
 * other slot by XORing an already set character with a fixed mask. Because of this chaining, the
 * order of the assignments matters: a slot must be written before any later line reads it. The
 * resulting arrays are turned into Strings and interned.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.ButtonStackOrientation

@Composable
public fun SuccessScreenLambda10(): Unit {
	// Each seed argument is arithmetic evaluated on every composition. Changing any operand alters
	// every character of that text, since all other characters chain from the first one.
	SuccessScreen(
		isFullScreen = false,
		text1 = String(text1Chars(1538943981 - 160929129 - 110)).intern(),
		text2 = String(text2Chars(1314744250 - -412747702 - 72)).intern(),
		text3 = String(text3Chars((0x7a3e952 xor 0x5a573531) - 83)).intern(),
		text4 = String(text4Chars(1541427432 - -461433688 - 120)).intern(),
		orientation = ButtonStackOrientation.Horizontal,
	)
}

// Decodes the obfuscated characters of the text passed as text4.
private fun text4Chars(xor: Int): CharArray {
	val cArr = CharArray(8)
	// This is the only slot that uses the seed directly. toChar keeps just the low 16 bits of the
	// XOR result.
	cArr[6] = (0x3bbd xor xor).toChar()
	cArr[4] = (cArr[6].code xor 0x1c).toChar()
	cArr[3] = (cArr[4].code xor 0x1d).toChar()
	cArr[2] = (cArr[3].code xor 0x1a).toChar()
	// This uses the same source and mask as slot 2, so slots 2 and 5 always hold the same
	// character.
	cArr[5] = (cArr[3].code xor 0x1a).toChar()
	cArr[0] = (cArr[2].code xor 0x2d).toChar()
	cArr[1] = (cArr[5].code xor 1).toChar()
	cArr[7] = (cArr[2].code xor 0xb).toChar()
	return cArr
}

// Decodes the obfuscated characters of the text passed as text1.
private fun text1Chars(xor: Int): CharArray {
	val cArr = CharArray(31)
	// toInt turns this constant into a negative Int, but only the low 16 bits survive toChar, so
	// the high bits do not affect the result.
	cArr[21] = (0xffffd675.toInt() xor xor).toChar()
	cArr[13] = (cArr[21].code xor 0xa).toChar()
	cArr[25] = (cArr[13].code xor 0x1a).toChar()
	cArr[27] = (cArr[25].code xor 6).toChar()
	cArr[11] = (cArr[25].code xor 0x1a).toChar()
	cArr[12] = (cArr[25].code xor 0x1d).toChar()
	// XOR with 0 copies the character, so slots 14, 19 and 25 are always equal.
	cArr[19] = (cArr[25].code xor 0).toChar()
	cArr[18] = (cArr[21].code xor 0x43).toChar()
	cArr[2] = (cArr[12].code xor 3).toChar()
	cArr[0] = (cArr[13].code xor 0x3a).toChar()
	cArr[14] = (cArr[25].code xor 0).toChar()
	cArr[16] = (cArr[2].code xor 8).toChar()
	cArr[8] = (cArr[14].code xor 0x14).toChar()
	cArr[7] = (cArr[0].code xor 0x3d).toChar()
	cArr[22] = (cArr[7].code xor 0xd).toChar()
	cArr[9] = (cArr[14].code xor 0x53).toChar()
	cArr[17] = (cArr[21].code xor 7).toChar()
	cArr[15] = (cArr[12].code xor 6).toChar()
	cArr[1] = (cArr[19].code xor 0x1c).toChar()
	cArr[28] = (cArr[12].code xor 2).toChar()
	cArr[4] = (cArr[12].code xor 0x1a).toChar()
	cArr[26] = (cArr[7].code xor 8).toChar()
	cArr[24] = (cArr[28].code xor 0x1f).toChar()
	cArr[5] = (cArr[19].code xor 0x1b).toChar()
	cArr[29] = (cArr[13].code xor 5).toChar()
	cArr[6] = (cArr[24].code xor 0x1a).toChar()
	cArr[23] = (cArr[1].code xor 0xa).toChar()
	cArr[3] = (cArr[5].code xor 0xd).toChar()
	cArr[30] = (cArr[19].code xor 0xa).toChar()
	cArr[20] = (cArr[1].code xor 0x1a).toChar()
	cArr[10] = (cArr[27].code xor 0x13).toChar()
	return cArr
}

// Decodes the obfuscated characters of the text passed as text2.
private fun text2Chars(xor: Int): CharArray {
	val cArr = CharArray(14)
	cArr[9] = (0x6f08 xor xor).toChar()
	cArr[7] = (cArr[9].code xor 0x46).toChar()
	cArr[12] = (cArr[7].code xor 0x1e).toChar()
	cArr[4] = (cArr[12].code xor 0x58).toChar()
	cArr[8] = (cArr[7].code xor 9).toChar()
	cArr[11] = (cArr[12].code xor 0x1d).toChar()
	// This matches the line above in source and mask, so slots 3 and 11 are equal. Slots 10 and 13
	// pair up the same way.
	cArr[3] = (cArr[12].code xor 0x1d).toChar()
	cArr[1] = (cArr[9].code xor 0x4f).toChar()
	cArr[2] = (cArr[9].code xor 0x4d).toChar()
	cArr[13] = (cArr[12].code xor 0xc).toChar()
	cArr[5] = (cArr[7].code xor 0xf).toChar()
	cArr[10] = (cArr[12].code xor 0xc).toChar()
	cArr[6] = (cArr[12].code xor 0x16).toChar()
	cArr[0] = (cArr[5].code xor 0x3a).toChar()
	return cArr
}

// Decodes the obfuscated characters of the text passed as text3.
private fun text3Chars(xor: Int): CharArray {
	val cArr = CharArray(5)
	// As in the other helpers, only slot 0 depends on the seed, and the four remaining slots are
	// derived from it.
	cArr[0] = (0xffffdc53.toInt() xor xor).toChar()
	cArr[1] = (cArr[0].code xor 0x2f).toChar()
	cArr[3] = (cArr[1].code xor 0x1f).toChar()
	cArr[2] = (cArr[0].code xor 0x2c).toChar()
	cArr[4] = (cArr[0].code xor 0x26).toChar()
	return cArr
}
