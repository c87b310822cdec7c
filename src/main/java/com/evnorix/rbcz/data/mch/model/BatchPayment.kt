/*
 * Holds the fields of one payment batch together with nested ChargedAmounts and AccountInfo
 * records. Most fields have private setters, so they are only assigned inside the class. The
 * companion lists the batch type strings and the numeric status and operation type ids.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

class BatchPayment : Serializable {

    var batchId: Long = 0
    var batchName: String? = null
    var batchType: String? = null
        private set
    var numberOfPayments: Long? = null
        private set
    /**
     * Starts as an empty array. Each entry pairs an amount and its currency with the count of
     * payments behind it, and entries may be null.
     */
    var chargedAmounts: Array<ChargedAmounts?> = arrayOf()
    var createDate: Date? = null
        private set
    var createdBy: String? = null
        private set
    var operationTypeId: Long? = null
        private set
    var batchStatusId: Long? = null
        private set
    var currencyId: String? = null
        private set
    var referentialNumber: String? = null
        private set
    var accountInfo: AccountInfo? = null
        private set
    var isEditable = false
        private set
    var isForSign = false
        private set

    // Define inner classes
    inner class ChargedAmounts : Serializable {
        var amount: BigDecimal? = null
        var currencyId: String? = null
        var numberOfPayments: Long = 0
    }

    /**
     * Because this is an inner class, each instance keeps a reference to its enclosing
     * BatchPayment, which is serialized along with it.
     */
    inner class AccountInfo : Serializable {
        var accountNumber: String? = null
            private set
        var accountNumberPrefix: String? = null
            private set
        var accountNickname: String? = null
            private set
    }

    companion object {
        const val BATCH_TYPE_MANUAL = "MANUAL"
        const val BATCH_TYPE_IMPORT = "IMPORT"

        /**
         * These are Int constants, while batchStatusId and operationTypeId are Long, so any
         * comparison needs a conversion.
         */
        const val STATUS_FORSIG = 31
        const val STATUS_PARTSIG = 32

        const val OPERATION_TYPE_BULK_DOMESTIC = 302
        const val OPERATION_TYPE_BULK_FOREIGN = 306
        const val OPERATION_TYPE_BULK_DIRECT = 311
        const val OPERATION_TYPE_BULK_SEPA = 338
    }

}
