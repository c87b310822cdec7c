package com.evnorix.rbcz.composable.common.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import org.burnoutcrew.reorderable.reorderable

/**
 * The chosen pictures in a grid, in upload order; a long press picks one up and dragging moves it.
 * The new order goes to [onItemsMoved] when the drag ends.
 */
@Composable
fun RbImageSortingComponent(
    modifier: Modifier = Modifier,
    uris: ArrayList<Uri>,
    onItemsMoved: (ArrayList<Uri>) -> Unit,
) {
    val items = remember(uris) { mutableStateListOf<Uri>().apply { addAll(uris) } }
    val state = rememberReorderableLazyGridState(
        onMove = { from: ItemPosition, to: ItemPosition ->
            items.add(to.index, items.removeAt(from.index))
        },
        onDragEnd = { _, _ -> onItemsMoved(ArrayList(items)) },
    )
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = state.gridState,
        modifier = modifier.reorderable(state),
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
    ) {
        items(items, key = { it.toString() }) { uri ->
            ReorderableItem(state, key = uri.toString(), defaultDraggingModifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)) { isDragging ->
                Image(
                    painter = rememberCachedImagePainter(uri),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .alpha(if (isDragging) 0.7f else 1f)
                        .detectReorderAfterLongPress(state),
                )
            }
        }
    }
}
