package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evnorix.rbcz.composable.common.utils.parseHtml

/**
 * Text whose bold, italic and underline tags (consents, terms, product texts from the server and
 * the resources) are drawn as styles.
 */
@Composable
fun TextHtml(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
) {
    val annotated = remember(text) { parseHtml(text) }
    Text(text = annotated, modifier = modifier, style = style, color = color)
}
