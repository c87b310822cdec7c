/*
 * Builds step two of a current-account application wizard as three sub-screens (personal data,
 * contacts, AML questionnaire), chosen by a saved screen state that the footer button moves
 * forward. The personal, contact and AML values come from the view model's LiveData. Each is
 * wrapped in State and handed to CurrentAccountStep2Content together with the shared screen-state
 * and contact-type holders. Picking an email, phone or address in the bottom sheet writes the
 * choice back through the view model, whose LiveData then recomposes the screen. AML questions of
 * input type are edited in place, while any other type is stored in a shared holder before the app
 * navigates to its own screen. The file also holds private functions that fill fixed-size char
 * arrays from an Int key through chains of XOR, plus text helpers whose results serve as fallback
 * labels.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionInput
import com.evnorix.rbcz.composable.feature.amlform.QuestionItem
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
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
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.applications.wizard.PickOrAddContactBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.composable.utils.NavigationScreen
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.FormattingUtils

/**
 * Lists the questionnaire and sends every user action to onClick. For an input question, that is
 * each keystroke after the answer has been written into the question. For any other question, it
 * is a tap on its item.
 */
@Composable
internal fun AmlPart(amlQuestions: List<AmlQuestion>, onClick: (AmlQuestion) -> Unit) {
    // Questions whose isValid is false are never drawn, and both the index i and lastIndex below
    // refer to this filtered list, not to the full questionnaire.
    val okQuestions = amlQuestions.filter { it.isValid }
    // Input and non-input questions share one running index. An input question still uses up a
    // position, so it can be the item that ends the list.
    okQuestions.forEachIndexed { i, question ->
        if (question is AmlQuestionInput) {
            // remember is keyed on the question, so the state is created per question in this loop
            // and seeded from summarize(true) whenever a different question lands at this position.
            // Edits to the same question do not reset it.
            val tag = remember(question) {
                // summarize(true) gives the starting text of the field. That state lives only in
                // composition, so it starts again from summarize(true) when the composable leaves
                // the tree and comes back.
                mutableStateOf(question.summarize(true))
            }

            // This is null only while the seed from summarize(true) was null and nothing has been
            // typed yet, because setInput always stores a non-null string.
            var inpt = tag.getInput()

            // Fallback text when the question has no stored input
            if (inpt == null) {
                // The fallback is shown in the field but never written into tag, so tag stays null
                // until the first edit. Because the string is interned, recompositions that
                // rebuild it get the JVM's one canonical instance.
                inpt = String(inputFallbackChars((0x767e4d9d xor 0x6fac7c24) + 95)).intern()
            }
            // Each edit updates both the local state, so the field recomposes, and
            // question.answerId, so the answer is stored on the question itself, then hands the
            // question to onClick.
            TextInputUDS(
                value = inpt,
                onValueChange = {
                    tag.setInput(it)
                    question.answerId = it
                    onClick(question)
                },
                label = stringResource(id = question.titleRes)
            )
        } else {
            // Non-input questions draw a divider unless they are the last valid question. With
            // four valid questions, lastIndex is 3 and indices 0 to 2 get dividers. If index 3 is
            // an input question, no item in the list is drawn without a divider.
            QuestionItem(
                question = question,
                showDivider = i != okQuestions.lastIndex,
                onClick = onClick
            )
        }
    }
}

/**
 * When this is called during composition, reading value counts as a snapshot state read, so a
 * later setInput recomposes the field that shows it.
 */
private fun MutableState<String?>.getInput(): String? {
    return value
}

/**
 * Writing value here is a snapshot state write, which schedules recomposition of every reader of
 * this state.
 */
private fun MutableState<String?>.setInput(str: String) {
    value = str
}

/**
 * Draws three editable contact rows, always in the order phone, email, address, whatever the order
 * of the parameters. Each row only calls its click callback; opening a picker is left to the
 * caller. A null contact shows the shared placeholder text.
 */
@Composable
internal fun ContactsPart(selectedEmail: Email?, onEmailClick: () -> Unit, selectedPhone: Phone?, onPhoneClick: () -> Unit, selectedAddress: Address?, onAddressClick: () -> Unit) {
    // Placeholder shown when a contact value is missing
    val placeholder = String(missingContactChars((0x7485d8d7 xor 0x2a199acd) - 45)).intern()
    // Phone row. A null selectedPhone shows the placeholder, and the trailing edit icon has no
    // content description.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(id = R.string.applications_wizard_step02_04_label_phone),
            selectedPhone?.contact ?: placeholder
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_edit), null),
        showDivider = true,
        onListCellClick = onPhoneClick
    )
    // Email row, which works the same way as the phone row and also draws a divider below it.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(id = R.string.applications_wizard_step02_04_label_email),
            selectedEmail?.contact ?: placeholder
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_edit), null),
        showDivider = true,
        onListCellClick = onEmailClick
    )
    // The address shows its twoLineFormattedAddress. As the last row it draws no divider, which
    // closes the group.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(id = R.string.applications_wizard_step02_04_label_address),
            selectedAddress?.twoLineFormattedAddress ?: placeholder
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_edit), null),
        showDivider = false,
        onListCellClick = onAddressClick
    )
}

/**
 * Wires the view model's LiveData, the sub-screen state and the contact bottom sheet into
 * CommonApplicationStep. Content, footer, sheet body and sheet header are separate slots that talk
 * only through the shared holders and the view model. The footer walks PERSONAL, then CONTACTS,
 * then AML, and only then calls goToNextStep.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrentAccountStep2(
    navController: NavHostController,
    viewModel: CurrentAccountStep2ViewModel = hiltViewModel(),
    onNavigateToStep: (currentStep: Int) -> Unit,
    totalSteps: Int,
) {

    // Each observeAsState(null) yields null until its LiveData first emits, so every consumer
    // below has to handle the value before the data arrives.
    val clientDetail by viewModel.clientDetailLive.observeAsState(null)
    val permanentAddress by viewModel.clientAddressLive.observeAsState(null)
    // Countries default to an empty map rather than null, so country lookups during first
    // composition find nothing and fall back to other text instead of failing.
    val countries by viewModel.countriesLive.observeAsState(mapOf())
    val emails by viewModel.emailsLive.observeAsState(null)
    val selectedEmail by viewModel.selectedEmail.observeAsState(null)
    val phones by viewModel.phonesLive.observeAsState(null)
    val selectedPhone by viewModel.selectedPhone.observeAsState(null)
    val addresses by viewModel.addressesLive.observeAsState(null)
    val selectedAddress by viewModel.selectedAddress.observeAsState(null)
    // With no initial value this is null before the first emission, and it is turned into an empty
    // list where it is passed to the content.
    val amlQuestions by viewModel.amlQuestionnaireLive.observeAsState()
    // The value observed from busy is used as the AML validity flag. A false value, which is also
    // the value before the first emission, keeps the continue button disabled on the AML screen.
    val isAmlValid by viewModel.busy.observeAsState(false)

    // rememberSaveable keeps the current sub-screen across configuration changes, because the enum
    // value can be saved into the saved-state bundle.
    val screenStateHolder = rememberSaveable {
        mutableStateOf(ScreenState.PERSONAL)
    }
    // The delegate reads and writes the same holder object that is passed to the content, so
    // changes made by the content and by the footer button reach one shared state.
    var screenState by screenStateHolder
    // A plain remember means the chosen contact type is not saved and is null again after the
    // activity is recreated. The content receives this holder, and the sheet body and header read
    // it to decide what to draw.
    val contactTypeBottomSheetHolder = remember { mutableStateOf<ContactType?>(null) }
    var contactTypeBottomSheet by contactTypeBottomSheetHolder
    // The scope is tied to this composition and is needed because hiding the bottom sheet is a
    // suspend call that cannot run directly in a click handler.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden. confirmStateChange rejects every move to PartiallyExpanded, so the
    // sheet never rests half-open.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
            confirmStateChange = { it != SheetValue.PartiallyExpanded }
        )
    )

    // AmlQuestionInput questions are answered inside the content, so an edit of one only checks
    // the step's validity again here. Every other question type opens its own screen.
    val onClick: (AmlQuestion) -> Unit = { question ->
        if (question !is AmlQuestionInput) {
            // The step's data is saved before leaving for the question screen, so what has been
            // entered so far is stored when the user comes back.
            viewModel.storeCurrentData()
            // The question is written into the shared holder before navigate is called, so the
            // destination can read it when it is built. Swapping these two lines would let the
            // destination see the previous question.
            ApplicationStepScreenData.currentAmlQuestion = question
            // The route carries no argument, so the question screen depends entirely on the holder
            // assignment above.
            navController.navigate(NavigationScreen.AmlQuestion.route)
        } else {
            // Only validity is recomputed here, because the text field has already written
            // answerId on the question.
            viewModel.isValid()
        }
    }

    // CommonApplicationStep gets the whole step as slots: the scrolling content, the footer
    // button, and the sheet's body, footer and header, all sharing one bottom sheet scaffold
    // state.
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step02_04_current_title),
        totalSteps = totalSteps,
        content = {
            HeaderWidget(
                title = stringResource(R.string.applications_wizard_step02_current_header),
                size = WidgetHeaderSize.Large,
                content = {
                    CurrentAccountStep2Content(
                        screenStateHolder,
                        rememberUpdatedState(clientDetail),
                        rememberUpdatedState(permanentAddress),
                        rememberUpdatedState(countries),
                        rememberUpdatedState(selectedEmail),
                        bottomSheetScaffoldState,
                        coroutineScope,
                        contactTypeBottomSheetHolder,
                        rememberUpdatedState(selectedPhone),
                        rememberUpdatedState(selectedAddress),
                        rememberUpdatedState(amlQuestions.orEmpty()),
                        onClick = onClick
                    )})},
        footer = {
            val text = when (screenState) {
                // The button label follows the sub-screen. On AML, the state computed next
                // disables the button while isAmlValid is false, and on the first two sub-screens
                // the button is always enabled.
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
                        // Each press moves one sub-screen forward. No branch here moves back, so
                        // returning to an earlier sub-screen has to happen elsewhere.
                        ScreenState.PERSONAL -> screenState = ScreenState.CONTACTS
                        ScreenState.CONTACTS -> screenState = ScreenState.AML
                        // The view model is called only from the AML sub-screen and only while the
                        // button is enabled, which means isAmlValid is true.
                        ScreenState.AML -> viewModel.goToNextStep()
                    }
                }
            )
        },
        bottomSheetContent = {
            when (contactTypeBottomSheet) {
                // The email picker marks the current selection. Choosing an item stores its data
                // in the view model first and then hides the sheet in a coroutine.
                ContactType.Email -> {
                    PickOrAddContactBottomSheetContent(
                        data = emails,
                        selectedDataItem = selectedEmail,
                        itemSelected = { email ->
                            viewModel.setSelectedEmail(email.data)
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        },
                        null,
                        null
                    )
                }

                // The phone picker works like the email picker, with phones as the list and
                // setSelectedPhone as the sink.
                ContactType.Phone -> {
                    PickOrAddContactBottomSheetContent(
                        data = phones,
                        selectedDataItem = selectedPhone,
                        itemSelected = { phone ->
                            viewModel.setSelectedPhone(phone.data)
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        },
                        null,
                        null
                    )
                }

                // The address picker stores the chosen address through setSelectedAddress, which
                // comes back through selectedAddress to the contacts row.
                ContactType.Address -> {
                    PickOrAddContactBottomSheetContent(
                        data = addresses,
                        selectedDataItem = selectedAddress,
                        itemSelected = { address ->
                            viewModel.setSelectedAddress(address.data)
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        },
                        null,
                        null
                    )
                }

                // When no contact type has been chosen, the sheet body is empty. Any other
                // ContactType value also falls through to an empty body.
                null -> {}

                else -> {}
            }
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                stringResource(R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
                onClick = {
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                }
            )
        },
        bottomSheetHeader = {
            when (contactTypeBottomSheet) {
                // The sheet header title matches the picker below it, so header and body always
                // switch together on the same contactTypeBottomSheet value.
                ContactType.Email -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            text = stringResource(R.string.applications_wizard_step02_picker_title_add_email)
                        )
                    )
                }

                // Phone header, shown together with the phone picker body.
                ContactType.Phone -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            text = stringResource(R.string.applications_wizard_step02_picker_title_add_mobile_phone)
                        )
                    )
                }

                // Address header, shown together with the address picker body.
                ContactType.Address -> {
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            text = stringResource(R.string.applications_wizard_step02_picker_title_add_address)
                        )
                    )
                }

                // With no contact type, no header is drawn, just as no body is drawn.
                null -> {}

                else -> {}
            }
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}

/**
 * Each helper below only returns or assigns value on the State it is given. When called during
 * composition, the read is recorded like a direct value read.
 */
private fun readClientDetail(state: State<ClientDetail>): ClientDetail = state.value

/**
 * Reads the permanent address, which may be null, from its State.
 */
private fun readPermanentAddress(state: State<ClientDetail.Address?>): ClientDetail.Address? = state.value

/**
 * Returns the nullable flag as it is, without turning null into false.
 */
private fun readBoolean(state: State<Boolean?>): Boolean? = state.value

/**
 * Reads the current sub-screen from the holder.
 */
private fun readScreenState(state: MutableState<ScreenState>): ScreenState = state.value

/**
 * Writing the holder changes the sub-screen, which recomposes both the content and the footer
 * label.
 */
private fun writeScreenState(state: MutableState<ScreenState>, value: ScreenState) {
    state.value = value
}

/**
 * Reads the contact type from a holder typed as non-null.
 */
private fun readContactType(state: MutableState<ContactType>): ContactType = state.value

/**
 * Assigning a type selects which picker and header the sheet slots draw.
 */
private fun writeContactType(state: MutableState<ContactType>, type: ContactType) {
    state.value = type
}

/**
 * Returns the country map, which is used for citizenship and residency lookups.
 */
private fun readCountries(state: State<Map<String, Country>>): Map<String, Country> = state.value

private fun readEmailItems(state: State<List<GenericContactBottomSheetItem<Email>>>): List<GenericContactBottomSheetItem<Email>> =
    state.value

private fun readEmail(state: State<Email>): Email = state.value

private fun readPhoneItems(state: State<List<GenericContactBottomSheetItem<Phone>>>): List<GenericContactBottomSheetItem<Phone>> =
    state.value

private fun readPhone(state: State<Phone>): Phone = state.value

private fun readAddressItems(state: State<List<GenericContactBottomSheetItem<Address>>>): List<GenericContactBottomSheetItem<Address>> =
    state.value

private fun readAddress(state: State<Address>): Address = state.value

/**
 * Returns the AML question list from its State.
 */
private fun readAmlQuestions(state: State<List<AmlQuestion>>): List<AmlQuestion> = state.value

// Read-only summary of the client's personal data; the last row has no divider.
@Composable
internal fun PersonalPart(
    clientDetail: ClientDetail,
    permanentAddress: ClientDetail.Address?,
    countries: Map<String, Country>,
) {
    // The full name is shown as it is, with no fallback, because fullName is read directly.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_name),
            clientDetail.fullName,
        ),
        showDivider = true,
    )
    // The birth date goes through the shared dateFormat, so its display follows that formatter's
    // pattern and locale.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_04_label_dob),
            FormattingUtils.dateFormat.format(clientDetail.birthDate),
        ),
        showDivider = true,
    )
    // Shown when a value is missing
    val fallbackText = String(decodeTextChars(1848311439 - 914404047 - 44)).intern()
    // A null birthNumber shows fallbackText instead of an empty caption.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_04_label_birth_number),
            clientDetail.birthNumber ?: fallbackText,
        ),
        showDivider = true,
    )
    // The birth city is shown directly, with no fallback.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_place),
            clientDetail.birthCity,
        ),
        showDivider = true,
    )
    // The residency row is left out when there is no permanent address, so this part draws five
    // rows or six. A three-line address is built with the country map, so it is only as complete
    // as the countries already loaded.
    if (permanentAddress != null) {
        ListCellUDS(
            label = ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_04_label_residency),
                permanentAddress.getThreeLineFormattedAddress(countries),
            ),
            showDivider = true,
        )
    }
    // Citizenship is looked up by its code in the country map. A missing code falls back to
    // fallbackText, and so does the empty default map before countries load. As the last row it
    // has no divider.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_04_label_citizenship),
            countries[clientDetail.citizenship]?.localizedName ?: fallbackText,
        ),
        showDivider = false,
    )
}

// Each helper rebuilds a fixed block of characters from a key: the first character is the key
// XOR a constant, and every further character is derived from an earlier one by XOR.
private fun decodeBlock11a(key: Int): CharArray = CharArray(11).apply {
    // Only the low 16 bits survive toChar, so keys that differ by a multiple of 65536 fill the
    // same array, and the negative constant affects only those bits. Slot 5 is the anchor that
    // every other slot is reached from.
    this[5] = (key xor -9928).toChar()
    this[7] = (this[5].code xor 26).toChar()
    this[4] = (this[7].code xor 17).toChar()
    this[3] = (this[5].code xor 11).toChar()
    this[8] = (this[5].code xor 15).toChar()
    this[6] = (this[5].code xor 61).toChar()
    this[0] = (this[6].code xor 32).toChar()
    this[1] = (this[3].code xor 6).toChar()
    this[10] = (this[0].code xor 22).toChar()
    this[9] = (this[8].code xor 21).toChar()
    // The eleven assignments write the eleven slots once each, with none left at the default and
    // none overwritten.
    this[2] = (this[0].code xor 1).toChar()
}

private fun decodeBlock118(key: Int): CharArray = CharArray(118).apply {
    // Slot 1 is the anchor for this 118-slot block. There are 118 assignments, and each reads only
    // slots filled by earlier lines.
    this[1] = (key xor 7138).toChar()
    this[46] = (this[1].code xor 1).toChar()
    this[38] = (this[1].code xor 31).toChar()
    // XOR with 0 copies a character, so slot 76 equals slot 46.
    this[76] = (this[46].code xor 0).toChar()
    this[75] = (this[76].code xor 11).toChar()
    this[22] = (this[1].code xor 28).toChar()
    this[44] = (this[76].code xor 7).toChar()
    this[116] = (this[46].code xor 95).toChar()
    this[109] = (this[46].code xor 30).toChar()
    this[55] = (this[44].code xor 71).toChar()
    this[83] = (this[76].code xor 0).toChar()
    this[82] = (this[44].code xor 28).toChar()
    this[19] = (this[46].code xor 3).toChar()
    this[43] = (this[1].code xor 27).toChar()
    this[9] = (this[19].code xor 25).toChar()
    this[113] = (this[83].code xor 26).toChar()
    this[95] = (this[109].code xor 2).toChar()
    this[21] = (this[1].code xor 0).toChar()
    this[91] = (this[95].code xor 90).toChar()
    this[36] = (this[22].code xor 18).toChar()
    this[47] = (this[76].code xor 29).toChar()
    this[30] = (this[9].code xor 21).toChar()
    this[8] = (this[1].code xor 6).toChar()
    this[2] = (this[43].code xor 25).toChar()
    this[112] = (this[38].code xor 27).toChar()
    this[87] = (this[36].code xor 4).toChar()
    this[88] = (this[116].code xor 65).toChar()
    this[97] = (this[9].code xor 26).toChar()
    this[98] = (this[83].code xor 26).toChar()
    this[69] = (this[36].code xor 21).toChar()
    this[57] = (this[97].code xor 27).toChar()
    this[68] = (this[47].code xor 29).toChar()
    this[11] = (this[44].code xor 71).toChar()
    this[50] = (this[75].code xor 12).toChar()
    this[117] = (this[30].code xor 72).toChar()
    this[34] = (this[38].code xor 21).toChar()
    this[73] = (this[87].code xor 23).toChar()
    this[25] = (this[75].code xor 9).toChar()
    this[106] = (this[76].code xor 61).toChar()
    this[39] = (this[88].code xor 28).toChar()
    this[45] = (this[46].code xor 1).toChar()
    this[85] = (this[82].code xor 38).toChar()
    this[86] = (this[1].code xor 27).toChar()
    this[62] = (this[2].code xor 25).toChar()
    this[66] = (this[117].code xor 70).toChar()
    this[37] = (this[83].code xor 30).toChar()
    this[77] = (this[86].code xor 0).toChar()
    this[110] = (this[76].code xor 92).toChar()
    this[31] = (this[116].code xor 69).toChar()
    this[12] = (this[106].code xor 33).toChar()
    this[0] = (this[19].code xor 14).toChar()
    this[101] = (this[19].code xor 14).toChar()
    this[111] = (this[39].code xor 66).toChar()
    this[70] = (this[98].code xor 90).toChar()
    this[5] = (this[112].code xor 14).toChar()
    this[48] = (this[36].code xor 79).toChar()
    this[93] = (this[34].code xor 16).toChar()
    this[23] = (this[43].code xor 21).toChar()
    this[89] = (this[85].code xor 97).toChar()
    this[61] = (this[101].code xor 13).toChar()
    this[92] = (this[110].code xor 113).toChar()
    this[65] = (this[97].code xor 13).toChar()
    this[3] = (this[92].code xor 109).toChar()
    this[49] = (this[50].code xor 30).toChar()
    this[104] = (this[34].code xor 11).toChar()
    this[102] = (this[93].code xor 26).toChar()
    this[72] = (this[92].code xor 54).toChar()
    this[51] = (this[92].code xor 57).toChar()
    this[17] = (this[23].code xor 2).toChar()
    this[78] = (this[101].code xor 34).toChar()
    this[35] = (this[8].code xor 71).toChar()
    this[114] = (this[68].code xor 84).toChar()
    this[63] = (this[23].code xor 0).toChar()
    this[26] = (this[44].code xor 12).toChar()
    this[100] = (this[22].code xor 16).toChar()
    this[14] = (this[88].code xor 19).toChar()
    this[90] = (this[113].code xor 84).toChar()
    this[27] = (this[76].code xor 64).toChar()
    this[96] = (this[101].code xor 6).toChar()
    this[103] = (this[78].code xor 52).toChar()
    this[99] = (this[63].code xor 32).toChar()
    this[84] = (this[12].code xor 6).toChar()
    this[6] = (this[73].code xor 28).toChar()
    this[108] = (this[69].code xor 17).toChar()
    this[24] = (this[39].code xor 14).toChar()
    this[7] = (this[68].code xor 26).toChar()
    this[13] = (this[37].code xor 18).toChar()
    this[60] = (this[100].code xor 6).toChar()
    this[81] = (this[61].code xor 1).toChar()
    this[59] = (this[34].code xor 23).toChar()
    this[107] = (this[108].code xor 17).toChar()
    this[58] = (this[117].code xor 91).toChar()
    this[42] = (this[81].code xor 14).toChar()
    this[64] = (this[24].code xor 1).toChar()
    this[115] = (this[97].code xor 91).toChar()
    this[80] = (this[2].code xor 14).toChar()
    this[18] = (this[80].code xor 12).toChar()
    this[16] = (this[101].code xor 77).toChar()
    this[41] = (this[37].code xor 19).toChar()
    this[33] = (this[111].code xor 92).toChar()
    this[15] = (this[18].code xor 21).toChar()
    this[67] = (this[5].code xor 16).toChar()
    this[10] = (this[87].code xor 28).toChar()
    this[29] = (this[39].code xor 9).toChar()
    this[4] = (this[2].code xor 23).toChar()
    this[56] = (this[21].code xor 12).toChar()
    this[74] = (this[39].code xor 30).toChar()
    this[53] = (this[78].code xor 51).toChar()
    this[94] = (this[41].code xor 17).toChar()
    this[40] = (this[89].code xor 91).toChar()
    this[79] = (this[37].code xor 19).toChar()
    this[105] = (this[91].code xor 92).toChar()
    this[32] = (this[91].code xor 93).toChar()
    this[71] = (this[45].code xor 44).toChar()
    this[52] = (this[56].code xor 2).toChar()
    this[28] = (this[103].code xor 19).toChar()
    this[54] = (this[51].code xor 30).toChar()
    // Slot 20 is filled last, from slot 65, so any change to the chain leading to slot 65 also
    // changes this slot.
    this[20] = (this[65].code xor 19).toChar()
}

private fun decodeBlock112(key: Int): CharArray = CharArray(112).apply {
    // Slot 107 is the anchor of this 112-slot block. The 112 assignments each read only slots
    // filled earlier.
    this[107] = (key xor 2658).toChar()
    this[98] = (this[107].code xor 78).toChar()
    this[37] = (this[98].code xor 4).toChar()
    this[52] = (this[107].code xor 91).toChar()
    this[80] = (this[37].code xor 17).toChar()
    this[43] = (this[107].code xor 78).toChar()
    this[88] = (this[98].code xor 6).toChar()
    this[38] = (this[43].code xor 4).toChar()
    this[93] = (this[80].code xor 2).toChar()
    this[56] = (this[107].code xor 89).toChar()
    this[90] = (this[37].code xor 30).toChar()
    this[58] = (this[43].code xor 6).toChar()
    this[75] = (this[98].code xor 21).toChar()
    this[71] = (this[52].code xor 34).toChar()
    this[10] = (this[37].code xor 9).toChar()
    this[22] = (this[107].code xor 73).toChar()
    this[100] = (this[56].code xor 23).toChar()
    this[21] = (this[75].code xor 14).toChar()
    this[63] = (this[93].code xor 2).toChar()
    this[87] = (this[21].code xor 29).toChar()
    this[103] = (this[52].code xor 83).toChar()
    this[53] = (this[93].code xor 17).toChar()
    this[82] = (this[52].code xor 21).toChar()
    this[17] = (this[88].code xor 17).toChar()
    this[85] = (this[103].code xor 113).toChar()
    this[31] = (this[82].code xor 0).toChar()
    this[66] = (this[21].code xor 0).toChar()
    this[12] = (this[43].code xor 6).toChar()
    this[54] = (this[58].code xor 22).toChar()
    this[109] = (this[80].code xor 84).toChar()
    this[67] = (this[93].code xor 22).toChar()
    this[59] = (this[37].code xor 2).toChar()
    this[26] = (this[56].code xor 6).toChar()
    this[42] = (this[38].code xor 17).toChar()
    this[48] = (this[93].code xor 77).toChar()
    this[68] = (this[90].code xor 0).toChar()
    this[6] = (this[22].code xor 29).toChar()
    this[81] = (this[87].code xor 0).toChar()
    this[9] = (this[58].code xor 6).toChar()
    this[49] = (this[12].code xor 5).toChar()
    this[46] = (this[9].code xor 26).toChar()
    this[84] = (this[31].code xor 92).toChar()
    this[94] = (this[80].code xor 2).toChar()
    this[89] = (this[22].code xor 22).toChar()
    this[39] = (this[75].code xor 13).toChar()
    this[65] = (this[71].code xor 32).toChar()
    this[0] = (this[49].code xor 20).toChar()
    this[95] = (this[80].code xor 14).toChar()
    this[102] = (this[43].code xor 4).toChar()
    this[110] = (this[58].code xor 70).toChar()
    this[57] = (this[66].code xor 26).toChar()
    this[55] = (this[67].code xor 91).toChar()
    this[29] = (this[65].code xor 6).toChar()
    this[105] = (this[110].code xor 95).toChar()
    this[74] = (this[100].code xor 0).toChar()
    this[60] = (this[105].code xor 14).toChar()
    this[3] = (this[29].code xor 75).toChar()
    this[1] = (this[12].code xor 29).toChar()
    this[96] = (this[89].code xor 16).toChar()
    this[35] = (this[94].code xor 77).toChar()
    this[108] = (this[48].code xor 29).toChar()
    this[91] = (this[85].code xor 55).toChar()
    this[101] = (this[26].code xor 0).toChar()
    this[77] = (this[10].code xor 13).toChar()
    this[30] = (this[63].code xor 0).toChar()
    this[72] = (this[0].code xor 12).toChar()
    this[18] = (this[100].code xor 27).toChar()
    this[16] = (this[85].code xor 109).toChar()
    this[19] = (this[72].code xor 2).toChar()
    this[106] = (this[53].code xor 6).toChar()
    this[76] = (this[19].code xor 14).toChar()
    this[104] = (this[31].code xor 90).toChar()
    this[62] = (this[63].code xor 21).toChar()
    this[27] = (this[35].code xor 0).toChar()
    this[92] = (this[39].code xor 45).toChar()
    this[79] = (this[68].code xor 62).toChar()
    this[97] = (this[10].code xor 23).toChar()
    this[32] = (this[29].code xor 16).toChar()
    this[14] = (this[48].code xor 77).toChar()
    this[99] = (this[71].code xor 16).toChar()
    this[51] = (this[79].code xor 42).toChar()
    this[8] = (this[46].code xor 7).toChar()
    this[69] = (this[38].code xor 4).toChar()
    this[24] = (this[109].code xor 87).toChar()
    this[20] = (this[27].code xor 94).toChar()
    this[83] = (this[94].code xor 67).toChar()
    this[4] = (this[57].code xor 15).toChar()
    this[64] = (this[58].code xor 17).toChar()
    this[7] = (this[89].code xor 17).toChar()
    this[23] = (this[12].code xor 19).toChar()
    this[13] = (this[9].code xor 22).toChar()
    this[28] = (this[10].code xor 31).toChar()
    this[78] = (this[22].code xor 0).toChar()
    this[11] = (this[8].code xor 71).toChar()
    this[47] = (this[27].code xor 93).toChar()
    this[34] = (this[76].code xor 6).toChar()
    this[33] = (this[16].code xor 92).toChar()
    this[111] = (this[106].code xor 93).toChar()
    this[36] = (this[16].code xor 79).toChar()
    this[25] = (this[104].code xor 66).toChar()
    this[45] = (this[72].code xor 0).toChar()
    this[86] = (this[27].code xor 91).toChar()
    this[73] = (this[21].code xor 1).toChar()
    this[5] = (this[42].code xor 4).toChar()
    this[61] = (this[18].code xor 1).toChar()
    this[41] = (this[87].code xor 17).toChar()
    this[15] = (this[64].code xor 25).toChar()
    this[40] = (this[41].code xor 10).toChar()
    this[2] = (this[16].code xor 67).toChar()
    this[50] = (this[98].code xor 29).toChar()
    this[44] = (this[29].code xor 12).toChar()
    // The last line reads the anchor directly, so slot 70 depends only on the key.
    this[70] = (this[107].code xor 20).toChar()
}

private fun decodeBlock20(key: Int): CharArray = CharArray(20).apply {
    // Slot 16 is the anchor for this 20-slot block, which has 20 assignments.
    this[16] = (key xor -11472).toChar()
    this[4] = (this[16].code xor 28).toChar()
    this[18] = (this[16].code xor 11).toChar()
    this[6] = (this[4].code xor 23).toChar()
    this[9] = (this[6].code xor 17).toChar()
    this[10] = (this[18].code xor 4).toChar()
    this[17] = (this[10].code xor 6).toChar()
    this[12] = (this[18].code xor 0).toChar()
    this[2] = (this[6].code xor 54).toChar()
    this[7] = (this[18].code xor 11).toChar()
    this[8] = (this[6].code xor 54).toChar()
    this[3] = (this[8].code xor 48).toChar()
    this[19] = (this[12].code xor 1).toChar()
    this[1] = (this[16].code xor 0).toChar()
    this[15] = (this[7].code xor 15).toChar()
    this[11] = (this[12].code xor 17).toChar()
    this[5] = (this[19].code xor 1).toChar()
    this[13] = (this[7].code xor 45).toChar()
    this[14] = (this[15].code xor 9).toChar()
    // Slot 0 is written last, from slot 4. Moving this line earlier still works, as long as it
    // stays after the line that fills slot 4.
    this[0] = (this[4].code xor 29).toChar()
}

private fun decodeBlock16a(key: Int): CharArray = CharArray(16).apply {
    // Slot 12 is the anchor for this 16-slot block, and the 16 assignments fill slots 0 to 15 once
    // each.
    this[12] = (key xor 4137).toChar()
    this[9] = (this[12].code xor 54).toChar()
    this[10] = (this[12].code xor 7).toChar()
    this[7] = (this[12].code xor 50).toChar()
    this[2] = (this[10].code xor 26).toChar()
    this[0] = (this[9].code xor 10).toChar()
    this[14] = (this[9].code xor 0).toChar()
    this[15] = (this[2].code xor 62).toChar()
    this[5] = (this[2].code xor 39).toChar()
    this[3] = (this[0].code xor 14).toChar()
    this[8] = (this[10].code xor 32).toChar()
    this[4] = (this[8].code xor 2).toChar()
    this[6] = (this[15].code xor 23).toChar()
    this[13] = (this[0].code xor 27).toChar()
    this[1] = (this[10].code xor 58).toChar()
    this[11] = (this[4].code xor 25).toChar()
}

private fun decodeBlock16b(key: Int): CharArray = CharArray(16).apply {
    // Slot 4 is the anchor here. The 16 assignments cover slots 0 to 15 once each.
    this[4] = (key xor -18628).toChar()
    this[10] = (this[4].code xor 16).toChar()
    this[15] = (this[10].code xor 76).toChar()
    this[8] = (this[4].code xor 20).toChar()
    this[0] = (this[4].code xor 18).toChar()
    this[9] = (this[8].code xor 12).toChar()
    this[13] = (this[8].code xor 79).toChar()
    this[1] = (this[15].code xor 76).toChar()
    this[3] = (this[10].code xor 35).toChar()
    this[5] = (this[4].code xor 25).toChar()
    this[2] = (this[13].code xor 90).toChar()
    this[7] = (this[0].code xor 41).toChar()
    this[6] = (this[5].code xor 0).toChar()
    this[11] = (this[4].code xor 93).toChar()
    this[14] = (this[2].code xor 90).toChar()
    this[12] = (this[4].code xor 91).toChar()
}

private fun decodeBlock11b(key: Int): CharArray = CharArray(11).apply {
    // Slot 3 is the anchor of this 11-slot block, which has 11 assignments covering slots 0 to 10.
    this[3] = (key xor 24416).toChar()
    this[8] = (this[3].code xor 67).toChar()
    this[10] = (this[8].code xor 7).toChar()
    this[6] = (this[8].code xor 6).toChar()
    this[9] = (this[6].code xor 6).toChar()
    this[5] = (this[6].code xor 92).toChar()
    this[1] = (this[8].code xor 65).toChar()
    this[7] = (this[9].code xor 0).toChar()
    this[2] = (this[5].code xor 6).toChar()
    this[0] = (this[8].code xor 72).toChar()
    this[4] = (this[0].code xor 7).toChar()
}

private fun decodeBlock17(key: Int): CharArray = CharArray(17).apply {
    // Slot 7 is the anchor for this 17-slot block. Every other slot traces back to it through one
    // or more XORs.
    this[7] = (key xor -9425).toChar()
    this[4] = (this[7].code xor 1).toChar()
    this[2] = (this[4].code xor 29).toChar()
    this[14] = (this[7].code xor 70).toChar()
    this[5] = (this[14].code xor 92).toChar()
    this[16] = (this[2].code xor 93).toChar()
    this[3] = (this[14].code xor 108).toChar()
    this[0] = (this[5].code xor 21).toChar()
    this[11] = (this[2].code xor 13).toChar()
    this[13] = (this[2].code xor 90).toChar()
    this[12] = (this[3].code xor 106).toChar()
    this[1] = (this[3].code xor 39).toChar()
    this[6] = (this[11].code xor 13).toChar()
    this[10] = (this[2].code xor 0).toChar()
    this[9] = (this[16].code xor 64).toChar()
    this[15] = (this[13].code xor 0).toChar()
    this[8] = (this[10].code xor 55).toChar()
}

private fun decodeBlock33(key: Int): CharArray = CharArray(33).apply {
    // Slot 11 is the anchor of this 33-slot block, with 33 assignments in dependency order.
    this[11] = (key xor -2567).toChar()
    this[15] = (this[11].code xor 8).toChar()
    this[12] = (this[15].code xor 43).toChar()
    this[22] = (this[11].code xor 1).toChar()
    this[31] = (this[11].code xor 75).toChar()
    this[29] = (this[12].code xor 104).toChar()
    this[26] = (this[15].code xor 30).toChar()
    this[16] = (this[11].code xor 4).toChar()
    this[2] = (this[11].code xor 17).toChar()
    this[5] = (this[16].code xor 19).toChar()
    this[24] = (this[2].code xor 6).toChar()
    this[13] = (this[26].code xor 28).toChar()
    this[9] = (this[16].code xor 8).toChar()
    this[30] = (this[24].code xor 92).toChar()
    this[4] = (this[29].code xor 70).toChar()
    this[14] = (this[15].code xor 31).toChar()
    this[3] = (this[2].code xor 32).toChar()
    this[8] = (this[16].code xor 45).toChar()
    this[6] = (this[30].code xor 75).toChar()
    this[17] = (this[14].code xor 6).toChar()
    this[20] = (this[5].code xor 22).toChar()
    this[7] = (this[16].code xor 4).toChar()
    this[28] = (this[29].code xor 6).toChar()
    this[27] = (this[3].code xor 39).toChar()
    this[0] = (this[20].code xor 3).toChar()
    this[19] = (this[20].code xor 1).toChar()
    this[25] = (this[20].code xor 1).toChar()
    this[18] = (this[31].code xor 90).toChar()
    this[1] = (this[16].code xor 4).toChar()
    this[32] = (this[29].code xor 7).toChar()
    this[21] = (this[15].code xor 44).toChar()
    this[23] = (this[30].code xor 74).toChar()
    this[10] = (this[20].code xor 10).toChar()
}

// Each block builds a char table from the key; every entry is derived by XOR from an earlier one.
private fun blockOne(key: Int): CharArray { val chars = CharArray(0); return chars }

/**
 * The key is ignored and the result is always a zero-length array.
 */
private fun blockTwo(key: Int): CharArray { val chars = CharArray(0); return chars }

/**
 * Like blockTwo, this returns a zero-length array whatever the key.
 */
private fun blockThree(key: Int): CharArray { val chars = CharArray(0); return chars }

/**
 * Works like the decodeBlock functions, writing 112 slots of a local array in dependency order and
 * returning it. XOR is commutative, so putting the constant first gives the same result.
 */
private fun blockFour(key: Int): CharArray {
    val chars = CharArray(112)
    // Slot 87 is the anchor, and the low 16 bits of the XOR become its character.
    chars[87] = (1149 xor key).toChar()
    chars[60] = (chars[87].code xor 23).toChar()
    chars[13] = (chars[87].code xor 16).toChar()
    chars[91] = (chars[87].code xor 6).toChar()
    chars[79] = (chars[13].code xor 50).toChar()
    chars[4] = (chars[79].code xor 42).toChar()
    chars[84] = (chars[87].code xor 90).toChar()
    chars[25] = (chars[84].code xor 68).toChar()
    chars[5] = (chars[25].code xor 9).toChar()
    chars[3] = (chars[87].code xor 92).toChar()
    chars[86] = (chars[79].code xor 37).toChar()
    chars[77] = (chars[60].code xor 4).toChar()
    chars[39] = (chars[84].code xor 68).toChar()
    chars[56] = (chars[4].code xor 25).toChar()
    chars[106] = (chars[56].code xor 23).toChar()
    chars[47] = (chars[91].code xor 7).toChar()
    chars[59] = (chars[25].code xor 30).toChar()
    chars[64] = (chars[77].code xor 2).toChar()
    chars[0] = (chars[84].code xor 75).toChar()
    chars[73] = (chars[84].code xor 90).toChar()
    chars[53] = (chars[84].code xor 90).toChar()
    chars[45] = (chars[106].code xor 27).toChar()
    chars[6] = (chars[87].code xor 28).toChar()
    chars[67] = (chars[79].code xor 37).toChar()
    chars[22] = (chars[47].code xor 0).toChar()
    chars[83] = (chars[6].code xor 78).toChar()
    chars[11] = (chars[3].code xor 0).toChar()
    chars[21] = (chars[25].code xor 3).toChar()
    chars[57] = (chars[60].code xor 16).toChar()
    chars[24] = (chars[60].code xor 7).toChar()
    chars[54] = (chars[56].code xor 7).toChar()
    chars[14] = (chars[25].code xor 15).toChar()
    chars[30] = (chars[25].code xor 13).toChar()
    chars[58] = (chars[83].code xor 82).toChar()
    chars[107] = (chars[84].code xor 18).toChar()
    chars[29] = (chars[106].code xor 17).toChar()
    chars[89] = (chars[25].code xor 9).toChar()
    chars[17] = (chars[107].code xor 89).toChar()
    chars[1] = (chars[3].code xor 65).toChar()
    chars[40] = (chars[3].code xor 71).toChar()
    chars[101] = (chars[58].code xor 23).toChar()
    chars[100] = (chars[14].code xor 23).toChar()
    chars[111] = (chars[60].code xor 76).toChar()
    chars[28] = (chars[64].code xor 5).toChar()
    chars[35] = (chars[45].code xor 65).toChar()
    chars[61] = (chars[67].code xor 27).toChar()
    chars[98] = (chars[79].code xor 36).toChar()
    chars[74] = (chars[35].code xor 93).toChar()
    chars[42] = (chars[54].code xor 5).toChar()
    chars[95] = (chars[21].code xor 0).toChar()
    chars[80] = (chars[22].code xor 18).toChar()
    chars[72] = (chars[1].code xor 10).toChar()
    chars[102] = (chars[30].code xor 17).toChar()
    chars[38] = (chars[106].code xor 4).toChar()
    chars[15] = (chars[28].code xor 28).toChar()
    chars[93] = (chars[59].code xor 17).toChar()
    chars[63] = (chars[17].code xor 2).toChar()
    chars[44] = (chars[15].code xor 19).toChar()
    chars[104] = (chars[98].code xor 90).toChar()
    chars[18] = (chars[38].code xor 31).toChar()
    chars[12] = (chars[39].code xor 30).toChar()
    chars[50] = (chars[93].code xor 10).toChar()
    chars[2] = (chars[18].code xor 2).toChar()
    chars[70] = (chars[53].code xor 92).toChar()
    chars[31] = (chars[45].code xor 27).toChar()
    chars[82] = (chars[83].code xor 84).toChar()
    chars[8] = (chars[29].code xor 12).toChar()
    chars[10] = (chars[8].code xor 16).toChar()
    chars[48] = (chars[18].code xor 65).toChar()
    chars[96] = (chars[13].code xor 23).toChar()
    chars[103] = (chars[10].code xor 75).toChar()
    chars[66] = (chars[24].code xor 13).toChar()
    chars[105] = (chars[59].code xor 25).toChar()
    chars[81] = (chars[10].code xor 11).toChar()
    chars[97] = (chars[44].code xor 7).toChar()
    chars[55] = (chars[80].code xor 79).toChar()
    chars[76] = (chars[2].code xor 3).toChar()
    chars[43] = (chars[104].code xor 90).toChar()
    chars[7] = (chars[21].code xor 27).toChar()
    chars[46] = (chars[55].code xor 64).toChar()
    chars[88] = (chars[11].code xor 92).toChar()
    chars[75] = (chars[107].code xor 85).toChar()
    chars[51] = (chars[84].code xor 82).toChar()
    chars[26] = (chars[60].code xor 0).toChar()
    chars[65] = (chars[98].code xor 23).toChar()
    chars[32] = (chars[0].code xor 22).toChar()
    chars[99] = (chars[80].code xor 50).toChar()
    chars[109] = (chars[70].code xor 23).toChar()
    chars[41] = (chars[97].code xor 13).toChar()
    chars[19] = (chars[18].code xor 2).toChar()
    chars[16] = (chars[17].code xor 77).toChar()
    chars[90] = (chars[59].code xor 28).toChar()
    chars[85] = (chars[77].code xor 34).toChar()
    chars[108] = (chars[86].code xor 71).toChar()
    chars[110] = (chars[105].code xor 88).toChar()
    chars[68] = (chars[24].code xor 12).toChar()
    chars[23] = (chars[21].code xor 14).toChar()
    chars[78] = (chars[98].code xor 24).toChar()
    chars[27] = (chars[31].code xor 90).toChar()
    chars[37] = (chars[103].code xor 66).toChar()
    chars[33] = (chars[58].code xor 0).toChar()
    chars[52] = (chars[31].code xor 21).toChar()
    chars[62] = (chars[56].code xor 23).toChar()
    chars[71] = (chars[63].code xor 49).toChar()
    chars[69] = (chars[18].code xor 27).toChar()
    chars[9] = (chars[0].code xor 23).toChar()
    chars[34] = (chars[18].code xor 10).toChar()
    chars[36] = (chars[80].code xor 0).toChar()
    chars[94] = (chars[102].code xor 19).toChar()
    chars[92] = (chars[18].code xor 46).toChar()
    chars[49] = (chars[50].code xor 30).toChar()
    // Slot 20 is the last write, from slot 4, which was filled near the start of the chain.
    chars[20] = (chars[4].code xor 10).toChar()
    return chars
}

/**
 * Ignores the key and returns a zero-length array.
 */
private fun blockFive(key: Int): CharArray { val chars = CharArray(0); return chars }

/**
 * Fills a 13-slot array from the key through an XOR chain anchored at slot 10 and returns it.
 */
private fun blockSix(key: Int): CharArray {
    val chars = CharArray(13)
    // The anchor is truncated to 16 bits by toChar, and the other twelve slots follow from it.
    chars[10] = (48859 xor key).toChar()
    chars[4] = (chars[10].code xor 3).toChar()
    chars[8] = (chars[4].code xor 0).toChar()
    chars[12] = (chars[10].code xor 30).toChar()
    chars[11] = (chars[10].code xor 9).toChar()
    chars[5] = (chars[12].code xor 28).toChar()
    chars[3] = (chars[8].code xor 44).toChar()
    chars[2] = (chars[4].code xor 25).toChar()
    chars[1] = (chars[10].code xor 13).toChar()
    chars[9] = (chars[1].code xor 13).toChar()
    chars[7] = (chars[8].code xor 29).toChar()
    chars[6] = (chars[3].code xor 55).toChar()
    chars[0] = (chars[6].code xor 26).toChar()
    return chars
}

/**
 * Fills a 125-slot array, with 125 assignments anchored at slot 86, each reading only earlier
 * slots.
 */
private fun blockSeven(key: Int): CharArray {
    val chars = CharArray(125)
    // XOR with 0 later copies this anchor into slots 65 and 85, so those three slots always hold
    // the same character.
    chars[86] = (59503 xor key).toChar()
    chars[116] = (chars[86].code xor 81).toChar()
    chars[65] = (chars[86].code xor 0).toChar()
    chars[119] = (chars[86].code xor 23).toChar()
    chars[95] = (chars[116].code xor 97).toChar()
    chars[23] = (chars[86].code xor 2).toChar()
    chars[22] = (chars[23].code xor 18).toChar()
    chars[94] = (chars[119].code xor 48).toChar()
    chars[19] = (chars[94].code xor 41).toChar()
    chars[5] = (chars[22].code xor 22).toChar()
    chars[74] = (chars[19].code xor 8).toChar()
    chars[71] = (chars[19].code xor 62).toChar()
    chars[68] = (chars[19].code xor 3).toChar()
    chars[85] = (chars[86].code xor 0).toChar()
    chars[81] = (chars[5].code xor 12).toChar()
    chars[41] = (chars[22].code xor 16).toChar()
    chars[45] = (chars[71].code xor 60).toChar()
    chars[98] = (chars[41].code xor 32).toChar()
    chars[115] = (chars[81].code xor 25).toChar()
    chars[32] = (chars[86].code xor 22).toChar()
    chars[17] = (chars[22].code xor 16).toChar()
    chars[57] = (chars[116].code xor 71).toChar()
    chars[113] = (chars[23].code xor 21).toChar()
    chars[53] = (chars[98].code xor 49).toChar()
    chars[43] = (chars[85].code xor 23).toChar()
    chars[56] = (chars[116].code xor 81).toChar()
    chars[61] = (chars[5].code xor 11).toChar()
    chars[18] = (chars[68].code xor 1).toChar()
    chars[7] = (chars[113].code xor 0).toChar()
    chars[109] = (chars[74].code xor 16).toChar()
    chars[0] = (chars[71].code xor 48).toChar()
    chars[107] = (chars[85].code xor 0).toChar()
    chars[10] = (chars[107].code xor 26).toChar()
    chars[2] = (chars[32].code xor 24).toChar()
    chars[36] = (chars[43].code xor 21).toChar()
    chars[70] = (chars[61].code xor 64).toChar()
    chars[28] = (chars[68].code xor 8).toChar()
    chars[14] = (chars[5].code xor 6).toChar()
    chars[29] = (chars[14].code xor 6).toChar()
    chars[60] = (chars[61].code xor 11).toChar()
    chars[90] = (chars[70].code xor 71).toChar()
    chars[42] = (chars[56].code xor 2).toChar()
    chars[59] = (chars[95].code xor 33).toChar()
    chars[118] = (chars[18].code xor 4).toChar()
    chars[30] = (chars[116].code xor 83).toChar()
    chars[34] = (chars[74].code xor 0).toChar()
    chars[122] = (chars[119].code xor 77).toChar()
    chars[26] = (chars[34].code xor 0).toChar()
    chars[12] = (chars[43].code xor 6).toChar()
    chars[33] = (chars[32].code xor 7).toChar()
    chars[38] = (chars[28].code xor 22).toChar()
    chars[50] = (chars[119].code xor 29).toChar()
    chars[46] = (chars[19].code xor 3).toChar()
    chars[64] = (chars[74].code xor 6).toChar()
    chars[3] = (chars[81].code xor 71).toChar()
    chars[73] = (chars[41].code xor 17).toChar()
    chars[6] = (chars[32].code xor 27).toChar()
    chars[58] = (chars[60].code xor 23).toChar()
    chars[76] = (chars[33].code xor 28).toChar()
    chars[49] = (chars[74].code xor 18).toChar()
    chars[54] = (chars[59].code xor 22).toChar()
    chars[96] = (chars[19].code xor 77).toChar()
    chars[13] = (chars[7].code xor 22).toChar()
    chars[123] = (chars[43].code xor 67).toChar()
    chars[1] = (chars[22].code xor 28).toChar()
    chars[101] = (chars[70].code xor 92).toChar()
    chars[114] = (chars[56].code xor 6).toChar()
    chars[21] = (chars[119].code xor 27).toChar()
    chars[106] = (chars[123].code xor 84).toChar()
    chars[80] = (chars[22].code xor 7).toChar()
    chars[78] = (chars[96].code xor 69).toChar()
    chars[82] = (chars[98].code xor 44).toChar()
    chars[55] = (chars[33].code xor 92).toChar()
    chars[25] = (chars[22].code xor 31).toChar()
    chars[72] = (chars[5].code xor 6).toChar()
    chars[105] = (chars[41].code xor 34).toChar()
    chars[52] = (chars[36].code xor 0).toChar()
    chars[112] = (chars[13].code xor 49).toChar()
    chars[124] = (chars[18].code xor 70).toChar()
    chars[121] = (chars[52].code xor 82).toChar()
    chars[4] = (chars[49].code xor 13).toChar()
    chars[47] = (chars[74].code xor 22).toChar()
    chars[84] = (chars[34].code xor 36).toChar()
    chars[97] = (chars[112].code xor 123).toChar()
    chars[108] = (chars[36].code xor 14).toChar()
    chars[104] = (chars[84].code xor 53).toChar()
    chars[120] = (chars[30].code xor 91).toChar()
    chars[48] = (chars[6].code xor 64).toChar()
    chars[20] = (chars[32].code xor 5).toChar()
    chars[11] = (chars[38].code xor 94).toChar()
    chars[35] = (chars[23].code xor 79).toChar()
    chars[63] = (chars[50].code xor 8).toChar()
    chars[91] = (chars[23].code xor 14).toChar()
    chars[87] = (chars[72].code xor 12).toChar()
    chars[15] = (chars[122].code xor 67).toChar()
    chars[83] = (chars[42].code xor 15).toChar()
    chars[102] = (chars[74].code xor 0).toChar()
    chars[62] = (chars[57].code xor 1).toChar()
    chars[79] = (chars[41].code xor 0).toChar()
    chars[37] = (chars[57].code xor 5).toChar()
    chars[39] = (chars[3].code xor 66).toChar()
    chars[44] = (chars[72].code xor 10).toChar()
    chars[92] = (chars[60].code xor 11).toChar()
    chars[9] = (chars[26].code xor 17).toChar()
    chars[88] = (chars[26].code xor 23).toChar()
    chars[103] = (chars[49].code xor 25).toChar()
    chars[31] = (chars[118].code xor 31).toChar()
    chars[75] = (chars[90].code xor 12).toChar()
    chars[51] = (chars[72].code xor 25).toChar()
    chars[27] = (chars[76].code xor 64).toChar()
    chars[67] = (chars[34].code xor 16).toChar()
    chars[66] = (chars[4].code xor 21).toChar()
    chars[77] = (chars[106].code xor 48).toChar()
    chars[110] = (chars[59].code xor 28).toChar()
    chars[8] = (chars[15].code xor 19).toChar()
    chars[69] = (chars[88].code xor 6).toChar()
    chars[117] = (chars[76].code xor 64).toChar()
    chars[100] = (chars[39].code xor 30).toChar()
    chars[24] = (chars[15].code xor 24).toChar()
    chars[99] = (chars[63].code xor 20).toChar()
    chars[111] = (chars[115].code xor 4).toChar()
    chars[93] = (chars[62].code xor 33).toChar()
    chars[16] = (chars[15].code xor 84).toChar()
    chars[40] = (chars[100].code xor 27).toChar()
    chars[89] = (chars[52].code xor 5).toChar()
    return chars
}

/**
 * Fills a 107-slot array, with 107 assignments starting from slot 39, and returns it.
 */
private fun blockEight(key: Int): CharArray {
    val chars = CharArray(107)
    // Slot 39 is the only slot that depends directly on the key. Every other slot is this value
    // XORed with a fixed combination of constants.
    chars[39] = (43085 xor key).toChar()
    chars[66] = (chars[39].code xor 3).toChar()
    chars[13] = (chars[66].code xor 13).toChar()
    chars[91] = (chars[13].code xor 23).toChar()
    chars[85] = (chars[39].code xor 2).toChar()
    chars[8] = (chars[13].code xor 11).toChar()
    chars[58] = (chars[66].code xor 29).toChar()
    chars[20] = (chars[39].code xor 28).toChar()
    chars[89] = (chars[39].code xor 15).toChar()
    chars[63] = (chars[85].code xor 15).toChar()
    chars[42] = (chars[20].code xor 17).toChar()
    chars[50] = (chars[85].code xor 7).toChar()
    chars[10] = (chars[85].code xor 23).toChar()
    chars[75] = (chars[89].code xor 2).toChar()
    chars[23] = (chars[8].code xor 8).toChar()
    chars[74] = (chars[42].code xor 49).toChar()
    chars[80] = (chars[42].code xor 34).toChar()
    chars[6] = (chars[23].code xor 15).toChar()
    chars[60] = (chars[75].code xor 4).toChar()
    chars[96] = (chars[20].code xor 21).toChar()
    chars[94] = (chars[20].code xor 35).toChar()
    chars[12] = (chars[94].code xor 33).toChar()
    chars[38] = (chars[13].code xor 18).toChar()
    chars[99] = (chars[50].code xor 71).toChar()
    chars[16] = (chars[75].code xor 79).toChar()
    chars[68] = (chars[23].code xor 15).toChar()
    chars[9] = (chars[8].code xor 29).toChar()
    chars[76] = (chars[94].code xor 33).toChar()
    chars[33] = (chars[58].code xor 0).toChar()
    chars[43] = (chars[16].code xor 90).toChar()
    chars[83] = (chars[10].code xor 11).toChar()
    chars[31] = (chars[96].code xor 17).toChar()
    chars[45] = (chars[83].code xor 29).toChar()
    chars[48] = (chars[94].code xor 125).toChar()
    chars[1] = (chars[13].code xor 13).toChar()
    chars[84] = (chars[91].code xor 16).toChar()
    chars[78] = (chars[84].code xor 69).toChar()
    chars[88] = (chars[8].code xor 10).toChar()
    chars[34] = (chars[58].code xor 23).toChar()
    chars[81] = (chars[33].code xor 7).toChar()
    chars[103] = (chars[34].code xor 87).toChar()
    chars[24] = (chars[58].code xor 16).toChar()
    chars[59] = (chars[75].code xor 19).toChar()
    chars[93] = (chars[91].code xor 1).toChar()
    chars[2] = (chars[45].code xor 2).toChar()
    chars[35] = (chars[63].code xor 79).toChar()
    chars[7] = (chars[13].code xor 22).toChar()
    chars[56] = (chars[16].code xor 77).toChar()
    chars[61] = (chars[6].code xor 0).toChar()
    chars[53] = (chars[8].code xor 27).toChar()
    chars[95] = (chars[20].code xor 4).toChar()
    chars[36] = (chars[35].code xor 79).toChar()
    chars[105] = (chars[13].code xor 80).toChar()
    chars[104] = (chars[20].code xor 70).toChar()
    chars[21] = (chars[84].code xor 10).toChar()
    chars[57] = (chars[104].code xor 67).toChar()
    chars[86] = (chars[6].code xor 26).toChar()
    chars[15] = (chars[80].code xor 57).toChar()
    chars[19] = (chars[38].code xor 29).toChar()
    chars[40] = (chars[6].code xor 7).toChar()
    chars[14] = (chars[38].code xor 19).toChar()
    chars[64] = (chars[19].code xor 14).toChar()
    chars[18] = (chars[42].code xor 14).toChar()
    chars[41] = (chars[83].code xor 17).toChar()
    chars[32] = (chars[53].code xor 7).toChar()
    chars[26] = (chars[10].code xor 28).toChar()
    chars[100] = (chars[66].code xor 4).toChar()
    chars[29] = (chars[13].code xor 7).toChar()
    chars[30] = (chars[2].code xor 12).toChar()
    chars[49] = (chars[24].code xor 21).toChar()
    chars[92] = (chars[76].code xor 28).toChar()
    chars[90] = (chars[38].code xor 31).toChar()
    chars[77] = (chars[39].code xor 24).toChar()
    chars[69] = (chars[30].code xor 21).toChar()
    chars[55] = (chars[104].code xor 24).toChar()
    chars[51] = (chars[94].code xor 41).toChar()
    chars[82] = (chars[30].code xor 19).toChar()
    chars[3] = (chars[29].code xor 75).toChar()
    chars[106] = (chars[104].code xor 31).toChar()
    chars[102] = (chars[13].code xor 88).toChar()
    chars[28] = (chars[31].code xor 18).toChar()
    chars[54] = (chars[40].code xor 13).toChar()
    chars[71] = (chars[13].code xor 35).toChar()
    chars[47] = (chars[91].code xor 6).toChar()
    chars[5] = (chars[39].code xor 9).toChar()
    chars[17] = (chars[96].code xor 6).toChar()
    chars[98] = (chars[38].code xor 66).toChar()
    chars[101] = (chars[59].code xor 6).toChar()
    chars[72] = (chars[43].code xor 25).toChar()
    chars[97] = (chars[59].code xor 2).toChar()
    chars[44] = (chars[66].code xor 6).toChar()
    chars[62] = (chars[15].code xor 14).toChar()
    chars[37] = (chars[85].code xor 30).toChar()
    chars[67] = (chars[48].code xor 91).toChar()
    chars[73] = (chars[7].code xor 24).toChar()
    chars[11] = (chars[100].code xor 69).toChar()
    chars[22] = (chars[2].code xor 30).toChar()
    chars[52] = (chars[58].code xor 19).toChar()
    chars[87] = (chars[98].code xor 115).toChar()
    chars[70] = (chars[8].code xor 71).toChar()
    chars[27] = (chars[38].code xor 94).toChar()
    chars[65] = (chars[43].code xor 23).toChar()
    chars[0] = (chars[20].code xor 19).toChar()
    chars[25] = (chars[36].code xor 13).toChar()
    chars[4] = (chars[17].code xor 25).toChar()
    chars[46] = (chars[53].code xor 28).toChar()
    chars[79] = (chars[92].code xor 70).toChar()
    // The array is returned only after the whole chain has run, so no caller sees a partly filled
    // table.
    return chars
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun decodeTextChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun inputFallbackChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun missingContactChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
