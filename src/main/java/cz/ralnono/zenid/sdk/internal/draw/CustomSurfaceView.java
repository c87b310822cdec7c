package cz.ralnono.zenid.sdk.internal.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Custom SurfaceView
 */
public final class CustomSurfaceView extends SurfaceView {

	private SurfaceHolder surfaceHolder = null;

	public CustomSurfaceView(Context context) {
		super(context);
		init();
	}

	public CustomSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Shared by both constructors. The surface sits on top with a transparent format, so only what
	 * is drawn on the canvas hides the views beneath.
	 */
	private void init() {
		this.setFocusable(true);
		// Set SurfaceHolder object
		if (null == surfaceHolder) {
			surfaceHolder = this.getHolder();
		}
		// Set to the top layer of the Surface view.
		this.setZOrderOnTop(true);
		// Set the Format of the surface to transparent.
		surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
	}

	/**
	 * Get the SurfaceHolder of this view.
	 */
	public SurfaceHolder getSurfaceHolder() {
		return surfaceHolder;
	}

	/**
	 * Lock Canvas and return the Canvas object of the lock.
	 */
	public Canvas lockCanvas() {
		// Returns null while the surface is not yet created. Every non-null canvas must be passed
		// back to unlockCanvasAndPost.
		return surfaceHolder.lockCanvas();
	}

	/**
	 * With the given Canvas to unlock and submit a Canvas.
	 */
	public void unlockCanvasAndPost(Canvas localCanvas) {
		surfaceHolder.unlockCanvasAndPost(localCanvas);
	}

	public void addCallback(SurfaceHolder.Callback callback) {
		surfaceHolder.addCallback(callback);
	}

}
