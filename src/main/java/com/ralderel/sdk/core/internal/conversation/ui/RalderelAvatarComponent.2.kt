package com.ralderel.sdk.core.internal.conversation.ui

import android.graphics.Point
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.DeviceColorStub
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.composables.CircleAvatar
import com.ralderel.sdk.core.internal.ui.composables.IconWithBadge
import com.ralderel.sdk.core.internal.utils.ColorUtil
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper

/**
 * Preview only; showBackground draws a background behind the avatar in the design view.
 */
@Preview(showBackground = true)
@Composable
fun AvatarPreview() {
    // Stub config supplies the avatar's primary colour and offset; fields not passed keep the
    // stub's defaults.
    val config = MobileIndicatorConfigurationStub(
        primaryColor = DeviceColorStub(red = 150, green = 1, blue = 1, alpha = 1.0f),
        height = 2
    )
    IconWithBadge(size = 12,
        position = Point(10, 10),
        bgColor = Color.White,
        badgeBgColor = Color.Cyan,
        badgePrimaryColorAvailable = false
    ) {
        // The avatar text is assembled from an encoded char array at runtime.
        val textChars = CharArray(2)
        textChars[0] = (0xffffde5c.toInt() xor 0xffffde1d.toInt()).toChar()
        // Derived from the first element, so that element must be set before this line.
        textChars[1] = (textChars[0].code xor 0x12).toChar()
        // offset comes from config.margin in dp, not from the height set above.
        CircleAvatar(
            text = String(textChars).intern(),
            imageResource = RalderelImageResourceWrapper.Drawable(
                drawableResId = R.drawable.ic_call_start,
                colorResId = R.color.ralderel_ui_button_color_default
            ),
            modifier = Modifier,
            size = 99.dp,
            color = Color.Transparent,
            showBorder = true,
            primaryColor = ColorUtil.toColorLong(config.primaryColor),
            offset = config.margin.dp
        )
    }
}
