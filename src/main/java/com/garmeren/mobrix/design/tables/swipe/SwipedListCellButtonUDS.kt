package com.garmeren.mobrix.design.tables.swipe

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A button revealed under a swiped list cell: an icon above a short label on the style's colours.
 *
 * @param contentDescription read instead of the label when set
 */
class SwipedListCellButtonUDS(
    @DrawableRes val iconRes: Int,
    val label: String,
    val contentDescription: String? = null,
    val style: SwipedListCellButtonUDSStyle = SwipedListCellButtonUDSStyle.PrimarySolid,
    val onClick: () -> Unit,
) {

    /** Draws the button, [wideWidth] wide when it is the only one on its side, else [narrowWidth]. */
    @Composable
    fun Content(testTag: String, isSingle: Boolean = false) {
        Column(
            modifier = Modifier
                .width(if (isSingle) wideWidth else narrowWidth)
                .fillMaxHeight()
                .background(style.backgroundColor())
                .clickable(onClickLabel = contentDescription, role = Role.Button, onClick = onClick)
                .testTag(testTag),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = style.contentColor())
            Text(
                text = label,
                color = style.contentColor(),
                style = UnifiedDesignSystemTheme.typography.caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    companion object {
        val narrowWidth = 72.dp
        val wideWidth = 96.dp
    }
}
