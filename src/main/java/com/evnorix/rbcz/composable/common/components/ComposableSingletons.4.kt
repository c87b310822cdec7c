package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Backing storage for the lambda instances Compose caches to avoid recreating
 * them on every recomposition.
 */
internal object ComposableSingletons {

    /**
     * Empty lambdas draw nothing when passed as content.
     */
    val scrollBoxContent1: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val boxContent1: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent2: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content1: @Composable (() -> Unit) = { }

    val boxContent2: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent3: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content2: @Composable (() -> Unit) = { }

    val boxContent3: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent4: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content3: @Composable (() -> Unit) = { }

    val boxContent4: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent5: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content4: @Composable (() -> Unit) = { }

    val scrollBoxContent6: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content5: @Composable (() -> Unit) = { }

    val scrollBoxContent7: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    /**
     * The title is rebuilt from chars each time this lambda composes, and interned so equal titles
     * share one String instance.
     */
    val content6: @Composable (() -> Unit) = {
        RbScaffold(
            needsDivider = false,
            showBackLabel = false,
            title = String(buildKeyChars(118 - 675594355 xor 0xf4da9eea.toInt())).intern(),
            content = scrollBoxContent7
        )
    }

    val boxContent5: @Composable (BoxScope.() -> Unit) = { }

    val scrollBoxContent8: @Composable (BoxScope.(ScrollState) -> Unit) = { }

    val content7: @Composable (() -> Unit) = { }

    val content8: @Composable (() -> Unit) = { }

    // Rebuilds an obfuscated string from the given key.
    private fun buildKeyChars(key: Int): CharArray {
        // Each slot is computed by XOR from a slot filled earlier, so the order of assignments
        // matters; moving a line above its source slot would read the default zero char instead.
        val chars = CharArray(13)
        // Only this slot uses the key, and the other twelve all follow from it, so the key alone
        // fixes the whole 13-char result.
        chars[4] = (0xffffde80.toInt() xor key).toChar()
        chars[5] = (chars[4].code xor 0xc).toChar()
        chars[11] = (chars[5].code xor 0x9).toChar()
        chars[1] = (chars[4].code xor 0x1b).toChar()
        chars[2] = (chars[11].code xor 0x9).toChar()
        chars[9] = (chars[11].code xor 0x5).toChar()
        chars[0] = (chars[9].code xor 0x39).toChar()
        chars[10] = (chars[5].code xor 0x11).toChar()
        chars[8] = (chars[0].code xor 0x24).toChar()
        chars[7] = (chars[8].code xor 0x54).toChar()
        chars[12] = (chars[11].code xor 0x9).toChar()
        chars[6] = (chars[4].code xor 0x1e).toChar()
        chars[3] = (chars[1].code xor 0x4).toChar()
        return chars
    }
}
