package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The label (middle part) of a list cell. Each kind draws its texts in a column; the cell passes
 * its state in a [ListCellUDSLabelContentParameter].
 */
interface ListCellUDSLabel {

    val content: @Composable (ListCellUDSLabelContentParameter) -> Unit

    /** One line of body text. */
    class Label(
        val text: String,
        val truncationType: TruncationType = TruncationType.End(),
        val labelColor: Color? = null,
    ) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            ListCellText(
                text, UnifiedDesignSystemTheme.typography.body, labelColor ?: UnifiedDesignSystemTheme.colors.textPrimary,
                p.emphasized, p.tags.cellTag01, p.labelTruncate, truncationType,
            )
        }
    }

    /** Body text in the subtitle style. */
    class Subtitle(val text: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(text, Kind.Subtitle))
        }
    }

    /** Plain text. */
    class Text(val text: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(text, Kind.Body))
        }
    }

    /** One value text. */
    class Value(val value: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(value, Kind.Value))
        }
    }

    /** A caption above a label. */
    class CaptionLabel(
        val caption: String,
        val label: String,
        val truncationType: TruncationType = TruncationType.End(),
    ) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(caption, Kind.Caption), Line(label, Kind.Body, truncationType = truncationType))
        }
    }

    /** A caption above a label in the body2 style. */
    class CaptionBody2Label(val caption: String, val body2: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(caption, Kind.Caption), Line(body2, Kind.Body2))
        }
    }

    /** A label above a caption. */
    class LabelCaption(
        val text: String,
        val caption: String,
        val truncationType: TruncationType = TruncationType.End(),
    ) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(text, Kind.Body, truncationType = truncationType), Line(caption, Kind.Caption))
        }
    }

    /** A label above two captions. */
    class LabelCaptionCaption(val main: String, val caption: String, val captionEnd: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(main, Kind.Body), Line(caption, Kind.Caption), Line(captionEnd, Kind.Caption))
        }
    }

    /** A label above a caption and a caption in the danger colour. */
    class LabelCaptionCaptionDanger(val title: String, val caption: String, val value: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(title, Kind.Body), Line(caption, Kind.Caption), Line(value, Kind.Caption, DangerSuccess.Danger))
        }
    }

    /** A label above a caption and a caption in the success colour. */
    class LabelCaptionCaptionSuccess(val title: String, val caption: String, val value: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(title, Kind.Body), Line(caption, Kind.Caption), Line(value, Kind.Caption, DangerSuccess.Success))
        }
    }

    /** A label above a value. */
    class LabelValue(
        val text: String,
        val secondaryText: String,
        val truncationType: TruncationType = TruncationType.End(),
    ) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(text, Kind.Body), Line(secondaryText, Kind.Value, truncationType = truncationType))
        }
    }

    /** A label above a value in the danger colour. */
    class LabelValueDanger(val text: String, val value: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(text, Kind.Body), Line(value, Kind.Value, DangerSuccess.Danger))
        }
    }

    /** A label above a value in the success colour. */
    class LabelValueSuccess(val text: String, val value: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(text, Kind.Body), Line(value, Kind.Value, DangerSuccess.Success))
        }
    }

    /** A value in the danger colour above a label. */
    class ValueDangerLabel(val value: String, val label: String) : ListCellUDSLabel {
        override val content: @Composable (ListCellUDSLabelContentParameter) -> Unit = { p ->
            lines(p, Line(value, Kind.Value, DangerSuccess.Danger), Line(label, Kind.Body))
        }
    }
}

/** Text styles of the label lines. */
internal enum class Kind { Body, Body2, Subtitle, Caption, Value, Bold }

/** One text line of a label. */
internal class Line(
    val text: String,
    val kind: Kind,
    val state: DangerSuccess = DangerSuccess.None,
    val truncationType: TruncationType = TruncationType.End(),
)

@Composable
internal fun Kind.style(): TextStyle = when (this) {
    Kind.Body -> UnifiedDesignSystemTheme.typography.body
    Kind.Body2 -> UnifiedDesignSystemTheme.typography.body2
    Kind.Subtitle -> UnifiedDesignSystemTheme.typography.subtitle
    Kind.Caption -> UnifiedDesignSystemTheme.typography.caption
    Kind.Value -> UnifiedDesignSystemTheme.typography.valueStyle
    Kind.Bold -> UnifiedDesignSystemTheme.typography.bodyBold
}

@Composable
internal fun Kind.color(): Color =
    if (this == Kind.Caption) UnifiedDesignSystemTheme.colors.textSecondary else UnifiedDesignSystemTheme.colors.textPrimary

/** Draws the lines in a column, tagged in order with the first label tags of the cell. */
@Composable
private fun lines(p: ListCellUDSLabelContentParameter, vararg lines: Line) {
    val tags = listOf(p.tags.cellTag01, p.tags.cellTag02, p.tags.cellTag03, p.tags.cellTag04)
    Column {
        lines.forEachIndexed { i, line ->
            ListCellText(
                line.text, line.kind.style(), line.state.color(line.kind.color()), p.emphasized,
                tags[i], p.labelTruncate, line.truncationType,
            )
        }
    }
}
