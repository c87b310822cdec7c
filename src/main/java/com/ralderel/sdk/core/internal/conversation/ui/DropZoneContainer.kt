/*
 * Shows a floating card with a label and a close icon as its own window layer, above the app's
 * content, and reacts to a stream of progress values. The caller adds it with addToWindow, which
 * wraps the card in a tagged full-screen container and then shrinks the card to its content. While
 * the card is attached, each progress value scales it and switches its colors between an idle
 * scheme and a drop-zone scheme taken from the current config. On every layout pass the card is
 * placed horizontally centered, one eighth of the screen height above the bottom.
 */
package com.ralderel.sdk.core.internal.conversation.ui

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ScreenUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

internal class DropZoneContainer(context: Context, private val progress: Observable<Float>) : CardView(context) {

    companion object

    /**
     * Holds the colors and label the card uses. It starts as a default stub until setConfig
     * replaces it. The progress handler reads it on every emission, so a new config takes effect
     * with the next value.
     */
    private var config : MobileIndicatorConfigurationStub = MobileIndicatorConfigurationStub()

    private val messageView: TextView

    private val closeView: ImageView

    /**
     * Holds the active progress subscription while the card is attached. It is disposed on detach
     * and before each resubscribe.
     */
    private var subscription: Disposable? = null

    init {
        inflate(context, R.layout.cancel_element, this)
        messageView = findViewById(R.id.message)
        closeView = findViewById(R.id.img_close)

        // Must run after both findViewById calls, because it writes to messageView and closeView.
        applyConfig()

        elevation = 3f
        radius = 15f
    }

    /**
     * Resets the label and idle colors at once. Drop-zone colors are only read from the new config
     * when the next progress value arrives.
     */
    fun setConfig(config: MobileIndicatorConfigurationStub) {
        this.config = config
        applyConfig()
    }

    /**
     * Adds the view to a new RelativeLayout, filling it. The tag is set only when it is non-null.
     * The returned layout, not the card, is what the window manager holds.
     */
    private fun wrapInLayout(view: View, tag: String?): RelativeLayout {
        return RelativeLayout(view.context).apply {
            addView(view, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            )
            tag?.let { this.setTag(it) }
        }
    }


    /**
     * Both axes are measured in screen pixels. Example: with screenWidth 1080 and a view width of
     * 200, x is 540 - 100 = 440. With screenHeight 1600, y is 1600 - 200 = 1400, which is seven
     * eighths of the height. Despite its name, displayCenterY holds the full height, not the
     * middle.
     */
    private fun centerView(view: View, screenWidth: Int, screenHeight: Int) {
        val width = view.width
        val x: Float = screenWidth / 2f - width / 2f
        view.x = x

        val displayCenterY: Float = screenHeight.toFloat()

        view.y = displayCenterY - displayCenterY / 8f
    }

    fun addToWindow(windowManager: WindowManager) {
        // Detaches the card from any earlier parent first, since a view can only be added to one
        // parent.
        UiUtil.removeFromParent(this)
        // The window fills the screen and is FLAG_NOT_TOUCHABLE, so touches pass through it to
        // whatever lies below.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.RGBA_8888
        )
        // Builds a twelve-character tag by XOR from constants and from earlier entries. Each entry
        // is assigned only after the entries it reads, so the order of these lines matters.
        val tagChars = CharArray(12)
        tagChars[3] = (0x42b xor 0x45b).toChar()
        tagChars[10] = (tagChars[3].code xor 0x15).toChar()
        tagChars[8] = (tagChars[10].code xor 0x33).toChar()
        tagChars[0] = (tagChars[10].code xor 1).toChar()
        tagChars[7] = (tagChars[10].code xor 0).toChar()
        tagChars[5] = (tagChars[10].code xor 0xa).toChar()
        tagChars[2] = (tagChars[7].code xor 0xa).toChar()
        tagChars[11] = (tagChars[8].code xor 0x21).toChar()
        tagChars[9] = (tagChars[0].code xor 0xd).toChar()
        tagChars[1] = (tagChars[10].code xor 0x17).toChar()
        tagChars[4] = (tagChars[9].code xor 0x33).toChar()
        tagChars[6] = (tagChars[1].code xor 0x1c).toChar()
        windowManager.addView(wrapInLayout(this, String(tagChars).intern()), params)

        // After addView, the card's params are the RelativeLayout ones set in wrapInLayout.
        // Changing them to WRAP_CONTENT and assigning them back asks for a new layout at content
        // size. The fade-in runs with an empty callback.
        layoutParams?.let {
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams = it
            UiUtil.fadeInAndShow(this) { }
        } ?: run {
            // Builds the exception message by XOR chains in the same way as the tag. Entries that
            // are assigned later read ones assigned before them.
            val msg = CharArray(72)
            msg[22] = (0xffffec37.toInt() xor 0xffffec17.toInt()).toChar()
            msg[39] = (msg[22].code xor 0x44).toChar()
            msg[60] = (msg[22].code xor 0x6c).toChar()
            msg[35] = (msg[22].code xor 0x45).toChar()
            msg[2] = (msg[60].code xor 0x20).toChar()
            msg[58] = (msg[2].code xor 0x1c).toChar()
            msg[13] = (msg[22].code xor 0x45).toChar()
            msg[65] = (msg[60].code xor 0x38).toChar()
            msg[52] = (msg[58].code xor 0x15).toChar()
            msg[56] = (msg[58].code xor 0x1f).toChar()
            msg[36] = (msg[58].code xor 0x50).toChar()
            msg[55] = (msg[58].code xor 2).toChar()
            msg[24] = (msg[13].code xor 0xa).toChar()
            msg[37] = (msg[55].code xor 0x13).toChar()
            msg[30] = (msg[22].code xor 0x4c).toChar()
            msg[5] = (msg[30].code xor 0xf).toChar()
            msg[47] = (msg[30].code xor 9).toChar()
            msg[20] = (msg[56].code xor 0x1b).toChar()
            msg[0] = (msg[36].code xor 0x4e).toChar()
            msg[26] = (msg[24].code xor 0x42).toChar()
            msg[27] = (msg[55].code xor 0x1c).toChar()
            msg[4] = (msg[0].code xor 0x4e).toChar()
            msg[23] = (msg[22].code xor 0x4e).toChar()
            msg[49] = (msg[5].code xor 0x4d).toChar()
            msg[71] = (msg[30].code xor 0x1f).toChar()
            msg[67] = (msg[20].code xor 0x15).toChar()
            msg[42] = (msg[5].code xor 0xa).toChar()
            msg[11] = (msg[39].code xor 0x44).toChar()
            msg[63] = (msg[65].code xor 0x1b).toChar()
            msg[69] = (msg[67].code xor 0).toChar()
            msg[46] = (msg[55].code xor 0x1b).toChar()
            msg[57] = (msg[49].code xor 0x5b).toChar()
            msg[8] = (msg[55].code xor 0x1c).toChar()
            msg[43] = (msg[37].code xor 5).toChar()
            msg[14] = (msg[58].code xor 0x50).toChar()
            msg[19] = (msg[22].code xor 0).toChar()
            msg[15] = (msg[22].code xor 0x43).toChar()
            msg[61] = (msg[71].code xor 0x12).toChar()
            msg[33] = (msg[11].code xor 0x59).toChar()
            msg[68] = (msg[52].code xor 0x17).toChar()
            msg[12] = (msg[15].code xor 1).toChar()
            msg[48] = (msg[0].code xor 0x19).toChar()
            msg[9] = (msg[60].code xor 0x23).toChar()
            msg[53] = (msg[5].code xor 0x14).toChar()
            msg[21] = (msg[60].code xor 0x23).toChar()
            msg[54] = (msg[35].code xor 0x22).toChar()
            msg[41] = (msg[47].code xor 0xa).toChar()
            msg[31] = (msg[67].code xor 0x41).toChar()
            msg[45] = (msg[27].code xor 0x18).toChar()
            msg[40] = (msg[48].code xor 5).toChar()
            msg[18] = (msg[57].code xor 1).toChar()
            msg[1] = (msg[5].code xor 0x16).toChar()
            msg[6] = (msg[57].code xor 0x14).toChar()
            msg[70] = (msg[35].code xor 8).toChar()
            msg[34] = (msg[26].code xor 0x5d).toChar()
            msg[16] = (msg[65].code xor 0x15).toChar()
            msg[28] = (msg[11].code xor 0x55).toChar()
            msg[17] = (msg[49].code xor 0x5d).toChar()
            msg[50] = (msg[2].code xor 0x3a).toChar()
            msg[44] = (msg[34].code xor 0x5e).toChar()
            msg[66] = (msg[0].code xor 0x3e).toChar()
            msg[62] = (msg[55].code xor 0xb).toChar()
            msg[59] = (msg[44].code xor 0).toChar()
            msg[51] = (msg[26].code xor 0x44).toChar()
            msg[7] = (msg[69].code xor 0xf).toChar()
            msg[29] = (msg[4].code xor 0x4c).toChar()
            msg[3] = (msg[13].code xor 9).toChar()
            msg[38] = (msg[61].code xor 0xf).toChar()
            msg[32] = (msg[39].code xor 0x10).toChar()
            msg[10] = (msg[46].code xor 0x1d).toChar()
            msg[25] = (msg[9].code xor 1).toChar()
            msg[64] = (msg[56].code xor 0x1a).toChar()
            throw NullPointerException(String(msg).intern())
        }

    }

    /**
     * Only the wrapper is removed, and only when it is a ViewGroup that is attached.
     * removeViewImmediate takes it out at once, which fires onDetachedFromWindow and so disposes
     * the subscription.
     */
    fun removeFromWindow(windowManager: WindowManager) {
        (this.parent as? ViewGroup)?.let {
            if (it.isAttachedToWindow) {
                windowManager.removeViewImmediate(this.parent as ViewGroup)
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposing first ensures that repeated attaches never leave two subscriptions driving the
        // same view.
        subscription?.dispose()
        subscription = progress.q().b0 {
            // Scale grows linearly from 1.0 at progress 0 to 1.5 at progress 1.
            val scale = 1f + it * 0.5f
            scaleX = scale
            scaleY = scale
            this.postInvalidate()
            // Any positive value selects the drop-zone scheme. Alpha falls by 0.7 per unit:
            // progress 0.5 gives 0.65, and progress 1 gives 0.3.
            if (it > 0f) {
                //it = is drop zone
                setCardBackgroundColor(config.shadowColor.toColorInt())
                alpha = 1f - (it * 0.7).toFloat()
                messageView.setTextColor(config.outlineColor.toColorInt())
                closeView.setColorFilter(config.outlineColor.toColorInt())
            } else {
                alpha = 1f
                setCardBackgroundColor(config.borderColor.toColorInt())
                messageView.setTextColor(config.backgroundColor.toColorInt())
                closeView.setColorFilter(config.backgroundColor.toColorInt())
            }
        }
    }

    private fun applyConfig() {
        messageView.text = config.label
        messageView.setTextColor(config.backgroundColor.toColorInt())
        closeView.setColorFilter(config.backgroundColor.toColorInt())

    }

    /**
     * The subscription is disposed but kept. The next onAttachedToWindow disposes it again and
     * replaces it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    /**
     * Recenters after every layout pass, because centerView needs the view's measured width. That
     * width only exists once layout has run.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val screenSize = ScreenUtils.getScreenSize(context)
        centerView(this, screenSize.x, screenSize.y)
    }
}
