/*
 * Builds a summary line for a mobility application from the selections held in MobilityScreenData,
 * then submits that application on request. The constructor reads those selections once, so they
 * must be set before the view model is created. generateMobilityApplication posts the request and
 * shows loading on the button while it runs. It stores a non-null response back into
 * MobilityScreenData and raises submitted, which resetSubmitted clears.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.design.button.ButtonState
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.MobilityRepository
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.MobilityApplicationRequest
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MobilitySummaryViewModel @Inject constructor(
    private val repository: MobilityRepository,
    private val clientContext: MchClientContext,
) : ViewModel() {

    val summaryText = MutableLiveData("")
    /**
     * Read once at construction: a null selectedAccount here, or a null selectedDate on the date
     * line, throws immediately.
     */
    val account: BankAccountWithCurrency = MobilityScreenData.selectedAccount!!
    val isDeferred = MobilityScreenData.ready
    val date: Date = MobilityScreenData.selectedDate!!
    val reference = MobilityScreenData.selectedReference
    val buttonState = MutableLiveData(ButtonState.Default)
    val submitted = MutableLiveData(false)

    init {
        val accountString = FormattingUtils.joinThreeParts(
            MobilityScreenData.selectedIban,
            MobilityScreenData.selectedBranch,
            MobilityScreenData.selectedPurpose
        )
        // text placed before and after the reference
        val prefixChars = CharArray(2)
        prefixChars[0] = (0xffffc826.toInt() xor 0xffffc806.toInt()).toChar()
        // Derived from the first character by XOR with 8, so the two prefix characters differ only
        // in that bit.
        prefixChars[1] = (prefixChars[0].code xor 8).toChar()
        val referencePrefix = String(prefixChars).intern()
        val referenceSuffix = String(charArrayOf((0xfffff22a.toInt() xor 0xfffff203.toInt()).toChar())).intern()
        // The prefix, reference and suffix are appended only when reference is non-null; otherwise
        // orEmpty leaves just the joined account parts.
        summaryText.value =
            "$accountString${reference?.let { "$referencePrefix$it$referenceSuffix" }.orEmpty()}"
    }

    fun generateMobilityApplication() {
        viewModelScope.launch {
            // Loading is set before the request, and Default is restored once the call returns,
            // with or without a response.
            buttonState.value = ButtonState.Loading
            repositoryRequestSuccessResponse {
                repository.postMobilityApplications(
                    MobilityApplicationRequest(
                        clientId = clientContext.clientId2,
                        accountId = account.accountId!!,
                        accountNumber = MobilityScreenData.selectedAccountNumber ?: "",
                        iban = MobilityScreenData.selectedIban,
                        branch = MobilityScreenData.selectedBranch ?: "",
                        purpose = MobilityScreenData.selectedPurpose ?: "",
                        unlockDate = Formatter.formatDate(date),
                        hasToCallToConfirm = !isDeferred
                    ),
                    pageId = PageId.APP_MOBILITY_SUMMARY
                )
            }?.let { response ->
                MobilityScreenData.application = response
                // Set only for a non-null response; resetSubmitted sets it back to false.
                submitted.value = true
            }
            buttonState.value = ButtonState.Default
        }
    }

    fun resetSubmitted() {
        submitted.value = false
    }
}
