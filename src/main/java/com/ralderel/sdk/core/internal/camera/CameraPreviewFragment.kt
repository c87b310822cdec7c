package com.ralderel.sdk.core.internal.camera

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult

/**
 * Shows the picture or video just taken over the camera, with a button to discard it and one to
 * keep it; the listener of the last result shown hears which was pressed.
 */
class CameraPreviewFragment : Fragment() {

    interface PreviewResultListener {
        fun onPreviewAction(valid: Boolean)
    }

    private var imageView: ImageView? = null
    private var videoView: VideoView? = null
    private var listener: PreviewResultListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        val fill = ViewGroup.LayoutParams.MATCH_PARENT
        imageView = ImageView(context).also { root.addView(it, FrameLayout.LayoutParams(fill, fill)) }
        videoView = VideoView(context).also { root.addView(it, FrameLayout.LayoutParams(fill, fill, Gravity.CENTER)) }
        val buttons = LinearLayout(context)
        buttons.addView(actionButton(context, android.R.string.cancel, false))
        buttons.addView(actionButton(context, android.R.string.ok, true))
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        root.addView(buttons, FrameLayout.LayoutParams(wrap, wrap, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        clearResults()
        return root
    }

    private fun actionButton(context: Context, text: Int, valid: Boolean) = Button(context).apply {
        setText(text)
        setOnClickListener { listener?.onPreviewAction(valid) }
    }

    fun showPicture(result: PictureResult, listener: PreviewResultListener) {
        this.listener = listener
        clearResults()
        result.toBitmap { bitmap ->
            imageView?.setImageBitmap(bitmap)
            imageView?.visibility = View.VISIBLE
        }
    }

    fun showVideo(result: VideoResult, listener: PreviewResultListener) {
        this.listener = listener
        clearResults()
        videoView?.run {
            setVideoURI(Uri.fromFile(result.file))
            visibility = View.VISIBLE
            start()
        }
    }

    fun clearResults() {
        imageView?.setImageDrawable(null)
        imageView?.visibility = View.GONE
        videoView?.stopPlayback()
        videoView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        videoView?.stopPlayback()
        imageView = null
        videoView = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = CameraPreviewFragment()
    }
}
