package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.button.SwiperStatus
import com.garmeren.mobrix.design.button.SwiperUDS
import com.garmeren.mobrix.design.button.rememberSwiperStateUDS

/*
 * The buttons of a screen's footer (RbScaffold's footer slot), full width, one per row.
 */

/** The screen's primary action. */
@Composable
fun ScaffoldMainButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonState: ButtonState = ButtonState.Default,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) = ScaffoldButton(text, ButtonStyle.Contained, modifier, buttonState, icon, onClick)

/** A secondary action, drawn outlined under or beside the main one. */
@Composable
fun ScaffoldSubButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonState: ButtonState = ButtonState.Default,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) = ScaffoldButton(text, ButtonStyle.Outlined, modifier, buttonState, icon, onClick)

/** A link-like action without a button frame. */
@Composable
fun ScaffoldTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ScaffoldButton(text, ButtonStyle.Text, modifier, ButtonState.Default, null, onClick)

/** A destructive action (delete, cancel a product). */
@Composable
fun ScaffoldDangerButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ScaffoldButton(text, ButtonStyle.Danger, modifier, ButtonState.Default, null, onClick)

/**
 * Swipe-to-confirm, for actions that sign or send something; onClick runs once the swipe is
 * complete. A disabled swiper cannot be moved.
 */
@Composable
fun ScaffoldSwiperButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    SwiperUDS(
        title = text,
        modifier = modifier.fillMaxWidth(),
        swiperObjectState = if (enabled) SwiperStatus.Default else SwiperStatus.Disabled,
        swiperState = rememberSwiperStateUDS(),
        onClick = onClick,
    )
}

/** Empty room of one button gap, between content and footer. */
@Composable
fun ScaffoldSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier.height(ButtonUDSDefaults.themeSpacingMedium))
}

@Composable
private fun ScaffoldButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier,
    buttonState: ButtonState,
    @DrawableRes icon: Int?,
    onClick: () -> Unit,
) {
    ButtonStackContainer(
        content = ButtonStackUDSContent(
            label = text,
            state = buttonState,
            style = style,
            leadingIcon = icon,
            onClick = onClick,
        ),
        modifier = modifier.fillMaxWidth(),
    ).render()
}
