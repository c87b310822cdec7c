/*
 * Holds one shared composable lambda that calls showGalleryGridExample when composed.
 */
package com.garmeren.mobrix.design.gallerygrid

import androidx.compose.runtime.Composable

object GalleryGridComposableSingletons {
    val galleryGridLambda: @Composable () -> Unit = {
        showGalleryGridExample();
    }
}
