/*
 * Runs the PIN-certification step for changing a client contact and picks the texts shown around
 * it. The entry composable hands its view model to pinCertificationScreen, which chooses between
 * the success and error content lambdas given here. Both result screens read the same screenText
 * key from the view model and map it to string resources through getTitleResId, and on success
 * also through getResultOkResId. Both screens then return the user to the screen chosen by
 * getNavigationScreen. Keys that match no case fall back to generic contact texts, so an unknown
 * key still renders.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.card.tracking.CardTrackingScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Gets its view model from Hilt by default. One screenText value drives the PIN prompt title and
 * both outcome titles, so all three titles match.
 */
@Composable
fun changeContactCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ChangeContactCertificationViewModel = hiltViewModel()
) {
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = getTitleResId(viewModel.screenText)),
        description = stringResource(id = R.string.contacts_change_certification_enter_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = {
            showChangeContactSuccessScreen(navController, isDarkMode, viewModel.screenText)
        },
        errorContent = {
            showChangeContactErrorScreen(navController, isDarkMode, viewModel.screenText)
        }
    )
}

/**
 * Private and reached only through the errorContent lambda. The message is the same for every key;
 * only the title changes with the type.
 */
@Composable
private fun showChangeContactErrorScreen(navController: NavHostController, isDarkMode: Boolean, type: String) {
    ErrorScreen(
        isDarkMode = isDarkMode,
        title = stringResource(id = getTitleResId(type)),
        message = stringResource(id = R.string.contacts_change_certification_result_NOK),
        buttonText = stringResource(id = R.string.certification_button_close),
        navigationScreen = getNavigationScreen(),
        navController = navController
    )
}

/**
 * The message comes from getResultOkResId, so each known key can have its own confirmation text
 * while unknown keys get the generic one.
 */
@Composable
fun showChangeContactSuccessScreen(navController: NavHostController, isDarkMode: Boolean, type: String) {
    val successText = stringResource(id = getResultOkResId(type))
    SuccessScreenWithNavigation(
        isDarkMode = isDarkMode,
        title = stringResource(id = getTitleResId(type)),
        message = successText,
        buttonText = stringResource(id = R.string.certification_button_close),
        navigationScreen = getNavigationScreen(),
        navController = navController
    )
}

/**
 * Reads shared state held on CardTrackingScreenData. When its navigationScreen is null, closing a
 * result screen leads to ClientContactsMenu instead.
 */
private fun getNavigationScreen(): NavigationScreen {
    return CardTrackingScreenData.navigationScreen ?: NavigationScreen.ClientContactsMenu
}

// Contact type keys are matched by hash code first, then by value.
fun getTitleResId(type: String): Int {
    // A branch is chosen by hash only to narrow the candidates. The rebuilt key is still compared
    // by value, because different strings can share a hash code.
    when (type.hashCode()) {
        -1147692044 -> {
            // Each character is derived by XOR, either from a constant or from a character set
            // earlier, so the assignment order matters. Changing any constant or reordering the
            // steps changes the key, and this branch would then never match.
            val chars = CharArray(7)
            chars[1] = (0x8ba xor 0x8de).toChar()
            chars[5] = (chars[1].code xor 0x17).toChar()
            chars[4] = (chars[5].code xor 0x16).toChar()
            chars[0] = (chars[1].code xor 5).toChar()
            chars[6] = (chars[0].code xor 0x12).toChar()
            chars[2] = (chars[0].code xor 5).toChar()
            chars[3] = (chars[5].code xor 1).toChar()
            // Kotlin == compares string content, so intern() does not change the result. If the
            // hash matches but the content differs, control falls through to the default below.
            if (type == String(chars).intern()) {
                return R.string.contacts_change_address_form_title
            }
        }
        96619420 -> {
            val chars = CharArray(5)
            chars[0] = (0x627d xor 0x6218).toChar()
            chars[1] = (chars[0].code xor 8).toChar()
            chars[3] = (chars[1].code xor 4).toChar()
            chars[2] = (chars[0].code xor 4).toChar()
            chars[4] = (chars[2].code xor 0xd).toChar()
            if (type == String(chars).intern()) {
                return R.string.contacts_change_email_form_title
            }
        }
        106642798 -> {
            val chars = CharArray(5)
            chars[0] = (0x6981 xor 0x69f1).toChar()
            chars[3] = (chars[0].code xor 0x1e).toChar()
            chars[2] = (chars[0].code xor 0x1f).toChar()
            chars[1] = (chars[0].code xor 0x18).toChar()
            chars[4] = (chars[3].code xor 0xb).toChar()
            if (type == String(chars).intern()) {
                return R.string.contacts_change_phone_form_title
            }
        }
    }
    // Reached for an empty string, any unmatched key or a hash collision, and gives the generic
    // contacts title.
    return R.string.contacts_change_label_contacts
}

// Contact type keys are matched by hash code first, then by value.
fun getResultOkResId(type: String): Int {
    // Uses the same three hash values as getTitleResId. Keep the two functions aligned so that a
    // type gets its title and its success text from the same case.
    when (type.hashCode()) {
        -1147692044 -> {
            val chars = CharArray(7)
            chars[4] = (0x1e12 xor 0x1e77).toChar()
            chars[2] = (chars[4].code xor 1).toChar()
            chars[0] = (chars[2].code xor 5).toChar()
            chars[5] = (chars[0].code xor 0x12).toChar()
            chars[3] = (chars[0].code xor 0x13).toChar()
            chars[1] = (chars[4].code xor 1).toChar()
            chars[6] = (chars[4].code xor 0x16).toChar()
            if (type == String(chars).intern()) {
                return R.string.contacts_change_address_certification_result_OK
            }
        }
        96619420 -> {
            val chars = CharArray(5)
            // Both operands are negative Ints, and XOR cancels their shared high bits, so the
            // result is a small non-negative character code.
            chars[3] = (0xffffbc1c.toInt() xor 0xffffbc75.toInt()).toChar()
            chars[2] = (chars[3].code xor 8).toChar()
            chars[4] = (chars[3].code xor 5).toChar()
            chars[0] = (chars[3].code xor 0xc).toChar()
            chars[1] = (chars[2].code xor 0xc).toChar()
            if (type == String(chars).intern()) {
                return R.string.contacts_change_email_certification_result_OK
            }
        }
        106642798 -> {
            val chars = CharArray(5)
            chars[3] = (0x4738 xor 0x4756).toChar()
            chars[0] = (chars[3].code xor 0x1e).toChar()
            chars[4] = (chars[3].code xor 0xb).toChar()
            chars[1] = (chars[0].code xor 0x18).toChar()
            chars[2] = (chars[4].code xor 0xa).toChar()
            if (type == String(chars).intern()) {
                return R.string.contacts_change_phone_certification_result_OK
            }
        }
    }
    // Default success text for empty or unknown keys.
    return R.string.contacts_change_certification_result_OK
}
