/*
 * Bundles optional callbacks and flags for a spotlight. Every field defaults to null, so callers
 * set only what they need.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import com.evnorix.rbcz.data.mch.model.PageId

data class SpotlightSettings(
        val onPageChanged: ((PageId) -> Unit)? = null,
        val onDataChanged: ((List<DimensionedSpotlightDataItem>) -> Unit)? = null,
        val onIndexChanged: ((Int) -> Unit)? = null,
        val autoAdvance: Boolean? = null,
        val autoHide: Boolean? = null,
)
