/*
 * Certifies turning a card's e-commerce setting on or off through the shared PIN certification
 * view model. The card id, card number, debit flag and current e-commerce state are read from
 * SavedStateHandle when the view model is constructed. fetchTransactionId asks the debit or credit
 * repository to set the opposite state. getOperationName supplies the operation label. After a
 * successful finalize, the dashboard data is refreshed, and only then does the base class handle
 * the result.
 */
package com.evnorix.rbcz.composable.feature.card.ecommerce

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.SetCreditEcommerceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetDebitEcommerceRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class EcommerceCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    savedStateHandle: SavedStateHandle,

    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,

    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_CARDS_DEBIT_DETAIL
) {
    /**
     * Each argument is required, so a missing key makes the non-null assertion throw during
     * construction. toBoolean is true only for "true" in any letter case: "TRUE" gives true, while
     * "1" or "yes" gives false.
     */
    private val cardId = savedStateHandle.get<String>("card-id")!!
    private val cardNumber = savedStateHandle.get<String>("card-number")!!
    private val isDebitCard = savedStateHandle.get<String>("card-is-debit")!!.toBoolean()
    private val ecommerceActivated= savedStateHandle.get<String>("ecommerce-activated")!!.toBoolean()

    /**
     * A debit card clears the debit repository cache and sets the shared balance flag. A credit
     * card refreshes the credit cards and sets the promotions flag.
     */
    private fun refreshDashboard() {
        if (isDebitCard) {
            debitCardsRepository.clearCache()
            DashboardScreenData.showBalance = true
        } else {
            creditCardsRepository.refreshCards()
            DashboardScreenData.showPromotions = true
        }
    }

    // Requests the opposite of the card's current e-commerce state
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // If ecommerceActivated is false, the request body carries true, which asks the server to
        // enable e-commerce. If ecommerceActivated is true, the request body carries false. The
        // repository is chosen by isDebitCard.
        return if (isDebitCard) {
            val requestBody = SetDebitEcommerceRequestBody.from(
                clientId3,
                !ecommerceActivated
            )
            debitCardsRepository.setEcommerceEnabled(cardId, requestBody, pageId)
        } else {
            val requestBody = SetCreditEcommerceRequestBody.from(
                clientId3,
                !ecommerceActivated
            )
            creditCardsRepository.setEcommerce(cardId, requestBody, pageId)
        }
    }

    override fun getOperationName(): String {
        // The card number is appended after a fixed prefix, so "1234" gives "A0*T1234".
        return "A0*T$cardNumber"
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // The refresh runs before the base handling, so the caches and dashboard flags are already
        // updated when the base class continues.
        refreshDashboard()
        super.onMchFinalizeSuccess(response)
    }
}
