package com.evnorix.rbcz.api.repository

import android.app.Application
import android.content.Context
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.RequestExceptionWithValidationResults
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.cachesource.AccountsCacheSource
import com.evnorix.rbcz.api.cachesource.CacheSource
import com.evnorix.rbcz.api.localsource.AccountsLocalSourceImpl
import com.evnorix.rbcz.api.retrofit.ApiFactory
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoRequestBody
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.di.AccountsRepositoryCoroutineScope
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.utils.IdToken
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BankServer

/**
 * The data layer under an account's insurances (ACC-11): the bank's answer through the app's MchApi (NetworkCall maps an
 * HTTP error to MchRequestException, a lost connection to its IOException), and the repository's cache (a hit asks
 * the bank nothing, across sessions too; a day-old entry and a failure are asked again); the payments' and contacts'
 * validation mapping (a 400 listing validation results becomes RequestExceptionWithValidationResults, another stays);
 * a newer answer cached replaces the old one, and the active and the term-deposit account lists are each asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountInsurancesRequestTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = BankServer.start()

    @After
    fun stop() { runCatching { server.stop() } }

    private val serverUrl = "bank.server.url"

    private val api = run {
        val before = System.getProperty(serverUrl)
        System.setProperty(serverUrl, server.url())
        try {
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }.trustManagers.first() as X509TrustManager
            ApiFactory(app, OkHttpClient(), trust, SSLContext.getDefault().socketFactory).createMchApi(IdToken(null), CookieJar.NO_COOKIES)
        } finally {
            if (before == null) System.clearProperty(serverUrl) else System.setProperty(serverUrl, before)
        }
    }

    /** A repository of a new session: its memory is seeded from the app's cache source. */
    private fun repository() = AccountsRepositoryImpl(api,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CatalogsRepository::class.java)) { _, m, _ -> error(m.name) } as CatalogsRepository,
        AccountsLocalSourceImpl(AccountsCacheSource(app)), AccountsRepositoryCoroutineScope(SupervisorJob(), Dispatchers.IO))

    private fun asked(account: Long) = server.requests("GET", "mch/accounts/$account/insurances").size

    @Test
    fun answersAreCachedAndErrorsMapped() {
        server.client.addAccountInsurance(2001, 8, 1, BigDecimal("99.00"), "SOUHLAS-URAZ")
        val repository = repository()
        fun fetch(account: Long, from: AccountsRepositoryImpl = repository) =
            runBlocking { from.fetchAccountInsurances(7, account, PageId.APP_SETTINGS) }

        val offered = fetch(2001) as RepositoryResponse.Success<AccountInsurancesResponse>
        assertEquals("SOUHLAS-URAZ", offered.response.availableInsurances.single().consentCode)
        assertTrue(fetch(2001) is RepositoryResponse.Success)
        assertTrue("a new session", fetch(2001, repository()) is RepositoryResponse.Success)
        assertEquals("cache hits", 1, asked(2001))

        val cache = app.getSharedPreferences("accounts_cache", Context.MODE_PRIVATE)
        val dayAgo = System.currentTimeMillis() - CacheSource.MAX_AGE_MILLIS - 1
        cache.all.keys.filter { it.startsWith("checked.") }.forEach { cache.edit().putLong(it, dayAgo).commit() }
        assertTrue(fetch(2001) is RepositoryResponse.Success)
        assertEquals("outdated", 2, asked(2001))

        server.failures["mch/accounts/2002/insurances"] = 400
        val refused = (fetch(2002) as RepositoryResponse.Failure).exception as MchRequestException
        assertEquals(400, refused.statusCode)
        assertSame("a 400 listing no validation results stays", refused, (ApiResponse.Failure(refused).mapValidationFailure() as ApiResponse.Failure).exception)
        val overdrawn = PaymentsDpoRequestBody().apply { debitAccountId = 2001; amount = "99999.00" }
        val invalid = runBlocking { api.createDpoPayment(overdrawn, PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION) }.mapValidationFailure()
        assertEquals("a 400 listing validation results mapped", "ERR_PAY_004",
            ((invalid as ApiResponse.Failure).exception as RequestExceptionWithValidationResults).firstMessageCode)
        server.failures.clear()
        assertTrue(fetch(2002) is RepositoryResponse.Success)
        assertEquals("a failure is not cached", 2, asked(2002))

        server.stop()
        assertTrue((fetch(2003) as RepositoryResponse.Failure).exception is IOException)
    }

    @Test
    fun aNewerInsuranceAnswerReplacesTheOldOne() {
        val local = AccountsLocalSourceImpl(AccountsCacheSource(app))
        local.cacheAccountInsurances(7, 2001, AccountInsurancesResponse())
        val newer = AccountInsurancesResponse(listOf(AccountInsurancesResponse.AvailableInsurance(8, 1, Amount(BigDecimal.ONE, "CZK"))))
        local.cacheAccountInsurances(7, 2001, newer)
        assertEquals(newer, local.getAccountInsurances(7, 2001))
    }

    @Test
    fun activeAndTermDepositAccountsAreAskedEachForItself() {
        val repository = repository()
        runBlocking { repository.fetchActiveAccounts(7, PageId.EMPTY); repository.fetchClosedAccounts(7, PageId.EMPTY) }
        assertEquals(listOf("403", "764"), server.requests("GET", "mch/accounts/suggest").map { it.query["operationCode"] })
    }
}
