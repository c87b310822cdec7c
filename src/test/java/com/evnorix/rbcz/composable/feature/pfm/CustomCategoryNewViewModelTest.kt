package com.evnorix.rbcz.composable.feature.pfm

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** PFM-03's custom category name: no other category may have it; the edited one keeps its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomCategoryNewViewModelTest {

    @Test
    fun aNameTakenByAnotherCategoryIsInvalid() {
        val food = TransactionCategory("c1", "Jidlo", "ICON_FOOD", "CUSTOM", false)
        val trips = TransactionCategory("c2", "Vylety", "ICON_TRIP", "CUSTOM", false)
        val pfm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PfmRepository::class.java)) { _, m, _ ->
            if (m.name != "getTransactionCategories") error(m.name)
            RepositoryResponse.Success(listOf(food, trips))
        } as PfmRepository
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        val model = CustomCategoryNewViewModel(app, client, pfm)
        val before = PfmScreenData.transactionCategory
        fun valid(name: String): Boolean? {
            model.clearValidation()
            model.validate(name)
            repeat(300) { shadowOf(Looper.getMainLooper()).idle(); model.validationResult.value?.let { return it }; Thread.sleep(10) }
            return null
        }
        try {
            PfmScreenData.transactionCategory = null
            assertEquals(listOf(false, true, true), listOf("Vylety", "vylety", "Auto").map { valid(it) })
            PfmScreenData.transactionCategory = trips
            assertEquals("the edited category keeps its name", listOf(true, false), listOf("Vylety", "Jidlo").map { valid(it) })
        } finally {
            PfmScreenData.transactionCategory = before
        }
    }
}
