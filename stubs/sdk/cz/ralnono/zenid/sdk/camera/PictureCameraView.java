/*
 * Stand-in for the camera under the document-scan SDK's view (zenid, whose camera layer is the
 * served CameraView; base_view names this view): the phone's camera is not here. Opened, it gives
 * its frame processors one frame that holds, in place of what the camera sees, the picture a test
 * puts where the camera would give it (PICTURE in the app's cache): its bytes are the first plane of
 * the frame's image. With no picture there, that plane is empty.
 */
package cz.ralnono.zenid.sdk.camera;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.frame.ImageFrameManager;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PictureCameraView extends CameraView {
    /** The camera's picture, in the app's cache. */
    public static final String PICTURE = "camera.jpg";

    private final List<FrameProcessor> processors = new CopyOnWriteArrayList<>();

    public PictureCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addFrameProcessor(FrameProcessor processor) {
        super.addFrameProcessor(processor);
        if (processor != null) {
            processors.add(processor);
        }
    }

    @Override
    public void clearFrameProcessors() {
        super.clearFrameProcessors();
        processors.clear();
    }

    /** The camera's frame comes on its own thread, as the camera's do. */
    @Override
    public void open() {
        File file = new File(getContext().getCacheDir(), PICTURE);
        new Thread(() -> {
            byte[] picture;
            try {
                picture = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            } catch (IOException e) {
                picture = new byte[0];
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(picture, 0, picture.length, bounds);
            Size size = new Size(Math.max(1, bounds.outWidth), Math.max(1, bounds.outHeight));
            Angles angles = new Angles();
            angles.setSensorOffset(Facing.BACK, 0);
            ImageFrameManager frames = new ImageFrameManager(1);
            frames.setUp(ImageFormat.YUV_420_888, size, angles);
            Frame frame = frames.getFrame(new PictureImage(picture, size), System.nanoTime());
            for (FrameProcessor processor : processors) {
                processor.process(frame);
            }
            frame.release();
        }, "camera").start();
    }

    /** A frame's image whose first plane holds the picture; the other two are empty. */
    private static final class PictureImage extends Image {
        private final Size size;
        private final Plane[] planes;

        PictureImage(byte[] picture, Size size) {
            this.size = size;
            this.planes = new Plane[] {new PicturePlane(picture, size.getWidth()), new PicturePlane(new byte[0], 0), new PicturePlane(new byte[0], 0)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return size.getWidth();
        }

        @Override
        public int getHeight() {
            return size.getHeight();
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    private static final class PicturePlane extends Image.Plane {
        private final byte[] bytes;
        private final int rowStride;

        PicturePlane(byte[] bytes, int rowStride) {
            this.bytes = bytes;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(bytes);
        }
    }
}
