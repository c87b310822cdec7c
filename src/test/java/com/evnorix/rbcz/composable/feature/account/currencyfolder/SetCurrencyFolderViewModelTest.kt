package com.evnorix.rbcz.composable.feature.account.currencyfolder

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.repository.Resource
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ACC-13's folder settings: which accounts the interest and fee account pickers offer for a currency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetCurrencyFolderViewModelTest {

    /** The folder's own account, and every account with an active folder in that currency; a failed load keeps the list. */
    @Test
    fun pickersOfferTheAccountAndThoseWithAnActiveFolderInTheCurrency() {
        val gson = Gson()
        fun account(id: Long, vararg folders: Pair<String, String>) = gson.fromJson("""{"id": $id, "currencyFolders": [${
            folders.joinToString { (currency, status) -> """{"currencyCode": "$currency", "status": "$status"}""" }}]}""", BankAccount::class.java)
        var answer = Resource(1, arrayOf(account(1, "CZK" to "ACTIVE"), account(2, "CZK" to "ACTIVE", "EUR" to "ACTIVE"),
            account(3, "EUR" to "INACTIVE"), account(4, "USD" to "ACTIVE"), account(5, "EUR" to "ACTIVE")))
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountsRepository::class.java)) { _, m, _ ->
            if (m.name == "loadBankAccounts") answer else error(m.name)
        } as AccountsRepository
        val catalogs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CatalogsRepository::class.java)) { _, _, _ ->
            RepositoryResponse.Success(emptyMap<String, Any>())
        } as CatalogsRepository
        val app = RuntimeEnvironment.getApplication()
        val model = SetCurrencyFolderViewModel(MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(gson.fromJson("""{"clientId": 1}""", Client::class.java)), 1)), accounts, catalogs)
        fun load(): List<Long?>? {
            model.loadCurrencyFolderData("EUR", 1)
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            return model.accounts.value?.map { it.id }
        }
        assertEquals(listOf(1L, 2L, 5L), load())
        answer = Resource(-1, null)
        assertEquals(listOf(1L, 2L, 5L), load())
    }
}
