package com.evnorix.rbcz.composable.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.composable.common.screen.qrScannerScreen
import com.evnorix.rbcz.textOf
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrUtilTest {

    /** The pay-me widget's code: an account's SPAYD text, readable under the logo; none for an IBAN whose Czech account fails its check. */
    @Test
    fun accountCodeReadsUnderLogoOnlyForValidAccount() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val image = QrUtil.generateQr(context, R.drawable.ic_logo, 400, "CZ6508000000192000145399")!!
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
        assertEquals("SPD*1.0*ACC:CZ6508000000192000145399", text)
        assertNull(QrUtil.generateQr(context, R.drawable.ic_logo, 400, "CZ3155000000001265098002"))
        assertNull(QrUtil.generateQr(context, R.drawable.ic_logo, 400, null))
    }

    /** The scanner's error alert, in a stacking parent as a navigation destination is, shows above the camera's black frame. */
    @Test
    fun scannerErrorAlertShowsAboveTheCamera() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { designSystemTheme(darkTheme = false) { Box { qrScannerScreen(rememberNavController(), {}, showErrorAlert = true, errorAlertText = "No code") } } }
        val ui = AppUi(activity)
        assertTrue("alert: ${ui.texts()}", ui.waitFor("No code"))
        ui.idle(1000) // the alert grows in
        val alert = ui.nodes().first { textOf(it) == "No code" }.boundsInWindow
        val view = activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertNotEquals(Color.BLACK, screen.getPixel(alert.left.toInt() + 1, alert.center.y.toInt()))
    }
}
