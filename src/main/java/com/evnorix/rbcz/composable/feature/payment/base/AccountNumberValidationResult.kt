/*
 * Holds the outcome of checking an account number: an overall flag, three per-check flags for
 * format, length and checksum, and optional error and warning texts, with isError true whenever an
 * error text is present. equals and hashCode use all six constructor values, so two results with
 * the same flags and texts count as equal. toString builds its field labels from character arrays
 * at runtime and joins them with the current values.
 */
package com.evnorix.rbcz.composable.feature.payment.base

/**
 * All properties are mutable vars with false or null defaults, and the class does not tie isValid
 * to the three check flags or to errorMessage, so callers must keep them consistent themselves.
 */
class AccountNumberValidationResult(

    var isValid: kotlin.Boolean = false,

    var isFormatValid: kotlin.Boolean = false,

    var isLengthValid: kotlin.Boolean = false,

    var isChecksumValid: kotlin.Boolean = false,

    var errorMessage: kotlin.String? = null,

    var warningMessage: kotlin.String? = null

) {

    /** The account number was rejected with a message. */
    val isError: kotlin.Boolean
        get() = errorMessage != null

    /**
     * Compares field by field in declaration order and returns at the first mismatch; nullable
     * message texts compare with ==, so two nulls match. Since every compared property is a var,
     * changing one after storing the object in a hash-based set or map breaks lookups.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        when {
            this === other -> {
                return true
            }
            other !is AccountNumberValidationResult -> {
                return false
            }
            this.isValid != other.isValid -> {
                return false
            }
            this.isFormatValid != other.isFormatValid -> {
                return false
            }
            this.isLengthValid != other.isLengthValid -> {
                return false
            }
            this.isChecksumValid != other.isChecksumValid -> {
                return false
            }
            this.errorMessage != other.errorMessage -> {
                return false
            }
            this.warningMessage != other.warningMessage -> {
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Combines the same six values that equals compares, multiplying by 31 between steps and using
     * 0 for a null message, so equal objects give equal hashes. Example on the JVM with all
     * defaults: false hashes to 1237, so after the second step the result is 31 * 1237 + 1237 =
     * 39584.
     */
    override fun hashCode(): Int {
        var result: Int = this.isValid.hashCode()
        result = 31 * result + this.isFormatValid.hashCode()
        result = 31 * result + this.isLengthValid.hashCode()
        result = 31 * result + this.isChecksumValid.hashCode()
        result = 31 * result + (this.errorMessage?.hashCode() ?: 0)
        result = 31 * result + (this.warningMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * Produces label and value pairs for all six properties followed by one closing character;
     * Booleans appear as true or false and a null message appears as null.
     */
    override fun toString(): kotlin.String {
        // The label texts are assembled from XOR-encoded characters at runtime.
        val cs = CharArray(39)
        // The seed character comes from XORing two constants, and every later slot in this array
        // is the XOR of a slot already set above it with a small constant, so moving a line above
        // its source would read the zero default and change the label.
        cs[17] = (0x175c xor 0x1738).toChar()
        cs[37] = (cs[17].code xor 0).toChar()
        cs[22] = (cs[17].code xor 0xa).toChar()
        cs[6] = (cs[37].code xor 0x10).toChar()
        cs[8] = (cs[6].code xor 1).toChar()
        cs[16] = (cs[22].code xor 7).toChar()
        cs[32] = (cs[37].code xor 0x22).toChar()
        cs[38] = (cs[6].code xor 0x49).toChar()
        cs[15] = (cs[8].code xor 0x19).toChar()
        cs[12] = (cs[17].code xor 0x16).toChar()
        cs[19] = (cs[6].code xor 0).toChar()
        cs[20] = (cs[12].code xor 0x1b).toChar()
        cs[34] = (cs[38].code xor 0x51).toChar()
        cs[1] = (cs[6].code xor 0x17).toChar()
        cs[36] = (cs[19].code xor 0x11).toChar()
        cs[3] = (cs[12].code xor 0x1d).toChar()
        cs[31] = (cs[12].code xor 1).toChar()
        cs[18] = (cs[36].code xor 4).toChar()
        cs[9] = (cs[17].code xor 9).toChar()
        cs[28] = (cs[6].code xor 0).toChar()
        cs[21] = (cs[15].code xor 3).toChar()
        cs[30] = (cs[16].code xor 0).toChar()
        cs[23] = (cs[34].code xor 0x3e).toChar()
        cs[0] = (cs[36].code xor 0x24).toChar()
        cs[11] = (cs[17].code xor 1).toChar()
        cs[29] = (cs[19].code xor 0x5c).toChar()
        cs[26] = (cs[38].code xor 0x48).toChar()
        cs[24] = (cs[3].code xor 0xa).toChar()
        cs[13] = (cs[0].code xor 0x17).toChar()
        cs[27] = (cs[17].code xor 8).toChar()
        cs[25] = (cs[15].code xor 0x1f).toChar()
        cs[5] = (cs[12].code xor 0x1c).toChar()
        cs[14] = (cs[24].code xor 4).toChar()
        cs[4] = (cs[29].code xor 0x5d).toChar()
        cs[2] = (cs[26].code xor 0x16).toChar()
        cs[7] = (cs[26].code xor 0x3b).toChar()
        cs[10] = (cs[3].code xor 0xd).toChar()
        cs[35] = (cs[4].code xor 0x19).toChar()
        cs[33] = (cs[31].code xor 0x1a).toChar()
        // intern returns the pooled canonical String for this text, so repeated calls share one
        // instance instead of each keeping the new String built from the array.
        val s = String(cs).intern()

        // This and the next four arrays follow the same scheme of one seeded slot and slots
        // derived from earlier ones, and each array's length fixes the length of its label.
        val cs1 = CharArray(10)
        // These hex literals exceed the Int range, so Kotlin types them as Long; the XOR result is
        // narrowed with toInt, and toChar then keeps only its low 16 bits as the character code.
        cs1[7] = (0xffffd8e1 xor 0xffffd888).toInt().toChar()
        cs1[5] = (cs1[7].code xor 8).toChar()
        cs1[9] = (cs1[5].code xor 0x5c).toChar()
        cs1[0] = (cs1[9].code xor 0x11).toChar()
        cs1[2] = (cs1[5].code xor 8).toChar()
        cs1[4] = (cs1[5].code xor 0x37).toChar()
        cs1[1] = (cs1[9].code xor 0x1d).toChar()
        cs1[3] = (cs1[4].code xor 0x25).toChar()
        cs1[6] = (cs1[3].code xor 0x1f).toChar()
        cs1[8] = (cs1[5].code xor 5).toChar()
        val s1 = String(cs1).intern()

        val cs2 = CharArray(16)
        // Both constants fit in Int here, so no narrowing step is needed before toChar.
        cs2[9] = (0x34a xor 0x304).toChar()
        cs2[0] = (cs2[9].code xor 0x62).toChar()
        cs2[6] = (cs2[9].code xor 0x3c).toChar()
        cs2[10] = (cs2[9].code xor 0x3b).toChar()
        cs2[11] = (cs2[6].code xor 0x1f).toChar()
        cs2[4] = (cs2[6].code xor 0x37).toChar()
        cs2[3] = (cs2[4].code xor 0x36).toChar()
        cs2[7] = (cs2[3].code xor 0x1c).toChar()
        cs2[1] = (cs2[7].code xor 0x4f).toChar()
        cs2[12] = (cs2[11].code xor 0xf).toChar()
        cs2[14] = (cs2[10].code xor 7).toChar()
        cs2[5] = (cs2[0].code xor 0x5e).toChar()
        cs2[13] = (cs2[12].code xor 7).toChar()
        cs2[2] = (cs2[3].code xor 0x1a).toChar()
        cs2[15] = (cs2[3].code xor 0x4e).toChar()
        cs2[8] = (cs2[14].code xor 0).toChar()
        val s2 = String(cs2).intern()

        val cs3 = CharArray(18)
        cs3[1] = (0xffffe771 xor 0xffffe751).toInt().toChar()
        cs3[2] = (cs3[1].code xor 0x49).toChar()
        cs3[15] = (cs3[1].code xor 0x44).toChar()
        cs3[8] = (cs3[15].code xor 0x16).toChar()
        cs3[13] = (cs3[2].code xor 0x2a).toChar()
        cs3[10] = (cs3[1].code xor 0x41).toChar()
        cs3[6] = (cs3[1].code xor 0x52).toChar()
        cs3[0] = (cs3[13].code xor 0x6f).toChar()
        cs3[16] = (cs3[15].code xor 1).toChar()
        cs3[11] = (cs3[15].code xor 0xa).toChar()
        cs3[5] = (cs3[0].code xor 0x5e).toChar()
        cs3[3] = (cs3[1].code xor 0x53).toChar()
        cs3[17] = (cs3[16].code xor 0x58).toChar()
        cs3[7] = (cs3[17].code xor 0x52).toChar()
        cs3[12] = (cs3[3].code xor 0x18).toChar()
        cs3[4] = (cs3[12].code xor 0x2e).toChar()
        cs3[14] = (cs3[3].code xor 0x1c).toChar()
        cs3[9] = (cs3[0].code xor 0x6e).toChar()
        val s3 = String(cs3).intern()

        val cs4 = CharArray(28)
        cs4[22] = (0xffffd23e xor 0xffffd24b).toInt().toChar()
        cs4[20] = (cs4[22].code xor 1).toChar()
        cs4[18] = (cs4[20].code xor 1).toChar()
        cs4[12] = (cs4[20].code xor 0x13).toChar()
        cs4[2] = (cs4[20].code xor 0x11).toChar()
        cs4[14] = (cs4[12].code xor 0x26).toChar()
        cs4[6] = (cs4[20].code xor 6).toChar()
        cs4[9] = (cs4[12].code xor 0x14).toChar()
        cs4[16] = (cs4[2].code xor 6).toChar()
        cs4[19] = (cs4[2].code xor 0xb).toChar()
        cs4[8] = (cs4[12].code xor 2).toChar()
        cs4[26] = (cs4[18].code xor 7).toChar()
        cs4[7] = (cs4[26].code xor 0x3f).toChar()
        cs4[24] = (cs4[9].code xor 0x11).toChar()
        cs4[3] = (cs4[7].code xor 0x3f).toChar()
        cs4[21] = (cs4[26].code xor 0x3c).toChar()
        cs4[10] = (cs4[26].code xor 1).toChar()
        cs4[5] = (cs4[14].code xor 0x2e).toChar()
        cs4[13] = (cs4[6].code xor 0x17).toChar()
        cs4[23] = (cs4[19].code xor 3).toChar()
        cs4[11] = (cs4[13].code xor 4).toChar()
        cs4[27] = (cs4[16].code xor 0x5e).toChar()
        cs4[1] = (cs4[16].code xor 0x43).toChar()
        cs4[0] = (cs4[8].code xor 0x49).toChar()
        cs4[17] = (cs4[11].code xor 0xe).toChar()
        cs4[15] = (cs4[27].code xor 0x5e).toChar()
        cs4[25] = (cs4[24].code xor 7).toChar()
        cs4[4] = (cs4[23].code xor 0x1f).toChar()
        val s4 = String(cs4).intern()

        val cs5 = CharArray(23)
        cs5[21] = (0x5063 xor 0x5006).toChar()
        cs5[18] = (cs5[21].code xor 0x26).toChar()
        cs5[11] = (cs5[21].code xor 4).toChar()
        cs5[22] = (cs5[18].code xor 0x7e).toChar()
        cs5[3] = (cs5[21].code xor 0x17).toChar()
        cs5[6] = (cs5[22].code xor 0x4f).toChar()
        cs5[8] = (cs5[3].code xor 0x17).toChar()
        cs5[10] = (cs5[11].code xor 0x12).toChar()
        cs5[16] = (cs5[6].code xor 0x1c).toChar()
        cs5[9] = (cs5[8].code xor 0x16).toChar()
        cs5[7] = (cs5[9].code xor 0x3e).toChar()
        cs5[14] = (cs5[8].code xor 0x27).toChar()
        cs5[20] = (cs5[22].code xor 0x59).toChar()
        cs5[12] = (cs5[18].code xor 0x24).toChar()
        cs5[13] = (cs5[11].code xor 4).toChar()
        cs5[15] = (cs5[11].code xor 0).toChar()
        cs5[19] = (cs5[8].code xor 0xa).toChar()
        cs5[5] = (cs5[13].code xor 0xa).toChar()
        cs5[1] = (cs5[11].code xor 0x41).toChar()
        cs5[2] = (cs5[9].code xor 0x16).toChar()
        cs5[4] = (cs5[3].code xor 0).toChar()
        cs5[0] = (cs5[11].code xor 0x4d).toChar()
        cs5[17] = (cs5[7].code xor 0x26).toChar()
        val s5 = String(cs5).intern()

        // The closing text is a single character from one XOR, with no derived slots.
        val cs6 = charArrayOf((0x4a87 xor 0x4aae).toChar())

        // Labels and values are concatenated in constructor order; editing a label array changes
        // only the text, while a new property would need its own label and value added here to
        // show up in the output.
        return s + this.isValid + s1 + this.isFormatValid + s2 + this.isLengthValid + s3 + this.isChecksumValid +
            s4 + this.errorMessage + s5 + this.warningMessage + String(cs6).intern()
    }


}
