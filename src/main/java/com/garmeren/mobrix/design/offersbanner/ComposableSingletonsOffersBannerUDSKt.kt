/*
 * Renders a preview column holding two offer banners, an inverted small one and an accent large
 * one, separated by theme spacing. Every banner text comes from a private helper that fills a
 * fixed-size CharArray from one Int key. Each helper sets one seed character as key xor a
 * constant, then derives every other slot by xor-ing a slot already set with a small number. The
 * call site wraps the array in a String and interns it. Because the strings are rebuilt inside the
 * lambda, they are recomputed each time it composes.
 */
package com.garmeren.mobrix.design.offersbanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer

/**
 * Holds composable lambdas as fields, so each use shares one lambda instance instead of allocating
 * a new one per call.
 */
internal object ComposableSingletonsOffersBannerUDSKt {
    /**
     * Ignores its Int argument and emits nothing.
     */
    val emptyIntContent: @Composable (Int) -> Unit = {}

    /**
     * Stacks both banners top-aligned and start-aligned in one Column; the Spacer between them is
     * the only gap that is added.
     */
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both click handlers are empty and the right icon has no localizer, so this banner
            // only shows the button and icon without reacting to taps.
            OffersBannerUDS(
                Modifier,
                OffersBanner(
                    style = OffersBannerStyle.Inverted,
                    size = OffersBannerSize.Small,
                    localizer = Localizer.Text(
                        String(smallTitleChars((0x1728cc85 xor 0x7f830a90) + 76)).intern()
                    ),
                    painter = painterResource(R.drawable.ui_ic_countdown),
                    badge = null,
                    isLoading = false,
                    rightIconConfig = RightIconConfig(
                        onClick = {}, localizer = null
                    ),
                    bottomButtonConfig = BottomButtonConfig(
                        localizer = Localizer.Text(
                            String(smallButtonChars((-92 - 318112821) xor 0xb7d37dd6.toInt())).intern()
                        ),
                        onClick = {}
                    )
                )
            )

            // Theme spacing is read here inside the composable scope, so the gap follows whichever
            // UnifiedDesignSystemTheme values are in effect.
            Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))

            // Passes a subtitle and leaves out the right icon and bottom button, so those
            // parameters take whatever defaults the OffersBanner constructor declares.
            OffersBannerUDS(
                Modifier,
                OffersBanner(
                    style = OffersBannerStyle.Accent,
                    size = OffersBannerSize.Large,
                    localizer = Localizer.Text(
                        String(largeTitleChars(1878942349 + 113470410 + 60)).intern()
                    ),
                    painter = painterResource(R.drawable.ui_ic_countdown),
                    badge = null,
                    isLoading = false,
                    subtitleLocalizer = Localizer.Text(
                        String(largeSubtitleChars(680940242 - 167269264 - 13)).intern()
                    )
                )
            )
        }
    }

    // Each of the following builds one banner text from its encoded characters.
    private fun smallTitleChars(key: Int): CharArray {
        val cs = CharArray(34)
        // Only this seed depends on the key, so a different key shifts every character. toChar
        // keeps the low 16 bits of the xor, which discards the constant's set high bits.
        cs[21] = (0xffffc641.toInt() xor key).toChar()
        cs[15] = (cs[21].code xor 84).toChar()
        cs[20] = (cs[15].code xor 24).toChar()
        cs[30] = (cs[21].code xor 73).toChar()
        cs[8] = (cs[20].code xor 5).toChar()
        cs[32] = (cs[21].code xor 69).toChar()
        cs[7] = (cs[21].code xor 84).toChar()
        cs[24] = (cs[7].code xor 84).toChar()
        cs[29] = (cs[30].code xor 5).toChar()
        cs[16] = (cs[29].code xor 5).toChar()
        cs[2] = (cs[16].code xor 7).toChar()
        cs[26] = (cs[21].code xor 87).toChar()
        cs[10] = (cs[24].code xor 76).toChar()
        cs[4] = (cs[29].code xor 9).toChar()
        cs[1] = (cs[29].code xor 13).toChar()
        cs[23] = (cs[30].code xor 29).toChar()
        cs[33] = (cs[10].code xor 31).toChar()
        cs[31] = (cs[21].code xor 78).toChar()
        cs[18] = (cs[1].code xor 15).toChar()
        cs[22] = (cs[10].code xor 13).toChar()
        cs[9] = (cs[8].code xor 29).toChar()
        cs[27] = (cs[4].code xor 10).toChar()
        cs[3] = (cs[26].code xor 25).toChar()
        cs[0] = (cs[23].code xor 54).toChar()
        cs[19] = (cs[23].code xor 21).toChar()
        cs[17] = (cs[15].code xor 27).toChar()
        cs[14] = (cs[33].code xor 3).toChar()
        cs[6] = (cs[23].code xor 84).toChar()
        cs[5] = (cs[2].code xor 28).toChar()
        cs[11] = (cs[14].code xor 21).toChar()
        cs[13] = (cs[24].code xor 79).toChar()
        cs[28] = (cs[30].code xor 73).toChar()
        cs[25] = (cs[8].code xor 29).toChar()
        cs[12] = (cs[19].code xor 65).toChar()
        return cs
    }

    private fun smallButtonChars(key: Int): CharArray {
        // All nine slots get one assignment each, with cs[0] as the seed that the rest derive
        // from.
        val cs = CharArray(9)
        cs[0] = (0xffff86ea.toInt() xor key).toChar()
        cs[4] = (cs[0].code xor 115).toChar()
        cs[8] = (cs[4].code xor 69).toChar()
        cs[1] = (cs[4].code xor 72).toChar()
        cs[7] = (cs[0].code xor 33).toChar()
        cs[2] = (cs[1].code xor 7).toChar()
        cs[3] = (cs[7].code xor 5).toChar()
        cs[6] = (cs[3].code xor 24).toChar()
        cs[5] = (cs[6].code xor 2).toChar()
        return cs
    }

    private fun largeSubtitleChars(key: Int): CharArray {
        // All 36 slots are filled, and several come out equal. For example, cs[1] is cs[29] xor 0,
        // cs[3] is cs[18] xor 69 where cs[18] is cs[29] xor 69, so cs[1], cs[3] and cs[29] hold
        // the same character.
        val cs = CharArray(36)
        cs[31] = (0xffffff41.toInt() xor key).toChar()
        cs[9] = (cs[31].code xor 7).toChar()
        cs[29] = (cs[31].code xor 17).toChar()
        cs[30] = (cs[29].code xor 69).toChar()
        cs[23] = (cs[29].code xor 23).toChar()
        cs[18] = (cs[29].code xor 69).toChar()
        cs[1] = (cs[29].code xor 0).toChar()
        cs[17] = (cs[1].code xor 23).toChar()
        cs[7] = (cs[1].code xor 8).toChar()
        cs[4] = (cs[17].code xor 82).toChar()
        // cs[29] is cs[31] xor 17, so xor-ing it with 17 again makes cs[34] equal to cs[31], and
        // cs[8] below equals cs[29].
        cs[34] = (cs[29].code xor 17).toChar()
        cs[2] = (cs[17].code xor 0).toChar()
        cs[13] = (cs[1].code xor 2).toChar()
        cs[32] = (cs[9].code xor 22).toChar()
        cs[33] = (cs[7].code xor 21).toChar()
        cs[22] = (cs[17].code xor 17).toChar()
        cs[8] = (cs[34].code xor 17).toChar()
        cs[27] = (cs[4].code xor 73).toChar()
        cs[6] = (cs[2].code xor 29).toChar()
        cs[25] = (cs[17].code xor 2).toChar()
        cs[10] = (cs[27].code xor 73).toChar()
        cs[21] = (cs[10].code xor 83).toChar()
        cs[15] = (cs[29].code xor 9).toChar()
        cs[28] = (cs[31].code xor 2).toChar()
        cs[35] = (cs[21].code xor 93).toChar()
        cs[3] = (cs[18].code xor 69).toChar()
        cs[0] = (cs[6].code xor 39).toChar()
        cs[11] = (cs[9].code xor 1).toChar()
        cs[16] = (cs[33].code xor 25).toChar()
        cs[14] = (cs[23].code xor 7).toChar()
        cs[19] = (cs[9].code xor 23).toChar()
        cs[24] = (cs[27].code xor 0).toChar()
        cs[5] = (cs[19].code xor 7).toChar()
        cs[20] = (cs[17].code xor 23).toChar()
        cs[12] = (cs[30].code xor 69).toChar()
        cs[26] = (cs[16].code xor 21).toChar()
        return cs
    }

    private fun largeTitleChars(key: Int): CharArray {
        // All twelve slots are assigned once, starting from the seed in cs[9].
        val cs = CharArray(12)
        cs[9] = (0xffffcee7.toInt() xor key).toChar()
        cs[6] = (cs[9].code xor 84).toChar()
        cs[4] = (cs[6].code xor 69).toChar()
        cs[10] = (cs[6].code xor 76).toChar()
        cs[3] = (cs[4].code xor 11).toChar()
        cs[8] = (cs[10].code xor 5).toChar()
        cs[5] = (cs[10].code xor 30).toChar()
        cs[7] = (cs[10].code xor 24).toChar()
        cs[11] = (cs[10].code xor 9).toChar()
        cs[1] = (cs[11].code xor 4).toChar()
        cs[2] = (cs[9].code xor 26).toChar()
        // cs[0] comes last because it depends on cs[11], which depends on cs[10] and therefore on
        // the seed through cs[6].
        cs[0] = (cs[11].code xor 39).toChar()
        return cs
    }
}
