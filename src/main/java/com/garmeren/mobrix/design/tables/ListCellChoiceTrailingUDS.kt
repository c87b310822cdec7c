/*
 * Sealed set of trailing widgets for a choice list cell, each turned into a composable lambda by
 * content() that the cell calls with its checked state, enabled state and test tags. None of the
 * subclasses here reads the checked flag. The two button kinds draw through the shared
 * TrailingIcon, while Value draws text and Icon draws a non-clickable image.
 * customAccessibilityActions() returns null by default, and both button kinds override it to
 * expose their click handler as one accessibility action.
 */
package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.uppercase

/**
 * The kind of trailing item (widget) used in the choice list.
 */
sealed class ListCellChoiceTrailingUDS {
    /**
     * Text value widget.
     */
    data class Value internal constructor(val text: String) : ListCellChoiceTrailingUDS() {

        /**
         * Draws the text in uppercase, padded by cell spacing at the start and inner spacing at
         * the end. applyDisabledColor dims the color when the cell is disabled.
         */
        override fun content(): @Composable (Boolean, Boolean, ListCellChoiceUDSTestTags) -> Unit =
            @Composable { _, enabled, testTags ->
                Text(
                    text = text.uppercase(),
                    modifier = Modifier
                        .padding(
                            start = UnifiedDesignSystemTheme.spaces.cellSpacing(),
                            end = UnifiedDesignSystemTheme.spaces.innerSpacing()
                        )
                        .testTag(testTags.trailingValue),
                    color = applyDisabledColor(UnifiedDesignSystemTheme.colors.valueTextColor(), enabled),
                    style = UnifiedDesignSystemTheme.typography.valueTextStyle()
                )
            }
    }

    /**
     * Info icon widget with an optional action. Has 'always enabled' rule
     */
    data class InfoIconButton protected constructor(
        val alwaysEnabled: Boolean = false, //the icon is always enabled, no matter what the parent required
        private val contentDescription: String? = null,
        val onIconClicked: (() -> Unit)? = null
    ) : ListCellChoiceTrailingUDS() {

        /**
         * The icon counts as enabled if the cell is enabled or alwaysEnabled is set. For example,
         * a disabled cell with alwaysEnabled true still tints the icon normally and stays
         * clickable when a handler exists. No icon is passed, so TrailingIcon's default info
         * drawable is used.
         */
        override fun content(): @Composable (Boolean, Boolean, ListCellChoiceUDSTestTags) -> Unit =
            @Composable { _, enabled, testTags ->
                TrailingIcon(enabled = (enabled || alwaysEnabled), onIconClicked, testTags.trailingIconButton)
            }

        /**
         * Returns null when there is no click handler. Otherwise it returns one action labelled
         * with contentDescription, or with a fallback built at runtime. The action runs the
         * handler and returns true to report that it was handled.
         */
        override fun customAccessibilityActions(): List<CustomAccessibilityAction>? = onIconClicked?.let {
            listOf(CustomAccessibilityAction(label = contentDescription
                ?: run {
                    // Fallback label when no content description is set
                    val cs = CharArray(5)
                    // Slots are filled out of index order because each character is derived from
                    // one assigned earlier, so cs[2] must be set first.
                    cs[2] = (0x5d67 xor 0x5d06).toChar()
                    cs[4] = (cs[2].code xor 4).toChar()
                    cs[0] = (cs[2].code xor 8).toChar()
                    cs[1] = (cs[0].code xor 4).toChar()
                    cs[3] = (cs[4].code xor 2).toChar()
                    String(cs).intern()
                }, action = { it(); true }))
        }
    }

    /**
     * Widget from resource with not defined action.
     */
    data class Icon protected constructor(
        @DrawableRes val iconRes: Int = 0,
        val contentDescription: String? = null
    ) : ListCellChoiceTrailingUDS() {

        /**
         * A decorative or informational icon with no click handling. Unlike the button kinds, it
         * passes its own contentDescription to Icon, and its tint is dimmed when disabled.
         */
        override fun content(): @Composable (Boolean, Boolean, ListCellChoiceUDSTestTags) -> Unit =
            @Composable { _, enabled, testTags ->
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.trailingChoiceCellDefaultModifier()
                        .size(UnifiedDesignSystemTheme.spaces.iconSize())
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.innerSpacing())
                        .testTag(testTags.trailingIcon),
                    tint = applyDisabledColor(UnifiedDesignSystemTheme.colors.iconColor(), enabled)
                )
            }
    }

    /**
     * Widget from resource with defined action.
     */
    data class IconButton(
        @DrawableRes val iconRes: Int,
        private val contentDescription: String?,
        val onIconClicked: (() -> Unit)?
    ) : ListCellChoiceTrailingUDS() {

        /**
         * Same rule as InfoIconButton: null without a handler, otherwise one action whose label
         * falls back to a runtime-built string.
         */
        override fun customAccessibilityActions(): List<CustomAccessibilityAction>? = onIconClicked?.let {
            listOf(CustomAccessibilityAction(label = contentDescription
                ?: run {
                    // Fallback label when no content description is set
                    val cs = CharArray(5)
                    // cs[1] is set first because every other slot is derived from it, directly or
                    // through another slot.
                    cs[1] = (0xffffe7f8.toInt() xor 0xffffe795.toInt()).toChar()
                    cs[2] = (cs[1].code xor 0xc).toChar()
                    cs[4] = (cs[2].code xor 4).toChar()
                    cs[3] = (cs[2].code xor 6).toChar()
                    cs[0] = (cs[3].code xor 0xe).toChar()
                    String(cs).intern()
                }, action = { it(); true }))
        }

        /**
         * Passes the cell's enabled flag straight through, since this kind has no always-enabled
         * override, and draws the supplied iconRes.
         */
        override fun content(): @Composable (Boolean, Boolean, ListCellChoiceUDSTestTags) -> Unit =
            @Composable { _, enabled, testTags ->
                TrailingIcon(enabled, onIconClicked, testTags.trailingIconButton, icon = iconRes)
            }
    }

    /**
     * The cell invokes the returned lambda inside its own composition, supplying checked, enabled
     * and the tag set that each subclass picks its testTag from.
     */
    abstract fun content(): @Composable (checked: Boolean, enabled: Boolean, testTags: ListCellChoiceUDSTestTags) -> Unit

    /**
     * Shared icon renderer. The tint follows enabled, but clicks are accepted only when enabled is
     * true and a handler is non-null, so a null handler leaves a visible icon that cannot be
     * clicked.
     */
    @Composable
    fun TrailingIcon(
        enabled: Boolean,
        onIconClicked: (() -> Unit)?,
        testTag: String,
        @DrawableRes icon: Int = R.drawable.ui_ic_info_outlined
    ) {
        val tint = applyDisabledColor(UnifiedDesignSystemTheme.colors.iconColor(), enabled)
        // The shape is clipped to a circle before clickable, and the ripple is unbounded with the
        // theme's radius. Padding is applied after size, so the painted icon is inset within the
        // fixed icon size.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .trailingChoiceCellDefaultModifier()
                .clip(CircleShape)
                .clickable(interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = UnifiedDesignSystemTheme.spaces.rippleRadius()
                    ),
                    enabled = (enabled && (onIconClicked != null)),
                    onClick = { onIconClicked?.invoke() })
                .size(UnifiedDesignSystemTheme.spaces.iconSize())
                .padding(vertical = UnifiedDesignSystemTheme.spaces.innerSpacing())
                .testTag(testTag),
            tint = tint
        )
    }

    /**
     * A null return means the trailing widget adds no custom accessibility actions to the cell.
     */
    open fun customAccessibilityActions(): List<CustomAccessibilityAction>? {
        return null
    }

    /**
     * Wrapped in composed so the theme spacing is read during composition. It sets only a minimum
     * width, equal to the cell spacing.
     */
    fun Modifier.trailingChoiceCellDefaultModifier() = composed {
        Modifier.defaultMinSize(minWidth = UnifiedDesignSystemTheme.spaces.cellSpacing())
    }
}
