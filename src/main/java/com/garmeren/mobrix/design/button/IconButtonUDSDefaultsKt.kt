/*
 * Renders a design-time preview of IconButtonUDS in each colour set from IconButtonUDSDefaults,
 * one titled row per set, and adds a border modifier helper. The preview walks lists of
 * title-to-colours pairs and wraps each button in WidgetEntry. Each title is built at run time by
 * a private routine that fills a char array from an integer expression, and the result is
 * interned. withBorder is separate from the preview and reads a State brush each time it is
 * applied.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

@Preview
@Composable
fun IconButtonUDSDefaultsPreview() = designSystemTheme {
	// Rows stack in call order: three default sets disabled, the same three enabled, then three
	// inverted sets disabled, nine rows in all.
	Column {
		getDefaultColorEntries().forEach { (title, colors) ->
			WidgetEntry(title) {
				IconButtonUDS(
					modifier = Modifier.padding(8.dp),
					onClick = {},
					enabled = false,
					colors = colors,
					icon = UdsIcon.InfoOutlined.drawableRes,
					contentDescription = null,
				)
			}
		}
		// The default list is rebuilt here, and only the enabled flag differs from the first pass.
		getDefaultColorEntries().forEach { (title, colors) ->
			WidgetEntry(title) {
				IconButtonUDS(
					modifier = Modifier.padding(8.dp),
					enabled = true,
					onClick = {},
					colors = colors,
					icon = UdsIcon.InfoOutlined.drawableRes,
					contentDescription = null,
				)
			}
		}
		// Inverted sets appear only in the disabled state.
		getInvertedColorEntries().forEach { (title, colors) ->
			WidgetEntry(title) {
				IconButtonUDS(
					modifier = Modifier.padding(8.dp),
					onClick = {},
					enabled = false,
					colors = colors,
					icon = UdsIcon.InfoOutlined.drawableRes,
					contentDescription = null,
				)
			}
		}
	}
}

/** One row of the preview: the [title] of a colour set beside its button. */
@Composable
private fun WidgetEntry(title: String, content: @Composable () -> Unit) {
	// Vertical centring keeps each title level with its button.
	Row(verticalAlignment = Alignment.CenterVertically) {
		Text(text = title, modifier = Modifier.padding(8.dp))
		content()
	}
}

/** Draws a 2.dp border with the state's brush when the brush is set and [condition] holds. */
fun Modifier.withBorder(
	borderState: State<Brush?>,
	shape: Shape,
	condition: Boolean
): Modifier {
	// When called during composition, reading value records a state read, so a new brush
	// recomposes the caller.
	val brush = borderState.value
	return when {
		// Both a non-null brush and a true condition are needed; otherwise the receiver returns
		// unchanged and adds nothing to the chain.
		brush != null && condition -> border(
			width = 2.dp,
			brush = brush,
			shape = shape,
		)

		else -> this
	}
}

/**
 * The order of the pairs sets the order of the preview rows.
 */
@Composable
fun getDefaultColorEntries() = listOf(
	String(decodeChars4((0x6a24bcb6 xor 0x4b101b3) + 83)).intern() to IconButtonUDSDefaults.iconButtonColors(),
	String(decodeChars3(58922988 + 1850514018 + 126)).intern() to IconButtonUDSDefaults.outlinedIconButtonColors(),
	String(decodeChars5((-45 - 493642416) xor 0xae313898.toInt())).intern() to IconButtonUDSDefaults.transparentIconButtonColors(),
)

@Composable
fun getInvertedColorEntries() = listOf(
	String(decodeChars2((0x5ebad6c xor 0x5a885624) - 84)).intern() to IconButtonUDSDefaults.iconButtonColors(),
	String(decodeChars1((59 - 557284270) xor 0x818cd440.toInt())).intern() to IconButtonUDSDefaults.filledIconButtonColors(),
	String(decodeChars0((27 - 1577439313) xor 0xdce227bb.toInt())).intern() to IconButtonUDSDefaults.outlinedIconButtonColors(),
)

/**
 * Each decode routine xors its input with a constant to seed one slot, then derives every other
 * slot by xoring an already-filled slot with a small constant. Statement order matters because
 * each slot reads an earlier one.
 */
private fun decodeChars0(i: Int): CharArray {
    val cArr = CharArray(8)
    // toChar keeps only the low 16 bits, so only those bits of the argument affect the result.
    cArr[3] = (2077 xor i).toChar()
    cArr[0] = (cArr[3].code xor 35).toChar()
    cArr[4] = (cArr[0].code xor 38).toChar()
    cArr[2] = (cArr[3].code xor 24).toChar()
    cArr[5] = (cArr[3].code xor 2).toChar()
    cArr[1] = (cArr[5].code xor 27).toChar()
    cArr[6] = (cArr[3].code xor 9).toChar()
    cArr[7] = (cArr[6].code xor 1).toChar()
    return cArr
}

/**
 * Gives six characters, all chained from slot 2.
 */
private fun decodeChars1(i: Int): CharArray {
    val cArr = CharArray(6)
    val i2 = i xor 20643
    cArr[2] = i2.toChar()
    cArr[0] = (cArr[2].code xor 42).toChar()
    cArr[3] = (cArr[0].code xor 35).toChar()
    cArr[1] = (cArr[2].code xor 15).toChar()
    cArr[4] = (cArr[2].code xor 11).toChar()
    cArr[5] = (cArr[2].code xor 28).toChar()
    return cArr
}

/**
 * Gives nine characters. Slot 8 must be filled before slot 3, and slot 2 before slots 4 and 7,
 * since those read them.
 */
private fun decodeChars2(i: Int): CharArray {
    val cArr = CharArray(9)
    val i2 = i xor -1379
    cArr[5] = i2.toChar()
    cArr[6] = (cArr[5].code xor 7).toChar()
    cArr[0] = (cArr[5].code xor 42).toChar()
    cArr[8] = (cArr[5].code xor 13).toChar()
    cArr[3] = (cArr[8].code xor 16).toChar()
    cArr[2] = (cArr[0].code xor 45).toChar()
    cArr[4] = (cArr[2].code xor 15).toChar()
    cArr[1] = (cArr[0].code xor 44).toChar()
    cArr[7] = (cArr[2].code xor 11).toChar()
    return cArr
}

/**
 * Gives eight characters along the chain 4, 6, 2, then 0 and 1, then 7 and 5, and finally 3 from
 * 7.
 */
private fun decodeChars3(i: Int): CharArray {
    val cArr = CharArray(8)
    val i2 = i xor -19803
    cArr[4] = i2.toChar()
    cArr[6] = (cArr[4].code xor 12).toChar()
    cArr[2] = (cArr[6].code xor 17).toChar()
    cArr[0] = (cArr[2].code xor 59).toChar()
    cArr[1] = (cArr[2].code xor 1).toChar()
    cArr[7] = (cArr[1].code xor 17).toChar()
    cArr[5] = (cArr[1].code xor 27).toChar()
    cArr[3] = (cArr[7].code xor 8).toChar()
    return cArr
}

/**
 * Gives nine characters. Slots 5, 6 and 8 are filled before slots 0, 1, 4 and 7 read them.
 */
private fun decodeChars4(i: Int): CharArray {
    val cArr = CharArray(9)
    val i2 = i xor -17108
    cArr[3] = i2.toChar()
    cArr[8] = (cArr[3].code xor 16).toChar()
    cArr[5] = (cArr[3].code xor 29).toChar()
    cArr[2] = (cArr[3].code xor 26).toChar()
    cArr[7] = (cArr[5].code xor 12).toChar()
    cArr[6] = (cArr[5].code xor 7).toChar()
    cArr[1] = (cArr[8].code xor 11).toChar()
    cArr[0] = (cArr[5].code xor 42).toChar()
    cArr[4] = (cArr[6].code xor 15).toChar()
    return cArr
}

/**
 * Gives four characters, with slot 1 taken from slot 3, which is already filled.
 */
private fun decodeChars5(i: Int): CharArray {
    val cArr = CharArray(4)
    val i2 = i xor -23054
    cArr[0] = i2.toChar()
    cArr[3] = (cArr[0].code xor 39).toChar()
    cArr[1] = (cArr[3].code xor 13).toChar()
    cArr[2] = (cArr[0].code xor 38).toChar()
    return cArr
}
