/*
 * Renders a request-a-callback form and its outcome screens. The public composable observes the
 * view model's LiveData for loading, submitting, screen state and the chosen phone and email, then
 * shows a success screen, an error screen or the form. The form owns a bottom sheet that starts
 * hidden. Tapping a row's dropdown icon fills the sheet with phone or email items and shows it.
 * Picking an item sends it to the view model through a callback and hides the sheet. Success and
 * error screens both leave the flow by popping the form route off the back stack.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.callmeback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.EmptySpacer
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheet
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * Chooses what to render from the view model's state and passes plain values and callbacks down,
 * so the private overload has no view model dependency.
 */
@Composable
fun CallMeBackScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CallMeBackViewModel = hiltViewModel()
) {
    // The initial value of true holds until the LiveData emits, so the first frame shows the
    // scaffold's loading state instead of an empty form.
    val loading by viewModel.loading.observeAsState(true)
    val buttonLoading by viewModel.submitting.observeAsState(false)
    // Until a state is emitted the Form default applies, which falls into the else branch below.
    val screenState by viewModel.screenState.observeAsState(ScreenState.Form)
    // These lists are read directly rather than observed. Their sizes decide whether each row
    // offers a picker: two phones show the icon, while one or none shows no icon.
    val emailList = viewModel.emails
    val phoneList = viewModel.phones
    // With no initial value these stay null until the view model emits, and the rows then show
    // empty text.
    val phone by viewModel.selectedPhone.observeAsState()
    val email by viewModel.selectedEmail.observeAsState()
    // Any state other than Success or Error, Form included, renders the form.
    when (screenState) {
        ScreenState.Success -> {
            ShowSuccessScreen(navController, isDarkMode)
        }

        ScreenState.Error -> {
            ShowErrorScreen(navController, isDarkMode)
        }

        else -> {
            CallMeBackScreen(
                navController = navController,
                loading = loading,
                buttonLoading = buttonLoading,
                showPhoneDropdown = phoneList.size > 1,
                showEmailDropDown = emailList.size > 1,
                email = email,
                phone = phone,
                emailList = emailList,
                phoneList = phoneList,
                onPhoneChanged = viewModel::setSelectedPhone,
                onEmailChanged = viewModel::setSelectedEmail,
                onSubmitClicked = viewModel::onSubmitClicked
            )
        }
    }
}

@Composable
private fun CallMeBackScreen(
    navController: NavHostController,
    loading: Boolean,
    buttonLoading: Boolean,
    showPhoneDropdown: Boolean,
    showEmailDropDown: Boolean,
    email: Email?,
    phone: Phone?,
    emailList: List<Email>,
    phoneList: List<Phone>,
    onPhoneChanged: (Phone) -> Unit,
    onEmailChanged: (Email) -> Unit,
    onSubmitClicked: () -> Unit
) {
    // This scope is bound to the composition. It launches the suspending show and hide calls on
    // the sheet from click handlers.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, so it only appears once a dropdown icon is tapped.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    // Records which list the sheet holds. While it is null the sheet content renders nothing, and
    // the header treats any value other than Phone, null included, as the email picker.
    var contactTypeBottomSheet by remember { mutableStateOf<ContactSelectionType?>(null) }
    // Items are typed Any so one sheet can hold phones or emails. On selection, item.data is
    // matched back by its runtime type.
    val contactDataBottomSheet = remember { mutableStateOf<List<GenericCatalogsBottomSheetItem<Any>>?>(null) }
    val title = stringResource(R.string.banners_call_me_header)
    val bottomSheetConfig = bottomSheetConfig(
        content = {
            if (contactTypeBottomSheet != null) {
                // A selected item whose data is neither Phone nor Email changes nothing, but the
                // sheet is still hidden.
                GenericCatalogsBottomSheet(
                    items = contactDataBottomSheet.value,
                    onItemSelected = { item ->
                        when (val value = item.data) {
                            is Phone -> onPhoneChanged(value)
                            is Email -> onEmailChanged(value)
                        }
                        coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                    }
                )
            }
        },
        footer = {
            val modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.regular)
            ScaffoldSubButton(
                stringResource(R.string.button_close),
                modifier,
                onClick = { coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() } }
            )
        },
        header = {
            Column {
                // The title follows contactTypeBottomSheet, so it matches whichever list was last
                // loaded into the sheet.
                BottomSheetHeaderUDS(
                    title = BarTitle.TextBarTitle(
                        stringResource(
                            if (contactTypeBottomSheet == ContactSelectionType.Phone) {
                                R.string.banners_call_me_picker_phone
                            } else {
                                R.string.banners_call_me_picker_email
                            }
                        )
                    )
                )
            }
        },
        scaffoldState = bottomSheetScaffoldState,
        swipeEnabled = true
    )

    // The footer holds the send button, and the loading flag comes from the view model's initial
    // load rather than from submitting.
    RbScaffold(
        scrollable = true,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        // While the request is sent, going back does nothing.
        onNavigateUp = if (buttonLoading) ({}) else null,
        title = title,
        footer = {
            SendButtonContent(buttonLoading, onSubmitClicked)
        },
        loading = loading,
        bottomSheetConfig = bottomSheetConfig,
        content = { _ ->
            FormScreenContent(
                showPhoneDropdown = showPhoneDropdown,
                showEmailDropDown = showEmailDropDown,
                email = email,
                phone = phone,
                onOpenContactDialog = { type ->
                    contactTypeBottomSheet = type
                    contactDataBottomSheet.value = if (type == ContactSelectionType.Phone) {
                        // Phones are titled by formattedContact. Both the type and the items are
                        // set before show is launched, so the sheet opens with the right title and
                        // list.
                        phoneList.map { GenericCatalogsBottomSheetItem<Any>(title = it.formattedContact, data = it) }
                    } else {
                        // Emails use the raw contact string as their title, which is the same text
                        // the email row displays.
                        emailList.map { GenericCatalogsBottomSheetItem<Any>(title = it.contact, data = it) }
                    }
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.show() }
                }
            )
        }
    )
}

/**
 * While submitting, the button switches to ButtonState.Loading, and the same onSubmitClicked
 * callback stays attached.
 */
@Composable
private fun SendButtonContent(buttonLoading: Boolean, onSubmitClicked: () -> Unit) {
    ScaffoldMainButton(
        stringResource(R.string.banners_call_me_button_send),
        buttonState = if (buttonLoading) ButtonState.Loading else ButtonState.Default,
        onClick = onSubmitClicked
    )
}

@Composable
private fun FormScreenContent(
    showPhoneDropdown: Boolean,
    showEmailDropDown: Boolean,
    email: Email?,
    phone: Phone?,
    onOpenContactDialog: (ContactSelectionType) -> Unit
) {
    // The layout is a centered headline followed by a phone row and an email row, each with a
    // divider.
    Column(modifier = Modifier.fillMaxSize()) {
        val heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
            stringResource(R.string.banners_call_me_label_title),
            listOf(RichTextAttributes.headingAttribute())
        )
        val caption = HeadlineGroupCaption.RichText(
            stringResource(R.string.banners_call_me_label_text),
            listOf(RichTextAttributes.captionAttribute())
        )
        HeadlineGroup(
            heading,
            caption = caption,
            alignment = HeadlineGroupAlignment.Center
        )
        // The large top padding separates the phone row from the headline above it.
        val phoneModifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.large)
        val phoneLabel = ListCellUDSLabel.Label(stringResource(R.string.banners_call_me_label_phone))
        // The small end padding is added only when the icon is shown, otherwise it is zero. The
        // email row gets no such padding.
        val phoneTrailingPadding = if (showPhoneDropdown) UnifiedDesignSystemTheme.spaces.small else 0.dp
        // A null phone shows an empty label rather than hiding the row.
        val phoneText = ListCellUDSTrailing.Label(phone?.formattedContact ?: "")
        val phoneTrailing: ListCellUDSTrailing = if (showPhoneDropdown) {
            // The icon's content description is a five-character string built at runtime from an
            // integer key and then interned.
            ListCellUDSTrailing.IconAction(
                painterResource(R.drawable.ui_ic_select_open_down),
                String(phoneIconDescriptionChars(2111386418 - 700195219 - 77)).intern(),
                onClick = { onOpenContactDialog(ContactSelectionType.Phone) }
            )
        } else {
            // With one phone or none there is nothing to pick, so the trailing slot is an empty
            // spacer.
            EmptySpacer
        }
        // Only this row receives the chained modifier with top and end padding.
        ListCellUDS(
            phoneLabel,
            phoneModifier.padding(end = phoneTrailingPadding),
            leading = EmptyLeading,
            trailing = ListCellUDSDualHorizontalItem(
                phoneText,
                phoneTrailing,
            ),
            showDivider = true,
            enabled = true
        )
        val emailLabel = ListCellUDSLabel.Label(stringResource(R.string.banners_call_me_label_email))
        // A null email shows an empty label.
        val emailText = ListCellUDSTrailing.Label(email?.contact ?: "")
        val emailTrailing: ListCellUDSTrailing = if (showEmailDropDown) {
            // This follows the phone icon's pattern, with its own key and character builder, and
            // opens the sheet in email mode.
            ListCellUDSTrailing.IconAction(
                painterResource(R.drawable.ui_ic_select_open_down),
                String(emailIconDescriptionChars((71 - 1214655933) xor 0x9c89755b.toInt())).intern(),
                onClick = { onOpenContactDialog(ContactSelectionType.Email) }
            )
        } else {
            EmptySpacer
        }
        // Without a modifier argument, this row uses the component's default spacing.
        ListCellUDS(
            emailLabel,
            leading = EmptyLeading,
            trailing = ListCellUDSDualHorizontalItem(emailText, emailTrailing),
            showDivider = true,
            enabled = true
        )
    }
}

/**
 * The preview shows both dropdown icons with no selection, so both trailing labels are empty.
 */
@LightThemePreview
@Composable
private fun FormScreenContentLightPreview() {
    UnifiedDesignSystemTheme(darkTheme = false) {
        FormScreenContent(
            showPhoneDropdown = true,
            showEmailDropDown = true,
            email = null,
            phone = null,
            onOpenContactDialog = {}
        )
    }
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean) {
    // Its single button leaves the flow the same way as the success screen.
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.banners_call_me_header),
        message = stringResource(R.string.banners_call_me_label_fail),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = { closeScreen(navController) }
    )
}

@Composable
private fun ShowSuccessScreen(navController: NavHostController, isDarkMode: Boolean) {
    // The close button pops back past the form, so going back does not return to the submitted
    // form.
    DoneScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.banners_call_me_header),
        text = stringResource(R.string.banners_call_me_label_success),
        mainButtonText = stringResource(R.string.certification_button_close),
        onMainButtonClicked = { closeScreen(navController) }
    )
}

// Leaves the call-me-back flow; falls back to a plain pop when the form is not on the back stack.
private fun closeScreen(navController: NavHostController) {
    // Setting inclusive to true also removes the form entry itself. The call returns false when
    // that route is absent, which triggers the fallback.
    if (!navController.popBackStack(NavigationScreen.CallMeBackForm.route, inclusive = true)) {
        navController.popBackStack()
    }
}

/**
 * Fills five slots in a fixed order: slot 3 comes from the key, and every other slot is derived
 * from slot 3 or slot 1. Reordering these lines would read slots that are still zero.
 */
private fun phoneIconDescriptionChars(key: Int): CharArray {
    val chars = CharArray(5)
    // Calling toChar() keeps only the low 16 bits of the xor result.
    chars[3] = (0x113c xor key).toChar()
    // Slots 2, 0 and 4 all derive from this slot, so it must be set before them.
    chars[1] = (chars[3].code xor 6).toChar()
    chars[2] = (chars[1].code xor 7).toChar()
    chars[0] = (chars[1].code xor 0x18).toChar()
    chars[4] = (chars[1].code xor 0xd).toChar()
    return chars
}

/**
 * Uses the same chained scheme as the phone variant, but starts from slot 4. Slot 1 comes last
 * because it depends on slot 3.
 */
private fun emailIconDescriptionChars(key: Int): CharArray {
    val chars = CharArray(5)
    // The constant is a negative Int, and toChar() drops its high bits, so only the low 16 bits of
    // the xor with the key are kept.
    chars[4] = (0xffffa7bd.toInt() xor key).toChar()
    chars[2] = (chars[4].code xor 0xd).toChar()
    chars[0] = (chars[4].code xor 9).toChar()
    chars[3] = (chars[4].code xor 5).toChar()
    // Slot 3 was set on the previous line, so reading it here is valid.
    chars[1] = (chars[3].code xor 4).toChar()
    return chars
}
