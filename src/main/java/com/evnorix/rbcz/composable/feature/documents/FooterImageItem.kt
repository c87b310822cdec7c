/*
 * Draws one footer image row in a lazy list: the index picks a Uri from items, and that Uri is
 * passed with the click callback to ImageRowItem.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FooterImageItem(
    private val items: List<Uri>,
    private val onRowImageClicked: (Uri) -> Unit,
    private val selectedImage: Uri?,
) {
    /**
     * A row is marked selected when its Uri equals selectedImage, so a null selectedImage marks no
     * row; an index outside items throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) =
        items[index]
            .let { item ->
                ImageRowItem(
                    item,
                    onRowImageClicked,
                    item == selectedImage
                )
            }
}
