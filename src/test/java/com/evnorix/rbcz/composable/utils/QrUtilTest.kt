package com.evnorix.rbcz.composable.utils

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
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
}
