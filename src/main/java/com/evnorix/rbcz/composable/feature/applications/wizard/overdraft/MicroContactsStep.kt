/*
 * Lets the user pick a phone, an email and a postal address for an overdraft application step,
 * showing the current choices in a header widget with one tappable row per contact type. Item
 * lists and selections come from the view model as LiveData and are observed as Compose state. A
 * tap stores the chosen contact type in remembered state and expands one shared bottom sheet,
 * whose content and header both branch on that value. Choosing an item writes it back through the
 * view model's setter and hides the sheet, and the next button hands off to goToNextStep.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.applications.wizard.PickOrAddContactBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

@Composable
fun <T : NewWizardDetailData> MicroContactsStep(
    navController: NavHostController,
    viewModel: MicroContactsStepViewModel<T>,
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    // Each stream starts as null until its LiveData emits, so the rows fall back to empty text
    // through orEmpty and the picker may get a null list.
    val emails by viewModel.getEmailItems().observeAsState(null)
    // This selection is passed to the email picker as its selected item, and its contact value
    // fills the email row.
    val selectedEmail by viewModel.getSelectedEmail().observeAsState(null)

    // The phone list and selection below follow the same null-until-emitted pattern as the email
    // pair.
    val phones by viewModel.getPhoneItems().observeAsState(null)
    val selectedPhone by viewModel.getSelectedPhone().observeAsState(null)

    // Addresses are shown through twoLineFormattedAddress rather than the contact field used by
    // phones and emails.
    val addresses by viewModel.getAddressItems().observeAsState(null)
    val selectedAddress by viewModel.getSelectedAddress().observeAsState(null)

    // Expanding and hiding the sheet are suspend calls, so click handlers launch them in this
    // composition-bound scope, which is cancelled when the step leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Decides which picker and header the shared sheet shows. It stays null until the first row
    // tap, and it is never reset on hide, so the last type stays in place while the sheet is
    // closed.
    var contactTypeBottomSheet by remember { mutableStateOf<ContactType?>(null) }

    // The sheet starts hidden, so nothing is visible until a row sets a contact type and expands
    // it.
    val sheetState = rememberBottomSheetStateUDS(
        initialValue = SheetValue.Hidden
    )
    // This one scaffold state is handed to CommonApplicationStep and used by every expand and hide
    // call on this screen.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // The lambda ignores the view model argument it is given and reads the typed viewModel
    // captured from the outer function. A null client name gives an empty title.
    val widget: @Composable (ApplicationStepViewModel<T>) -> Unit = { _ ->
        HeaderWidget(
            title = viewModel.getClientName().orEmpty(),
            subtitle = null,
            size = WidgetHeaderSize.Large
        ) {
            // Each row opens the picker sheet for its contact type
            Text(
                text = selectedPhone?.contact.orEmpty(),
                modifier = Modifier.clickable {
                    // The type is written before expand is launched, so the sheet already renders
                    // the phone picker when it opens.
                    contactTypeBottomSheet = ContactType.Phone
                    coroutineScope.launch {
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                }
            )
            Text(
                text = selectedEmail?.contact.orEmpty(),
                modifier = Modifier.clickable {
                    // Same pattern as the phone row, switching the shared sheet to the email
                    // picker.
                    contactTypeBottomSheet = ContactType.Email
                    coroutineScope.launch {
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                }
            )
            Text(
                text = selectedAddress?.twoLineFormattedAddress.orEmpty(),
                modifier = Modifier.clickable {
                    // Same pattern again, switching the shared sheet to the address picker.
                    contactTypeBottomSheet = ContactType.Address
                    coroutineScope.launch {
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                }
            )
        }
    }

    // The next button's click goes only to viewModel.goToNextStep(). This screen does not
    // check the selections itself.
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.applications_wizard_step02_04_title),
        totalSteps = totalSteps,
        content = widget,
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.applications_wizard_button),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.buttonBottomPadding),
                buttonState = ButtonState.Default,
                onClick = { viewModel.goToNextStep() }
            )
        },
        bottomSheetContent = {
            when (contactTypeBottomSheet) {
                // Each picker gets the observed list and the current selection. Its itemSelected
                // callback receives a wrapper whose data field goes to the matching setter.
                ContactType.Email -> {
                    PickOrAddContactBottomSheetContent(
                        data = emails,
                        selectedDataItem = selectedEmail,
                        itemSelected = { email ->
                            viewModel.setSelectedEmail(email.data)
                            coroutineScope.launch {
                                // The sheet hides only after the selection is stored. The updated
                                // LiveData then redraws the email row with the new value.
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        },
                        addNewContactTitle = R.string.applications_wizard_step02_picker_add_email,
                        // The sheet collapses before the add-contact screen is opened, and the
                        // current step data is stored first.
                        onAddNewClick = AddEmailContactAction(coroutineScope, viewModel, bottomSheetScaffoldState, navController)
                    )
                }

                ContactType.Phone -> {
                    PickOrAddContactBottomSheetContent(
                        data = phones,
                        selectedDataItem = selectedPhone,
                        itemSelected = { phone ->
                            viewModel.setSelectedPhone(phone.data)
                            coroutineScope.launch {
                                // Mirrors the email branch: the phone is stored first and then the
                                // sheet is hidden.
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        },
                        addNewContactTitle = R.string.applications_wizard_step02_picker_add_mobile_phone,
                        onAddNewClick = AddPhoneContactAction(coroutineScope, viewModel, bottomSheetScaffoldState, navController)
                    )
                }

                // Unlike the email and phone branches, the address picker gets no add-new title or
                // add-new action.
                ContactType.Address -> {
                    PickOrAddContactBottomSheetContent(
                        data = addresses,
                        selectedDataItem = selectedAddress,
                        itemSelected = { address ->
                            viewModel.setSelectedAddress(address.data)
                            coroutineScope.launch {
                                // Hides the sheet after the address is stored, as in the other
                                // branches.
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        },
                    )
                }

                // Before any row is tapped the sheet has no content. Any other ContactType value
                // also renders nothing.
                null -> {}

                else -> {}
            }
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                text = stringResource(id = R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.buttonBottomPadding),
                onClick = {
                    coroutineScope.launch {
                        // Closing only hides the sheet. The selections and contactTypeBottomSheet
                        // are left unchanged, so reopening a row shows the same picker state.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                }
            )
        },
        bottomSheetHeader = {
            when (contactTypeBottomSheet) {
                // The header branches on the same state as the content, so the title always
                // matches the picker being shown.
                ContactType.Email -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(stringResource(id = R.string.applications_wizard_step02_picker_title_add_email))
                    )
                }

                // The phone header uses the mobile-phone picker title, paired with the phone
                // content branch.
                ContactType.Phone -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(stringResource(id = R.string.applications_wizard_step02_picker_title_add_mobile_phone))
                    )
                }

                // The address header uses the address picker title, even though that branch offers
                // no add-new action.
                ContactType.Address -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(stringResource(id = R.string.applications_wizard_step02_picker_title_add_address))
                    )
                }

                // As in the content block, the header stays empty until a contact type is chosen.
                null -> {}

                else -> {}
            }
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}
