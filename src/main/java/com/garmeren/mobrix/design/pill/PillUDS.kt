package com.garmeren.mobrix.design.pill

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A pill: a short [text] on a rounded container, optionally with a leading [icon]. A set [onClick]
 * makes it clickable; a disabled pill is dimmed and marked disabled.
 */
@Composable
fun PillUDS(
    text: String,
    modifier: Modifier = Modifier,
    style: PillStyle = PillUDSDefaults.style(),
    size: PillSize = PillSize.default,
    isEnabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
    testTags: PillUDSTestTags = PillUDSTestTags(),
) {
    PillBase(modifier, style, size, isEnabled, isSelected = false, progress = null, onClick, testTags) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                tint = style.getContentColor(),
                modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.medium).testTag(testTags.iconTag),
            )
        }
        PillText(text, style, testTags)
    }
}

/**
 * A pill with a leading [icon] (none when null).
 */
@Composable
fun PillIcon(
    text: String,
    modifier: Modifier = Modifier,
    style: PillStyle = PillUDSDefaults.style(),
    size: PillSize = PillSize.default,
    isEnabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    contentDescription: String? = null,
) = PillUDS(text, modifier, style, size, isEnabled, icon, contentDescription)

/**
 * A pill of text only.
 */
@Composable
fun PillLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: PillStyle = PillUDSDefaults.style(),
    size: PillSize = PillSize.default,
    enabled: Boolean = true,
) = PillUDS(text, modifier, style, size, enabled)

/**
 * A countdown pill: the part of the container given by [progress] (0 to 1) is filled with the
 * content colour at low alpha; a selected pill has an outline.
 */
@Composable
fun PillWithProgress(
    text: String,
    progress: Float,
    modifier: Modifier = Modifier,
    style: PillStyle = PillUDSDefaults.style(),
    size: PillSize = PillSize.default,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    testTags: PillUDSTestTags = PillUDSTestTags(),
) {
    PillBase(modifier, style, size, isEnabled, isSelected, progress.coerceIn(0f, 1f), null, testTags) {
        PillText(text, style, testTags)
    }
}

@Composable
private fun PillText(text: String, style: PillStyle, testTags: PillUDSTestTags) {
    Text(
        text = text,
        color = style.getContentColor(),
        style = style.getTextStyle(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.testTag(testTags.textTag),
    )
}

@Composable
private fun PillBase(
    modifier: Modifier,
    style: PillStyle,
    size: PillSize,
    isEnabled: Boolean,
    isSelected: Boolean,
    progress: Float?,
    onClick: (() -> Unit)?,
    testTags: PillUDSTestTags,
    content: @Composable () -> Unit,
) {
    val contentColor = style.getContentColor()
    var pill = modifier
        .testTag(testTags.containerTag)
        .heightIn(min = style.getHeight(size).value)
        .clip(CircleShape)
        .background(style.getContainerColor())
    if (isSelected) pill = pill.border(1.dp, contentColor, CircleShape)
    if (onClick != null) pill = pill.clickable(enabled = isEnabled, onClick = PillBaseUDSClickAction(onClick))
    pill = if (isEnabled) pill.semantics(properties = PillBaseUDSEmptySemantics) else pill.then(PillBaseUDSModifier.buildModifier())
    Box(modifier = pill, contentAlignment = Alignment.CenterStart) {
        if (progress != null) {
            Box(
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .background(contentColor.copy(alpha = 0.16f))
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.small + style.getPadding(size).value),
            horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}
