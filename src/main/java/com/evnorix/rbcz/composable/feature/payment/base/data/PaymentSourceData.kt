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
                        var creditBank: CreditBank? = null,
                        var creditNonSwiftBank: CreditNonSwiftBank? = null
) {

    /**
     * This runs only at construction; assigning iban later does not update ready, so set ready
     * yourself then.
     */
    init {
        // A source with an IBAN is always ready
        ready = ready || iban != null
    }

    fun isSepaOrFpo() = sourceType == SourceDataType.SEPA || sourceType == SourceDataType.FPO

    /**
     * False when templateData is null or its primaryFlag is not true.
     */
    fun isTemplateSaved() = templateData?.primaryFlag == true

    /**
     * False when editingData is null, not only when saved is false.
     */
    fun isEditingSaved() = editingData?.saved == true

    fun hasEditingData() = editingData != null

}
