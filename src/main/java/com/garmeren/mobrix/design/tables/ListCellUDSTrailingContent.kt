package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.Image as FoundationImage
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch as MaterialSwitch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * The trailing (end) part of a list cell: texts, values, a control, an icon, a pill or a button.
 *
 * [content] gets the click of the whole cell (controls toggle through it) and gives the drawing,
 * called with the enabled state, the test tags and whether the cell heads an accordion.
 */
interface ListCellUDSTrailing {

    fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit

    /** Adds the trailing part's own semantics to the merged node of the cell. */
    fun applySemantics(
        enabled: Boolean,
        semanticsPropertyReceiver: SemanticsPropertyReceiver,
        onListCellClick: () -> Unit,
    ) = Unit

    /** No trailing part. */
    object None : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { _, _, _ -> }
    }

    /** A chevron telling that the cell opens a choice; it points down in an accordion. */
    class Picker : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, isAccordion ->
                MaterialIcon(
                    painter = painterResource(R.drawable.ui_ic_go_right),
                    contentDescription = null,
                    modifier = Modifier.rotate(if (isAccordion) 90f else 0f).testTag(tags.cellTag20),
                    tint = UnifiedDesignSystemTheme.colors.iconDefault.applyDisabledColor(enabled),
                )
            }
    }

    /** A switch; a tap on it or on the cell calls the cell click. */
    class Switch(val checked: Boolean) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                MaterialSwitch(
                    checked = checked,
                    onCheckedChange = onListCellClick?.let { click -> { _: Boolean -> click() } },
                    modifier = Modifier.testTag(tags.cellTag21),
                    enabled = enabled,
                )
            }

        override fun applySemantics(enabled: Boolean, semanticsPropertyReceiver: SemanticsPropertyReceiver, onListCellClick: () -> Unit) =
            semanticsPropertyReceiver.toggle(checked, Role.Switch)
    }

    /** A check box; a tap on it or on the cell calls the cell click. */
    class CheckBox(val checked: Boolean) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                Checkbox(
                    checked = checked,
                    onCheckedChange = onListCellClick?.let { click -> { _: Boolean -> click() } },
                    modifier = Modifier.testTag(tags.cellTag21),
                    enabled = enabled,
                )
            }

        override fun applySemantics(enabled: Boolean, semanticsPropertyReceiver: SemanticsPropertyReceiver, onListCellClick: () -> Unit) =
            semanticsPropertyReceiver.toggle(checked, Role.Checkbox)
    }

    /** A radio button; a tap on it or on the cell calls the cell click. */
    class Radio(val checked: Boolean) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                RadioButton(
                    selected = checked,
                    onClick = onListCellClick,
                    modifier = Modifier.testTag(tags.cellTag21),
                    enabled = enabled,
                )
            }

        override fun applySemantics(enabled: Boolean, semanticsPropertyReceiver: SemanticsPropertyReceiver, onListCellClick: () -> Unit) =
            semanticsPropertyReceiver.toggle(checked, Role.RadioButton)
    }

    /** A check mark shown while [checked]. */
    class Tickbox(val checked: Boolean) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                if (checked) {
                    MaterialIcon(
                        painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                        contentDescription = null,
                        modifier = Modifier.testTag(tags.cellTag21),
                        tint = UnifiedDesignSystemTheme.colors.iconSelected.applyDisabledColor(enabled),
                    )
                }
            }
    }

    /** A text in the accent colour while [isToggled], else in the secondary colour. */
    class ToggledText(val isToggled: Boolean, val text: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                ListCellText(
                    text, UnifiedDesignSystemTheme.typography.body,
                    if (isToggled) UnifiedDesignSystemTheme.colors.textAccent else UnifiedDesignSystemTheme.colors.textSecondary,
                    enabled, tags.cellTag22,
                )
            }
    }

    /** An icon in the selected colour while [isToggled], else in the default icon colour. */
    class ToggledIcon(val isToggled: Boolean, val painter: Painter, val contentDescription: String?) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                MaterialIcon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.testTag(tags.cellTag22),
                    tint = (if (isToggled) UnifiedDesignSystemTheme.colors.iconSelected else UnifiedDesignSystemTheme.colors.iconDefault)
                        .applyDisabledColor(enabled),
                )
            }
    }

    /** An icon tinted with [tint] (the default icon colour when null). */
    class Icon(val painter: Painter, val contentDescription: String?, val tint: Color? = null) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ -> TrailingIcon(painter, contentDescription, tint, enabled, tags.cellTag23) }
    }

    /** An icon that is only decoration. */
    class NonActionIcon(val painter: Painter, val contentDescription: String?) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ -> TrailingIcon(painter, contentDescription, null, enabled, tags.cellTag23) }
    }

    /** An icon button with its own click. */
    class IconAction(
        val icon: Painter,
        val contentDescription: String?,
        val iconTint: Color? = null,
        val onClick: () -> Unit,
        val iconEnabled: Boolean = true,
    ) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { cellEnabled, tags, _ ->
                val enabled = cellEnabled && iconEnabled
                IconButton(onClick = onClick, enabled = enabled, modifier = Modifier.testTag(tags.cellTag24)) {
                    TrailingIcon(icon, contentDescription, iconTint, enabled, tags.cellTag23)
                }
            }
    }

    /** An image in its own colours. */
    class Image(val painter: Painter, val contentDescription: String?) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                FoundationImage(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(TRAILING_IMAGE_SIZE).testTag(tags.cellTag25),
                    alpha = if (enabled) 1f else UnifiedDesignSystemTheme.colors.disabledAlpha,
                )
            }
    }

    /** A small text button; without its own click it calls the cell click. */
    class ButtonSmall(val label: String, val onClick: (() -> Unit)? = null) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                TextButton(
                    onClick = ButtonSmallClickHandler(this, onListCellClick),
                    enabled = enabled,
                    modifier = Modifier.testTag(tags.cellTag26),
                ) {
                    Text(text = label, style = UnifiedDesignSystemTheme.typography.buttonSmall)
                }
            }
    }

    /** A text in the link colour with its own click. */
    class Link(val text: String, val onClick: () -> Unit) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ -> ClickableTrailingText(text, enabled, tags.cellTag27, onClick) }
    }

    /** A clickable text in the link colour. */
    class ClickableText(val text: String, val onClick: () -> Unit) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ -> ClickableTrailingText(text, enabled, tags.cellTag27, onClick) }
    }

    /** A pill with a short text; without a style the theme's accent colours are used. */
    class Pill(
        val label: String,
        val style: PillStyle? = null,
        val size: PillSize = PillSize.default,
    ) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                val container = style?.getContainerColor() ?: UnifiedDesignSystemTheme.colors.accentBackground
                val contentColor = style?.getContentColor() ?: UnifiedDesignSystemTheme.colors.accent
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(PILL_CORNER_PERCENT))
                        .background(container.applyDisabledColor(enabled))
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.small, vertical = PILL_VERTICAL_PADDING)
                        .testTag(tags.cellTag28),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = label,
                        color = contentColor.applyDisabledColor(enabled),
                        style = style?.getTextStyle() ?: UnifiedDesignSystemTheme.typography.caption,
                    )
                }
            }
    }

    /** A round avatar with initials. */
    class Avatar(val text: String, val style: AvatarStyle = AvatarStyle.AccentSolid) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
            { enabled, tags, _ ->
                Box(
                    modifier = Modifier
                        .size(TRAILING_AVATAR_SIZE)
                        .clip(CircleShape)
                        .background(style.resolveBackgroundColor(enabled, null))
                        .testTag(tags.cellTag29),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text, color = style.resolveContentColor(enabled), style = UnifiedDesignSystemTheme.typography.avatarText)
                }
            }
    }

    /** One text. */
    class Label(val text: String, val modifier: Modifier = Modifier) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) = trailingLines(modifier, Line(text, Kind.Body))
    }

    /** One text in bold. */
    class BoldText(val text: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) = trailingLines(Modifier, Line(text, Kind.Bold))
    }

    /** One text in the success colour. */
    class TextSuccess(val text: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) = trailingLines(Modifier, Line(text, Kind.Body, DangerSuccess.Success))
    }

    /** A caption above a label. */
    class CaptionLabel(val caption: String, val label: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(caption, Kind.Caption), Line(label, Kind.Body))
    }

    /** A label above a caption. */
    class LabelCaption(val label: String, val caption: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(label, Kind.Body), Line(caption, Kind.Caption))
    }

    /** A label above two captions. */
    class LabelCaptionCaption(val label: String, val caption: String, val secondaryCaption: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(label, Kind.Body), Line(caption, Kind.Caption), Line(secondaryCaption, Kind.Caption))
    }

    /** A label above a caption and a caption in the success colour. */
    class LabelCaptionCaptionSuccess(val label: String, val caption: String, val success: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(
                Modifier, Line(label, Kind.Body), Line(caption, Kind.Caption), Line(success, Kind.Caption, DangerSuccess.Success),
            )
    }

    /** A label above two captions. */
    class Label2Captions(val label: String, val caption1: String, val caption2: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(label, Kind.Body), Line(caption1, Kind.Caption), Line(caption2, Kind.Caption))
    }

    /** A label above a caption and a caption in the danger colour. */
    class Label2CaptionsRightDanger(val label: String, val caption: String, val danger: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(
                Modifier, Line(label, Kind.Body), Line(caption, Kind.Caption), Line(danger, Kind.Caption, DangerSuccess.Danger),
            )
    }

    /** A label above a value. */
    class LabelValue(val label: String, val value: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(label, Kind.Body), Line(value, Kind.Value))
    }

    /** A label above a value in the danger colour. */
    class LabelValueDanger(val label: String, val value: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(label, Kind.Body), Line(value, Kind.Value, DangerSuccess.Danger))
    }

    /** A label above a value in the success colour. */
    class LabelValueSuccess(val label: String, val value: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(label, Kind.Body), Line(value, Kind.Value, DangerSuccess.Success))
    }

    /** One value. */
    class Value(val value: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) = trailingLines(Modifier, Line(value, Kind.Value))
    }

    /** One value in the success colour. */
    class ValueSuccess(val value: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value, DangerSuccess.Success))
    }

    /** One value in the danger colour. */
    class ValueDanger(val value: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value, DangerSuccess.Danger))
    }

    /** A value above a caption. */
    class ValueCaption(val value: String, val caption: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value), Line(caption, Kind.Caption))
    }

    /** A value in the success colour above a caption. */
    class ValueSuccessCaption(val value: String, val caption: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value, DangerSuccess.Success), Line(caption, Kind.Caption))
    }

    /** A value in the danger colour above a caption. */
    class ValueDangerCaption(val value: String, val caption: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value, DangerSuccess.Danger), Line(caption, Kind.Caption))
    }

    /** A value above a label. */
    class ValueLabel(val value: String, val label: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value), Line(label, Kind.Body))
    }

    /** A value in the danger colour above a label. */
    class ValueDangerLabel(val value: String, val label: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value, DangerSuccess.Danger), Line(label, Kind.Body))
    }

    /** A value in the success colour above a label. */
    class ValueSuccessLabel(val value: String, val label: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value, DangerSuccess.Success), Line(label, Kind.Body))
    }

    /** A value above two captions. */
    class ValueCaptionCaption(val value: String, val topCaption: String, val bottomCaption: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value), Line(topCaption, Kind.Caption), Line(bottomCaption, Kind.Caption))
    }

    /** A value above a caption and a caption in the success colour. */
    class ValueCaptionCaptionSuccess(val value: String, val caption: String, val success: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(
                Modifier, Line(value, Kind.Value), Line(caption, Kind.Caption), Line(success, Kind.Caption, DangerSuccess.Success),
            )
    }

    /** A value above two captions. */
    class Value2Captions(val value: String, val caption1: String, val caption2: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(Modifier, Line(value, Kind.Value), Line(caption1, Kind.Caption), Line(caption2, Kind.Caption))
    }

    /** A value above a caption and a caption in the danger colour. */
    class Value2CaptionsRightDanger(val value: String, val caption: String, val danger: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(
                Modifier, Line(value, Kind.Value), Line(caption, Kind.Caption), Line(danger, Kind.Caption, DangerSuccess.Danger),
            )
    }

    /** A value above a caption and a caption in the success colour. */
    class Value2CaptionsRightSuccess(val value: String, val caption: String, val success: String) : ListCellUDSTrailing {
        override fun content(onListCellClick: (() -> Unit)?) =
            trailingLines(
                Modifier, Line(value, Kind.Value), Line(caption, Kind.Caption), Line(success, Kind.Caption, DangerSuccess.Success),
            )
    }
}

/** Two trailing parts side by side, e.g. a label and a chevron. */
class ListCellUDSDualHorizontalItem(
    val first: ListCellUDSTrailing,
    val second: ListCellUDSTrailing,
) : ListCellUDSTrailing {
    override fun content(onListCellClick: (() -> Unit)?): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit =
        { enabled, tags, isAccordion ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                first.content(onListCellClick)(enabled, tags, isAccordion)
                second.content(onListCellClick)(enabled, tags, isAccordion)
            }
        }

    override fun applySemantics(enabled: Boolean, semanticsPropertyReceiver: SemanticsPropertyReceiver, onListCellClick: () -> Unit) {
        first.applySemantics(enabled, semanticsPropertyReceiver, onListCellClick)
        second.applySemantics(enabled, semanticsPropertyReceiver, onListCellClick)
    }
}

private val TRAILING_IMAGE_SIZE = 24.dp
private val TRAILING_AVATAR_SIZE = 40.dp
private val PILL_VERTICAL_PADDING = 2.dp
private const val PILL_CORNER_PERCENT = 50

private fun SemanticsPropertyReceiver.toggle(checked: Boolean, controlRole: Role) {
    toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
    role = controlRole
}

/** Draws the lines end-aligned in a column, tagged in order with the trailing tags of the cell. */
private fun trailingLines(
    modifier: Modifier,
    vararg lines: Line,
): @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit = { enabled, tags, _ ->
    val lineTags = listOf(tags.cellTag30, tags.cellTag31, tags.cellTag32)
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        lines.forEachIndexed { i, line ->
            ListCellText(
                line.text, line.kind.style(), line.state.color(line.kind.color()), enabled, lineTags[i],
                textAlign = TextAlign.End,
            )
        }
    }
}

@Composable
private fun TrailingIcon(painter: Painter, contentDescription: String?, tint: Color?, enabled: Boolean, tag: String) {
    MaterialIcon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.testTag(tag),
        tint = (tint ?: UnifiedDesignSystemTheme.colors.iconDefault).applyDisabledColor(enabled),
    )
}

@Composable
private fun ClickableTrailingText(text: String, enabled: Boolean, tag: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick).testTag(tag),
        color = UnifiedDesignSystemTheme.colors.textLink.applyDisabledColor(enabled),
        style = UnifiedDesignSystemTheme.typography.link,
    )
}
