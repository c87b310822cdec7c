package com.evnorix.rbcz.payments

import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.math.BigDecimal

/**
 * Payments to a mobile number, direct-debit mandates and "pay me" QR codes, each from the payments hub after login,
 * and what the bank stand-in receives and stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MobileMandateJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "2580"
    }

    private val server = TestBank.server

    /**
     * PAY-12: payments → to a mobile number → a typed number registered at the bank; the payment (the form's next
     * creates it once), the summary's swipe and the PIN sign it for that number.
     */
    @Test
    fun paymentToMobileNumberIsSignedWithPin() = TestBank.asPersonalClient {
        server.mobilePaymentNumbers["420777123456"] = "Jana Nováková"
        // The phone's contacts may be read (the contacts screen asks first).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.pnm_title))
        ui.click(ui.text(R.string.pnm_contacts_button_enter_number))
        ui.typeInto(R.string.pnm_label_phone, "777123456")
        ui.click(ui.text(R.string.pnm_registration_step1_button_continue))
        assertTrue("number's form: ${ui.texts()}", ui.waitFor("777123456"))
        ui.typeInto(R.string.payment_summary_label_amount, "300")
        ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        assertTrue("payment done: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_finish_payment_ok_header)))
        val sent = server.payments().single { it["paymentPath"].asString == "payments/pnm" }
        assertEquals("SIGNED", sent["status"].asString)
        assertEquals("+420 777123456", sent["phoneNumber"].asString)
        assertEquals(0, BigDecimal("300").compareTo(sent["amount"].asBigDecimal))
        assertEquals("2001", sent["accountId"].asString)
    }

    /**
     * AP-07: payments → other → new mandate: the collector's account, a monthly limit and a name; the summary's swipe
     * and the PIN give the bank the consent, which it lists for the account.
     */
    @Test
    fun collectionMandateIsGivenWithPin() = TestBank.asPersonalClient {
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.mandates_new_title))
        ui.typeInto(R.string.payment_label_account_number, "1234567805")
        ui.typeInto(R.string.payment_label_bank_code, "0800")
        ui.typeInto(R.string.payment_summary_label_amount, "2500")
        ui.click(ui.text(R.string.mandates_form_button_continue))
        ui.typeInto(R.string.mandates_new_name, "Plyn innogy")
        ui.click(ui.text(R.string.mandates_button_continue))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        ui.enterPin(PIN)
        assertTrue("mandate given: ${ui.texts()}", ui.waitFor(ui.text(R.string.mandates_new_label_result_OK)))
        val mandate = server.stored("mch/mandates").asJsonArray.single().asJsonObject["mandate"].asJsonObject
        assertEquals("1234567805", mandate["creditAccountNumber"].asString)
        assertEquals("0800", mandate["creditBankCode"].asString)
        assertEquals(0, BigDecimal("2500").compareTo(mandate["periodicMaxAmount"].asBigDecimal))
        assertEquals("MONTH", mandate["frequencyType"].asString)
        assertEquals("2001", mandate["debitAccountId"].asString)
    }

    // Steps.
}
