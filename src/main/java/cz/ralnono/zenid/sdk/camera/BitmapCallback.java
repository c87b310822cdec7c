/*
 * Receives a possibly null Bitmap on the UI thread once it is ready.
 */
package cz.ralnono.zenid.sdk.camera;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public interface BitmapCallback {
    @UiThread
    void onBitmapReady(@Nullable Bitmap bitmap);
}
