package com.evnorix.rbcz.composable.feature.deeplink

import android.app.Application
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.Trt
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.di.TrtCoroutineScope
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.preference.LanguagePreferencesProviderImpl
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkHandlerTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** An offer banner's link opens the screen its destination names; naming none, its web address (and the handler is done); with neither, the link error. */
    @Test
    fun aBannerOpensItsScreenElseItsAddressElseTheLinkError() {
        val app = RuntimeEnvironment.getApplication()
        val client = Gson().fromJson("""{"clientId": 1}""", Client::class.java)
        val trt = TrtManager(none(), IdTokenHolder(), ClientContextsHolder(), Trt(none(), TrtCoroutineScope(Job(), Dispatchers.Unconfined), none()))
        val data = DeeplinkDataManager(MchClientContext(app, null, SessionKey(), "s1", ClientContexts(listOf(client), 1)),
            none(), none(), none(), none(), none(), none(), none(), none(), none(), none(), none(), trt)
        val opened = mutableListOf<NavigationScreen>()
        var done = 0
        val handler = DeepLinkHandler(app, none(), data, LanguagePreferencesProviderImpl(PreferencesProviderImpl.getInstance(app)),
            PageId.APP_ACTIVATION, { opened += it }, { done++ })
        handler.navigateFromBanner(BannerItem(null, null).apply { setDestination(NavigationScreen.Messages.route) })
        handler.navigateFromBanner(BannerItem(null, null).apply { setDestination("no_such_screen"); setUrl("www.example.org/offer") })
        assertEquals("https://www.example.org/offer", shadowOf(app).nextStartedActivity?.dataString)
        assertEquals(1, done)
        handler.navigateFromBanner(BannerItem(null, null).apply { setDestination("no_such_screen") })
        assertEquals(listOf(NavigationScreen.Messages, NavigationScreen.DeeplinkError), opened)
    }
}
