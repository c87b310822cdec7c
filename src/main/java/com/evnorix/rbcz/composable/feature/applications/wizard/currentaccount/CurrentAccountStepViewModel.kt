/*
 * Runs the eligibility check shared by current-account wizard steps and turns its outcome into
 * screen state. checkEligibility wraps one repository call in beginLoading and endLoading. It
 * returns true only when the client passes all three checks. Otherwise it either picks an
 * eligibility-failure label through showEligibilityError or raises the generic dialog. Wizard
 * detail loaded by the parent class is parsed into CurrentAccountWizardData, which becomes the
 * step's data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CurrentAccountRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.CurrentAccountWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountClientEligibility
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R

/**
 * Abstract base that concrete wizard steps extend; the current-account repository is public so
 * they can use it too.
 */
abstract class CurrentAccountStepViewModel(
    context: MchClientContext,
    repository: WizardRepository,
    val currentAccountRepository: CurrentAccountRepository
) : ApplicationStepViewModel<CurrentAccountWizardData>(context, repository) {

    /**
     * Every path ends with exactly one endLoading after the single beginLoading, and the result is
     * false both on a failed call and on a refused client.
     */
    open suspend fun checkEligibility(answers: List<AmlQuestionnaireItem>?): Boolean {
        beginLoading()

        val response = repositoryRequest {
            currentAccountRepository.getCurrentAccountEligibility(
                clientContext.clientId2,
                requireNotNull(ApplicationStepScreenData.productId) {
                    // Message built at run time from an encoded char table
                    val cs = CharArray(24)
                    // Each later entry is derived from one set earlier, so these assignments must
                    // keep their order.
                    cs[3] = Char(0xb5c xor 0xb29)
                    cs[15] = Char(cs[3].code xor 0x2)
                    cs[13] = Char(cs[15].code xor 0x12)
                    cs[9] = Char(cs[13].code xor 0x13)
                    cs[12] = Char(cs[9].code xor 0x3)
                    cs[8] = Char(cs[15].code xor 0x57)
                    cs[22] = Char(cs[3].code xor 0x19)
                    cs[0] = Char(cs[8].code xor 0x72)
                    cs[7] = Char(cs[9].code xor 0x12)
                    cs[23] = Char(cs[9].code xor 0x58)
                    cs[16] = Char(cs[12].code xor 0x14)
                    cs[21] = Char(cs[7].code xor 0x8)
                    cs[1] = Char(cs[22].code xor 0x9)
                    cs[18] = Char(cs[21].code xor 0x4c)
                    cs[5] = Char(cs[23].code xor 0x5c)
                    cs[4] = Char(cs[8].code xor 0x49)
                    cs[2] = Char(cs[15].code xor 0x6)
                    cs[20] = Char(cs[23].code xor 0x5b)
                    cs[10] = Char(cs[0].code xor 0x33)
                    cs[6] = Char(cs[3].code xor 0x10)
                    cs[17] = Char(cs[9].code xor 0x5)
                    cs[19] = Char(cs[0].code xor 0x3c)
                    cs[11] = Char(cs[17].code xor 0x1f)
                    cs[14] = Char(cs[0].code xor 0x72)
                    String(cs).intern()
                },
                answers,
                pageId
            )
        }

        if (response is RepositoryResponse.Success) {
            val eligibility = response.response

            // All three flags must be true, and a single false flag is enough to show a failure
            // label.
            if (eligibility.cblCheck && eligibility.clientEligible && eligibility.fatcaCheck) {
                endLoading()
                return true
            }

            showEligibilityError(eligibility)
        } else {
            // An unsuccessful response sets no label and shows the generic dialog instead.
            dialogVisibleLive.value = true
        }

        endLoading()

        return false
    }

    private fun showEligibilityError(eligibility: CurrentAccountClientEligibility) {
        // Total failure is reported when any returned error carries the code built below, and an
        // empty error list gives the ordinary failure label.
        val isTotalError = eligibility.resultInfo.error
            .any {
                // Error code built at run time from an encoded char table
                val cs = CharArray(11)
                // The code is rebuilt for each error item the predicate checks, until the first
                // match.
                cs[3] = Char(0x4be2 xor 0x4bbd)
                cs[6] = Char(cs[3].code xor 0xf)
                cs[0] = Char(cs[6].code xor 0x15)
                cs[5] = Char(cs[6].code xor 0x15)
                cs[1] = Char(cs[3].code xor 0xd)
                cs[2] = Char(cs[6].code xor 0x2)
                cs[9] = Char(cs[2].code xor 0x67)
                cs[7] = Char(cs[1].code xor 0xd)
                cs[8] = Char(cs[9].code xor 0x5)
                cs[10] = Char(cs[6].code xor 0x68)
                cs[4] = Char(cs[6].code xor 0x14)
                it.code == String(cs).intern()
            }

        // Stores the chosen label's string resource id in stepCountLive.
        stepCountLive.value = if (isTotalError)
            R.string.applications_wizard_current_account_label_eligibility_failed_totally
        else
            R.string.applications_wizard_current_account_label_eligibility_failed
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // Replaces any earlier step data with a fresh parse of the detail's data.
        data = CurrentAccountWizardData.fromJson(detail.data)
    }
}
