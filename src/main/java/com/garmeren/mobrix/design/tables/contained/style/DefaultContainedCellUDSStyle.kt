/*
 * Maps a fixed set of colours, text styles and optional icon resource ids onto the
 * ContainedCellUDSStyle getters. The colour and text-style getters are composable and wrap their
 * value in rememberUpdatedState, so callers read them through State inside composition. The
 * text-style getters copy a stored TextStyle and override only its colour. The prefix and suffix
 * getters are not composable; they return a composable icon lambda, or null when no resource id
 * was given.
 */
package com.garmeren.mobrix.design.tables.contained.style

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

/**
 * Every field is a private val, so a given instance returns the same values on each recomposition.
 */
@Immutable
class DefaultContainedCellUDSStyle(
    private val suffixContentIndex: Int?,
    private val prefixContentIndex: Int?,
    private val containerColor: Color,
    private val borderColor: Color,
    private val textColor: Color,
    private val contentColor: Color,
    private val secondaryColor: Color,
    private val valueColor: Color,
    private val titleColor: Color,
    private val labelStyle: TextStyle,
    private val subtitleStyle: TextStyle,
    private val titleStyle: TextStyle
) : ContainedCellUDSStyle {

    @Composable
    override fun getContainerColor(): State<Color> {
        return rememberUpdatedState(containerColor)
    }

    @Composable
    override fun getBorderColor(): State<Color> {
        return rememberUpdatedState(borderColor)
    }

    @Composable
    override fun getTitleStyle(): State<TextStyle> {
        // The copy replaces any colour already set in titleStyle with titleColor; font settings
        // are kept.
        return rememberUpdatedState(titleStyle.copy(color = titleColor))
    }

    @Composable
    override fun getTextColor(): State<Color> {
        return rememberUpdatedState(textColor)
    }

    // Trailing icon drawn from the given drawable resource, if one was set
    override fun getPrefixContent(): (@Composable () -> Unit)? {
        // With prefixContentIndex null the result is null, so the caller gets no prefix slot; with
        // an id, that id goes straight to painterResource.
        return prefixContentIndex?.let { iconRes ->
            @Composable {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = contentColor
                )
            }
        }
    }

    @Composable
    override fun getContentColor(): State<Color> {
        return rememberUpdatedState(contentColor)
    }

    @Composable
    override fun getSubtitleStyle(): State<TextStyle> {
        // Subtitle and label both take secondaryColor, so they share one colour but keep their own
        // typography.
        return rememberUpdatedState(subtitleStyle.copy(color = secondaryColor))
    }

    @Composable
    override fun getValueStyle(): State<TextStyle> {
        // The value reuses titleStyle's typography; only the colour differs from the title.
        return rememberUpdatedState(titleStyle.copy(color = valueColor))
    }

    @Composable
    override fun getLabelStyle(): State<TextStyle> {
        return rememberUpdatedState(labelStyle.copy(color = secondaryColor))
    }

    // Leading icon drawn from the given drawable resource, if one was set
    override fun getSuffixContent(): (@Composable () -> Unit)? {
        // Same pattern as the prefix, but the icon is tinted with textColor rather than
        // contentColor.
        return suffixContentIndex?.let { iconRes ->
            @Composable {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = textColor
                )
            }
        }
    }
}
