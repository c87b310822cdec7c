package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.AccountTerminationCheck
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AccountTerminationCheckRequestBody
import com.evnorix.rbcz.data.mch.model.request.RegisterPhoneNumberRequest
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalCreateTransferRequestBody
import com.evnorix.rbcz.data.mch.model.response.RegisterPhoneNumberResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi
import java.math.BigDecimal
import kotlinx.coroutines.Job

class AccountsRepositoryImpl constructor(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    private val localSource: AccountsLocalSource
) : AccountsRepository {

    companion object

    private var cacheInvalid = false
    private var refreshJob: Job? = null

    override suspend fun getTargetSuggestAccounts(clientId: Long, pageId: PageId): RepositoryResponse<Array<Account>> {
        // Cache first: any non-null cached array, even an empty one, is returned without a network
        // call.
        val cached = localSource.getArchivedAccounts()
        if (cached != null) return RepositoryResponse.Success(cached)

        return api.suggestAccounts(
            clientId = clientId,
            limit = 301,
            status = null,
            commercialConnection = String(decodeChars(778117247 - 301867961 - 5)).intern(),
            initialItems = null,
            pageId = pageId
        ).toRepositoryResponse().also {
            // Only a Success is stored, so failed or empty responses leave the cache unset and the
            // next call goes to the network again.
            if (it is RepositoryResponse.Success) {
                localSource.setArchivedAccounts(it.response)
            }
        }
    }

    override suspend fun checkAccountTermination(
        accountId: Long,
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<AccountTerminationCheck> {
        // Termination checks are not cached here, so each call reaches the server.
        return api.checkAccountTermination(
            clientId = clientId,
            body = AccountTerminationCheckRequestBody(accountId),
            pageId = pageId
        ).toRepositoryResponse()
    }

    /**
     * Same suggest endpoint as getTargetSuggestAccounts, but with status 4, limit 764 and no
     * commercial connection filter. Results go to their own cache slot, so the two lists never
     * overwrite each other.
     */
    override suspend fun getTermDepositSuggestAccounts(clientId: Long, pageId: PageId): RepositoryResponse<Array<Account>> {
        // A non-null cached value, even empty, skips the request entirely.
        val cached = localSource.getSavedAccounts()
        if (cached != null) return RepositoryResponse.Success(cached)

        return api.suggestAccounts(
            clientId = clientId,
            limit = 764,
            status = 4L,
            commercialConnection = null,
            initialItems = null,
            pageId = pageId
        ).toRepositoryResponse().also {
            // Only a Success is cached, so a failure here is retried on the next call.
            if (it is RepositoryResponse.Success) {
                localSource.setSavedAccounts(it.response)
            }
        }
    }

    override suspend fun createSavingsGoalsTransfer(
        transactionTypeId: Long,
        clientId: Long,
        referenceText: String,
        amount: BigDecimal,
        sourceAccountId: Long?,
        targetAccountId: Long?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        return api.transferToSavingsGoal(
            clientId = clientId,
            body = SavingsGoalCreateTransferRequestBody(
                transactionTypeId = transactionTypeId,
                referenceText = referenceText,
                amount = amount,
                feePaymentMethodId = sourceAccountId,
                feePaymentCardId = targetAccountId
            ),
            pageId = pageId
        ).toRepositoryResponse()
    }

    override suspend fun getAccountDetail(
        accountId: Long,
        clientId: Long,
        pageId: PageId,
        withEmptyValues: Boolean
    ): RepositoryResponse<AccountDetail> {
        val alertsResponse = catalogsRepository.fetchAlertTexts(pageId)
        // Alert texts must load before the account detail is requested. An empty alerts result
        // gives EmptySuccess and a failed one is passed back as is, so in both cases the detail
        // endpoint is never called.
        return when (alertsResponse) {
            is RepositoryResponse.Success -> {
                api.getAccountDetail(
                    clientId = clientId,
                    accountId = accountId,
                    noData = withEmptyValues,
                    pageId = pageId
                ).toRepositoryResponse().onSuccess(
                    onSuccess = { accountDetail -> RepositoryResponse.Success(accountDetail) }
                )
            }
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> alertsResponse
        }
    }

    override suspend fun renewPhoneRegistration(
        userId: Long,
        clientId: Long,
        phoneNumber: String,
        phonePrefix: String?,
        smsToken: String,
        phoneChallenge: Long,
        pageId: PageId
    ): RepositoryResponse<RegisterPhoneNumberResponse> {
        return api.updatePhoneNumberRegistration(
            clientId = clientId,
            userId = userId,
            body = RegisterPhoneNumberRequest(
                phoneNumber = phoneNumber,
                phonePrefix = phonePrefix,
                smsToken = smsToken,
                phoneChallenge = phoneChallenge
            ),
            pageId = pageId
        ).toRepositoryResponse()
    }

}
