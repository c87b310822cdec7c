/*
 * Describes a transaction category from a response and classifies it. Custom versus built-in is
 * decided by its type, unknown and blocked by its icon name (for non-custom ones only), and
 * forbidden by its id. The type and id checks compare against short strings assembled at runtime
 * from XOR chains, while the icon checks reuse iconName values from TransactionCategoryIcon.
 * Serializable lets instances go through Java serialization, and every property is a String or a
 * Boolean.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

const val CATEGORY_TYPE_CUSTOM = "CUSTOM"

data class TransactionCategory(
	val id: String,
	val name: String,
	val iconName: String,
	val type: String,
	val deleted: Boolean
) : Serializable {
	/**
	 * True only for a non-custom category whose iconName equals ICON_HINT_RING's "icon-hint-ring".
	 * A custom category with that icon returns false, because && stops once isCategoryCustom is
	 * true.
	 */
	fun isUnknown(): Boolean {
		return !isCategoryCustom() && iconName == TransactionCategoryIcon.ICON_HINT_RING.iconName
	}

	/**
	 * Same rule as isUnknown, but matching ICON_BLOCKED's "icon-blocked", so custom categories are
	 * never reported as blocked.
	 */
	fun isBlocked(): Boolean {
		return !isCategoryCustom() && iconName == TransactionCategoryIcon.ICON_BLOCKED.iconName
	}

	/**
	 * Exact, case-sensitive match of id against a two-character string built below; a
	 * single-character or padded id never matches.
	 */
	fun isForbidden(): Boolean {
		val forbiddenId = CharArray(2)
		// Both literals exceed the Int range, so they are Long values. The XOR result is narrowed
		// with toInt before toChar, and the second character is derived from the first.
		forbiddenId[0] = (0xffff9bd0 xor 0xffff9be2).toInt().toChar()
		forbiddenId[1] = (forbiddenId[0].code xor 7).toChar()
		return id == String(forbiddenId).intern()
	}

	/**
	 * True when type equals a six-character string assembled below. Each slot is filled from one
	 * set earlier, so reordering the lines would leave zero chars and break the match.
	 */
	fun isCategoryCustom(): Boolean {
		val customType = CharArray(6)
		customType[3] = (0x26e xor 0x23a).toChar()
		customType[0] = (customType[3].code xor 0x17).toChar()
		customType[5] = (customType[0].code xor 0xe).toChar()
		customType[4] = (customType[5].code xor 2).toChar()
		customType[2] = (customType[5].code xor 0x1e).toChar()
		customType[1] = (customType[3].code xor 1).toChar()
		return (type == String(customType).intern())
	}

	companion object {
		private const val FORBIDDEN_CATEGORY_ID = "25"
	}

	/**
	 * Renders the five properties in declaration order, each preceded by its own separator.
	 * deleted appears as true or false, and a closing parenthesis ends the text.
	 */
	override fun toString(): String {
		val prefix = CharArray(23)
		prefix[6] = (0xfffff4bd xor 0xfffff4de).toInt().toChar()
		prefix[17] = (prefix[6].code xor 0x11).toChar()
		prefix[4] = (prefix[6].code xor 0x10).toChar()
		prefix[8] = (prefix[4].code xor 0x1a).toChar()
		prefix[19] = (prefix[6].code xor 0x4b).toChar()
		prefix[9] = (prefix[6].code xor 0xc).toChar()
		prefix[12] = (prefix[19].code xor 0x49).toChar()
		prefix[5] = (prefix[6].code xor 2).toChar()
		prefix[21] = (prefix[8].code xor 0xd).toChar()
		prefix[7] = (prefix[5].code xor 0x15).toChar()
		prefix[13] = (prefix[19].code xor 0x5c).toChar()
		prefix[0] = (prefix[5].code xor 0x35).toChar()
		prefix[20] = (prefix[13].code xor 0x1d).toChar()
		prefix[16] = (prefix[17].code xor 0x1d).toChar()
		prefix[14] = (prefix[0].code xor 0x31).toChar()
		prefix[11] = (prefix[9].code xor 0x2c).toChar()
		prefix[1] = (prefix[5].code xor 0x13).toChar()
		prefix[18] = (prefix[19].code xor 0x51).toChar()
		prefix[22] = (prefix[9].code xor 0x52).toChar()
		prefix[15] = (prefix[1].code xor 0x15).toChar()
		prefix[10] = (prefix[13].code xor 0x1a).toChar()
		prefix[2] = (prefix[18].code xor 0x18).toChar()
		prefix[3] = (prefix[9].code xor 1).toChar()
		// The separator arrays follow the same rule as prefix: one seed from two constants, then
		// each slot from a slot already filled in that array.
		val afterId = CharArray(7)
		afterId[5] = (0x3a47 xor 0x3a22).toChar()
		afterId[0] = (afterId[5].code xor 0x49).toChar()
		afterId[1] = (afterId[0].code xor 0xc).toChar()
		afterId[6] = (afterId[1].code xor 0x1d).toChar()
		afterId[4] = (afterId[0].code xor 0x41).toChar()
		afterId[3] = (afterId[5].code xor 4).toChar()
		afterId[2] = (afterId[1].code xor 0x4e).toChar()
		val afterName = CharArray(11)
		afterName[8] = (0x50cd xor 0x50a0).toChar()
		afterName[7] = (afterName[8].code xor 0xc).toChar()
		afterName[3] = (afterName[8].code xor 0xe).toChar()
		afterName[2] = (afterName[3].code xor 0xa).toChar()
		afterName[10] = (afterName[8].code xor 0x50).toChar()
		afterName[9] = (afterName[8].code xor 8).toChar()
		afterName[4] = (afterName[3].code xor 0xc).toChar()
		afterName[6] = (afterName[9].code xor 0x2b).toChar()
		afterName[1] = (afterName[2].code xor 0x49).toChar()
		afterName[5] = (afterName[7].code xor 0xf).toChar()
		afterName[0] = (afterName[2].code xor 0x45).toChar()
		val afterIconName = CharArray(7)
		afterIconName[1] = (0xffffd301 xor 0xffffd321).toInt().toChar()
		afterIconName[3] = (afterIconName[1].code xor 0x59).toChar()
		afterIconName[2] = (afterIconName[1].code xor 0x54).toChar()
		afterIconName[5] = (afterIconName[3].code xor 0x1c).toChar()
		afterIconName[6] = (afterIconName[3].code xor 0x44).toChar()
		afterIconName[4] = (afterIconName[5].code xor 0x15).toChar()
		afterIconName[0] = (afterIconName[5].code xor 0x49).toChar()
		val afterType = CharArray(10)
		afterType[8] = (0x6e9b xor 0x6eff).toChar()
		afterType[7] = (afterType[8].code xor 1).toChar()
		afterType[9] = (afterType[7].code xor 0x58).toChar()
		afterType[3] = (afterType[9].code xor 0x58).toChar()
		afterType[6] = (afterType[8].code xor 0x10).toChar()
		afterType[0] = (afterType[9].code xor 0x11).toChar()
		afterType[1] = (afterType[0].code xor 0xc).toChar()
		afterType[4] = (afterType[6].code xor 0x18).toChar()
		afterType[2] = (afterType[7].code xor 1).toChar()
		afterType[5] = (afterType[1].code xor 0x45).toChar()
		// All properties are non-null types, so concatenation never inserts the text null here.
		return String(prefix).intern() + id + String(afterId).intern() + name + String(afterName).intern() +
			iconName + String(afterIconName).intern() + type + String(afterType).intern() + deleted + ")"
	}
}
