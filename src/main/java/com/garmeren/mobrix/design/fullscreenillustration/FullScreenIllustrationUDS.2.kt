package com.garmeren.mobrix.design.fullscreenillustration

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.bars.backIconAction
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.layout.isLight
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Two previews, one on the default device and one on a small phone, so the layout can be checked
 * on a short screen.
 */
@Preview
@Preview(device = "id:small_phone")
@Composable
fun FullScreenIllustrationPreview() {
    designSystemTheme {

        FullScreenIllustrationUDSSample()
    }
}

/**
 * Main entry point. The String overloads below wrap their text in RichText with no attributes and
 * end up in the same FullScreenIllustration call.
 */
@Composable
fun FullScreenIllustrationUDS(
    modifier: Modifier? = Modifier,
    painter: Painter,
    contentDescription: String,
    title: RichText,
    description: RichText,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
    navigationBar: FullScreenIllustrationNavigationBarUDS? = null,
) {
    FullScreenIllustration(
        modifier = modifier,
        painter = painter,
        contentDescription = contentDescription,
        title = title,
        description = description,
        bottomButtonStack = bottomButtonStack,
        darkTopBarIcons = darkTopBarIcons,
        testTags = testTags,
        navigationBar = navigationBar,
    )
}

/**
 * Calls that omit navigationBar resolve to this overload, because it leaves fewer defaults
 * unfilled. It always passes a null navigationBar.
 */
@Deprecated(
    message = "",
)
@Composable
fun FullScreenIllustrationUDS(
    modifier: Modifier? = Modifier,
    painter: Painter,
    contentDescription: String,
    title: String,
    description: String,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
) {
    FullScreenIllustration(
        modifier = modifier,
        painter = painter,
        contentDescription = contentDescription,
        title = RichText(title),
        description = RichText(description),
        bottomButtonStack = bottomButtonStack,
        darkTopBarIcons = darkTopBarIcons,
        testTags = testTags,
        navigationBar = null,
    )
}

@Deprecated(
    message = "",
)
@Composable
fun FullScreenIllustrationUDS(
    modifier: Modifier? = Modifier,
    painter: Painter,
    contentDescription: String,
    title: String,
    description: String,
    bottomButtonStack: ButtonStackContainer?,
    darkTopBarIcons: Boolean = UnifiedDesignSystemTheme.colors.background.isLight(),
    testTags: FullScreenIllustrationUDSTestTag? = FullScreenIllustrationUDSTestTag(),
    navigationBar: FullScreenIllustrationNavigationBarUDS? = null,
) {
    // Delegates to the RichText overload rather than to FullScreenIllustration, so changes there
    // apply here too.
    FullScreenIllustrationUDS(
        modifier = modifier,
        painter = painter,
        contentDescription = contentDescription,
        title = RichText(title),
        description = RichText(description),
        bottomButtonStack = bottomButtonStack,
        darkTopBarIcons = darkTopBarIcons,
        testTags = testTags,
        navigationBar = navigationBar,
    )
}

/**
 * Preview content with a solid green painter, one link attribute, a single button and a back
 * action.
 */
@Composable
private fun FullScreenIllustrationUDSSample() {
    val context = LocalContext.current
    val painter = ColorPainter(Color.Green)
    val contentDescription = String(sampleContentDescriptionChars((0x65c092b5 xor 0x4d2c966) - 67)).intern()
    val title = RichText(String(sampleTitleChars((-60 - 2075635496) xor 0xbf2fb6c6.toInt())).intern())
    // The link's uri lambda is empty, so tapping the link does nothing in the preview.
    val attributes = listOf(
        RichTextAttribute(
            type = RichTextAttributeType.Link(
                label = String(sampleLinkLabelChars(1585662615 - 707310682 - 117)).intern(),
                uri = {},
            ),
            display = String(sampleLinkDisplayChars((-49 - 852606792) xor 0x99d4f6d9.toInt())).intern(),
        ),
    )
    val description = RichText(
        String(sampleDescriptionChars((117 - 2037181985) xor 0x9e6a5a90.toInt())).intern(),
        attributes,
    )
    val bottomButtonStack = ButtonStackContainer(
        button = ButtonStackUDSContent(
            text = String(sampleButtonTextChars((0x72aaf47e xor 0x6959f49d) + 8)).intern(),
            onClick = {
                val chars = CharArray(4)
                chars[2] = (0xffffa57b.toInt() xor 0xffffa508.toInt()).toChar()
                chars[1] = (chars[2].code xor 0x16).toChar()
                chars[3] = (chars[1].code xor 0x11).toChar()
                chars[0] = (chars[1].code xor 0x31).toChar()
                Toast.makeText(context, String(chars).intern(), Toast.LENGTH_SHORT).show()
            },
        ),
    )
    val navigationBar = FullScreenIllustrationNavigationBarUDS(
        action = backIconAction {},
    )

    // modifier, darkTopBarIcons and testTags are left at their defaults.
    FullScreenIllustrationUDS(
        painter = painter,
        contentDescription = contentDescription,
        title = title,
        description = description,
        bottomButtonStack = bottomButtonStack,
        navigationBar = navigationBar,
    )
}
