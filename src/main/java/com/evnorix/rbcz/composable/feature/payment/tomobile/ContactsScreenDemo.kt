/*
 * Shows the contacts screen with fixed demo inputs: auto-pop to payment off, no country routes, a
 * four-character string built by decodeShortString, and the shared no-op handler instances from
 * the sibling Demo classes.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

class ContactsScreenDemo private constructor() {
    // Rebuilds the obfuscated text handed to the contacts screen
    private fun decodeShortString(i: Int): CharArray {
        // Only cs[3] depends on the argument, and toChar keeps its low 16 bits; xor with 0 leaves
        // a char unchanged, so all four slots hold the same character.
        val cs = CharArray(4)
        cs[3] = (i xor 0x5E7A).toChar()
        cs[1] = (cs[3].code xor 0x0).toChar()
        cs[0] = (cs[3].code xor 0x0).toChar()
        cs[2] = (cs[0].code xor 0x0).toChar()
        return cs
    }

    @Composable
    operator fun invoke() {
        val autoPopToPayment = false
        val countryRoutes = emptyList<Pair<String, String>>()
        val cs = decodeShortString((0x7a9eec84 xor 0x7e28b2eb) - 109)
        showContactsScreen(
            navController = rememberNavController(),
            autoPopToPayment,
            countryRoutes,
            String(cs).intern(),
            ContactsScreenDemoAction.instance,
            ContactsScreenDemoCheck.instance,
            ContactsScreenDemoCallback.instance,
            ContactsScreenDemoDismiss.instance
        )
    }

    companion object {
        val instance = ContactsScreenDemo()
    }
}
