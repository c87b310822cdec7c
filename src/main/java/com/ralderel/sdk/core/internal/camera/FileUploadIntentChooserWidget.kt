/*
 * Shows a bottom sheet with camera, video, document and audio options, and passes the Intent for
 * the chosen option to a ValueCallback rather than launching it. The init block inflates the
 * layout, styles each looked-up view from a UiConfig, hides options according to the constructor
 * flags, and then binds click listeners that route into private companion functions. Camera and
 * video clicks target CameraActivity with a Mode name and the UiConfig serialized to JSON by Gson.
 * A document click builds an intent from an action, a type and a category. An audio click resolves
 * an intent against the PackageManager again, and logs an error when nothing resolves. Every
 * intent action, extra key, default text and default color string is rebuilt at runtime from a
 * char array filled by chained XOR steps.
 */
package com.ralderel.sdk.core.internal.camera

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.otaliastudios.cameraview.controls.Mode
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.utils.Logger

/**
 * Main view of the file sharing feature, which lets the user choose between the camera, video, document and audio options.
 * @param valueCallback callback that will send back the intent to be fired depending on the user choice
 * @param uiConfig set of model classes to model the design and text content of the different components of the view
 */
internal class FileUploadIntentChooserWidget(
    private val context: Context,
    audioEnabled: Boolean,
    cameraEnabled:Boolean,
    videoEnabled:Boolean,
    private val valueCallback: ValueCallback<Intent>,
    private val uiConfig: UiConfig
) : BottomSheetDialog(context) {

    /**
     * Each of these views is looked up once in init with !!. If any id is missing from
     * R.layout.bottom_sheet, construction throws a NullPointerException.
     */
    private val titleView: TextView
    /**
     * The option views are the clickable rows. The enable flags change their visibility, not the
     * visibility of the buttons.
     */
    private val cameraOptionView: View
    private val videoOptionView: View
    private val docOptionView: View
    private val audioOptionView: View
    private val cameraLabel: TextView
    private val docLabel: TextView
    private val videoLabel: TextView
    private val audioLabel: TextView
    /**
     * The buttons only receive an icon tint. Click listeners are bound on the option views, not on
     * these image views.
     */
    private val cameraButton: ShapeableImageView
    private val videoButton: ShapeableImageView
    private val docButton: ShapeableImageView
    private val audioButton: ShapeableImageView




    init {

        // This must run before any findViewById below, because the dialog can only find views
        // after its content is set. Moved later, every lookup would return null and the !! would
        // throw.
        setContentView(R.layout.bottom_sheet)

        // Because of the safe calls, a missing container or background skips the tint instead of
        // failing. The tint recolors the drawable the layout gives the container, so the
        // drawable's shape stays as it is.
        findViewById<View?>(R.id.bottom_sheet_container)?.background?.apply {
            setTintList(ColorStateList.valueOf(uiConfig.sheetBackgroundColor))
        }

        // The visible title is taken from chooserTitle, not from textProperties.title, and is
        // colored with titleColor.
        titleView = findViewById<TextView?>(R.id.title_upload)!!.apply {
            text = uiConfig.textProperties.chooserTitle
            setTextColor(uiConfig.titleColor)
        }


        // All four option rows share one background color, optionBackgroundColor.
        cameraOptionView = findViewById<View?>(R.id.camera_option)!!.apply {
            setBackgroundColor(uiConfig.optionBackgroundColor)
        }
        videoOptionView = findViewById<View?>(R.id.video_option)!!.apply {
            setBackgroundColor(uiConfig.optionBackgroundColor)
        }
        docOptionView = findViewById<View?>(R.id.doc_option)!!.apply {
            setBackgroundColor(uiConfig.optionBackgroundColor)
        }
        audioOptionView = findViewById<View?>(R.id.audio_option)!!.apply {
            setBackgroundColor(uiConfig.optionBackgroundColor)
        }

        // Labels use iconColor rather than titleColor, so each label matches its icon's tint.
        cameraLabel = findViewById<TextView?>(R.id.bottom_sheet_camera_txt)!!.apply {
            text = uiConfig.textProperties.cameraText
            setTextColor(uiConfig.iconColor)
        }
        docLabel = findViewById<TextView?>(R.id.bottom_sheet_doc_txt)!!.apply {
            text = uiConfig.textProperties.docText
            setTextColor(uiConfig.iconColor)
        }
        videoLabel = findViewById<TextView?>(R.id.bottom_sheet_video_txt)!!.apply {
            text = uiConfig.textProperties.videoText
            setTextColor(uiConfig.iconColor)
        }
        audioLabel = findViewById<TextView?>(R.id.bottom_sheet_audio_txt)!!.apply {
            text = uiConfig.textProperties.audioText
            setTextColor(uiConfig.iconColor)
        }

        // ColorStateList.valueOf makes a single-color list, so the icon shows the same tint in
        // every state. The block also sets the camera row's visibility. That works only because
        // cameraOptionView is assigned above: Kotlin rejects reading a val before its assignment
        // in init.
        cameraButton = findViewById<ShapeableImageView?>(R.id.bottom_sheet_camera_btn)!!.apply {
            drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))
            cameraOptionView.isVisible = cameraEnabled
    
        }
        // Same pattern as the camera button: tint the icon, then show or hide the video row from
        // videoEnabled.
        videoButton = findViewById<ShapeableImageView?>(R.id.bottom_sheet_video_btn)!!.apply {
            drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))
            videoOptionView.isVisible = videoEnabled
        }
        // Nothing here sets visibility, so the document row keeps whatever visibility the layout
        // declares; no constructor flag controls it.
        docButton = findViewById<ShapeableImageView?>(R.id.bottom_sheet_doc_btn)!!.apply {
            drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))

        }
        audioButton = findViewById<ShapeableImageView?>(R.id.bottom_sheet_audio_btn)!!.apply {
            drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))
            // The audio row needs both the flag and a resolvable activity. With audioEnabled true
            // but no handler on the device, resolveFileIntent() returns null and the row is
            // hidden. Because && short-circuits, audioEnabled false skips the PackageManager query
            // entirely.
            audioOptionView.isVisible = audioEnabled && resolveFileIntent() != null
        }

        // This runs last, after every option-view val has been assigned, so each listener's target
        // exists.
        bindOptionClicks()
    }


    /**
     * Builds an intent whose action comes from audioIntentActionChars, and returns it only when
     * the PackageManager resolves an activity for it; otherwise it returns null. It is called from
     * init to decide visibility and again from onAudioClick, so each call reflects the device at
     * that moment.
     */
    private fun resolveFileIntent(): Intent? {
        // The seed expression is evaluated on every call. Only its low 16 bits affect the result,
        // after the xor and toChar in the builder.
        val action = String(audioIntentActionChars(1547499235 - 760523662 + 66)).intern()
        val intent = Intent(action)
        return if (intent.resolveActivity(context.packageManager) == null) null else intent
    }

    /**
     * The handlers live in the companion object, which has no widget instance of its own. Each
     * listener therefore passes this widget explicitly so the handler can reach uiConfig,
     * valueCallback and context.
     */
    private fun bindOptionClicks() {
        cameraOptionView.setOnClickListener { view -> onCameraClick(this@FileUploadIntentChooserWidget, view) }
        videoOptionView.setOnClickListener { view -> onVideoClick(this@FileUploadIntentChooserWidget, view) }
        docOptionView.setOnClickListener { view -> onDocClick(this@FileUploadIntentChooserWidget, view) }
        audioOptionView.setOnClickListener { view -> onAudioClick(this@FileUploadIntentChooserWidget, view) }
    }

    // Builds the intent action used for the audio option.
    private fun audioIntentActionChars(seed: Int): CharArray {
        // The array has 40 slots, and each is written exactly once. The first slot written takes
        // the seed; every later slot XORs a slot that is already set with a constant. The order
        // matters: reading a slot before it is written would pick up the array's default zero char
        // and alter everything derived from it.
        val cs = CharArray(40)
        // toChar keeps only the low 16 bits of the xor result. For example, an xor result of
        // 0x12345 would become char code 0x2345, so seeds that differ only above bit 15 give
        // identical strings.
        cs[23] = (0x4be3 xor seed).toChar()
        cs[28] = (cs[23].code xor 0x26).toChar()
        cs[15] = (cs[23].code xor 6).toChar()
        cs[3] = (cs[28].code xor 0x20).toChar()
        cs[31] = (cs[28].code xor 0x1d).toChar()
        cs[2] = (cs[15].code xor 0x16).toChar()
        cs[27] = (cs[23].code xor 0x5a).toChar()
        cs[19] = (cs[31].code xor 0x2b).toChar()
        cs[39] = (cs[27].code xor 0x6a).toChar()
        cs[9] = (cs[27].code xor 0x5c).toChar()
        cs[24] = (cs[2].code xor 0xb).toChar()
        cs[29] = (cs[3].code xor 0x37).toChar()
        cs[20] = (cs[9].code xor 0x1b).toChar()
        cs[14] = (cs[3].code xor 0x17).toChar()
        cs[38] = (cs[15].code xor 0x3c).toChar()
        cs[4] = (cs[9].code xor 0x1d).toChar()
        cs[36] = (cs[29].code xor 0xa).toChar()
        cs[11] = (cs[27].code xor 0x58).toChar()
        cs[7] = (cs[29].code xor 0x6b).toChar()
        cs[1] = (cs[39].code xor 0x2a).toChar()
        cs[5] = (cs[36].code xor 0x26).toChar()
        cs[34] = (cs[28].code xor 0xd).toChar()
        cs[35] = (cs[1].code xor 0x3d).toChar()
        cs[22] = (cs[4].code xor 0x3c).toChar()
        cs[21] = (cs[3].code xor 0x13).toChar()
        cs[25] = (cs[20].code xor 0x1b).toChar()
        cs[30] = (cs[29].code xor 6).toChar()
        cs[10] = (cs[1].code xor 1).toChar()
        cs[16] = (cs[29].code xor 0x6b).toChar()
        cs[6] = (cs[10].code xor 0xb).toChar()
        cs[0] = (cs[35].code xor 0x32).toChar()
        cs[32] = (cs[6].code xor 0x36).toChar()
        cs[13] = (cs[20].code xor 0xd).toChar()
        cs[33] = (cs[15].code xor 0x36).toChar()
        cs[8] = (cs[24].code xor 0x1f).toChar()
        cs[37] = (cs[1].code xor 0x3b).toChar()
        cs[17] = (cs[3].code xor 0x3f).toChar()
        cs[18] = (cs[0].code xor 4).toChar()
        cs[12] = (cs[23].code xor 0x1d).toChar()
        cs[26] = (cs[15].code xor 0x17).toChar()
        // Every index from 0 to 39 is assigned above, so String(cs) is always 40 characters with
        // no gaps.
        return cs
    }

    /**
     * Being private, these handlers and string builders can only be reached inside this class.
     * Being in the companion lets them read the widget's private uiConfig and valueCallback
     * through the widget reference each one receives.
     */
    private companion object {
        /**
         * Hands the callback an explicit intent for CameraActivity in picture mode. The view
         * argument is not read.
         */
        private fun onCameraClick(widget: FileUploadIntentChooserWidget, view: View) {
            val intent = Intent(widget.getContext(), CameraActivity::class.java)
            // The extra key is the simple class name of Mode, and the value is the enum constant's
            // name, which Mode.valueOf can turn back into the constant.
            intent.putExtra(com.otaliastudios.cameraview.controls.Mode::class.simpleName, Mode.PICTURE.name)
            // Gson serializes UiConfig's fields, including the nested textProperties object. The
            // JSON therefore reflects colors and texts as they are at click time, not at
            // construction.
            val uiConfigJson = Gson().toJson(widget.uiConfig)
            // This is a nine-slot key. Each slot is written once, in an order where every line
            // reads only slots already set. The resulting string names the extra that holds the
            // JSON, so any reader of that JSON must look it up under the same string.
            val keyChars = CharArray(9)
            keyChars[2] = (0x4b92 xor 0x4bcd).toChar()
            keyChars[1] = (keyChars[2].code xor 0x36).toChar()
            keyChars[8] = (keyChars[1].code xor 0xe).toChar()
            keyChars[5] = (keyChars[2].code xor 0x31).toChar()
            keyChars[3] = (keyChars[2].code xor 0x3c).toChar()
            keyChars[0] = (keyChars[3].code xor 0x16).toChar()
            keyChars[7] = (keyChars[5].code xor 7).toChar()
            keyChars[4] = (keyChars[7].code xor 6).toChar()
            keyChars[6] = (keyChars[2].code xor 0x39).toChar()
            intent.putExtra(String(keyChars).intern(), uiConfigJson)
            // The callback only receives the intent; starting it is left to whoever owns the
            // callback.
            widget.valueCallback.onReceiveValue(intent)
        }

        /**
         * Mirrors onCameraClick but with Mode.VIDEO. Its extra key is built by a separate XOR
         * chain from different constants.
         */
        private fun onVideoClick(widget: FileUploadIntentChooserWidget, view: View) {
            val intent = Intent(widget.getContext(), CameraActivity::class.java)
            intent.putExtra(com.otaliastudios.cameraview.controls.Mode::class.simpleName, Mode.VIDEO.name)
            val uiConfigJson = Gson().toJson(widget.uiConfig)
            val keyChars = CharArray(9)
            // Both hex literals exceed Int range, so they are Longs, and toInt keeps their low 32
            // bits. After the XOR, toChar keeps the low 16 bits.
            keyChars[3] = (0xffffadba.toInt() xor 0xffffadd9.toInt()).toChar()
            keyChars[7] = (keyChars[3].code xor 0xa).toChar()
            keyChars[2] = (keyChars[7].code xor 0x36).toChar()
            keyChars[1] = (keyChars[2].code xor 0x36).toChar()
            keyChars[8] = (keyChars[1].code xor 0xe).toChar()
            keyChars[5] = (keyChars[3].code xor 0xd).toChar()
            keyChars[0] = (keyChars[7].code xor 0x1c).toChar()
            keyChars[6] = (keyChars[3].code xor 5).toChar()
            keyChars[4] = (keyChars[0].code xor 0x1a).toChar()
            intent.putExtra(String(keyChars).intern(), uiConfigJson)
            widget.valueCallback.onReceiveValue(intent)

        }

        /**
         * Builds an implicit intent with no component. Its action comes from documentActionChars,
         * its type from typeChars, and its category from documentCategoryChars.
         */
        private fun onDocClick(widget: FileUploadIntentChooserWidget, view: View) {
            val intent = Intent(String(documentActionChars(419136671 - -789822595 + 117)).intern())
                .apply {
                    // A three-char type string. Slot 0 is a copy of slot 2, because XOR with 0
                    // leaves a value unchanged.
                    val typeChars = CharArray(3)
                    typeChars[2] = (0x523b xor 0x5211).toChar()
                    typeChars[0] = (typeChars[2].code xor 0).toChar()
                    typeChars[1] = (typeChars[2].code xor 5).toChar()
                    // Assigning type calls Intent.setType, which also clears any data URI already
                    // on the intent; this intent has none at this point.
                    type = String(typeChars).intern()
                    // The category is added after the type. addCategory does not affect the type,
                    // so these two lines can be swapped.
                    addCategory(String(documentCategoryChars(403834658 - -1652005601 + 35)).intern())
                }
            widget.valueCallback.onReceiveValue(intent)
        }

        /**
         * Resolves again at click time instead of reusing the check from init. If the handler has
         * disappeared since the sheet was built, the else branch runs.
         */
        private fun onAudioClick(widget: FileUploadIntentChooserWidget, view: View) {
            val intent = widget.resolveFileIntent()
            if (intent != null) {
                widget.valueCallback.onReceiveValue(intent)
            } else {
                // The 33-char message is built the same way as the other arrays: one slot comes
                // from a constant XOR, and each later slot comes from one set earlier.
                val messageChars = CharArray(33)
                messageChars[29] = (0x6ace xor 0x6abb).toChar()
                messageChars[17] = (messageChars[29].code xor 0x12).toChar()
                messageChars[31] = (messageChars[17].code xor 3).toChar()
                messageChars[5] = (messageChars[17].code xor 3).toChar()
                messageChars[19] = (messageChars[5].code xor 5).toChar()
                messageChars[7] = (messageChars[5].code xor 0xb).toChar()
                messageChars[4] = (messageChars[29].code xor 0).toChar()
                messageChars[6] = (messageChars[29].code xor 0x1c).toChar()
                messageChars[21] = (messageChars[19].code xor 0x15).toChar()
                messageChars[1] = (messageChars[21].code xor 0x1b).toChar()
                messageChars[30] = (messageChars[21].code xor 0x1a).toChar()
                messageChars[8] = (messageChars[31].code xor 0x44).toChar()
                messageChars[24] = (messageChars[21].code xor 0).toChar()
                messageChars[20] = (messageChars[31].code xor 7).toChar()
                messageChars[32] = (messageChars[19].code xor 0x40).toChar()
                messageChars[13] = (messageChars[19].code xor 0x13).toChar()
                messageChars[28] = (messageChars[29].code xor 0x1a).toChar()
                messageChars[15] = (messageChars[17].code xor 0xe).toChar()
                messageChars[16] = (messageChars[13].code xor 0x1c).toChar()
                messageChars[2] = (messageChars[24].code xor 0x54).toChar()
                messageChars[27] = (messageChars[2].code xor 0x46).toChar()
                messageChars[25] = (messageChars[8].code xor 0x59).toChar()
                messageChars[10] = (messageChars[15].code xor 0xc).toChar()
                messageChars[14] = (messageChars[7].code xor 0xb).toChar()
                messageChars[0] = (messageChars[4].code xor 0x3b).toChar()
                messageChars[18] = (messageChars[14].code xor 0x44).toChar()
                messageChars[3] = (messageChars[4].code xor 0x34).toChar()
                messageChars[9] = (messageChars[16].code xor 0x3c).toChar()
                messageChars[23] = (messageChars[30].code xor 7).toChar()
                messageChars[26] = (messageChars[9].code xor 0x72).toChar()
                messageChars[12] = (messageChars[29].code xor 0x1a).toChar()
                messageChars[11] = (messageChars[10].code xor 6).toChar()
                messageChars[22] = (messageChars[31].code xor 0x12).toChar()
                // The tag comes from the class's simple name, so renaming the class changes the
                // tag in the log.
                Logger.logErrorMessage(FileUploadIntentChooserWidget::class.java.simpleName, String(messageChars).intern())
            }
        }

        // Builds the intent category used for the document option.
        private fun documentCategoryChars(seed: Int): CharArray {
            // The array has 32 slots, each set once from an earlier slot. 0xffffa249 is a Long
            // literal, and toInt makes it a negative Int. That sign is irrelevant, because toChar
            // keeps only the low 16 bits.
            val cs = CharArray(32)
            cs[4] = (0xffffa249.toInt() xor seed).toChar()
            cs[15] = (cs[4].code xor 0xc).toChar()
            cs[11] = (cs[15].code xor 6).toChar()
            cs[19] = (cs[15].code xor 4).toChar()
            cs[20] = (cs[11].code xor 0xa).toChar()
            cs[5] = (cs[19].code xor 0xe).toChar()
            cs[14] = (cs[15].code xor 0x4d).toChar()
            cs[24] = (cs[4].code xor 0x20).toChar()
            cs[9] = (cs[20].code xor 1).toChar()
            cs[16] = (cs[19].code xor 6).toChar()
            cs[30] = (cs[16].code xor 0x2d).toChar()
            cs[18] = (cs[5].code xor 0xc).toChar()
            // Several slots in this chain derive from slot 19 rather than from the seeded slot 4,
            // so changing an early line shifts every slot downstream of it.
            cs[28] = (cs[19].code xor 0x26).toChar()
            cs[6] = (cs[5].code xor 0xd).toChar()
            cs[26] = (cs[15].code xor 0x26).toChar()
            cs[0] = (cs[30].code xor 0x2d).toChar()
            cs[8] = (cs[19].code xor 0xe).toChar()
            cs[13] = (cs[19].code xor 0x13).toChar()
            cs[31] = (cs[15].code xor 0x26).toChar()
            cs[25] = (cs[6].code xor 0x34).toChar()
            cs[2] = (cs[5].code xor 0xd).toChar()
            cs[29] = (cs[15].code xor 0x21).toChar()
            cs[17] = (cs[26].code xor 0x31).toChar()
            cs[21] = (cs[4].code xor 0x1d).toChar()
            cs[23] = (cs[5].code xor 0x47).toChar()
            cs[27] = (cs[29].code xor 0xc).toChar()
            cs[10] = (cs[19].code xor 0x13).toChar()
            cs[22] = (cs[10].code xor 0xd).toChar()
            cs[3] = (cs[29].code xor 0x30).toChar()
            cs[12] = (cs[16].code xor 0xf).toChar()
            cs[7] = (cs[25].code xor 0x7e).toChar()
            cs[1] = (cs[4].code xor 1).toChar()
            return cs
        }

        // Builds the intent action used for the document option.
        private fun documentActionChars(seed: Int): CharArray {
            // The array has 33 slots, each assigned once. Slots 18 and 12 are XORed with 0, so
            // they copy slots 5 and 1 exactly.
            val cs = CharArray(33)
            cs[10] = (0x41e3 xor seed).toChar()
            cs[9] = (cs[10].code xor 0x1a).toChar()
            cs[21] = (cs[10].code xor 0x5a).toChar()
            cs[29] = (cs[10].code xor 0x20).toChar()
            cs[1] = (cs[10].code xor 0x1a).toChar()
            cs[32] = (cs[9].code xor 0x3a).toChar()
            cs[27] = (cs[29].code xor 0x1b).toChar()
            cs[25] = (cs[10].code xor 0x2b).toChar()
            cs[3] = (cs[1].code xor 0x1c).toChar()
            cs[16] = (cs[10].code xor 0x17).toChar()
            cs[6] = (cs[25].code xor 0x3b).toChar()
            cs[5] = (cs[6].code xor 0xd).toChar()
            cs[13] = (cs[32].code xor 0x20).toChar()
            cs[11] = (cs[25].code xor 0x3a).toChar()
            cs[26] = (cs[6].code xor 0x27).toChar()
            cs[14] = (cs[26].code xor 0x6d).toChar()
            cs[15] = (cs[27].code xor 0x2e).toChar()
            // A zero XOR step copies the slot; editing slot 5's line changes slot 18 as well.
            cs[18] = (cs[5].code xor 0).toChar()
            cs[0] = (cs[27].code xor 0x2e).toChar()
            cs[17] = (cs[29].code xor 0x20).toChar()
            cs[2] = (cs[29].code xor 0x30).toChar()
            cs[23] = (cs[15].code xor 0x24).toChar()
            cs[31] = (cs[5].code xor 0x27).toChar()
            cs[7] = (cs[10].code xor 0x5a).toChar()
            cs[12] = (cs[1].code xor 0).toChar()
            cs[22] = (cs[14].code xor 0x69).toChar()
            cs[4] = (cs[16].code xor 0xc).toChar()
            cs[20] = (cs[4].code xor 1).toChar()
            cs[28] = (cs[0].code xor 0x2f).toChar()
            cs[19] = (cs[21].code xor 0x41).toChar()
            cs[8] = (cs[27].code xor 0x26).toChar()
            cs[24] = (cs[13].code xor 0x20).toChar()
            cs[30] = (cs[28].code xor 0xb).toChar()
            return cs
        }
    }

    /**
     * Colors, sizes and texts used by the file upload widget.
     */
    class UiConfig(
        var sheetBackgroundColor: Int = -1,
        var optionBackgroundColor: Int = -1,
        var iconColor: Int = Color.parseColor(String(iconColorDefaultChars(1840566568 - -24898800 - 99)).intern()),
        var accentColor: Int = Color.parseColor(String(iconColorDefaultChars(1840566568 - -24898800 - 99)).intern()),
        var cornerRadius: Float = 10f,
        var titleColor: Int = Color.parseColor(String(titleColorDefaultChars((0x6606f83c xor 0x1aca26b9) - 7)).intern()),
        var textSize: Int = Color.parseColor(String(titleColorDefaultChars((0x6606f83c xor 0x1aca26b9) - 7)).intern()),
        var iconSize: Int = -1,
        var strokeColor: Int = Color.parseColor(String(titleColorDefaultChars((0x6606f83c xor 0x1aca26b9) - 7)).intern()),
        var iconPadding: Int = -1
    ) {
        /**
         * This is not a constructor parameter, so every UiConfig creates its own
         * FileChooserTextProperties holding the default texts. Callers change texts by assigning
         * its var fields. Being a field, it is included when Gson serializes the config.
         */
        val textProperties: FileChooserTextProperties = FileChooserTextProperties()

        /**
         * Texts shown in the file upload widget.
         */
        class FileChooserTextProperties(
            var title: String = String(titleDefaultChars(1811038648 - 1336655897 + 30)).intern(),
            var audioText: String = String(audioTextDefaultChars(876746201 - -636787630 + 122)).intern(),
            var docText: String = String(docTextDefaultChars(278349733 - 153707932 - 53)).intern(),
            var cameraText: String = String(cameraTextDefaultChars((116 - 1872250201) xor 0x8f62f616.toInt())).intern(),
            var videoText: String = String(videoTextDefaultChars(1569621545 - 1222327938 + 57)).intern(),
            var cancelText: String = String(cancelTextDefaultChars(948673115 - 152378471 - 39)).intern(),
            var chooserTitle : String = String(chooserTitleDefaultChars(429800444 - -1324076003 - 91)).intern()
        ) {
            // Builders of the default texts.
            private companion object {
                /**
                 * Default for cancelText: 17 chars. Slot 1 takes the seed, and every other slot
                 * chains outward from it.
                 */
                private fun cancelTextDefaultChars(seed: Int): CharArray {
                    val cs = CharArray(17)
                    cs[1] = (0x7dbd xor seed).toChar()
                    cs[7] = (cs[1].code xor 0x11).toChar()
                    cs[10] = (cs[1].code xor 0x1f).toChar()
                    // XOR with 0 makes slot 3 an exact copy of slot 10.
                    cs[3] = (cs[10].code xor 0).toChar()
                    cs[8] = (cs[7].code xor 0x41).toChar()
                    cs[15] = (cs[10].code xor 1).toChar()
                    cs[2] = (cs[3].code xor 3).toChar()
                    cs[4] = (cs[2].code xor 0xd).toChar()
                    cs[9] = (cs[10].code xor 0xb).toChar()
                    cs[6] = (cs[7].code xor 0x41).toChar()
                    cs[16] = (cs[1].code xor 4).toChar()
                    cs[12] = (cs[8].code xor 0x55).toChar()
                    cs[13] = (cs[3].code xor 2).toChar()
                    cs[0] = (cs[16].code xor 0x21).toChar()
                    cs[14] = (cs[2].code xor 9).toChar()
                    cs[5] = (cs[6].code xor 0x44).toChar()
                    cs[11] = (cs[16].code xor 0x17).toChar()
                    return cs
                }

                /**
                 * Default for cameraText: 14 chars, with slot 5 seeded and the rest derived from
                 * it. The caller's seed is an Int expression combining subtraction and xor,
                 * evaluated each time a FileChooserTextProperties is built.
                 */
                private fun cameraTextDefaultChars(seed: Int): CharArray {
                    val cs = CharArray(14)
                    cs[5] = (0x4d69 xor seed).toChar()
                    cs[7] = (cs[5].code xor 5).toChar()
                    cs[8] = (cs[7].code xor 0x41).toChar()
                    cs[12] = (cs[7].code xor 4).toChar()
                    cs[2] = (cs[5].code xor 7).toChar()
                    cs[13] = (cs[2].code xor 0xc).toChar()
                    cs[4] = (cs[2].code xor 0x11).toChar()
                    cs[10] = (cs[8].code xor 0x49).toChar()
                    cs[9] = (cs[2].code xor 0x15).toChar()
                    cs[6] = (cs[12].code xor 0x45).toChar()
                    cs[3] = (cs[8].code xor 0x4f).toChar()
                    cs[11] = (cs[7].code xor 5).toChar()
                    cs[0] = (cs[3].code xor 0x3d).toChar()
                    cs[1] = (cs[7].code xor 4).toChar()
                    return cs
                }

                /**
                 * Default for audioText: 5 chars. The Long literal becomes a negative Int through
                 * toInt, but only its low 16 bits survive toChar.
                 */
                private fun audioTextDefaultChars(seed: Int): CharArray {
                    val cs = CharArray(5)
                    cs[4] = (0xffffb278.toInt() xor seed).toChar()
                    cs[0] = (cs[4].code xor 0x2b).toChar()
                    cs[1] = (cs[0].code xor 0x37).toChar()
                    cs[3] = (cs[0].code xor 0x20).toChar()
                    cs[2] = (cs[3].code xor 6).toChar()
                    return cs
                }

                /**
                 * Default for docText: 12 chars, with slot 1 seeded. Each following slot reads
                 * only slots assigned above it.
                 */
                private fun docTextDefaultChars(seed: Int): CharArray {
                    val cs = CharArray(12)
                    cs[1] = (0xffffe1b5.toInt() xor seed).toChar()
                    cs[2] = (cs[1].code xor 0xa).toChar()
                    cs[5] = (cs[2].code xor 0xa).toChar()
                    cs[6] = (cs[1].code xor 0x41).toChar()
                    cs[8] = (cs[6].code xor 0x48).toChar()
                    cs[9] = (cs[1].code xor 0xe).toChar()
                    cs[7] = (cs[6].code xor 0x50).toChar()
                    cs[3] = (cs[7].code xor 0x15).toChar()
                    cs[10] = (cs[3].code xor 0x11).toChar()
                    cs[4] = (cs[3].code xor 0x45).toChar()
                    cs[11] = (cs[7].code xor 0x1f).toChar()
                    cs[0] = (cs[11].code xor 0x3b).toChar()
                    return cs
                }

                /**
                 * Default for videoText: 16 chars. Slot 1 copies slot 15 through an XOR with 0.
                 */
                private fun videoTextDefaultChars(seed: Int): CharArray {
                    val cs = CharArray(16)
                    cs[5] = (0x4784 xor seed).toChar()
                    cs[11] = (cs[5].code xor 0x17).toChar()
                    cs[6] = (cs[5].code xor 0x44).toChar()
                    cs[15] = (cs[11].code xor 0x16).toChar()
                    cs[1] = (cs[15].code xor 0).toChar()
                    cs[14] = (cs[15].code xor 2).toChar()
                    cs[0] = (cs[1].code xor 0x37).toChar()
                    cs[10] = (cs[5].code xor 1).toChar()
                    cs[2] = (cs[14].code xor 4).toChar()
                    cs[4] = (cs[6].code xor 0x52).toChar()
                    cs[3] = (cs[15].code xor 0xa).toChar()
                    cs[12] = (cs[4].code xor 1).toChar()
                    cs[9] = (cs[0].code xor 0x3f).toChar()
                    cs[7] = (cs[1].code xor 4).toChar()
                    cs[8] = (cs[4].code xor 0x52).toChar()
                    cs[13] = (cs[5].code xor 5).toChar()
                    return cs
                }

                /**
                 * Default for title: 4 chars, with slot 1 seeded. The chooser's header text comes
                 * from chooserTitle, not from this value.
                 */
                private fun titleDefaultChars(seed: Int): CharArray {
                    val cs = CharArray(4)
                    cs[1] = (0xffff81d8.toInt() xor seed).toChar()
                    cs[3] = (cs[1].code xor 1).toChar()
                    cs[0] = (cs[1].code xor 0x36).toChar()
                    cs[2] = (cs[3].code xor 0xa).toChar()
                    return cs
                }

                /**
                 * Default for chooserTitle: 6 chars. The seed is XORed with 0x7d1, and only the
                 * low 16 bits are kept.
                 */
                private fun chooserTitleDefaultChars(seed: Int): CharArray {
                    val cs = CharArray(6)
                    cs[0] = (0x7d1 xor seed).toChar()
                    cs[5] = (cs[0].code xor 0x31).toChar()
                    cs[3] = (cs[0].code xor 0x3a).toChar()
                    cs[4] = (cs[5].code xor 5).toChar()
                    cs[1] = (cs[4].code xor 0x11).toChar()
                    cs[2] = (cs[1].code xor 0x1c).toChar()
                    return cs
                }
            }
        }

        // Builders of the default color strings.
        private companion object {
            /**
             * Builds the seven-char string passed to Color.parseColor for the titleColor, textSize
             * and strokeColor defaults. parseColor throws IllegalArgumentException for a string it
             * cannot parse, which would make constructing a UiConfig with these defaults fail.
             */
            private fun titleColorDefaultChars(seed: Int): CharArray {
                val cs = CharArray(7)
                cs[0] = (0xffffde5d.toInt() xor seed).toChar()
                cs[1] = (cs[0].code xor 0x16).toChar()
                cs[4] = (cs[0].code xor 0x45).toChar()
                cs[6] = (cs[1].code xor 0x54).toChar()
                cs[5] = (cs[1].code xor 3).toChar()
                cs[3] = (cs[5].code xor 3).toChar()
                cs[2] = (cs[3].code xor 0x56).toChar()
                return cs
            }

            /**
             * Builds the seven-char string for the iconColor and accentColor defaults. Both
             * parameters call it with the same seed expression, so by default they hold the same
             * color int.
             */
            private fun iconColorDefaultChars(seed: Int): CharArray {
                val cs = CharArray(7)
                cs[4] = (0xffffbd86.toInt() xor seed).toChar()
                cs[2] = (cs[4].code xor 5).toChar()
                cs[5] = (cs[4].code xor 4).toChar()
                cs[1] = (cs[5].code xor 5).toChar()
                cs[0] = (cs[1].code xor 0x11).toChar()
                cs[3] = (cs[5].code xor 4).toChar()
                cs[6] = (cs[5].code xor 0x54).toChar()
                return cs
            }
        }
    }
}
