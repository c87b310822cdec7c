package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionInput
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.applications.wizard.PickOrAddContactBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrentAccountStep2(
    navController: NavHostController,
    viewModel: CurrentAccountStep2ViewModel = hiltViewModel(),
    onNavigateToStep: (currentStep: Int) -> Unit,
    totalSteps: Int,
) {

    val clientDetail by viewModel.clientDetail.observeAsState(null)
    val permanentAddress by viewModel.clientAddress.observeAsState(null)
    val countries by viewModel.countries.observeAsState(mapOf())
    val emails by viewModel.emailItems.observeAsState(null)
    val selectedEmail by viewModel.selectedEmail.observeAsState(null)
    val phones by viewModel.phoneItems.observeAsState(null)
    val selectedPhone by viewModel.selectedPhone.observeAsState(null)
    val addresses by viewModel.addressItems.observeAsState(null)
    val selectedAddress by viewModel.selectedAddress.observeAsState(null)
    val amlQuestions by viewModel.amlQuestions.observeAsState()
    // The AML footer button is enabled only while viewModel.busy emits true. It starts as false,
    // so the button stays disabled until that LiveData first emits.
    val isAmlValid by viewModel.busy.observeAsState(false)

    // The section is saved so that recreation returns to the same section. The sheet type below
    // uses plain remember and is null again after recreation.
    var screenState by rememberSaveable {
        mutableStateOf(ScreenState.PERSONAL)
    }
    // This is the contact type whose picker and header the sheet shows. When it is null, both are
    // empty.
    var contactTypeBottomSheet by remember { mutableStateOf<ContactType?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // The sheet may only be Hidden or Expanded, because confirmValueChange rejects
    // PartiallyExpanded. Swipes and hide() calls therefore never leave it half open.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
            confirmValueChange = { it != SheetValue.PartiallyExpanded }
        )
    )

    // AmlQuestionInput questions are answered inside the content, so a click on one does nothing
    // here. Every other question type opens its own screen.
    val onClick: (AmlQuestion) -> Unit = { question ->
        if (question !is AmlQuestionInput) {
            // The data entered so far is stored before leaving this screen. The question goes in
            // the shared ApplicationStepScreenData holder because the AmlQuestion route takes no
            // arguments.
            viewModel.storeCurrentData()
            ApplicationStepScreenData.currentAmlQuestion = question
            navController.navigate(NavigationScreen.AmlQuestion.route)
        }
    }

    CommonApplicationStep(
        controller = navController,
        onNavigateToStep = onNavigateToStep,
        model = viewModel,
        title = stringResource(R.string.applications_wizard_step02_04_current_title),
        totalSteps = totalSteps,
        scaffoldContent = {
            HeaderWidget(
                title = stringResource(R.string.applications_wizard_step02_current_header),
                size = WidgetHeaderSize.Large,
                content = {
                    CurrentAccountStep2Content(
                        screenState,
                        clientDetail,
                        permanentAddress,
                        countries,
                        selectedEmail,
                        bottomSheetScaffoldState,
                        coroutineScope,
                        contactTypeBottomSheet,
                        selectedPhone,
                        selectedAddress,
                        amlQuestions,
                        onClick = onClick
                    )})},
        footerMainButton = {
            val text = when (screenState) {
                // Each label names the section that the next click opens. In AML the label is the
                // one that submits the step.
                ScreenState.PERSONAL -> stringResource(R.string.applications_wizard_step02_04_button_show_contacts)
                ScreenState.CONTACTS -> stringResource(R.string.applications_wizard_step02_04_button_show_aml)
                ScreenState.AML -> stringResource(R.string.applications_wizard_step02_04_button_continue)
            }
            val state =
                if (screenState == ScreenState.AML && !isAmlValid) ButtonState.Disabled else ButtonState.Default
            ScaffoldMainButton(
                text = text,
                buttonState = state,
                onClick = {
                    when (screenState) {
                        // The main button only moves forward: PERSONAL, then CONTACTS, then AML.
                        // Only the AML section calls onContinue. This lambda never moves back to
                        // an earlier section.
                        ScreenState.PERSONAL -> screenState = ScreenState.CONTACTS
                        ScreenState.CONTACTS -> screenState = ScreenState.AML
                        ScreenState.AML -> viewModel.onContinue()
                    }
                }
            )
        },
        bottomSheetContent = {
            when (contactTypeBottomSheet) {
                ContactType.Email -> {
                    // Picking an item stores the selection first and then hides the sheet in the
                    // composition's coroutine scope. The sheet therefore closes with the new value
                    // already in the view model.
                    PickOrAddContactBottomSheetContent(
                        items = emails,
                        selectedItem = selectedEmail,
                        onItemClick = { email ->
                            viewModel.selectEmail(email)
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        },
                        null,
                        null
                    )
                }

                ContactType.Phone -> {
                    PickOrAddContactBottomSheetContent(
                        items = phones,
                        selectedItem = selectedPhone,
                        onItemClick = { phone ->
                            viewModel.selectPhone(phone)
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        },
                        null,
                        null
                    )
                }

                ContactType.Address -> {
                    PickOrAddContactBottomSheetContent(
                        items = addresses,
                        selectedItem = selectedAddress,
                        onItemClick = { address ->
                            viewModel.selectAddress(address)
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        },
                        null,
                        null
                    )
                }

                // With no contact type chosen, the sheet has no content. The header below behaves
                // the same way.
                null -> {}

                else -> {}
            }
        },
        footerLinkButton = {
            ScaffoldSubButton(
                stringResource(R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
                onClick = {
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                }
            )
        },
        bottomSheetContentHeader = {
            when (contactTypeBottomSheet) {
                // The header title follows the same contact type as the sheet content, so the two
                // always match.
                ContactType.Email -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            title = stringResource(R.string.applications_wizard_step02_picker_title_add_email)
                        )
                    )
                }

                ContactType.Phone -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            title = stringResource(R.string.applications_wizard_step02_picker_title_add_mobile_phone)
                        )
                    )
                }

                ContactType.Address -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            title = stringResource(R.string.applications_wizard_step02_picker_title_add_address)
                        )
                    )
                }

                null -> {}

                else -> {}
            }
        },
        scaffoldState = bottomSheetScaffoldState
    )
}
