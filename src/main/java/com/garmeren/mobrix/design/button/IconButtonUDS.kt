package com.garmeren.mobrix.design.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Test tags of an icon button: [firstTag] on the button, [secondTag] on its icon.
 */
data class IconButtonUDSTestTag(
    val firstTag: String = "iconButtonUDS",
    val secondTag: String = "iconButtonUDSIcon",
)

/**
 * A round or rounded-square button showing one [icon], sized by [type]; a badge dot is drawn
 * when the type has a badge configuration.
 */
@Composable
fun IconButtonUDS(
    @DrawableRes icon: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    type: IconButtonType = IconButtonType.Medium(),
    shape: IconButtonShape = IconButtonShape.Circle,
    enabled: Boolean = true,
    colors: IconButtonColorsUDS = IconButtonUDSDefaults.colors(),
    testTag: IconButtonUDSTestTag = IconButtonUDSTestTag(),
    onClick: () -> Unit,
) {
    val size = type.size
    val buttonShape = size.shape(shape)
    val border = colors.brushState().value
    Box(
        modifier = modifier
            .semantics(properties = IconButtonTestTagSetter(testTag))
            .clip(buttonShape)
            .background(colors.backgroundColor(enabled).value)
            .then(if (border != null) Modifier.border(1.dp, border, buttonShape) else Modifier)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(size.padding()),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(size.iconSize())
                .testTag(testTag.secondTag),
            tint = colors.contentColor(enabled).value,
        )
        if (type.badgeConfiguration != null) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .background(UnifiedDesignSystemTheme.colors.badgeBackground(), CircleShape),
            )
        }
    }
}
