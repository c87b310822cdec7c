/*
 * Response model that wraps a single identity document. Its toString builds a fixed text prefix at
 * runtime from a chain of character codes, then appends the document and a closing parenthesis.
 */
package com.evnorix.rbcz.data.mch.model.response

data class SupportInfoRsts(
	val identityDocument: IdentityDocument
) {
	/**
	 * This replaces the generated data-class toString. The result is the assembled prefix, then
	 * identityDocument rendered through string concatenation (its own toString), then a closing
	 * parenthesis.
	 */
	override fun toString(): String {
		// Each of the 33 slots is assigned exactly once below. The first comes from two constants,
		// and every later one is an already filled slot XORed with a constant. The lines must stay
		// in this order, or a slot would be read while still holding the default char with code 0.
		val prefix = CharArray(33)
		prefix[8] = (0x1955 xor 0x193b).toChar()
		prefix[18] = (prefix[8].code xor 0xb).toChar()
		prefix[0] = (prefix[18].code xor 0x36).toChar()
		prefix[9] = (prefix[18].code xor 3).toChar()
		prefix[11] = (prefix[9].code xor 0x34).toChar()
		prefix[13] = (prefix[11].code xor 0x26).toChar()
		prefix[21] = (prefix[0].code xor 0x3a).toChar()
		prefix[4] = (prefix[13].code xor 0x1b).toChar()
		prefix[6] = (prefix[8].code xor 0x1a).toChar()
		prefix[19] = (prefix[6].code xor 0x1a).toChar()
		prefix[20] = (prefix[19].code xor 0x1a).toChar()
		prefix[14] = (prefix[8].code xor 0x1d).toChar()
		prefix[2] = (prefix[6].code xor 4).toChar()
		prefix[25] = (prefix[14].code xor 0x1c).toChar()
		prefix[3] = (prefix[25].code xor 0x1f).toChar()
		prefix[32] = (prefix[6].code xor 0x49).toChar()
		prefix[12] = (prefix[32].code xor 0x4e).toChar()
		prefix[15] = (prefix[2].code xor 0x58).toChar()
		prefix[30] = (prefix[18].code xor 0xb).toChar()
		prefix[31] = (prefix[15].code xor 0x5c).toChar()
		prefix[5] = (prefix[20].code xor 6).toChar()
		prefix[16] = (prefix[2].code xor 0x19).toChar()
		prefix[7] = (prefix[20].code xor 0x3d).toChar()
		prefix[23] = (prefix[2].code xor 9).toChar()
		prefix[17] = (prefix[7].code xor 0x2d).toChar()
		prefix[10] = (prefix[13].code xor 0x1b).toChar()
		prefix[26] = (prefix[12].code xor 0x10).toChar()
		prefix[27] = (prefix[15].code xor 0x5d).toChar()
		prefix[28] = (prefix[9].code xor 0xb).toChar()
		prefix[24] = (prefix[31].code xor 0x30).toChar()
		prefix[29] = (prefix[23].code xor 0x1c).toChar()
		prefix[1] = (prefix[30].code xor 0x1b).toChar()
		prefix[22] = (prefix[18].code xor 0x11).toChar()
		// intern() returns the pooled canonical copy of the prefix, while the concatenation still
		// builds a new string on every call.
		return String(prefix).intern() + identityDocument + ")"
	}
}
