package com.evnorix.rbcz.composable.feature.changenickname

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.ProductsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** NCK-01's save: what is sent to the bank for the new nickname, and what is asked anew after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductChangeNicknameViewModelTest {

    /**
     * An emptied nickname is removed rather than kept blank; after a term deposit's new alias the deposits are asked
     * anew, a compounding deposit's only dropped from the cache.
     */
    @Test
    fun anEmptiedNicknameIsRemovedAndTheDepositsAskedAnew() {
        val calls = mutableListOf<List<Any?>>()
        fun <T> repository(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, a ->
            when (m.name) {
                "updateAccountSettings" -> RepositoryResponse.Success(Unit).also { calls.add(listOf(m.name) + a.slice(1..3)) }
                "updateProductAlias" -> RepositoryResponse.Success(Unit).also { calls.add(listOf(m.name) + a.slice(1..4)) }
                "refreshTermDeposits", "clearCachedDeposits" -> null.also { calls.add(listOf(m.name)) }
                else -> error(m.name)
            }
        })
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        fun save(nickname: String) {
            calls.clear()
            val model = ProductChangeNicknameViewModel(client, repository(AccountsRepository::class.java), repository(ProductsRepository::class.java),
                repository(CardsRepository::class.java), repository(DebitCardsRepository::class.java), repository(CreditCardsRepository::class.java),
                repository(TermDepositsRepository::class.java), repository(LoansRepository::class.java), repository(RstsRepository::class.java))
            model.changeNickname(nickname)
            repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (model.successState.value == true) return; Thread.sleep(10) }
        }

        ProductChangeNicknameScreenData.bindAccount(BankAccountWithCurrency.create(
            BankAccount(2001L, "CZK", null, "123", "5500", null, null, null, null, null, null, null, "Spoření", null), "CZK"))
        save("")
        assertEquals(listOf(listOf("updateAccountSettings", 2001L, "", true)), calls)

        val deposit = Gson().fromJson("""{"termDepositId":"TD1","nickName":"Rezerva"}""", TermDeposit::class.java)
        ProductChangeNicknameScreenData.bindTermDeposit(deposit, false)
        save("")
        assertEquals(listOf(listOf("updateProductAlias", "TD1", 4, "", true), listOf("refreshTermDeposits")), calls)
        ProductChangeNicknameScreenData.bindTermDeposit(deposit, true)
        save("Na auto")
        assertEquals(listOf(listOf("updateProductAlias", "TD1", 4, "Na auto", false), listOf("clearCachedDeposits")), calls)
    }
}
