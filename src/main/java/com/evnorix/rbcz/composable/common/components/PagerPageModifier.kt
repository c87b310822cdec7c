/*
 * Scales and fades a pager page by its distance from the current scroll position, computed in a
 * graphics layer block remembered per pager state and page.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue

@Composable
fun Modifier.animatedPagerPage(
    pagerState: PagerState,
    page: Int
): Modifier {
    // Pages away from the current one shrink and fade out
    val layerBlock: GraphicsLayerScope.() -> Unit = remember(pagerState, page) {
        {
            // Fractional page distance; clamping it to 1 keeps farther pages at 0.7 scale and 0.5
            // alpha. Current 2, page 3, fraction 0.4 gives 0.6, so scale 0.82 and alpha 0.7.
            val pageOffset = (pagerState.currentPage - page + pagerState.currentPageOffsetFraction).absoluteValue
            val scale = lerp(0.7f, 1f, 1f - pageOffset.coerceIn(0f, 1f))

            scaleX = scale
            scaleY = scale
            alpha = lerp(0.5f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
        }
    }
    return graphicsLayer(layerBlock)
}
