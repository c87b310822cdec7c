/*
 * Describes the result of a deletion request: accepted and refused packages sit in two separate
 * nullable maps keyed by Int, next to an optional transaction id. The private constructors mean
 * ordinary callers cannot build instances directly.
 */
package com.evnorix.rbcz.data.mch.model.response

class PaymentsDeleteResponse private constructor(val accepted: Map<Int, AcceptedPackage>?,
                                                 val refused: Map<Int, RefusedPackage>?) {

    var transactionId: String? = null
        private set

    /**
     * Description of accepted deletions
     */
    inner class AcceptedPackage private constructor(
            val packageId: Long,
            val forDeleteCertify: Long)

    /**
     * Description of rejected deletions
     */
    inner class RefusedPackage private constructor(
            private val packageId: Long,
            private val reason: String)
}
