/*
 * Holds one credit card insurance offer as an immutable data class: nine overridden InsuranceModel
 * properties plus a card-specific consents list. canHandle checks typeId against three identifiers
 * that it rebuilds character by character on each call. It compares the hash first and then tests
 * for exact equality. toString builds a fixed prefix and one label per property the same way, then
 * joins them with the current values. Neither method stores anything, so both rebuild their
 * strings on every call.
 */
package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal

/**
 * Every property is a val, so instances never change after construction. equals, hashCode and copy
 * are still generated from all ten constructor properties, consents included. Only typeId,
 * typeText, state and consents have no default. Because consents comes after parameters that have
 * defaults, a caller that leaves any of those defaults out must pass consents by name.
 */
data class CreditCardInsuranceModel(
    override val typeId: String,
    override val typeText: String?,
    override val state: InsuranceState,
    override val insuranceCompany: String? = null,
    override val variantText: String? = null,
    override val publicWebUrl: String? = null,
    override val detailText: String? = null,
    override val variantId: String? = null,
    override val price: BigDecimal? = null,
    val consents: List<String>?,
) : InsuranceModel() {
    // Only a fixed set of insurance type identifiers is handled by this model.
    override fun canHandle(): Boolean {
        // The when below branches on String.hashCode, so a branch runs only when the hash equals
        // one of three constants. Its inner equality test then rejects any other string that
        // happens to share that hash.
        val typeId = typeId
        when (typeId.hashCode()) {
            -1812368614 -> {
                // Each branch fills a char array sized to the identifier's length. One slot is
                // seeded from a constant, and every other slot is derived by XOR from a slot
                // already set. The order of statements therefore matters: moving a line above the
                // one that fills its source would read the array's default code 0 and build a
                // different identifier.
                val chars = CharArray(6)
                // Both hex literals exceed Int range, so Kotlin types them as Long, and toInt() is
                // needed before toChar(). Their shared upper bits cancel under xor. Seeds whose
                // literals fit in Int, such as most of those in toString, convert directly.
                chars[4] = (0xfffff55b xor 0xfffff51e).toInt().toChar()
                chars[3] = (chars[4].code xor 19).toChar()
                chars[0] = (chars[3].code xor 2).toChar()
                chars[5] = (chars[3].code xor 26).toChar()
                chars[2] = (chars[4].code xor 4).toChar()
                chars[1] = (chars[5].code xor 30).toChar()
                // Kotlin's == calls equals, so the match is exact and case-sensitive. intern()
                // returns the pooled instance of the same text and does not affect the comparison.
                // If the hash matches but the equality test fails, control leaves the when and the
                // method returns false.
                if (typeId == String(chars).intern()) {
                    return true
                }
            }
            // Five-character identifier built by the same seed-then-chain scheme. Here slot 1 is
            // the seed, and slot 2 depends on slot 4, so slot 4 must be assigned first.
            79235594 -> {
                val chars = CharArray(5)
                chars[1] = (0xffff8fc5 xor 0xffff8f91).toInt().toChar()
                chars[4] = (chars[1].code xor 14).toChar()
                chars[3] = (chars[1].code xor 21).toChar()
                chars[0] = (chars[1].code xor 7).toChar()
                chars[2] = (chars[4].code xor 8).toChar()
                if (typeId == String(chars).intern()) {
                    return true
                }
            }
            // Thirteen-character identifier whose slots are filled out of index order. For
            // example, slot 9 reads slot 10, which reads slot 3, which reads slot 6. The listed
            // sequence, not the index, defines the dependencies.
            1518045278 -> {
                val chars = CharArray(13)
                chars[1] = (0xffff999f xor 0xffff99cd).toInt().toChar()
                chars[4] = (chars[1].code xor 27).toChar()
                chars[6] = (chars[1].code xor 13).toChar()
                chars[7] = (chars[6].code xor 30).toChar()
                chars[2] = (chars[4].code xor 12).toChar()
                chars[0] = (chars[2].code xor 6).toChar()
                chars[8] = (chars[0].code xor 14).toChar()
                chars[11] = (chars[1].code xor 28).toChar()
                chars[3] = (chars[6].code xor 27).toChar()
                chars[10] = (chars[3].code xor 17).toChar()
                chars[9] = (chars[10].code xor 26).toChar()
                chars[12] = (chars[6].code xor 11).toChar()
                chars[5] = (chars[7].code xor 21).toChar()
                if (typeId == String(chars).intern()) {
                    return true
                }
            }
        }
        // Reached when typeId's hash matches none of the three constants, or when the hash matches
        // but the text differs.
        return false
    }

    /**
     * Produces the prefix and typeId, then label-value pairs for typeText, state,
     * insuranceCompany, variantText, publicWebUrl, detailText, variantId, price and consents,
     * ending with ')'. This override replaces the text a data class would generate. A new
     * constructor property therefore appears here only if a label and a term are added by hand.
     */
    override fun toString(): String {
        // The 32-character prefix is built like the identifiers in canHandle. Slot 13 is seeded,
        // and every later statement reads only slots set above it. XOR with 0 simply copies a
        // character, so after the chars[1] line, chars[1] equals chars[8].
        val chars = CharArray(32)
        chars[13] = (0x2b8e xor 0x2bfb).toChar()
        chars[22] = (chars[13].code xor 16).toChar()
        chars[8] = (chars[13].code xor 7).toChar()
        chars[3] = (chars[8].code xor 22).toChar()
        chars[16] = (chars[8].code xor 28).toChar()
        chars[24] = (chars[16].code xor 70).toChar()
        chars[14] = (chars[22].code xor 23).toChar()
        chars[1] = (chars[8].code xor 0).toChar()
        chars[2] = (chars[1].code xor 23).toChar()
        chars[15] = (chars[2].code xor 4).toChar()
        chars[30] = (chars[13].code xor 17).toChar()
        chars[6] = (chars[24].code xor 107).toChar()
        chars[10] = (chars[1].code xor 59).toChar()
        chars[31] = (chars[24].code xor 21).toChar()
        chars[20] = (chars[2].code xor 10).toChar()
        chars[23] = (chars[14].code xor 30).toChar()
        chars[21] = (chars[16].code xor 10).toChar()
        chars[18] = (chars[10].code xor 44).toChar()
        chars[5] = (chars[1].code xor 6).toChar()
        chars[12] = (chars[15].code xor 18).toChar()
        chars[4] = (chars[8].code xor 27).toChar()
        chars[26] = (chars[22].code xor 28).toChar()
        chars[27] = (chars[15].code xor 17).toChar()
        chars[9] = (chars[18].code xor 1).toChar()
        chars[11] = (chars[22].code xor 11).toChar()
        chars[25] = (chars[2].code xor 17).toChar()
        chars[29] = (chars[5].code xor 61).toChar()
        chars[28] = (chars[12].code xor 22).toChar()
        chars[17] = (chars[6].code xor 32).toChar()
        chars[19] = (chars[13].code xor 56).toChar()
        chars[0] = (chars[14].code xor 49).toChar()
        chars[7] = (chars[25].code xor 21).toChar()
        // Each label is stored in its own local before the matching property is read. The reads
        // are of vals, so their order does not change the result.
        val prefix = String(chars).intern()
        val typeId = this.typeId
        // Eleven-slot label placed before typeText. The same ordering rule applies: slot 2 is
        // derived from slot 10, which is filled on the line just before it.
        val typeTextLabelChars = CharArray(11)
        typeTextLabelChars[0] = (0x297 xor 0x2bb).toChar()
        typeTextLabelChars[1] = (typeTextLabelChars[0].code xor 12).toChar()
        typeTextLabelChars[3] = (typeTextLabelChars[0].code xor 85).toChar()
        typeTextLabelChars[4] = (typeTextLabelChars[3].code xor 9).toChar()
        typeTextLabelChars[5] = (typeTextLabelChars[1].code xor 69).toChar()
        typeTextLabelChars[7] = (typeTextLabelChars[4].code xor 21).toChar()
        typeTextLabelChars[10] = (typeTextLabelChars[4].code xor 77).toChar()
        typeTextLabelChars[2] = (typeTextLabelChars[10].code xor 73).toChar()
        typeTextLabelChars[6] = (typeTextLabelChars[7].code xor 49).toChar()
        typeTextLabelChars[8] = (typeTextLabelChars[10].code xor 69).toChar()
        typeTextLabelChars[9] = (typeTextLabelChars[1].code xor 84).toChar()
        val typeTextLabel = String(typeTextLabelChars).intern()
        val typeText = this.typeText
        val stateLabelChars = CharArray(8)
        stateLabelChars[1] = (0x2499 xor 0x24b9).toChar()
        stateLabelChars[4] = (stateLabelChars[1].code xor 65).toChar()
        stateLabelChars[5] = (stateLabelChars[4].code xor 21).toChar()
        stateLabelChars[2] = (stateLabelChars[5].code xor 7).toChar()
        stateLabelChars[6] = (stateLabelChars[4].code xor 4).toChar()
        stateLabelChars[3] = (stateLabelChars[1].code xor 84).toChar()
        stateLabelChars[7] = (stateLabelChars[5].code xor 73).toChar()
        stateLabelChars[0] = (stateLabelChars[5].code xor 88).toChar()
        val stateLabel = String(stateLabelChars).intern()
        // InsuranceState's own toString decides how state appears in the result.
        val state = this.state
        // Nineteen-slot label, the longest after the prefix. Slot 8 copies slot 16 through XOR
        // with 0, and slot 17 is then derived from that copy, so the copy must come first.
        val insuranceCompanyLabelChars = CharArray(19)
        insuranceCompanyLabelChars[10] = (0xd3b xor 0xd5e).toChar()
        insuranceCompanyLabelChars[2] = (insuranceCompanyLabelChars[10].code xor 12).toChar()
        insuranceCompanyLabelChars[7] = (insuranceCompanyLabelChars[10].code xor 4).toChar()
        insuranceCompanyLabelChars[13] = (insuranceCompanyLabelChars[10].code xor 8).toChar()
        insuranceCompanyLabelChars[16] = (insuranceCompanyLabelChars[2].code xor 7).toChar()
        insuranceCompanyLabelChars[12] =
            (insuranceCompanyLabelChars[13].code xor 2).toChar()
        insuranceCompanyLabelChars[0] =
            (insuranceCompanyLabelChars[13].code xor 65).toChar()
        insuranceCompanyLabelChars[15] =
            (insuranceCompanyLabelChars[13].code xor 12).toChar()
        insuranceCompanyLabelChars[6] =
            (insuranceCompanyLabelChars[15].code xor 19).toChar()
        insuranceCompanyLabelChars[11] =
            (insuranceCompanyLabelChars[2].code xor 42).toChar()
        insuranceCompanyLabelChars[1] =
            (insuranceCompanyLabelChars[15].code xor 65).toChar()
        insuranceCompanyLabelChars[5] =
            (insuranceCompanyLabelChars[2].code xor 28).toChar()
        insuranceCompanyLabelChars[8] =
            (insuranceCompanyLabelChars[16].code xor 0).toChar()
        insuranceCompanyLabelChars[3] =
            (insuranceCompanyLabelChars[12].code xor 1).toChar()
        insuranceCompanyLabelChars[17] =
            (insuranceCompanyLabelChars[8].code xor 23).toChar()
        insuranceCompanyLabelChars[18] =
            (insuranceCompanyLabelChars[12].code xor 82).toChar()
        insuranceCompanyLabelChars[9] =
            (insuranceCompanyLabelChars[13].code xor 14).toChar()
        insuranceCompanyLabelChars[4] =
            (insuranceCompanyLabelChars[3].code xor 29).toChar()
        insuranceCompanyLabelChars[14] =
            (insuranceCompanyLabelChars[1].code xor 80).toChar()
        val insuranceCompanyLabel =
            String(insuranceCompanyLabelChars).intern()
        val insuranceCompany = this.insuranceCompany
        val variantTextLabelChars = CharArray(14)
        variantTextLabelChars[11] = (0xf77 xor 0xf0f).toChar()
        variantTextLabelChars[2] = (variantTextLabelChars[11].code xor 14).toChar()
        variantTextLabelChars[10] = (variantTextLabelChars[2].code xor 19).toChar()
        variantTextLabelChars[6] = (variantTextLabelChars[10].code xor 4).toChar()
        variantTextLabelChars[13] = (variantTextLabelChars[6].code xor 92).toChar()
        variantTextLabelChars[9] = (variantTextLabelChars[2].code xor 34).toChar()
        variantTextLabelChars[3] = (variantTextLabelChars[10].code xor 4).toChar()
        variantTextLabelChars[0] = (variantTextLabelChars[13].code xor 17).toChar()
        variantTextLabelChars[8] = (variantTextLabelChars[3].code xor 21).toChar()
        variantTextLabelChars[7] = (variantTextLabelChars[13].code xor 83).toChar()
        variantTextLabelChars[5] = (variantTextLabelChars[13].code xor 84).toChar()
        variantTextLabelChars[1] = (variantTextLabelChars[2].code xor 86).toChar()
        variantTextLabelChars[4] = (variantTextLabelChars[5].code xor 27).toChar()
        variantTextLabelChars[12] = (variantTextLabelChars[9].code xor 32).toChar()
        val variantTextLabel = String(variantTextLabelChars).intern()
        val variantText = this.variantText
        // Slot 13 copies slot 5 through XOR with 0, and slot 4 is then derived from slot 13.
        // Moving the slot 4 line above the copy would derive it from code 0.
        val publicWebUrlLabelChars = CharArray(15)
        publicWebUrlLabelChars[3] = (0x3431 xor 0x3444).toChar()
        publicWebUrlLabelChars[12] = (publicWebUrlLabelChars[3].code xor 7).toChar()
        publicWebUrlLabelChars[1] = (publicWebUrlLabelChars[3].code xor 85).toChar()
        publicWebUrlLabelChars[5] = (publicWebUrlLabelChars[12].code xor 30).toChar()
        publicWebUrlLabelChars[13] = (publicWebUrlLabelChars[5].code xor 0).toChar()
        publicWebUrlLabelChars[4] = (publicWebUrlLabelChars[13].code xor 14).toChar()
        publicWebUrlLabelChars[8] = (publicWebUrlLabelChars[1].code xor 119).toChar()
        publicWebUrlLabelChars[7] = (publicWebUrlLabelChars[3].code xor 22).toChar()
        publicWebUrlLabelChars[14] = (publicWebUrlLabelChars[8].code xor 106).toChar()
        publicWebUrlLabelChars[0] = (publicWebUrlLabelChars[14].code xor 17).toChar()
        publicWebUrlLabelChars[10] = (publicWebUrlLabelChars[3].code xor 23).toChar()
        publicWebUrlLabelChars[9] = (publicWebUrlLabelChars[0].code xor 73).toChar()
        publicWebUrlLabelChars[11] = (publicWebUrlLabelChars[8].code xor 2).toChar()
        publicWebUrlLabelChars[2] = (publicWebUrlLabelChars[1].code xor 80).toChar()
        publicWebUrlLabelChars[6] = (publicWebUrlLabelChars[0].code xor 69).toChar()
        val publicWebUrlLabel = String(publicWebUrlLabelChars).intern()
        val publicWebUrl = this.publicWebUrl
        val detailTextLabelChars = CharArray(13)
        // Another seed typed as Long and narrowed with toInt(), as in canHandle. Slot 4 copies
        // seed slot 11 through XOR with 0.
        detailTextLabelChars[11] = (0xffffb0e9 xor 0xffffb09d).toInt().toChar()
        detailTextLabelChars[6] = (detailTextLabelChars[11].code xor 29).toChar()
        detailTextLabelChars[4] = (detailTextLabelChars[11].code xor 0).toChar()
        detailTextLabelChars[2] = (detailTextLabelChars[11].code xor 16).toChar()
        detailTextLabelChars[3] = (detailTextLabelChars[11].code xor 17).toChar()
        detailTextLabelChars[8] = (detailTextLabelChars[2].code xor 48).toChar()
        detailTextLabelChars[10] = (detailTextLabelChars[11].code xor 12).toChar()
        detailTextLabelChars[9] = (detailTextLabelChars[8].code xor 49).toChar()
        detailTextLabelChars[1] = (detailTextLabelChars[11].code xor 84).toChar()
        detailTextLabelChars[5] = (detailTextLabelChars[1].code xor 65).toChar()
        detailTextLabelChars[7] = (detailTextLabelChars[6].code xor 5).toChar()
        detailTextLabelChars[0] = (detailTextLabelChars[9].code xor 73).toChar()
        detailTextLabelChars[12] = (detailTextLabelChars[3].code xor 88).toChar()
        val detailTextLabel = String(detailTextLabelChars).intern()
        val detailText = this.detailText
        val variantIdLabelChars = CharArray(12)
        variantIdLabelChars[1] = (0xffffd985 xor 0xffffd9a5).toInt().toChar()
        variantIdLabelChars[7] = (variantIdLabelChars[1].code xor 78).toChar()
        variantIdLabelChars[6] = (variantIdLabelChars[7].code xor 15).toChar()
        variantIdLabelChars[2] = (variantIdLabelChars[1].code xor 86).toChar()
        variantIdLabelChars[4] = (variantIdLabelChars[1].code xor 82).toChar()
        variantIdLabelChars[8] = (variantIdLabelChars[2].code xor 2).toChar()
        variantIdLabelChars[9] = (variantIdLabelChars[7].code xor 39).toChar()
        variantIdLabelChars[11] = (variantIdLabelChars[4].code xor 79).toChar()
        variantIdLabelChars[0] = (variantIdLabelChars[1].code xor 12).toChar()
        variantIdLabelChars[10] = (variantIdLabelChars[11].code xor 89).toChar()
        variantIdLabelChars[5] = (variantIdLabelChars[2].code xor 31).toChar()
        variantIdLabelChars[3] = (variantIdLabelChars[9].code xor 40).toChar()
        val variantIdLabel = String(variantIdLabelChars).intern()
        val variantId = this.variantId
        // Eight-slot label placed before price, seeded in slot 7 from a Long-typed pair like the
        // one above.
        val priceLabelChars = CharArray(8)
        priceLabelChars[7] = (0xffffedf5 xor 0xffffedc8).toInt().toChar()
        priceLabelChars[1] = (priceLabelChars[7].code xor 29).toChar()
        priceLabelChars[3] = (priceLabelChars[7].code xor 79).toChar()
        priceLabelChars[6] = (priceLabelChars[1].code xor 69).toChar()
        priceLabelChars[2] = (priceLabelChars[3].code xor 2).toChar()
        priceLabelChars[0] = (priceLabelChars[3].code xor 94).toChar()
        priceLabelChars[4] = (priceLabelChars[2].code xor 25).toChar()
        priceLabelChars[5] = (priceLabelChars[1].code xor 67).toChar()
        val priceLabel = String(priceLabelChars).intern()
        // price is a BigDecimal?, so it is joined through BigDecimal.toString, which can use
        // exponent notation for some scales, or as null when unset.
        val price = this.price
        val consentsLabelChars = CharArray(11)
        consentsLabelChars[6] = (0x1bb2 xor 0x1bd7).toChar()
        consentsLabelChars[1] = (consentsLabelChars[6].code xor 69).toChar()
        consentsLabelChars[2] = (consentsLabelChars[1].code xor 67).toChar()
        consentsLabelChars[9] = (consentsLabelChars[2].code xor 16).toChar()
        consentsLabelChars[7] = (consentsLabelChars[6].code xor 11).toChar()
        consentsLabelChars[5] = (consentsLabelChars[2].code xor 16).toChar()
        consentsLabelChars[10] = (consentsLabelChars[2].code xor 94).toChar()
        consentsLabelChars[4] = (consentsLabelChars[9].code xor 29).toChar()
        consentsLabelChars[8] = (consentsLabelChars[7].code xor 26).toChar()
        consentsLabelChars[0] = (consentsLabelChars[9].code xor 95).toChar()
        consentsLabelChars[3] = (consentsLabelChars[8].code xor 27).toChar()
        // The consents label is the last one built. Its slot 0 is derived from slot 9, which in
        // turn comes from slot 2, so those two must be assigned before it.
        val consentsLabel = String(consentsLabelChars).intern()
        val consents = this.consents
        // String plus Any? renders each null property as the text null rather than skipping it, so
        // every label always appears. The closing ')' is a Char appended by the same String.plus.
        return prefix + typeId + typeTextLabel + typeText + stateLabel + state + insuranceCompanyLabel + insuranceCompany + variantTextLabel + variantText + publicWebUrlLabel + publicWebUrl + detailTextLabel + detailText + variantIdLabel + variantId + priceLabel + price + consentsLabel + consents + ')'
    }
}
