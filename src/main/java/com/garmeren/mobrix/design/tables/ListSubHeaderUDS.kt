/*
 * Renders a list sub-header: one horizontal row with a heading text that takes all free width,
 * followed by optional trailing content. The chosen size formats the title and supplies its text
 * style, the color style supplies the text color, and the test-tag holder names the row, the text
 * and the trailing content. The example wires a trailing button to a short toast, and the preview
 * shows that example. Example strings are rebuilt at runtime from integer constants.
 */
package com.garmeren.mobrix.design.tables

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

@Composable
fun ListSubHeaderUDS(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    size: ListSubHeaderSize = ListSubHeaderSize.Medium,
    colorStyle: ListSubHeaderColorStyle = ListSubHeaderColorStyle.TintPrimary,
    trailing: ListSubHeaderUDSTrailing? = null,
    testTags: ListSubHeaderUDSTestTags = ListSubHeaderUDSTestTags()
) {
    // The caller's modifier comes first, so its own size rules combine with the 55dp minimum
    // height instead of being replaced.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 55.dp)
            .testTag(testTags.getHeaderTag()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text fill whatever width the trailing content leaves, which pushes
        // the trailing content to the end. heading() marks the text as a heading for
        // accessibility.
        Text(
            text = size.formatTitle(title),
            modifier = Modifier
                .weight(1f)
                .padding(UnifiedDesignSystemTheme.spaces.textPadding)
                .testTag(testTags.getSubtitleTag())
                .semantics { heading() },
            color = colorStyle.color(),
            style = size.textStyle()
        )

        // Nothing is drawn when trailing is null or when its content() returns null. Otherwise the
        // content gets the enabled flag and a tag from testTags.
        trailing?.content()?.invoke(enabled, testTags.getTitleTag())
    }
}

@Composable
fun ListSubHeaderUDSExample() {
    // The context is read here because the click lambda below is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    ListSubHeaderUDS(
        title = exampleTitle(),
        enabled = true,
        size = ListSubHeaderSize.Large,
        colorStyle = ListSubHeaderColorStyle.TintPrimary,
        trailing = ListSubHeaderUDSTrailing.Button(
            text = exampleButtonText()
        ) { Toast.makeText(context, exampleToastText(), Toast.LENGTH_SHORT).show() }
    )
}

@Preview(showBackground = true)
@Composable
fun ListSubHeaderUDSPreview() {
    AllThemesColumnUDS {
        ListSubHeaderUDSExample()
    }
}

// Builds the example header's title text.
private fun exampleTitle(): String {
    val cs = CharArray(17)
    cs[13] = (0x86c xor 0x822).toChar()
    cs[0] = (cs[13].code xor 4).toChar()
    cs[7] = (cs[0].code xor 0x1e).toChar()
    cs[14] = (cs[13].code xor 0xa).toChar()
    cs[4] = (cs[13].code xor 0x6e).toChar()
    cs[8] = (cs[13].code xor 6).toChar()
    cs[12] = (cs[13].code xor 1).toChar()
    cs[1] = (cs[0].code xor 0x1f).toChar()
    cs[16] = (cs[12].code xor 0x16).toChar()
    cs[15] = (cs[13].code xor 0xf).toChar()
    cs[5] = (cs[8].code xor 0x7a).toChar()
    cs[3] = (cs[1].code xor 0xc).toChar()
    cs[6] = (cs[7].code xor 0x60).toChar()
    cs[11] = (cs[5].code xor 0x7f).toChar()
    cs[2] = (cs[4].code xor 0x6c).toChar()
    cs[9] = (cs[5].code xor 0x1e).toChar()
    cs[10] = (cs[4].code xor 0).toChar()
    return String(cs).intern()
}

// Builds the example trailing button's label.
private fun exampleButtonText(): String {
    val cs = CharArray(6)
    // The Long literals are cut to Int before the XOR. The matching high bits cancel, leaving a
    // small code for cs[3], which seeds the other slots.
    cs[3] = (0xffffb819.toInt() xor 0xffffb86d.toInt()).toChar()
    cs[4] = (cs[3].code xor 0x1b).toChar()
    cs[1] = (cs[4].code xor 0x1a).toChar()
    cs[5] = (cs[3].code xor 0x1a).toChar()
    cs[0] = (cs[3].code xor 0x36).toChar()
    cs[2] = (cs[1].code xor 1).toChar()
    return String(cs).intern()
}

// Builds the message shown when the example button is clicked.
private fun exampleToastText(): String {
    val cs = CharArray(7)
    // cs[4] is the only slot set from a literal. The rest derive from it, directly or through
    // cs[1] and cs[2].
    cs[4] = (0x183f xor 0x1854).toChar()
    cs[0] = (cs[4].code xor 8).toChar()
    cs[1] = (cs[4].code xor 7).toChar()
    cs[6] = (cs[4].code xor 0xf).toChar()
    cs[2] = (cs[4].code xor 2).toChar()
    cs[3] = (cs[1].code xor 0xf).toChar()
    cs[5] = (cs[2].code xor 0xc).toChar()
    return String(cs).intern()
}
