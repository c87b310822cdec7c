/*
 * Adapts the shared final-step view model to non-purpose loan wizard data. When a wizard detail
 * arrives, the base handling runs first, then the detail's data is parsed into data. The amount,
 * purpose and contract-type overrides read that data, so they return null until a detail has
 * loaded.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroStepFinalViewModel
import com.evnorix.rbcz.data.mch.model.NonPurposeLoanWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.Amount

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class NonPurposeStepFinalViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    loansRepository: LoansRepository,
    transactionsRepository: TransactionsRepository,
    catalogsRepository: CatalogsRepository
) : MicroStepFinalViewModel<NonPurposeLoanWizardData>(
    context,
    mchClientContext,
    wizardRepository,
    loansRepository,
    transactionsRepository,
    catalogsRepository
) {
    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // This runs before data is replaced, so anything the base reads from data during this call
        // still sees the previous value.
        super.onWizardDetailLoaded(detail)
        // Overwrites data on every load, so the getters below follow the latest detail.
        data = NonPurposeLoanWizardData.fromJson(detail.data)
    }

    override fun getAmount(): Amount? = data?.requestedLoanAmount

    /**
     * The individual campaign code is what gets reported as the loan purpose.
     */
    override fun getLoanPurpose(): String? = data?.individualCampaignCode

    /**
     * The loan range is what gets reported as the contract type.
     */
    override fun getContractType(): String? = data?.loanRange

    // Falls back to empty wizard data when nothing has been loaded yet.
    override fun createStepData(): NonPurposeLoanWizardData = data ?: NonPurposeLoanWizardData()
}
