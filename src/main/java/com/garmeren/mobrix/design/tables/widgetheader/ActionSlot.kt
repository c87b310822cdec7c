/*
 * Defines the tappable actions a widget header can show, each a subclass of one sealed base that
 * stores the click callback. A caller gets a composable from content() and runs it with an enabled
 * flag and a test tag, and each subclass lays out its own icon, pill, text, or text with a
 * drop-down chevron. Every variant reads LocalSkeleton so that clicks are switched off while a
 * skeleton is active, and three of the four also draw a placeholder effect. Icons and text show
 * the disabled state through colorWithAlpha at 0.25 alpha, while PillAction hands enabled on to
 * PillLabel.
 */
package com.garmeren.mobrix.design.tables.widgetheader

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.pill.PillLabel
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.colorWithAlpha
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.shimmerSkeleton
import com.garmeren.mobrix.design.util.textSkeleton
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * The private constructor means only the nested classes below can extend this base, so the set of
 * variants is closed. Each subclass wires the stored onClick into its own clickable modifier.
 */
public sealed class ActionSlot private constructor(
    public val onClick: () -> Unit,
) {

    /**
     * Returns a composable lambda instead of drawing directly, so the caller chooses where to
     * place it. The enabled flag controls both whether the action can be clicked and whether its
     * colours are dimmed. The testTag is attached at the end of each variant's modifier chain.
     */
    @Composable
    public abstract fun content(): @Composable (
        enabled: Boolean,
        testTag: String,
    ) -> Unit

    /**
     * An action represented by an icon.
     *
     * @param iconRes Represents the drawable resource of the icon that represents the action.
     * @param contentDescription Used as accessibility label to support users with assistive technologies.
     * @param onClick Action to be run when the user clicks the slot.
     */
    public class IconAction(
        @DrawableRes public val iconRes: Int,
        public val contentDescription: String?,
        onClick: () -> Unit,
    ) : ActionSlot(
        onClick = onClick,
    ) {

        /**
         * Padding sits on both sides of clickable: the outer medium padding lies outside the touch
         * area, and the inner one enlarges the touch area around an icon drawn at spaces.large.
         * The ripple is unbounded with radius spaces.xsmall, so it is drawn as a circle rather
         * than clipped to the bounds. Clicks need enabled true and no active skeleton. For
         * example, enabled=true with the skeleton on gives a shimmering icon that does not respond
         * to clicks but still uses the full tint.
         */
        @Composable
        override fun content(): (
            @Composable (enabled: Boolean, testTag: String) -> Unit
        ) = { enabled: Boolean, testTag: String ->
            val interactionSource = remember { MutableInteractionSource() }
            val isLoading = LocalSkeleton.current.enabled

            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(
                            radius = UnifiedDesignSystemTheme.spaces.xsmall,
                            bounded = false,
                        ),
                        enabled = enabled && !isLoading,
                        role = Role.Button,
                        onClick = onClick,
                    )
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .size(UnifiedDesignSystemTheme.spaces.large)
                    .shimmer(
                        visible = isLoading,
                    )
                    .testTag(testTag),
                tint = colorWithAlpha(
                    baseColor = UnifiedDesignSystemTheme.colors.contentPrimary,
                    enabled = enabled,
                    disabledAlpha = 0.25f,
                ),
            )
        }
    }

    /**
     * An action represented by a pill label.
     *
     * @param label The label for this pill.
     * @param styleProvider Styling for the pill label.
     * @param onClick Action to be run when the user clicks the slot.
     */
    public class PillAction(
        public val label: String,
        public val styleProvider: @Composable () -> PillStyle = { PillUDSDefaults.defaultStyle() },
        onClick: () -> Unit,
    ) : ActionSlot(
        onClick = onClick,
    ) {
        // RoundedCornerShape(100) uses percent corners, which gives fully rounded ends. Clipping
        // before clickable keeps the click ripple inside that outline. styleProvider is called
        // during composition, so it may read theme values. This variant draws no skeleton
        // placeholder and only blocks clicks while a skeleton is active. The size is always Small.
        @Composable
        override fun content(): (
            @Composable (enabled: Boolean, testTag: String) -> Unit
        ) = { enabled: Boolean, testTag: String ->

            PillLabel(
                text = label,
                modifier = Modifier
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .clip(RoundedCornerShape(100))
                    .clickable(
                        enabled = enabled && !LocalSkeleton.current.enabled,
                        onClick = onClick,
                    )
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .testTag(testTag),
                style = styleProvider(),
                size = PillSize.Small,
                enabled = enabled,
            )
        }
    }

    /**
     * An action represented by a single line of text.
     *
     * @param text The text shown for the action.
     * @param onClick Action to be run when the user clicks the slot.
     */
    public class TextAction(
        public val text: String,
        onClick: () -> Unit,
    ) : ActionSlot(
        onClick = onClick,
    ) {

        /**
         * The text is limited to one line and ends with an ellipsis when it overflows. The clip
         * radius of spaces.medium, applied before clickable, bounds the ripple. textSkeleton gets
         * the same body style as the Text itself, so the placeholder matches the rendered line.
         */
        @Composable
        override fun content(): (
            @Composable (enabled: Boolean, testTag: String) -> Unit
        ) = { enabled: Boolean, testTag: String ->
            Text(
                text = text,
                modifier = Modifier
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.medium))
                    .clickable(
                        enabled = enabled && !LocalSkeleton.current.enabled,
                        onClick = onClick,
                    )
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .textSkeleton(
                        style = UnifiedDesignSystemTheme.typography.body,
                    )
                    .testTag(testTag),
                color = colorWithAlpha(
                    baseColor = UnifiedDesignSystemTheme.colors.contentPrimary,
                    enabled = enabled,
                    disabledAlpha = 0.25f,
                ),
                style = UnifiedDesignSystemTheme.typography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /**
     * An action showing a text next to a drop-down icon.
     */
    public class SelectAction protected constructor() : ActionSlot(
        onClick = {},
    ) {
        // Read each time content() composes. Because the property is lateinit, reading it before
        // it has been assigned throws UninitializedPropertyAccessException.
        public lateinit var text: String
            // Only code inside SelectAction can assign the label.
            private set
        // Becomes the accessibility label of the drop-down icon. If it is null, the icon has no
        // description.
        public var contentDescription: String? = null
            // Only code inside SelectAction can assign the description.
            private set
        // The whole Row, containing label, gap and chevron, is one click target clipped to rounded
        // corners. shimmerSkeleton receives the skeleton object itself rather than just its
        // enabled flag.
        @Composable
        override fun content(): (
            @Composable (enabled: Boolean, testTag: String) -> Unit
        ) = { enabled: Boolean, testTag: String ->

            Row(
                modifier = Modifier
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.medium))
                    .clickable(
                        enabled = enabled && !LocalSkeleton.current.enabled,
                        onClick = onClick,
                    )
                    .padding(UnifiedDesignSystemTheme.spaces.medium)
                    .shimmerSkeleton(
                        skeleton = LocalSkeleton.current
                    )
                    .testTag(testTag),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike TextAction, no maxLines or overflow is set here, so a long label can wrap
                // onto more lines.
                Text(
                    text = text,
                    color = colorWithAlpha(
                        baseColor = UnifiedDesignSystemTheme.colors.contentPrimary,
                        enabled = enabled,
                        disabledAlpha = 0.25f,
                    ),
                    style = UnifiedDesignSystemTheme.typography.body,
                )

                // Puts a spaces.small gap between the label and the chevron.
                Spacer(
                    modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.small),
                )

                // Uses a fixed 20.dp size rather than a theme space. The icon uses the same 0.25
                // disabled alpha as the label, so both dim together.
                Icon(
                    painter = painterResource(UdsIcon.SelectOpenDown.resId),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(20.dp),
                    tint = colorWithAlpha(
                        baseColor = UnifiedDesignSystemTheme.colors.contentPrimary,
                        enabled = enabled,
                        disabledAlpha = 0.25f,
                    ),
                )
            }
        }
    }
}
