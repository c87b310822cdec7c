package cz.ralnono.zenid.sdk;

import com.otaliastudios.cameraview.size.Size;

import java.util.List;

/**
 * A listener interface used to receive the sizes supported by the camera.
 */
public interface CameraSizesAvailableCallback {
    /**
     * Called from a SDK when the sizes are returned
     *
     * @param sizes values of size supported by camera
     */
    void onSizesAvailable(List<Size> sizes);
}
