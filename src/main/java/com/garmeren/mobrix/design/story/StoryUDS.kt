/*
 * Shows a full-screen sequence of timed story pages with a row of progress pills, tap zones for
 * moving between pages, and an optional close icon. On every recomposition StoryUDS gives a
 * StoryStateUDS the page count, the looping flag and the finish callback. It then reads the
 * current page back from that state and draws the matching story under the progress overlay. The
 * state classifies each tap from its horizontal position as a fraction of the width, and every
 * pill advances the state when its timer ends. The preview and sample build six one-second stories
 * whose texts are rebuilt at runtime from xor-chained char arrays.
 */
package com.garmeren.mobrix.design.story

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.fullscreenillustration.FullScreenIllustrationUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Renders the sample three times: with the default device, with the Nexus 5 device id, and with a
 * custom 808 by 1040 pixel spec.
 */
@Preview
@Preview(device = "id:Nexus 5")
@Preview(device = "spec:width=808px,height=1040px")
@Composable
fun StoryUDSPreview() {
    designSystemTheme {
        StoryUDSSample()
    }
}

/**
 * Builds six stories with identical layout: a solid green illustration, a numbered title, a
 * description carrying a link attribute whose label is empty and whose click does nothing, and a
 * button that shows a toast.
 */
@Composable
internal fun StoryUDSSample() {
    // The context is read during composition so that the non-composable click and dismiss lambdas
    // can still create toasts.
    val context = LocalContext.current
    // The index runs from 0 to 5, so titles and their highlighted style attribute show 1 through
    // 6.
    val list = (0..5).map {
        Story(
            durationMillis = 1_000,
            content = {
                FullScreenIllustrationUDS(
                    painter = ColorPainter(Color.Green),
                    contentDescription = String(contentDescriptionChars(782764622 - -563108528 + 91)).intern(),
                    title = RichText(String(titlePrefixChars((69 - 708538787) xor 0xcb48a594.toInt())).intern() + (it + 1), listOf(RichTextAttribute(RichTextAttributeType.Style(color = UnifiedDesignSystemTheme.colors.textHighlight()), (it + 1).toString()))),
                    description = RichText(String(subtitleChars(950331187 - -365554915 - 20)).intern(), listOf(RichTextAttribute(RichTextAttributeType.Link(label = "", onClick = {}), String(linkTextChars(1587081997 - 1182878270 - 23)).intern()))),
                    bottomButtonStack = ButtonStackContainer(
                        content = ButtonStackUDSContent(label = String(buttonLabelChars(1579648356 - -115132303 - 118)).intern()) {
                            // The toast text is rebuilt on each click; intern() returns the pooled
                            // String instance for equal content.
                            Toast.makeText(
                                context, String(toastTextChars()).intern(), Toast.LENGTH_SHORT
                            ).show()
                        }
                    )
                )
            }
        )
    }
    // With a null close description the close icon has no accessibility label, and isCircular
    // stays false.
    StoryUDS(
        stories = list,
        closeContentDescription = null,
        onDismissRequest = {
            Toast.makeText(
                context, String(toastTextChars()).intern(), Toast.LENGTH_SHORT
            ).show()
        },
    )

}


/**
 * The stories list must not be empty, because the current page indexes it directly. The default
 * state is remembered, so it survives recomposition unless the caller passes its own.
 */
@Composable
fun StoryUDS(
    stories: List<Story>,
    closeContentDescription: String?,
    modifier: Modifier = Modifier,
    isCircular: Boolean = false,
    showCloseButton: Boolean = true,
    testTags: StoryUDSTestTags = StoryUDSTestTags(),
    state: StoryStateUDS = remember { StoryStateUDS() },
    onDismissRequest: () -> Unit,
) {
    // These calls run on every recomposition and pass the current list size, looping flag and
    // dismiss callback to the state before the page is read.
    state.setPageCount(stories.size)
    state.setLooping(isCircular)
    state.setOnFinished(onDismissRequest)

    // Set only while a press in the neutral zone is held, and forwarded to every pill.
    var isPressed by remember { mutableStateOf(false) }
    // The page index from the state indexes stories directly, so it must stay within 0 until
    // stories.size.
    val currentPage = state.getPage().intValue
    val currentStory = stories[currentPage]
    // Starts false, so the pills first compose with running false and then recompose with true
    // once the effect below has run.
    var running by remember { mutableStateOf(false) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val horizontalPadding = UnifiedDesignSystemTheme.spaces.screenPadding()
    val spacing = UnifiedDesignSystemTheme.spaces.itemSpacing()

    // Example: a 360dp screen with 16dp padding, 8dp spacing and 6 stories gives (360 − 32 − 40) /
    // 6 = 48dp per pill. Each pill in the row has its own spacer, so the row spans six spacings
    // plus the pill widths.
    val pillWidth = (screenWidth - (horizontalPadding * 2) - (spacing * (stories.size - 1))) / stories.size

    // The Unit key makes this run once when StoryUDS enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        running = true
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // size.width and offset.x are both in pixels, so their ratio is a fraction across
                // the box. For example, a tap at x = 270 on a 1080 pixel box passes 0.25 to
                // determineAction.
                val width = size.width
                // onPress fires on touch down, so a PREVIOUS or NEXT action changes the page at
                // once instead of waiting for release.
                detectTapGestures(
                    onPress = { offset ->
                        when (state.determineAction(offset.x.toDouble() / width.toDouble())) {
                            // For a neutral press, isPressed stays true while tryAwaitRelease
                            // suspends until the finger lifts or the gesture is cancelled. It is
                            // then cleared after the when block.
                            ButtonType.NEUTRAL -> { isPressed = true; tryAwaitRelease() }
                            ButtonType.PREVIOUS -> state.previous()
                            ButtonType.NEXT -> state.next()
                        }
                        isPressed = false
                    }
                )
            }
            .testTag(testTags.thirdTag),
        contentAlignment = Alignment.TopStart
    ) {
        // Show the CURRENT story in the list
        currentStory.content()

        // Progress Bar Overlay
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = UnifiedDesignSystemTheme.spaces.controlSize()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // One pill per story; it is completed when its index is below the current page, active
            // when equal, and neither when above.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // mapIndexed is used only to get each index; the resulting list is discarded.
                stories.mapIndexed { index, it ->

                    Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.itemSpacing()))

                    // A pill that finishes its timer advances the state the same way a tap in the
                    // NEXT zone does.
                    ProgressPill(
                        running = running,
                        isPressed = isPressed,
                        isCurrentProgress = index == currentPage,
                        completed = index < currentPage,
                        modifier = Modifier
                            .width(pillWidth)
                            .testTag(testTags.secondTag + index),
                        duration = it.durationMillis,
                        onFinished = {
                            state.next()
                        }
                    )
                }
            }

            // The column aligns its children to the End, so the close icon sits at the end of the
            // column below the pills. A click calls onDismissRequest directly, the same callback
            // the state receives as its finish handler.
            if (showCloseButton) {
                // Modifier order matters here: padding comes before clip and clickable, so the
                // padded area is not clickable. Clipping before clickable keeps the ripple inside
                // the rounded corners, and size sets the tappable icon area.
                Icon(
                    painter = painterResource(R.drawable.ui_ic_close),
                    contentDescription = closeContentDescription,
                    modifier = Modifier
                        .testTag(testTags.firstTag)
                        .padding(start = UnifiedDesignSystemTheme.spaces.screenPadding(), top = UnifiedDesignSystemTheme.spaces.screenPadding())
                        .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius()))
                        .clickable(onClick = onDismissRequest)
                        .size(UnifiedDesignSystemTheme.spaces.controlSize()),
                    tint = UnifiedDesignSystemTheme.colors.iconTint(),
                )
            }
        }
    }
}

/**
 * Takes no key and always yields the same four chars. Index 2 comes from xoring two constants and
 * must be set first, because the other three chars are derived from it by xor.
 */
private fun toastTextChars(): CharArray {
    val chars = CharArray(4)
    chars[2] = (0xffffea60.toInt() xor 0xffffea33.toInt()).toChar()
    chars[1] = (chars[2].code xor 0x16).toChar()
    chars[0] = (chars[2].code xor 7).toChar()
    chars[3] = (chars[2].code xor 7).toChar()
    return chars
}

/**
 * Index 0 is the constant xored with the caller's key, and each later char is the previous one
 * xored with a small constant. toChar keeps only the low 16 bits of the key result.
 */
private fun contentDescriptionChars(key: Int): CharArray {
    val chars = CharArray(4)
    chars[0] = (0x652d xor key).toChar()
    chars[1] = (chars[0].code xor 0x11).toChar()
    chars[2] = (chars[1].code xor 0x16).toChar()
    chars[3] = (chars[2].code xor 7).toChar()
    return chars
}

private fun titlePrefixChars(key: Int): CharArray {
    val chars = CharArray(39)
    chars[19] = (0x2b5e xor key).toChar()
    chars[35] = (chars[19].code xor 0xd).toChar()
    chars[33] = (chars[35].code xor 0x45).toChar()
    chars[1] = (chars[19].code xor 0).toChar()
    chars[28] = (chars[19].code xor 0x48).toChar()
    chars[32] = (chars[19].code xor 0xf).toChar()
    chars[15] = (chars[28].code xor 0x4c).toChar()
    chars[24] = (chars[19].code xor 9).toChar()
    chars[36] = (chars[28].code xor 0x58).toChar()
    chars[30] = (chars[35].code xor 0xa).toChar()
    chars[25] = (chars[1].code xor 0x1b).toChar()
    chars[4] = (chars[33].code xor 0).toChar()
    chars[3] = (chars[30].code xor 0x1c).toChar()
    chars[17] = (chars[1].code xor 0x48).toChar()
    chars[5] = (chars[35].code xor 0xc).toChar()
    chars[2] = (chars[1].code xor 1).toChar()
    chars[20] = (chars[17].code xor 0x41).toChar()
    chars[11] = (chars[2].code xor 0x49).toChar()
    chars[8] = (chars[35].code xor 0x11).toChar()
    chars[27] = (chars[4].code xor 0x41).toChar()
    chars[0] = (chars[36].code xor 0x2c).toChar()
    chars[37] = (chars[5].code xor 0x1d).toChar()
    chars[9] = (chars[35].code xor 0xd).toChar()
    chars[38] = (chars[11].code xor 0).toChar()
    chars[18] = (chars[1].code xor 0x1c).toChar()
    chars[6] = (chars[11].code xor 0x53).toChar()
    chars[21] = (chars[27].code xor 0x15).toChar()
    chars[13] = (chars[11].code xor 0x49).toChar()
    chars[10] = (chars[15].code xor 9).toChar()
    chars[22] = (chars[10].code xor 0x45).toChar()
    chars[29] = (chars[17].code xor 0x4c).toChar()
    chars[31] = (chars[11].code xor 0x4e).toChar()
    chars[14] = (chars[19].code xor 0x1c).toChar()
    chars[34] = (chars[3].code xor 7).toChar()
    chars[23] = (chars[31].code xor 6).toChar()
    chars[12] = (chars[37].code xor 0).toChar()
    chars[26] = (chars[11].code xor 0).toChar()
    chars[16] = (chars[28].code xor 0x45).toChar()
    chars[7] = (chars[30].code xor 0x4f).toChar()
    return chars
}

/**
 * The negative constant is xored with the key and truncated to 16 bits by toChar to seed index 10.
 * The remaining 13 chars each derive from an earlier-assigned one.
 */
private fun linkTextChars(key: Int): CharArray {
    val chars = CharArray(14)
    chars[10] = (0xffffa8d4.toInt() xor key).toChar()
    chars[0] = (chars[10].code xor 0x18).toChar()
    chars[3] = (chars[10].code xor 0x4c).toChar()
    chars[2] = (chars[0].code xor 0x1b).toChar()
    chars[8] = (chars[2].code xor 0x1c).toChar()
    chars[5] = (chars[10].code xor 5).toChar()
    chars[4] = (chars[2].code xor 3).toChar()
    chars[6] = (chars[2].code xor 1).toChar()
    chars[7] = (chars[10].code xor 9).toChar()
    chars[11] = (chars[0].code xor 0x1b).toChar()
    chars[9] = (chars[6].code xor 0x4e).toChar()
    chars[12] = (chars[3].code xor 0x4e).toChar()
    chars[1] = (chars[4].code xor 0x1b).toChar()
    chars[13] = (chars[8].code xor 0x14).toChar()
    return chars
}

/**
 * Fills all 70 slots from the seed at index 33. Every later line reads only slots that were
 * assigned above it, so the order cannot be changed freely.
 */
private fun subtitleChars(key: Int): CharArray {
    val chars = CharArray(70)
    chars[33] = (0xffffd422.toInt() xor key).toChar()
    chars[46] = (chars[33].code xor 0x53).toChar()
    chars[36] = (chars[46].code xor 0x1d).toChar()
    chars[1] = (chars[33].code xor 0x48).toChar()
    chars[51] = (chars[46].code xor 7).toChar()
    chars[38] = (chars[33].code xor 0).toChar()
    chars[56] = (chars[1].code xor 0x1e).toChar()
    chars[55] = (chars[51].code xor 0x54).toChar()
    chars[47] = (chars[33].code xor 0).toChar()
    chars[52] = (chars[56].code xor 0x56).toChar()
    chars[57] = (chars[46].code xor 0x16).toChar()
    chars[35] = (chars[56].code xor 0x19).toChar()
    chars[22] = (chars[38].code xor 0x53).toChar()
    chars[62] = (chars[55].code xor 0x45).toChar()
    chars[53] = (chars[56].code xor 0x1f).toChar()
    chars[6] = (chars[62].code xor 0x16).toChar()
    chars[67] = (chars[56].code xor 0x10).toChar()
    chars[0] = (chars[35].code xor 0x3b).toChar()
    chars[34] = (chars[35].code xor 3).toChar()
    chars[37] = (chars[36].code xor 9).toChar()
    chars[59] = (chars[6].code xor 0xa).toChar()
    chars[32] = (chars[35].code xor 0x1c).toChar()
    chars[16] = (chars[46].code xor 7).toChar()
    chars[25] = (chars[32].code xor 4).toChar()
    chars[4] = (chars[46].code xor 0x53).toChar()
    chars[28] = (chars[53].code xor 5).toChar()
    chars[2] = (chars[46].code xor 0x1a).toChar()
    chars[64] = (chars[56].code xor 3).toChar()
    chars[10] = (chars[35].code xor 0x4f).toChar()
    chars[43] = (chars[57].code xor 0x11).toChar()
    chars[42] = (chars[32].code xor 0x53).toChar()
    chars[66] = (chars[43].code xor 0x1d).toChar()
    chars[60] = (chars[43].code xor 0x54).toChar()
    chars[21] = (chars[46].code xor 0x1a).toChar()
    chars[7] = (chars[35].code xor 0x4f).toChar()
    chars[8] = (chars[46].code xor 0x1e).toChar()
    chars[13] = (chars[37].code xor 0x1f).toChar()
    chars[68] = (chars[8].code xor 0x18).toChar()
    chars[44] = (chars[7].code xor 0x48).toChar()
    chars[45] = (chars[34].code xor 5).toChar()
    chars[3] = (chars[10].code xor 0x53).toChar()
    chars[17] = (chars[51].code xor 0x1c).toChar()
    chars[11] = (chars[52].code xor 0x54).toChar()
    chars[31] = (chars[59].code xor 0x1c).toChar()
    chars[54] = (chars[53].code xor 0x1a).toChar()
    chars[40] = (chars[31].code xor 0xb).toChar()
    chars[50] = (chars[28].code xor 0x14).toChar()
    chars[5] = (chars[64].code xor 0x1c).toChar()
    chars[63] = (chars[35].code xor 0xe).toChar()
    chars[14] = (chars[46].code xor 7).toChar()
    chars[23] = (chars[21].code xor 0x49).toChar()
    chars[24] = (chars[22].code xor 7).toChar()
    chars[69] = (chars[36].code xor 2).toChar()
    chars[65] = (chars[23].code xor 0x54).toChar()
    chars[49] = (chars[34].code xor 9).toChar()
    chars[58] = (chars[13].code xor 0xa).toChar()
    chars[20] = (chars[25].code xor 0x57).toChar()
    chars[18] = (chars[55].code xor 0x41).toChar()
    chars[29] = (chars[10].code xor 0x49).toChar()
    chars[41] = (chars[10].code xor 0x44).toChar()
    chars[12] = (chars[51].code xor 0x11).toChar()
    chars[15] = (chars[44].code xor 0x48).toChar()
    chars[27] = (chars[56].code xor 0x56).toChar()
    chars[9] = (chars[47].code xor 0x59).toChar()
    chars[30] = (chars[3].code xor 0x1d).toChar()
    chars[48] = (chars[59].code xor 0xd).toChar()
    chars[19] = (chars[21].code xor 0x1d).toChar()
    chars[39] = (chars[9].code xor 0x18).toChar()
    chars[61] = (chars[66].code xor 0xb).toChar()
    chars[26] = (chars[53].code xor 6).toChar()
    return chars
}

/**
 * The seed goes to index 6, and the other six chars follow by xor in dependency order. Index 1 is
 * a plain copy of index 5.
 */
private fun buttonLabelChars(key: Int): CharArray {
    val chars = CharArray(7)
    chars[6] = (0x4c04 xor key).toChar()
    chars[3] = (chars[6].code xor 0x14).toChar()
    chars[0] = (chars[3].code xor 0x3d).toChar()
    chars[5] = (chars[6].code xor 0xb).toChar()
    chars[2] = (chars[3].code xor 4).toChar()
    chars[1] = (chars[5].code xor 0).toChar()
    chars[4] = (chars[1].code xor 0x13).toChar()
    return chars
}
