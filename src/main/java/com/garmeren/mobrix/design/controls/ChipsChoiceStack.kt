package com.garmeren.mobrix.design.controls

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.LocalShowAnimations
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.garmeren.mobrix.design.util.Localizer

/**
 * One choice chip of [ChipsChoiceStack], selected while its content equals [choice].
 */
@Composable
fun <T> ChoiceChip(
    content: ChipsContent<out T>,
    choice: MutableState<T>,
    appearance: ChipAppearance = ChipAppearance.Selected,
    enabled: Boolean = true,
    animated: Boolean = LocalShowAnimations.current,
    showCheckMarkOnSelection: Boolean = false,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer? = LocalSkeleton.current.contentDescription,
    unSelectable: Boolean = false,
) = ChipsChoiceStackItemLambda(
    content, choice, appearance, animated, showCheckMarkOnSelection, enabled, skeleton,
    skeletonContentDescription, unSelectable,
)()

/**
 * A row of choice chips, one per item, of which at most one is selected: the one whose content
 * equals [choice]. A click selects the chip; with [unSelectable] a click on the selected chip
 * clears the choice. With [scrollable] the chips stay on one line and scroll sideways, otherwise
 * they wrap onto more lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> ChipsChoiceStack(
    items: List<ChipsContent<out T>>,
    choice: MutableState<T>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
    appearance: ChipAppearance = ChipAppearance.Selected,
    enabled: Boolean = true,
    animated: Boolean = LocalShowAnimations.current,
    showCheckMarkOnSelection: Boolean = false,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer? = LocalSkeleton.current.contentDescription,
    unSelectable: Boolean = false,
    scrollable: Boolean = true,
) {
    val chips = items.map { content ->
        ChipsChoiceStackItemLambda(
            chipsContent = content,
            choice = choice,
            appearance = appearance,
            animated = animated,
            showCheckMarkOnSelection = showCheckMarkOnSelection,
            enabled = enabled,
            skeleton = skeleton,
            skeletonContentDescription = skeletonContentDescription,
            unSelectable = unSelectable,
        )
    }
    if (scrollable) {
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = horizontalArrangement,
        ) {
            chips.forEach { it() }
        }
    } else {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
        ) {
            chips.forEach { it() }
        }
    }
}

/**
 * Click of a choice chip: selects its content, or clears the choice when the chip is already
 * selected and the stack lets a choice be cleared.
 */
internal class ChipsChoiceStackOnClick<T>(
    private val choice: MutableState<T>,
    private val unSelectable: Boolean,
    private val chipsContent: ChipsContent<out T>,
) : () -> Unit {
    // Clearing is only asked for by stacks whose state holds a nullable type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        choice.value = if (unSelectable && choice.value == chipsContent.content) null as T else chipsContent.content
    }
}

/**
 * The start content of a chip: a check mark while [showCheck], else the chip's own icon (a
 * drawable, a painter or a flag, in that order); null when there is nothing to show. With
 * [animated] the change between icon and check mark is animated.
 */
internal fun chipIcon(
    @DrawableRes iconRes: Int?,
    painter: Painter?,
    flag: FlagEmojiAssets.Flag?,
    animated: Boolean,
    showCheck: Boolean = false,
): (@Composable (ChipAppearance) -> Unit)? {
    if (!showCheck && iconRes == null && painter == null && flag == null) return null
    return { appearance ->
        val icon: @Composable (Boolean) -> Unit = { check ->
            val iconModifier = Modifier
                .padding(end = UnifiedDesignSystemTheme.spaces.xsmall)
                .size(UnifiedDesignSystemTheme.spaces.iconSize)
            when {
                check -> Icon(
                    painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = appearance.content(),
                )
                iconRes != null -> Icon(painterResource(iconRes), null, iconModifier, appearance.content())
                painter != null -> Icon(painter, null, iconModifier, appearance.content())
                flag != null -> flag.emojiView(Modifier.padding(end = UnifiedDesignSystemTheme.spaces.xsmall))
            }
        }
        if (animated) {
            AnimatedContent(targetState = showCheck, label = "chipIcon") { icon(it) }
        } else {
            icon(showCheck)
        }
    }
}
