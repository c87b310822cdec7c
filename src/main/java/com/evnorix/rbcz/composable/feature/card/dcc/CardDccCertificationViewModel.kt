/*
 * Toggles a debit card's DCC setting through the shared PIN certification flow. The base class
 * drives the flow. This class supplies the transaction id by asking the repository to set the
 * inverted status. On a successful finalize it flips the local card flag, clears the card cache
 * and sets the dashboard flag. The card is read from CardScreenData, so it must be stored there
 * before this view model is created.
 */
package com.evnorix.rbcz.composable.feature.card.dcc

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
internal class CardDccCertificationViewModel @Inject constructor(
  @ApplicationContext context: Context,
  powerAuth: PowerAuth,
  mchClientContext: MchClientContext,
  private val debitCardsRepository: DebitCardsRepository,
  certificationUseCase: CertificationUseCase,
  finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
  context,
  powerAuth = powerAuth,
  mchClientContext = mchClientContext,
  certificationUseCase = certificationUseCase,
  finalizeMTokenCertification = finalizeMTokenCertification,
  pageId = PageId.APP_CARDS_DEBIT_DETAIL
) {
  /**
   * requireNotNull throws IllegalArgumentException when no card was stored; this same object is
   * mutated after a successful finalize.
   */
  private val card: Card = requireNotNull(CardScreenData.card)

  init {
    initialize()
  }

  override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
    // if dccActivated is true we're gonna set it back to false, and vice versa
    val isActive = card.dccActivated == false
 		// For example, dccActivated true or null sends isActivated = false, and false sends true.
 		return debitCardsRepository.setDebitCardStatus(
      userId = clientId3,
      cardId = card.cardId.orEmpty(),
      isActivated = isActive,
      pageId = pageId
    )
  }

 	override fun getOperationName(): String = ""

 	override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
    // Mirrors the request: true becomes false, false becomes true, and null becomes false,
    // matching the false sent for a null flag.
    card.dccActivated = card.dccActivated?.not() ?: false
    debitCardsRepository.clearCache()
    DashboardScreenData.showBalance = true
    // Base handling runs only after the card, the cache and the dashboard flag are updated.
    super.onMchFinalizeSuccess(response)
  }
}
