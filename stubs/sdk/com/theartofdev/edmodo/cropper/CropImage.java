// Stand-in for the image cropper library (com.theartofdev.edmodo:android-image-cropper, not served by the
// registry): the members the document upload screen calls. Its crop screen is not here, so start() opens
// nothing and the picked image stays as it is.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.net.Uri;

public final class CropImage {
    private CropImage() {
    }

    /** A builder for the crop screen of the image at uri. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {
        private final Uri source;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Would open the crop screen for source over activity; the stand-in has none. */
        public void start(Activity activity) {
        }
    }
}
