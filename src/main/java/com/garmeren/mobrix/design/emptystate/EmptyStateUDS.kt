package com.garmeren.mobrix.design.emptystate

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The empty state of a list or screen: a centred [title] with an optional [description] under it.
 */
@Composable
fun EmptyStateUDS(
    title: RichText,
    modifier: Modifier = Modifier,
    description: RichText? = null,
) {
    HeadlineGroup(
        heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(title.text, title.attributes),
        caption = description?.let { HeadlineGroupCaption.RichText(it.text, it.attributes) },
        modifier = modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding),
        alignment = HeadlineGroupAlignment.Center,
    )
}
