package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import com.evnorix.rbcz.util.FormattingUtils
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import java.math.BigDecimal

/**
 * The headline amount of a detail page: two decimals, the fraction and the currency drawn smaller
 * than the whole part.
 */
@Composable
fun FractionStyledAmount(
    amount: BigDecimal?,
    modifier: Modifier = Modifier,
    currency: String? = null,
    textAlign: TextAlign? = null,
    bold: Boolean = false,
) {
    val formatted = FormattingUtils.formatFixed(amount, 2)
    val split = formatted.indexOfLast { !it.isDigit() }.takeIf { it >= 0 && formatted.length - it == 3 } ?: formatted.length
    val text = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = if (bold) FontWeight.Bold else null)) {
            append(formatted.substring(0, split))
        }
        withStyle(SpanStyle(fontSize = 0.6.em)) {
            append(formatted.substring(split))
            currency?.let { append(" "); append(it) }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        style = UnifiedDesignSystemTheme.typography.title,
        color = UnifiedDesignSystemTheme.colors.textPrimary,
        textAlign = textAlign,
    )
}

/** A small spinner in line with the content, while one part of a screen loads. */
@Composable
fun SmallLoading(modifier: Modifier = Modifier) {
    loadingSpinnerItem(modifier)
}
