package com.evnorix.rbcz.composable.feature.rbclub

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.PremiumClubClaimedCodeResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubSpecialOffersResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CLB-02's birthday and welcome offers: the claimed tab lists the codes claimed for the offers on show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RbClubTopOffersViewModelTest {

    @Test
    fun aClaimedCodeOfAnOfferOnShowIsListed() {
        val offer = PremiumClubSpecialOffersResponse("P-1", "Cukrárna", commonContent = PremiumClubSpecialOffersResponse.CommonContent("K-9", "Dort k narozeninám"))
        val claimed = listOf(
            PremiumClubClaimedCodeResponse("RB1", "K-9", "Cukrárna", "Dort k narozeninám", isActive = true),
            PremiumClubClaimedCodeResponse("RB2", "K-8", "Kino", "Lístek zdarma", isActive = true),
        )
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PremiumClubRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getSpecialOffers" -> RepositoryResponse.Success(listOf(offer))
                "getClaimedCodes" -> RepositoryResponse.Success(claimed)
                else -> error(m.name)
            }
        } as PremiumClubRepository
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        RbClubScreenData.updateSpecialOfferType(RbClubSpecialOfferType.BIRTHDAY)
        val model = RbClubTopOffersViewModel(repository, client, app)
        idleUntil { model.activeItems.value?.isNotEmpty() == true }
        model.loadClaimedItems()
        idleUntil { model.offersByHeader.value?.isNotEmpty() == true }
        assertEquals(listOf("RB1"), model.offersByHeader.value?.values?.flatten()?.map { it.title })
    }

    @Test
    fun theSpinnerShowsUntilTheActiveOffersArrive() {
        val offer = PremiumClubSpecialOffersResponse("P-1", "Cukrárna", commonContent = PremiumClubSpecialOffersResponse.CommonContent("K-9", "Dort k narozeninám"))
        val answer = CountDownLatch(1)
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PremiumClubRepository::class.java)) { _, m, _ ->
            if (m.name == "getSpecialOffers") { answer.await(); RepositoryResponse.Success(listOf(offer)) } else error(m.name)
        } as PremiumClubRepository
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        RbClubScreenData.updateSpecialOfferType(RbClubSpecialOfferType.BIRTHDAY)
        val model = RbClubTopOffersViewModel(repository, client, app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, model.loadingState.value)
        answer.countDown()
        idleUntil { model.activeItems.value?.isNotEmpty() == true }
        assertEquals(false, model.loadingState.value)
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }
}
