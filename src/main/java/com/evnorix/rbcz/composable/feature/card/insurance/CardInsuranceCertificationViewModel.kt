/*
 * Runs PIN certification of a card insurance change. It passes the base PinCertificationViewModel
 * a page id chosen from the insurance in CardScreenData. It then overrides fetchTransactionId to
 * register the change with the debit or credit card repository, getOperationName to name the
 * operation, and onMchFinalizeSuccess to update repository data after finalization.
 * CardScreenData.insurance must be set before construction, and CardScreenData.card before
 * getOperationName is called, because both are force-unwrapped.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import gnodelntl.ak

import javax.inject.Inject

/**
 * PIN certification of a card insurance change, for credit and debit cards.
 *
 * The page id is selected from the card-scoped [InsuranceModel]: credit insurance
 * uses the credit-card page ids, while debit insurance selects the debit
 * arrange/cancel page ids.
 */
@HiltViewModel
class CardInsuranceCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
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
    pageId = CardScreenData.insurance!!.pageIdForCertification()
) {

    /**
     * The superclass constructor has already force-unwrapped this same value for pageId, so a null
     * insurance fails there first with a NullPointerException. This field only keeps a non-null
     * reference for the overrides.
     */
    private val insurance: InsuranceModel = requireNotNull(
        CardScreenData.insurance
    )

    /**
     * Debit insurance sends a flag that is true only for state Available, which matches the
     * arrange/cancel choice in pageIdForCertification. Credit insurance sends no such flag. A
     * missing card becomes an empty card id instead of failing.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        if (insurance is DebitCardInsuranceModel) {
            debitCardsRepository.setDebitCardInsurance(
                clientId3,
                CardScreenData.card?.cardId.orEmpty(),
                insurance.variantId!!,
                insurance.typeId,
                true,
                insurance.state == InsuranceState.Available,
                pageId
            )
        } else {
            // variantId must be non-null and numeric here: null throws NullPointerException, and a
            // non-numeric value makes toLong throw NumberFormatException.
            creditCardsRepository.setCardInsurance(
                clientId3,
                CardScreenData.card?.cardId.orEmpty(),
                insurance.typeId,
                insurance.variantId!!.toLong(),
                true,
                pageId
            )
        }

    /**
     * The fixed prefix is followed by the card number; a null card throws before any text is
     * built.
     */
    override fun getOperationName(): String =
         "A0*T${CardScreenData.card!!.number}"

    /**
     * The matching repository is updated before the base success handling runs: debit cards clear
     * their cache, and credit cards are refreshed.
     */
    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        if (insurance is DebitCardInsuranceModel) {
            debitCardsRepository.clearCache()
        } else {
            creditCardsRepository.refreshCards()
        }
        super.onMchFinalizeSuccess(response)
    }

    companion object {
        /**
         * Debit page ids depend on both type and state. For example, a debit GUARD insurance in
         * state Available maps to the GUARD certification page, and in any other state to its
         * _CANCEL page. Credit page ids depend only on the type. Any unmatched type gives
         * PageId.EMPTY.
         */
        private fun InsuranceModel.pageIdForCertification(): PageId =
            if (this is DebitCardInsuranceModel) {
                when (typeId) {
                    "TRAVEL" -> when (state) {
                        InsuranceState.Available -> PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL_CERTIFICATION
                        else -> PageId.APP_CARDS_DEBIT_INSURANCE_TRAVEL_CERTIFICATION_CANCEL
                    }
                    "GUARD" -> when (state) {
                        InsuranceState.Available -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD_CERTIFICATION
                        else -> PageId.APP_CARDS_DEBIT_INSURANCE_GUARD_CERTIFICATION_CANCEL
                    }
                    else -> PageId.EMPTY
                }
            } else {
                when (typeId) {
                    "TRAVEL" -> PageId.APP_CARDS_CREDIT_INSURANCE_TRAVEL_CERTIFICATION
                    "STRAZ" -> PageId.APP_CARDS_CREDIT_INSURANCE_STRAZ_CERTIFICATION
                    ak.a(1814) -> PageId.APP_CARDS_CREDIT_INSURANCE_CREDIT_AMOUNT_CERTIFICATION
                    else -> PageId.EMPTY
                }
            }
    }
}
