/*
 * Defines two composable lambdas that each render ProfileMenuScreen for a logged-in user, with
 * fixed visibility flags and empty callbacks, so nothing happens when a menu action is tapped. The
 * two differ only in isPrivateBanking and in which character array supplies the label. Each array
 * is built once, when the nested object is first accessed. Each lambda turns its array into an
 * interned String on every composition. The navigation controller, coroutine scope and
 * bottom-sheet state come from remember calls, so they must run inside composition.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState

internal object ComposableSingletons {

    internal object ProfileMenuScreenKt {

        /**
         * The key is a constant expression, so this array is fixed and is built once, during the
         * nested object's initialization.
         */
        private val primaryLabelChars = decodeChars(-25 - 2110304525 xor 0xFE0067D9.toInt())

        private val alternateLabelChars = decodeCharsAlt(-58 - 317535550 xor 0xE2F4A5BB.toInt())

        /**
         * The remember calls keep the same navigation controller, scope and sheet state across
         * recompositions of this lambda.
         */
        val menuScreenLambda: @Composable () -> Unit = {
            val navController = rememberNavController()
            val label = String(primaryLabelChars).intern()
            val coroutine = rememberCoroutineScope()
            ProfileMenuScreen(
                navController = navController,
                isPrivateBanking = false,
                isLoggedIn = true,
                showSeparatorGuest = false,
                showFavorites = false,
                showLanguageAndSettings = false,
                label = label,
                showThemeToggle = true,
                showGiftVouchers = true,
                showAdvisor = true,
                showNewServices = false,
                showServices = false,
                showPrivacyDataProtectionBanner = true,
                showDeviceSwitching = true,
                showHelpCenter = true,
                onSwitchDevice = {},
                onContactAdvisor = {},
                onLogout = {},
                coroutineScope = coroutine,
                sheetScalableState = rememberBottomSheetScaffoldState(),
                onDismissBottomSheet = {},
                onValueFormChange = {},
                onLanguageChange = {},
                onToggleLightMode = {},
                isSplashScreen = false,
                onDeactivateCardClicked = {},
            )
        }

        /**
         * Same arguments as menuScreenLambda except isPrivateBanking is true and the label comes
         * from alternateLabelChars.
         */
        val menuScreenAltLambda: @Composable () -> Unit = {
            val navController = rememberNavController()
            val label = String(alternateLabelChars).intern()
            val coroutine = rememberCoroutineScope()
            ProfileMenuScreen(
                navController = navController,
                isPrivateBanking = true,
                isLoggedIn = true,
                showSeparatorGuest = false,
                showFavorites = false,
                showLanguageAndSettings = false,
                label = label,
                showThemeToggle = true,
                showGiftVouchers = true,
                showAdvisor = true,
                showNewServices = false,
                showServices = false,
                showPrivacyDataProtectionBanner = true,
                showDeviceSwitching = true,
                showHelpCenter = true,
                onSwitchDevice = {},
                onContactAdvisor = {},
                onLogout = {},
                coroutineScope = coroutine,
                sheetScalableState = rememberBottomSheetScaffoldState(),
                onDismissBottomSheet = {},
                onValueFormChange = {},
                onLanguageChange = {},
                onToggleLightMode = {},
                isSplashScreen = false,
                onDeactivateCardClicked = {},
            )
        }

        // Rebuilds an obfuscated string by chaining XORs from the key-derived first character.
        private fun decodeChars(key: Int): CharArray {
            // Each of the 14 indices is written exactly once. Every later step reads a slot
            // written earlier, so reordering these lines would make a step read the default zero
            // character.
            val chars = CharArray(14)
            // This is the only step that uses the key; toChar keeps just the low 16 bits of the
            // XOR result.
            chars[6] = (10579 xor key).toChar()
            chars[3] = (chars[6].code xor 62).toChar()
            chars[4] = (chars[3].code xor 1).toChar()
            // XOR with 0 copies the value, so index 12 always equals index 3.
            chars[12] = (chars[3].code xor 0).toChar()
            chars[11] = (chars[4].code xor 10).toChar()
            chars[5] = (chars[3].code xor 78).toChar()
            chars[2] = (chars[12].code xor 11).toChar()
            chars[8] = (chars[6].code xor 57).toChar()
            chars[10] = (chars[4].code xor 2).toChar()
            chars[9] = (chars[12].code xor 4).toChar()
            chars[7] = (chars[4].code xor 29).toChar()
            chars[0] = (chars[6].code xor 26).toChar()
            chars[13] = (chars[11].code xor 12).toChar()
            // This must come after index 13 is set on the previous line, because it is derived
            // from it.
            chars[1] = (chars[13].code xor 4).toChar()
            return chars
        }

        // Rebuilds an obfuscated string by chaining XORs from the key-derived first character.
        private fun decodeCharsAlt(key: Int): CharArray {
            // As in decodeChars, all 14 slots are filled once, each from a slot set on an earlier
            // line.
            val chars = CharArray(14)
            chars[6] = (28515 xor key).toChar()
            chars[2] = (chars[6].code xor 53).toChar()
            chars[9] = (chars[2].code xor 15).toChar()
            chars[7] = (chars[6].code xor 34).toChar()
            chars[8] = (chars[7].code xor 27).toChar()
            // Uses the same source and mask as index 8, so indices 8 and 13 always hold the same
            // character.
            chars[13] = (chars[7].code xor 27).toChar()
            chars[0] = (chars[2].code xor 47).toChar()
            chars[11] = (chars[9].code xor 15).toChar()
            chars[5] = (chars[13].code xor 73).toChar()
            chars[10] = (chars[7].code xor 31).toChar()
            chars[1] = (chars[11].code xor 8).toChar()
            chars[4] = (chars[0].code xor 37).toChar()
            chars[3] = (chars[9].code xor 4).toChar()
            // The last slot depends on index 1, so it must stay after the line that sets index 1.
            chars[12] = (chars[1].code xor 3).toChar()
            return chars
        }
    }
}
