/*
 * Shows a device-information screen in the shared scaffold, with an up button, a bottom bar and no
 * loading state. The body comes from DeviceInfoContent, and the title is built at run time from
 * one integer key.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.evnorix.rbcz.composable.common.components.RbScaffold

@Composable
fun DeveloperDeviceInfoScreen(navController: NavController) {
    RbScaffold(
        navigateUp = true,
        loading = false,
        navController = navController,
        bottomBarVisible = true,
        title = String(decodeTitle((40 - 352788317) xor 0xdc09ace9.toInt())).intern(),
        content = { DeviceInfoContent(it) },
    )
}

// Rebuilds the obfuscated screen title from the given key.
private fun decodeTitle(key: Int): CharArray {
    val result = CharArray(11)
    // Only this slot comes straight from the key. Each later slot XORs a slot already set, so
    // reordering these assignments changes the title.
    result[8] = (key xor 19532).toChar()
    result[9] = (result[8].code xor 8).toChar()
    result[5] = (result[9].code xor 3).toChar()
    result[6] = (result[9].code xor 70).toChar()
    result[7] = (result[8].code xor 7).toChar()
    result[0] = (result[7].code xor 45).toChar()
    result[2] = (result[0].code xor 50).toChar()
    result[3] = (result[6].code xor 73).toChar()
    result[1] = (result[2].code xor 19).toChar()
    result[10] = (result[1].code xor 10).toChar()
    result[4] = (result[5].code xor 6).toChar()
    // All 11 slots are set above, so no character keeps its default value.
    return result
}
