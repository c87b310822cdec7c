/*
 * Decodes a QR code from a still bitmap with the HMS scan kit and passes the first result's raw
 * text, or null, to the callback.
 */
package com.evnorix.rbcz.utils

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import kotlin.jvm.JvmStatic

object PlatformQrCodeDetector {
    @JvmStatic
    fun scanQrCode(context: Context, bitmap: Bitmap?, callback: QrCodeRecognizer.IScanCallBack) {
        // A null bitmap yields a null result without calling the scan kit.
        if (bitmap == null) {
            callback.onResult(null)
            return
        }

        val hmsScanResults = ScanUtil.decodeWithBitmap(
            context,
            bitmap, HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).setPhotoMode(true).create()
        )

        // Only the first result is used; a null or empty list, a null first entry or empty text
        // all report null.
        if (hmsScanResults == null || hmsScanResults.isEmpty() || hmsScanResults[0] == null
            || TextUtils.isEmpty(hmsScanResults[0].originalValue)
        ) {
            callback.onResult(null)
            return
        }
        callback.onResult(hmsScanResults[0].originalValue)
    }
}
