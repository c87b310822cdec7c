package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleActivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNicknameRequestBody
import com.evnorix.rbcz.data.mch.model.response.AccountsAllResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneCheckRegistrationsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

@StabilityInferred(parameters = 0)
class AccountsRepositoryImpl @Inject constructor(
    private val api: MchApi,
    @NonReleaseRepositoryConfiguration config: RepositoryConfiguration,
    private val localSource: AccountsLocalSource,
    clock: Clock,
    private val messagesRepository: MessagesRepository,
    securityInfoRepository: SecurityInfoRepository,
    testActionsRepository: TestActionsRepository,
    stringFormatter: StringFormatter,
): AccountsRepository {

    /**
     * This class only ever sets the flag to true; no method here resets it.
     */
    private var cacheInvalid = false
    private var job: Job? = null
    private lateinit var lastLoadTime: LocalDateTime

    override suspend fun getAccountsAll(
        userId: Long,
        plus: Array<String>?,
        minus: Array<String>?
    ): RepositoryResponse<Array<AccountsAllResponse>> = api.getAllAccounts(userId, plus, minus).toRepositoryResponse()

    override suspend fun setAccountNickname(
        clientId: Long,
        accountId: Long?,
        nickname: String,
        enabled: Boolean,
        id: PageId
    ): RepositoryResponse<Unit> {
        val body = SetNicknameRequestBody(clientId, nickname, enabled)
        val response = api.setAccountNickname(accountId, body, id).toRepositoryResponse()
        // The flag is written on the main dispatcher after the API call completes, even when the
        // response is a failure.
        withContext(Dispatchers.Main) {
            cacheInvalid = true
        }
        return response
    }

    /**
     * The cached service packages are removed once the call returns, whatever the response holds,
     * because also runs on every returned value.
     */
    override suspend fun activateFxServicePackage(
        clientId: Long,
        body: ExchangeBundleActivationRequestBody,
        id: PageId
    ) =
        api.activateServicePackage(clientId, body, id).toRepositoryResponse().also {
            // The two-character key is rebuilt on every call and interned, so equal keys share one
            // String instance.
            val cs = CharArray(2)
            cs[0] = (0x65cb xor 0x658d).toChar()
            cs[1] = (cs[0].code xor 0x1e).toChar()
            localSource.removeServicePackages(body.clientId, clientId, String(cs).intern())
        }

    override suspend fun deletePhoneRegistration(
        clientId: Long,
        accountId: Long,
        transactionId: String,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.deletePhoneRegistration(accountId, clientId, transactionId, id).toRepositoryResponse()

    override suspend fun getPhoneCheckRegistrations(
        clientId: Long,
        bankId: Long,
        id: PageId
    ): RepositoryResponse<PhoneCheckRegistrationsResponse> =
        api.checkPhoneRegistrations(bankId, clientId, id).toRepositoryResponse()

    /**
     * Unlike setAccountNickname, this writes the flag on the calling thread and also drops the
     * pending accounts.
     */
    override fun clearBankAccountState() {
        cacheInvalid = true
        localSource.setPendingAccounts(null)
    }

}
