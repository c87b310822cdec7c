package com.garmeren.mobrix.design.offers

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The content sizes to its minimum intrinsic height, but is never shorter than the image width.
@Composable
internal fun bannerContentModifier(): Modifier =
    Modifier
        .height(IntrinsicSize.Min)
        .heightIn(min = getImageWidth())
