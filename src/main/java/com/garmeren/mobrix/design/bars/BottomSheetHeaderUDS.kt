package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The header of a bottom sheet: [title] at the start, [action] (a close icon, say) at the end and,
 * with [showDivider], a separator under them.
 */
@Composable
fun BottomSheetHeaderUDS(
    title: BarTitle? = null,
    modifier: Modifier = Modifier,
    action: BarAction? = null,
    showDivider: Boolean = false,
) = BottomSheetHeader(title, modifier, action, showDivider, Color.Transparent)

/**
 * [BottomSheetHeaderUDS] on the sheet's own colour, so content scrolling under it stays hidden.
 */
@Composable
fun BottomSheetHeaderWithBackground(
    title: BarTitle? = null,
    modifier: Modifier = Modifier,
    action: BarAction? = null,
    showDivider: Boolean = false,
) = BottomSheetHeader(title, modifier, action, showDivider, UnifiedDesignSystemTheme.colors.sheetContainer)

@Composable
private fun BottomSheetHeader(
    title: BarTitle?,
    modifier: Modifier,
    action: BarAction?,
    showDivider: Boolean,
    background: Color,
) {
    val tags = NavigationBarUDSTestTags()
    Column(modifier = modifier.fillMaxWidth().background(background)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
                .padding(start = UnifiedDesignSystemTheme.spaces.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f)) {
                when (title) {
                    is BarTitle.TextBarTitle -> Text(
                        text = title.text,
                        modifier = Modifier.semantics { heading() },
                        color = title.titleColor(ColorMode.DEFAULT),
                        style = title.textStyle ?: UnifiedDesignSystemTheme.typography.titleMedium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )

                    is BarTitle.IconBarTitle -> Icon(
                        painter = painterResource(title.iconRes),
                        contentDescription = title.label,
                        tint = title.titleColor(ColorMode.DEFAULT),
                    )

                    is BarTitle.TextBarTitleAnnotated -> Text(
                        text = title.annotatedText,
                        modifier = Modifier.semantics { heading() },
                        color = title.titleColor(ColorMode.DEFAULT),
                        style = UnifiedDesignSystemTheme.typography.titleMedium,
                    )

                    null -> Unit
                }
            }
            action?.let { AppBarActionContent(it, testTag = tags.thirdTag) }
        }
        if (showDivider) SeparatorUDS()
    }
}
