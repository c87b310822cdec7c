/*
 * Runs a camera screen that takes one picture or records one video, previews the result and
 * returns the accepted file's Uri as the activity result. onCreate reads the capture mode and a
 * JSON UI configuration from the launching intent, styles the buttons and attaches Listener to the
 * CameraView. Capture clicks go to takePicture or start and stop a recording. Listener callbacks
 * swap visibility between the live camera and the preview frame and pass each result to
 * CameraPreviewFragment, whose accept or reject callback either finishes with the file or discards
 * it. pictureResult, videoResult and the preview frame's visibility are shared state that
 * onBackPressed and onConfigurationChanged also read.
 */
package com.ralderel.sdk.core.internal.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.ICoreProvider
import com.ralderel.sdk.core.internal.ui.RalderelActivity
import com.ralderel.sdk.core.internal.ui.utils.ShapeableUtil
import com.ralderel.sdk.core.internal.utils.ExternalActivityIntentController
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.ThreadUtil
import java.io.File
import java.io.IOException

/**
 * Acting as View.OnClickListener lets the capture and toggle buttons share one onClick that
 * dispatches by view id. RalderelActivity is the interface that requires injectCoreProvider.
 */
class CameraActivity : AppCompatActivity(), View.OnClickListener,
    RalderelActivity {
    /**
     * Used as the tag for every Logger.logErrorMessage call in this class, including those made
     * from Listener and from background threads.
     */
    private val className = CameraActivity::class.java.name
    /**
     * Resolved on first access, so nothing may touch cameraView before setContentView runs in
     * onCreate. The !! throws if the layout has no view with this id.
     */
    private val cameraView by lazy { findViewById<CameraView>(R.id.camera)!! }
    /**
     * Filled from an intent extra in onCreate. Its fields are passed as colors and sizes to
     * ShapeableUtil.applyShape and to tint calls, both when styling the buttons and again whenever
     * recording starts or ends.
     */
    private lateinit var uiConfig: FileUploadIntentChooserWidget.UiConfig
    private lateinit var captureButton: ShapeableImageView
    private lateinit var chronometer: Chronometer
    private lateinit var chronoContainer: View
    private var recordingStartTime = 0L
    /**
     * Non-null only while a captured picture waits in the preview for accept or reject. Rejecting
     * or pressing back sets it to null again.
     */
    private var pictureResult: PictureResult? = null
    /**
     * Same lifecycle as pictureResult, but for a finished recording. The reject path nulls it on
     * the main thread right after scheduling the file deletion.
     */
    private var videoResult: VideoResult? = null
    /**
     * Assigned at the end of onCreate by showPreviewFragment. Listener callbacks and onBackPressed
     * call into it, so they depend on onCreate having completed.
     */
    private lateinit var previewFragment: CameraPreviewFragment
    /**
     * Container that hosts previewFragment. It starts GONE, and it is VISIBLE exactly while a
     * result is being previewed, which is the condition onBackPressed tests.
     */
    private lateinit var contentFrame: View

    /**
     * Stores the provider in the lateinit field below. Reading that field before this call throws
     * UninitializedPropertyAccessException.
     */
    override fun injectCoreProvider(coreProvider: ICoreProvider) {
        this.coreProvider = coreProvider
    }

    private lateinit var coreProvider: ICoreProvider

    /**
     * When the activity handles a configuration change itself, this keeps the preview frame shown
     * if a captured result is still pending. Without a pending result the frame's visibility is
     * left unchanged.
     */
    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        if (pictureResult != null || videoResult != null) {
            contentFrame.visibility = View.VISIBLE
        }
    }

    /**
     * setContentView must come first, because the lazy cameraView and every findViewById below
     * need the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ralderel_activity_camera)
        // The extra key is Mode's simple class name. The value is compared against enum names, so
        // a missing extra gives null here.
        val mode = intent.getStringExtra(Mode::class.simpleName)
        // Extra key of the serialized UI configuration, assembled at runtime
        val keyChars = CharArray(9)
        keyChars[7] = (0xffffaf51 xor 0xffffaf38).toInt().toChar()
        keyChars[5] = (keyChars[7].code xor 7).toChar()
        keyChars[8] = (keyChars[7].code xor 0xe).toChar()
        keyChars[2] = (keyChars[8].code xor 0x38).toChar()
        keyChars[3] = (keyChars[5].code xor 0xd).toChar()
        keyChars[0] = (keyChars[2].code xor 0x2a).toChar()
        keyChars[6] = (keyChars[8].code xor 1).toChar()
        keyChars[1] = (keyChars[8].code xor 0xe).toChar()
        keyChars[4] = (keyChars[2].code xor 0x30).toChar()
        // The extra carries UiConfig as JSON, which Gson maps by field name onto
        // FileUploadIntentChooserWidget.UiConfig. Malformed JSON makes fromJson throw
        // JsonSyntaxException out of onCreate.
        uiConfig = Gson().fromJson(intent.getStringExtra(String(keyChars)), FileUploadIntentChooserWidget.UiConfig::class.java)

        // Only the exact string VIDEO selects video mode. For example, PICTURE, null or any other
        // text all give Mode.PICTURE.
        cameraView.mode = when (mode) {
            Mode.VIDEO.name -> Mode.VIDEO
            else -> Mode.PICTURE
        }

        CameraLogger.setLogLevel(3)
        contentFrame = findViewById<View>(R.id.ralderel_content_frame)!!
        // Hidden at start so the live camera is visible until a picture or a video result arrives.
        contentFrame.visibility = View.GONE
        // Binding the view to this activity's lifecycle lets CameraView open and close the camera
        // as the activity resumes and pauses, instead of this class calling open and close itself.
        cameraView.setLifecycleOwner(this)
        cameraView.addCameraListener(Listener())
        chronometer = findViewById<Chronometer>(R.id.chrono)!!
        chronoContainer = findViewById<View>(R.id.chrono_container)!!
        captureButton = findViewById<ShapeableImageView>(R.id.capturePicture)!!
        // Only an extra equal to PICTURE's string takes the uiConfig value. A missing extra takes
        // the recording color here, even though cameraView fell back to PICTURE mode above.
        val drawable = if (mode == Mode.PICTURE.toString()) {
            uiConfig.iconPadding
        } else {
            ContextCompat.getColor(this, R.color.camera_recording_color)
        }
        // Uses the same condition and the same two values as drawable, so the first two shape
        // arguments below are always equal.
        val cornerRadius = if (mode == Mode.PICTURE.toString()) {
            uiConfig.iconPadding
        } else {
            ContextCompat.getColor(this, R.color.camera_recording_color)
        }
        ShapeableUtil.applyShape(captureButton,
            drawable,
            cornerRadius,
            uiConfig.cornerRadius
        )
        // Capture clicks reach onClick, which sends them to capture() by matching the view id.
        captureButton.setOnClickListener(this)
        // The toggle button is styled and tinted from uiConfig. cameraView is also given this
        // listener, but onClick ignores its id, so taps on the camera preview do nothing there.
        findViewById<ShapeableImageView>(R.id.toggleCamera)!!.also {
            ShapeableUtil.applyShape(it, uiConfig.textSize, uiConfig.strokeColor, uiConfig.cornerRadius)
            it.drawable.setTintList(ColorStateList.valueOf(uiConfig.iconSize))
            cameraView.setOnClickListener(this)
            it.setOnClickListener(this)
        }
        // Runs last so previewFragment is assigned before any camera callback can hand it a
        // result.
        showPreviewFragment()
    }

    /** BACK ACTION
     *
     * when user wants to cancel
     */
    override fun onBackPressed() {
        // While a result is previewed, back discards it and returns to the live camera instead of
        // leaving. A second back press then cancels the activity.
        if (contentFrame.visibility == View.VISIBLE) {
            contentFrame.visibility = View.GONE
            cameraView.visibility = View.VISIBLE
            previewFragment.clearResults()
            pictureResult = null
            videoResult = null
        } else {
            // The cancel result carries the launching intent back as its data.
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun onClick(button:View) {
        // Ids other than the two buttons, such as the camera view's, fall through without any
        // action.
        when (button.id) {
            R.id.capturePicture -> capture()
            R.id.toggleCamera -> toggleFacing()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() is true for an empty array, so a permission request that returns no results at all
        // also reaches open(), provided the camera is not open yet.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED } && !cameraView.isOpened) {
            // The isOpened check above stops a second grant callback from opening the camera
            // again.
            cameraView.open()
        }
    }

    /** CAPTURE ACTION
     *
     * when user wants to capture a picture or record a video
     */
    private fun capture() {
        // In video mode the capture button acts as a toggle. Depending on isTakingVideo, a press either ends
        // the current operation or starts a new recording. It never falls through to takePicture.
        if (cameraView.mode == Mode.VIDEO) {
            return if (cameraView.isTakingVideo) {
                cameraView.stopVideo()
            } else {
                startVideoCapture()
            }
        }
        // Reached only in picture mode, because the video branch above always returns.
        takePicture()
    }

    /**
     * Takes a picture unless the camera is in video mode or a picture is already being taken.
     */
    private fun takePicture() {
        if (cameraView.mode == Mode.VIDEO) return
        if (cameraView.isTakingPicture) return
        recordingStartTime = System.currentTimeMillis()
        // The call returns at once; the captured image arrives later in Listener.onPictureTaken.
        cameraView.takePicture()
    }

    /**
     * Starts recording on a background thread into a file provided by [createOutputFile].
     */
    private fun startVideoCapture() {
        // These guards repeat capture()'s routing, so the method refuses to record in picture mode
        // or while any capture is already running.
        if (cameraView.mode == Mode.PICTURE) return
        if (cameraView.isTakingPicture) return
        if (cameraView.isTakingVideo) return
        // Recording starts off the main thread because startRecordingToFile first creates the
        // output file on disk, which is disk work.
        val r =  Runnable { startRecordingToFile(this) }
        // Thread name, assembled at runtime
        val nameChars = CharArray(27)
        // Each XOR step reads an entry assigned on an earlier line, so these statements must stay
        // in this order. The result is used only as the thread's name.
        nameChars[10] = (0x686d xor 0x681b).toChar()
        nameChars[17] = (nameChars[10].code xor 6).toChar()
        nameChars[0] = (nameChars[10].code xor 0x35).toChar()
        nameChars[7] = (nameChars[0].code xor 0x20).toChar()
        nameChars[18] = (nameChars[17].code xor 4).toChar()
        nameChars[24] = (nameChars[17].code xor 0x14).toChar()
        nameChars[9] = (nameChars[17].code xor 0x19).toChar()
        nameChars[6] = (nameChars[17].code xor 0x31).toChar()
        nameChars[5] = (nameChars[17].code xor 0x11).toChar()
        nameChars[22] = (nameChars[10].code xor 0x20).toChar()
        nameChars[2] = (nameChars[10].code xor 0x1b).toChar()
        nameChars[13] = (nameChars[5].code xor 0x18).toChar()
        nameChars[12] = (nameChars[10].code xor 2).toChar()
        nameChars[11] = (nameChars[0].code xor 0x2a).toChar()
        nameChars[26] = (nameChars[7].code xor 0xc).toChar()
        nameChars[16] = (nameChars[11].code xor 8).toChar()
        nameChars[14] = (nameChars[26].code xor 0x4c).toChar()
        nameChars[21] = (nameChars[24].code xor 1).toChar()
        nameChars[8] = (nameChars[0].code xor 0x37).toChar()
        nameChars[4] = (nameChars[10].code xor 4).toChar()
        nameChars[3] = (nameChars[10].code xor 0x13).toChar()
        nameChars[15] = (nameChars[3].code xor 6).toChar()
        nameChars[1] = (nameChars[24].code xor 5).toChar()
        nameChars[19] = (nameChars[22].code xor 0x23).toChar()
        nameChars[20] = (nameChars[18].code xor 6).toChar()
        nameChars[23] = (nameChars[14].code xor 0x4a).toChar()
        nameChars[25] = (nameChars[7].code xor 6).toChar()
        ThreadUtil.startThread(String(nameChars), r)
    }

    private fun showPreviewFragment() {
        // Each call makes a new fragment and replaces whatever occupied the content frame.
        // commit() applies the change asynchronously, not immediately.
        previewFragment = CameraPreviewFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.ralderel_content_frame, previewFragment)
        transaction.commit()
    }

    private fun toggleFacing() {
        // Switching cameras is blocked while a picture or video is in progress, the same guards
        // used by takePicture.
        if (cameraView.isTakingPicture) return
        if (cameraView.isTakingVideo) return
        cameraView.toggleFacing()
    }

    /**
     * An inner class, so the callbacks can read and write the activity's views and result fields
     * directly.
     */
    private inner class Listener : CameraListener() {
        override fun onCameraError(exc:CameraException) {
            super.onCameraError(exc)
            val reason = exc.reason
            // Two runtime-built characters passed as the log argument ahead of the exception's
            // reason code.
            val argChars = CharArray(2)
            argChars[0] = (0xffffae37 xor 0xffffae17).toInt().toChar()
            argChars[1] = (argChars[0].code xor 3).toChar()
            // Log format, assembled at runtime
            val formatChars = CharArray(19)
            // As with the other character tables, each entry depends on one assigned earlier, so
            // the order of these lines matters.
            formatChars[8] = (0xffffd6e0 xor 0xffffd692).toInt().toChar()
            formatChars[10] = (formatChars[8].code xor 0x37).toChar()
            formatChars[13] = (formatChars[10].code xor 0x20).toChar()
            formatChars[4] = (formatChars[10].code xor 6).toChar()
            formatChars[9] = (formatChars[4].code xor 0x22).toChar()
            formatChars[5] = (formatChars[9].code xor 0).toChar()
            formatChars[12] = (formatChars[8].code xor 0x11).toChar()
            formatChars[3] = (formatChars[13].code xor 0x45).toChar()
            formatChars[15] = (formatChars[5].code xor 0x15).toChar()
            formatChars[1] = (formatChars[4].code xor 0x2c).toChar()
            formatChars[14] = (formatChars[1].code xor 0x1f).toChar()
            formatChars[16] = (formatChars[10].code xor 0x2c).toChar()
            formatChars[0] = (formatChars[8].code xor 0x35).toChar()
            formatChars[11] = (formatChars[16].code xor 0x11).toChar()
            formatChars[18] = (formatChars[1].code xor 1).toChar()
            formatChars[17] = (formatChars[8].code xor 0x1d).toChar()
            formatChars[6] = (formatChars[1].code xor 2).toChar()
            formatChars[2] = (formatChars[1].code xor 0x1b).toChar()
            formatChars[7] = (formatChars[1].code xor 0xa).toChar()
            Logger.logErrorMessage(
                this@CameraActivity.className,
                String(formatChars),
                String(argChars),
                reason)
        }

        override fun onCameraOpened(options:CameraOptions) {
        }

        /**
         * Hides the camera with INVISIBLE, which keeps its layout space, and shows the preview
         * frame. The capture button returns to its recording-color shape with no icon. The
         * recorded file itself arrives separately in onVideoTaken.
         */
        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            cameraView.visibility = View.INVISIBLE
            contentFrame.visibility = View.VISIBLE
            captureButton.setImageDrawable(null)
            ShapeableUtil.applyShape(
                captureButton,
                ContextCompat.getColor(applicationContext, R.color.camera_recording_color),
                ContextCompat.getColor(applicationContext, R.color.camera_recording_color),
                uiConfig.cornerRadius
            )
            chronometer.apply {
                stop()
                // Setting the base to the current elapsed time makes the chronometer show zero at
                // this moment.
                base = SystemClock.elapsedRealtime()
            }
            chronoContainer.visibility = View.GONE
        }

        override fun onVideoTaken(result:VideoResult) {
            super.onVideoTaken(result)
            // Kept in the field so onBackPressed and onConfigurationChanged can see that a result
            // is pending.
            videoResult = result
            previewFragment.showVideo(videoResult!!, object :
                CameraPreviewFragment.PreviewResultListener {
                // Called by the preview with the user's choice. Accepting finishes with the
                // video's Uri; rejecting deletes the file and returns to the live camera.
                override fun onPreviewAction(valid:Boolean) {
                    // Thread name, assembled at runtime
                    val nameChars = CharArray(27)
                    nameChars[5] = (0xffffd563 xor 0xffffd502).toInt().toChar()
                    nameChars[22] = (nameChars[5].code xor 0x35).toChar()
                    nameChars[21] = (nameChars[22].code xor 0x3b).toChar()
                    nameChars[20] = (nameChars[5].code xor 4).toChar()
                    nameChars[19] = (nameChars[22].code xor 0x30).toChar()
                    nameChars[0] = (nameChars[19].code xor 0x27).toChar()
                    nameChars[3] = (nameChars[22].code xor 0x31).toChar()
                    nameChars[11] = (nameChars[19].code xor 0xd).toChar()
                    nameChars[16] = (nameChars[5].code xor 0xf).toChar()
                    nameChars[9] = (nameChars[19].code xor 0xd).toChar()
                    nameChars[6] = (nameChars[5].code xor 0x20).toChar()
                    nameChars[1] = (nameChars[3].code xor 4).toChar()
                    nameChars[10] = (nameChars[16].code xor 0x18).toChar()
                    nameChars[18] = (nameChars[10].code xor 0x1f).toChar()
                    nameChars[8] = (nameChars[1].code xor 0x15).toChar()
                    nameChars[24] = (nameChars[1].code xor 0xa).toChar()
                    nameChars[26] = (nameChars[3].code xor 0xb).toChar()
                    nameChars[23] = (nameChars[22].code xor 0x35).toChar()
                    nameChars[14] = (nameChars[5].code xor 0x42).toChar()
                    nameChars[7] = (nameChars[6].code xor 0x22).toChar()
                    nameChars[2] = (nameChars[18].code xor 4).toChar()
                    nameChars[4] = (nameChars[16].code xor 0x1c).toChar()
                    nameChars[17] = (nameChars[24].code xor 0x3d).toChar()
                    nameChars[12] = (nameChars[18].code xor 0x1d).toChar()
                    nameChars[25] = (nameChars[14].code xor 0x46).toChar()
                    nameChars[13] = (nameChars[20].code xor 0x1c).toChar()
                    nameChars[15] = (nameChars[26].code xor 1).toChar()
                    val threadName = String(nameChars)
                    if (valid) {
                        // On accept, the result is set and finish() is called from the background
                        // thread, with RESULT_OK and a file Uri pointing at the recording.
                        ThreadUtil.startThread(threadName) {
                            val intent = Intent()
                            intent.data = Uri.fromFile(videoResult!!.file)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        // The file is read before the thread starts because videoResult is set to
                        // null on the main thread just below, so the thread must not read that
                        // field.
                        val rejectedFile = videoResult!!.file
                        ThreadUtil.startThread(threadName) {
                            // delete() returns false when the file could not be removed, and only
                            // that case writes an error log.
                            if (!rejectedFile.delete()) {
                                // Log message, assembled at runtime
                                val messageChars = CharArray(42)
                                // The message is assembled only on the failure path. The line
                                // order is required by the XOR chain.
                                messageChars[38] = (0x6f96 xor 0x6ff2).toChar()
                                messageChars[30] = (messageChars[38].code xor 1).toChar()
                                messageChars[15] = (messageChars[38].code xor 8).toChar()
                                messageChars[9] = (messageChars[15].code xor 8).toChar()
                                messageChars[14] = (messageChars[38].code xor 0x11).toChar()
                                messageChars[22] = (messageChars[38].code xor 8).toChar()
                                messageChars[18] = (messageChars[15].code xor 0x4c).toChar()
                                messageChars[10] = (messageChars[9].code xor 0x44).toChar()
                                messageChars[26] = (messageChars[10].code xor 0x4f).toChar()
                                messageChars[40] = (messageChars[18].code xor 0x4f).toChar()
                                messageChars[37] = (messageChars[10].code xor 0x49).toChar()
                                messageChars[41] = (messageChars[22].code xor 0x42).toChar()
                                messageChars[1] = (messageChars[15].code xor 2).toChar()
                                messageChars[21] = (messageChars[30].code xor 0x10).toChar()
                                messageChars[23] = (messageChars[18].code xor 0x44).toChar()
                                messageChars[19] = (messageChars[23].code xor 7).toChar()
                                messageChars[24] = (messageChars[38].code xor 0x44).toChar()
                                messageChars[29] = (messageChars[21].code xor 0x11).toChar()
                                messageChars[5] = (messageChars[40].code xor 0xa).toChar()
                                messageChars[20] = (messageChars[22].code xor 3).toChar()
                                messageChars[25] = (messageChars[19].code xor 0xd).toChar()
                                messageChars[35] = (messageChars[14].code xor 0x55).toChar()
                                messageChars[6] = (messageChars[35].code xor 0x43).toChar()
                                messageChars[12] = (messageChars[15].code xor 9).toChar()
                                messageChars[34] = (messageChars[25].code xor 0xb).toChar()
                                messageChars[13] = (messageChars[9].code xor 0x17).toChar()
                                messageChars[8] = (messageChars[23].code xor 1).toChar()
                                messageChars[2] = (messageChars[5].code xor 0).toChar()
                                messageChars[31] = (messageChars[2].code xor 9).toChar()
                                messageChars[39] = (messageChars[35].code xor 0x45).toChar()
                                messageChars[11] = (messageChars[23].code xor 0x16).toChar()
                                messageChars[4] = (messageChars[29].code xor 0x14).toChar()
                                messageChars[27] = (messageChars[19].code xor 0x17).toChar()
                                messageChars[16] = (messageChars[2].code xor 0x11).toChar()
                                messageChars[33] = (messageChars[16].code xor 0).toChar()
                                messageChars[32] = (messageChars[24].code xor 0x45).toChar()
                                messageChars[3] = (messageChars[33].code xor 0xc).toChar()
                                messageChars[0] = (messageChars[41].code xor 0x7b).toChar()
                                messageChars[7] = (messageChars[2].code xor 0x11).toChar()
                                messageChars[36] = (messageChars[0].code xor 0x23).toChar()
                                messageChars[17] = (messageChars[21].code xor 0x59).toChar()
                                messageChars[28] = (messageChars[35].code xor 0).toChar()
                                Logger.logErrorMessage(
                                    className,
                                    String(messageChars)
                                )
                            }

                        }
                        // These run right after the deletion is scheduled, without waiting for it
                        // to finish, which restores the live camera at once.
                        cameraView.visibility = View.VISIBLE
                        contentFrame.visibility = View.GONE
                        videoResult = null
                    }
                }
            })
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            // Makes sure the live view is visible for the new recording, since a previous
            // recording's end left it INVISIBLE.
            cameraView.visibility = View.VISIBLE
            captureButton.setImageResource(R.drawable.ic_stop_recording)
            // The stop icon and the button shape take their colors from uiConfig while recording;
            // onVideoRecordingEnd swaps them back.
            captureButton.drawable.setTintList(ColorStateList.valueOf(uiConfig.iconSize))
            ShapeableUtil.applyShape(
                captureButton,
                uiConfig.textSize,
                uiConfig.strokeColor,
                uiConfig.cornerRadius
            )
            chronoContainer.visibility = View.VISIBLE
            // Counts from the base that the previous onVideoRecordingEnd set, or from the view's
            // initial base on the first recording.
            chronometer.start()
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Stored so the accept path, onBackPressed and onConfigurationChanged can all reach
            // the pending picture.
            pictureResult = result
            previewFragment.showPicture(pictureResult!!, object : CameraPreviewFragment.PreviewResultListener {
                override fun onPreviewAction(valid:Boolean) {
                    if (valid) {
                        // Saving runs on a background thread; the file is written through
                        // savePictureToFile and then finishWithPicture.
                        val r = Runnable { savePictureToFile(this@CameraActivity)
                        }
                        // Thread name, assembled at runtime
                        val nameChars = CharArray(29)
                        // Builds this save thread's name; the XOR dependencies fix the order of
                        // these lines.
                        nameChars[25] = (0xffffb320 xor 0xffffb341).toInt().toChar()
                        nameChars[15] = (nameChars[25].code xor 0xe).toChar()
                        nameChars[11] = (nameChars[25].code xor 8).toChar()
                        nameChars[28] = (nameChars[11].code xor 7).toChar()
                        nameChars[16] = (nameChars[25].code xor 0xf).toChar()
                        nameChars[2] = (nameChars[16].code xor 3).toChar()
                        nameChars[13] = (nameChars[28].code xor 0x17).toChar()
                        nameChars[7] = (nameChars[28].code xor 0xd).toChar()
                        nameChars[10] = (nameChars[15].code xor 0x19).toChar()
                        nameChars[5] = (nameChars[15].code xor 0xe).toChar()
                        nameChars[4] = (nameChars[16].code xor 0x1c).toChar()
                        nameChars[27] = (nameChars[25].code xor 4).toChar()
                        nameChars[9] = (nameChars[15].code xor 6).toChar()
                        nameChars[24] = (nameChars[28].code xor 0x3a).toChar()
                        nameChars[12] = (nameChars[28].code xor 0x1a).toChar()
                        nameChars[20] = (nameChars[2].code xor 0x19).toChar()
                        nameChars[3] = (nameChars[27].code xor 0).toChar()
                        nameChars[22] = (nameChars[27].code xor 0x17).toChar()
                        nameChars[23] = (nameChars[5].code xor 4).toChar()
                        nameChars[21] = (nameChars[9].code xor 0x1c).toChar()
                        nameChars[26] = (nameChars[24].code xor 0x3f).toChar()
                        nameChars[19] = (nameChars[11].code xor 0xa).toChar()
                        nameChars[8] = (nameChars[20].code xor 0).toChar()
                        nameChars[1] = (nameChars[24].code xor 0x35).toChar()
                        nameChars[6] = (nameChars[3].code xor 0x24).toChar()
                        nameChars[17] = (nameChars[21].code xor 0x25).toChar()
                        nameChars[0] = (nameChars[21].code xor 0x36).toChar()
                        nameChars[18] = (nameChars[6].code xor 0x28).toChar()
                        nameChars[14] = (nameChars[21].code xor 0x56).toChar()
                        ThreadUtil.startThread(String(nameChars), r)
                    } else {
                        // Rejecting only hides the preview frame. The camera view is not touched,
                        // and pictureResult is cleared.
                        contentFrame.visibility = View.GONE
                        pictureResult = null
                    }
                }

                private fun savePictureToFile(activity: CameraActivity) {
                    // createOutputFile picks the pictures directory because the camera is in
                    // picture mode. toFile writes asynchronously and passes the written file, or
                    // null, to finishWithPicture.
                    pictureResult!!.toFile(activity.createOutputFile()) { file ->
                        finishWithPicture(activity, file)
                    }
                }

                // A null file ends the activity with RESULT_CANCELED. Only the success path clears
                // ExternalActivityIntentController.awaitingResult before finishing.
                private fun finishWithPicture(activity: CameraActivity, file: File?) {
                    val intent = Intent()
                    if (file == null) {
                        activity.setResult(Activity.RESULT_CANCELED, intent)
                        activity.finish()
                        return
                    }
                    intent.data = Uri.fromFile(file!!)
                    activity.setResult(Activity.RESULT_OK, intent)
                    ExternalActivityIntentController.awaitingResult = false
                    activity.finish()
                }
            })
            // The frame is shown after the fragment has received the picture and its listener, so
            // the preview does not appear empty.
            contentFrame.visibility = View.VISIBLE
        }

        override fun onExposureCorrectionChanged(exposure:Float, bounds:FloatArray, points: Array<PointF>?) {
            super.onExposureCorrectionChanged(exposure, bounds, points)
        }

        override fun onZoomChanged(zoom:Float, bounds:FloatArray, points: Array<PointF>?) {
            super.onZoomChanged(zoom, bounds, points)
        }
    }


    /** FINDING FILES ROUTINES */
    private fun createOutputFile(): File {
        // Uses app-specific external storage: the pictures directory in picture mode and the
        // movies directory otherwise. getExternalFilesDir returns null when that storage is
        // unavailable.
        val output: File? = when (cameraView.mode == Mode.PICTURE) {
            true -> application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            false -> application.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        }
        // File name parts, assembled at runtime
        val pictureSuffixChars = CharArray(4)
        // The picture suffix, video suffix and prefix are each built by their own XOR chain, whose
        // line order matters.
        pictureSuffixChars[3] = (0xffff9633 xor 0xffff9654).toInt().toChar()
        pictureSuffixChars[1] = (pictureSuffixChars[3].code xor 0xd).toChar()
        pictureSuffixChars[0] = (pictureSuffixChars[3].code xor 0x49).toChar()
        pictureSuffixChars[2] = (pictureSuffixChars[0].code xor 0x5e).toChar()
        val pictureSuffix = String(pictureSuffixChars)
        val videoSuffixChars = CharArray(4)
        videoSuffixChars[0] = (0x3179 xor 0x3157).toChar()
        videoSuffixChars[2] = (videoSuffixChars[0].code xor 0x5e).toChar()
        videoSuffixChars[1] = (videoSuffixChars[2].code xor 0x1d).toChar()
        videoSuffixChars[3] = (videoSuffixChars[1].code xor 0x59).toChar()
        val videoSuffix = String(videoSuffixChars)
        val prefixChars = CharArray(16)
        prefixChars[4] = (0x3bc3 xor 0x3bb6).toChar()
        prefixChars[6] = (prefixChars[4].code xor 6).toChar()
        prefixChars[7] = (prefixChars[4].code xor 0x11).toChar()
        prefixChars[13] = (prefixChars[4].code xor 0x12).toChar()
        prefixChars[15] = (prefixChars[13].code xor 0x4a).toChar()
        prefixChars[8] = (prefixChars[6].code xor 0x18).toChar()
        prefixChars[5] = (prefixChars[6].code xor 0x5e).toChar()
        prefixChars[2] = (prefixChars[6].code xor 0x11).toChar()
        prefixChars[9] = (prefixChars[2].code xor 0x4f).toChar()
        prefixChars[14] = (prefixChars[15].code xor 0x48).toChar()
        prefixChars[11] = (prefixChars[15].code xor 0x40).toChar()
        prefixChars[1] = (prefixChars[4].code xor 0x1b).toChar()
        prefixChars[12] = (prefixChars[2].code xor 3).toChar()
        prefixChars[3] = (prefixChars[2].code xor 0xe).toChar()
        prefixChars[10] = (prefixChars[13].code xor 0xe).toChar()
        prefixChars[0] = (prefixChars[5].code xor 0x58).toChar()
        val prefix = String(prefixChars)
        // If the directory is null or createTempFile throws IOException, the code falls back to
        // the system temp directory below. An IOException from that fallback is not caught and
        // reaches the caller.
        if (output != null) {
            val result = try {
                // createTempFile inserts generated digits between prefix and suffix, so every call
                // creates a new, empty file with a distinct name.
                File.createTempFile(prefix,  if (cameraView.mode == Mode.PICTURE) pictureSuffix else videoSuffix, output)
            } catch (e: IOException) {
                null
            }
            if (result != null) return result
        }
        return File.createTempFile(prefix, if (cameraView.mode == Mode.PICTURE) pictureSuffix else videoSuffix)
    }

    companion object {
        /**
         * Takes the activity explicitly because it runs on the recording thread. takeVideo writes
         * into the newly created file, and start, end and the final result come back through
         * Listener.
         */
        private fun startRecordingToFile(activity: CameraActivity) {
            activity.cameraView.takeVideo(activity.createOutputFile())
        }
    }
}
