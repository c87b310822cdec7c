package com.garmeren.mobrix.design.offers

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Banner height is the same value as the image width.
@Composable
internal fun bannerHeightModifier(): Modifier = Modifier.height(getImageWidth())
