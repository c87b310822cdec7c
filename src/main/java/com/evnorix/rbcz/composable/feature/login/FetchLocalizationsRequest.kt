/*
 * Fetches translation settings for a locale from the public repository and, when the response has
 * a body, saves that body to RBResourcesProvider together with the view model's context, the
 * locale and the value of one response header. The header name and the log message are built at
 * runtime, one character at a time. Any Exception from the fetch or the save is caught and logged,
 * so the caller never sees a failure.
 */
package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.resources.RBResourcesProvider
import com.evnorix.rbcz.util.DebugLog

/**
 * Returns nothing, so callers cannot tell whether translations were saved; lastModified is passed
 * to fetchSettings unchanged.
 */
internal suspend fun SplashScreenViewModel.fetchLocalizationsRequest(locale: String, lastModified: String) {
    try {
        val body = publicRepository.fetchSettings(locale, lastModified)
        // A null body skips saving silently, with no log entry.
        body.body()?.let {
            // Each slot is computed by XOR from a slot already filled, so the order of these
            // assignments matters: moving a line above its source would read an unset zero char.
            // cs[10] comes from a constant, and every other slot chains back to it.
            val headerName = CharArray(13).let { cs ->
                cs[10] = (0x24e2 xor 0x248b).toChar()
                cs[0] = (cs[10].code xor 5).toChar()
                cs[11] = (cs[10].code xor 0xc).toChar()
                cs[2] = (cs[0].code xor 0x1f).toChar()
                cs[1] = (cs[0].code xor 0xd).toChar()
                cs[9] = (cs[2].code xor 0x15).toChar()
                cs[4] = (cs[9].code xor 0x4b).toChar()
                cs[5] = (cs[1].code xor 0xc).toChar()
                cs[3] = (cs[1].code xor 0x15).toChar()
                cs[12] = (cs[10].code xor 0xd).toChar()
                cs[7] = (cs[5].code xor 9).toChar()
                cs[8] = (cs[12].code xor 0xd).toChar()
                cs[6] = (cs[8].code xor 6).toChar()
                String(cs).intern()
            }
            // Whatever the header lookup returns is passed on as is, with no null check here.
            RBResourcesProvider.saveTranslations(
        context,
                locale,
                it,
                body.headers()[headerName]
            )
        }
    } catch (e: Exception) {
        // The 28-char message uses the same chained scheme, starting from cs[0]; the two constants
        // are Long literals whose high bits cancel under xor before toInt.
        val message = CharArray(28).let { cs ->
            cs[0] = (0xffff8353 xor 0xffff8316).toInt().toChar()
            cs[10] = (cs[0].code xor 0x2d).toChar()
            cs[1] = (cs[0].code xor 0x37).toChar()
            cs[9] = (cs[10].code xor 0xb).toChar()
            cs[13] = (cs[0].code xor 0x22).toChar()
            cs[6] = (cs[10].code xor 0xe).toChar()
            cs[3] = (cs[0].code xor 0x2a).toChar()
            cs[14] = (cs[9].code xor 0x43).toChar()
            cs[19] = (cs[6].code xor 0xa).toChar()
            cs[15] = (cs[13].code xor 0xb).toChar()
            cs[8] = (cs[14].code xor 0x54).toChar()
            cs[24] = (cs[13].code xor 0xe).toChar()
            cs[22] = (cs[19].code xor 0xd).toChar()
            cs[18] = (cs[24].code xor 8).toChar()
            cs[11] = (cs[10].code xor 1).toChar()
            cs[4] = (cs[3].code xor 0x1d).toChar()
            cs[26] = (cs[22].code xor 0xf).toChar()
            cs[16] = (cs[8].code xor 0x1b).toChar()
            cs[5] = (cs[11].code xor 0x49).toChar()
            cs[25] = (cs[22].code xor 0xe).toChar()
            cs[23] = (cs[18].code xor 0x15).toChar()
            cs[20] = (cs[25].code xor 6).toChar()
            cs[27] = (cs[26].code xor 0x1d).toChar()
            cs[2] = (cs[26].code xor 0x1c).toChar()
            cs[7] = (cs[8].code xor 0x11).toChar()
            cs[12] = (cs[4].code xor 0x1c).toChar()
            cs[21] = (cs[16].code xor 0x15).toChar()
            cs[17] = (cs[16].code xor 0xc).toChar()
            String(cs).intern()
        }
        // The exception is logged and swallowed.
        DebugLog.error(message, e)
    }
}
