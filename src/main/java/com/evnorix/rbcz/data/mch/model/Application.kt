/*
 * Models an application whose read-only properties start as null, zero or false, with two derived
 * values: subcategoryId and the draft-or-sent type.
 */
package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal
import java.util.Date

class Application {
    val channel: String? = null
    val offerId: String? = null
    val wizardId: Long = 0
    val category: Long = 0
    val stepNumber: Int = 0
    val status: Long? = null
    private val subCategoryId: Long? = null
    val subcategoryId: String? = null
        get() {
            // If only the numeric id is set, its decimal text is returned; e.g. 42 gives "42".
            if (field == null && subCategoryId != null) {
                return subCategoryId.toString()
            }
            // A fixed four-character string is built here; a stored value equal to it reads as
            // null, and any other value is returned as is.
            val cs = CharArray(4)
            cs[3] = (0xffffcf89.toInt() xor 0xffffcfe5.toInt()).toChar()
            cs[0] = (cs[3].code xor 2).toChar()
            cs[2] = (cs[0].code xor 2).toChar()
            cs[1] = (cs[2].code xor 0x19).toChar()
            return if (String(cs).intern() == field) {
                null
            } else field
        }
    val gaasClientId: String? = null
    val transactionId: String? = null
    val redirectUrl: String? = null
    val expiryDate: Date? = null
    val isLocked: Boolean = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var additionalInfo: AdditionalInfo

    inner class AdditionalInfo {
        val totalAmount: BigDecimal? = null
        val creditLimit: BigDecimal? = null
        val currencyId: String? = null

    }

    val type: Int
        get() =// statuses 1, 6 and 2 mean the application is still a draft, any other one means it was sent
            if (status != null && (status.toInt() == 1 || status.toInt() == 6 || status.toInt() == 2)
            )
                TYPE_DRAFT
            else TYPE_SENT

    companion object {
        /**
         * The draft application status.
         */
        const val TYPE_DRAFT = 0

        /**
         * The finalized application status.
         */
        const val TYPE_SENT = 1
    }
}
