package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The top bar of a page on a sticky [surface]: [navAction] at the start, [title] in the middle,
 * [secondaryAction] and [action] at the end, and [customContent] (a progress bar, say) under it.
 */
class NavigationBarUDS(
    val title: BarTitle? = null,
    val navAction: BarAction? = null,
    val action: BarAction? = null,
    val secondaryAction: BarAction? = null,
    val surface: StickySurface = StickySurface.defaultSurface(),
    val tags: NavigationBarUDSTestTags = NavigationBarUDSTestTags(),
    val colorMode: ColorMode = ColorMode.DEFAULT,
    val customContent: @Composable () -> Unit = {},
) : TopAppbar {

    override val containerColor: Color?
        @Composable
        get() = surface.backgroundColor(false)

    override val content: @Composable () -> Unit
        get() = { NavigationBarUDSContent(this) }

    /** The top at which [placeable] sits centred in the bar row of [baseNavBarHeight]. */
    fun stickySurface(placeable: Placeable, baseNavBarHeight: Int): Int =
        (baseNavBarHeight - placeable.height) / 2
}

private const val LEADING_ID = "leading"
private const val TRAILING_ID = "trailing"
private const val TITLE_ID = "title"
private const val SUB_HEADER_ID = "subHeader"
private val BaseNavBarHeight = 56.dp

@Composable
private fun NavigationBarUDSContent(bar: NavigationBarUDS) {
    Layout(
        modifier = Modifier
            .fillMaxWidth()
            .background(bar.surface.backgroundColor(false))
            .statusBarsPadding()
            .testTag(bar.tags.firstTag),
        content = {
            Box(Modifier.layoutId(LEADING_ID)) {
                bar.navAction?.let {
                    AppBarActionContent(it, contentTint = bar.colorMode.actionColor(), testTag = bar.tags.secondTag)
                }
            }
            Row(Modifier.layoutId(TRAILING_ID), verticalAlignment = Alignment.CenterVertically) {
                bar.secondaryAction?.let {
                    AppBarActionContent(it, contentTint = bar.colorMode.actionColor(), testTag = bar.tags.fourthTag)
                }
                bar.action?.let {
                    AppBarActionContent(it, contentTint = bar.colorMode.actionColor(), testTag = bar.tags.thirdTag)
                }
            }
            Box(Modifier.layoutId(TITLE_ID), contentAlignment = Alignment.Center) {
                bar.title?.let { NavigationBarUDSTitle(it, bar.colorMode, bar.tags.fifthTag) }
            }
            Box(Modifier.layoutId(SUB_HEADER_ID)) { bar.customContent() }
        },
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val leading = measurables.first { it.layoutId == LEADING_ID }.measure(loose)
        val trailing = measurables.first { it.layoutId == TRAILING_ID }.measure(loose)
        // The title is centred between equally wide sides.
        val actionsSpace = maxOf(leading.width, trailing.width)
        val titleWidth = (constraints.maxWidth - 2 * actionsSpace).coerceAtLeast(0)
        val title = measurables.first { it.layoutId == TITLE_ID }
            .measure(Constraints.fixedWidth(titleWidth))
        val subHeader = measurables.first { it.layoutId == SUB_HEADER_ID }.measure(loose)
        val baseHeight = maxOf(BaseNavBarHeight.roundToPx(), leading.height, trailing.height, title.height)
        layout(constraints.maxWidth, baseHeight + subHeader.height) {
            leading.placeRelative(0, bar.stickySurface(leading, baseHeight))
            trailing.placeRelative(constraints.maxWidth - trailing.width, bar.stickySurface(trailing, baseHeight))
            title.placeRelative(actionsSpace, bar.stickySurface(title, baseHeight))
            subHeader.place(0, baseHeight)
        }
    }
}

@Composable
private fun NavigationBarUDSTitle(title: BarTitle, colorMode: ColorMode, testTag: String) {
    val modifier = Modifier.testTag(testTag)
    when (title) {
        is BarTitle.TextBarTitle -> Text(
            text = title.text,
            modifier = modifier,
            color = title.titleColor(colorMode),
            style = title.textStyle ?: UnifiedDesignSystemTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        is BarTitle.IconBarTitle -> Icon(
            painter = painterResource(title.iconRes),
            contentDescription = title.label,
            modifier = modifier,
            tint = title.titleColor(colorMode),
        )

        is BarTitle.TextBarTitleAnnotated -> Text(
            text = title.annotatedText,
            modifier = modifier,
            color = title.titleColor(colorMode),
            style = UnifiedDesignSystemTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
