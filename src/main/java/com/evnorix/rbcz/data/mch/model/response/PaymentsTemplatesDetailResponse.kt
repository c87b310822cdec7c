/*
 * Flattens a template's nested payment data into top-level read-only properties. Each symbol and
 * message getter yields null when paymentDataDto is absent and otherwise passes the nested value
 * through. The nested class is private, so callers reach its data only through these getters.
 */
package com.evnorix.rbcz.data.mch.model.response

class PaymentsTemplatesDetailResponse {

    /*
     * paymentDataDto
     */
    private var paymentDataDto: PaymentDataDto? = null

    /*
     * Getters
     */
    val variableSymbol: String?
        get() = if (paymentDataDto == null) {
            null
        } else paymentDataDto!!.variableSymbol

    val constantSymbol: String?
        get() = if (paymentDataDto == null) {
            null
        } else paymentDataDto!!.constantSymbol

    val specificSymbol: String?
        get() = if (paymentDataDto == null) {
            null
        } else paymentDataDto!!.specificSymbol

    /**
     * The payer's message is taken from the nested myNote field, not from a field of the same
     * name.
     */
    val messageForPayer: String?
        get() = if (paymentDataDto == null) {
            null
        } else paymentDataDto!!.myNote

    val messageForPayee: String?
        get() = if (paymentDataDto == null) {
            null
        } else paymentDataDto!!.messageForPayee

    /**
     * True only when paymentPriority equals 1; a null priority, a missing paymentDataDto, or any
     * other number such as 2 gives false.
     */
    val isExpress: Boolean
        get() = paymentDataDto?.paymentPriority != null && paymentDataDto?.paymentPriority == 1L

    /**
     * Payment data of the template.
     */
    private inner class PaymentDataDto {

        /**
         * Variable symbol
         */
        var variableSymbol: String? = null
            private set

        /**
         * Constant symbol
         */
        var constantSymbol: String? = null
            private set

        /**
         * Specific symbol
         */
        var specificSymbol: String? = null
            private set

        /**
         * Own note of ordering party.
         */
        var myNote: String? = null
            private set

        /**
         * Payment priority, e.g. express
         */
        var paymentPriority: Long? = null
            private set

        var messageForPayee: String? = null
            private set
    }
}
