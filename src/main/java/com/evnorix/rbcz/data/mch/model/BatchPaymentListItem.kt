/*
 * Models one payment in a batch list: common amount, date and status fields plus four optional
 * detail objects, one per payment type. The sealed PaymentDetails base reads the credit-side
 * account and leaves the display values null. DpoPaymentDetails and FpoPaymentDetails fill those
 * values from their own fields. DebitPaymentDetails extends the domestic type and switches to the
 * debit-side account, and SepaPaymentDetails extends FPO. formattedAccount joins the prefix,
 * number and bank code, except for FPO and SEPA, which show the bare number.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.util.FormattingUtils
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

// Define outer class for the payment list item
class BatchPaymentListItem : Serializable {
    // Properties of the outer class
    var transactionId: String? = null
        private set
    var maturityDate: Date? = null
        private set
    var amount: BigDecimal? = null
        private set
    var currencyId: String? = null
        private set
    var paymentStatusId: Long = 0
        private set

    // Type-specific payment details
    private var domesticDetails: PaymentDetails.DpoPaymentDetails? = null
    /**
     * Only paymentDetails chooses among these fields, checking domestic, direct debit, SEPA, then
     * FPO, so a set domestic field hides the rest. hasDirectDebitDetail checks this field alone.
     */
    private var directDebitDetails: PaymentDetails.DebitPaymentDetails? = null
    private var sepaDetails: PaymentDetails.SepaPaymentDetails? = null
    private var fpoDetails: PaymentDetails.FpoPaymentDetails? = null

    // Determines if direct debit payment details are available
    fun hasDirectDebitDetail(): Boolean = directDebitDetails != null

    // Getter for the payment details, returning the first ones that are set
    val paymentDetails: PaymentDetails?
        get() = domesticDetails ?: directDebitDetails ?: sepaDetails ?: fpoDetails

    // Base class representing common payment details
    sealed class PaymentDetails : Serializable {
        // Properties common to all payment types
        var creditAccountNumber: String? = null
            private set
        var creditBankCode: String? = null
            private set

        /**
         * These accessors feed formattedAccount, so a subclass that overrides them changes the
         * joined account without redefining it.
         */
        open val accountNumber get() = creditAccountNumber
        /**
         * This defaults to null, so the base join works with no prefix.
         */
        open val accountNumberPrefix: String? get() = null
        open val bankCode get() = creditBankCode

        /**
         * These four default to null, and only subclasses supply values.
         */
        open val detailData: String? get() = null
        open val paymentName: String? get() = null
        open val message: String? get() = null
        open val VS: String? get() = null

        open val formattedAccount: String? get() = FormattingUtils.joinThreeParts(
            accountNumberPrefix,
            accountNumber,
            bankCode
        )

        // Subclass for Debit Payment Details
        class DebitPaymentDetails : DpoPaymentDetails() {
            // Properties specific to debit payment details
            var debitAccountName: String? = null
                private set
            var debitAccountNumber: String? = null
                private set
            var debitAccountNumberPrefix: String? = null
                private set
            var debitBankCode: String? = null
                private set
            var creditAccountCurrencyId: String? = null
                private set

            // These overrides make the inherited formattedAccount show debitAccountNumberPrefix,
            // debitAccountNumber and debitBankCode instead of the credit side.
            override val accountNumber: String?
                get() = debitAccountNumber

            override val accountNumberPrefix: String?
                get() = debitAccountNumberPrefix

            override val bankCode: String?
                get() = debitBankCode

            // Returns debitAccountName when it is non-empty. Otherwise, if the inherited VS
            // (variableSymbol) is non-null, it returns a four-character label followed by VS.
            // Otherwise it returns null.
            override val detailData: String?
                get() = when {
                    !debitAccountName.isNullOrEmpty() -> debitAccountName
                    VS != null -> {
                        // Each character of the label after the first is derived from one set
                        // earlier, so the assignment order matters more than the index order.
                        val cs = CharArray(4)
                        cs[0] = (0xFFFFF21A.toInt() xor 0xFFFFF24C.toInt()).toChar()
                        cs[3] = (cs[0].code xor 0x76).toChar()
                        cs[1] = (cs[3].code xor 0x73).toChar()
                        cs[2] = (cs[1].code xor 0x69).toChar()

                        "${String(cs)}$VS"
                    }
                    else -> null
                }
        }

        // Base class for Domestic Payment Order Details
        open class DpoPaymentDetails : PaymentDetails() {
            /**
             * VS returns this value, and the detailData of both this class and DebitPaymentDetails
             * uses it.
             */
            var variableSymbol: String? = null
                private set
            var constantSymbol: String? = null
                private set
            var specificSymbol: String? = null
                private set
            var creditAccountName: String? = null
                private set
            var creditAccountNumberPrefix: String? = null
                private set
            var messageForRecipient: String? = null
                private set
            var originatorMessage: String? = null
                private set

            override val accountNumberPrefix: String?
                get() = creditAccountNumberPrefix

            /**
             * Works like the debit version but keys on creditAccountName: for example, an empty
             * name with variableSymbol "123" yields the label followed by "123".
             */
            override val detailData: String?
                get() = when {
                    !creditAccountName.isNullOrEmpty() -> creditAccountName
                    VS != null -> {
                        val cs = CharArray(4)
                        // Here the label is built starting from index 1, with each later character
                        // derived from one already set.
                        cs[1] = (0x5960 xor 0x5933).toChar()
                        cs[3] = (cs[1].code xor 0x73).toChar()
                        cs[2] = (cs[3].code xor 0x1A).toChar()
                        cs[0] = (cs[3].code xor 0x76).toChar()

                        "${String(cs)}$VS"
                    }
                    else -> null
                }

            /**
             * paymentName maps to messageForRecipient, and message maps to originatorMessage.
             */
            override val paymentName: String?
                get() = messageForRecipient

            override val message: String?
                get() = originatorMessage

            override val VS: String?
                get() = variableSymbol
        }

        // Subclass for SEPA Payment Details
        class SepaPaymentDetails : FpoPaymentDetails() {
            /**
             * Returns creditorName, the same result FpoPaymentDetails gives.
             */
            override val detailData: String?
                get() = creditorName
        }

        // Base class for FPO Payment Details
        open class FpoPaymentDetails : PaymentDetails() {
            /**
             * This class does not override accountNumberPrefix, VS or message, so those stay null
             * for FPO and SEPA payments.
             */
            var creditBankCountry: String? = null
                private set
            var creditBankName: String? = null
                private set
            var creditorName: String? = null
                private set
            var messageForPayee: String? = null
                private set

            override val detailData: String?
                get() = creditorName

            /**
             * Returns creditAccountNumber as is, skipping the prefix and bank-code join, and
             * SepaPaymentDetails inherits this.
             */
            override val formattedAccount: String?
                get() = creditAccountNumber

            /**
             * paymentName shows messageForPayee for FPO and SEPA payments.
             */
            override val paymentName: String?
                get() = messageForPayee
        }
    }

}
