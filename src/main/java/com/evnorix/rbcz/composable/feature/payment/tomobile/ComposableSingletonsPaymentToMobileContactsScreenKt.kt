/*
 * Holds four composable lambdas, each built once when the object initializes and then shared by
 * every reader of these fields. Three have empty bodies. The fourth shows the contacts screen with
 * a new navigation controller, an empty contact list, a four-character title from decodeTitleChars
 * and callbacks that do nothing.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.rememberNavController

/**
 * Each init assignment casts to a generic Function2, which the compiler can only check unchecked.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPaymentToMobileContactsScreenKt {
    var lambda1: Function2<Composer, Int, Unit>
    var lambda2: Function2<Composer, Int, Unit>
    var lambda3: Function2<Composer, Int, Unit>
    var lambda4: Function2<Composer, Int, Unit>

    init {
        // The int is this lambda's fixed key, and false marks the instance as not tracked.
        lambda1 = composableLambdaInstance(-302177570, false, @Composable {
        }) as Function2<Composer, Int, Unit>
        lambda2 = composableLambdaInstance(-365866353, false, @Composable {
        }) as Function2<Composer, Int, Unit>
        lambda3 = composableLambdaInstance(-283224762, false, @Composable {
        }) as Function2<Composer, Int, Unit>
        lambda4 = composableLambdaInstance(1278598656, false, @Composable {
            var contacts = emptyList<PaymentToMobileContact>()
            // The title's char array is turned into a String and interned, and every callback
            // after it ignores its arguments.
            showContactsScreen(rememberNavController(), true, contacts, decodeTitleChars((0x424314cc xor 0x70c39723) + 18).concatToString().intern(), {}, {}, { _: String? -> }, {})
        }) as Function2<Composer, Int, Unit>
    }

    // Every character is derived from the first one, which comes from the seed.
    private fun decodeTitleChars(seed: Int): CharArray {
        val chars = CharArray(4)
        chars[0] = (0xffff8479.toInt() xor seed).toChar()
        // XOR with zero leaves the code unchanged, so indices 1 to 3 copy index 0 and the result
        // is one character repeated four times.
        chars[1] = (chars[0].code xor 0).toChar()
        chars[2] = (chars[0].code xor 0).toChar()
        chars[3] = (chars[0].code xor 0).toChar()
        return chars
    }
}
