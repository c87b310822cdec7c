/*
 * Hosts the activity's navigation graph inside a full-screen themed surface. It hands the nav
 * graph the activity-level ViewModelStoreOwner, the dark-mode State and the activity itself. A
 * listener reports every destination change through trackDestination. Navigation requests come
 * from the view model's navigationScreen LiveData. Each request is performed once and then cleared
 * through clearNavigation. decodeStringB builds the error text used when no ViewModelStoreOwner is
 * present in the composition.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.iface.ISessionManager

@Composable fun UdsActivityScreen(
    context: Context,
    startDestination: String = NavigationScreen.Dashboard.route,
    sessionManager: ISessionManager,
    idTokenHolder: IdTokenHolder,
    viewModel: UdsActivityViewModel,
    udsActivity: UdsActivity
) {
    // Fails fast if no owner is provided; the message comes from decodeStringB and is interned so
    // equal messages share one String instance.
    val activityViewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException(String(decodeStringB((0x36724c84 xor 0x1b0f0548) + 47)).intern())
    val navController = rememberNavHostController()

    // Keyed on navController, so the listener is registered once per controller instead of on
    // every recomposition; onDispose removes it so a replaced or disposed controller keeps no
    // stale listener.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            controller.trackDestination(destination, arguments)
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // The builder gets the State rather than its value, so each destination reads the current
    // value, not the one from when the graph was built.
    val isDarkModeState = viewModel.hasAccountsState()

    // Observe navigation events from ViewModel
    val navigationTarget by viewModel.navigationScreen.observeAsState()

    // Only a non-null target triggers navigation; while the LiveData holds null nothing is
    // launched.
    navigationTarget?.let { screen ->
        LaunchedEffect(screen) {
            navController.navigate(screen.route)
            viewModel.clearNavigation()
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = UnifiedDesignSystemTheme.colors.background
    ) {
        // The builder receives the owner captured above rather than whatever owner a destination's
        // composition would provide.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            builder = UdsNavGraphRegistration(
                viewModel = viewModel,
                navController = navController,
                isDarkModeState = isDarkModeState,
                viewModelStoreOwner = activityViewModelStoreOwner,
                udsActivity = udsActivity,
                localContext = context
            )
        )
    }
}

// Rebuilds an obfuscated string from its seed
private fun decodeStringB(p0: Int): CharArray {
    // Each of the 64 slots is written exactly once below, so no slot keeps its default character.
    val charArray = CharArray(64)
    // Slot 43 is the only value taken from the seed, and toChar keeps just the low 16 bits of the
    // XOR.
    charArray[43] = (p0 xor 0x499a).toChar()
    // Every later slot XORs a slot written earlier, so the statement order must stay as is; moving
    // one above its source would read the default character instead.
    charArray[10] = (charArray[43].code xor 4).toChar()
    charArray[32] = (charArray[10].code xor 1).toChar()
    charArray[36] = (charArray[32].code xor 18).toChar()
    charArray[42] = (charArray[43].code xor 2).toChar()
    charArray[35] = (charArray[10].code xor 69).toChar()
    charArray[41] = (charArray[42].code xor 12).toChar()
    charArray[23] = (charArray[43].code xor 22).toChar()
    charArray[15] = (charArray[23].code xor 5).toChar()
    charArray[5] = (charArray[41].code xor 10).toChar()
    charArray[53] = (charArray[5].code xor 9).toChar()
    charArray[17] = (charArray[10].code xor 42).toChar()
    charArray[25] = (charArray[5].code xor 22).toChar()
    charArray[33] = (charArray[5].code xor 0).toChar()
    charArray[4] = (charArray[53].code xor 5).toChar()
    charArray[63] = (charArray[43].code xor 19).toChar()
    charArray[0] = (charArray[32].code xor 42).toChar()
    charArray[61] = (charArray[17].code xor 33).toChar()
    charArray[27] = (charArray[63].code xor 2).toChar()
    charArray[47] = (charArray[43].code xor 4).toChar()
    charArray[44] = (charArray[27].code xor 28).toChar()
    charArray[3] = (charArray[4].code xor 63).toChar()
    charArray[31] = (charArray[27].code xor 25).toChar()
    charArray[38] = (charArray[10].code xor 4).toChar()
    charArray[2] = (charArray[53].code xor 76).toChar()
    charArray[9] = (charArray[43].code xor 5).toChar()
    charArray[52] = (charArray[27].code xor 21).toChar()
    charArray[34] = (charArray[43].code xor 5).toChar()
    charArray[12] = (charArray[38].code xor 50).toChar()
    charArray[13] = (charArray[36].code xor 2).toChar()
    charArray[57] = (charArray[63].code xor 0).toChar()
    charArray[40] = (charArray[10].code xor 41).toChar()
    charArray[20] = (charArray[0].code xor 43).toChar()
    charArray[21] = (charArray[4].code xor 27).toChar()
    charArray[48] = (charArray[61].code xor 25).toChar()
    charArray[37] = (charArray[10].code xor 12).toChar()
    charArray[11] = (charArray[41].code xor 3).toChar()
    charArray[51] = (charArray[47].code xor 1).toChar()
    charArray[56] = (charArray[23].code xor 24).toChar()
    charArray[39] = (charArray[44].code xor 76).toChar()
    charArray[62] = (charArray[52].code xor 0).toChar()
    charArray[46] = (charArray[62].code xor 12).toChar()
    charArray[14] = (charArray[37].code xor 6).toChar()
    charArray[59] = (charArray[34].code xor 43).toChar()
    charArray[16] = (charArray[27].code xor 21).toChar()
    charArray[19] = (charArray[14].code xor 1).toChar()
    charArray[18] = (charArray[63].code xor 5).toChar()
    charArray[55] = (charArray[43].code xor 21).toChar()
    charArray[60] = (charArray[5].code xor 18).toChar()
    charArray[22] = (charArray[12].code xor 115).toChar()
    charArray[6] = (charArray[15].code xor 5).toChar()
    charArray[8] = (charArray[46].code xor 6).toChar()
    charArray[7] = (charArray[20].code xor 40).toChar()
    charArray[26] = (charArray[34].code xor 68).toChar()
    charArray[28] = (charArray[17].code xor 61).toChar()
    charArray[30] = (charArray[3].code xor 32).toChar()
    charArray[49] = (charArray[7].code xor 0).toChar()
    charArray[1] = (charArray[32].code xor 11).toChar()
    charArray[45] = (charArray[55].code xor 34).toChar()
    charArray[58] = (charArray[27].code xor 21).toChar()
    charArray[50] = (charArray[5].code xor 10).toChar()
    charArray[24] = (charArray[9].code xor 5).toChar()
    charArray[29] = (charArray[51].code xor 11).toChar()
    charArray[54] = (charArray[56].code xor 60).toChar()
    // The caller turns all 64 characters into the String, so the array length fixes the message
    // length.
    return charArray
}
