package com.evnorix.rbcz.composable.feature.profile

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.IntentHelper
import cz.rb.app.smartphonebanking.R

// Squircle icon button that opens the given link when clicked.
@Composable
private fun SocialMediaItem(
    context: Context,
    @DrawableRes id: Int,
    url: String
) {
    // Both sides are padded, so adjacent buttons sit two itemPadding widths apart and the group
    // keeps one itemPadding at each outer edge.
    SquircleIconButton(
        painter = id,
        modifier = Modifier.padding(
            start = UnifiedDesignSystemTheme.spaces.itemPadding,
            end = UnifiedDesignSystemTheme.spaces.itemPadding,
        ),
        palette = SquirclePalette.Subtle,
        size = SquircleSize.Large,
        onClick = {
            IntentHelper.openUri(context, url)
        },
    )
}
/**
 * Centered row of link buttons; their left-to-right order follows the call order below: Facebook,
 * X, Instagram, web site.
 */
@Composable
private fun SocialMediaSection(context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = UnifiedDesignSystemTheme.spaces.sectionPadding
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Links are read with stringResource during composition because it cannot be called inside
        // the onClick lambda; values follow the current configuration's resources.
        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_facebook,
            url = stringResource(R.string.contacts_fb_content),
        )

        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_x,
            url = stringResource(R.string.contacts_twitter_content),
        )

        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_instagram,
            url = stringResource(R.string.contacts_instagram_content),
        )

        SocialMediaItem(
            context = context,
            id = R.drawable.ui_ic_web_site,
            url = stringResource(R.string.contacts_label_web_content),
        )
    }
}
