/*
 * Fills a lazy list for previewing: a leading skeleton, then top-banner content for three cases,
 * each followed by another skeleton.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import com.evnorix.rbcz.data.mch.model.XmlBanner

private class TopBannerPreviewContent(
    private val banner: List<XmlBanner>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            TopBannerLoadingSkeleton()
        }
        // Each preview case pairs a loading flag with the banners to show
        val previewCases = listOf(
            Pair(true, emptyList<XmlBanner>()),
            Pair(false, emptyList<XmlBanner>()),
            Pair(false, banner)
        )
        for ((isLoading, banners) in previewCases) {
            // Empty lambdas make each callback a no-op here.
            scope.topBanner(
                false,
                banners,
                isLoading,
                {},
                {},
                {}
            )
            // This gives four skeletons in total: one before the loop and one per case.
            scope.item {
                TopBannerLoadingSkeleton()
            }
        }
    }
}
