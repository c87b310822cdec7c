/*
 * Shared composable lambdas for the carousel: two build the content and two wrap that content in a
 * Surface painted with the theme's surface color.
 */
package com.garmeren.mobrix.design.carousel

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletons {
    object CarouselUDSKt {
        // Carousel with a pager of three pages
        val pagerContent: @Composable () -> Unit = {
            Carousel(items = null, pagerState = rememberPagerState(0, 0f) { 3 })
        }

        val carouselContent: @Composable () -> Unit = { CarouselUDSExample() }

        /**
         * Wraps the example carousel, not the bare pager.
         */
        val surfaceContent: @Composable () -> Unit = {
            Surface(color = UnifiedDesignSystemTheme.colors.surfaceColor, content = carouselContent)
        }

        /**
         * Wraps the bare pager lambda declared above.
         */
        val themedSurfaceContent: @Composable () -> Unit = {
            Surface(color = UnifiedDesignSystemTheme.colors.surfaceColor, content = pagerContent)
        }
    }
}
