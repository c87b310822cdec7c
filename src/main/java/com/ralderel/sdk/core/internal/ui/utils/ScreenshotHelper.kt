/*
 * Captures the pixels of a view as a Bitmap and delivers the result through an RxJava Maybe. The
 * WebViewUIState stored in the view's tag decides what happens. A hidden view completes the Maybe
 * with no value. In main-view mode the window's pixels are copied with PixelCopy, and the result
 * arrives later through a nullable callback on the main looper. In modal mode the view is drawn
 * into a new bitmap on the calling thread. No capture starts when takeScreenshot is called, only
 * when the returned Maybe is subscribed.
 */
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
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.Window

internal object ScreenshotHelper {

    /**
     * Maybe.create waits until something subscribes and then runs the lambda once for each
     * subscriber, so every subscription takes a new screenshot. RxJava passes any exception thrown
     * inside the lambda to the emitter as an error.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createScreenshotMaybe(
        activity: Activity,
        view: View
    ): Maybe<Bitmap?> =
        Maybe.create { emitter ->
            emitScreenshot(view, activity, emitter)
        }

    /**
     * Exposed to Java as a static method. It only builds the Maybe and holds on to the view and
     * activity until a subscriber arrives.
     */
    @JvmStatic
    fun takeScreenshot(
        view: View,
        activity: Activity
    ): Maybe<Bitmap?> {
        return createScreenshotMaybe(activity, view)
    }

    /**
     * Sends at most one terminal event per call: empty for a hidden view, success with a bitmap,
     * or an error. The cast of view.tag expects a WebViewUIState. Any other tag, or null, throws
     * here, outside the try, and reaches the subscriber through Maybe.create.
     */
    private fun emitScreenshot(
        view: View,
        activity: Activity,
        emitter: MaybeEmitter<Bitmap?>
    ) {
        when (view.tag as WebViewUIState) {
            WebViewUIState.Hidden -> emitter.onComplete()
            WebViewUIState.Visible.OnMainView -> try {
                // This call resolves to the top-level three-argument takeScreenshot, not to this
                // object's two-argument one. The result comes later on the main looper, so this
                // branch returns before the emitter is signalled.
                takeScreenshot(view, activity.window) { bitmap ->
                    // A failed copy ends the Maybe with an error instead of a blank bitmap.
                    if (bitmap != null) emitter.onSuccess(bitmap) else emitter.tryOnError(IllegalStateException())
                }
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
                // ex.message.toString() produces the text "null" when the exception has no
                // message, so the log call always gets a non-null string.
                Logger.logErrorMessage(String(logTag).intern(), ex.message.toString())
                // A subscriber that has already disposed gets no error. Calling onError on a
                // disposed emitter would send the error to RxJava's global error handler instead.
                if (emitter.isDisposed) return
                emitter.onError(ex)
            }
            // Modal mode skips PixelCopy and renders the view's own drawing on the calling thread,
            // so success is emitted synchronously.
            WebViewUIState.Visible.OnModalPresentationMode -> emitter.onSuccess(drawViewToBitmap(view))
        }
    }

    /**
     * Renders the view tree in software into a bitmap of the view's laid-out size. If the view has
     * zero width or height, createBitmap throws IllegalArgumentException. For example, a 1080 by
     * 600 view at ARGB_8888 needs 1080 × 600 × 4 = 2,592,000 bytes.
     */
    fun drawViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}

/**
 * Forwards to captureScreenshot. The callback receives the bitmap when the copy succeeds and null
 * when it fails.
 */
internal fun takeScreenshot(view: View, window: Window, callback: (Bitmap?) -> Unit) {
    captureScreenshot(view, window, callback)
}

@RequiresApi(Build.VERSION_CODES.O)
private fun captureScreenshot(view: View, window: Window, callback: (Bitmap?) -> Unit) {
    // Any exception thrown while setting up the copy is logged as a warning and then rethrown to
    // the caller; the callback is not invoked in that case.
    try {
        // The bitmap takes the view's full layout size, but the source rect below covers only the
        // visible part, so a partly clipped view gives a source area smaller than this bitmap.
        val screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val viewRect = Rect()
        // Fills viewRect with the part of the view that is visible on screen, in global
        // coordinates. The Boolean result is not used.
        view.getGlobalVisibleRect(viewRect)
        // PixelCopy runs asynchronously. Passing a Handler on the view's main looper makes the
        // result lambda run on the main thread, after this function has already returned.
        PixelCopy.request(window, viewRect, screenshot, { copyResult ->
            if (copyResult == PixelCopy.SUCCESS) {
                callback(screenshot)
            } else {
                // A failed copy delivers null instead of the blank or partial bitmap.
                callback(null)
                // The error tag and message are built character by character at runtime. The
                // callback has already been given null, so logging does not delay that delivery.
                val firstChars = CharArray(16)
                firstChars[15] = (0x43b8 xor 0x43ca).toChar()
                firstChars[4] = (firstChars[15].code xor 0x17).toChar()
                firstChars[5] = (firstChars[15].code xor 0x1c).toChar()
                firstChars[8] = (firstChars[4].code xor 0xa).toChar()
                firstChars[13] = (firstChars[5].code xor 0x1e).toChar()
                firstChars[10] = (firstChars[15].code xor 0x3a).toChar()
                firstChars[7] = (firstChars[10].code xor 0x20).toChar()
                firstChars[9] = (firstChars[4].code xor 0x11).toChar()
                firstChars[2] = (firstChars[15].code xor 0).toChar()
                firstChars[12] = (firstChars[7].code xor 4).toChar()
                firstChars[0] = (firstChars[15].code xor 0x21).toChar()
                firstChars[6] = (firstChars[15].code xor 1).toChar()
                firstChars[11] = (firstChars[2].code xor 0x17).toChar()
                firstChars[1] = (firstChars[9].code xor 0x17).toChar()
                firstChars[3] = (firstChars[10].code xor 0x2d).toChar()
                firstChars[14] = (firstChars[0].code xor 0x36).toChar()
                val secondChars = CharArray(41)
                secondChars[1] = (0xffffc471.toInt() xor 0xffffc410.toInt()).toChar()
                secondChars[21] = (secondChars[1].code xor 0x12).toChar()
                secondChars[6] = (secondChars[21].code xor 0x53).toChar()
                secondChars[11] = (secondChars[21].code xor 0x12).toChar()
                secondChars[4] = (secondChars[6].code xor 0x45).toChar()
                secondChars[20] = (secondChars[6].code xor 0x4e).toChar()
                secondChars[0] = (secondChars[20].code xor 0x28).toChar()
                secondChars[17] = (secondChars[20].code xor 0x1c).toChar()
                secondChars[30] = (secondChars[0].code xor 0x21).toChar()
                secondChars[34] = (secondChars[6].code xor 0x58).toChar()
                secondChars[16] = (secondChars[30].code xor 4).toChar()
                secondChars[35] = (secondChars[34].code xor 0x1d).toChar()
                secondChars[23] = (secondChars[6].code xor 0x4f).toChar()
                secondChars[12] = (secondChars[0].code xor 0x2d).toChar()
                secondChars[32] = (secondChars[12].code xor 0x3b).toChar()
                secondChars[31] = (secondChars[20].code xor 0x4e).toChar()
                secondChars[8] = (secondChars[0].code xor 0x29).toChar()
                secondChars[22] = (secondChars[21].code xor 0x1b).toChar()
                secondChars[26] = (secondChars[17].code xor 7).toChar()
                secondChars[14] = (secondChars[8].code xor 0x4f).toChar()
                secondChars[13] = (secondChars[20].code xor 0xb).toChar()
                secondChars[39] = (secondChars[23].code xor 0x1f).toChar()
                secondChars[18] = (secondChars[8].code xor 0xa).toChar()
                secondChars[40] = (secondChars[30].code xor 0x1e).toChar()
                secondChars[29] = (secondChars[14].code xor 0x4e).toChar()
                secondChars[36] = (secondChars[39].code xor 0x1c).toChar()
                secondChars[2] = (secondChars[40].code xor 0x10).toChar()
                secondChars[3] = (secondChars[0].code xor 0x2a).toChar()
                secondChars[9] = (secondChars[21].code xor 0x53).toChar()
                secondChars[15] = (secondChars[1].code xor 0x12).toChar()
                secondChars[27] = (secondChars[21].code xor 0).toChar()
                secondChars[19] = (secondChars[30].code xor 2).toChar()
                secondChars[10] = (secondChars[9].code xor 0x54).toChar()
                secondChars[7] = (secondChars[15].code xor 7).toChar()
                secondChars[37] = (secondChars[21].code xor 0x30).toChar()
                secondChars[33] = (secondChars[13].code xor 0xc).toChar()
                secondChars[24] = (secondChars[9].code xor 0x54).toChar()
                secondChars[38] = (secondChars[14].code xor 0x4f).toChar()
                secondChars[25] = (secondChars[12].code xor 0x4b).toChar()
                secondChars[28] = (secondChars[15].code xor 0x1a).toChar()
                secondChars[5] = (secondChars[13].code xor 1).toChar()
                Logger.logError(String(firstChars).intern(), String(secondChars).intern())
            }
        }, Handler(view.context.mainLooper))
    } catch (e: Exception) {
        // The message is read first, and toString turns a missing message into the text "null".
        val reason = e.message.toString()
        val firstChars = CharArray(16)
        firstChars[9] = (0x4cb9 xor 0x4ccd).toChar()
        firstChars[15] = (firstChars[9].code xor 6).toChar()
        firstChars[2] = (firstChars[15].code xor 0).toChar()
        firstChars[10] = (firstChars[2].code xor 0x3a).toChar()
        firstChars[0] = (firstChars[15].code xor 0x21).toChar()
        firstChars[1] = (firstChars[15].code xor 0x11).toChar()
        firstChars[12] = (firstChars[10].code xor 0x24).toChar()
        firstChars[11] = (firstChars[9].code xor 0x11).toChar()
        firstChars[6] = (firstChars[10].code xor 0x3b).toChar()
        firstChars[13] = (firstChars[6].code xor 3).toChar()
        firstChars[14] = (firstChars[0].code xor 0x36).toChar()
        firstChars[3] = (firstChars[9].code xor 0x11).toChar()
        firstChars[4] = (firstChars[2].code xor 0x17).toChar()
        firstChars[8] = (firstChars[0].code xor 0x3c).toChar()
        firstChars[7] = (firstChars[14].code xor 0xd).toChar()
        firstChars[5] = (firstChars[11].code xor 0xb).toChar()
        val secondChars = CharArray(29)
        secondChars[26] = (0xffffc6a3.toInt() xor 0xffffc6cb.toInt()).toChar()
        secondChars[17] = (secondChars[26].code xor 0x48).toChar()
        secondChars[15] = (secondChars[17].code xor 0x52).toChar()
        secondChars[2] = (secondChars[17].code xor 0x49).toChar()
        secondChars[16] = (secondChars[2].code xor 0xc).toChar()
        secondChars[9] = (secondChars[16].code xor 0x45).toChar()
        secondChars[7] = (secondChars[9].code xor 0x54).toChar()
        secondChars[28] = (secondChars[17].code xor 0x54).toChar()
        secondChars[1] = (secondChars[17].code xor 0x41).toChar()
        secondChars[23] = (secondChars[1].code xor 0xf).toChar()
        secondChars[5] = (secondChars[9].code xor 0x44).toChar()
        secondChars[14] = (secondChars[1].code xor 0x14).toChar()
        secondChars[24] = (secondChars[5].code xor 0x44).toChar()
        secondChars[19] = (secondChars[2].code xor 0xa).toChar()
        secondChars[3] = (secondChars[23].code xor 2).toChar()
        secondChars[8] = (secondChars[14].code xor 0x1a).toChar()
        secondChars[22] = (secondChars[16].code xor 0).toChar()
        secondChars[25] = (secondChars[26].code xor 0x1b).toChar()
        secondChars[0] = (secondChars[8].code xor 0x29).toChar()
        secondChars[13] = (secondChars[23].code xor 0x1a).toChar()
        secondChars[18] = (secondChars[25].code xor 0).toChar()
        secondChars[4] = (secondChars[23].code xor 0xb).toChar()
        secondChars[21] = (secondChars[0].code xor 0x23).toChar()
        secondChars[27] = (secondChars[22].code xor 0xa).toChar()
        secondChars[6] = (secondChars[15].code xor 0x52).toChar()
        secondChars[20] = (secondChars[7].code xor 6).toChar()
        secondChars[10] = (secondChars[14].code xor 0x16).toChar()
        secondChars[11] = (secondChars[17].code xor 0x41).toChar()
        secondChars[12] = (secondChars[25].code xor 3).toChar()
        Logger.logWarning(String(firstChars).intern(), String(secondChars).intern(), reason)
        // Rethrowing sends the failure to the catch block in emitScreenshot, which logs it a
        // second time and ends the Maybe with the error.
        throw e
    }
}
