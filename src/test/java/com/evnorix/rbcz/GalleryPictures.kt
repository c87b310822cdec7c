package com.evnorix.rbcz

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A picture the gallery shares (the test plays the gallery): a PNG of [text]'s QR code, or of none for null. */
fun qrPicture(name: String, text: String?): Uri {
    val size = 480
    val code = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
    val pixels = IntArray(size * size) { if (code?.get(it % size, it / size) == true) Color.BLACK else Color.WHITE }
    val app = RuntimeEnvironment.getApplication()
    val file = File(app.cacheDir, name)
    file.outputStream().use { Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = Uri.parse("content://test.gallery/$name")
    shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    return uri
}

/** On a QR scanner: upload → gallery, and the gallery (a content chooser) answers with [picture]. */
fun AppUi.pickFromGallery(picture: Uri) {
    click(text(R.string.payment_QR_button_upload))
    click(text(R.string.payment_QR_menu_button_gallery))
    val picker = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no gallery: ${texts()}")
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
    idle(500)
}
