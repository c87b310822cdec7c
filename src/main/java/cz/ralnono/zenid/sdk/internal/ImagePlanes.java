/*
 * Snapshots the three planes of the android.media.Image carried by a camera frame, taken as Y, U,
 * V in plane order. It keeps their buffers and strides so pixel data can be read without holding
 * the Image.
 */
package cz.ralnono.zenid.sdk.internal;

import android.media.Image;

import com.otaliastudios.cameraview.frame.Frame;

import java.nio.ByteBuffer;

public class ImagePlanes {
	private final ByteBuffer yPlane;
	private final ByteBuffer uPlane;
	private final ByteBuffer vPlane;
	private final int yRowStride;
	private final int uvRowStride;
	private final int uvPixelStride;

	public ImagePlanes(Frame frame) {
		// Requires at least three planes; fewer throw ArrayIndexOutOfBoundsException here.
		Image.Plane[] planes = frame.<Image>getData().getPlanes();
		yPlane = planes[0].getBuffer();
		uPlane = planes[1].getBuffer();
		vPlane = planes[2].getBuffer();
		yRowStride = planes[0].getRowStride();
		uvRowStride = planes[1].getRowStride();
		// Only plane 1's strides are stored, and the UV getters return them for both the U and V
		// buffers.
		uvPixelStride = planes[1].getPixelStride();
	}

	public ByteBuffer getUPlane() {
		return uPlane;
	}

	public int getUVPixelStride() {
		return uvPixelStride;
	}

	public int getUVRowStride() {
		return uvRowStride;
	}

	public ByteBuffer getVPlane() {
		return vPlane;
	}

	public ByteBuffer getYPlane() {
		return yPlane;
	}

	public int getYRowStride() {
		return yRowStride;
	}
}
