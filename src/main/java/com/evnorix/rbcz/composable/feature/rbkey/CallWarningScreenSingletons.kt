/*
 * Holds one composable lambda that shows CallWarningContent with string resources for its text, a
 * path rebuilt at runtime by decodeShort, and callbacks that do nothing.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

object CallWarningScreenSingletons {
    /**
     * Calling rememberNavController inside the lambda gives each composition its own controller,
     * which no other code shares.
     */
    val callWarningLambda = @Composable {
        CallWarningContent(
            navController = rememberNavController(),
            path = String(CallWarningScreenSingletons.decodeShort(377013001 + 278756506 + 51)).intern(),
            title = stringResource(R.string.MT_on_call_text),
            subtitle = stringResource(R.string.MT_on_call_alert_text),
            cta = stringResource(R.string.MT_on_call_alert_button),
            requireCompanyId = false,
            setCallWarningSeen = {},
            requireRekeSyncPrepared = {}
        )
    }

    // Rebuilds an obfuscated 10-character string from the given seed.
    private fun decodeShort(seed: Int): CharArray {
        val chars = CharArray(10)
        // Only chars[5] comes from the seed, keeping the low 16 bits through toChar; every other
        // slot is xored from a slot set earlier, so these assignments must stay in this order.
        chars[5] = (seed xor 16374).toChar()
        chars[7] = (chars[5].code xor 65).toChar()
        chars[0] = (chars[5].code xor 102).toChar()
        chars[1] = (chars[0].code xor 52).toChar()
        chars[6] = (chars[1].code xor 17).toChar()
        chars[8] = (chars[5].code xor 76).toChar()
        chars[4] = (chars[1].code xor 22).toChar()
        chars[3] = (chars[0].code xor 51).toChar()
        chars[2] = (chars[3].code xor 20).toChar()
        chars[9] = (chars[0].code xor 42).toChar()
        return chars
    }
}
