/*
 * Carries a client id together with the four values of a wallet activation. It can be built field
 * by field, or from a RaiPayActivation plus a client id. Its toString rebuilds five literal text
 * pieces on every call, each from a CharArray filled by XOR chains that start from one seeded
 * slot. It then interleaves those pieces with the field values in declaration order and ends with
 * ")". Because this is a data class, equals, hashCode, copy and componentN still come from all
 * five primary-constructor properties, and only toString is replaced.
 */
package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.RaiPayActivation
import java.io.Serializable

/**
 * The class is marked java.io.Serializable, and every property is a Long or a String. walletId and
 * applicationInstanceId may be null, while activationCode and externalActivationMethod may not.
 */
data class RaiPayActivationRequest(
    val clientId: Long,
    val walletId: String?,
    val applicationInstanceId: String?,
    val activationCode: String,
    val externalActivationMethod: String
) : Serializable {

    /**
     * This secondary constructor copies four values straight from the given RaiPayActivation and
     * takes clientId separately. It delegates to the primary constructor, so the copied values are
     * the ones that equals, hashCode and toString see.
     */
    constructor(clientId: Long, activation: RaiPayActivation) : this(
        clientId = clientId,
        walletId = activation.walletId,
        applicationInstanceId = activation.applicationInstanceId,
        activationCode = activation.activationCode,
        externalActivationMethod = activation.externalActivationMethod
    )

    // The text fragments between the fields are assembled from XOR-encoded characters.
    override fun toString(): String {
        val headChars = CharArray(33)
        // The two constants share their upper bits, so the XOR keeps only the low bits in which
        // they differ.
        headChars[0] = (0x742a xor 0x7478).toChar()
        headChars[32] = (headChars[0].code xor 0x6f).toChar()
        headChars[30] = (headChars[32].code xor 0x74).toChar()
        headChars[21] = (headChars[32].code xor 0x4e).toChar()
        headChars[7] = (headChars[30].code xor 0x2a).toChar()
        headChars[26] = (headChars[30].code xor 0x20).toChar()
        headChars[15] = (headChars[0].code xor 0x3c).toChar()
        headChars[22] = (headChars[7].code xor 0x17).toChar()
        headChars[4] = (headChars[21].code xor 0x12).toChar()
        headChars[3] = (headChars[26].code xor 0x39).toChar()
        // XOR with 0 copies the character, so slot 13 always equals slot 26. The same holds for
        // slot 29 and slot 22, and for slot 20 and slot 27.
        headChars[13] = (headChars[26].code xor 0).toChar()
        headChars[28] = (headChars[7].code xor 0xd).toChar()
        headChars[17] = (headChars[30].code xor 0x2c).toChar()
        headChars[23] = (headChars[22].code xor 0x5c).toChar()
        headChars[5] = (headChars[23].code xor 0x51).toChar()
        headChars[27] = (headChars[13].code xor 0xc).toChar()
        headChars[29] = (headChars[22].code xor 0).toChar()
        headChars[11] = (headChars[13].code xor 8).toChar()
        headChars[20] = (headChars[27].code xor 0).toChar()
        headChars[16] = (headChars[13].code xor 0x3b).toChar()
        headChars[9] = (headChars[7].code xor 0xa).toChar()
        headChars[14] = (headChars[28].code xor 1).toChar()
        headChars[19] = (headChars[13].code xor 0x1c).toChar()
        headChars[24] = (headChars[20].code xor 6).toChar()
        headChars[18] = (headChars[0].code xor 0x23).toChar()
        headChars[12] = (headChars[28].code xor 0x1a).toChar()
        headChars[2] = (headChars[14].code xor 6).toChar()
        headChars[8] = (headChars[26].code xor 0x1d).toChar()
        headChars[1] = (headChars[8].code xor 0x15).toChar()
        headChars[10] = (headChars[3].code xor 0x26).toChar()
        headChars[31] = (headChars[2].code xor 0xd).toChar()
        headChars[6] = (headChars[3].code xor 0x11).toChar()
        headChars[25] = (headChars[32].code xor 0x51).toChar()
        // intern returns the pooled instance for equal content. Repeated calls therefore hand back
        // the same String object, even though the array is rebuilt on every call.
        val head = String(headChars).intern()

        // This eleven-slot fragment goes between clientId and walletId. It is seeded at slot 8 and
        // built the same way as the head.
        val afterClientIdChars = CharArray(11)
        // The two Long literals are converted with toInt and XORed, and their identical upper bits
        // cancel. toChar then keeps only the low 16 bits of the result.
        afterClientIdChars[8] = (0xffffe9ba.toInt() xor 0xffffe9f3.toInt()).toChar()
        afterClientIdChars[5] = (afterClientIdChars[8].code xor 0x25).toChar()
        afterClientIdChars[1] = (afterClientIdChars[5].code xor 0x4c).toChar()
        afterClientIdChars[4] = (afterClientIdChars[1].code xor 0x4c).toChar()
        afterClientIdChars[0] = (afterClientIdChars[1].code xor 0xc).toChar()
        afterClientIdChars[7] = (afterClientIdChars[4].code xor 0x18).toChar()
        afterClientIdChars[2] = (afterClientIdChars[1].code xor 0x57).toChar()
        afterClientIdChars[10] = (afterClientIdChars[4].code xor 0x51).toChar()
        afterClientIdChars[3] = (afterClientIdChars[1].code xor 0x41).toChar()
        afterClientIdChars[6] = (afterClientIdChars[5].code xor 9).toChar()
        afterClientIdChars[9] = (afterClientIdChars[1].code xor 0x44).toChar()
        val afterClientId = String(afterClientIdChars).intern()

        // This fragment follows walletId. It is seeded at slot 23, and slot 6 is a copy of slot 10
        // through XOR 0.
        val afterWalletIdChars = CharArray(24)
        afterWalletIdChars[23] = (0xffffea4c.toInt() xor 0xffffea71.toInt()).toChar()
        afterWalletIdChars[21] = (afterWalletIdChars[23].code xor 0x74).toChar()
        afterWalletIdChars[7] = (afterWalletIdChars[23].code xor 0x5e).toChar()
        afterWalletIdChars[17] = (afterWalletIdChars[21].code xor 0x28).toChar()
        afterWalletIdChars[10] = (afterWalletIdChars[21].code xor 0x20).toChar()
        afterWalletIdChars[4] = (afterWalletIdChars[17].code xor 0x11).toChar()
        afterWalletIdChars[0] = (afterWalletIdChars[7].code xor 0x4f).toChar()
        afterWalletIdChars[18] = (afterWalletIdChars[21].code xor 0x27).toChar()
        afterWalletIdChars[15] = (afterWalletIdChars[7].code xor 0x10).toChar()
        afterWalletIdChars[5] = (afterWalletIdChars[10].code xor 5).toChar()
        afterWalletIdChars[13] = (afterWalletIdChars[18].code xor 0x27).toChar()
        afterWalletIdChars[6] = (afterWalletIdChars[10].code xor 0).toChar()
        afterWalletIdChars[19] = (afterWalletIdChars[21].code xor 0x2a).toChar()
        afterWalletIdChars[9] = (afterWalletIdChars[4].code xor 4).toChar()
        afterWalletIdChars[12] = (afterWalletIdChars[21].code xor 0x27).toChar()
        afterWalletIdChars[2] = (afterWalletIdChars[23].code xor 0x5c).toChar()
        afterWalletIdChars[1] = (afterWalletIdChars[9].code xor 0x54).toChar()
        afterWalletIdChars[11] = (afterWalletIdChars[6].code xor 6).toChar()
        afterWalletIdChars[22] = (afterWalletIdChars[10].code xor 0xd).toChar()
        afterWalletIdChars[20] = (afterWalletIdChars[23].code xor 0x58).toChar()
        afterWalletIdChars[14] = (afterWalletIdChars[22].code xor 0xa).toChar()
        afterWalletIdChars[3] = (afterWalletIdChars[21].code xor 0x39).toChar()
        afterWalletIdChars[8] = (afterWalletIdChars[13].code xor 0x28).toChar()
        afterWalletIdChars[16] = (afterWalletIdChars[17].code xor 0x15).toChar()
        val afterWalletId = String(afterWalletIdChars).intern()

        // This fragment follows applicationInstanceId. It is seeded at slot 10, and slot 8 copies
        // slot 4 through XOR 0.
        val afterInstanceIdChars = CharArray(17)
        afterInstanceIdChars[10] = (0xffffb965.toInt() xor 0xffffb90a.toInt()).toChar()
        afterInstanceIdChars[6] = (afterInstanceIdChars[10].code xor 0x19).toChar()
        afterInstanceIdChars[9] = (afterInstanceIdChars[6].code xor 0x1f).toChar()
        afterInstanceIdChars[12] = (afterInstanceIdChars[10].code xor 0x2c).toChar()
        afterInstanceIdChars[16] = (afterInstanceIdChars[10].code xor 0x52).toChar()
        afterInstanceIdChars[5] = (afterInstanceIdChars[12].code xor 0x2a).toChar()
        afterInstanceIdChars[13] = (afterInstanceIdChars[16].code xor 0x52).toChar()
        afterInstanceIdChars[2] = (afterInstanceIdChars[5].code xor 8).toChar()
        afterInstanceIdChars[15] = (afterInstanceIdChars[9].code xor 0xc).toChar()
        afterInstanceIdChars[4] = (afterInstanceIdChars[2].code xor 0x15).toChar()
        afterInstanceIdChars[7] = (afterInstanceIdChars[12].code xor 0x22).toChar()
        afterInstanceIdChars[8] = (afterInstanceIdChars[4].code xor 0).toChar()
        afterInstanceIdChars[0] = (afterInstanceIdChars[10].code xor 0x43).toChar()
        afterInstanceIdChars[1] = (afterInstanceIdChars[15].code xor 0x45).toChar()
        afterInstanceIdChars[14] = (afterInstanceIdChars[4].code xor 0x10).toChar()
        afterInstanceIdChars[3] = (afterInstanceIdChars[2].code xor 2).toChar()
        afterInstanceIdChars[11] = (afterInstanceIdChars[6].code xor 0x18).toChar()
        val afterInstanceId = String(afterInstanceIdChars).intern()

        // This fragment follows activationCode. Unlike the others, it is not stored in a local and
        // becomes a String only inside the return expression. Slot 8 copies slot 15, and slot 2
        // copies slot 21.
        val afterActivationCodeChars = CharArray(27)
        afterActivationCodeChars[23] = (0x5b52 xor 0x5b3a).toChar()
        afterActivationCodeChars[20] = (afterActivationCodeChars[23].code xor 0x25).toChar()
        afterActivationCodeChars[15] = (afterActivationCodeChars[20].code xor 0x2c).toChar()
        afterActivationCodeChars[8] = (afterActivationCodeChars[15].code xor 0).toChar()
        afterActivationCodeChars[24] = (afterActivationCodeChars[20].code xor 0x22).toChar()
        afterActivationCodeChars[14] = (afterActivationCodeChars[20].code xor 0x3b).toChar()
        afterActivationCodeChars[18] = (afterActivationCodeChars[14].code xor 0x19).toChar()
        afterActivationCodeChars[21] = (afterActivationCodeChars[8].code xor 4).toChar()
        afterActivationCodeChars[25] = (afterActivationCodeChars[14].code xor 0x12).toChar()
        afterActivationCodeChars[2] = (afterActivationCodeChars[21].code xor 0).toChar()
        afterActivationCodeChars[22] = (afterActivationCodeChars[2].code xor 0x11).toChar()
        afterActivationCodeChars[17] = (afterActivationCodeChars[14].code xor 0x1f).toChar()
        afterActivationCodeChars[3] = (afterActivationCodeChars[15].code xor 0x19).toChar()
        afterActivationCodeChars[4] = (afterActivationCodeChars[3].code xor 0xc).toChar()
        afterActivationCodeChars[13] = (afterActivationCodeChars[8].code xor 8).toChar()
        afterActivationCodeChars[12] = (afterActivationCodeChars[13].code xor 0x1d).toChar()
        afterActivationCodeChars[5] = (afterActivationCodeChars[17].code xor 0xc).toChar()
        afterActivationCodeChars[9] = (afterActivationCodeChars[8].code xor 0xd).toChar()
        afterActivationCodeChars[26] = (afterActivationCodeChars[9].code xor 0x51).toChar()
        afterActivationCodeChars[19] = (afterActivationCodeChars[4].code xor 0x1a).toChar()
        afterActivationCodeChars[10] = (afterActivationCodeChars[5].code xor 0x24).toChar()
        afterActivationCodeChars[1] = (afterActivationCodeChars[12].code xor 0x54).toChar()
        afterActivationCodeChars[0] = (afterActivationCodeChars[4].code xor 0x58).toChar()
        afterActivationCodeChars[16] = (afterActivationCodeChars[21].code xor 0x11).toChar()
        afterActivationCodeChars[7] = (afterActivationCodeChars[1].code xor 0x4e).toChar()
        afterActivationCodeChars[11] = (afterActivationCodeChars[26].code xor 0x5e).toChar()
        afterActivationCodeChars[6] = (afterActivationCodeChars[3].code xor 0xa).toChar()

        // Concatenation converts each operand to its string form: clientId becomes its decimal
        // digits, and a null walletId or applicationInstanceId becomes the word null instead of
        // throwing. For example, with walletId = null the output runs head, the clientId digits,
        // the first fragment, then null, then the next fragment. The result always ends with a
        // closing parenthesis.
        return head + clientId + afterClientId + walletId + afterWalletId + applicationInstanceId +
                afterInstanceId + activationCode + String(afterActivationCodeChars).intern() +
                externalActivationMethod + ")"
    }
}
