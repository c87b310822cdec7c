package com.evnorix.rbcz.payments

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import cz.rb.app.smartphonebanking.R
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ClientData

/**
 * "Pay me" QR codes (PAY-11): one asked for from the payments hub and shared, and one part of a split bill.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayMeJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
        private const val PIN = "3690"
        private const val CURRENT = "Běžný účet"
        /** A current account number that passes the Czech check (the stand-in's default does not), as a QR payment needs. */
        private const val ACCOUNT = "1002003007"
    }

    private val server = TestBank.server

    /**
     * PAY-11: payments → other → pay me: an amount to the current account gives a QR code whose summary shows the
     * amount and the account; sharing hands the code's image (stored as a PNG) and the payment's text to a chooser.
     */
    @Test
    fun payMeQrCodeIsShared() = TestBank.asPersonalClient {
        validAccountNumber()
        val ui = AppUi.dashboard(PIN).paymentsHub()
        ui.click(ui.text(R.string.pay_me_title))
        formLoaded(ui)
        ui.typeInto(R.string.payment_summary_label_amount, "450")
        ui.click(ui.text(R.string.payment_button_next))
        qrShown(ui, "450")
        val shared = share(ui)
        val text = shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue("account and amount shared: $text", ACCOUNT in text && "450" in text)
        val code = sharedCode(ui, shared)
        assertTrue("the shared code pays 450 CZK to the account: $code",
            "ACC:${ClientData.iban(ACCOUNT)}" in code && "AM:450" in code && "CC:CZK" in code)
    }

    /**
     * PAY-11: an account's card purchase → split: the bill's amount in three parts gives the QR code of one part,
     * asking for a third of it to the account.
     */
    @Test
    fun splitBillGivesPartQrCode() = TestBank.asPersonalClient {
        validAccountNumber()
        server.client.addMovement(2001, LocalDate.now().minusDays(1), BigDecimal("-900.00"), "Restaurace U Fleků", "Večeře", 1)
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.scrollTo("Večeře")
        ui.click("Večeře")
        ui.click(ui.text(R.string.transaction_detail_button_split_payment))
        assertTrue("split form: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_split_payme_label_amount)))
        formLoaded(ui)
        ui.type("900")
        ui.setSlider(0, 3f)
        assertTrue("a third shown: ${ui.texts()}", ui.waitFor("300.00"))
        ui.click(ui.text(R.string.activation_button_continue))
        qrShown(ui, "300")
        val code = sharedCode(ui, share(ui))
        assertTrue("the shared code asks a third: $code", "ACC:${ClientData.iban(ACCOUNT)}" in code && "AM:300" in code)
    }

    /**
     * PAY-11: the split bill's amount cleared and typed key by key, with its hellers: the field keeps the point and
     * the decimals, so a third of 250.50 is asked.
     */
    @Test
    fun splitBillAmountTakesTypedDecimals() = TestBank.asPersonalClient {
        validAccountNumber()
        server.client.addMovement(2001, LocalDate.now().minusDays(1), BigDecimal("-250.50"), "Bistro Na Rohu", "Oběd", 1)
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.scrollTo("Oběd")
        ui.click("Oběd")
        ui.click(ui.text(R.string.transaction_detail_button_split_payment))
        formLoaded(ui)
        ui.type("")
        "250.50".forEach { key -> ui.type(amountTyped(ui) + key) }
        ui.setSlider(0, 3f)
        assertTrue("a third of 250.50 shown: ${ui.texts()}", ui.waitFor("83.50"))
    }

    // Steps.

    /**
     * Waits until the payment form shows the account it loaded: the form is drawn at once, then gives way to a spinner
     * while its view model loads the bank list and the account, and only then takes input for that account.
     */
    private fun formLoaded(ui: AppUi) = assertTrue("the form's account: ${ui.texts()}", ui.waitFor(ACCOUNT))

    /** Waits for the QR screen's code (its share button enabled) and checks that its summary shows [amount] to the current account. */
    private fun qrShown(ui: AppUi, amount: String) {
        assertTrue("QR screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_other_payme_qr_text)))
        assertTrue("account shown: ${ui.texts()}", ui.texts().any { ACCOUNT in it })
        assertTrue("amount shown: ${ui.texts()}", ui.texts().any { amount in it })
    }

    /** Clicks share and returns the shared intent that the chooser it starts carries (an image, through the app's file provider). */
    private fun share(ui: AppUi): Intent {
        ui.click(ui.text(R.string.account_other_payme_qr_button_share))
        val chooser = shadowOf(ui.activity).nextStartedActivity ?: fail("nothing shared: ${ui.texts()}").let { throw AssertionError() }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", shared.type)
        val image = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertEquals("the code's image", "cz.rb.app.smartphonebanking.provider.fileprovider", image?.authority)
        assertTrue("the receiver may read it", shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        return shared
    }

    /** The text of the QR code in the image that [shared] hands on (the file provider's "documents" are the app's cache). */
    private fun sharedCode(ui: AppUi, shared: Intent): String {
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val image = File(ui.activity.cacheDir, uri.lastPathSegment!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: fail("no PNG at $uri").let { return "" }
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
    }

    /** The text of the form's first field (the split's amount) as it shows it. */
    private fun amountTyped(ui: AppUi): String =
        ui.nodes().first { SemanticsActions.SetText in it.config }.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

    /** Gives the current account the number [ACCOUNT], with its IBAN. */
    private fun validAccountNumber() {
        server.client.accounts[0].asJsonObject.apply {
            addProperty("accountNumber", ACCOUNT)
            addProperty("iban", ClientData.iban(ACCOUNT))
        }
    }
}
