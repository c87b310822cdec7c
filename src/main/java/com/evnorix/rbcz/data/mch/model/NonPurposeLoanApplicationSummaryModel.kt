/*
 * Holds the figures and contact details of a non-purpose loan application summary and renders them
 * as one line of text. Six properties override members of MicroApplicationSummaryModel, and the
 * other six belong only to this kind of loan. Three of the twelve properties are nullable. As a
 * data class it still gets equals, hashCode, copy and componentN from all twelve constructor
 * properties, but toString is replaced. The replacement builds one label per property from a
 * character table, then joins labels and values in constructor order and ends with a parenthesis.
 * Nothing is cached, so every toString call redoes all of the table work.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.math.BigDecimal

/**
 * All properties are read-only vals, so a changed summary has to be made with copy. offerAccount,
 * amountOnAccount and insuranceFee may be null, and toString prints each of them as the word null
 * instead of failing. The generated equals compares BigDecimal fields with BigDecimal.equals,
 * which includes scale. For example, two summaries whose instalment is 12.5 in one and 12.50 in
 * the other are not equal, even though the amounts are numerically the same.
 */
data class NonPurposeLoanApplicationSummaryModel(
    override val amount: Amount,
    override val client: String,
    override val email: String,
    override val phone: String,
    override val address: String,
    override val offerAccount: MicroApplicationAccount?,
    val amountOnAccount: BigDecimal?,
    val paymentCount: Int,
    val instalment: BigDecimal,
    val interestRate: BigDecimal,
    val withInsurance: Boolean,
    val insuranceFee: Amount?
) : MicroApplicationSummaryModel() {

    // Field labels are built at runtime from XOR-encoded character tables.
    override fun toString(): String {
        val amountPrefixChars = CharArray(45)
        // Both operands are negative Int values that share the same 0xffff upper half, and that
        // half cancels under XOR. toChar then keeps only the low 16 bits, so the seed is a single
        // UTF-16 code unit.
        amountPrefixChars[6] = (0xffff8745.toInt() xor 0xffff8735.toInt()).toChar()
        // Every derived step XORs an earlier slot's code with a constant below 0x80, which changes
        // only the low seven bits. As a result, all 45 characters stay within the same 128-code
        // block as the seed.
        amountPrefixChars[0] = (amountPrefixChars[6].code xor 0x3e).toChar()
        amountPrefixChars[39] = (amountPrefixChars[6].code xor 0x1d).toChar()
        amountPrefixChars[38] = (amountPrefixChars[39].code xor 0xc).toChar()
        amountPrefixChars[32] = (amountPrefixChars[38].code xor 0x2c).toChar()
        amountPrefixChars[16] = (amountPrefixChars[39].code xor 0x1d).toChar()
        amountPrefixChars[41] = (amountPrefixChars[32].code xor 0x38).toChar()
        amountPrefixChars[44] = (amountPrefixChars[6].code xor 0x4d).toChar()
        amountPrefixChars[3] = (amountPrefixChars[6].code xor 0x20).toChar()
        amountPrefixChars[42] = (amountPrefixChars[16].code xor 0x1e).toChar()
        amountPrefixChars[11] = (amountPrefixChars[0].code xor 0x21).toChar()
        amountPrefixChars[7] = (amountPrefixChars[16].code xor 0x1f).toChar()
        amountPrefixChars[22] = (amountPrefixChars[7].code xor 6).toChar()
        amountPrefixChars[37] = (amountPrefixChars[41].code xor 0x5d).toChar()
        amountPrefixChars[40] = (amountPrefixChars[38].code xor 0xe).toChar()
        amountPrefixChars[34] = (amountPrefixChars[16].code xor 0x14).toChar()
        amountPrefixChars[13] = (amountPrefixChars[40].code xor 1).toChar()
        amountPrefixChars[23] = (amountPrefixChars[38].code xor 0xe).toChar()
        amountPrefixChars[43] = (amountPrefixChars[0].code xor 0x3a).toChar()
        amountPrefixChars[18] = (amountPrefixChars[13].code xor 7).toChar()
        amountPrefixChars[25] = (amountPrefixChars[3].code xor 3).toChar()
        amountPrefixChars[29] = (amountPrefixChars[6].code xor 0x11).toChar()
        amountPrefixChars[12] = (amountPrefixChars[41].code xor 0x14).toChar()
        amountPrefixChars[28] = (amountPrefixChars[43].code xor 0x19).toChar()
        amountPrefixChars[1] = (amountPrefixChars[37].code xor 0x47).toChar()
        amountPrefixChars[30] = (amountPrefixChars[32].code xor 0x3f).toChar()
        amountPrefixChars[31] = (amountPrefixChars[11].code xor 0x16).toChar()
        amountPrefixChars[35] = (amountPrefixChars[18].code xor 0xc).toChar()
        amountPrefixChars[27] = (amountPrefixChars[0].code xor 0x23).toChar()
        amountPrefixChars[4] = (amountPrefixChars[3].code xor 0x25).toChar()
        amountPrefixChars[5] = (amountPrefixChars[34].code xor 0x16).toChar()
        amountPrefixChars[21] = (amountPrefixChars[27].code xor 0x19).toChar()
        amountPrefixChars[36] = (amountPrefixChars[12].code xor 0xd).toChar()
        amountPrefixChars[26] = (amountPrefixChars[32].code xor 0x38).toChar()
        amountPrefixChars[10] = (amountPrefixChars[29].code xor 0x2d).toChar()
        amountPrefixChars[33] = (amountPrefixChars[18].code xor 6).toChar()
        amountPrefixChars[2] = (amountPrefixChars[22].code xor 7).toChar()
        amountPrefixChars[15] = (amountPrefixChars[36].code xor 0x1c).toChar()
        amountPrefixChars[24] = (amountPrefixChars[21].code xor 0x1a).toChar()
        amountPrefixChars[19] = (amountPrefixChars[21].code xor 0x17).toChar()
        amountPrefixChars[20] = (amountPrefixChars[24].code xor 0xf).toChar()
        amountPrefixChars[9] = (amountPrefixChars[40].code xor 0xa).toChar()
        amountPrefixChars[14] = (amountPrefixChars[27].code xor 0x2c).toChar()
        amountPrefixChars[17] = (amountPrefixChars[23].code xor 3).toChar()
        amountPrefixChars[8] = (amountPrefixChars[28].code xor 0x1e).toChar()
        // String(CharArray) copies the finished table into a new String. intern then returns the
        // pooled instance for that content, so repeated calls return the same label object even
        // though the table is rebuilt each time.
        val amountPrefix = String(amountPrefixChars).intern()
        // The amount is rendered by Amount's own toString, and no rounding or formatting is
        // applied here.
        val amountText = amount.toString()

        // This table uses the same scheme with nine slots, each written once. The seed goes into
        // slot 4 and slot 0 is filled third, so a slot's index says nothing about when it is
        // computed.
        val clientPrefixChars = CharArray(9)
        clientPrefixChars[4] = (0xffff8313.toInt() xor 0xffff837a.toInt()).toChar()
        clientPrefixChars[5] = (clientPrefixChars[4].code xor 0xc).toChar()
        clientPrefixChars[0] = (clientPrefixChars[5].code xor 0x49).toChar()
        clientPrefixChars[1] = (clientPrefixChars[4].code xor 0x49).toChar()
        clientPrefixChars[2] = (clientPrefixChars[5].code xor 6).toChar()
        clientPrefixChars[6] = (clientPrefixChars[1].code xor 0x4e).toChar()
        clientPrefixChars[3] = (clientPrefixChars[2].code xor 0xf).toChar()
        clientPrefixChars[7] = (clientPrefixChars[5].code xor 0x11).toChar()
        clientPrefixChars[8] = (clientPrefixChars[1].code xor 0x1d).toChar()
        // client, email, phone and address are already Strings and are appended unchanged in the
        // final expression, so they need no text variable.
        val clientPrefix = String(clientPrefixChars).intern()

        // This eight-slot table is seeded at its last index. Slot 3 feeds slots 0, 1 and 4, so an
        // error in slot 3 spreads to three more characters of the label.
        val emailPrefixChars = CharArray(8)
        emailPrefixChars[7] = (0xffff83ab.toInt() xor 0xffff8396.toInt()).toChar()
        emailPrefixChars[5] = (emailPrefixChars[7].code xor 0x54).toChar()
        emailPrefixChars[6] = (emailPrefixChars[7].code xor 0x51).toChar()
        emailPrefixChars[3] = (emailPrefixChars[6].code xor 1).toChar()
        emailPrefixChars[0] = (emailPrefixChars[3].code xor 0x41).toChar()
        emailPrefixChars[2] = (emailPrefixChars[6].code xor 9).toChar()
        emailPrefixChars[4] = (emailPrefixChars[3].code xor 0xc).toChar()
        emailPrefixChars[1] = (emailPrefixChars[3].code xor 0x4d).toChar()
        val emailPrefix = String(emailPrefixChars).intern()

        // This eight-slot table is seeded at slot 2, and slot 0, the first character of the label,
        // is computed last.
        val phonePrefixChars = CharArray(8)
        phonePrefixChars[2] = (0xffff998a.toInt() xor 0xffff99fa.toInt()).toChar()
        phonePrefixChars[4] = (phonePrefixChars[2].code xor 0x1f).toChar()
        phonePrefixChars[3] = (phonePrefixChars[2].code xor 0x18).toChar()
        phonePrefixChars[1] = (phonePrefixChars[4].code xor 0x4f).toChar()
        phonePrefixChars[7] = (phonePrefixChars[2].code xor 0x4d).toChar()
        phonePrefixChars[5] = (phonePrefixChars[4].code xor 1).toChar()
        phonePrefixChars[6] = (phonePrefixChars[5].code xor 0xb).toChar()
        phonePrefixChars[0] = (phonePrefixChars[5].code xor 0x42).toChar()
        val phonePrefix = String(phonePrefixChars).intern()

        // This ten-slot table follows the same pattern with plain Int operands, so no sign
        // extension is involved.
        val addressPrefixChars = CharArray(10)
        // The two constants share their upper bits, which cancel under XOR and leave only the bits
        // in which they differ.
        addressPrefixChars[8] = (0x7d93 xor 0x7de0).toChar()
        addressPrefixChars[3] = (addressPrefixChars[8].code xor 0x17).toChar()
        addressPrefixChars[6] = (addressPrefixChars[3].code xor 1).toChar()
        // XOR with 0 is a plain copy, so slots 3 and 4 always hold the same character.
        addressPrefixChars[4] = (addressPrefixChars[3].code xor 0).toChar()
        addressPrefixChars[5] = (addressPrefixChars[6].code xor 0x17).toChar()
        addressPrefixChars[9] = (addressPrefixChars[6].code xor 0x58).toChar()
        addressPrefixChars[2] = (addressPrefixChars[5].code xor 0x13).toChar()
        addressPrefixChars[0] = (addressPrefixChars[5].code xor 0x5e).toChar()
        addressPrefixChars[1] = (addressPrefixChars[6].code xor 0x45).toChar()
        addressPrefixChars[7] = (addressPrefixChars[6].code xor 0x16).toChar()
        val addressPrefix = String(addressPrefixChars).intern()

        // This fifteen-slot table is seeded at slot 9, and slots 1, 2 and 4 serve as intermediate
        // sources for much of the rest.
        val offerAccountPrefixChars = CharArray(15)
        offerAccountPrefixChars[9] = (0x1308 xor 0x136b).toChar()
        offerAccountPrefixChars[5] = (offerAccountPrefixChars[9].code xor 6).toChar()
        offerAccountPrefixChars[13] = (offerAccountPrefixChars[5].code xor 0x11).toChar()
        offerAccountPrefixChars[14] = (offerAccountPrefixChars[9].code xor 0x5e).toChar()
        offerAccountPrefixChars[2] = (offerAccountPrefixChars[14].code xor 0x52).toChar()
        offerAccountPrefixChars[1] = (offerAccountPrefixChars[9].code xor 0x43).toChar()
        offerAccountPrefixChars[11] = (offerAccountPrefixChars[1].code xor 0x55).toChar()
        offerAccountPrefixChars[7] = (offerAccountPrefixChars[9].code xor 0x22).toChar()
        offerAccountPrefixChars[6] = (offerAccountPrefixChars[1].code xor 0x52).toChar()
        // XOR with 0 copies slot 2, so slots 2 and 10 always match.
        offerAccountPrefixChars[10] = (offerAccountPrefixChars[2].code xor 0).toChar()
        offerAccountPrefixChars[4] = (offerAccountPrefixChars[2].code xor 9).toChar()
        offerAccountPrefixChars[8] = (offerAccountPrefixChars[4].code xor 5).toChar()
        offerAccountPrefixChars[12] = (offerAccountPrefixChars[1].code xor 0x4e).toChar()
        offerAccountPrefixChars[0] = (offerAccountPrefixChars[4].code xor 0x4a).toChar()
        offerAccountPrefixChars[3] = (offerAccountPrefixChars[6].code xor 0x14).toChar()
        val offerAccountPrefix = String(offerAccountPrefixChars).intern()
        // offerAccount is nullable. Kotlin's toString on a nullable receiver returns the text null
        // instead of throwing; otherwise it defers to MicroApplicationAccount's own toString.
        val offerAccountText = offerAccount.toString()

        // This eighteen-slot table, the second longest, is seeded at slot 2. Slot 17 is derived
        // from slot 16, which is derived from slot 14 in turn, so these last steps must stay below
        // the lines they read.
        val amountOnAccountPrefixChars = CharArray(18)
        amountOnAccountPrefixChars[2] = (0x2fcd xor 0x2fac).toChar()
        amountOnAccountPrefixChars[13] = (amountOnAccountPrefixChars[2].code xor 0xe).toChar()
        amountOnAccountPrefixChars[7] = (amountOnAccountPrefixChars[13].code xor 0x1b).toChar()
        amountOnAccountPrefixChars[9] = (amountOnAccountPrefixChars[2].code xor 0xf).toChar()
        amountOnAccountPrefixChars[4] = (amountOnAccountPrefixChars[7].code xor 0x1b).toChar()
        amountOnAccountPrefixChars[5] = (amountOnAccountPrefixChars[13].code xor 0x1a).toChar()
        amountOnAccountPrefixChars[3] = (amountOnAccountPrefixChars[2].code xor 0xc).toChar()
        amountOnAccountPrefixChars[12] = (amountOnAccountPrefixChars[7].code xor 0x17).toChar()
        amountOnAccountPrefixChars[14] = (amountOnAccountPrefixChars[4].code xor 0x1a).toChar()
        amountOnAccountPrefixChars[8] = (amountOnAccountPrefixChars[12].code xor 0x2c).toChar()
        amountOnAccountPrefixChars[0] = (amountOnAccountPrefixChars[2].code xor 0x4d).toChar()
        amountOnAccountPrefixChars[10] = (amountOnAccountPrefixChars[4].code xor 0x2e).toChar()
        amountOnAccountPrefixChars[1] = (amountOnAccountPrefixChars[13].code xor 0x4f).toChar()
        amountOnAccountPrefixChars[15] = (amountOnAccountPrefixChars[1].code xor 0x4e).toChar()
        amountOnAccountPrefixChars[6] = (amountOnAccountPrefixChars[4].code xor 1).toChar()
        amountOnAccountPrefixChars[16] = (amountOnAccountPrefixChars[14].code xor 1).toChar()
        amountOnAccountPrefixChars[11] = (amountOnAccountPrefixChars[4].code xor 0xc).toChar()
        amountOnAccountPrefixChars[17] = (amountOnAccountPrefixChars[16].code xor 0x49).toChar()
        val amountOnAccountPrefix = String(amountOnAccountPrefixChars).intern()
        // A null amountOnAccount prints as null. A non-null value uses BigDecimal.toString, which
        // can switch to exponent notation. For example, unscaled value 5 with scale -3 prints as
        // 5E+3, not 5000.
        val amountOnAccountText = amountOnAccount.toString()

        // The payment count gets only a label here. The Int itself is converted to decimal text
        // inside the final concatenation, so no text variable is built for it.
        val paymentCountPrefixChars = CharArray(15)
        paymentCountPrefixChars[3] = (0x1949 xor 0x1928).toChar()
        paymentCountPrefixChars[1] = (paymentCountPrefixChars[3].code xor 0x41).toChar()
        paymentCountPrefixChars[0] = (paymentCountPrefixChars[3].code xor 0x4d).toChar()
        paymentCountPrefixChars[14] = (paymentCountPrefixChars[1].code xor 0x1d).toChar()
        paymentCountPrefixChars[5] = (paymentCountPrefixChars[0].code xor 0x41).toChar()
        paymentCountPrefixChars[13] = (paymentCountPrefixChars[5].code xor 0x19).toChar()
        paymentCountPrefixChars[11] = (paymentCountPrefixChars[3].code xor 0x14).toChar()
        paymentCountPrefixChars[10] = (paymentCountPrefixChars[11].code xor 0x1a).toChar()
        paymentCountPrefixChars[4] = (paymentCountPrefixChars[1].code xor 0x59).toChar()
        paymentCountPrefixChars[7] = (paymentCountPrefixChars[13].code xor 0x1a).toChar()
        paymentCountPrefixChars[12] = (paymentCountPrefixChars[1].code xor 0x4e).toChar()
        paymentCountPrefixChars[6] = (paymentCountPrefixChars[13].code xor 0x11).toChar()
        paymentCountPrefixChars[2] = (paymentCountPrefixChars[13].code xor 4).toChar()
        paymentCountPrefixChars[8] = (paymentCountPrefixChars[6].code xor 0x11).toChar()
        paymentCountPrefixChars[9] = (paymentCountPrefixChars[5].code xor 0x2e).toChar()
        val paymentCountPrefix = String(paymentCountPrefixChars).intern()

        // This thirteen-slot table is seeded at slot 3, with slots 4 and 6 each feeding several
        // later characters.
        val instalmentPrefixChars = CharArray(13)
        instalmentPrefixChars[3] = (0x154a xor 0x1524).toChar()
        instalmentPrefixChars[11] = (instalmentPrefixChars[3].code xor 0x1a).toChar()
        instalmentPrefixChars[2] = (instalmentPrefixChars[11].code xor 0x1d).toChar()
        instalmentPrefixChars[6] = (instalmentPrefixChars[2].code xor 8).toChar()
        instalmentPrefixChars[4] = (instalmentPrefixChars[6].code xor 0x12).toChar()
        instalmentPrefixChars[12] = (instalmentPrefixChars[6].code xor 0x5c).toChar()
        instalmentPrefixChars[7] = (instalmentPrefixChars[4].code xor 0x1f).toChar()
        instalmentPrefixChars[8] = (instalmentPrefixChars[12].code xor 0x50).toChar()
        instalmentPrefixChars[9] = (instalmentPrefixChars[6].code xor 4).toChar()
        // XOR with 0 makes slot 5 a copy of slot 11.
        instalmentPrefixChars[5] = (instalmentPrefixChars[11].code xor 0).toChar()
        instalmentPrefixChars[10] = (instalmentPrefixChars[4].code xor 0x1d).toChar()
        instalmentPrefixChars[0] = (instalmentPrefixChars[4].code xor 0x5f).toChar()
        instalmentPrefixChars[1] = (instalmentPrefixChars[3].code xor 0x4e).toChar()
        val instalmentPrefix = String(instalmentPrefixChars).intern()
        // BigDecimal.toString keeps the stored scale, so an instalment of 12.50 prints with its
        // trailing zero rather than as 12.5.
        val instalmentText = instalment.toString()

        // This fifteen-slot table is seeded at slot 3. Slots 4, 9 and 12 are each derived from
        // slot 3 with the same constant, so they always hold one shared character.
        val interestRatePrefixChars = CharArray(15)
        interestRatePrefixChars[3] = (0xffffe1e5.toInt() xor 0xffffe18b.toInt()).toChar()
        interestRatePrefixChars[2] = (interestRatePrefixChars[3].code xor 7).toChar()
        interestRatePrefixChars[14] = (interestRatePrefixChars[3].code xor 0x53).toChar()
        interestRatePrefixChars[0] = (interestRatePrefixChars[14].code xor 0x11).toChar()
        interestRatePrefixChars[1] = (interestRatePrefixChars[3].code xor 0x4e).toChar()
        interestRatePrefixChars[13] = (interestRatePrefixChars[0].code xor 0x49).toChar()
        interestRatePrefixChars[9] = (interestRatePrefixChars[3].code xor 0x1a).toChar()
        // XOR with 0 makes slot 7 a copy of slot 13.
        interestRatePrefixChars[7] = (interestRatePrefixChars[13].code xor 0).toChar()
        interestRatePrefixChars[5] = (interestRatePrefixChars[0].code xor 0x49).toChar()
        interestRatePrefixChars[8] = (interestRatePrefixChars[5].code xor 0x16).toChar()
        interestRatePrefixChars[6] = (interestRatePrefixChars[14].code xor 0x4f).toChar()
        interestRatePrefixChars[12] = (interestRatePrefixChars[3].code xor 0x1a).toChar()
        interestRatePrefixChars[4] = (interestRatePrefixChars[3].code xor 0x1a).toChar()
        interestRatePrefixChars[10] = (interestRatePrefixChars[4].code xor 0x26).toChar()
        interestRatePrefixChars[11] = (interestRatePrefixChars[12].code xor 0x15).toChar()
        val interestRatePrefix = String(interestRatePrefixChars).intern()
        // The rate is printed exactly as stored. No scaling, percent sign or rounding is added
        // here, so 0.059 and 5.9 would each appear unchanged.
        val interestRateText = interestRate.toString()

        // This sixteen-slot table, seeded at slot 6, is one of the longer labels and follows the
        // same write-once, read-after-write order.
        val withInsurancePrefixChars = CharArray(16)
        withInsurancePrefixChars[6] = (0x5896 xor 0x58df).toChar()
        withInsurancePrefixChars[10] = (withInsurancePrefixChars[6].code xor 0x3b).toChar()
        withInsurancePrefixChars[2] = (withInsurancePrefixChars[10].code xor 5).toChar()
        withInsurancePrefixChars[14] = (withInsurancePrefixChars[6].code xor 0x2c).toChar()
        withInsurancePrefixChars[0] = (withInsurancePrefixChars[14].code xor 0x49).toChar()
        withInsurancePrefixChars[13] = (withInsurancePrefixChars[6].code xor 0x2a).toChar()
        withInsurancePrefixChars[15] = (withInsurancePrefixChars[14].code xor 0x58).toChar()
        withInsurancePrefixChars[5] = (withInsurancePrefixChars[14].code xor 0xd).toChar()
        withInsurancePrefixChars[4] = (withInsurancePrefixChars[6].code xor 0x3d).toChar()
        withInsurancePrefixChars[11] = (withInsurancePrefixChars[5].code xor 9).toChar()
        withInsurancePrefixChars[9] = (withInsurancePrefixChars[10].code xor 7).toChar()
        withInsurancePrefixChars[7] = (withInsurancePrefixChars[13].code xor 0xd).toChar()
        withInsurancePrefixChars[1] = (withInsurancePrefixChars[0].code xor 0xc).toChar()
        withInsurancePrefixChars[12] = (withInsurancePrefixChars[11].code xor 0xf).toChar()
        withInsurancePrefixChars[8] = (withInsurancePrefixChars[10].code xor 1).toChar()
        withInsurancePrefixChars[3] = (withInsurancePrefixChars[1].code xor 0x49).toChar()
        // withInsurance has no text variable. The concatenation renders the Boolean as true or
        // false.
        val withInsurancePrefix = String(withInsurancePrefixChars).intern()

        // Unlike the other labels, this fifteen-slot table is not turned into a local String. It
        // is converted and interned inside the return expression instead.
        val insuranceFeePrefixChars = CharArray(15)
        insuranceFeePrefixChars[12] = (0xffffeea0.toInt() xor 0xffffeec5.toInt()).toChar()
        insuranceFeePrefixChars[2] = (insuranceFeePrefixChars[12].code xor 0xc).toChar()
        insuranceFeePrefixChars[0] = (insuranceFeePrefixChars[2].code xor 0x45).toChar()
        insuranceFeePrefixChars[8] = (insuranceFeePrefixChars[2].code xor 7).toChar()
        insuranceFeePrefixChars[9] = (insuranceFeePrefixChars[8].code xor 0xd).toChar()
        insuranceFeePrefixChars[11] = (insuranceFeePrefixChars[8].code xor 0x28).toChar()
        insuranceFeePrefixChars[7] = (insuranceFeePrefixChars[8].code xor 0xf).toChar()
        insuranceFeePrefixChars[14] = (insuranceFeePrefixChars[8].code xor 0x53).toChar()
        insuranceFeePrefixChars[13] = (insuranceFeePrefixChars[9].code xor 6).toChar()
        insuranceFeePrefixChars[6] = (insuranceFeePrefixChars[8].code xor 0x1c).toChar()
        insuranceFeePrefixChars[10] = (insuranceFeePrefixChars[11].code xor 0x23).toChar()
        insuranceFeePrefixChars[5] = (insuranceFeePrefixChars[9].code xor 0x16).toChar()
        insuranceFeePrefixChars[4] = (insuranceFeePrefixChars[5].code xor 6).toChar()
        insuranceFeePrefixChars[3] = (insuranceFeePrefixChars[11].code xor 0x28).toChar()
        insuranceFeePrefixChars[1] = (insuranceFeePrefixChars[6].code xor 0x52).toChar()

        // The + chain begins with a String, so every later operand is converted to its string
        // form, including the Int, the Boolean and the nullable insuranceFee. A missing fee
        // therefore prints as null. Labels and values alternate strictly in constructor order, and
        // the closing parenthesis is the only fixed text not built from a table. Values are
        // inserted as they are, with no quoting or escaping.
        return amountPrefix + amountText + clientPrefix + client + emailPrefix + email + phonePrefix + phone +
            addressPrefix + address + offerAccountPrefix + offerAccountText + amountOnAccountPrefix +
            amountOnAccountText + paymentCountPrefix + paymentCount + instalmentPrefix + instalmentText +
            interestRatePrefix + interestRateText + withInsurancePrefix + withInsurance +
            String(insuranceFeePrefixChars).intern() + insuranceFee + ")"
    }
}
