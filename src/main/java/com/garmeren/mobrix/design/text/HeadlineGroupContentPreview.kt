package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable

/**
 * Sample slot content for previews: a headline group with a heading and a caption, aligned by
 * [alignment]. The slot's Boolean argument is not read.
 */
fun headlineGroupContentPreview(alignment: HeadlineGroupAlignment): @Composable (Boolean) -> Unit = {
    HeadlineGroup(
        heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText("Heading"),
        caption = HeadlineGroupCaption.RichText("Caption"),
        alignment = alignment,
    )
}
