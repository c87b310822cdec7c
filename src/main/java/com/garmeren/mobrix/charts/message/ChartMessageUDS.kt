package com.garmeren.mobrix.charts.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Test tags of the message box, its icon and its text.
 */
data class ChartMessageUDSTestTags(
    val messageTag: String = "chart_message",
    val iconTag: String = "chart_message_icon",
    val textTag: String = "chart_message_text",
)

/**
 * The message shown over a chart that has nothing to draw: the style's icon and the localized text
 * on the style's background.
 */
@Composable
fun ChartMessageUDS(
    style: ChartMessageStyle,
    localizer: ChartMessageLocalizer,
    tags: ChartMessageUDSTestTags,
    modifier: Modifier = Modifier,
) {
    val contentColor = style.contentColor()
    Row(
        modifier = modifier
            .testTag(tags.messageTag)
            .background(style.backgroundColor(), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(style.icon),
            contentDescription = null,
            tint = contentColor,
            modifier = Modifier
                .size(20.dp)
                .testTag(tags.iconTag),
        )
        Text(
            text = localizer.localizer.resolveComposable(),
            color = contentColor,
            textAlign = TextAlign.Start,
            modifier = Modifier.testTag(tags.textTag),
        )
    }
}
