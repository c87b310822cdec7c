package com.garmeren.mobrix.design.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.createCurrencyFormat
import java.util.Locale

/**
 * The heading of a headline group: a rich text, or an amount with its unit.
 */
sealed class HeadlineGroupHeading {

    data class HeadlineGroupHeadingRichText(
        val text: String,
        val attributes: List<RichTextAttribute> = emptyList(),
    ) : HeadlineGroupHeading()

    /** [value] (a plain number) formatted for [locale], followed by its [unit]. */
    data class HeadlineGroupHeadingUnit(
        val value: String?,
        val unit: String,
        val locale: Locale = Locale.getDefault(),
    ) : HeadlineGroupHeading() {
        val text: String
            get() {
                val amount = value?.toBigDecimalOrNull()
                    ?.let { createCurrencyFormat(locale, 2, minimumFractionDigits = 2).format(it) }
                    ?: value
                return listOfNotNull(amount, unit).joinToString(" ")
            }
    }
}

/**
 * The text under the heading of a headline group.
 */
sealed class HeadlineGroupCaption {

    data class RichText(
        val text: String,
        val attributes: List<RichTextAttribute> = emptyList(),
    ) : HeadlineGroupCaption()

    data object None : HeadlineGroupCaption()
}

/**
 * Test tags of a headline group: the group, its overline, heading and caption.
 */
data class HeadlineGroupTestTag(
    val first: String = "headlineGroup",
    val second: String = "headlineGroupOverline",
    val third: String = "headlineGroupHeading",
    val fourth: String = "headlineGroupCaption",
)

/**
 * An optional [overline], a [heading] marked as heading for accessibility, and a [caption],
 * aligned by [alignment].
 */
@Composable
fun HeadlineGroup(
    heading: HeadlineGroupHeading,
    caption: HeadlineGroupCaption? = null,
    modifier: Modifier = Modifier,
    overline: String? = null,
    alignment: HeadlineGroupAlignment = HeadlineGroupAlignment.Start,
    testTag: HeadlineGroupTestTag = HeadlineGroupTestTag(),
) {
    val textAlign = when (alignment) {
        HeadlineGroupAlignment.Start -> TextAlign.Start
        HeadlineGroupAlignment.Center -> TextAlign.Center
    }
    Column(
        modifier = modifier.testTag(testTag.first),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.stackSpacing),
        horizontalAlignment = when (alignment) {
            HeadlineGroupAlignment.Start -> Alignment.Start
            HeadlineGroupAlignment.Center -> Alignment.CenterHorizontally
        },
    ) {
        overline?.let {
            Text(
                text = it,
                modifier = Modifier.testTag(testTag.second),
                style = UnifiedDesignSystemTheme.typography.smallRegular,
                color = UnifiedDesignSystemTheme.colors.secondary,
                textAlign = textAlign,
            )
        }
        when (heading) {
            is HeadlineGroupHeading.HeadlineGroupHeadingRichText -> RichTextBlock(
                text = RichText(heading.text, heading.attributes),
                componentStyle = RichTextComponentStyle.HeadlineGroupHeadline,
                modifier = Modifier.semantics(properties = HeadlineGroupHeadingRichTextTestTag(testTag.third)),
                textAlign = textAlign,
            )

            is HeadlineGroupHeading.HeadlineGroupHeadingUnit -> Text(
                text = heading.text,
                modifier = Modifier.semantics(properties = HeadlineGroupHeadingUnitAmountTestTag(testTag.third)),
                style = UnifiedDesignSystemTheme.typography.headlineGroupHeadline,
                color = UnifiedDesignSystemTheme.colors.tertiary,
                textAlign = textAlign,
            )
        }
        if (caption is HeadlineGroupCaption.RichText) {
            RichTextBlock(
                text = RichText(caption.text, caption.attributes),
                componentStyle = RichTextComponentStyle.HeadlineGroupCaption,
                modifier = Modifier.testTag(testTag.fourth),
                textAlign = textAlign,
            )
        }
    }
}
