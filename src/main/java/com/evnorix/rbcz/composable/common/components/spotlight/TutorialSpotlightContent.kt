package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.tables.tooltip.PointerPosition
import com.garmeren.mobrix.design.tables.tooltip.TipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipAppearance
import com.garmeren.mobrix.design.tables.tooltip.TooltipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDS
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDSRight
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition

/**
 * A spotlight over the whole screen for one tooltip that the caller places itself (no prepared
 * spotlight items): the screen is dimmed like in the item spotlight, a tap on the dimmed area
 * calls [onDismiss], and [content] is drawn on top.
 */
@Composable
fun TutorialSpotlight(
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
        content = content,
    )
}

/**
 * The tooltip of a spotlight: [header] above [content], its pointer at [pointerPosition]; with
 * [showCloseIcon] it has a close icon. A tap on it calls [onClick].
 */
@Composable
fun TutorialSpotlightContent(
    modifier: Modifier = Modifier,
    header: String?,
    content: String,
    pointerPosition: TooltipPointerPosition,
    showCloseIcon: Boolean,
    onClick: () -> Unit,
) {
    TooltipUDS(
        content = TooltipContent(
            tip = TipContent(
                text = RichText(content),
                title = header?.let { RichText(it) },
            ),
            appearance = TooltipAppearance.Info,
            pointerPosition = PointerPosition.valueOf(pointerPosition.name),
        ),
        modifier = modifier.clickable(onClick = onClick),
        trail = if (showCloseIcon) TooltipUDSRight.Close(onClick = onClick) else null,
    )
}
