/*
 * Shows the PIN certification step of the application wizard, picking its title, header, messages
 * and page ids from the application id held in ApplicationStepScreenData. The composable resolves
 * its strings, then gives pinCertificationScreen the view model and two content lambdas: a success
 * screen and an error screen. Both close buttons pop the back stack up to and including the
 * ApplicationStepMain route. The private resolvers map a null id to their default branch. The
 * page-id and page-view steps instead throw IllegalArgumentException when the id is null.
 * certificationContent adds an optional centred note for individual campaigns.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.applications.utils.ApplicationsUtils
import com.evnorix.rbcz.applications.utils.certificationPage
import com.evnorix.rbcz.applications.utils.nokPage
import com.evnorix.rbcz.applications.utils.okPage
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The model defaults to a Hilt view model from hiltViewModel(), so callers normally pass only the
 * controller and the dark-mode flag.
 */
@Composable
fun ApplicationStepCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    model: ApplicationStepCertificationViewModel = hiltViewModel()
) {
    // Read during composition, so a change to ApplicationStepScreenData.applicationId shows up
    // only when this function recomposes.
    val enterSpinHeader = stringResource(resolveEnterSpinResId())
    val updateButton = stringResource(R.string.certification_button_confirm)

    // In successContent, the title comes from the application's name resource, and the fallback
    // text is used when getApplicationName returns null. The okPage and nokPage ids convert the id
    // with toInt(), and a null id throws before the screen is built. Passing true to popBackStack
    // also removes ApplicationStepMain itself, not just the screens above it.
    pinCertificationScreen(
        model = model,
        navController = controller,
        title = stringResource(resolveTitleResId()),
        description = enterSpinHeader,
        buttonText = updateButton,
        successContent = {
            SuccessScreen(
                isDarkMode = isDarkMode,
                title = ApplicationsUtils.getApplicationName(ApplicationStepScreenData.applicationId)
                    ?.let { stringResource(id = it) }
                    ?: String(headlineFallbackChars(1577043750 - 642583203 + 116)).intern(),
                header = stringResource(resolveHeaderResId()),
                message = resolveSuccessMessageResId()?.let { stringResource(it) },
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = { controller.popBackStack(NavigationScreen.ApplicationStepMain.route, true) },
                pageId = okPage((ApplicationStepScreenData.applicationId
                    ?: throw IllegalArgumentException(
                        String(okPageErrorChars((0x7deff1fb xor 0x30198a8a) + 12)).intern()
                    )).toInt())
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                title = stringResource(resolveFailMessageResId()),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = { controller.popBackStack(NavigationScreen.ApplicationStepMain.route, true) },
                pageId = nokPage((ApplicationStepScreenData.applicationId
                    ?: throw IllegalArgumentException(
                        String(nokPageErrorChars((0x584b38d8 xor 0x47100615) - 99)).intern()
                    )).toInt())
            )
        },
    )
    // Called in the composable body after pinCertificationScreen, not inside either content
    // lambda. Like the page ids above, it throws IllegalArgumentException when applicationId is
    // null.
    logPageView(
        (ApplicationStepScreenData.applicationId
            ?: throw IllegalArgumentException(
                String(certificationPageErrorChars(1040034939 - 634433326 + 122)).intern()
            )).toInt().let { certificationPage(it) }
    )
}

/**
 * Error title for the failure screen. A null id, or an id not listed here, gives the generic
 * certifications_fail text.
 */
private fun resolveFailMessageResId() = when (ApplicationStepScreenData.applicationId?.toInt()) {
    9 -> R.string.applications_wizard_certification_DK_label_NOK
    47 -> R.string.applications_wizard_account_cancellation_certification_NOK
    4 -> R.string.applications_wizard_certification_savings_NOK
    14 -> R.string.applications_wizard_TD_certification_NOK
    else -> R.string.applications_wizard_certifications_fail
}

/**
 * Only id 47 gets its own title; every other id, and null, uses the shared certification title.
 */
private fun resolveTitleResId() = when (ApplicationStepScreenData.applicationId?.toInt()) {
    47 -> R.string.applications_wizard_step01_account_cancellation_title
    else -> R.string.applications_wizard_certifications_title
}

/**
 * Returns a nullable resource id, because id 14 maps to null. The caller's ?.let then passes a
 * null message to SuccessScreen. For example, id 14 gives a null message, while id 40 gives the
 * RSTS success text.
 */
private fun resolveSuccessMessageResId() = when (ApplicationStepScreenData.applicationId?.toInt()) {
    9 -> R.string.applications_wizard_certification_DK_label_android
    47 -> R.string.applications_wizard_account_cancellation_certification_OK_text
    4 -> R.string.applications_wizard_certification_savings_label2
    // The only branch that yields null, so the result type is Int?.
    14 -> null
    // Ids 40 and 49 share one branch and get the same RSTS text, which the header resolver also
    // does for these two ids.
    40, 49 -> R.string.applications_wizard_RSTS_certifications_success
    else -> R.string.applications_wizard_certifications_success
}

/**
 * Header on the success screen. Unlike the message resolver, id 14 has a header string here, so
 * every branch returns a non-null id.
 */
private fun resolveHeaderResId() = when (ApplicationStepScreenData.applicationId?.toInt()) {
    9 -> R.string.applications_wizard_certification_DK_label_OK
    47 -> R.string.applications_wizard_account_cancellation_certification_OK_heading
    4 -> R.string.applications_wizard_certification_savings_label1
    40, 49 -> R.string.applications_wizard_RSTS_certifications_success_header
    14 -> R.string.applications_wizard_TD_certification_OK
    else -> R.string.applications_wizard_certifications_success_header
}

/**
 * Header text shown above the PIN entry. Only id 9 differs from the default.
 */
private fun resolveEnterSpinResId() = when (ApplicationStepScreenData.applicationId?.toInt()) {
    9 -> R.string.applications_wizard_certification_DK_label_spin
    else -> R.string.applications_wizard_certifications_enter_spin
}

// Fallback headline text when no application name resource is known.
@Suppress("UNUSED_PARAMETER")
private fun headlineFallbackChars(key: Int): CharArray {
    return CharArray(0)
}

// Message for a missing application id on the success page, built character by character.
private fun okPageErrorChars(key: Int): CharArray {
    val cs = CharArray(24)
    cs[18] = (0x7b5d xor key).toChar()
    cs[22] = (cs[18].code xor 0x4c).toChar()
    cs[21] = (cs[18].code xor 0x4c).toChar()
    cs[11] = (cs[18].code xor 0x4c).toChar()
    cs[9] = (cs[22].code xor 0x1a).toChar()
    cs[2] = (cs[21].code xor 0x1d).toChar()
    cs[17] = (cs[22].code xor 0x1f).toChar()
    cs[23] = (cs[18].code xor 0xe).toChar()
    cs[14] = (cs[2].code xor 0x51).toChar()
    cs[1] = (cs[18].code xor 0x45).toChar()
    cs[15] = (cs[14].code xor 0x57).toChar()
    cs[13] = (cs[9].code xor 0x13).toChar()
    cs[19] = (cs[18].code xor 0x4e).toChar()
    cs[6] = (cs[2].code xor 0x14).toChar()
    cs[7] = (cs[14].code xor 0x44).toChar()
    cs[12] = (cs[15].code xor 2).toChar()
    cs[0] = (cs[12].code xor 0x27).toChar()
    cs[10] = (cs[6].code xor 4).toChar()
    cs[20] = (cs[2].code xor 4).toChar()
    cs[4] = (cs[23].code xor 0x47).toChar()
    cs[5] = (cs[21].code xor 0x1e).toChar()
    // An XOR with 0 copies the value, so cs[3] always equals cs[12].
    cs[3] = (cs[12].code xor 0).toChar()
    cs[8] = (cs[3].code xor 0x55).toChar()
    cs[16] = (cs[10].code xor 0).toChar()
    return cs
}

// Message for a missing application id on the failure page, built character by character.
private fun nokPageErrorChars(key: Int): CharArray {
    // Same scheme with cs[19] as the only key-dependent seed. Every other entry is derived from
    // entries assigned earlier in this function.
    val cs = CharArray(24)
    cs[19] = (0x3e04 xor key).toChar()
    cs[1] = (cs[19].code xor 0xb).toChar()
    cs[12] = (cs[19].code xor 0x1b).toChar()
    cs[22] = (cs[12].code xor 0x19).toChar()
    cs[9] = (cs[1].code xor 0x13).toChar()
    cs[17] = (cs[19].code xor 0x1d).toChar()
    cs[11] = (cs[19].code xor 2).toChar()
    cs[2] = (cs[11].code xor 0x1d).toChar()
    cs[23] = (cs[9].code xor 0x58).toChar()
    cs[14] = (cs[22].code xor 0x4c).toChar()
    cs[5] = (cs[12].code xor 7).toChar()
    cs[10] = (cs[14].code xor 0x41).toChar()
    // An XOR with 0 makes cs[20] a copy of cs[12].
    cs[20] = (cs[12].code xor 0).toChar()
    cs[21] = (cs[5].code xor 0x1e).toChar()
    cs[16] = (cs[21].code xor 0xd).toChar()
    cs[7] = (cs[11].code xor 8).toChar()
    cs[3] = (cs[17].code xor 6).toChar()
    cs[6] = (cs[5].code xor 0x17).toChar()
    cs[18] = (cs[19].code xor 0x4e).toChar()
    cs[13] = (cs[17].code xor 0x16).toChar()
    cs[15] = (cs[16].code xor 0x16).toChar()
    cs[8] = (cs[20].code xor 0x55).toChar()
    cs[4] = (cs[16].code xor 8).toChar()
    cs[0] = (cs[14].code xor 0x72).toChar()
    return cs
}

// Message for a missing application id on the certification page view, built character by character.
private fun certificationPageErrorChars(key: Int): CharArray {
    // 0xfffffdb4 is a Long literal. toInt() wraps it to a negative Int before the XOR with key,
    // and toChar() then keeps only the low 16 bits. Every other entry chains back to cs[17].
    val cs = CharArray(24)
    cs[17] = (0xfffffdb4.toInt() xor key).toChar()
    cs[20] = (cs[17].code xor 6).toChar()
    cs[10] = (cs[20].code xor 0x14).toChar()
    cs[14] = (cs[20].code xor 0x55).toChar()
    cs[3] = (cs[20].code xor 0).toChar()
    cs[21] = (cs[3].code xor 0x19).toChar()
    cs[2] = (cs[17].code xor 2).toChar()
    cs[6] = (cs[14].code xor 0x45).toChar()
    cs[22] = (cs[14].code xor 0x4c).toChar()
    cs[13] = (cs[2].code xor 0x14).toChar()
    cs[1] = (cs[22].code xor 9).toChar()
    cs[19] = (cs[13].code xor 0xb).toChar()
    cs[4] = (cs[10].code xor 8).toChar()
    cs[16] = (cs[14].code xor 0x41).toChar()
    cs[9] = (cs[4].code xor 0x1f).toChar()
    cs[0] = (cs[16].code xor 0x33).toChar()
    cs[5] = (cs[20].code xor 7).toChar()
    cs[11] = (cs[9].code xor 0x1a).toChar()
    // Copies of earlier entries: cs[12] equals cs[3], which in turn equals cs[20]. Likewise cs[8]
    // equals cs[14].
    cs[12] = (cs[3].code xor 0).toChar()
    cs[7] = (cs[4].code xor 0xd).toChar()
    cs[18] = (cs[9].code xor 0x56).toChar()
    cs[23] = (cs[18].code xor 0xe).toChar()
    cs[8] = (cs[14].code xor 0).toChar()
    cs[15] = (cs[0].code xor 0x25).toChar()
    return cs
}

/**
 * Holds a composable lambda in a val, so callers can supply it as ColumnScope content without
 * creating a new lambda at each call.
 */
internal object ApplicationStepCertificationScreenKt {
    /**
     * Checks ApplicationStepScreenData.description each time the lambda composes. A non-null
     * description, even an empty one, counts as an individual campaign, and a null description
     * draws nothing.
     */
    val certificationContent: @Composable ColumnScope.() -> Unit = {
        val isIndividualCampaign = ApplicationStepScreenData.description != null
        if (isIndividualCampaign) {
            // Padding is applied in order: first the top spacing, then horizontal padding inside
            // it. The text is centred across the full column width.
            Text(
                text = stringResource(
                    id = R.string.applications_wizard_certification_micro_text_individual_campaign,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UnifiedDesignSystemTheme.spacing.verticalSpacing)
                    .padding(horizontal = UnifiedDesignSystemTheme.spacing.horizontalPadding),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.microText,
            )
        }
    }
}
