/*
 * Backs the first step of the account-closing wizard by preparing a fixed list of six localized
 * info entries and filling in the hooks of ApplicationStepViewModel. The loading flag is cleared
 * once the wizard loads, and the wizard detail is ignored. The step data carries only the shared
 * draft id, so nothing this step holds comes from the loaded detail or from user input.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.CloseAccountWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CloseAccountStep1ViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    context: MchClientContext,
    repository: WizardRepository
) : ApplicationStepViewModel<CloseAccountWizardData>(context, repository) {

    /**
     * The strings are resolved once, when the view model is constructed, through the application
     * context, so the texts keep the locale active at that moment. The sixth heading and
     * description pair is listed before the fifth, and entries three and four share the card icon.
     */
    val infoItems = listOf(
        InfoDescriptionItem(
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_heading1),
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_description1),
            R.drawable.ui_ic_blocked
        ),
        InfoDescriptionItem(
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_heading2),
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_description2),
            R.drawable.ui_ic_refresh_repeat
        ),
        InfoDescriptionItem(
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_heading3),
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_description3),
            R.drawable.ui_ic_card
        ),
        InfoDescriptionItem(
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_heading4),
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_description4),
            R.drawable.ui_ic_card
        ),
        InfoDescriptionItem(
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_heading6),
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_description6),
            R.drawable.ui_ic_mobile_connecting
        ),
        InfoDescriptionItem(
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_heading5),
            applicationContext.getString(R.string.applications_wizard_step01_account_cancellation_info_description5),
            R.drawable.ui_ic_down_ring
        )
    )

    /**
     * This step shows only the fixed list above, so the override needs no wizard data before it
     * can stop loading.
     */
    override fun onWizardLoaded() {
        loadingLive.value = false
    }

    // This step takes nothing from the loaded detail.
    override fun onWizardDetailLoaded(wizardData: WizardDetail) {}

    /**
     * The data is built only from the draft id held in ApplicationStepScreenData, with no field
     * taken from this screen.
     */
    override fun createStepData(): CloseAccountWizardData = CloseAccountWizardData(ApplicationStepScreenData.draftId)

    /**
     * This returns true whatever the wizard state; what read-only changes is decided by the base
     * class.
     */
    override fun isReadOnly() = true
}
