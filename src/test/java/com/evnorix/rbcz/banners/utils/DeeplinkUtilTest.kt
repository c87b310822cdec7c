package com.evnorix.rbcz.banners.utils

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkUtilTest {

    @Test
    fun theLinkComesFromTheDataElseFromThePushExtras() {
        val opened = Intent(Intent.ACTION_VIEW, Uri.parse("rbcz://payment?spayd=x"))
        assertTrue(DeeplinkUtil.isDeeplink(opened))
        assertTrue(DeeplinkUtil.isFullMatch(opened))

        val push = Intent().putExtra(DeeplinkUtil.EXTRA_DEEPLINK, "rbcz://detail?clientId=7")
        assertEquals("detail", DeeplinkUtil.getDeeplinkUri(push).host)
        assertFalse(DeeplinkUtil.isFullMatch(push))
        assertFalse(DeeplinkUtil.isDeeplink(Intent()))
    }

    @Test
    fun aQrKeyWithoutTextIsNoExtraMatch() {
        val empty = Intent().putExtra(DeeplinkUtil.EXTRA_QR_PAYMENT, null as String?)
        assertTrue(DeeplinkUtil.hasDeeplinkKey(empty))
        assertFalse(DeeplinkUtil.isExtraMatch(empty))
    }

    @Test
    fun walletVerificationCarriesItsPayloadAsText() {
        val verify = Intent(DeeplinkUtil.ACTION_APP_TO_APP).putExtra(Intent.EXTRA_TEXT, "eyJ9")
        assertTrue(DeeplinkUtil.isActionPair(verify))
        assertEquals("eyJ9", DeeplinkUtil.getDeeplinkExtra(verify))
        assertFalse(DeeplinkUtil.isActionPair(null))
        assertNull(DeeplinkUtil.parseParam(null))
    }
}
