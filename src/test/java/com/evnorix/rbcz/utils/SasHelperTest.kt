package com.evnorix.rbcz.utils

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.ralnoro.mkt.mobile.sdk.SASCollectorIntentService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SasHelperTest {

    @Test
    fun onlyPushesWithTheSdkPayloadAreTheSdks() {
        val appPush = RemoteMessage.Builder("app").addData("title", "x").build()
        assertFalse(SasHelper.isSasMessage(appPush))

        val sdkPush = RemoteMessage.Builder("sdk").addData(SASCollectorIntentService.pushDataExtra, "payload").build()
        assertTrue(SasHelper.isSasMessage(sdkPush))
    }
}
