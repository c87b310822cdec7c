/*
 * Draws the delete icon for a chip's trailing slot: a circle-clipped icon tagged with the tag
 * passed in, described with the chip's own text, and tinted from the theme. The class is itself
 * the composable lambda, so ChipsInputItemLambda hands an instance straight to ChipUDS as its
 * trailing icon.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIf

internal class ChipsDeleteIconLambda<T : Any>(
    private val chipsContent: ChipsContent<T>,
    private val enabled: Boolean,
    private val items: List<T>,
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(tag: String) {
        val painter = painterResource(R.drawable.ui_ic_delete_icon)
        val contentDescription = stringResource(R.string.ui_chips_delete, chipsContent.description)
        val tint = UnifiedDesignSystemTheme.colors.chipDeleteIcon

        Icon(
            modifier = Modifier
                .testTag(tag)
                .clip(CircleShape)
                .thenComposableIf(enabled) { itemContent(items, chipsContent) },
            painter = painter,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}
