package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.LocalShowAnimations
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.shimmer

/**
 * A pill-shaped chip with [text], drawn in the colours of [appearance]; [startContent] goes before
 * the text. A tap runs [onClick] while [enabled]; with [skeleton] a shimmer stands in for it and
 * taps are ignored. [animated] is kept for the content the caller draws, which may animate.
 */
@Composable
fun ChipUDS(
    text: String,
    modifier: Modifier = Modifier,
    appearance: ChipAppearance = ChipAppearance.Default,
    enabled: Boolean = true,
    startContent: (@Composable (ChipAppearance) -> Unit)? = null,
    testTags: ChipUDSTestTags = ChipUDSTestTags(),
    animated: Boolean = LocalShowAnimations.current,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    onClick: (() -> Unit)? = null,
) {
    val shape = RoundedCornerShape(percent = 50)
    Surface(
        modifier = modifier
            .clip(shape)
            .shimmer(
                visible = skeleton,
                shape = shape,
                contentDescription = skeletonContentDescription.resolveComposable(),
            )
            .then(
                if (onClick != null && !skeleton) {
                    Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                } else {
                    Modifier
                },
            ),
        shape = shape,
        color = appearance.background(),
        contentColor = appearance.content(),
        border = BorderStroke(1.dp, appearance.border()),
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = UnifiedDesignSystemTheme.spaces.medium,
                vertical = UnifiedDesignSystemTheme.spaces.small,
            ),
            horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            startContent?.invoke(appearance)
            Text(
                text = text,
                modifier = Modifier.testTag(testTags.label),
                color = appearance.content(),
                style = UnifiedDesignSystemTheme.typography.body,
            )
        }
    }
}
