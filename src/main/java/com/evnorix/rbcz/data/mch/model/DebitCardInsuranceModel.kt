/*
 * Holds one debit card insurance offer as a set of read-only properties that override those of
 * InsuranceModel, and decides whether the offer can be handled. A secondary constructor turns
 * catalog text objects into the plain strings the primary constructor stores, and keeps the public
 * web URL only when the insurance is arranged. equals, hashCode and toString are written out by
 * hand over all ten properties, so these methods and the secondary constructor must change
 * together whenever a property is added or removed.
 */
package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal

/**
 * Because equals, hashCode and toString are overridden explicitly, the data class versions are not
 * generated for them, while copy and the component functions still are; isInsuranceMandatory is
 * the only property not inherited from InsuranceModel.
 */
data class DebitCardInsuranceModel(
	override val typeId: String,
	override val typeText: String?,
	override val state: InsuranceState,
	override val insuranceCompany: String? = null,
	override val variantText: String? = null,
	override val publicWebUrl: String? = null,
	override val detailText: String? = null,
	override val variantId: String,
	override val price: BigDecimal?,
	val isInsuranceMandatory: Boolean
) : InsuranceModel() {

	/**
	 * Returns true only when typeId is in DebitCardInsurance.KNOWN_TYPES and either typeId differs
	 * from the six-character id built below or the insurance is not mandatory. For example, a
	 * known other type gives true whatever the flag; that id with the flag true gives false; the
	 * same id with the flag false gives true; and an unknown type always gives false.
	 */
	override fun canHandle(): Boolean {
		if (typeId in DebitCardInsurance.KNOWN_TYPES) {
			// one known type is not handled when the insurance is mandatory
			if (typeId != String(CharArray(6).apply {
					// The id is assembled at call time, each character derived by XOR from one set
					// earlier, so the order of these assignments matters: moving a line above the
					// one it reads would read the array's zero default instead.
					this[0] = (0xffff9cdb xor 0xffff9c8f).toInt().toChar()
					this[3] = (this[0].code xor 2).toChar()
					this[5] = (this[0].code xor 0x18).toChar()
					this[2] = (this[5].code xor 0xd).toChar()
					this[1] = (this[3].code xor 4).toChar()
					this[4] = (this[1].code xor 0x17).toChar()
				}).intern() || !isInsuranceMandatory
			) {
				return true
			}
		}
		return false
	}

	/**
	 * Two models are equal only when all ten properties match; the is check can only match this
	 * class, since a data class is final.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DebitCardInsuranceModel) return false

		if (typeId != other.typeId) return false
		if (typeText != other.typeText) return false
		if (state != other.state) return false
		if (insuranceCompany != other.insuranceCompany) return false
		if (variantText != other.variantText) return false
		if (publicWebUrl != other.publicWebUrl) return false
		if (detailText != other.detailText) return false
		if (variantId != other.variantId) return false
		// BigDecimal equality is sensitive to scale, so prices of 1.0 and 1.00 make two otherwise
		// identical models unequal.
		if (price != other.price) return false
		if (isInsuranceMandatory != other.isInsuranceMandatory) return false

		return true
	}

	/**
	 * Combines the same ten properties as equals in the same order, multiplying by 31 at each
	 * step, so equal models always hash alike; null properties contribute 0 and Int overflow wraps
	 * silently.
	 */
	override fun hashCode(): Int {
		var result = typeId.hashCode()
		result = 31 * result + (typeText?.hashCode() ?: 0)
		result = 31 * result + state.hashCode()
		result = 31 * result + (insuranceCompany?.hashCode() ?: 0)
		result = 31 * result + (variantText?.hashCode() ?: 0)
		result = 31 * result + (publicWebUrl?.hashCode() ?: 0)
		result = 31 * result + (detailText?.hashCode() ?: 0)
		result = 31 * result + variantId.hashCode()
		// BigDecimal hashCode is also scale-sensitive, which keeps it consistent with the price
		// comparison in equals.
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + isInsuranceMandatory.hashCode()
		return result
	}

	/**
	 * Concatenates nine labels, each built at call time from a character array, with the property
	 * values in declaration order, then closes with ")". Null properties print as "null" through
	 * string concatenation.
	 */
	override fun toString(): String {
		return String(CharArray(31).apply {
			// As in canHandle, each character after the first is derived from one already
			// assigned, so the assignments cannot be reordered freely.
			this[9] = (0x733d xor 0x7374).toChar()
			this[16] = (this[9].code xor 42).toChar()
			this[27] = (this[9].code xor 44).toChar()
			this[1] = (this[16].code xor 6).toChar()
			this[12] = (this[27].code xor 16).toChar()
			this[6] = (this[1].code xor 4).toChar()
			this[18] = (this[16].code xor 46).toChar()
			this[17] = (this[16].code xor 6).toChar()
			this[24] = (this[12].code xor 1).toChar()
			this[19] = (this[16].code xor 12).toChar()
			this[26] = (this[16].code xor '\u0013'.code).toChar()
			this[30] = (this[18].code xor '\u0070'.code).toChar()
			this[11] = (this[1].code xor 22).toChar()
			this[7] = (this[24].code xor 6).toChar()
			this[29] = (this[6].code xor 5).toChar()
			this[21] = (this[19].code xor 0x0A).toChar()
			this[10] = (this[9].code xor '\''.code).toChar()
			this[14] = (this[11].code xor 0x12).toChar()
			this[4] = (this[11].code xor 7).toChar()
			this[5] = (this[12].code xor 0x36).toChar()
			this[28] = (this[11].code xor 58).toChar()
			this[15] = (this[24].code xor 26).toChar()
			this[22] = (this[30].code xor 0x51).toChar()
			this[25] = (this[12].code xor 12).toChar()
			this[2] = (this[19].code xor 0x0D).toChar()
			this[23] = (this[29].code xor 0x4C).toChar()
			this[0] = (this[21].code xor '!'.code).toChar()
			this[8] = (this[17].code xor 1).toChar()
			this[20] = (this[14].code xor 5).toChar()
			this[3] = (this[8].code xor 13).toChar()
			this[13] = (this[24].code xor 6).toChar()
		}).intern() +
			typeId + String(CharArray(11).apply {
				// Label that precedes typeText, built the same way from its first assigned
				// character.
				this[9] = (0x1f58 xor 0x1f2c).toChar()
				this[5] = (this[9].code xor 0x11).toChar()
				this[7] = (this[5].code xor 0x0).toChar()
				this[0] = (this[7].code xor '\u0049'.code).toChar()
				this[8] = (this[9].code xor 12).toChar()
				this[4] = (this[7].code xor '\u0015'.code).toChar()
				this[10] = (this[4].code xor 77).toChar()
				this[3] = (this[10].code xor 68).toChar()
				this[2] = (this[0].code xor 88).toChar()
				this[6] = (this[7].code xor 0x31).toChar()
				this[1] = (this[2].code xor 84).toChar()
			}).intern() + typeText +
			String(CharArray(8).apply {
				// Label that precedes state, whose own toString supplies the printed value.
				this[3] = (0xfffff492 xor 0xfffff4e6).toInt().toChar()
				this[7] = (this[3].code xor 73).toChar()
				this[6] = (this[7].code xor 88).toChar()
				this[4] = (this[6].code xor 4).toChar()
				this[0] = (this[4].code xor 77).toChar()
				this[5] = (this[3].code xor 0).toChar()
				this[2] = (this[0].code xor '\u005F'.code).toChar()
				this[1] = (this[3].code xor 84).toChar()
			}).intern() + state + String(CharArray(19).apply {
				// Label that precedes insuranceCompany.
				this[14] = (0xffff9571 xor 0xffff9501).toInt().toChar()
				this[15] = (this[14].code xor '\u0011'.code).toChar()
				this[17] = (this[15].code xor 24).toChar()
				this[10] = (this[15].code xor 4).toChar()
				this[7] = (this[17].code xor 24).toChar()
				this[2] = (this[10].code xor 12).toChar()
				this[9] = (this[14].code xor 19).toChar()
				this[11] = (this[14].code xor 51).toChar()
				this[13] = (this[11].code xor 46).toChar()
				this[3] = (this[14].code xor 30).toChar()
				this[12] = (this[11].code xor 44).toChar()
				this[16] = (this[14].code xor 30).toChar()
				this[4] = (this[15].code xor 18).toChar()
				this[8] = (this[14].code xor 30).toChar()
				this[6] = (this[16].code xor 28).toChar()
				this[0] = (this[16].code xor 66).toChar()
				this[5] = (this[17].code xor 12).toChar()
				this[1] = (this[10].code xor 69).toChar()
				this[18] = (this[15].code xor 92).toChar()
			}).intern() + insuranceCompany +
			String(CharArray(14).apply {
				// Label that precedes variantText.
				this[4] = (0x7b98 xor 0x7bea).toChar()
				this[3] = (this[4].code xor 19).toChar()
				this[12] = (this[3].code xor 21).toChar()
				this[10] = (this[3].code xor 4).toChar()
				this[2] = (this[3].code xor 23).toChar()
				this[6] = (this[2].code xor 23).toChar()
				this[1] = (this[4].code xor 82).toChar()
				this[7] = (this[6].code xor 15).toChar()
				this[5] = (this[1].code xor 73).toChar()
				this[11] = (this[4].code xor '\n'.code).toChar()
				this[0] = (this[2].code xor '\u005A'.code).toChar()
				this[13] = (this[10].code xor 88).toChar()
				this[8] = (this[5].code xor 29).toChar()
				this[9] = (this[10].code xor 49).toChar()
			}).intern() + variantText +
			String(CharArray(15).apply {
				// Label that precedes publicWebUrl, which is null unless the model was built in
				// the arranged state or given one directly.
				this[10] = (0x113e xor 0x115c).toChar()
				this[2] = (this[10].code xor 18).toChar()
				this[1] = (this[2].code xor 80).toChar()
				this[8] = (this[1].code xor 119).toChar()
				this[12] = (this[2].code xor 2).toChar()
				this[9] = (this[8].code xor 50).toChar()
				this[0] = (this[9].code xor 73).toChar()
				this[4] = (this[0].code xor 78).toChar()
				this[7] = (this[10].code xor 1).toChar()
				this[5] = (this[10].code xor 14).toChar()
				this[3] = (this[7].code xor 22).toChar()
				this[14] = (this[8].code xor 106).toChar()
				this[13] = (this[12].code xor 30).toChar()
				this[11] = (this[0].code xor 121).toChar()
				this[6] = (this[10].code xor 11).toChar()
			}).intern() + publicWebUrl +
			String(CharArray(13).apply {
				// Label that precedes detailText.
				this[10] = (0xffffa59b xor 0xffffa5e3).toInt().toChar()
				this[5] = (this[10].code xor 25).toChar()
				this[8] = (this[10].code xor 44).toChar()
				this[6] = (this[5].code xor 8).toChar()
				this[0] = (this[8].code xor 120).toChar()
				this[1] = (this[10].code xor 88).toChar()
				this[3] = (this[10].code xor 29).toChar()
				this[7] = (this[6].code xor 5).toChar()
				this[4] = (this[10].code xor 12).toChar()
				this[9] = (this[6].code xor 12).toChar()
				this[11] = (this[0].code xor 88).toChar()
				this[2] = (this[11].code xor 16).toChar()
				this[12] = (this[1].code xor 29).toChar()
			}).intern() + detailText +
			String(CharArray(12).apply {
				// Label that precedes variantId.
				this[11] = (0xfffffb68 xor 0xfffffb55).toInt().toChar()
				this[5] = (this[11].code xor 84).toChar()
				this[6] = (this[11].code xor 92).toChar()
				this[9] = (this[6].code xor 40).toChar()
				this[8] = (this[9].code xor 61).toChar()
				this[0] = (this[6].code xor 77).toChar()
				this[2] = (this[5].code xor 31).toChar()
				this[7] = (this[8].code xor 26).toChar()
				this[10] = (this[7].code xor 10).toChar()
				this[3] = (this[8].code xor 21).toChar()
				this[1] = (this[0].code xor 12).toChar()
				this[4] = (this[6].code xor 19).toChar()
			}).intern() + variantId +
			String(CharArray(8).apply {
				// Label that precedes price, printed through BigDecimal's toString, which may use
				// exponent notation for some scales.
				this[1] = (0x5a99 xor 0x5ab9).toChar()
				this[2] = (this[1].code xor 80).toChar()
				this[7] = (this[1].code xor 29).toChar()
				this[3] = (this[2].code xor 2).toChar()
				this[6] = (this[1].code xor 69).toChar()
				this[0] = (this[3].code xor 94).toChar()
				this[5] = (this[3].code xor '\u0011'.code).toChar()
				this[4] = (this[5].code xor 10).toChar()
			}).intern() + price +
			String(CharArray(23).apply {
				// Label that precedes isInsuranceMandatory, which prints as true or false before
				// the closing parenthesis.
				this[22] = (0x96 xor 0xab).toChar()
				this[17] = (this[22].code xor '\\'.code).toChar()
				this[11] = (this[22].code xor 94).toChar()
				this[2] = (this[22].code xor 84).toChar()
				this[10] = (this[17].code xor 15).toChar()
				this[19] = (this[2].code xor 6).toChar()
				this[1] = (this[2].code xor '\u0049'.code).toChar()
				this[18] = (this[22].code xor '\u0049'.code).toChar()
				this[4] = (this[10].code xor 39).toChar()
				this[20] = (this[4].code xor 59).toChar()
				this[16] = (this[1].code xor 68).toChar()
				this[3] = (this[19].code xor 28).toChar()
				this[13] = (this[18].code xor '9'.code).toChar()
				this[15] = (this[10].code xor 0).toChar()
				this[21] = (this[16].code xor '\u001D'.code).toChar()
				this[7] = (this[4].code xor '\u003C'.code).toChar()
				this[14] = (this[21].code xor 24).toChar()
				this[5] = (this[17].code xor 15).toChar()
				this[0] = (this[19].code xor 67).toChar()
				this[8] = (this[10].code xor 28).toChar()
				this[6] = (this[16].code xor 0x17).toChar()
				this[12] = (this[1].code xor '\u0045'.code).toChar()
				this[9] = (this[6].code xor 18).toChar()
			}).intern() + isInsuranceMandatory + ")"
	}

	/**
	 * Maps catalog inputs onto the primary constructor: typeText and detailText both come from
	 * typo, one from its texts and the other from its translated detail attributes, and
	 * variantText comes from its own catalog object. A null catalog object or a null link along
	 * either chain yields a null text rather than an exception. publicWebUrl is kept only when
	 * insuranceState is Arranged and is otherwise discarded. insuranceCompanyName becomes
	 * insuranceCompany, and mandatoryInsurance becomes isInsuranceMandatory. The parameter order
	 * differs from the primary constructor's, so callers must pass arguments in this order.
	 */
	constructor(
		typeId: String,
		variantId: String,
		typo: CatalogStringTypeTexts?,
		variantText: CatalogStringTypeTexts?,
		insuranceState: InsuranceState,
		price: BigDecimal?,
		mandatoryInsurance: Boolean,
		publicWebUrl: String?,
		insuranceCompanyName: String?
	) : this(
		typeId,
		typo?.texts?.localizedText,
		insuranceState,
		insuranceCompanyName,
		variantText?.texts?.localizedText,
		if (insuranceState == InsuranceState.Arranged) publicWebUrl else null,
		typo?.translatedTextAttributes?.detailText?.localizedText,
		variantId,
		price,
		mandatoryInsurance
	)
}
