/*
 * Keeps one bank's details, including texts per language, and turns them into CodeListItem
 * entries. The companion maps a whole array in order. For each BankInfo it asks for the text in
 * the requested language. When that text is null or blank and the requested code differs from a
 * second code built in the loop, it asks again with that second code.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

class BankInfo : Serializable {

    var code: String? = null
    var name: String? = null
    var swift: String? = null
    var bankCode: String? = null
    var countryId: String? = null
    var texts: Map<String, String>? = null
    var nextOutage: NextOutage? = null
    var textId = 0
    var t2Reachable = false
    var separeachable = false
    var allowInstantPayment = false
    var instantPaymentLimit: BigDecimal? = null

    /**
     * Reads the text for langIso from texts, so a missing map or key gives a null text, and a null
     * code becomes an empty string.
     */
    fun transformIntoCodeListItem(langIso: String): CodeListItem {
        val str = texts?.get(langIso)

        return CodeListItem(this.code ?: "", str)
    }

    class NextOutage : Serializable {
        var from: String? = null
        var to: String? = null
    }

    companion object {
        fun transformIntoCodeListItems(bankInfo: Array<BankInfo>?, langIso: String?): Array<CodeListItem?> {
            // Null input and empty input both give an empty array, never null.
            if (bankInfo == null) return arrayOfNulls(0)
            if (bankInfo.size == 0) return arrayOfNulls(0)

            val codeListItems = arrayOfNulls<CodeListItem?>(bankInfo.size)
            for (i in codeListItems.indices) {
                codeListItems[i] = CodeListItem()
            }

            for (i in bankInfo.indices) {
                val item = bankInfo[i]
                // A null langIso is looked up under an empty string.
                val cs = langIso ?: ""
                var codeListItem = item.transformIntoCodeListItem(cs)
                val langIso2 = run {
                    val cs = CharArray(2)
                    cs[0] = (0x2253 xor 0x2236).toChar()
                    cs[1] = (cs[0].code xor 0x0B).toChar()
                    String(cs)
                }

                // Falls back to the second language when the text is missing or blank
                if (langIso != langIso2 && codeListItem.text.isNullOrBlank()) {
                    // The retry may itself return a null
                    // title.
                    codeListItem = item.transformIntoCodeListItem(langIso2)
                }
                codeListItems[i] = codeListItem
            }

            return codeListItems
        }
    }

}
