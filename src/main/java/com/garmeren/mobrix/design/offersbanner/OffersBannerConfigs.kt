package com.garmeren.mobrix.design.offersbanner

import com.garmeren.mobrix.design.util.Localizer

/**
 * The icon at the banner's right end: a tap calls [onClick]; [localizer] is what it reads out.
 */
data class RightIconConfig(
    val localizer: Localizer?,
    val onClick: () -> Unit,
)

/**
 * The button at the banner's bottom, labelled by [localizer]; a tap calls [onClick].
 */
data class BottomButtonConfig(
    val localizer: Localizer,
    val onClick: () -> Unit,
)
