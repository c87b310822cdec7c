/*
 * Renders an optional heading and a list of strings as one Text composable, with theme typography
 * and primary text color used unless the caller overrides them. The heading part and the item part
 * are built separately and then concatenated. The two previews show the list with and without a
 * heading.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

@Composable
fun BulletedList(
    modifier: Modifier = Modifier,
    headingText: String? = null,
    items: List<String>,
    textStyle: TextStyle = UnifiedDesignSystemTheme.typography.defaultStyle(),
    textColor: Color = UnifiedDesignSystemTheme.colors.primaryText()
) {
    Text(
        text = (headingText?.let { it + String(decodeChars2(634039260 - 458516289 + 111)).intern() }
            ?: String(decodeChars5((-56 - 1000278131) xor 0xdb7b98ac.toInt())).intern()) + buildAnnotatedString {
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    append(String(decodeChars8(216464407 - -656694129 - 105)).intern())
                }
                append(String(decodeChars4((-124 - 1175369285) xor 0xb9c94537.toInt())).intern())
                append(item)
            }
        },
        modifier = modifier,
        style = textStyle,
        color = textColor
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun BulletedListPreview() {
    designSystemTheme {
        BulletedList(
            items = listOf(
                "Lorem ipsum",
                "Dolor sit amet",
                "Consectetur adipisicing elit",
                "Tempora"
            ),
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun BulletedListWithHeaderPreview() {
    designSystemTheme {
        BulletedList(
            headingText = "Lorem ipsum:",
            items = listOf(
                "Lorem ipsum",
                "Dolor sit amet",
                "Consectetur adipisicing elit",
                "Tempora"
            )
        )
    }
}

/**
 * Each decoder derives its characters from the integer argument by XOR, with later characters
 * chained from earlier ones.
 */
private fun decodeChars2(i: Int): CharArray {
    val cs = CharArray(2)
    cs[1] = (0x4500 xor i).toChar()
    cs[0] = (cs[1].code xor 0x2a).toChar()
    return cs
}

private fun decodeChars4(i: Int): CharArray {
    val cs = CharArray(4)
    cs[1] = (0x2c2a xor i).toChar()
    cs[3] = (cs[1].code xor 0x2002).toChar()
    // XOR with zero makes the third character equal to the fourth.
    cs[2] = (cs[3].code xor 0).toChar()
    cs[0] = (cs[1].code xor 0x202b).toChar()
    return cs
}

/**
 * Ignores its argument and returns an empty array.
 */
private fun decodeChars5(i: Int): CharArray {
    return CharArray(0)
}

private fun decodeChars8(i: Int): CharArray {
    return charArrayOf((0x5715 xor i).toChar())
}
