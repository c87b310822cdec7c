/*
 * Shows a warning-style done screen that offers to phone the client centre or close the flow. The
 * public composable wires the two callbacks, and the private content fills DoneScreen with fixed
 * string resources. The number is only built inside the call callback, so it is assembled again on
 * each tap.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.utils.AppUtil
import cz.rb.app.smartphonebanking.R

@Composable
fun ClientCenterRbKeyScreen(navController: NavHostController, isDarkMode: Boolean) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Close pops back to ClientCenterIntro inclusively, so the intro and this screen both leave
    // the stack, while calling keeps the user here.
    CallAuthContent(
        isDarkMode = isDarkMode,
        onCallClicked = {
            AppUtil.instance.dialPhone(context, buildCallCenterNumber())
        },
        onCloseClicked = {
            navController.popBackStack(NavigationScreen.ClientCenterIntro.route, inclusive = true)
        },
    )
}

// region Privates
@Composable
private fun CallAuthContent(
    isDarkMode: Boolean,
    onCallClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The main button calls and the sub button closes; only the dialled number is built in code.
    DoneScreen(
        type = DoneScreenType.Warning,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.auth_call_title),
        header = stringResource(R.string.auth_call_alt_label),
        text = stringResource(R.string.auth_call_alt_number),
        mainButtonText = stringResource(R.string.auth_call_button_call),
        onMainButtonClicked = onCallClicked,
        subButtonText = stringResource(R.string.button_close),
        onSubButtonClicked = onCloseClicked,
    )
}

// Assembles the dialled number from obfuscated character codes.
private fun buildCallCenterNumber(): String {
    // Slots are filled out of order, and each one is derived by XOR from a slot already set, so
    // reordering these lines would read an unset zero character.
    val t = CharArray(9)
    t[0] = (0xffffc584 xor 0xffffc5b0).toInt().toChar()
    t[2] = (t[0].code xor 6).toChar()
    t[7] = (t[2].code xor 2).toChar()
    // XOR with 0 copies a character unchanged, so some slots repeat earlier ones.
    t[6] = (t[7].code xor 0).toChar()
    t[1] = (t[6].code xor 1).toChar()
    t[3] = (t[0].code xor 0).toChar()
    t[5] = (t[3].code xor 4).toChar()
    t[4] = (t[3].code xor 0).toChar()
    t[8] = (t[1].code xor 1).toChar()
    // intern returns the pooled canonical instance of the string.
    return String(t).intern()
}
// endregion
