package com.evnorix.rbcz.api.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CreditCardsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CardBonusRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardEnrollmentRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardTokenActivateRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardStatementRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsBlockRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsTransactionsRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateEppApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreditCardActivateRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import com.evnorix.rbcz.data.mch.model.request.LoanOnPhoneApplicationRequest
import com.evnorix.rbcz.data.mch.model.request.SetCreditCardInsuranceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetEcommerceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNicknameRequestBody
import com.evnorix.rbcz.data.mch.model.response.CardBonusResponse
import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse
import com.evnorix.rbcz.data.mch.model.response.CardStatementsResponse
import com.evnorix.rbcz.data.mch.model.response.CardsBlockResponse
import com.evnorix.rbcz.data.mch.model.response.CheckEppResponse
import com.evnorix.rbcz.data.mch.model.response.CreditCardsBlockResponse
import com.evnorix.rbcz.data.mch.model.response.CreditCardsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.LopVariants
import com.evnorix.rbcz.data.mch.model.response.SetInsuranceResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.di.CreditCardsRepositoryCoroutineScope
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DocumentDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.io.File
import java.math.BigDecimal

/**
 * The client's credit cards, kept in localSource from the last list fetch until refreshCards or
 * clearCache; the card operations go straight to the server.
 */
class CreditCardsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    internal val localSource: CreditCardsLocalSource,
    private val scope: CreditCardsRepositoryCoroutineScope
) : CreditCardsRepository {

    private var serverTime: LocalDateTime = LocalDateTime.now()

    override fun isAvailable(): Boolean = localSource.creditCards.value != null

    override fun refreshCards() {
        localSource.setCreditCards(null)
    }

    override fun clearCache() = refreshCards()

    /** enroll true enrolls the card to the wallet walletAccountId of device hardwareId, false removes it. */
    override suspend fun enrollCard(
        cardNumber: Long,
        cardPropId: String,
        isCardNumberHashed: Boolean,
        expDate: String?,
        cvc: String?,
        pageId: PageId
    ): RepositoryResponse<CardEnrollmentResponse> {
        val body = if (isCardNumberHashed) {
            val wallet = String(DebitCardsRepositoryImpl.enrollValueChars((-124 - 679064075) xor 0xeddecd0a.toInt())).intern()
            CardEnrollmentRequestBody(cardNumber, wallet, cvc, expDate)
        } else {
            CardEnrollmentRequestBody(cardNumber, String(DebitCardsRepositoryImpl.unenrollValueChars(1547060226 - 1126799696 - 99)).intern())
        }
        return api.enrollCreditCard(cardPropId, cardNumber, body, pageId).toRepositoryResponse()
    }

    override fun getCreditCards(): LiveData<List<CreditCard>> = localSource.creditCards.map { it.orEmpty() }

    override suspend fun getCreditCardTransaction(clientId: Long, cardId: String?, transactionId: String?, pageId: PageId): RepositoryResponse<CreditCardTransaction> =
        api.getCreditCardTransactionDetail(cardId, transactionId, clientId, pageId).toRepositoryResponse()

    override suspend fun getInstallments(
        clientId: Long,
        cardId: String?,
        transactionId: String?,
        primaryAccountNumber: String?,
        pageId: PageId
    ): RepositoryResponse<Map<String, CreditCardInstallment>> =
        api.getCardInstallmentTransaction(cardId, transactionId, clientId, primaryAccountNumber, pageId).toRepositoryResponse()

    override suspend fun getCreditCard(cardId: String, clientId: Long, pageId: PageId): RepositoryResponse<CreditCard> =
        api.getCreditCard(cardId, clientId, true, pageId).toRepositoryResponse()

    override suspend fun blockCard(clientId: Long, cardId: String, reasonKey: String, pageId: PageId): RepositoryResponse<CardsBlockResponse> =
        api.blockCreditCard(cardId, CardsBlockRequestBody(clientId, reasonKey), pageId).toRepositoryResponse()

    override suspend fun updateCard(clientId: Long, cardPropId: String, customName: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse> =
        api.setNickname(SetNicknameRequestBody(clientId, cardPropId, CARD_ALIAS_TYPE, customName, false), pageId)
            .mapToRepositoryResponse { TransactionIdResponse() }

    /** Saves the statement fileId of the card to directory and gives that file. */
    override suspend fun downloadCardDocument(directory: File, clientId: Long, cardId: String?, fileId: String, pageId: PageId): RepositoryResponse<File> =
        api.downloadCreditCardStatementSync(cardId, CardStatementRequestBody(clientId, fileId), pageId).mapToRepositoryResponse { body ->
            withContext(Dispatchers.IO) {
                body.byteStream().use { DocumentDownloader.saveToFile(it, directory) }
            }
            directory
        }

    /** The cards of the client (only the primary ones when isPrimary); isActive asks for fresh balances. */
    override suspend fun getCreditCardList(clientId: Long, isPrimary: Boolean, isActive: Boolean, pageId: PageId): RepositoryResponse<List<CreditCard>> {
        val cached = localSource.creditCards.value
        val response = if (cached != null && !isActive) {
            RepositoryResponse.Success(cached)
        } else {
            api.getCreditCards(clientId, isActive, pageId).toRepositoryResponse().also {
                if (it is RepositoryResponse.Success) {
                    serverTime = LocalDateTime.now()
                    withContext(Dispatchers.Main) { storeCreditCards(this@CreditCardsRepositoryImpl, it.response) }
                }
            }
        }
        if (!isPrimary || response !is RepositoryResponse.Success) return response
        return RepositoryResponse.Success(response.response.filter { it.isPrimaryCard() })
    }

    override suspend fun getCreditCardTransactions(
        authorizedClientId: Long,
        contractId: Long,
        cardId: String,
        from: LocalDate,
        to: LocalDate,
        searchText: String?,
        cardholderName: String?,
        includeInstallmentDetails: Boolean,
        page: Long?,
        size: Long?,
        sort: String?,
        pageId: PageId
    ): RepositoryResponse<CreditCardsTransactionsResponse> =
        api.getCreditCardTransactions(
            page, size, sort, includeInstallmentDetails,
            CardsTransactionsRequestBody(contractId, authorizedClientId, cardId, from, to, searchText, cardholderName, null),
            pageId
        ).toRepositoryResponse()

    /** Activates the card for all payments. */
    override suspend fun blockCreditCards(clientId: Long, cardId: String, pageId: PageId): RepositoryResponse<CreditCardsBlockResponse> =
        api.activateCreditCard(cardId, CreditCardActivateRequestBody(clientId, false), pageId).toRepositoryResponse()

    /** Activates the card for mobile payments only. */
    override suspend fun unblockCreditCards(clientId: Long, cardId: String, pageId: PageId): RepositoryResponse<CreditCardsBlockResponse> =
        api.activateCreditCard(cardId, CreditCardActivateRequestBody(clientId, true), pageId).toRepositoryResponse()

    override suspend fun getLopVariants(clientId: Long, prodCode: String?, cardId: String?, amount: BigDecimal, pageId: PageId): RepositoryResponse<LopVariants> =
        api.getLopVariants(cardId, clientId, prodCode, amount, pageId).toRepositoryResponse()

    override suspend fun setCardInsurance(
        clientId: Long,
        cardId: String,
        productCode: String,
        insuranceId: Long,
        isCardOwner: Boolean,
        pageId: PageId
    ): RepositoryResponse<SetInsuranceResponse> =
        api.changeCreditCardInsurance(cardId, SetCreditCardInsuranceRequestBody(productCode, insuranceId, isCardOwner, clientId), pageId)
            .toRepositoryResponse()

    /** The time of the last card list fetch. */
    override fun getServerTime(): LocalDateTime = serverTime

    override suspend fun applyLoanOnPhone(cardId: String, request: LoanOnPhoneApplicationRequest, pageId: PageId): RepositoryResponse<out TransactionIdResponse> =
        api.saveLoadNOnPhone(cardId, request, pageId).toRepositoryResponse()

    override suspend fun createEppApplication(cardId: String, transactionId: String, requestBody: CreateEppApplicationRequestBody, pageId: PageId): RepositoryResponse<TransactionIdResponse> =
        api.saveEppApplications(cardId, transactionId, requestBody, pageId).toRepositoryResponse()

    /** One page (cardId) of accountId statements, sorted by yearMonth. */
    override suspend fun getCardStatements(request: CardsStatementsRequestBody, yearMonth: String, cardId: Int, accountId: Int, pageId: PageId): RepositoryResponse<CardStatementsResponse> =
        api.getCardStatements(cardId, accountId, yearMonth, request, pageId).toRepositoryResponse()

    override suspend fun checkEpp(offerId: String?, clientId: Long, pageId: PageId): RepositoryResponse<CheckEppResponse> =
        api.checkEpp(offerId, clientId, pageId).toRepositoryResponse()

    /** The body's type is the debit card's token-activation value. */
    override suspend fun activateCreditCardToken(clientId: Long, cardId: String, tokenReference: String, pageId: PageId): RepositoryResponse<TransactionIdResponse> =
        api.activateCreditCardToken(
            cardId,
            CardTokenActivateRequestBody(clientId, String(DebitCardsRepositoryImpl.tokenActivationValueChars()).intern(), tokenReference),
            pageId
        ).toRepositoryResponse()

    override suspend fun requestCardBonus(cardId: String, request: CardBonusRequestBody, pageId: PageId): RepositoryResponse<TransactionIdResponse> =
        api.drawCreditCardBonus(cardId, request, pageId).toRepositoryResponse()

    override suspend fun setEcommerce(cardPropId: String, setEcommerceRequest: SetEcommerceRequestBody, pageId: PageId): RepositoryResponse<TransactionIdResponse> =
        api.setCreditCardEcommerce(cardPropId, setEcommerceRequest, pageId).toRepositoryResponse()

    private companion object {
        /** The alias type of a card in the products' alias request. */
        const val CARD_ALIAS_TYPE = 2
    }
}
