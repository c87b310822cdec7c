package com.evnorix.rbcz.exc

import android.app.Application
import android.content.Context
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The text the app shows for a bank's error answer (every failed call's MchRequestException, as NetworkCall makes it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MchRequestExceptionTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun answer(status: Int, body: String?) =
        MchRequestException(status, context, body?.byteInputStream(), null, null).localizedMessage

    @Test
    fun theBanksCodeNamesTheTextElseTheStatusDoes() {
        val known = context.getString(R.string.ERR_AUS_001)
        assertEquals(known, answer(400, """{"status":400,"error":{"validationResults":[{"messageCode":"ERR_AUS_001"}]}}"""))
        assertEquals(known, answer(500, """{"code":"ERR_AUS_001","description":"no account"}"""))
        assertEquals(context.getString(R.string.unknown_error_occurred), answer(400, """{"code":"ERR_NOT_A_TEXT"}"""))
        assertEquals(context.getString(R.string.generic_error_message), answer(400, "{}"))
        assertEquals(context.getString(R.string.COMMON_ERROR_400), answer(400, null))
        assertEquals(context.getString(R.string.COMMON_ERROR_401), answer(401, """{"code":"ERR_AUS_001"}"""))
        assertEquals(context.getString(R.string.INTERNAL_SERVER_ERROR), answer(503, null))
        assertEquals(context.getString(R.string.error_generic), answer(409, null))
    }
}
