/*
 * Defines the bottom area of a long-text list cell as a closed set of variants: a countdown pill,
 * a plain pill, text beside a countdown pill, a link, a small button and a pair of small buttons.
 * Callers first call content() during composition to get a lambda, then invoke that lambda with
 * the cell's enabled flag and a test tag. The two button variants share the private Button helper,
 * so both render through ButtonSmallUDS in the same way. Only Link and ButtonSmall replace the
 * null customActions default; TwoButtons keeps null, so its two buttons expose no actions through
 * this property.
 */
package com.garmeren.mobrix.design.tables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.pill.PillWithProgress
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Because the interface is sealed, a when over its variants can be exhaustive, and adding a
 * variant forces every such when to handle it.
 */
public sealed interface ListCellLongTextBottom {

    /** Composable content of the bottom area, given the cell's enabled state and a test tag. */
    @Composable
    public fun content(): @Composable (Boolean, String) -> Unit

    /** Custom accessibility actions; null when there are none. */
    public val customActions: List<CustomAccessibilityAction>?
        get() = null

    /** Small pill showing [label] together with [progress]. */
    public data class Countdown(val label: String, val progress: Float) : ListCellLongTextBottom {
        /**
         * The enabled flag is ignored, so this pill looks the same in enabled and disabled cells.
         */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = { _, testTag ->
            PillWithProgress(
                text = label,
                progress = progress,
                modifier = Modifier.testTag(testTag),
                style = PillUDSDefaults.defaultPillStyle(),
                size = PillSize.Small,
            )
        }
    }

    /** A pill with [text]; a null [style] falls back to PillUDSDefaults.defaultStyle(). */
    data class Pill(
        val text: String,
        val size: PillSize = PillSize.Small,
        val style: PillStyle? = null,
    ) : ListCellLongTextBottom {

        /** The returned lambda tags the pill with the caller's test tag. */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = { isEnabled, topTestTag ->
            PillIcon(
                text = text,
                modifier = Modifier.testTag(topTestTag),
                style = style ?: PillUDSDefaults.defaultStyle(),
                size = size,
                isEnabled = isEnabled,
            )
        }
    }

    /**
     * Pill sits next to the text
     */
    class TextAndCountdown(
        private val text: String,
        private val countdownText: String,
        private val countdown: Float,
    ) : ListCellLongTextBottom {
        /**
         * The enabled flag is ignored, and the test tag goes on the Row rather than on the text or
         * the pill.
         */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = { _, testTag ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(end = UnifiedDesignSystemTheme.spaces.cellEndPadding())
                    .testTag(testTag)
            ) {
                // A weight with fill=false makes Row measure the spacer and pill first, then gives
                // the text at most the width that is left over. Shorter text keeps its own width,
                // so the pill follows the text directly instead of sitting at the row's end.
                Text(
                    text = this@TextAndCountdown.text,
                    style = UnifiedDesignSystemTheme.typography.bodyText(),
                    color = UnifiedDesignSystemTheme.colors.bodyTextColor(),
                    modifier = Modifier.weight(1f, fill = false),
                )
                // The gap only separates the text from the pill and does not change with the
                // enabled state.
                Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.pillGap()))
                // This pill has no test tag or style argument, so it relies on the defaults of
                // PillWithProgress.
                PillWithProgress(
                    text = countdownText,
                    progress = countdown,
                    size = PillSize.Small,
                )
            }
        }
    }

    /** A link with [label]; its click is offered to accessibility services as a custom action. */
    class Link(
        val label: String,
        val onClick: () -> Unit,
    ) : ListCellLongTextBottom {
        /**
         * ListCellLongTextBottomLinkContent is called with this link, the enabled flag and the
         * tag, and its result is invoked at once inside the lambda.
         */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = { enabled, testTag ->
            ListCellLongTextBottomLinkContent(this, enabled, testTag)()
        }

        /**
         * The getter builds a new one-item list on each read, using the link's label as the action
         * label and wrapping onClick in ListCellLongTextBottomLinkCustomAccessibilityAction.
         */
        override val customActions: List<CustomAccessibilityAction>
            get() = listOf(CustomAccessibilityAction(label, ListCellLongTextBottomLinkCustomAccessibilityAction(onClick)))
    }

    /**
     * A small button with [label], in [colors] (the secondary colours when null) and with an
     * optional trailing [iconRes]; its click is offered to accessibility services as a custom
     * action.
     */
    class ButtonSmall(
        val label: String,
        val colors: ButtonSmallUDSDefaults.ButtonSmallColorsUDS? = null,
        @DrawableRes val iconRes: Int? = null,
        val onClick: () -> Unit,
    ) : ListCellLongTextBottom {
        /**
         * The enabled flag and test tag pass straight to the shared Button helper.
         */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = { isEnabled, testTag ->
            Button(this, isEnabled, testTag)
        }

        /**
         * Like Link, this builds a new single-action list on each read, labelled with the button's
         * text.
         */
        override val customActions: List<CustomAccessibilityAction>
            get() = listOf(CustomAccessibilityAction(label, ListCellLongTextBottomButtonSmallCustomAccessibilityAction(onClick)))
    }

    /**
     * Renders two buttons at the bottom of the list_cell_long_text, each taking an equal share of
     * the row width.
     *
     * @param startButton The first (start) button to display.
     * @param endButton The second (end) button to display.
     */
    data class TwoButtons(
        val startButton: ButtonSmall,
        val endButton: ButtonSmall,
    ) : ListCellLongTextBottom {

        /**
         * Both boxes have weight 1f, so the width left after the end padding and the gap is split
         * evenly. For example, 300 left after padding with a gap of 12 gives each box 144.
         */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = { isEnabled, testTagPrefix ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = UnifiedDesignSystemTheme.spaces.cellEndPadding
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The same test tag is handed to both buttons.
                    Button(startButton, isEnabled, testTagPrefix)
                }

                // The gap is measured before the weighted boxes share what is left of the width.
                Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.buttonGap))

                // TopStart keeps a button that is narrower than its half pinned to that half's
                // start edge.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Button(endButton, isEnabled, testTagPrefix)
                }

            }
        }

        /**
         * Replaces the data-class toString. The result is the 16-character prefix, startButton's
         * text, the 8-character separator, endButton's text and one closing character.
         */
        override fun toString(): String {
            // ButtonSmall is neither a data class nor an override of toString, so each button's
            // text below comes from the default Any.toString and not from its label.
            val first = this.startButton
            val second = this.endButton
            // Each slot is set by xor with either a constant or a slot filled earlier, so the
            // order below is a dependency chain, and moving a line would read a slot not yet set.
            val cs = CharArray(16)
            cs[15] = (0x52f0 xor 0x52cd).toChar()
            cs[5] = (cs[15].code xor 0x49).toChar()
            cs[8] = (cs[5].code xor 0x1a).toChar()
            cs[9] = (cs[5].code xor 7).toChar()
            cs[4] = (cs[9].code xor 6).toChar()
            cs[3] = (cs[15].code xor 0x7f).toChar()
            cs[7] = (cs[8].code xor 1).toChar()
            cs[14] = (cs[9].code xor 7).toChar()
            cs[0] = (cs[15].code xor 0x69).toChar()
            cs[2] = (cs[0].code xor 0x3b).toChar()
            cs[6] = (cs[4].code xor 1).toChar()
            cs[12] = (cs[4].code xor 0x10).toChar()
            cs[13] = (cs[8].code xor 8).toChar()
            cs[11] = (cs[14].code xor 0x18).toChar()
            cs[1] = (cs[2].code xor 0x18).toChar()
            cs[10] = (cs[3].code xor 0x6a).toChar()
            // intern returns the canonical pooled String instance with the same contents.
            val prefix = String(cs).intern()
            // The buttons are converted to text between the pieces, so the output keeps the order
            // prefix, first button, separator, second button.
            val firstText = first.toString()
            val cs1 = CharArray(8)
            // Both hex literals exceed the Int range and are therefore Longs, so their xor is
            // narrowed with toInt before toChar.
            cs1[2] = (0xfffffdd5 xor 0xfffffda7).toInt().toChar()
            cs1[3] = (cs1[2].code xor 0x1b).toChar()
            cs1[1] = (cs1[3].code xor 0x49).toChar()
            cs1[4] = (cs1[3].code xor 0xe).toChar()
            cs1[0] = (cs1[3].code xor 0x45).toChar()
            cs1[6] = (cs1[0].code xor 0x58).toChar()
            cs1[5] = (cs1[1].code xor 0x48).toChar()
            cs1[7] = (cs1[6].code xor 0x49).toChar()
            // Like the prefix, every separator slot except index 2 comes from a slot assigned
            // before it.
            val separator = String(cs1).intern()
            val secondText = second.toString()
            // The closing piece is a one-element array built from a single constant xor.
            val cs2 = charArrayOf((0x7cc9 xor 0x7ce0).toChar())
            // Plain + concatenation joins the five pieces, so with empty button texts the result
            // would still hold the 25 fixed characters.
            return prefix + firstText + separator + secondText + String(cs2).intern()
        }
    }
}

// A null colors value falls back to the secondary colors.
@Composable
private fun Button(button: ListCellLongTextBottom.ButtonSmall, isEnabled: Boolean, testTag: String) =
    ButtonSmallUDS(
        text = button.label,
        modifier = Modifier.testTag(testTag),
        enabled = isEnabled,
        trailingImage = button.iconRes,
        colors = button.colors ?: ButtonSmallUDSDefaults.secondaryColors(),
        onClick = button.onClick
    )
