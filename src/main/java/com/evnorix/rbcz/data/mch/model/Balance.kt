/*
 * Carries one balance: an exact BigDecimal amount plus optional currency code, title and type
 * strings, along with string constants for balance types, statuses and foreign exchange kinds.
 * JvmOverloads gives Java callers constructors that drop trailing arguments, which default to
 * null. JvmField exposes amount, currencyCode and type as plain fields, while title keeps a
 * getter. Serializable works because BigDecimal and String are serializable too.
 */
package com.evnorix.rbcz.data.mch.model

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
class Balance @JvmOverloads constructor(
    @JvmField val amount: BigDecimal,
    @JvmField val currencyCode: String? = null,
    val title: String? = null,
    @JvmField val type: String? = null
) : Serializable {

    // The label parts are assembled at runtime from xor-masked characters.
    override fun toString(): String {
        // Each slot comes from a seed constant or from a slot set earlier, so this order matters.
        // Reading a slot before it is set gives the char with code 0, the default in a new
        // CharArray, and spoils every slot derived from it.
        val cs = CharArray(15)
        cs[5] = (0x3903 xor 0x3960).toChar()
        cs[13] = (cs[5].code xor 0x17).toChar()
        cs[12] = (cs[5].code xor 0xd).toChar()
        cs[0] = (cs[12].code xor 0x2c).toChar()
        cs[2] = (cs[13].code xor 0x18).toChar()
        cs[4] = (cs[5].code xor 0xd).toChar()
        cs[7] = (cs[5].code xor 0x18).toChar()
        cs[8] = (cs[0].code xor 0x23).toChar()
        cs[3] = (cs[7].code xor 0x1a).toChar()
        cs[11] = (cs[3].code xor 0x14).toChar()
        cs[9] = (cs[2].code xor 1).toChar()
        cs[10] = (cs[8].code xor 0xe).toChar()
        cs[14] = (cs[13].code xor 0x49).toChar()
        cs[6] = (cs[12].code xor 0xb).toChar()
        cs[1] = (cs[7].code xor 0x1a).toChar()
        // intern returns the pooled instance for these contents, so repeated calls share one
        // String.
        val s = String(cs).intern()
        // BigDecimal.toString keeps the scale and can switch to exponent form: 1.50 prints as
        // "1.50", while 1000 with scale -3 prints as "1E+3".
        val s1 = amount.toString()
        val cs1 = CharArray(16)
        cs1[11] = (0x3b43 xor 0x3b2c).toChar()
        cs1[8] = (cs1[11].code xor 0xc).toChar()
        cs1[4] = (cs1[8].code xor 0x11).toChar()
        cs1[9] = (cs1[11].code xor 0x16).toChar()
        cs1[3] = (cs1[9].code xor 0xc).toChar()
        cs1[15] = (cs1[8].code xor 0x44).toChar()
        cs1[1] = (cs1[3].code xor 0x55).toChar()
        cs1[5] = (cs1[3].code xor 7).toChar()
        cs1[14] = (cs1[15].code xor 0x1a).toChar()
        cs1[6] = (cs1[11].code xor 0xa).toChar()
        cs1[2] = (cs1[1].code xor 0x43).toChar()
        cs1[10] = (cs1[8].code xor 0x20).toChar()
        cs1[7] = (cs1[10].code xor 0x2d).toChar()
        cs1[12] = (cs1[5].code xor 0x16).toChar()
        // XOR with 0 copies the value, so slot 13 always equals slot 6.
        cs1[13] = (cs1[6].code xor 0).toChar()
        cs1[0] = (cs1[5].code xor 0x5e).toChar()
        val s2 = String(cs1).intern()
        val cs2 = CharArray(10)
        cs2[2] = (0x7d71 xor 0x7d51).toChar()
        cs2[8] = (cs2[2].code xor 0x1d).toChar()
        cs2[3] = (cs2[2].code xor 0x54).toChar()
        cs2[5] = (cs2[3].code xor 0).toChar()
        cs2[9] = (cs2[3].code xor 0x53).toChar()
        cs2[7] = (cs2[9].code xor 0x42).toChar()
        cs2[1] = (cs2[5].code xor 0x58).toChar()
        cs2[6] = (cs2[8].code xor 0x51).toChar()
        cs2[4] = (cs2[3].code xor 0x1d).toChar()
        cs2[0] = (cs2[6].code xor 0x4b).toChar()
        val s3 = String(cs2).intern()
        val cs3 = CharArray(9)
        // Both operands share their upper bits, so the XOR clears them and leaves a value that
        // fits in one char.
        cs3[5] = (0xffff9182.toInt() xor 0xffff91f2.toInt()).toChar()
        cs3[2] = (cs3[5].code xor 0x50).toChar()
        cs3[8] = (cs3[2].code xor 7).toChar()
        cs3[6] = (cs3[2].code xor 0x45).toChar()
        cs3[4] = (cs3[2].code xor 0x59).toChar()
        cs3[3] = (cs3[8].code xor 0x53).toChar()
        cs3[7] = (cs3[5].code xor 0x4d).toChar()
        cs3[0] = (cs3[8].code xor 0).toChar()
        cs3[1] = (cs3[8].code xor 0xb).toChar()
        val s4 = String(cs3).intern()
        val cs4 = CharArray(2)
        cs4[1] = (0xffffc6ed.toInt() xor 0xffffc690.toInt()).toChar()
        cs4[0] = (cs4[1].code xor 0x5a).toChar()
        // Parts alternate label then value: amount, currencyCode, title, type, then the closing
        // text. A null currencyCode, title or type is written as the word null by Kotlin string
        // concatenation, not skipped.
        return s + s1 + s2 + currencyCode + s3 + title + s4 + type + String(cs4).intern()
    }

    companion object {

        /**
         * Type values are matched as exact strings against type, so case matters:
         * "available_balance" equals none of them, and a null type matches none either.
         */
        const val TYPE_ACCOUNTING = "ACCOUNTING_BALANCE"
        const val TYPE_ACTUAL_NET = "ACTUAL_BALANCE_NET"
        const val TYPE_AVAILABLE = "AVAILABLE_BALANCE"
        const val TYPE_AVAILABLE_OVERDRAFT = "AVAILABLE_OVERDRAFT"
        const val TYPE_BLOCKED = "BLOCKED_BALANCE"
        const val TYPE_MAX_NEGATIVE = "MAX_NEGATIVE_BALANCE"
        const val TYPE_MULTI_CURRENCY = "AUTHORIZE_BALANCE_PC"
        const val TYPE_UNAUTHORIZED_NEGATIVE_BA = "UNAUTHORIZED_NEGATIVE_BALANCE_BA"

        const val TYPE_OVERDUE_FEES = "OVERDUEREC_OVERDUEFEES"
        const val STATUS_BLOCKED_BY_BANK = "BLOCKED_BY_BANK"
        const val STATUS_BLOCKED_BY_BANK_IN = "BLOCKED_BY_BANK_IN"
        const val STATUS_BLOCKED_BY_CLIENT = "BLOCKED_BY_CLIENT"
        const val STATUS_BLOCKED_BY_CLIENT_IN = "BLOCKED_BY_CLIENT_IN"
        const val STATUS_BLOCKED_BY_CLIENT_OUT = "BLOCKED_BY_CLIENT_OUT"
        const val STATUS_BLOCKED_BY_BANK_OUT = "BLOCKED_BY_BANK_OUT"
        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_INACTIVE = "INACTIVE"
        const val STATUS_READY_TO_TERMINATE = "READY_TO_TERMINATE"
        const val STATUS_TERMINATED = "TERMINATED"
        const val FOREIGN_EXCHANGE_ACTUAL = "FOREIGN_EXCHANGE_ACTUAL"
        const val FOREIGN_EXCHANGE_LIMIT = "FOREIGN_EXCHANGE_LIMIT"

        /**
         * Holds the same text as TYPE_OVERDUE_FEES, so a type equal to either constant equals
         * both.
         */
        const val TYPE_OVERDUEREC_OVERDUEFEES = "OVERDUEREC_OVERDUEFEES"
    }
}
