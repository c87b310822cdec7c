/*
 * Renders chat toolbar previews for Compose from two composable lambdas kept in one object.
 * `toolBarLambda` stacks three `chatToolBar` calls that differ only in level list, speaking state
 * and toolbar text. `toolBarContentLambda` shows the preview composables in a scrolling column,
 * with a `SeparatorUDS` after each of the first four and two further previews whose state labels
 * are built inline. All label strings come from character arrays filled at runtime: one character
 * is derived from a constant or a seed, and every other slot is XORed from a slot filled earlier.
 */
package com.garmeren.mobrix.design.chat.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.bars.StickySurface
import com.garmeren.mobrix.design.tables.SeparatorUDS
import kotlin.random.Random

object ComposableSingletonsChatToolBar {
    /**
     * Amplitudes are 64 `Random.nextDouble(0.0, 1.0)` values in [0, 1), cast to `Float`, and are
     * drawn again each time this body runs.
     */
    val toolBarLambda: @Composable () -> Unit = {
        val amplitudes = List(64) { Random.nextDouble(0.0, 1.0).toFloat() }
        Column {
            // This is the `SpeakingState.None` case with an empty level list, so the toolbar is
            // shown with no levels at all. The seed is constant arithmetic evaluated with Int
            // wraparound, and `intern()` returns the pooled `String` instance.
            chatToolBar(
                emptyList(),
                Modifier,
                StickySurface.defaultSurface(),
                false,
                SpeakingState.None,
                String(noneToolBarTextChars((-95 - 1224069850) xor 0x970bb2cd.toInt())).intern(),
                attachmentRequestStrategy = {},
                testTags = ChatToolBarTestTags()
            )

            // Ten levels rather than 64, so the active toolbar is drawn with a different level
            // count than the inactive one below.
            val levels = List(10) { Random.nextDouble(0.0, 1.0).toFloat() }
            chatToolBar(
                levels,
                Modifier,
                StickySurface.defaultSurface(),
                false,
                SpeakingState.Active(String(activeStateChars(1516420447 - 746535870 + 124)).intern()),
                String(activeToolBarTextChars(1387630732 - -614463671 - 48)).intern(),
                attachmentRequestStrategy = {},
                testTags = ChatToolBarTestTags()
            )

            // Reuses the same 64 amplitudes drawn at the top of the lambda, paired with the
            // `Inactive` state.
            chatToolBar(
                amplitudes,
                Modifier,
                StickySurface.defaultSurface(),
                false,
                SpeakingState.Inactive(String(inactiveStateChars((-66 - 1468685774) xor 0x97cab5cd.toInt())).intern()),
                String(inactiveToolBarTextChars((-115 - 1988370767) xor 0xb57fa875.toInt())).intern(),
                attachmentRequestStrategy = {},
                testTags = ChatToolBarTestTags()
            )
        }
    }

    /**
     * `verticalScroll` with `rememberScrollState` keeps the scroll position across recompositions
     * while the stacked previews scroll as one column.
     */
    val toolBarContentLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            chatToolBarPreview()
            SeparatorUDS()
            speakingStatePreview()
            SeparatorUDS()

            // Encoded label, assembled at runtime
            val cs = CharArray(18)
            cs[4] = (0x52e2 xor 0x52c2).toChar()
            cs[16] = (cs[4].code xor 0xe).toChar()
            cs[1] = (cs[4].code xor 0).toChar()
            cs[5] = (cs[1].code xor 0x4c).toChar()
            cs[11] = (cs[5].code xor 5).toChar()
            cs[10] = (cs[4].code xor 0x4e).toChar()
            cs[12] = (cs[10].code xor 0).toChar()
            cs[0] = (cs[1].code xor 0x69).toChar()
            cs[6] = (cs[11].code xor 0).toChar()
            cs[17] = (cs[4].code xor 0xe).toChar()
            cs[2] = (cs[10].code xor 0xf).toChar()
            cs[8] = (cs[10].code xor 0x1a).toChar()
            cs[9] = (cs[2].code xor 4).toChar()
            cs[15] = (cs[1].code xor 0xe).toChar()
            cs[3] = (cs[10].code xor 3).toChar()
            cs[13] = (cs[17].code xor 0x49).toChar()
            cs[14] = (cs[8].code xor 0x5a).toChar()
            cs[7] = (cs[2].code xor 0x12).toChar()
            // The finished 18-character array becomes the text of an `Inactive` state for the
            // plain `speakingStatePreview` call.
            speakingStatePreview(SpeakingState.Inactive(String(cs).intern()))

            SeparatorUDS()

            // Encoded label, assembled at runtime
            val cs1 = CharArray(12)
            // The same chain is used here: `cs1[10]` is taken from the XOR of two constants, and
            // the other 11 slots follow from it in this exact order.
            cs1[10] = (0xfffff873.toInt() xor 0xfffff85d.toInt()).toChar()
            cs1[4] = (cs1[10].code xor 0x4b).toChar()
            cs1[9] = (cs1[4].code xor 0x4b).toChar()
            cs1[1] = (cs1[4].code xor 0xc).toChar()
            cs1[0] = (cs1[10].code xor 0x62).toChar()
            cs1[6] = (cs1[4].code xor 0xc).toChar()
            cs1[11] = (cs1[0].code xor 0x62).toChar()
            cs1[8] = (cs1[6].code xor 0xe).toChar()
            cs1[7] = (cs1[6].code xor 7).toChar()
            cs1[2] = (cs1[6].code xor 0x1a).toChar()
            cs1[5] = (cs1[8].code xor 9).toChar()
            cs1[3] = (cs1[10].code xor 0x5a).toChar()
            // This shows the 12-character label as an `Active` state, mirroring the inactive
            // preview above.
            speakingStatePreview(SpeakingState.Active(String(cs1).intern()))
        }
    }

    // The helpers below assemble encoded labels from a seed at runtime
    private fun activeStateChars(seed: Int): CharArray {
        // `toChar()` keeps only the low 16 bits, so the 0xffff high half of the constant is
        // dropped, as are any high bits of the seed. The first character depends on the seed, and
        // the other 11 follow by fixed XORs, so changing the seed shifts every character.
        val cs = CharArray(12)
        cs[5] = (0xffff8273.toInt() xor seed).toChar()
        cs[11] = (cs[5].code xor 0x40).toChar()
        cs[8] = (cs[11].code xor 0x49).toChar()
        cs[2] = (cs[5].code xor 0x1d).toChar()
        cs[0] = (cs[8].code xor 0x2b).toChar()
        cs[4] = (cs[0].code xor 0x29).toChar()
        cs[1] = (cs[2].code xor 0x1a).toChar()
        cs[7] = (cs[11].code xor 0x40).toChar()
        cs[6] = (cs[1].code xor 0).toChar()
        cs[10] = (cs[0].code xor 0x62).toChar()
        cs[3] = (cs[4].code xor 0x11).toChar()
        cs[9] = (cs[1].code xor 0x47).toChar()
        return cs
    }

    /**
     * This builds five characters, all of them XOR offsets of `cs[0]` (`cs[1]` goes through
     * `cs[2]`), so the whole result depends on `seed` through that single slot.
     */
    private fun inactiveToolBarTextChars(seed: Int): CharArray {
        val cs = CharArray(5)
        cs[0] = (0x7608 xor seed).toChar()
        cs[2] = (cs[0].code xor 0x2c).toChar()
        cs[3] = (cs[0].code xor 0x30).toChar()
        cs[1] = (cs[2].code xor 3).toChar()
        cs[4] = (cs[0].code xor 0x26).toChar()
        return cs
    }

    /**
     * The anchor slot is `cs[2]` rather than `cs[0]`, so the write order differs from the other
     * five-character helpers.
     */
    private fun activeToolBarTextChars(seed: Int): CharArray {
        val cs = CharArray(5)
        cs[2] = (0xffff897c.toInt() xor seed).toChar()
        cs[3] = (cs[2].code xor 0x1c).toChar()
        cs[0] = (cs[2].code xor 0x2c).toChar()
        cs[1] = (cs[3].code xor 0x1f).toChar()
        cs[4] = (cs[1].code xor 9).toChar()
        return cs
    }

    /**
     * `cs[3]` is the seed slot, and `cs[1]` and `cs[2]` both hang off `cs[4]`, which must
     * therefore be written before them.
     */
    private fun noneToolBarTextChars(seed: Int): CharArray {
        val cs = CharArray(5)
        cs[3] = (0xffff9e79.toInt() xor seed).toChar()
        cs[0] = (cs[3].code xor 0x30).toChar()
        cs[4] = (cs[0].code xor 0x26).toChar()
        cs[1] = (cs[4].code xor 9).toChar()
        cs[2] = (cs[4].code xor 0xa).toChar()
        return cs
    }

    /**
     * This fills 18 characters from `cs[4]`, with several zero XORs (`cs[17]` and `cs[15]`) that
     * copy a character unchanged. Its length matches the inline 18-slot array above.
     */
    private fun inactiveStateChars(seed: Int): CharArray {
        val cs = CharArray(18)
        cs[4] = (0x141d xor seed).toChar()
        cs[5] = (cs[4].code xor 0x4c).toChar()
        cs[16] = (cs[5].code xor 0x42).toChar()
        cs[17] = (cs[16].code xor 0).toChar()
        cs[15] = (cs[17].code xor 0).toChar()
        cs[11] = (cs[5].code xor 5).toChar()
        cs[12] = (cs[16].code xor 0x40).toChar()
        cs[10] = (cs[17].code xor 0x40).toChar()
        cs[8] = (cs[16].code xor 0x5a).toChar()
        cs[14] = (cs[12].code xor 0x40).toChar()
        cs[6] = (cs[5].code xor 5).toChar()
        cs[3] = (cs[8].code xor 0x19).toChar()
        cs[9] = (cs[10].code xor 0xb).toChar()
        cs[7] = (cs[10].code xor 0x1d).toChar()
        cs[13] = (cs[10].code xor 9).toChar()
        cs[0] = (cs[10].code xor 0x27).toChar()
        cs[1] = (cs[10].code xor 0x4e).toChar()
        cs[2] = (cs[9].code xor 4).toChar()
        return cs
    }
}
