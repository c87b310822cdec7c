/*
 * Renders the personal-details step of an application wizard in Compose. RstsStepPersonal observes
 * the view model's LiveData and waits until the client detail, identity document, permanent
 * address and the three selected contacts are all present. It then hands plain values and click
 * callbacks to RstsStep2Content, which lays them out as three accordion sections followed by a
 * disclaimer. A single remembered contactType state, shared by the section click actions and the
 * bottom sheet content, decides which of three picker lists the sheet shows. Picking, adding and
 * closing are delegated to action objects built around the same sheet state and coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.ScreenSectionAccordionUDS
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import cz.rb.app.smartphonebanking.R

/**
 * Personal details step of the RSTS wizard: a header widget with three sections
 * (personal data, identity document and contacts) followed by a disclaimer text.
 */
@Composable
internal fun RstsStep2Content(
    clientDetail: ClientDetail,
    permanentAddress: ClientDetail.Address,
    identityDocument: IdentityDocument,
    countries: Map<String, Country>,
    selectedEmail: ClientDetail.Email,
    onEmailClick: () -> Unit,
    selectedPhone: Phone,
    onPhoneClick: () -> Unit,
    selectedAddress: ClientDetail.Address,
    onAddressClick: () -> Unit,
    showNewAddressForAll: Boolean,
    contactAddressAllProducts: Boolean,
    onContactAddressAllProductsChange: (Boolean) -> Unit,
) {
    // Fixed value. Every accordion below receives it as currentScreenState, and each
    // onScreenStateChanged is a no-op, so the state passed in stays PERSONAL on every
    // recomposition. Only each section's own screenState differs.
    val defaultScreenState = ScreenState.PERSONAL

    // The header widget wraps the intro text and the three sections. The disclaimer at the end is
    // emitted after this widget, outside it.
    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step02_rsts_heading),
        size = WidgetHeaderSize.Large,
    ) {
        // Stacks its children from the top and aligns them to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.applications_wizard_step02_rsts_text),
                modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.screenPadding),
                style = UnifiedDesignSystemTheme.typography.textBody,
            )

            // Each section is preceded by a medium separator padded on top by sectionPadding. The
            // same pattern repeats before the identity and contacts sections.
            SeparatorUDS(
                Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionPadding),
                SeparatorSize.MEDIUM,
            )

            // The personal section shows the client detail together with the permanent address,
            // not the contact address chosen in the contacts section.
            ScreenSectionAccordionUDS(
                label = stringResource(R.string.applications_wizard_step02_rsts_title),
                currentScreenState = defaultScreenState,
                screenState = ScreenState.PERSONAL,
                leadingDrawableRes = R.drawable.ui_ic_man_outlined,
                content = {
                    PersonalPart(
                        detail    = clientDetail,
                        address   = permanentAddress,
                        countries = countries,
                    )
                },
                onScreenStateChanged = {},
            )

            SeparatorUDS(
                Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionPadding),
                SeparatorSize.MEDIUM,
            )

            // Gets the same filtered countries map as the personal section.
            ScreenSectionAccordionUDS(
                label = stringResource(R.string.applications_wizard_step02_rsts_label_identity),
                currentScreenState = defaultScreenState,
                screenState = ScreenState.IDENTITY_DOCUMENT,
                leadingDrawableRes = R.drawable.ui_ic_card_heart,
                content = {
                    IdentityDocumentSection(
                        document  = identityDocument,
                        countries        = countries,
                    )
                },
                onScreenStateChanged = {},
            )

            SeparatorUDS(
                Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionPadding),
                SeparatorSize.MEDIUM,
            )

            // Every value and callback here is passed straight through from the parameters. This
            // composable holds no state of its own; all changes come back through the callbacks.
            ScreenSectionAccordionUDS(
                label = stringResource(R.string.applications_wizard_step02_rsts_label_contacts),
                currentScreenState = defaultScreenState,
                screenState = ScreenState.CONTACTS,
                leadingDrawableRes = R.drawable.ui_ic_mail_outlined,
                content = {
                    ContactSection(
                        email                    = selectedEmail,
                        onEmailClick             = onEmailClick,
                        phone                    = selectedPhone,
                        onPhoneClick             = onPhoneClick,
                        address                  = selectedAddress,
                        onAddressClick           = onAddressClick,
                        showNewAddressForAll     = showNewAddressForAll,
                        contactAddressAllProducts = contactAddressAllProducts,
                        onContactAddressAllProductsChange = onContactAddressAllProductsChange,
                    )
                },
                onScreenStateChanged = {},
            )
        }
    }

    // The top padding is applied before the horizontal padding. The text is centered in the note
    // colour and fills the width.
    Text(
        text = stringResource(R.string.applications_wizard_step02_rsts_text_disclaimer),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spaces.screenPadding)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.screenPadding),
        color = UnifiedDesignSystemTheme.colors.noteText,
        textAlign = TextAlign.Center,
        style = UnifiedDesignSystemTheme.typography.textNote,
    )
}

/**
 * Second step of the building-savings wizard: the client's personal data and identity document as the bank has
 * them, and the contacts for the contract (phone, e-mail, contact address), each picked in the sheet from the
 * client's contacts or added on the contact screens.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun RstsStepPersonal(
    navController: androidx.navigation.NavHostController,
    viewModel: RstsStepPersonalViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    // Kept as the State object rather than delegated. The content lambda reads it through .value,
    // and the object itself is handed to the address add action, so that action can read the value
    // when it runs.
    val clientDetail = viewModel.clientDetailLiveData.observeAsState()
    // Observers without an initial value yield null until their LiveData emits. That is why the
    // content lambda checks each one before drawing.
    val permanentAddress by viewModel.primaryAddressLiveData.observeAsState()
    val identityDocument by viewModel.identityDocumentLiveData.observeAsState()
    // Starts as an empty map, so the countries are never null.
    val countries by viewModel.countriesLiveData.observeAsState(emptyMap())
    val emails by viewModel.emailOptionsLiveData.observeAsState()
    val selectedEmail by viewModel.selectedEmailLiveData.observeAsState()
    val phones by viewModel.phoneOptionsLiveData.observeAsState()
    val selectedPhone by viewModel.selectedPhoneLiveData.observeAsState()
    val addresses by viewModel.addressOptionsLiveData.observeAsState()
    val selectedAddress by viewModel.selectedAddressLiveData.observeAsState()
    // Starts false and is compared with == true below, so the new-address-for-all option stays
    // hidden until the flag emits true.
    val otherAddressType by viewModel.otherAddressTypeFlagLiveData.observeAsState(false)
    // Read from loadingState with an initial value of true. It feeds contactAddressAllProducts, so
    // the option starts checked until the LiveData emits.
    val addressForAll by viewModel.loadingState.observeAsState(true)
    // Read from busy with an initial value of false. The footer button stays Disabled until this
    // emits true.
    val isValid by viewModel.busy.observeAsState(false)

    // A scope tied to this composition, handed to every sheet action so they can launch work on
    // the sheet state. It is cancelled when the composable leaves composition.
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    // The sheet starts Hidden. This one state object goes to RstsStep and to every open, select,
    // add and collapse action, so all of them act on the same sheet.
    val bottomSheetScaffoldState = com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState(
        bottomSheetState = com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS(
            initialValue = androidx.compose.material3.SheetValue.Hidden
        )
    )
    // Survives recomposition and defaults to Email. The three Open*SheetAction objects receive
    // this state, and bottomSheetContent reads it to pick the list to show.
    val contactType = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(ContactType.Email) }
    // Drops entries whose value is null and asserts non-null on the rest. For example, {"a" to c1,
    // "b" to null} becomes {"a" to c1}. The map is rebuilt on every recomposition.
    val shownCountries: Map<String, Country> = countries.filterValues { it != null }.mapValues { it.value!! }

    // RstsStep receives the page content, the footer, the sheet content, the sheet footer and the
    // shared scaffold state. It places them around the navigation and step count.
    RstsStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step02_rsts_title),
        totalSteps = totalSteps,
        content = {
            val detail = clientDetail.value
            val document = identityDocument
            val permanent = permanentAddress
            val email = selectedEmail
            val phone = selectedPhone
            val address = selectedAddress
            // Drawn once the bank's data and the chosen contacts are there.
            if (detail != null && document != null && permanent != null && email != null && phone != null && address != null) {
                // Only the non-null locals captured above are passed here. The callback objects
                // are created anew on each recomposition.
                RstsStep2Content(
                    clientDetail = detail,
                    permanentAddress = permanent,
                    identityDocument = document,
                    countries = shownCountries,
                    selectedEmail = email,
                    onEmailClick = OpenEmailSheetAction(bottomSheetScaffoldState, coroutineScope, contactType),
                    selectedPhone = phone,
                    onPhoneClick = OpenPhoneSheetAction(bottomSheetScaffoldState, coroutineScope, contactType),
                    selectedAddress = address,
                    onAddressClick = OpenAddressSheetAction(bottomSheetScaffoldState, coroutineScope, contactType),
                    showNewAddressForAll = otherAddressType == true,
                    contactAddressAllProducts = addressForAll == true,
                    onContactAddressAllProductsChange = SetLoadingStateCallback(viewModel),
                )
            }
        },
        footer = {
            com.evnorix.rbcz.composable.common.components.ScaffoldMainButton(
                text = stringResource(R.string.applications_wizard_button),
                buttonState = if (isValid == true) com.garmeren.mobrix.design.button.ButtonState.Default
                    else com.garmeren.mobrix.design.button.ButtonState.Disabled,
                onClick = GoToNextStepCallback(viewModel),
            )
        },
        bottomSheetContent = {
            when (contactType.value) {
                // Email branch: lists the emails options with the current selection marked. Both
                // the select handler and the add-navigation action get the view model, the sheet
                // state and the scope.
                ContactType.Email -> com.evnorix.rbcz.composable.feature.applications.wizard.PickOrAddContactBottomSheetContent(
                    data = emails,
                    selectedDataItem = selectedEmail,
                    itemSelected = ContactItemSelectedCallback(viewModel, bottomSheetScaffoldState, coroutineScope),
                    addNewContactTitle = R.string.applications_wizard_step02_picker_add_email,
                    onAddNewClick = AddEmailNavigation(coroutineScope, viewModel, bottomSheetScaffoldState, navController),
                )
                // Phone branch: has the same shape as the email branch, but uses the phone
                // options, the phone selection and phone-specific handlers.
                ContactType.Phone -> com.evnorix.rbcz.composable.feature.applications.wizard.PickOrAddContactBottomSheetContent(
                    data = phones,
                    selectedDataItem = selectedPhone,
                    itemSelected = PhoneSelectionHandler(viewModel, bottomSheetScaffoldState, coroutineScope),
                    addNewContactTitle = R.string.applications_wizard_step02_picker_add_mobile_phone,
                    onAddNewClick = AddPhoneNavigation(coroutineScope, viewModel, bottomSheetScaffoldState, navController),
                )
                // Address branch: the add action also receives the clientDetail State object along
                // with the navController.
                ContactType.Address -> com.evnorix.rbcz.composable.feature.applications.wizard.PickOrAddContactBottomSheetContent(
                    data = addresses,
                    selectedDataItem = selectedAddress,
                    itemSelected = AddressSelectionHandler(viewModel, bottomSheetScaffoldState, coroutineScope),
                    addNewContactTitle = R.string.applications_wizard_step02_picker_title_add_address,
                    onAddNewClick = RstsStepPersonalSubmit(coroutineScope, viewModel, bottomSheetScaffoldState, navController, clientDetail),
                )
            }
        },
        bottomSheetFooter = {
            com.evnorix.rbcz.composable.common.components.ScaffoldSubButton(
                text = stringResource(R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.buttonBottomPadding),
                onClick = CollapseBottomSheetAction(bottomSheetScaffoldState, coroutineScope),
            )
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState,
    )
}
