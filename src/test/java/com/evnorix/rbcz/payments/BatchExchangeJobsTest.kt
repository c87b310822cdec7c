package com.evnorix.rbcz.payments

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The exchange service package of an account, switched on from the account detail's products, and the batch
 * payments of the Payments tab, signed or deleted; each from the dashboard after login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatchExchangeJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
        private const val CURRENT = "Běžný účet"
    }

    private val server = TestBank.server

    /** PAY-17: account detail → products → exchange: the inactive package of a two-folder account is activated with the PIN. */
    @Test
    fun exchangePackageIsActivated() = withEuroFolder {
        val servicePackage = JsonObject().apply {
            addProperty("servicePackageId", "FX-1")
            addProperty("status", "INACTIVE")
            addProperty("amount", 49)
        }
        val accountId = server.client.accounts[0].asJsonObject["id"].asString
        server.put("mch/accounts/$accountId/service-packages", JsonArray().apply { add(servicePackage) })
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.click(ui.text(R.string.account_detail_tab_products))
        ui.scrollTo(ui.text(R.string.account_detail_exchange))
        ui.click(ui.text(R.string.account_detail_exchange))
        assertTrue("package shown: ${ui.texts()}", ui.waitFor(ui.text(R.string.exchange_bundle_button_activate)))
        ui.click(ui.text(R.string.exchange_bundle_button_activate))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("activated: ${ui.texts()}", ui.waitFor(ui.text(R.string.exchange_bundle_activation_certification_result_OK)))
        assertEquals("ACTIVE", servicePackage["status"].asString)
    }

    /** PAY-17: the exchange screen of an account whose service packages the bank fails to give leaves its loading. */
    @Test
    fun exchangeScreenShownWhenPackagesFail() {
        val accountId = server.client.accounts[0].asJsonObject["id"].asString
        server.failures["mch/accounts/$accountId/service-packages"] = 503
        try {
            val ui = AppUi.dashboard(PIN)
            ui.click(CURRENT)
            ui.click(ui.text(R.string.account_detail_tab_products))
            ui.scrollTo(ui.text(R.string.account_detail_exchange))
            ui.click(ui.text(R.string.account_detail_exchange))
            assertTrue("screen shown: ${ui.texts()}", ui.waitFor(ui.text(R.string.exchange_bundle_text1_title)))
        } finally {
            server.failures.clear()
        }
    }

    // Steps.

    /** Runs [steps] with a EUR folder, in the CZK folder's state, beside the current account's CZK one. */
    private fun withEuroFolder(steps: () -> Unit) {
        val folders = server.client.accounts[0].asJsonObject["currencyFolders"].asJsonObject
        folders.add("EUR", folders["CZK"].asJsonObject.deepCopy().apply { addProperty("currency", "EUR") })
        try {
            steps()
        } finally {
            folders.remove("EUR")
        }
    }
}
