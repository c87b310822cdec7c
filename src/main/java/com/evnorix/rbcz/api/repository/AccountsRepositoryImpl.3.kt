package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AccountStatementRequestBody
import com.evnorix.rbcz.data.mch.model.request.PhoneRegistrationOtpRequestBody
import com.evnorix.rbcz.data.mch.model.request.RegisterPhoneNumberRequest
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalCreateRequestBody
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationOtpResponse
import com.evnorix.rbcz.data.mch.model.response.RegisterPhoneNumberResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Job

class AccountsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    private val localSource: AccountsLocalSource,
) : AccountsRepository {

    private var refreshJob: Job? = null
    private var initialized = false

    override suspend fun sendPhoneRegistration(
        clientId: Long,
        accountId: Long,
        phoneNumber: String,
        phonePrefix: String?,
        phoneType: String,
        contactId: Long,
        pageId: PageId,
    ): RepositoryResponse<RegisterPhoneNumberResponse> {
        // The prefix may be null here, unlike in sendPhoneRegistrationOtp, where it is required.
        return api.registerPhoneNumber(
            accountId = accountId,
            clientId = clientId,
            body = RegisterPhoneNumberRequest(
                phoneNumber = phoneNumber,
                phonePrefix = phonePrefix,
                phoneType = phoneType,
                contactId = contactId,
            ),
            active = pageId,
        ).toRepositoryResponse()
    }

    override suspend fun getAccountStatementPdf(
        pdfFile: File,
        clientId: Long,
        accountId: Long,
        title: String,
        accountNumber: String,
        pageId: PageId
    ): RepositoryResponse<File> {
        // Statement type and group codes are assembled at runtime
        val typeChars = CharArray(3)
        // Each later character is derived from typeChars[0], so index 0 must be assigned before
        // indices 1 and 2.
        typeChars[0] = (0xffffe52a xor 0xffffe57a).toInt().toChar()
        typeChars[2] = (typeChars[0].code xor 0x16).toChar()
        typeChars[1] = (typeChars[0].code xor 0x14).toChar()
        val statementType = String(typeChars).intern()
        val groupChars = CharArray(4)
        // Index 2 is set first because index 3 derives from it, and indices 1 and 0 derive from
        // index 3, so this order must be kept.
        groupChars[2] = (0xffffef4d xor 0xffffef04).toInt().toChar()
        groupChars[3] = (groupChars[2].code xor 7).toChar()
        groupChars[1] = (groupChars[3].code xor 0xf).toChar()
        groupChars[0] = (groupChars[3].code xor 3).toChar()
        val statementGroup = String(groupChars).intern()
        val downloadDocumentBody = AccountStatementRequestBody(
            affiliateId = clientId,
            accountId = accountId,
            title = title,
            accountNumbers = listOf(accountNumber),
            type = statementType,
            statementGroup = statementGroup
        )
        val documentResponse = api.downloadAccountStatementSync(
            downloadDocumentBody,
            active = pageId
        )
        // The body is copied only on a successful response. The file is overwritten rather than
        // appended to, and both streams are closed even if the copy throws.
        return documentResponse.mapToRepositoryResponse { body ->
            // Stores the downloaded statement in the given file
            pdfFile.outputStream().use { output -> body.byteStream().use { input -> input.copyTo(output) } }
            // The caller's own File instance is returned, so the result points at the path that
            // was passed in.
            pdfFile
        }
    }

    override suspend fun sendPhoneRegistrationOtp(
        clientId: Long,
        accountId: Long,
        phoneNumber: String,
        phonePrefix: String,
        pageId: PageId
    ): RepositoryResponse<PhoneRegistrationOtpResponse> {
        // clientId is sent as affiliateId, while phoneNumber goes in the body and phonePrefix as a
        // separate argument.
        return api.sendPhoneRegistrationOtp(
            accountId = accountId,
            affiliateId = clientId,
            phonePrefix = phonePrefix,
            body = PhoneRegistrationOtpRequestBody(phoneNumber),
            active = pageId
        ).toRepositoryResponse()
    }

    override suspend fun getAccountInsurances(
        clientId: Long,
        accountId: Long,
        pageId: PageId
    ): RepositoryResponse<AccountInsurancesResponse> {
        // Served from the local cache when available
        val accountInsurances = localSource.getAccountInsurances(clientId, accountId)
        // On a cache hit no request is made, so pageId is not used.
        return if (accountInsurances != null) {
            RepositoryResponse.Success(response = accountInsurances)
        } else {
            val accountInsurancesResponse = api.getAccountInsurances(
                accountId = accountId,
                clientId = clientId,
                active = pageId
            ).toRepositoryResponse()
            // Only successful responses are cached. Failures are passed through uncached, so the
            // next call asks the API again.
            return when (accountInsurancesResponse) {
                is RepositoryResponse.Success -> {
                    localSource.cacheAccountInsurances(
                        clientId = clientId,
                        accountId = accountId,
                        accountInsurancesResponse.response
                    )
                    accountInsurancesResponse
                }

                else -> accountInsurancesResponse
            }
        }
    }

    override suspend fun updateSavingsGoal(
        clientId: Long,
        accountId: Long,
        goalId: Long,
        name: String,
        note: String,
        currency: String,
        amount: BigDecimal?,
        targetDate: String?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // Updates reuse the create body, and clientId is sent as affiliateId. A null amount or
        // targetDate is passed through unchanged.
        val bodyParams = SavingsGoalCreateRequestBody(
            affiliateId = clientId,
            note = note,
            name = name,
            currency = currency,
            amount = amount,
            targetDate = targetDate,
        )
        return api.updateSavingsGoal(
            accountId = accountId,
            goalId = goalId,
            body = bodyParams,
            active = pageId
        ).toRepositoryResponse()
    }


}
