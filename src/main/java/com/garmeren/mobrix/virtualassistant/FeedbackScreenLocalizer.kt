/*
 * Holds every piece of user-visible text for a feedback screen as a Localizer, plus nested
 * localizers for the rating section and the system error dialog, each defaulting to a string
 * resource or a default-constructed object. Callers override only the labels they need and read
 * the rest as properties. Equality and hashing are hand-written over the same twelve properties in
 * declaration order, so the class behaves like a value type. toString joins those properties with
 * text pieces that the companion object rebuilds at call time from integer keys.
 */
package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.design.feedback.FeedbackUDSLocalizer
import com.garmeren.mobrix.design.util.Localizer

/**
 * Every constructor parameter is a read-only property with a default, so FeedbackScreenLocalizer()
 * alone yields a complete set of labels. Adding a property means also adding it to equals,
 * hashCode and toString, which list the properties by hand.
 */
public class FeedbackScreenLocalizer(
	public val title: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_title),

	public val caption: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_caption),

	public val udsLocalizer: FeedbackUDSLocalizer = FeedbackUDSLocalizer(),

	public val inputTitle: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_input_title),

	public val inputPlaceholder: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_input_placeholder),

	public val inputCounterInfoLabel: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_input_counter_info_label),

	public val didWeSolveIssueLabel: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_did_we_solve_your_issue_label),

	public val yesLabel: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_did_we_solve_your_issue_yes_label),

	public val noLabel: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_did_we_solve_your_issue_no_label),

	public val closeButtonLabel: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_close_button_label),

	public val sendFeedbackButtonLabel: Localizer = Localizer.Res(R.string.mobrix_virtualassistant_feedback_screen_send_feedback_button_label),

	public val systemErrorDialog: SystemErrorDialogLocalization = SystemErrorDialogLocalization(),
) {

	/**
	 * Two instances are equal only when all twelve properties are equal under their own equals. So
	 * two default-built instances match only if Localizer, FeedbackUDSLocalizer and
	 * SystemErrorDialogLocalization compare by value.
	 */
	override final fun equals(other: Any?): Boolean {
		// Identity check returns early, so comparing an instance with itself never reaches the
		// property checks.
		if (this === other) return true

		// Rejects null and every other type; after this check the smart cast lets the lines below
		// read other's properties directly.
		if (other !is FeedbackScreenLocalizer) return false

		// Checks run in declaration order and stop at the first mismatch, so later properties are
		// not compared once one differs.
		if (title != other.title) return false
		if (caption != other.caption) return false
		if (udsLocalizer != other.udsLocalizer) return false
		if (inputTitle != other.inputTitle) return false
		if (inputPlaceholder != other.inputPlaceholder) return false
		if (inputCounterInfoLabel != other.inputCounterInfoLabel) return false
		if (didWeSolveIssueLabel != other.didWeSolveIssueLabel) return false
		if (yesLabel != other.yesLabel) return false
		if (noLabel != other.noLabel) return false
		if (closeButtonLabel != other.closeButtonLabel) return false
		if (sendFeedbackButtonLabel != other.sendFeedbackButtonLabel) return false
		if (systemErrorDialog != other.systemErrorDialog) return false

		return true
	}

	/**
	 * Combines the same twelve properties that equals compares, so equal instances always produce
	 * equal hash codes, as hash-based collections require.
	 */
	override final fun hashCode(): Int {
		// The seed is the first property's hash, not a constant, so an instance whose properties
		// all hash to 0 hashes to 0.
		var result = title.hashCode()
		// Each step multiplies the running value by 31 and adds the next hash, so order matters:
		// with title hashing to 1 and caption to 2 the result is 31*1+2 = 33, while swapped values
		// give 31*2+1 = 63. Int overflow wraps silently, which is acceptable for a hash.
		result = 31 * result + caption.hashCode()
		result = 31 * result + udsLocalizer.hashCode()
		result = 31 * result + inputTitle.hashCode()
		result = 31 * result + inputPlaceholder.hashCode()
		result = 31 * result + inputCounterInfoLabel.hashCode()
		result = 31 * result + didWeSolveIssueLabel.hashCode()
		result = 31 * result + yesLabel.hashCode()
		result = 31 * result + noLabel.hashCode()
		result = 31 * result + closeButtonLabel.hashCode()
		result = 31 * result + sendFeedbackButtonLabel.hashCode()
		// Last property folded in; a property added later must be appended here as well as in
		// equals.
		result = 31 * result + systemErrorDialog.hashCode()
		return result
	}

	/**
	 * Builds the text in one StringBuilder: before each property a fixed piece rebuilt by a
	 * companion decoder, then the property's own toString, and after the last property a
	 * one-character closing piece. Each piece is rebuilt on every call, so this costs more than
	 * plain literals.
	 */
	override final fun toString(): String {
		return buildString {
			// The key is integer arithmetic on literals only, so it is the same on every call. The
			// decoder returns a fresh CharArray, which String(...) copies, and intern() then
			// returns the pooled instance of that text.
			append(String(decodeTitlePrefix(244304175 - -1703700889 + 72)).intern())
			append(title)
			// In Kotlin a named infix call such as xor binds more loosely than + and -, so the
			// subtraction runs first and its result is xored with the hex literal. Moving
			// parentheses would change the key and the decoded piece.
			append(String(decodeCaptionPrefix(-113 - 1310473538 xor 0xC201395B.toInt())).intern())
			append(caption)
			append(String(decodeUdsLocalizerPrefix(2098277984 - 971616319 - 121)).intern())
			append(udsLocalizer)
			append(String(decodeInputTitlePrefix((0x2EAB7DC4 xor 0x44B32BD0) - 7)).intern())
			append(inputTitle)
			append(String(decodeInputPlaceholderPrefix((0x39A8E7E1 xor 0x24154910) + 25)).intern())
			append(inputPlaceholder)
			// Same precedence as the caption key: the two subtractions complete before the xor
			// applies.
			append(String(decodeInputCounterInfoLabelPrefix(-96 - 1501987418 xor 0xE0955696.toInt())).intern())
			append(inputCounterInfoLabel)
			// The unary minus applied to a negative literal makes a positive term, and the hex
			// literal is subtracted like any decimal.
			append(String(decodeDidWeSolveIssueLabelPrefix(-(-638844918) + 25592639 - 0x7A)).intern())
			append(didWeSolveIssueLabel)
			append(String(decodeYesLabelPrefix(2026581680 - 382070356 + 122)).intern())
			append(yesLabel)
			append(String(decodeNoLabelPrefix(980768243 - 912212775 - 39)).intern())
			append(noLabel)
			append(String(decodeCloseButtonLabelPrefix((0x7D3578B8 xor 0x26C9F778) - 119)).intern())
			append(closeButtonLabel)
			append(String(decodeSendFeedbackButtonLabelPrefix(132342203 + 1247957920 + 106)).intern())
			append(sendFeedbackButtonLabel)
			append(String(decodeSystemErrorDialogPrefix(481832080 - 299986710 + 107)).intern())
			append(systemErrorDialog)
			// The closing piece comes from a one-slot array, so exactly one character ends the
			// output.
			append(String(decodeSuffix(1417603292 - 833764399 - 80)).intern())
		}
	}

	/**
	 * Holds only private decoders, one per piece of toString text, so nothing here is reachable
	 * outside the class.
	 */
	public companion object {

		/**
		 * Every decoder follows the same pattern: allocate a fixed-size CharArray, set one seed
		 * slot from the key xored with a constant, then set each remaining slot by xoring an
		 * already-set slot with a small constant. The output depends on both the key and the order
		 * of the assignments.
		 */
		private fun decodeTitlePrefix(key: Int): CharArray {
			val buffer = CharArray(0x1e)
			// Char conversion keeps only the low 16 bits of the Int, so any higher bits of the key
			// or the constant do not reach the seed character.
			buffer[0x11] = (key xor 0x3371).toChar()
			buffer[0x10] = (buffer[0x11].code xor 0x2).toChar()
			buffer[0x7] = (buffer[0x10].code xor 0x8).toChar()
			buffer[0x0] = (buffer[0x7].code xor 0x2d).toChar()
			buffer[0xf] = (buffer[0x10].code xor 0xc).toChar()
			buffer[0x3] = (buffer[0x10].code xor 0x7).toChar()
			buffer[0xa] = (buffer[0x10].code xor 0x11).toChar()
			buffer[0xc] = (buffer[0xa].code xor 0x17).toChar()
			buffer[0x5] = (buffer[0x0].code xor 0x27).toChar()
			buffer[0x18] = (buffer[0x5].code xor 0x15).toChar()
			buffer[0x1a] = (buffer[0x10].code xor 0x17).toChar()
			buffer[0x1b] = (buffer[0x5].code xor 0xd).toChar()
			buffer[0xd] = (buffer[0x1a].code xor 0x1a).toChar()
			buffer[0x19] = (buffer[0x1a].code xor 0x1d).toChar()
			buffer[0x2] = (buffer[0xd].code xor 0xb).toChar()
			buffer[0x6] = (buffer[0x3].code xor 0x7).toChar()
			// Xor with 0 copies the source character, so slots 0xb and 0xc always hold the same
			// character.
			buffer[0xb] = (buffer[0xc].code xor 0x0).toChar()
			buffer[0xe] = (buffer[0x0].code xor 0xa).toChar()
			buffer[0x14] = (buffer[0x18].code xor 0xe).toChar()
			buffer[0x1d] = (buffer[0x0].code xor 0x7b).toChar()
			buffer[0x16] = (buffer[0x5].code xor 0x13).toChar()
			buffer[0x12] = (buffer[0x18].code xor 0x18).toChar()
			buffer[0x4] = (buffer[0x5].code xor 0x3).toChar()
			buffer[0x1c] = (buffer[0x14].code xor 0x1f).toChar()
			buffer[0x8] = (buffer[0xd].code xor 0x3d).toChar()
			buffer[0x15] = (buffer[0x1a].code xor 0x11).toChar()
			buffer[0x9] = (buffer[0x1d].code xor 0x5e).toChar()
			buffer[0x17] = (buffer[0x19].code xor 0x41).toChar()
			buffer[0x13] = (buffer[0xf].code xor 0x6).toChar()
			buffer[0x1] = (buffer[0x16].code xor 0x17).toChar()
			return buffer
		}

		/**
		 * Seeds slot 1 and derives the other slots from it, directly or through other slots; its
		 * result is the piece appended before sendFeedbackButtonLabel.
		 */
		private fun decodeSendFeedbackButtonLabelPrefix(key: Int): CharArray {
			val buffer = CharArray(0x1a)
			// The constant has its upper 16 bits set, but only the low 16 bits of the xor survive
			// the Char conversion.
			buffer[0x1] = (key xor 0xffffb5e5.toInt()).toChar()
			buffer[0x19] = (buffer[0x1].code xor 0x1d).toChar()
			buffer[0x16] = (buffer[0x1].code xor 0x42).toChar()
			buffer[0xa] = (buffer[0x19].code xor 0x5f).toChar()
			buffer[0xc] = (buffer[0xa].code xor 0x1).toChar()
			buffer[0x9] = (buffer[0x19].code xor 0x59).toChar()
			buffer[0xd] = (buffer[0x19].code xor 0x56).toChar()
			buffer[0x4] = (buffer[0xc].code xor 0xd).toChar()
			buffer[0x0] = (buffer[0xa].code xor 0x4e).toChar()
			buffer[0x12] = (buffer[0xd].code xor 0x4).toChar()
			buffer[0x5] = (buffer[0x16].code xor 0x6).toChar()
			buffer[0x3] = (buffer[0x0].code xor 0x49).toChar()
			buffer[0xe] = (buffer[0x5].code xor 0x26).toChar()
			buffer[0x8] = (buffer[0x9].code xor 0x1).toChar()
			buffer[0x18] = (buffer[0x1].code xor 0x4c).toChar()
			buffer[0x15] = (buffer[0x8].code xor 0x4).toChar()
			buffer[0x10] = (buffer[0x18].code xor 0x18).toChar()
			buffer[0x11] = (buffer[0x8].code xor 0x11).toChar()
			buffer[0x7] = (buffer[0x15].code xor 0x4).toChar()
			buffer[0xb] = (buffer[0xc].code xor 0x2).toChar()
			buffer[0x17] = (buffer[0x19].code xor 0x58).toChar()
			buffer[0x6] = (buffer[0x16].code xor 0x24).toChar()
			buffer[0x2] = (buffer[0x17].code xor 0x16).toChar()
			buffer[0x14] = (buffer[0x9].code xor 0x28).toChar()
			buffer[0xf] = (buffer[0xc].code xor 0x16).toChar()
			buffer[0x13] = (buffer[0x0].code xor 0x42).toChar()
			return buffer
		}

		/**
		 * Fills all 19 slots: each index from 0 to 0x12 is assigned once, starting from seed slot
		 * 5.
		 */
		private fun decodeCloseButtonLabelPrefix(key: Int): CharArray {
			val buffer = CharArray(0x13)
			// Every later slot traces back to this seed, so a different key changes every
			// character in the piece.
			buffer[0x5] = (key xor 0xffff8f3a.toInt()).toChar()
			buffer[0x9] = (buffer[0x5].code xor 0x7).toChar()
			buffer[0xb] = (buffer[0x5].code xor 0x1c).toChar()
			buffer[0xd] = (buffer[0x5].code xor 0x3f).toChar()
			buffer[0x11] = (buffer[0x5].code xor 0x1f).toChar()
			buffer[0xe] = (buffer[0x11].code xor 0xd).toChar()
			buffer[0xc] = (buffer[0x5].code xor 0x1d).toChar()
			buffer[0x7] = (buffer[0x11].code xor 0x2e).toChar()
			buffer[0x2] = (buffer[0x7].code xor 0x21).toChar()
			buffer[0x4] = (buffer[0x2].code xor 0xc).toChar()
			// Xor with 0 makes slot 0xa a copy of slot 9.
			buffer[0xa] = (buffer[0x9].code xor 0x0).toChar()
			buffer[0x3] = (buffer[0xb].code xor 0x3).toChar()
			buffer[0x10] = (buffer[0xe].code xor 0x4).toChar()
			buffer[0x6] = (buffer[0x7].code xor 0x27).toChar()
			buffer[0x12] = (buffer[0x11].code xor 0x51).toChar()
			buffer[0x8] = (buffer[0x6].code xor 0x10).toChar()
			buffer[0x1] = (buffer[0x6].code xor 0x45).toChar()
			buffer[0xf] = (buffer[0x6].code xor 0x7).toChar()
			buffer[0x0] = (buffer[0x10].code xor 0x49).toChar()
			return buffer
		}

		/**
		 * Produces the piece appended before yesLabel, seeded at slot 0x15 with the rest chained
		 * from it.
		 */
		private fun decodeYesLabelPrefix(key: Int): CharArray {
			val buffer = CharArray(0x1e)
			// Unlike the negative-constant decoders, this xor constant fits in 16 bits, so the
			// key's high bits are dropped by the Char conversion alone.
			buffer[0x15] = (key xor 0x408f).toChar()
			buffer[0x11] = (buffer[0x15].code xor 0x2a).toChar()
			buffer[0x18] = (buffer[0x15].code xor 0x15).toChar()
			buffer[0x4] = (buffer[0x15].code xor 0x3d).toChar()
			buffer[0x1] = (buffer[0x18].code xor 0x6c).toChar()
			buffer[0xc] = (buffer[0x1].code xor 0x79).toChar()
			buffer[0x2] = (buffer[0x18].code xor 0x28).toChar()
			// Slot 0x12 copies slot 0x11 through a zero xor, and several later slots derive from
			// it.
			buffer[0x12] = (buffer[0x11].code xor 0x0).toChar()
			buffer[0x0] = (buffer[0x12].code xor 0x5f).toChar()
			buffer[0x17] = (buffer[0x1].code xor 0x53).toChar()
			buffer[0x1d] = (buffer[0x2].code xor 0x59).toChar()
			buffer[0x8] = (buffer[0x11].code xor 0x1c).toChar()
			buffer[0xa] = (buffer[0x2].code xor 0x12).toChar()
			buffer[0x3] = (buffer[0xc].code xor 0x30).toChar()
			buffer[0xb] = (buffer[0x1].code xor 0x45).toChar()
			buffer[0x13] = (buffer[0x12].code xor 0x6).toChar()
			buffer[0x9] = (buffer[0xc].code xor 0x35).toChar()
			buffer[0x5] = (buffer[0x12].code xor 0x24).toChar()
			buffer[0xe] = (buffer[0x12].code xor 0x6).toChar()
			buffer[0x14] = (buffer[0x3].code xor 0xc).toChar()
			buffer[0x19] = (buffer[0x15].code xor 0x38).toChar()
			buffer[0x1b] = (buffer[0x0].code xor 0x49).toChar()
			buffer[0x1a] = (buffer[0xc].code xor 0x3b).toChar()
			buffer[0xf] = (buffer[0x3].code xor 0x1b).toChar()
			buffer[0x6] = (buffer[0x11].code xor 0x16).toChar()
			buffer[0x10] = (buffer[0x1a].code xor 0x2b).toChar()
			buffer[0x16] = (buffer[0x12].code xor 0x16).toChar()
			buffer[0xd] = (buffer[0x15].code xor 0x36).toChar()
			buffer[0x1c] = (buffer[0x5].code xor 0x3b).toChar()
			buffer[0x7] = (buffer[0x15].code xor 0xa).toChar()
			return buffer
		}

		/**
		 * The longest piece, 32 slots seeded at 0x16, appended before systemErrorDialog.
		 */
		private fun decodeSystemErrorDialogPrefix(key: Int): CharArray {
			val buffer = CharArray(0x20)
			// Same truncation as the other negative constants: only the low 16 bits of key xor
			// constant become the seed character.
			buffer[0x16] = (key xor 0xffffbd84.toInt()).toChar()
			buffer[0x18] = (buffer[0x16].code xor 0x8).toChar()
			buffer[0x12] = (buffer[0x18].code xor 0xe).toChar()
			buffer[0x13] = (buffer[0x18].code xor 0x25).toChar()
			buffer[0xb] = (buffer[0x12].code xor 0x8).toChar()
			buffer[0x5] = (buffer[0x12].code xor 0x13).toChar()
			buffer[0x1d] = (buffer[0x13].code xor 0x23).toChar()
			buffer[0x4] = (buffer[0x1d].code xor 0x1c).toChar()
			buffer[0x9] = (buffer[0x1d].code xor 0x1d).toChar()
			buffer[0x11] = (buffer[0x5].code xor 0x1b).toChar()
			buffer[0x6] = (buffer[0x9].code xor 0x17).toChar()
			buffer[0x1c] = (buffer[0x5].code xor 0x1d).toChar()
			buffer[0xe] = (buffer[0x13].code xor 0x25).toChar()
			buffer[0x0] = (buffer[0x1d].code xor 0x43).toChar()
			buffer[0x19] = (buffer[0x5].code xor 0xe).toChar()
			buffer[0x1e] = (buffer[0x9].code xor 0x1c).toChar()
			buffer[0xd] = (buffer[0x1e].code xor 0x2a).toChar()
			buffer[0x7] = (buffer[0x9].code xor 0x1f).toChar()
			buffer[0x2] = (buffer[0x18].code xor 0x1a).toChar()
			buffer[0x10] = (buffer[0x1e].code xor 0x2).toChar()
			buffer[0x1f] = (buffer[0x6].code xor 0x58).toChar()
			buffer[0xa] = (buffer[0x16].code xor 0x13).toChar()
			buffer[0x15] = (buffer[0x4].code xor 0x10).toChar()
			buffer[0x8] = (buffer[0x4].code xor 0x36).toChar()
			buffer[0x1a] = (buffer[0x15].code xor 0x2).toChar()
			buffer[0x1] = (buffer[0x1d].code xor 0x4f).toChar()
			buffer[0x3] = (buffer[0x13].code xor 0x35).toChar()
			buffer[0x1b] = (buffer[0x1d].code xor 0x1b).toChar()
			buffer[0xc] = (buffer[0x1a].code xor 0x13).toChar()
			buffer[0xf] = (buffer[0x13].code xor 0x2d).toChar()
			buffer[0x14] = (buffer[0x1a].code xor 0xe).toChar()
			buffer[0x17] = (buffer[0x3].code xor 0x15).toChar()
			return buffer
		}

		/**
		 * Produces the piece appended before noLabel, seeded at slot 0xf.
		 */
		private fun decodeNoLabelPrefix(key: Int): CharArray {
			val buffer = CharArray(0x1d)
			// Every other slot chains from this seed through one or more xors.
			buffer[0xf] = (key xor 0x12d7).toChar()
			buffer[0x5] = (buffer[0xf].code xor 0x25).toChar()
			buffer[0x15] = (buffer[0x5].code xor 0x19).toChar()
			buffer[0xd] = (buffer[0x15].code xor 0x21).toChar()
			buffer[0x2] = (buffer[0x5].code xor 0x33).toChar()
			buffer[0x6] = (buffer[0xf].code xor 0x17).toChar()
			buffer[0x3] = (buffer[0x5].code xor 0x3e).toChar()
			// Slot 0x16 copies slot 0xd, and slot 4 on the next line copies slot 2; both use a
			// zero xor.
			buffer[0x16] = (buffer[0xd].code xor 0x0).toChar()
			buffer[0x4] = (buffer[0x2].code xor 0x0).toChar()
			buffer[0x13] = (buffer[0x3].code xor 0x1c).toChar()
			buffer[0xb] = (buffer[0x13].code xor 0x10).toChar()
			buffer[0x8] = (buffer[0xf].code xor 0x1d).toChar()
			buffer[0x17] = (buffer[0x13].code xor 0x39).toChar()
			buffer[0x18] = (buffer[0x2].code xor 0x5).toChar()
			buffer[0x1b] = (buffer[0xf].code xor 0x1e).toChar()
			buffer[0x7] = (buffer[0x5].code xor 0x4).toChar()
			buffer[0x1] = (buffer[0xd].code xor 0x4f).toChar()
			buffer[0x14] = (buffer[0x1b].code xor 0x9).toChar()
			buffer[0x10] = (buffer[0x2].code xor 0x2d).toChar()
			buffer[0xe] = (buffer[0xd].code xor 0x1a).toChar()
			buffer[0x12] = (buffer[0x17].code xor 0x3f).toChar()
			buffer[0x9] = (buffer[0x1].code xor 0x4c).toChar()
			buffer[0x0] = (buffer[0x1].code xor 0xc).toChar()
			buffer[0x1a] = (buffer[0x1b].code xor 0x9).toChar()
			buffer[0x19] = (buffer[0x2].code xor 0x6).toChar()
			buffer[0x11] = (buffer[0x12].code xor 0x0).toChar()
			buffer[0xc] = (buffer[0x1a].code xor 0x3c).toChar()
			buffer[0xa] = (buffer[0x8].code xor 0x19).toChar()
			buffer[0x1c] = (buffer[0x1a].code xor 0x58).toChar()
			return buffer
		}

		/**
		 * Produces the piece appended before inputCounterInfoLabel, seeded at slot 0.
		 */
		private fun decodeInputCounterInfoLabelPrefix(key: Int): CharArray {
			val buffer = CharArray(0x18)
			// Slot 0 is both the first slot and the seed, so it alone depends directly on the key.
			buffer[0x0] = (key xor 0x2bfc).toChar()
			buffer[0x6] = (buffer[0x0].code xor 0x58).toChar()
			buffer[0x12] = (buffer[0x6].code xor 0x38).toChar()
			buffer[0xf] = (buffer[0x0].code xor 0x42).toChar()
			buffer[0x7] = (buffer[0x12].code xor 0xf).toChar()
			buffer[0xa] = (buffer[0x7].code xor 0x2d).toChar()
			buffer[0x5] = (buffer[0xa].code xor 0x1b).toChar()
			buffer[0x13] = (buffer[0x7].code xor 0x22).toChar()
			buffer[0x17] = (buffer[0xa].code xor 0x53).toChar()
			buffer[0x16] = (buffer[0xf].code xor 0x2).toChar()
			buffer[0x2] = (buffer[0x0].code xor 0x45).toChar()
			buffer[0x14] = (buffer[0xf].code xor 0xc).toChar()
			buffer[0x9] = (buffer[0x7].code xor 0x36).toChar()
			buffer[0x15] = (buffer[0x5].code xor 0x10).toChar()
			buffer[0x10] = (buffer[0x6].code xor 0x12).toChar()
			buffer[0x11] = (buffer[0x15].code xor 0xa).toChar()
			buffer[0xe] = (buffer[0x16].code xor 0x25).toChar()
			buffer[0x3] = (buffer[0x17].code xor 0x53).toChar()
			buffer[0xc] = (buffer[0xa].code xor 0xb).toChar()
			buffer[0xb] = (buffer[0xa].code xor 0x1a).toChar()
			buffer[0x4] = (buffer[0x13].code xor 0x11).toChar()
			buffer[0x8] = (buffer[0x17].code xor 0x52).toChar()
			buffer[0x1] = (buffer[0x3].code xor 0x4e).toChar()
			buffer[0xd] = (buffer[0x13].code xor 0x13).toChar()
			return buffer
		}

		/**
		 * Builds the one-character closing piece that toString appends after systemErrorDialog.
		 */
		private fun decodeSuffix(key: Int): CharArray {
			val buffer = CharArray(0x1)
			// The single slot is the seed itself, so no chaining follows.
			buffer[0x0] = (key xor 0xffffac74.toInt()).toChar()
			return buffer
		}

		/**
		 * Fills all 19 slots, each index from 0 to 0x12 once, seeded at slot 9; the result
		 * precedes inputPlaceholder.
		 */
		private fun decodeInputPlaceholderPrefix(key: Int): CharArray {
			val buffer = CharArray(0x13)
			// Only the low 16 bits of this xor survive into the seed character.
			buffer[0x9] = (key xor 0xffffaf6b.toInt()).toChar()
			buffer[0x3] = (buffer[0x9].code xor 0xf).toChar()
			buffer[0x8] = (buffer[0x3].code xor 0x2).toChar()
			buffer[0xf] = (buffer[0x9].code xor 0x5).toChar()
			buffer[0xb] = (buffer[0x9].code xor 0x4).toChar()
			buffer[0xe] = (buffer[0xf].code xor 0x8).toChar()
			buffer[0x0] = (buffer[0x3].code xor 0x42).toChar()
			buffer[0x7] = (buffer[0xb].code xor 0x35).toChar()
			buffer[0xd] = (buffer[0xe].code xor 0x3).toChar()
			buffer[0x4] = (buffer[0xf].code xor 0x14).toChar()
			buffer[0x2] = (buffer[0x8].code xor 0x5).toChar()
			buffer[0xa] = (buffer[0x3].code xor 0xd).toChar()
			buffer[0x5] = (buffer[0x7].code xor 0x25).toChar()
			buffer[0x1] = (buffer[0x5].code xor 0x55).toChar()
			buffer[0x6] = (buffer[0xa].code xor 0x17).toChar()
			buffer[0x11] = (buffer[0xd].code xor 0x1d).toChar()
			buffer[0xc] = (buffer[0x7].code xor 0x38).toChar()
			buffer[0x12] = (buffer[0x1].code xor 0x1d).toChar()
			buffer[0x10] = (buffer[0xf].code xor 0x1).toChar()
			return buffer
		}

		/**
		 * Produces the piece appended before didWeSolveIssueLabel, seeded at slot 0x13.
		 */
		private fun decodeDidWeSolveIssueLabelPrefix(key: Int): CharArray {
			val buffer = CharArray(0x1b)
			// The key's high bits and the constant's upper half are discarded by the Char
			// conversion.
			buffer[0x13] = (key xor 0xffff82ce.toInt()).toChar()
			buffer[0x12] = (buffer[0x13].code xor 0x6).toChar()
			buffer[0x2] = (buffer[0x13].code xor 0x11).toChar()
			buffer[0x7] = (buffer[0x12].code xor 0x20).toChar()
			buffer[0xb] = (buffer[0x13].code xor 0x10).toChar()
			buffer[0x17] = (buffer[0x13].code xor 0x17).toChar()
			buffer[0xc] = (buffer[0x7].code xor 0xa).toChar()
			buffer[0xf] = (buffer[0x7].code xor 0x21).toChar()
			buffer[0x8] = (buffer[0xb].code xor 0xa).toChar()
			buffer[0xe] = (buffer[0xb].code xor 0x10).toChar()
			buffer[0xa] = (buffer[0x2].code xor 0x12).toChar()
			buffer[0x9] = (buffer[0x17].code xor 0xe).toChar()
			buffer[0x10] = (buffer[0x17].code xor 0x2b).toChar()
			buffer[0x18] = (buffer[0x7].code xor 0x36).toChar()
			buffer[0x0] = (buffer[0xe].code xor 0x59).toChar()
			buffer[0x1] = (buffer[0x9].code xor 0x4c).toChar()
			buffer[0x4] = (buffer[0x9].code xor 0x8).toChar()
			buffer[0x19] = (buffer[0x2].code xor 0x8).toChar()
			buffer[0x5] = (buffer[0xe].code xor 0x22).toChar()
			buffer[0x15] = (buffer[0xc].code xor 0x15).toChar()
			buffer[0x3] = (buffer[0x15].code xor 0x25).toChar()
			buffer[0x14] = (buffer[0x17].code xor 0x7).toChar()
			buffer[0x11] = (buffer[0x18].code xor 0x16).toChar()
			buffer[0x6] = (buffer[0x17].code xor 0x7).toChar()
			buffer[0xd] = (buffer[0x12].code xor 0x1c).toChar()
			buffer[0x16] = (buffer[0x18].code xor 0x4).toChar()
			buffer[0x1a] = (buffer[0x19].code xor 0x51).toChar()
			return buffer
		}

		/**
		 * Produces the piece appended before udsLocalizer, seeded at slot 2.
		 */
		private fun decodeUdsLocalizerPrefix(key: Int): CharArray {
			val buffer = CharArray(0x17)
			// Slots derived straight from this seed use one xor; others chain through slots 1, 0xc
			// and 0x15.
			buffer[0x2] = (key xor 0x7dce).toChar()
			buffer[0x12] = (buffer[0x2].code xor 0xf).toChar()
			buffer[0xb] = (buffer[0x2].code xor 0x22).toChar()
			buffer[0xc] = (buffer[0x2].code xor 0x35).toChar()
			buffer[0x8] = (buffer[0x2].code xor 0x5).toChar()
			buffer[0x15] = (buffer[0xc].code xor 0x21).toChar()
			buffer[0x14] = (buffer[0x8].code xor 0x6).toChar()
			buffer[0x1] = (buffer[0x15].code xor 0x52).toChar()
			buffer[0x6] = (buffer[0xc].code xor 0x31).toChar()
			buffer[0x10] = (buffer[0xc].code xor 0x32).toChar()
			buffer[0x9] = (buffer[0x1].code xor 0x4b).toChar()
			buffer[0x5] = (buffer[0x12].code xor 0xd).toChar()
			buffer[0xd] = (buffer[0x1].code xor 0x6c).toChar()
			buffer[0x4] = (buffer[0x1].code xor 0x45).toChar()
			buffer[0xa] = (buffer[0x15].code xor 0x27).toChar()
			buffer[0xf] = (buffer[0x4].code xor 0x6).toChar()
			buffer[0x7] = (buffer[0x1].code xor 0x41).toChar()
			buffer[0x3] = (buffer[0x1].code xor 0x45).toChar()
			buffer[0x16] = (buffer[0x12].code xor 0x54).toChar()
			buffer[0x13] = (buffer[0xd].code xor 0x36).toChar()
			buffer[0xe] = (buffer[0xa].code xor 0x3a).toChar()
			buffer[0x11] = (buffer[0xa].code xor 0x39).toChar()
			buffer[0x0] = (buffer[0x6].code xor 0x4e).toChar()
			return buffer
		}

		/**
		 * Fills all 13 slots, each index from 0 to 0xc once, seeded at slot 6; the result precedes
		 * inputTitle.
		 */
		private fun decodeInputTitlePrefix(key: Int): CharArray {
			val buffer = CharArray(0xd)
			// Every other slot in this array depends on this seed.
			buffer[0x6] = (key xor 0x5679).toChar()
			buffer[0x4] = (buffer[0x6].code xor 0x4).toChar()
			buffer[0x2] = (buffer[0x4].code xor 0x19).toChar()
			buffer[0x1] = (buffer[0x4].code xor 0x50).toChar()
			buffer[0x3] = (buffer[0x6].code xor 0x1a).toChar()
			buffer[0xb] = (buffer[0x2].code xor 0xc).toChar()
			buffer[0xc] = (buffer[0x1].code xor 0x1d).toChar()
			buffer[0x8] = (buffer[0xc].code xor 0x54).toChar()
			buffer[0xa] = (buffer[0x8].code xor 0x5).toChar()
			buffer[0x5] = (buffer[0x2].code xor 0x1c).toChar()
			buffer[0x9] = (buffer[0x5].code xor 0x1).toChar()
			buffer[0x0] = (buffer[0x2].code xor 0x45).toChar()
			buffer[0x7] = (buffer[0xb].code xor 0x31).toChar()
			return buffer
		}

		/**
		 * Fills all 10 slots, each index from 0 to 9 once, seeded at slot 7; the result precedes
		 * caption.
		 */
		private fun decodeCaptionPrefix(key: Int): CharArray {
			val buffer = CharArray(0xa)
			// Only the low 16 bits of the xor become the seed character.
			buffer[0x7] = (key xor 0xfffffb79.toInt()).toChar()
			buffer[0x9] = (buffer[0x7].code xor 0x52).toChar()
			buffer[0x6] = (buffer[0x7].code xor 0x6).toChar()
			buffer[0x4] = (buffer[0x9].code xor 0x4d).toChar()
			buffer[0x1] = (buffer[0x7].code xor 0x4f).toChar()
			buffer[0x5] = (buffer[0x9].code xor 0x49).toChar()
			buffer[0x0] = (buffer[0x7].code xor 0x43).toChar()
			buffer[0x8] = (buffer[0x1].code xor 0x4e).toChar()
			buffer[0x3] = (buffer[0x5].code xor 0x15).toChar()
			buffer[0x2] = (buffer[0x3].code xor 0x2).toChar()
			return buffer
		}
	}
}
