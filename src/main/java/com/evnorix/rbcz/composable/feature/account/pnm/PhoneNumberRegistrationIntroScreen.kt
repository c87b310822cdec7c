/*
 * Renders a screen from the view model's LiveData state. The three error states go to a shared
 * danger-style done screen, while loading and the two phone states share one scaffold whose
 * content and footer are both chosen from the same state. Before navigating, the footer buttons
 * and the delete dialog write the phone number into the shared AccountScreenData object, and the
 * continue and update buttons also set its isPnmUpdate flag. The delete dialog's visibility flag
 * lives in Content and is passed down. The registered footer only sets it to true, and the
 * registered content reads it and clears it.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.ButtonStackUDS
import com.garmeren.mobrix.design.modals.richTextDialog
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.tables.stepLongTextCell
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.formatPhoneNumber
import com.evnorix.rbcz.util.joinLastSegments
import java.util.Date
import cz.rb.app.smartphonebanking.R

@Composable
fun PhoneNumberRegistrationIntroScreen(navController: NavHostController, isDarkMode: Boolean, viewModel: PhoneNumberRegistrationIntroViewModel = hiltViewModel()) {
    // Loading is the initial value until the LiveData emits, so the first composition falls to the
    // else branch and renders Content with the scaffold's loading flag on.
    val state by viewModel.state.observeAsState(PhoneNumberRegistrationState.Loading)
    // The three error types are matched first, and any other state, Loading included, falls
    // through to Content. Because state is a delegated property, Kotlin cannot smart-cast it, so
    // the Error branch re-reads it with safe casts. A null message falls back to the
    // no-preferred-number text, while the title may stay null.
    when (state) {
        is PhoneNumberRegistrationState.NoCzkCurrencyFolderError -> CommonErrorContent(
            navController = navController,
            isDarkMode = isDarkMode,
            errorTitle = stringResource(id = R.string.pnm_registration_error_title_no_CZK_currency),
            errorMessage = stringResource(id = R.string.pnm_registration_error_no_CZK_currency)
        )
        is PhoneNumberRegistrationState.ExistingRegistrationError -> CommonErrorContent(
            navController = navController,
            isDarkMode = isDarkMode,
            errorTitle = stringResource(id = R.string.pnm_registration_error_title_existing_registration),
            errorMessage = stringResource(id = R.string.pnm_registration_error_existing_registration)
        )
        is PhoneNumberRegistrationState.Error -> CommonErrorContent(
            navController = navController,
            isDarkMode = isDarkMode,
            errorTitle = (state as? PhoneNumberRegistrationState.Error)?.errorTitle,
            errorMessage = (state as? PhoneNumberRegistrationState.Error)?.message ?: stringResource(id = R.string.pnm_registration_error_no_preferred_number),
        )
        else -> Content(navController, state, isDarkMode)
    }
}

/**
 * Places the optional title and the message on the done screen. With a title, the title becomes
 * the header and the message the body. Without one, the message moves up to the header and no body
 * is shown. For example, errorTitle = null with errorMessage "X" gives header "X" and text null.
 * The close button pops the back stack.
 */
@Composable
internal fun CommonErrorContent(
    navController: NavHostController,
    isDarkMode: Boolean,
    errorTitle: String? = null,
    errorMessage: String
) {
    DoneScreen(
        type = DoneScreenType.Danger,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.pnm_registration_title),
        header = errorTitle ?: errorMessage,
        text = if (errorTitle == null) null else errorMessage,
        mainButtonText = stringResource(R.string.button_close),
        onMainButtonClicked = { navController.popBackStack() }
    )
    // Called after DoneScreen in the same composable, so the error page id is reported for
    // whichever of the three error states renders this screen.
    logPageView(PageId.APP_PNM_REGISTRATION_ERROR)
}

/**
 * Preview with a title, so the title is the header and the message is the body.
 */
@Composable
@Preview
private fun CommonErrorContentPreview() {
    UnifiedDesignSystemTheme {
        CommonErrorContent(
            navController = NavHostController(LocalContext.current),
            isDarkMode = false,
            errorTitle = stringResource(id = R.string.pnm_registration_error_title_no_CZK_currency),
            errorMessage = stringResource(id = R.string.pnm_registration_error_no_CZK_currency)
        )
    }
}

/**
 * Preview without a title, showing the branch where the message becomes the header and the body
 * text is null.
 */
@Composable
@Preview
private fun CommonErrorContentPreview2() {
    UnifiedDesignSystemTheme {
        CommonErrorContent(
            navController = NavHostController(LocalContext.current),
            isDarkMode = false,
            errorMessage = stringResource(id = R.string.pnm_registration_error_no_preferred_number),
        )
    }
}

/**
 * Scaffold shared by Loading and both phone states. Any other state that reaches it gets an empty
 * content and footer.
 */
@Composable
internal fun Content(navController: NavHostController, state: PhoneNumberRegistrationState, isDarkMode: Boolean) {
    // Kept here, above both slots, because the footer's delete button sets it and the registered
    // content reads and clears it. Destructuring gives the current value and a setter. remember
    // keeps the value across recompositions only while Content stays in the composition.
    val (showUnregisterDialog, setShowUnregisterDialog) = remember { mutableStateOf(false) }
    // The top bar progress is 1/6 (about 0.167) only for the not-registered state, matching its
    // step '1' cell. The registered state and Loading pass null, and loading is true only for
    // Loading.
    RbScaffold(
        true,
        title = stringResource(R.string.pnm_registration_title),
        topBarProgress = if (state is PhoneNumberRegistrationState.PhoneNumberNotRegistered) 1 / 6f else null,
        loading = state is PhoneNumberRegistrationState.Loading,
        contentAlignment = Alignment.TopCenter,
        useCloseStyleAsBackAction = false,
        navController = navController,
        content = {
            when (state) {
                is PhoneNumberRegistrationState.PhoneNumberNotRegistered -> PhoneNotRegisteredContent(state.phone, isDarkMode)
                is PhoneNumberRegistrationState.PhoneNumberRegistered ->
                    PhoneRegisteredContent(
                        navController = navController,
                        phone = state.phone,
                        expirationDate = state.expirationDate,
                        accountName = state.accountName,
                        showDialog = showUnregisterDialog,
                        isDarkMode = isDarkMode,
                        closeDialog = { setShowUnregisterDialog(false) }
                    )
                else -> {}
            }
        },
        footer = {
            when (state) {
                is PhoneNumberRegistrationState.PhoneNumberNotRegistered -> PhoneNotRegisteredFooter(navController, state.phone)
                is PhoneNumberRegistrationState.PhoneNumberRegistered ->
                    PhoneRegisteredFooter(
                        navController = navController,
                        phoneNumber = state.phone,
                        onDeleteClicked = { setShowUnregisterDialog(true) },
                    )
                else -> {}
            }
        }
    )
    // Reports the intro page id from the same composable for Loading and both phone states.
    logPageView(PageId.APP_PNM_REGISTRATION_INTRO)
}

// Footer for the "phone number not registered" case
@Composable
private fun PhoneNotRegisteredFooter(navController: NavHostController, phoneNumber: String) {
    ScaffoldMainButton(
        text = stringResource(id = R.string.pnm_registration_step1_button_continue)
    ) {
        // isPnmUpdate is set to false explicitly, so a true value left by the update button on the
        // registered footer does not carry over into this navigation.
        AccountScreenData.phoneNumber = phoneNumber
        AccountScreenData.isPnmUpdate = false
        navController.navigateTo(NavigationScreen.PhoneNumberRegistrationVerification)
    }
}

// Content for the "phone number not registered" case
@Composable
private fun PhoneNotRegisteredContent(phone: String, isDarkMode: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // isDarkMode picks the dark or light variant of the same illustration.
        RbIllustration(imageRes = if (isDarkMode) R.drawable.pnm_phone_dark else R.drawable.pnm_phone_light)
        // The label embeds the selected currency's account display name from AccountScreenData. If
        // the currency, account or name is null, an empty string is used instead.
        stepLongTextCell(
            text = RichText(stringResource(R.string.pnm_registration_step1_label_number_nickname_android, AccountScreenData.selectedCurrency?.account?.displayName ?: "")),
            description = null,
            state = ListCellStepState.Current(step = '1'),
            onClick = null,
        )
        // Unlike the registered content, which uses formatPhoneNumber, this heading shows the
        // phone passed through joinLastSegments.
        HeadlineGroup(
            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(phone.joinLastSegments()),
            alignment = HeadlineGroupAlignment.Center
        )
    }
}

@Composable
@Preview
private fun PhoneNotRegisteredContentPreview() {
    UnifiedDesignSystemTheme {
        // Light-theme preview of the not-registered content.
        PhoneNotRegisteredContent(phone = "written-argentine-max-r0", isDarkMode = false)
    }
}

// Footer for the "phone number registered" case
@Composable
private fun PhoneRegisteredFooter(navController: NavHostController, phoneNumber: String, onDeleteClicked: () -> Unit) {
    // Delete only raises the dialog through onDeleteClicked. Update stores the phone and sets
    // isPnmUpdate to true, then goes to the same verification destination as the continue button.
    ButtonStackUDS(
        orientation = ButtonStackOrientation.Vertical,
        content = ButtonStackUDSContent(
            label = stringResource(R.string.pnm_registration_registered_button_delete),
            onClick = onDeleteClicked
        ),
        secondContent = ButtonStackUDSContent(
            label = stringResource(R.string.pnm_registration_registered_button_update),
            onClick = {
                AccountScreenData.phoneNumber = phoneNumber
                AccountScreenData.isPnmUpdate = true
                navController.navigateTo(NavigationScreen.PhoneNumberRegistrationVerification)
            }
        )
    )
}

// Content for the "phone number registered" case
@Composable
internal fun PhoneRegisteredContent(
    navController: NavHostController,
    phone: String,
    expirationDate: Date?,
    accountName: String?,
    showDialog: Boolean,
    isDarkMode: Boolean,
    closeDialog: () -> Unit
) {
    // The dialog is composed inside this Box after the column, so it belongs to the same content
    // slot as the illustration and texts.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            RbIllustration(imageRes = if (isDarkMode) R.drawable.pnm_phone_dark else R.drawable.pnm_phone_light)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                        top = UnifiedDesignSystemTheme.spaces.verticalPadding,
                        end = UnifiedDesignSystemTheme.spaces.horizontalPadding
                    ),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.label,
                color = UnifiedDesignSystemTheme.colors.labelText,
                text = stringResource(
                    R.string.pnm_registration_registered_label_number_android,
                    AccountScreenData.selectedCurrency?.account?.displayName ?: ""
                )
            )
            // formatPhoneNumber can return null, and orEmpty turns that into an empty heading. The
            // caption is an empty string when expirationDate is null. Otherwise it holds the date
            // in month-year format plus accountName, or an empty string if accountName is null.
            HeadlineGroup(heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(formatPhoneNumber(phone).orEmpty()),
                caption = HeadlineGroupCaption.RichText(
                    text = expirationDate?.let {
                        // let is inline, so calling stringResource inside it still runs within
                        // this composable's scope.
                        stringResource(
                            R.string.pnm_registration_registered_label_expiration_date_name_android,
                            FormattingUtils.getMonthYearFormat().format(expirationDate),
                            accountName.orEmpty()
                        )
                    }.orEmpty(),
                    attributes = listOf(RichTextAttributes.accentColorAttribute())
                ))
        }
        // The dialog exists only while showDialog is true. Both of its buttons call closeDialog,
        // which resets the flag held in Content.
        if (showDialog) {
            richTextDialog(
                title = RichText(stringResource(R.string.pnm_registration_delete_warning_title)),
                text = RichText(stringResource(R.string.pnm_registration_delete_warning)),
                buttonStackContainer = ButtonStackContainer(
                    content = ButtonStackUDSContent(
                        label = stringResource(R.string.pnm_registration_delete_warning_button_yes),
                        style = ButtonStyle.Danger
                    ) {
                        // The flag is cleared first, then the phone is stored and the delete
                        // destination opened. Unlike the two footer navigations, this path leaves
                        // isPnmUpdate untouched.
                        closeDialog()
                        AccountScreenData.phoneNumber = phone
                        navController.navigateTo(NavigationScreen.DeletePhoneNumberRegistrationCertification)
                    },
                    secondContent = ButtonStackUDSContent(
                        label = stringResource(R.string.pnm_registration_delete_warning_button_no),
                        style = ButtonStyle.Outlined,
                        onClick = closeDialog
                    ),
                    orientation = ButtonStackOrientation.Horizontal
                )
            )
        }
    }
}

/**
 * Light preview with today's date and the dialog hidden. The fixed sample phone goes through
 * formatPhoneNumber for the heading.
 */
@LightThemePreview
@Composable
private fun PhoneRegisteredContentPreviewLight() {
    UnifiedDesignSystemTheme(false) {
        PhoneRegisteredContent(
            navController = NavHostController(LocalContext.current),
            isDarkMode = false,
            phone = "000111222333",
            expirationDate = Date(),
            accountName = "Jane Doe",
            showDialog = false,
            closeDialog = {}
        )
    }
}

/**
 * Dark preview that passes true to both the theme and isDarkMode, so the dark illustration is
 * chosen.
 */
@DarkThemePreview
@Composable
private fun PhoneRegisteredContentPreviewDark() {
    UnifiedDesignSystemTheme(true) {
        PhoneRegisteredContent(
            navController = NavHostController(LocalContext.current),
            isDarkMode = true,
            phone = "000111222333",
            expirationDate = Date(),
            accountName = "Jane Doe",
            showDialog = false,
            closeDialog = {}
        )
    }
}

/**
 * Preview with showDialog set to true, rendering the delete warning dialog over the registered
 * content. Its buttons only call the empty closeDialog or navigate on a preview controller.
 */
@Composable
@Preview
private fun PhoneRegisteredDialogPreview() {
    UnifiedDesignSystemTheme {
        PhoneRegisteredContent(
            navController = NavHostController(LocalContext.current),
            isDarkMode = false,
            phone = "000111222333",
            expirationDate = Date(),
            accountName = "Jane Doe",
            showDialog = true,
            closeDialog = {}
        )
    }
}
