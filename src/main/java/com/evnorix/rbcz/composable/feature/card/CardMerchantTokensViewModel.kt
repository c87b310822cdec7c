/*
 * Works out a Click to Pay status for the card held in the shared CardScreenData object and
 * publishes it, with a loading flag, through LiveData. On creation it only maps the enrollment
 * status already cached in CardScreenData. refreshCardEnrollment fetches the card again from the
 * debit or credit repository and takes the first enrolled token. It writes that token's status
 * back to CardScreenData and then recomputes the published status. CardScreenData.requestId must
 * be set before a refresh, because it is force-unwrapped there.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CardMerchantTokensViewModel @Inject constructor(
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val mchClientContext: MchClientContext,
    sessionManager: ISessionManager
) : ViewModel() {
    val loading = MutableLiveData(true)
    val clickToPayStatus = MutableLiveData(ClickToPayStatus.ToEnroll)
    /**
     * If the system params are missing, the Visa flag counts as enabled.
     */
    private val clickToPayVisaEnabled =
        sessionManager.getSystemParams()?.isClickToPayVisaEnabled ?: true

    init {
        loading.value = true
        viewModelScope.launch {
            clickToPayStatus.value = statusOf()
            loading.value = false
        }
    }

    /**
     * Maps the cached status string to the enum. A null or unrecognised string gives ToEnroll.
     */
    private fun statusOf(): ClickToPayStatus =
        when (CardScreenData.enrollmentStatus) {
            ClickToPayStatus.Active.value -> ClickToPayStatus.Active
            ClickToPayStatus.Inactive.value -> ClickToPayStatus.Inactive
            else -> ClickToPayStatus.ToEnroll
        }

    /**
     * The logged user must always be the holder; a Visa card also needs the system flag. With no
     * card, loggedUserIsHolder is not true, so the result is false.
     */
    fun isClickToPayAvailable(): Boolean =
        when (CardScreenData.card?.isVisa()) {
            true -> (CardScreenData.card?.loggedUserIsHolder == true) && clickToPayVisaEnabled
            else -> (CardScreenData.card?.loggedUserIsHolder == true)
        }

    fun refreshCardEnrollment() {
        loading.value = true
        viewModelScope.launch {
            // Any card that is not debit, including a null card, is fetched from the credit
            // repository.
            val enrollmentInfo = if (CardScreenData.card?.isDebit() == true)
                repositoryRequestSuccessResponse {
                    debitCardsRepository.getDebitCard(
                        CardScreenData.requestId!!,
                        userId = mchClientContext.clientId2,
                        pageId = PageId.EMPTY
                    )
                }?.enrollmentInfo
            else
                repositoryRequestSuccessResponse {
                    creditCardsRepository.getCreditCard(
                        CardScreenData.requestId!!,
                        clientId = mchClientContext.clientId2,
                        pageId = PageId.EMPTY
                    )
                }?.enrollmentInfo
            // When several tokens are enrolled, the order from getTokensSortedByStatus decides
            // which one wins. If no token is enrolled or the request fails, the status becomes
            // null, which maps to ToEnroll.
            val enrolledToken =
                enrollmentInfo?.getTokensSortedByStatus()?.firstOrNull { token -> token.isEnrolledC2P() }
            CardScreenData.enrollmentStatus = enrolledToken?.status
            // Clears the pending flag after each completed refresh.
            CardScreenData.enrollmentPending =
                false
            clickToPayStatus.value = statusOf()
            loading.value = false
        }
    }
}
