/*
 * Mutable holder for a payment source: its type, optional editing or template data, and account,
 * bank and country details. Construction marks it ready when an IBAN is present, and getters
 * derive flags from the nested editing and template objects.
 */
package com.evnorix.rbcz.composable.feature.payment.base.data

import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import java.math.BigDecimal

class PaymentSourceData(var sourceType: SourceDataType,
                        var editingData: PaymentEditingData? = null,
                        var templateData: PaymentTemplateData? = null,
                        var sourceId: String? = null,
                        var index: Int? = null,
                        var label: String? = null,
                        var amount: BigDecimal? = null,
                        var iban: String? = null,
                        var ready: Boolean = false,
                        var reference: String? = null,
                        swiftBank: CreditBank? = null,
                        nonSwiftBank: CreditNonSwiftBank? = null,
                        var transactionId: String? = null,
                        var swiftCode: String? = null,
                        var isForeign: Boolean = false,
                        var creditorCountry: String? = null,
                        var country: String? = null,
                        var terminationPeriod: Int? = null
) {

    /**
     * The bank arguments are plain constructor parameters copied into these mutable properties, so
     * callers can replace them later.
     */
    var creditBank: CreditBank? = swiftBank
    var creditNonSwiftBank: CreditNonSwiftBank? = nonSwiftBank

    /**
     * Runs once at construction, so later iban changes never update ready, and a passed true stays
     * without any IBAN.
     */
    init {
        // A source with an IBAN is always ready
        ready = ready || iban != null
    }

    fun isSepaOrFpo() = sourceType == SourceDataType.SEPA || sourceType == SourceDataType.FPO

    /**
     * A missing template or null primaryFlag yields false, never null; isEditingSaved follows the
     * same rule.
     */
    val isTemplateSaved get() = templateData?.primaryFlag == true

    val isEditingSaved get() = editingData?.saved == true

    val hasEditingData get() = editingData != null

}
