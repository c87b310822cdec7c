/*
 * Models one receipt read from JSON and renders it for display and for text output. parse hands
 * the JSON to Gson, which fills the backing fields directly; the class itself never assigns them
 * after construction, so their values come from Gson. formattedDateTime joins the separate date
 * and time strings, parses them with a pattern rebuilt at runtime, and reformats the result
 * through FormattingUtils. maskedCardNum also delegates to FormattingUtils. equals and hashCode
 * cover the same eleven fields, and toString prints labels rebuilt by the private helpers around
 * each field value.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import com.google.gson.Gson
import com.evnorix.rbcz.util.FormattingUtils
import java.io.Serializable
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Objects

/**
 * Java serialization covers every backing field, the private ones included, because none is marked
 * transient.
 */
class QrReceipt : Serializable {

	companion object {
		/**
		 * Gson can throw, for example on malformed JSON. runCatching catches that and returns
		 * null, so callers get one failure value. Gson also returns null by itself for empty
		 * input, which ends here as null too.
		 */
		fun parse(data: String) : QrReceipt? {
			return runCatching {
				Gson().fromJson(data, QrReceipt::class.java)
			}.getOrNull()
		}
	}

	/**
	 * Gson starts from the no-argument constructor, so the empty default remains when the JSON has
	 * no such key. The raw text is read only by formattedDateTime, equals, hashCode and toString.
	 */
	private var date: String = ""

	private var time: String = ""

	/**
	 * The private setter keeps callers read-only. Gson writes the backing field by reflection, so
	 * parsing still works.
	 */
	var terminal: String = ""
		private set

	private var cardNum: String = ""

	/**
	 * Stays null when the JSON gives no amount. toString then prints the text null.
	 */
	var depositAmount: BigDecimal? = null
		private set

	var withdrawalAmount: BigDecimal? = null
		private set

	/**
	 * Gson fills these maps from JSON objects whose values must convert to Int. A value that
	 * cannot convert throws, and parse then returns null.
	 */
	var acceptedBankNotes: Map<String, Int>? = null
		private set

	var detainedBankNotes: Map<String, Int>? = null
		private set

	var messageCode: String? = null
		private set

	var availableBalance: BigDecimal? = null
		private set

	/**
	 * Unlike availableBalance, this stays a String and is never parsed as a number. It feeds only
	 * equals, hashCode and toString.
	 */
	private var ledgerBalance: String? = null

	/**
	 * Every read rebuilds the pattern and parses again, and nothing is cached. A fresh
	 * SimpleDateFormat per read means no formatter instance is shared between threads. The
	 * formatter uses the default locale and time zone. A ParseException from a mismatched date or
	 * time is not caught here and reaches the caller.
	 */
	val formattedDateTime: String
		get() {
			// Input pattern and date/time separator are kept encoded
			val patternChars = CharArray(14)
			// The first value XORs two Long constants and narrows the result to Int, then to Char.
			// Every later slot is XORed from a slot already filled, so this assignment order must
			// stay as it is. All 14 slots are set before the array is read.
			patternChars[3] = (0xffff84b2 xor 0xffff84ff).toInt().toChar()
			patternChars[11] = (patternChars[3].code xor 0x77).toChar()
			patternChars[9] = (patternChars[3].code xor 5).toChar()
			patternChars[2] = (patternChars[3].code xor 0x62).toChar()
			patternChars[6] = (patternChars[3].code xor 0x34).toChar()
			patternChars[12] = (patternChars[3].code xor 0x20).toChar()
			patternChars[1] = (patternChars[3].code xor 0x29).toChar()
			patternChars[7] = (patternChars[12].code xor 0x14).toChar()
			patternChars[13] = (patternChars[9].code xor 0x25).toChar()
			patternChars[0] = (patternChars[6].code xor 0x1d).toChar()
			patternChars[5] = (patternChars[7].code xor 0x56).toChar()
			patternChars[4] = (patternChars[6].code xor 0x34).toChar()
			patternChars[8] = (patternChars[9].code xor 0x65).toChar()
			patternChars[10] = (patternChars[6].code xor 0x31).toChar()
			// intern returns the pooled copy of the rebuilt pattern. The text itself is unchanged.
			val inputFormat: DateFormat = SimpleDateFormat(String(patternChars).intern())
			// This single character comes from the XOR of two Int constants. It is placed between
			// the date and the time before parsing.
			val separatorChars = charArrayOf((0x584 xor 0x5a9).toChar())
			// The joined text must follow the order date, separator, time that the rebuilt pattern
			// expects, otherwise parse throws.
			val date = inputFormat.parse(this.date + String(separatorChars).intern() + this.time)
			// The parsed Date is rendered in whatever format FormattingUtils.getFullDateFormat
			// returns, so the output does not depend on the input pattern.
			return FormattingUtils.getFullDateFormat().format(date)
		}

	/**
	 * Recomputed from the private cardNum on every read. toString prints this value and never the
	 * raw number.
	 */
	val maskedCardNum: String
		get() = FormattingUtils.formatInGroupsOfFour(cardNum, true)

	/**
	 * Fields are compared in declaration order, and the first difference returns false. BigDecimal
	 * equality counts scale, so amounts of 10.0 and 10.00 make two receipts unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is QrReceipt) return false

		if (date != other.date) return false
		if (time != other.time) return false
		if (terminal != other.terminal) return false
		if (cardNum != other.cardNum) return false
		if (depositAmount != other.depositAmount) return false
		if (withdrawalAmount != other.withdrawalAmount) return false
		if (acceptedBankNotes != other.acceptedBankNotes) return false
		if (detainedBankNotes != other.detainedBankNotes) return false
		if (messageCode != other.messageCode) return false
		if (availableBalance != other.availableBalance) return false
		if (ledgerBalance != other.ledgerBalance) return false

		return true
	}

	/**
	 * Combines the same eleven fields as equals by multiplying by 31 and adding at each step, and
	 * Int overflow wraps silently. BigDecimal hashCode also depends on scale, which keeps this
	 * consistent with equals.
	 */
	override fun hashCode(): Int {
		var result = Objects.hashCode(date)
		result = 31 * result + Objects.hashCode(time)
		result = 31 * result + Objects.hashCode(terminal)
		result = 31 * result + Objects.hashCode(cardNum)
		// The String fields above use Objects.hashCode, while the nullable fields use ?: 0. Both
		// give 0 for null.
		result = 31 * result + (depositAmount?.hashCode() ?: 0)
		result = 31 * result + (withdrawalAmount?.hashCode() ?: 0)
		result = 31 * result + (acceptedBankNotes?.hashCode() ?: 0)
		result = 31 * result + (detainedBankNotes?.hashCode() ?: 0)
		result = 31 * result + (messageCode?.hashCode() ?: 0)
		result = 31 * result + (availableBalance?.hashCode() ?: 0)
		result = 31 * result + (ledgerBalance?.hashCode() ?: 0)
		return result
	}

	/**
	 * Produces one line of alternating labels and values. Null fields print as null, and
	 * ledgerBalance is joined with plus, which also yields null for a null value. Each call runs
	 * all the label helpers again, and each helper allocates a new array.
	 */
	override fun toString(): String {
		return buildString {
			// Each label helper receives a seed computed from constant Int arithmetic. Only the
			// low 16 bits of each seed affect the label, because every helper narrows the seed
			// with toChar.
			append(
				"${String(datePrefix(1549702389 - 85731935 - 91)).intern()}$date${String(timePrefix(256838581 - -645284072 + 99)).intern()}$time" +
					"${String(terminalPrefix(534724215 - 119557467 - 82)).intern()}$terminal${String(cardNumPrefix((0x4277a421 xor 0x7e396c01) + 104)).intern()}" +
					"$maskedCardNum${String(depositAmountPrefix((3 - 657338822) xor 0xc83a8b4a.toInt())).intern()}$depositAmount" +
					"${String(withdrawalAmountPrefix((0x41a21ab3 xor 0x3291a569) + 52)).intern()}$withdrawalAmount${String(acceptedBankNotesPrefix(745838746 - 164236049 + 79)).intern()}" +
					"${acceptedBankNotes}${String(detainedBankNotesPrefix((-94 - 678269477) xor 0xe0cd7a16.toInt())).intern()}${detainedBankNotes}${String(messageCodePrefix(287100756 + 664153895 + 103)).intern()}" +
					"${messageCode}${String(availableBalancePrefix(1690319295 - 1519458224 + 49)).intern()}${availableBalance}${String(ledgerBalancePrefix(1645880912 - 101701028 + 50)).intern()}" +
					ledgerBalance + String(closingChars((0x486d7612 xor 0x7db686f) + 83)).intern()
			)
		}
	}

	// The helpers below rebuild encoded label text from a seed value

	private fun datePrefix(seed: Int): CharArray {
		// toChar keeps only the low 16 bits of the seed. For example, 0x12345 becomes 0x2345,
		// which is then XORed with the constant to fill slot 12.
		val seedChar = seed.toChar()
		// Each of the 15 slots is assigned exactly once, either from the seed or from a slot set
		// on an earlier line. Reordering the lines would read unset zero characters.
		val s = CharArray(15)
		s[12] = (seedChar.code xor 27215).toChar()
		s[7] = (s[12].code xor 4).toChar()
		s[13] = (s[12].code xor 17).toChar()
		// An XOR with 0 copies s[13] unchanged.
		s[5] = (s[13].code xor 0).toChar()
		s[6] = (s[13].code xor 12).toChar()
		s[3] = (s[5].code xor 0).toChar()
		s[11] = (s[13].code xor 4).toChar()
		s[14] = (s[12].code xor 73).toChar()
		s[8] = (s[11].code xor 21).toChar()
		s[4] = (s[7].code xor 19).toChar()
		s[10] = (s[5].code xor 1).toChar()
		s[2] = (s[3].code xor 55).toChar()
		s[1] = (s[4].code xor 17).toChar()
		s[9] = (s[6].code xor 65).toChar()
		s[0] = (s[5].code xor 52).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 7 slots, starting from slot 4. All 7 slots are filled before the
	 * return.
	 */
	private fun timePrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(7)
		s[4] = (seedChar.code xor 19821).toChar()
		s[6] = (s[4].code xor 80).toChar()
		s[0] = (s[6].code xor 17).toChar()
		s[2] = (s[6].code xor 73).toChar()
		s[5] = (s[6].code xor 88).toChar()
		s[1] = (s[0].code xor 12).toChar()
		s[3] = (s[6].code xor 84).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 11 slots, starting from slot 9. Each later slot reads one that is
	 * already set.
	 */
	private fun terminalPrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(11)
		s[9] = (seedChar.code xor 61606).toChar()
		s[3] = (s[9].code xor 9).toChar()
		s[6] = (s[9].code xor 5).toChar()
		s[10] = (s[6].code xor 84).toChar()
		s[5] = (s[3].code xor 8).toChar()
		s[8] = (s[10].code xor 92).toChar()
		s[1] = (s[6].code xor 73).toChar()
		s[0] = (s[8].code xor 77).toChar()
		s[2] = (s[3].code xor 17).toChar()
		s[7] = (s[5].code xor 3).toChar()
		s[4] = (s[5].code xor 31).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 10 slots, starting from slot 2.
	 */
	private fun cardNumPrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(10)
		s[2] = (seedChar.code xor 51435).toChar()
		s[7] = (s[2].code xor 22).toChar()
		s[0] = (s[7].code xor 89).toChar()
		s[1] = (s[2].code xor 67).toChar()
		s[4] = (s[1].code xor 82).toChar()
		s[8] = (s[0].code xor 65).toChar()
		s[6] = (s[7].code xor 59).toChar()
		s[3] = (s[4].code xor 19).toChar()
		s[9] = (s[4].code xor 79).toChar()
		s[5] = (s[9].code xor 89).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 16 slots, starting from slot 9. The XOR with 0 on the last line
	 * copies slot 14 into slot 8.
	 */
	private fun depositAmountPrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(16)
		s[9] = (seedChar.code xor 17718).toChar()
		s[15] = (s[9].code xor 124).toChar()
		s[2] = (s[9].code xor 37).toChar()
		s[1] = (s[15].code xor 29).toChar()
		s[11] = (s[15].code xor 82).toChar()
		s[14] = (s[15].code xor 73).toChar()
		s[5] = (s[1].code xor 79).toChar()
		s[4] = (s[9].code xor 49).toChar()
		s[3] = (s[4].code xor 21).toChar()
		s[13] = (s[11].code xor 1).toChar()
		s[10] = (s[11].code xor 2).toChar()
		s[6] = (s[5].code xor 28).toChar()
		s[0] = (s[1].code xor 12).toChar()
		s[12] = (s[9].code xor 52).toChar()
		s[7] = (s[2].code xor 13).toChar()
		s[8] = (s[14].code xor 0).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 16 slots, starting from slot 0.
	 */
	private fun ledgerBalancePrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(16)
		s[0] = (seedChar.code xor 20722).toChar()
		s[15] = (s[0].code xor 17).toChar()
		s[7] = (s[0].code xor 94).toChar()
		s[12] = (s[7].code xor 28).toChar()
		s[5] = (s[0].code xor 75).toChar()
		s[10] = (s[5].code xor 11).toChar()
		s[1] = (s[0].code xor 12).toChar()
		s[6] = (s[0].code xor 73).toChar()
		s[11] = (s[15].code xor 92).toChar()
		s[14] = (s[1].code xor 69).toChar()
		s[13] = (s[12].code xor 13).toChar()
		s[9] = (s[5].code xor 6).toChar()
		s[2] = (s[7].code xor 30).toChar()
		s[3] = (s[11].code xor 4).toChar()
		s[4] = (s[7].code xor 22).toChar()
		s[8] = (s[7].code xor 48).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 19 slots, starting from slot 8. Slot 2 is filled last, from slot
	 * 18.
	 */
	private fun withdrawalAmountPrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(19)
		s[8] = (seedChar.code xor 49263).toChar()
		s[1] = (s[8].code xor 65).toChar()
		s[5] = (s[1].code xor 72).toChar()
		s[10] = (s[1].code xor 65).toChar()
		s[4] = (s[1].code xor 84).toChar()
		s[13] = (s[10].code xor 12).toChar()
		s[0] = (s[13].code xor 65).toChar()
		s[15] = (s[8].code xor 20).toChar()
		s[18] = (s[10].code xor 92).toChar()
		s[7] = (s[8].code xor 19).toChar()
		s[14] = (s[0].code xor 67).toChar()
		s[3] = (s[4].code xor 29).toChar()
		s[6] = (s[7].code xor 22).toChar()
		s[12] = (s[5].code xor 41).toChar()
		s[11] = (s[14].code xor 3).toChar()
		s[9] = (s[14].code xor 24).toChar()
		s[16] = (s[18].code xor 83).toChar()
		s[17] = (s[14].code xor 27).toChar()
		s[2] = (s[18].code xor 74).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 20 slots, starting from slot 13.
	 */
	private fun acceptedBankNotesPrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(20)
		s[13] = (seedChar.code xor 36275).toChar()
		s[17] = (s[13].code xor 14).toChar()
		s[3] = (s[13].code xor 8).toChar()
		s[12] = (s[13].code xor 5).toChar()
		s[14] = (s[12].code xor 32).toChar()
		s[6] = (s[17].code xor 21).toChar()
		s[2] = (s[14].code xor 47).toChar()
		s[0] = (s[17].code xor 73).toChar()
		s[19] = (s[6].code xor 77).toChar()
		s[8] = (s[6].code xor 21).toChar()
		s[16] = (s[12].code xor 26).toChar()
		s[7] = (s[6].code xor 4).toChar()
		s[10] = (s[8].code xor 39).toChar()
		s[5] = (s[19].code xor 88).toChar()
		s[9] = (s[16].code xor 16).toChar()
		s[18] = (s[9].code xor 23).toChar()
		s[15] = (s[9].code xor 11).toChar()
		s[1] = (s[3].code xor 67).toChar()
		s[4] = (s[0].code xor 79).toChar()
		s[11] = (s[16].code xor 21).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 20 slots, starting from slot 19.
	 */
	private fun detainedBankNotesPrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(20)
		s[19] = (seedChar.code xor 5974).toChar()
		s[1] = (s[19].code xor 29).toChar()
		s[9] = (s[1].code xor 68).toChar()
		s[7] = (s[1].code xor 78).toChar()
		s[10] = (s[9].code xor 38).toChar()
		s[3] = (s[7].code xor 11).toChar()
		s[2] = (s[10].code xor 38).toChar()
		s[5] = (s[7].code xor 15).toChar()
		s[14] = (s[2].code xor 42).toChar()
		s[13] = (s[5].code xor 10).toChar()
		s[4] = (s[10].code xor 54).toChar()
		s[11] = (s[3].code xor 4).toChar()
		s[18] = (s[5].code xor 18).toChar()
		s[15] = (s[3].code xor 10).toChar()
		s[8] = (s[14].code xor 43).toChar()
		s[0] = (s[2].code xor 72).toChar()
		s[6] = (s[1].code xor 73).toChar()
		s[16] = (s[2].code xor 16).toChar()
		s[12] = (s[9].code xor 10).toChar()
		s[17] = (s[12].code xor 11).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 14 slots, starting from slot 12. The XOR with 0 makes slot 8 equal
	 * to slot 12.
	 */
	private fun messageCodePrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(14)
		s[12] = (seedChar.code xor 65159).toChar()
		s[8] = (s[12].code xor 0).toChar()
		s[4] = (s[8].code xor 22).toChar()
		s[9] = (s[12].code xor 38).toChar()
		s[13] = (s[12].code xor 88).toChar()
		s[7] = (s[8].code xor 2).toChar()
		s[3] = (s[13].code xor 88).toChar()
		s[6] = (s[8].code xor 4).toChar()
		s[0] = (s[7].code xor 75).toChar()
		s[2] = (s[12].code xor 8).toChar()
		s[5] = (s[7].code xor 20).toChar()
		s[10] = (s[8].code xor 10).toChar()
		s[11] = (s[5].code xor 23).toChar()
		s[1] = (s[12].code xor 69).toChar()
		return s
	}

	/**
	 * Uses the same scheme with 19 slots, starting from slot 15. Two XORs with 0 copy slot 2 into
	 * slot 12 and slot 4 into slot 14.
	 */
	private fun availableBalancePrefix(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(19)
		s[15] = (seedChar.code xor 8750).toChar()
		s[18] = (s[15].code xor 83).toChar()
		s[3] = (s[18].code xor 75).toChar()
		s[7] = (s[15].code xor 15).toChar()
		s[17] = (s[3].code xor 19).toChar()
		s[11] = (s[3].code xor 52).toChar()
		s[2] = (s[17].code xor 4).toChar()
		s[10] = (s[3].code xor 19).toChar()
		s[4] = (s[3].code xor 23).toChar()
		s[12] = (s[2].code xor 0).toChar()
		s[8] = (s[11].code xor 32).toChar()
		s[1] = (s[18].code xor 29).toChar()
		s[0] = (s[12].code xor 77).toChar()
		s[5] = (s[10].code xor 12).toChar()
		s[14] = (s[4].code xor 0).toChar()
		s[13] = (s[3].code xor 26).toChar()
		s[16] = (s[7].code xor 2).toChar()
		s[6] = (s[15].code xor 2).toChar()
		s[9] = (s[10].code xor 9).toChar()
		return s
	}

	/**
	 * Builds a single character from the low 16 bits of the seed XORed with a constant. toString
	 * appends it after ledgerBalance, at the very end.
	 */
	private fun closingChars(seed: Int): CharArray {
		val seedChar = seed.toChar()
		val s = CharArray(1)
		s[0] = (seedChar.code xor 7929).toChar()
		return s
	}
}
