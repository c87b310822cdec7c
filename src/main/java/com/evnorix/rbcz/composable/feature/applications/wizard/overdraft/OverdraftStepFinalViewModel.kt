/*
 * Hilt view model for the overdraft wizard's final step, reusing the generic
 * MicroStepFinalViewModel with OverdraftWizardData as its step data. When a wizard detail arrives,
 * the base handling runs first and then the JSON payload is parsed into data. The amount, purpose
 * and contract getters read that field and return null while it is null.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.data.mch.model.OverdraftWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.Amount
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class OverdraftStepFinalViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    loansRepository: LoansRepository,
    transactionsRepository: TransactionsRepository,
    catalogsRepository: CatalogsRepository
) : MicroStepFinalViewModel<OverdraftWizardData>(
        context,
        mchClientContext,
        wizardRepository,
        loansRepository,
        transactionsRepository,
        catalogsRepository
    ) {
    override fun onWizardDetailLoaded(detail: WizardDetail) {
        super.onWizardDetailLoaded(detail)
        // Runs after the base call, so anything the base handling reads from data still sees the
        // earlier value.
        data = OverdraftWizardData.fromJson(detail.data)
    }

    override fun getAmount(): Amount? = data?.requestedLoanAmount

    /**
     * The individual campaign code is what this wizard reports as its loan purpose.
     */
    override fun getLoanPurpose(): String? = data?.individualCampaignCode

    override fun getContractType(): String? = data?.loanRange

    /**
     * Returns the loaded instance itself, and builds a default OverdraftWizardData only when data
     * is null, so the result is never null.
     */
    override fun createStepData(): OverdraftWizardData = data ?: OverdraftWizardData()
}
