package com.ralderel.sdk.core.internal.ui.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi

import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.WebViewUIState

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter

internal object ScreenshotHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createScreenshotMaybe(
        activity: Activity,
        view: View
    ): Maybe<Bitmap?> =
        Maybe.create { emitter ->
            emitScreenshot(view, activity, emitter)
        }

    /**
     * Nothing is captured until subscription, and each subscriber triggers a fresh capture.
     */
    @JvmStatic
    fun takeScreenshot(
        view: View,
        activity: Activity
    ): Maybe<Bitmap?> {
        return createScreenshotMaybe(activity, view)
    }

    private fun emitScreenshot(
        view: View,
        activity: Activity,
        emitter: MaybeEmitter<Bitmap?>
    ) {
        // Tag must hold a WebViewUIState; any other tag fails the cast, and Maybe.create turns
        // that throw into onError.
        when (view.tag as WebViewUIState) {
            // A hidden view yields an empty Maybe rather than a bitmap.
            WebViewUIState.Hidden -> emitter.onComplete()
            WebViewUIState.Visible.OnMainView -> try {
                takeScreenshot(view, activity.window) { bitmap -> emitter.onSuccess(bitmap) }
            } catch (ex: Exception) {
                // Log tag is assembled at runtime
                val logTag = CharArray(16)
                logTag[0] = (0xffffed20.toInt() xor 0xffffed73.toInt()).toChar()
                logTag[12] = (logTag[0].code xor 0x3f).toChar()
                logTag[8] = (logTag[12].code xor 3).toChar()
                logTag[2] = (logTag[12].code xor 0x1e).toChar()
                logTag[1] = (logTag[0].code xor 0x30).toChar()
                logTag[14] = (logTag[8].code xor 0xa).toChar()
                logTag[4] = (logTag[0].code xor 0x36).toChar()
                logTag[13] = (logTag[14].code xor 0x15).toChar()
                logTag[10] = (logTag[12].code xor 0x24).toChar()
                logTag[6] = (logTag[8].code xor 0x1c).toChar()
                logTag[7] = (logTag[2].code xor 0x1a).toChar()
                logTag[11] = (logTag[4].code xor 0).toChar()
                logTag[5] = (logTag[4].code xor 0xb).toChar()
                logTag[15] = (logTag[4].code xor 0x17).toChar()
                logTag[9] = (logTag[13].code xor 4).toChar()
                logTag[3] = (logTag[6].code xor 0x16).toChar()
                Logger.logErrorMessage(String(logTag).intern(), ex.message.toString())
                // After disposal nobody receives the error, and RxJava would route it to its
                // global handler instead.
                if (emitter.isDisposed) return
                emitter.onError(ex)
            }
            WebViewUIState.Visible.OnModalPresentationMode -> emitter.onSuccess(drawViewToBitmap(view))
        }
    }

    /**
     * A zero width or height makes createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so 1080 x
     * 1920 takes about 8.3 MB.
     */
    fun drawViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
