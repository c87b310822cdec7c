/*
 * Keeps wizard state in one process-wide object, so every step reads and writes the same fields.
 * populate is the entry point: it wipes all fields through reset and then fills the application
 * id, product id, step, session token and secondary id. Only populate can write applicationId and
 * secondaryId. Any caller can overwrite the other fields. The values stay until the next populate
 * call.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.ApplicationsUtils
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import java.math.BigDecimal

// State shared between the steps of the application wizard.
object ApplicationStepScreenData {
    /**
     * populate always assigns a non-null id, so after the first populate call this is never null.
     */
    var applicationId: Long? = null
        private set
    var productId: Long? = null
    var step = 1
    /**
     * The default is a fixed string, and reset assigns it again.
     */
    var sessionToken: String = String(charArrayOf((0xffffdacf xor 0xffffdaff).toInt().toChar())).intern()
    var secondaryId: Long? = null
        private set
    var documentName: String? = null
    var consentDocumentId: String? = null
    var wizardDetail: NewWizardDetailData? = null
    var amlQuestions: List<AmlQuestion>? = null
    var currentAmlQuestion: AmlQuestion? = null
    var bankAccount: BankAccountWithCurrency? = null
    var amount: BigDecimal? = null
    var note: String? = null
    var draftId: Long? = null
    /**
     * A LinkedHashSet keeps options in insertion order. reset swaps in a fresh empty set.
     */
    var selectedOptions: Set<String> = LinkedHashSet()
    var label: String? = null
    var description: String? = null

    private fun reset() {
        applicationId = null
        productId = null
        step = 1
        sessionToken = String(charArrayOf((0xfffff340 xor 0xfffff370).toInt().toChar())).intern()
        secondaryId = null
        documentName = null
        consentDocumentId = null
        wizardDetail = null
        amlQuestions = null
        currentAmlQuestion = null
        bankAccount = null
        amount = null
        note = null
        draftId = null
        selectedOptions = LinkedHashSet()
        label = null
        description = null
    }

    fun populate(
        applicationId: Long,
        step: Int?,
        productId: Long?,
        sessionToken: String?,
        secondaryId: Long?
    ) {
        // reset runs first, so nothing from a previous application survives. This includes fields
        // that populate never sets, such as amount or draftId.
        reset()

        this.applicationId = applicationId
        this.productId = productId

        // A non-null step is used as given. For a null step, the step stays 1 from reset unless
        // the id passes isTermDepositOrCancellation, which gives 0.
        step?.let { this.step = it }
            ?: run {
                // The Long id is narrowed with toInt before the check.
                if (ApplicationsUtils.isTermDepositOrCancellation(applicationId.toInt())) {
                    this.step = 0
                }
            }

        // A null token keeps the default that reset assigned.
        sessionToken?.let { this.sessionToken = it }
        this.secondaryId = secondaryId
    }
}
