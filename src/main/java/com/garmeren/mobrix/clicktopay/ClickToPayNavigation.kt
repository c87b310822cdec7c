/*
 * Registers a nested navigation graph of three composable screens (intro, form, consent) and
 * provides helpers to enter and leave it. Each route string is assembled at runtime from XOR
 * chains over integer constants, then interned. The intro route is used as the start destination,
 * the navigation target and the pop target, so all three stay consistent. Every screen receives
 * the same controller, localizer and three use cases, plus its own content slot. The form screen
 * also gets the back action, and the consent screen gets the certificate callback.
 */
package com.garmeren.mobrix.clicktopay

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase

fun addClickToPayGraph(
    navGraphBuilder: NavGraphBuilder,
    navController: NavController,
    getCardDataUseCase: GetCardDataUseCase,
    getContactData: GetContactDataUseCase,
    certifyDataUseCase: CertifyDataUseCase,
    certificateFlow: () -> Unit,
    backAction: () -> Unit,
    localizer: ClickToPayLocalizer,
    enrollmentIntroContent: @Composable () -> Unit,
    enrollmentFormContent: @Composable () -> Unit,
    enrollmentConsentsContent: @Composable () -> Unit
) {
    // The nested graph's own route comes from graphRouteChars with a constant integer seed, and
    // the seed's arithmetic is folded into one Int before the call.
    navGraphBuilder.navigation(
        startDestination = getIntroRoute(),
        route = String(graphRouteChars(1527838817 - 396023466 + 22)).intern()
    ) {
        // This route must equal startDestination above; both call getIntroRoute, so they cannot
        // drift apart.
        composable(route = getIntroRoute()) {
            IntroContent(navController, localizer, enrollmentIntroContent, getCardDataUseCase, getContactData, certifyDataUseCase)
        }
        composable(route = getFormRoute()) {
            FormContent(navController, localizer, backAction, enrollmentFormContent, getCardDataUseCase, getContactData, certifyDataUseCase)
        }
        composable(route = getConsentRoute()) {
            ConsentContent(navController, localizer, certificateFlow, enrollmentConsentsContent, getCardDataUseCase, getContactData, certifyDataUseCase)
        }
    }
}

fun getConsentRoute(): String {
    val chars = CharArray(20)
    chars[16] = (0x434c xor 0x4329).toChar()
    chars[7] = (chars[16].code xor 0x35).toChar()
    chars[15] = (chars[7].code xor 0x3d).toChar()
    chars[3] = (chars[7].code xor 0x33).toChar()
    chars[14] = (chars[15].code xor 0x18).toChar()
    chars[11] = (chars[7].code xor 0x34).toChar()
    chars[10] = (chars[3].code xor 0x3c).toChar()
    chars[4] = (chars[10].code xor 0x34).toChar()
    chars[1] = (chars[11].code xor 8).toChar()
    chars[5] = (chars[11].code xor 0x30).toChar()
    chars[2] = (chars[15].code xor 4).toChar()
    chars[13] = (chars[5].code xor 0x37).toChar()
    chars[6] = (chars[7].code xor 0x3f).toChar()
    chars[19] = (chars[2].code xor 0x1a).toChar()
    chars[18] = (chars[16].code xor 0x11).toChar()
    chars[17] = (chars[7].code xor 0x3e).toChar()
    chars[8] = (chars[6].code xor 0xe).toChar()
    chars[12] = (chars[11].code xor 0xb).toChar()
    chars[9] = (chars[4].code xor 0x12).toChar()
    chars[0] = (chars[8].code xor 2).toChar()
    return String(chars).intern()
}

fun getFormRoute(): String {
    val chars = CharArray(15)
    // These hex literals exceed Int range, so they are Long and are truncated by toInt(). Both
    // share the same high bits, which the XOR cancels, so only the low-bit difference remains as
    // the first character.
    chars[1] = (0xffffce49.toInt() xor 0xffffce25.toInt()).toChar()
    chars[4] = (chars[1].code xor 7).toChar()
    chars[5] = (chars[4].code xor 0x3f).toChar()
    chars[14] = (chars[5].code xor 0x39).toChar()
    chars[12] = (chars[14].code xor 2).toChar()
    chars[13] = (chars[14].code xor 0x1f).toChar()
    chars[2] = (chars[5].code xor 0x3d).toChar()
    chars[10] = (chars[13].code xor 0x2d).toChar()
    chars[11] = (chars[14].code xor 0xb).toChar()
    chars[8] = (chars[5].code xor 0x35).toChar()
    chars[6] = (chars[8].code xor 0xe).toChar()
    chars[0] = (chars[4].code xor 8).toChar()
    chars[9] = (chars[0].code xor 0x1a).toChar()
    chars[3] = (chars[9].code xor 0x1a).toChar()
    chars[7] = (chars[0].code xor 0x33).toChar()
    return String(chars).intern()
}

fun getIntroRoute(): String {
    val chars = CharArray(16)
    chars[0] = (0xffffd95e.toInt() xor 0xffffd93d.toInt()).toChar()
    chars[6] = (chars[0].code xor 0xc).toChar()
    // XOR with 0 copies the character unchanged, so positions 3 and 0 always hold the same
    // character.
    chars[3] = (chars[0].code xor 0).toChar()
    chars[11] = (chars[0].code xor 0xa).toChar()
    chars[7] = (chars[11].code xor 0x39).toChar()
    chars[9] = (chars[11].code xor 0x10).toChar()
    chars[10] = (chars[0].code xor 0x3c).toChar()
    chars[15] = (chars[0].code xor 0xc).toChar()
    chars[14] = (chars[11].code xor 0x1b).toChar()
    chars[2] = (chars[3].code xor 0xa).toChar()
    chars[12] = (chars[6].code xor 1).toChar()
    chars[8] = (chars[12].code xor 0xf).toChar()
    chars[5] = (chars[3].code xor 0x37).toChar()
    chars[1] = (chars[7].code xor 0x3c).toChar()
    chars[13] = (chars[6].code xor 0x1b).toChar()
    chars[4] = (chars[3].code xor 8).toChar()
    return String(chars).intern()
}

/**
 * The default builder is empty, which gives a plain navigate with no options; callers can pass
 * options such as popUpTo through it.
 */
fun navigateToClickToPay(controller: NavController, builder: NavOptionsBuilder.() -> Unit = {}) {
    controller.navigate(route = getIntroRoute(), builder = builder)
}

/**
 * Because the pop is inclusive and targets the start destination, it removes the intro screen and
 * any form or consent screens above it. It returns false when the intro route is not on the back
 * stack.
 */
fun popClickToPayGraph(controller: NavController): Boolean {
    return controller.popBackStack(route = getIntroRoute(), inclusive = true)
}

// Builds the characters of the nested graph's route from the given seed.
private fun graphRouteChars(i: Int): CharArray {
    val chars = CharArray(11)
    // toChar keeps only the low 16 bits of the XOR. Every later character derives from this one,
    // so changing the seed alters all 11 characters.
    chars[6] = (0x21a2 xor i).toChar()
    chars[9] = (chars[6].code xor 0x16).toChar()
    chars[1] = (chars[9].code xor 0x15).toChar()
    chars[3] = (chars[6].code xor 0xc).toChar()
    chars[10] = (chars[9].code xor 0x26).toChar()
    chars[0] = (chars[3].code xor 0).toChar()
    chars[7] = (chars[10].code xor 0xf).toChar()
    chars[5] = (chars[0].code xor 0x37).toChar()
    chars[4] = (chars[3].code xor 8).toChar()
    chars[8] = (chars[0].code xor 2).toChar()
    chars[2] = (chars[6].code xor 6).toChar()
    return chars
}
