/*
 * Loads the consent text for the accident-insurance agreement and exposes it to the consent screen
 * as LiveData, with a progress flag. Construction reads the insurance model left in
 * AccountScreenData and at once starts one fetch by its consent code. The flag starts true and
 * turns false when that fetch ends or when there is no code. On success the items are a fixed
 * interest item followed by an agreement item holding the returned consent HTML.
 */
package com.evnorix.rbcz.composable.feature.account.insurance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.composable.common.screen.ConsentItem
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.data.mch.model.AccountInsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AccountInsuranceAgreementViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val mchClientContext: MchClientContext,
    private val consentsRepository: ConsentsRepository
) : ViewModel() {

    /**
     * Throws IllegalArgumentException during construction when
     * AccountScreenData.accountInsuranceModel is unset, so it must be filled before the screen
     * obtains this view model.
     */
    private val accountInsuranceModel: AccountInsuranceModel =
        AccountScreenData.accountInsuranceModel ?: throw IllegalArgumentException("Required value was null.")

    // PageId
    val pageId: PageId = PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT

    // Button
    val buttonEnabled = MutableLiveData(true)

    // Consents
    val consentItems = MutableLiveData<List<ConsentItem>?>(null)

    /**
     * Runs after the property initializers above, which fetchConsent relies on because it reads
     * pageId and writes buttonEnabled, even synchronously when the code is null.
     */
    init {
        fetchConsent(accountInsuranceModel.consentCode)
    }

    private fun fetchConsent(consentCode: String?) {
        if (consentCode == null) {
            buttonEnabled.value = false
            return
        }

        // viewModelScope runs on the main dispatcher, so the LiveData values below are set
        // directly rather than posted.
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                consentsRepository.getConsentsByIds(
                    mchClientContext.clientId2,
                    listOf(consentCode),
                    pageId
                )
            }
            // A null response leaves the items null, and the button is disabled as well.
            response?.let { data ->
                val consentItemInterest = ConsentItem(
                    labelId = R.string.account_insurance_label_interest,
                    text = context.getString(R.string.account_insurance_text_interest),
                    switchLabelId = R.string.account_insurance_switch_interest
                )

                // Takes the HTML of the first returned consent, and an empty consent list gives an
                // empty text.
                val consentItemAgreement = ConsentItem(
                    labelId = R.string.account_insurance_label_consent,
                    text = data.consents.firstOrNull()?.html ?: "",
                    switchLabelId = R.string.account_insurance_switch_consent
                )
                consentItems.value = listOf(consentItemInterest, consentItemAgreement)
            }
            // Success, failure and a missing code all end with the button disabled.
            buttonEnabled.value = false
        }
    }
}
