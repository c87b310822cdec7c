/*
 * Renders the AML questionnaire step. AmlQuestionScreen reads the question held in
 * ApplicationStepScreenData.currentAmlQuestion and passes it to single-choice, multi-choice or
 * country content. Each of these shows the question in a card with a confirm button. Each content
 * keeps a local draft of the selection, the free text and its validity in Compose state, seeded
 * from the question. The draft is written back to the question and the back stack popped only on
 * confirm. A chosen custom answer with empty text blocks the confirm and turns the text field to
 * its danger state. navigateToSingleQuestion has to store the question before navigating so the
 * screen can find it, and the public access functions pass calls through to the private helpers.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionMulti
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle
import com.evnorix.rbcz.data.mch.model.Country
import androidx.annotation.StringRes
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import cz.rb.app.smartphonebanking.R
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import com.evnorix.rbcz.applications.utils.AmlQuestionMultiCountries
import java.text.Collator
import java.util.Locale
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.evnorix.rbcz.applications.utils.AmlQuestionMultiWithInput
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.applications.utils.AmlQuestionSingleWithInput
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.base.TextInputState
import com.evnorix.rbcz.composable.utils.NavigationScreen

// Public entry points that forward their arguments unchanged to the file's private helpers.

fun accessWriteBooleanState(state: MutableState<Boolean>, value: Boolean) {
    // Writing the state's value makes every composable that read it recompose on the next frame.
    writeBooleanState(state, value)
}

@Composable
fun accessNavigateToSingleQuestion(controller: NavHostController, single: AmlQuestionSingle) {
    // Keyed on controller and single, the navigation runs once when this enters composition and
    // again only if either key changes. Calling it straight from the composable body would
    // navigate again on every recomposition.
    LaunchedEffect(controller, single) {
        navigateToSingleQuestion(controller, single)
    }
}

/**
 * Plain read; reading it inside a composable subscribes that composable to later writes.
 */
fun accessReadBooleanState(state: MutableState<Boolean>): Boolean {
    return readBooleanState(state)
}

/**
 * Writes the state directly; it has the same effect as accessWriteBooleanState.
 */
fun accessWriteBooleanFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * In QuestionSingle a null value matches no option, so null means no answer is shown as selected.
 */
fun accessReadIntegerState(state: MutableState<Int?>): Int? {
    return state.value
}

/**
 * Passing null clears the selection the way QuestionSingle reads it.
 */
fun accessWriteIntegerState(state: MutableState<Int?>, value: Int?) {
    state.value = value
}

/**
 * Plain read of the string state through the private reader.
 */
fun accessReadStringState(state: MutableState<String>): String {
    return readStringState(state)
}

/**
 * Plain write of the string state through the private writer.
 */
fun accessWriteStringState(state: MutableState<String>, value: String) {
    writeStringState(state, value)
}

@Composable
fun accessRenderContinueFooter(enabled: Boolean, text: String, flag: Boolean, onClick: () -> Unit) {
    // flag takes precedence over enabled, so flag true shows the loading state even when enabled
    // is false.
    renderContinueFooter(enabled, text, flag, onClick)
}

@Composable
fun accessCountrySelectList(
    countries: List<Country>,
    selected: List<Country>,
    onToggle: (Country, Boolean) -> Unit
) {
    // Forwards to CountrySelectList; onToggle receives the country and whether it was already
    // selected when tapped.
    CountrySelectList(countries, selected, onToggle)
}

@Composable
fun accessQuestionInput(
    question: AmlQuestion,
    flag: Boolean,
    flag2: Boolean,
    text: String,
    onChange: (String) -> Unit
) {
    // flag is passed as isCustomSelected and flag2 as isInputValid. With flag false nothing is
    // drawn, whatever text holds.
    QuestionInput(question, flag, flag2, text, onChange)
}

@Composable
fun accessRenderMultiQuestion(
    multi: AmlQuestionMulti,
    selected: List<Int>,
    onToggle: (Int, Boolean) -> Unit,
    text: String,
    onChange: (String) -> Unit,
    flag: Boolean
) {
    // selected holds choice ids, not positions, and flag is the validity of the text field, false
    // meaning it is drawn in the danger state.
    QuestionMulti(multi, selected, onToggle, text, onChange, flag)
}

@Composable
fun accessRenderSingleQuestion(
    single: AmlQuestionSingle,
    answer: Int?,
    text: String,
    onSelect: (Int) -> Unit,
    onChange: (String) -> Unit,
    flag: Boolean
) {
    // The argument order differs from the public signature's meaning only by name: text comes
    // before onSelect in QuestionSingle, and flag is the input validity.
    QuestionSingle(single, answer, text, onSelect, onChange, flag)
}

// Question scaffold: the question body sits in a card, the confirm button is placed in the bottom area.
@Composable
private fun AmlQuestionContent(controller: NavHostController, @StringRes title: Int?, content: @Composable () -> Unit, onConfirm: () -> Unit) = RbScaffold(topBarVisible = true, navController = controller, title = title?.let { stringResource(it) }, footer = {
    ScaffoldMainButton(text = stringResource(R.string.button_confirm), onClick = onConfirm)
}, backgroundColor = PageBackgroundColor.SurfaceBackground) {
    // The title is resolved with stringResource only when the resource id is non-null, so a null
    // title passes null to the scaffold.
    WidgetUDSCard(content = { content() })
}

@Composable
private fun AmlQuestionCountryContent(
    controller: NavHostController,
    countries: AmlQuestionMultiCountries
) {
    // Both lists use remember, not rememberSaveable. They start empty each time this enters
    // composition, and the effect below fills them, so a recreated screen is seeded again from the
    // question rather than keeping unconfirmed taps.
    val selectedAnswer = remember { mutableStateListOf<Country>() }
    val countriesList = remember { mutableStateListOf<Country>() }
    // LaunchedEffect(Unit) runs once per entry into composition. The first frame therefore shows
    // an empty list until the coroutine has copied the selection and sorted the countries.
    LaunchedEffect(Unit) {
        // select countries
        selectedAnswer.addAll(countries.selectedCountries)
        // sort countries list
        val languageChars = CharArray(2)
        // The locale's language and country codes are each two characters built at run time. Index
        // 1 is computed first and index 0 is derived from it, so swapping these lines would XOR
        // against the zero char.
        languageChars[1] = (0x884 xor 0x8f7).toChar()
        languageChars[0] = (languageChars[1].code xor 0x10).toChar()
        val languageCode = String(languageChars).intern()
        val countryChars = CharArray(2)
        countryChars[1] = (0x4e6 xor 0x4bc).toChar()
        countryChars[0] = (countryChars[1].code xor 0x19).toChar()
        val locale = Locale(languageCode, String(countryChars).intern())
        // A Collator compares names by that locale's rules rather than by raw char codes, which
        // matters for names with accents or locale-specific letters.
        val collator = Collator.getInstance(locale)
        // Only the map's values are sorted and its keys are ignored. The same Country stored under
        // two codes would appear twice.
        countriesList.addAll(countries.countriesByCode.values.sortedWith(compareBy(collator) { it.localizedName }))
    }

    AmlQuestionContent(
        controller,
        countries.titleRes,
        content = {
            val toggle = remember<(Country, Boolean) -> Unit> {
                { country, selected ->
                    // The flag says the country is chosen already, so a tap removes it.
                    if (selected) {
                        // remove drops the first equal entry. The toggle adds only when the
                        // country is not yet in the list, so the list holds no duplicates.
                        selectedAnswer.remove(country)
                    } else {
                        // Example: tapping an unchecked country passes false, so it is appended.
                        // Tapping it again passes true and it is removed.
                        selectedAnswer.add(country)
                    }
                }
            }
            CountrySelectList(
                countriesList,
                selectedAnswer,
                toggle,
            )
        },
        onConfirm = {
            countries.selectedCountries = selectedAnswer
            controller.popBackStack()
        }
    )
}

@Composable
private fun AmlQuestionMultiContent(
    controller: NavHostController,
    multi: AmlQuestionMulti
) {
    // Choice ids use plain remember while the text and validity are saveable. After recreation the
    // typed text survives, but the choices are seeded again from multi.selectedChoices.
    val selectedChoices = remember { mutableStateListOf<Int>() }
    // This is null when the question has no free-text option; the content turns it into an empty
    // string with orEmpty.
    var inputValue = rememberSaveable { mutableStateOf((multi as? AmlQuestionMultiWithInput)?.customInput) }
    // Starts valid so the field is not red before the first confirm.
    var isInputValid = rememberSaveable { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        // Seeds the draft once from the answer already stored on the question.
        selectedChoices.addAll(multi.selectedChoices)
    }

    // The lambda reads both saveable states, so it recomposes when the text or the validity
    // changes.
    val content: @Composable () -> Unit = {
        val text = inputValue.value
        val valid = isInputValid.value

        val handleSelectionChange: (Int, Boolean) -> Unit = remember {
            { index, checked ->
                // The flag says the answer is selected already, so a tap deselects it.
                if (checked) selectedChoices.remove(index) else selectedChoices.add(index)
            }
        }

        val handleInputChange: (String) -> Unit = remember(inputValue, isInputValid) {
            { value ->
                inputValue.value = value
                isInputValid.value = true
            }
        }

        QuestionMulti(
            multi,
            selectedChoices,
            handleSelectionChange,
            text.orEmpty(),
            handleInputChange,
            valid
        )
    }

    // A selected custom option requires a non-empty input before the answer is stored.
    val onBack: () -> Unit = {
        if (multi is AmlQuestionMultiWithInput &&
            selectedChoices.contains(multi.customOptionId) &&
            inputValue.value.isNullOrEmpty()
        ) {
            // Setting this redraws the field in the danger state and keeps the user on the screen,
            // because nothing is written back and nothing is popped.
            isInputValid.value = false
        } else {
            // Example: choices 1, 2 and 3 with custom id 3, and 3 selected. Empty text marks the
            // field invalid, while the text abc stores abc and the selection, then goes back.
            if (multi is AmlQuestionMultiWithInput) {
                // The text and the choices are written only on this path, so a failed confirm
                // leaves the question's stored answer untouched.
                multi.customInput = inputValue.value
            }
            multi.selectedChoices = selectedChoices
            // Popping returns to the previous screen. The caller sees the answer only through the
            // mutated question object.
            controller.popBackStack()
        }
    }


    // The validation lambda is passed as the confirm action, so the scaffold's confirm button
    // triggers the check.
    AmlQuestionContent(
        controller = controller,
        title = multi.titleRes,
        content = content,
        onConfirm = onBack
    )
}

/**
 * Trivial reader used by accessReadStringState.
 */
private fun readStringState(state: MutableState<String>): String = state.value

private fun writeStringState(state: MutableState<String>, value: String) {
    // Trivial writer used by accessWriteStringState.
    state.value = value
}

/**
 * Trivial reader used by accessReadBooleanState.
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    // Trivial writer used by accessWriteBooleanState.
    state.value = value
}

// Shows the content that matches the kind of the current AML question; other kinds show nothing.
@Composable
fun AmlQuestionScreen(controller: NavHostController) {
    // Binding the shared property to a local val lets each branch smart-cast even if the property
    // is reassigned. The when takes the first matching branch, so an object matching two of these
    // types gets the earlier one.
    when (val question = ApplicationStepScreenData.currentAmlQuestion) {
        is AmlQuestionSingle -> AmlQuestionSingleContent(controller, question)
        is AmlQuestionMulti -> AmlQuestionMultiContent(controller, question)
        is AmlQuestionMultiCountries -> AmlQuestionCountryContent(controller, question)
        else -> Unit
    }
}

@Composable
private fun AmlQuestionSingleContent(controller: NavHostController, single: AmlQuestionSingle) {
    // The answer and the text are saveable, so they survive recreation. They are seeded from the
    // question only the first time.
    var selectedAnswer by rememberSaveable { mutableStateOf(single.answer) }
    var input by
        rememberSaveable { mutableStateOf(when (single) {
            is AmlQuestionSingleWithInput -> single.customInput
            else -> null
        }) }
    // Validity starts true and is reset to true on every keystroke by the input callback below.
    var inputValid by
        rememberSaveable { mutableStateOf(true) }
    // Arguments are positional: the title, then the content lambda, then the confirm lambda.
    AmlQuestionContent(controller,
        single.titleRes,
        { QuestionSingle(single, selectedAnswer, input.orEmpty(), { selectedAnswer = it }, { input = it; inputValid = true }, inputValid) },
        {
            // The answer that asks for free text is only accepted with a non-empty input
            if (single is AmlQuestionSingleWithInput && selectedAnswer == single.matchValue && input.isNullOrEmpty()) {
                // Example: matchValue 5 with answer 5 selected and no text marks the field invalid
                // and stays on screen. Choosing 5 with the text abc stores both and goes back.
                inputValid = false
            } else {
                if (single is AmlQuestionSingleWithInput) single.customInput = input
                // The answer is written after the custom text, and neither is written on the
                // invalid path.
                single.answer = selectedAnswer
                // Returns to the previous screen only once the answer passed the check.
                controller.popBackStack()
            }
        }
    )
}

@Composable
private fun QuestionAnswer(selected: Boolean, text: String?, showDivider: Boolean, onSelect: () -> Unit) {
    // Each row uses a check box on its trailing side, for single-choice questions as well.
    ListCellUDSLocalized(
        // A missing answer text falls back to a default label
        label = ListCellUDSLabel.Label(text ?: String(fallbackLabelChars(1798063899 + 181536312 - 109)).intern()),
        trailing = ListCellUDSTrailing.CheckBox(selected),
        showDivider = showDivider,
        onListCellClick = onSelect
    )
}

@Composable
private fun QuestionMulti(
    question: AmlQuestionMulti,
    selected: List<Int>,
    onSelect: (Int, Boolean) -> Unit,
    input: String,
    onInputChange: (String) -> Unit,
    isInputValid: Boolean
) {
    // The column scrolls on its own, so long answer lists and the text field below them can be
    // reached inside the card.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The custom field counts as chosen while the custom option's id is among the selected
        // ids.
        val isCustomSelected = if (question is AmlQuestionMultiWithInput) {
            selected.contains(question.customOptionId)
        } else {
            false
        }
        // id is the value sent back and checked for selection. index only decides whether the row
        // gets a divider.
        for ((index, id) in question.choices.withIndex()) {
            // The flag passed along is whether the answer is selected at the moment of the click
            val selectAnswer = { onSelect(id, selected.contains(id)) }
            // Every row but the last gets a divider. When the text field follows, the last row
            // gets one as well. Example: with three choices, rows 0 and 1 have dividers, and row 2
            // too once the custom option is chosen.
            QuestionAnswer(selected.contains(id), question.getAnswerText(id), isCustomSelected || index != question.choices.lastIndex, selectAnswer)
        }
        // Placed after the answer rows, so the field appears below the last choice.
        QuestionInput(question, isCustomSelected, isInputValid, input, onInputChange)
    }
}

@Composable
private fun QuestionSingle(
    question: AmlQuestionSingle,
    selected: Int?,
    input: String,
    onSelect: (Int) -> Unit,
    onInputChange: (String) -> Unit,
    isInputValid: Boolean
) {
    // Same layout as QuestionMulti, for one answer at a time.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The custom field shows while the selected answer equals matchValue.
        val isCustomSelected = if (question is AmlQuestionSingleWithInput) {
            selected == question.matchValue
        } else {
            false
        }
        for ((index, choice) in question.options.withIndex()) {
            // The null check means no option is marked when nothing is selected yet.
            val isSelected = selected != null && choice == selected
            // Selecting reports only the choice; the caller replaces the previous answer with it.
            val selectAnswer = { onSelect(choice) }
            // Divider rule as in QuestionMulti: the last option gets one only while the text field
            // shows below it.
            QuestionAnswer(isSelected, question.getAnswerText(choice), isCustomSelected || index != question.options.lastIndex, selectAnswer)
        }
        // The field is drawn below the options only while the custom answer is selected.
        QuestionInput(question, isCustomSelected, isInputValid, input, onInputChange)
    }
}

/**
 * The free-text field of a question's custom answer, shown only while that answer is selected; an
 * empty text on confirm marks it invalid.
 */
@Composable
private fun QuestionInput(
    question: AmlQuestion,
    isCustomSelected: Boolean,
    isInputValid: Boolean,
    input: String,
    onInputChange: (String) -> Unit
) {
    // When the custom answer is not chosen, the field is not composed at all. The caller's text
    // state keeps whatever was typed.
    if (isCustomSelected) {
        // value is controlled by the caller. Typing changes nothing on screen until onInputChange
        // writes the caller's state and the new text comes back.
        TextInputUDS(
            value = input,
            onValueChange = onInputChange,
            label = stringResource(question.titleRes),
            state = if (isInputValid) TextInputState.Default else TextInputState.Danger
        )
    }
}

/**
 * The countries to pick from, each with a check box; a tap reports the country and whether it was
 * selected already.
 */
@Composable
private fun CountrySelectList(
    countries: List<Country>,
    selected: List<Country>,
    onToggle: (Country, Boolean) -> Unit
) {
    // Scrolls by itself, like the question columns, so long country lists fit inside the card.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Countries are shown in the order of the given list; the country content passes them
        // already sorted.
        countries.forEachIndexed { index, country ->
            val isSelected = selected.contains(country)
            // isSelected is read at composition and captured in the click lambda. A tap changes
            // the list, the list recomposes, and each row gets the current flag again.
            QuestionAnswer(isSelected, country.localizedName, index != countries.lastIndex) { onToggle(country, isSelected) }
        }
    }
}

/**
 * Opens the question screen on [single]: the screen shows the question the wizard data holds.
 */
private fun navigateToSingleQuestion(controller: NavHostController, single: AmlQuestionSingle) {
    // This has to come before navigate because AmlQuestionScreen reads the shared property when it
    // composes. Reversing the order could show the previous question or none.
    ApplicationStepScreenData.currentAmlQuestion = single
    // The route opens AmlQuestionScreen, which picks the single-choice content for this question.
    controller.navigate(NavigationScreen.AmlQuestion.route)
}

/**
 * The continue button under a question; [flag] shows it as loading while the answer is stored.
 */
@Composable
private fun renderContinueFooter(enabled: Boolean, text: String, flag: Boolean, onClick: () -> Unit) {
    // The footer button shows loading, enabled or disabled from two flags.
    ScaffoldMainButton(
        text = text,
        buttonState = when {
            // The first true case wins. Example: flag true and enabled false gives Loading.
            flag -> ButtonState.Loading
            // Disabled is reached only when neither flag is set.
            enabled -> ButtonState.Default
            else -> ButtonState.Disabled
        },
        onClick = onClick
    )
}

// Each helper derives a character table from the given seed by chaining XOR steps
// from one starting entry.

private fun buildCharTableA(i: Int): CharArray {
    // Only cs[13] depends on i directly, and every later entry XORs an entry set earlier with a
    // constant. Example: cs[0] = (i xor 16776) xor 1 = i xor 16777. toChar keeps the low 16 bits.
    val cs = CharArray(96)
    cs[13] = (i xor 16776).toChar()
    // Each line reads an entry assigned above it. Moving a line above its source would read the
    // zero char a new CharArray starts with.
    cs[0] = (cs[13].code xor 1).toChar()
    cs[25] = (cs[0].code xor 15).toChar()
    cs[18] = (cs[0].code xor 12).toChar()
    cs[53] = (cs[0].code xor 17).toChar()
    cs[47] = (cs[13].code xor 17).toChar()
    cs[78] = (cs[47].code xor 7).toChar()
    cs[35] = (cs[25].code xor 66).toChar()
    cs[69] = (cs[25].code xor 76).toChar()
    cs[54] = (cs[0].code xor 7).toChar()
    cs[24] = (cs[78].code xor 22).toChar()
    cs[93] = (cs[69].code xor 19).toChar()
    cs[36] = (cs[93].code xor 82).toChar()
    cs[1] = (cs[35].code xor 65).toChar()
    cs[49] = (cs[1].code xor 24).toChar()
    cs[64] = (cs[47].code xor 58).toChar()
    cs[19] = (cs[64].code xor 36).toChar()
    cs[89] = (cs[1].code xor 4).toChar()
    cs[31] = (cs[0].code xor 23).toChar()
    cs[83] = (cs[18].code xor 12).toChar()
    cs[80] = (cs[24].code xor 13).toChar()
    cs[79] = (cs[64].code xor 32).toChar()
    cs[37] = (cs[89].code xor 27).toChar()
    cs[6] = (cs[18].code xor 1).toChar()
    cs[4] = (cs[31].code xor 14).toChar()
    cs[91] = (cs[79].code xor 83).toChar()
    cs[57] = (cs[69].code xor 85).toChar()
    cs[46] = (cs[78].code xor 26).toChar()
    cs[90] = (cs[37].code xor 4).toChar()
    cs[55] = (cs[6].code xor 64).toChar()
    cs[72] = (cs[36].code xor 12).toChar()
    cs[70] = (cs[36].code xor 73).toChar()
    cs[59] = (cs[13].code xor 17).toChar()
    cs[39] = (cs[89].code xor 7).toChar()
    cs[50] = (cs[6].code xor 7).toChar()
    cs[44] = (cs[35].code xor 71).toChar()
    cs[82] = (cs[31].code xor 39).toChar()
    cs[58] = (cs[4].code xor 31).toChar()
    cs[60] = (cs[91].code xor 78).toChar()
    cs[17] = (cs[6].code xor 13).toChar()
    cs[92] = (cs[60].code xor 70).toChar()
    cs[77] = (cs[53].code xor 1).toChar()
    cs[23] = (cs[89].code xor 10).toChar()
    cs[71] = (cs[17].code xor 34).toChar()
    cs[95] = (cs[23].code xor 72).toChar()
    cs[73] = (cs[49].code xor 27).toChar()
    cs[26] = (cs[64].code xor 44).toChar()
    cs[43] = (cs[58].code xor 17).toChar()
    cs[5] = (cs[91].code xor 95).toChar()
    cs[28] = (cs[77].code xor 21).toChar()
    cs[38] = (cs[90].code xor 4).toChar()
    cs[74] = (cs[1].code xor 62).toChar()
    cs[52] = (cs[28].code xor 7).toChar()
    cs[76] = (cs[23].code xor 4).toChar()
    cs[63] = (cs[43].code xor 26).toChar()
    cs[66] = (cs[82].code xor 35).toChar()
    cs[30] = (cs[31].code xor 21).toChar()
    cs[45] = (cs[39].code xor 3).toChar()
    cs[22] = (cs[45].code xor 28).toChar()
    cs[62] = (cs[66].code xor 31).toChar()
    cs[51] = (cs[17].code xor 25).toChar()
    cs[61] = (cs[72].code xor 4).toChar()
    cs[75] = (cs[0].code xor 22).toChar()
    cs[87] = (cs[52].code xor 15).toChar()
    cs[16] = (cs[82].code xor 125).toChar()
    cs[15] = (cs[51].code xor 0).toChar()
    cs[56] = (cs[50].code xor 56).toChar()
    cs[20] = (cs[16].code xor 94).toChar()
    cs[8] = (cs[91].code xor 83).toChar()
    cs[65] = (cs[0].code xor 13).toChar()
    cs[27] = (cs[83].code xor 77).toChar()
    cs[40] = (cs[25].code xor 5).toChar()
    cs[84] = (cs[65].code xor 28).toChar()
    cs[7] = (cs[44].code xor 29).toChar()
    cs[94] = (cs[93].code xor 5).toChar()
    cs[88] = (cs[70].code xor 6).toChar()
    cs[21] = (cs[1].code xor 0).toChar()
    cs[12] = (cs[18].code xor 29).toChar()
    cs[48] = (cs[73].code xor 66).toChar()
    cs[85] = (cs[23].code xor 4).toChar()
    cs[29] = (cs[64].code xor 44).toChar()
    cs[10] = (cs[53].code xor 11).toChar()
    cs[42] = (cs[52].code xor 0).toChar()
    cs[33] = (cs[29].code xor 23).toChar()
    cs[86] = (cs[25].code xor 9).toChar()
    cs[34] = (cs[59].code xor 22).toChar()
    cs[14] = (cs[34].code xor 6).toChar()
    cs[11] = (cs[46].code xor 64).toChar()
    cs[68] = (cs[91].code xor 78).toChar()
    cs[3] = (cs[7].code xor 90).toChar()
    cs[9] = (cs[33].code xor 6).toChar()
    cs[2] = (cs[60].code xor 25).toChar()
    cs[67] = (cs[73].code xor 25).toChar()
    cs[41] = (cs[42].code xor 2).toChar()
    cs[81] = (cs[14].code xor 13).toChar()
    cs[32] = (cs[2].code xor 24).toChar()
    return cs
}

private fun buildCharTableB(i: Int): CharArray {
    // The root here is cs[91] = i xor 31688. Example: cs[76] = i xor 31688 xor 27 = i xor 31699.
    val cs = CharArray(107)
    cs[91] = (i xor 31688).toChar()
    cs[76] = (cs[91].code xor 27).toChar()
    cs[61] = (cs[91].code xor 10).toChar()
    cs[62] = (cs[91].code xor 28).toChar()
    cs[57] = (cs[62].code xor 30).toChar()
    cs[9] = (cs[91].code xor 27).toChar()
    cs[7] = (cs[91].code xor 27).toChar()
    cs[67] = (cs[76].code xor 39).toChar()
    cs[4] = (cs[9].code xor 14).toChar()
    cs[75] = (cs[61].code xor 11).toChar()
    cs[103] = (cs[57].code xor 92).toChar()
    cs[96] = (cs[9].code xor 17).toChar()
    cs[43] = (cs[67].code xor 39).toChar()
    // XOR with 0 copies the entry, so cs[65] equals cs[91].
    cs[65] = (cs[91].code xor 0).toChar()
    cs[49] = (cs[65].code xor 24).toChar()
    cs[33] = (cs[76].code xor 6).toChar()
    cs[10] = (cs[43].code xor 13).toChar()
    cs[69] = (cs[57].code xor 3).toChar()
    cs[60] = (cs[9].code xor 1).toChar()
    cs[93] = (cs[57].code xor 62).toChar()
    cs[19] = (cs[4].code xor 23).toChar()
    cs[35] = (cs[7].code xor 90).toChar()
    cs[55] = (cs[10].code xor 87).toChar()
    cs[31] = (cs[9].code xor 0).toChar()
    cs[30] = (cs[76].code xor 21).toChar()
    cs[95] = (cs[67].code xor 33).toChar()
    cs[22] = (cs[67].code xor 32).toChar()
    cs[74] = (cs[9].code xor 27).toChar()
    cs[15] = (cs[7].code xor 14).toChar()
    cs[26] = (cs[103].code xor 84).toChar()
    cs[25] = (cs[43].code xor 24).toChar()
    cs[1] = (cs[7].code xor 27).toChar()
    cs[86] = (cs[7].code xor 1).toChar()
    cs[66] = (cs[61].code xor 11).toChar()
    cs[50] = (cs[35].code xor 71).toChar()
    cs[47] = (cs[86].code xor 6).toChar()
    cs[87] = (cs[25].code xor 9).toChar()
    cs[72] = (cs[30].code xor 4).toChar()
    cs[94] = (cs[103].code xor 82).toChar()
    cs[3] = (cs[103].code xor 31).toChar()
    cs[6] = (cs[25].code xor 2).toChar()
    cs[97] = (cs[55].code xor 75).toChar()
    cs[100] = (cs[72].code xor 14).toChar()
    cs[106] = (cs[30].code xor 72).toChar()
    cs[32] = (cs[67].code xor 38).toChar()
    cs[39] = (cs[91].code xor 3).toChar()
    cs[80] = (cs[72].code xor 69).toChar()
    cs[81] = (cs[43].code xor 92).toChar()
    cs[0] = (cs[10].code xor 26).toChar()
    cs[11] = (cs[97].code xor 75).toChar()
    cs[105] = (cs[65].code xor 89).toChar()
    cs[63] = (cs[4].code xor 14).toChar()
    cs[36] = (cs[60].code xor 20).toChar()
    cs[79] = (cs[6].code xor 26).toChar()
    cs[17] = (cs[79].code xor 23).toChar()
    cs[46] = (cs[7].code xor 26).toChar()
    cs[42] = (cs[9].code xor 21).toChar()
    cs[92] = (cs[72].code xor 11).toChar()
    cs[16] = (cs[0].code xor 77).toChar()
    cs[56] = (cs[95].code xor 51).toChar()
    cs[64] = (cs[10].code xor 16).toChar()
    cs[48] = (cs[43].code xor 90).toChar()
    cs[38] = (cs[61].code xor 21).toChar()
    cs[77] = (cs[63].code xor 17).toChar()
    cs[58] = (cs[66].code xor 2).toChar()
    cs[102] = (cs[42].code xor 91).toChar()
    cs[70] = (cs[31].code xor 19).toChar()
    cs[2] = (cs[105].code xor 91).toChar()
    cs[24] = (cs[69].code xor 12).toChar()
    cs[28] = (cs[92].code xor 8).toChar()
    cs[82] = (cs[49].code xor 54).toChar()
    cs[83] = (cs[60].code xor 24).toChar()
    cs[34] = (cs[80].code xor 69).toChar()
    cs[73] = (cs[6].code xor 45).toChar()
    cs[59] = (cs[30].code xor 48).toChar()
    cs[20] = (cs[22].code xor 3).toChar()
    cs[41] = (cs[77].code xor 6).toChar()
    cs[45] = (cs[76].code xor 27).toChar()
    cs[104] = (cs[17].code xor 87).toChar()
    cs[51] = (cs[81].code xor 82).toChar()
    cs[101] = (cs[55].code xor 90).toChar()
    cs[18] = (cs[43].code xor 27).toChar()
    cs[53] = (cs[100].code xor 25).toChar()
    cs[21] = (cs[100].code xor 4).toChar()
    cs[37] = (cs[39].code xor 28).toChar()
    cs[85] = (cs[3].code xor 127).toChar()
    cs[23] = (cs[45].code xor 14).toChar()
    cs[52] = (cs[66].code xor 15).toChar()
    cs[5] = (cs[33].code xor 23).toChar()
    cs[54] = (cs[75].code xor 10).toChar()
    cs[71] = (cs[25].code xor 0).toChar()
    cs[27] = (cs[33].code xor 92).toChar()
    cs[98] = (cs[43].code xor 26).toChar()
    cs[40] = (cs[6].code xor 7).toChar()
    cs[13] = (cs[41].code xor 1).toChar()
    cs[29] = (cs[55].code xor 75).toChar()
    cs[8] = (cs[91].code xor 6).toChar()
    cs[68] = (cs[72].code xor 12).toChar()
    cs[88] = (cs[0].code xor 16).toChar()
    cs[14] = (cs[92].code xor 13).toChar()
    cs[89] = (cs[95].code xor 6).toChar()
    cs[90] = (cs[22].code xor 26).toChar()
    cs[99] = (cs[82].code xor 111).toChar()
    cs[78] = (cs[39].code xor 2).toChar()
    cs[84] = (cs[32].code xor 25).toChar()
    cs[44] = (cs[27].code xor 71).toChar()
    cs[12] = (cs[88].code xor 1).toChar()
    // Each call allocates a new array, so a caller changing it does not affect later calls.
    return cs
}

private fun buildCharTableC(i: Int): CharArray {
    // The root here is cs[14] = i xor 10397. Example: cs[4] = i xor 10397 xor 25 = i xor 10372.
    val cs = CharArray(105)
    cs[14] = (i xor 10397).toChar()
    cs[4] = (cs[14].code xor 25).toChar()
    cs[62] = (cs[4].code xor 9).toChar()
    cs[98] = (cs[14].code xor 77).toChar()
    cs[33] = (cs[62].code xor 1).toChar()
    cs[68] = (cs[33].code xor 7).toChar()
    cs[53] = (cs[68].code xor 7).toChar()
    cs[48] = (cs[14].code xor 77).toChar()
    cs[26] = (cs[53].code xor 23).toChar()
    // XOR with 0 copies cs[62] unchanged.
    cs[47] = (cs[62].code xor 0).toChar()
    cs[67] = (cs[68].code xor 56).toChar()
    cs[93] = (cs[33].code xor 17).toChar()
    cs[39] = (cs[26].code xor 9).toChar()
    cs[74] = (cs[62].code xor 29).toChar()
    cs[88] = (cs[74].code xor 26).toChar()
    cs[43] = (cs[4].code xor 14).toChar()
    cs[18] = (cs[39].code xor 3).toChar()
    cs[55] = (cs[67].code xor 99).toChar()
    cs[37] = (cs[68].code xor 5).toChar()
    cs[27] = (cs[93].code xor 77).toChar()
    cs[70] = (cs[48].code xor 90).toChar()
    cs[84] = (cs[53].code xor 35).toChar()
    cs[72] = (cs[62].code xor 48).toChar()
    cs[81] = (cs[4].code xor 59).toChar()
    cs[101] = (cs[55].code xor 20).toChar()
    cs[28] = (cs[74].code xor 8).toChar()
    cs[100] = (cs[98].code xor 90).toChar()
    cs[80] = (cs[88].code xor 92).toChar()
    cs[9] = (cs[62].code xor 7).toChar()
    cs[24] = (cs[67].code xor 47).toChar()
    cs[75] = (cs[101].code xor 78).toChar()
    cs[23] = (cs[75].code xor 21).toChar()
    cs[64] = (cs[80].code xor 65).toChar()
    cs[86] = (cs[75].code xor 17).toChar()
    cs[54] = (cs[14].code xor 7).toChar()
    cs[79] = (cs[37].code xor 80).toChar()
    cs[1] = (cs[88].code xor 27).toChar()
    cs[94] = (cs[9].code xor 6).toChar()
    cs[51] = (cs[18].code xor 21).toChar()
    cs[96] = (cs[62].code xor 22).toChar()
    cs[56] = (cs[80].code xor 105).toChar()
    cs[89] = (cs[56].code xor 40).toChar()
    cs[22] = (cs[89].code xor 26).toChar()
    cs[17] = (cs[84].code xor 50).toChar()
    cs[58] = (cs[26].code xor 9).toChar()
    cs[97] = (cs[70].code xor 26).toChar()
    cs[3] = (cs[39].code xor 66).toChar()
    cs[87] = (cs[43].code xor 7).toChar()
    cs[66] = (cs[28].code xor 8).toChar()
    cs[102] = (cs[37].code xor 73).toChar()
    cs[30] = (cs[33].code xor 19).toChar()
    cs[12] = (cs[70].code xor 6).toChar()
    cs[49] = (cs[79].code xor 87).toChar()
    cs[0] = (cs[64].code xor 10).toChar()
    cs[78] = (cs[58].code xor 24).toChar()
    cs[85] = (cs[81].code xor 52).toChar()
    cs[40] = (cs[89].code xor 0).toChar()
    cs[69] = (cs[9].code xor 24).toChar()
    cs[46] = (cs[75].code xor 26).toChar()
    cs[92] = (cs[96].code xor 54).toChar()
    cs[76] = (cs[81].code xor 36).toChar()
    cs[45] = (cs[78].code xor 27).toChar()
    cs[29] = (cs[78].code xor 17).toChar()
    cs[6] = (cs[56].code xor 47).toChar()
    cs[60] = (cs[28].code xor 19).toChar()
    cs[59] = (cs[49].code xor 38).toChar()
    cs[103] = (cs[84].code xor 104).toChar()
    cs[99] = (cs[68].code xor 30).toChar()
    cs[90] = (cs[99].code xor 4).toChar()
    cs[19] = (cs[93].code xor 14).toChar()
    cs[8] = (cs[67].code xor 36).toChar()
    cs[25] = (cs[85].code xor 25).toChar()
    cs[5] = (cs[76].code xor 0).toChar()
    cs[71] = (cs[33].code xor 27).toChar()
    cs[44] = (cs[74].code xor 7).toChar()
    cs[83] = (cs[75].code xor 24).toChar()
    cs[38] = (cs[84].code xor 33).toChar()
    cs[52] = (cs[88].code xor 21).toChar()
    cs[31] = (cs[45].code xor 27).toChar()
    cs[7] = (cs[43].code xor 0).toChar()
    cs[63] = (cs[17].code xor 23).toChar()
    cs[36] = (cs[33].code xor 19).toChar()
    cs[41] = (cs[68].code xor 22).toChar()
    cs[82] = (cs[27].code xor 67).toChar()
    cs[34] = (cs[88].code xor 17).toChar()
    cs[21] = (cs[8].code xor 6).toChar()
    cs[95] = (cs[63].code xor 17).toChar()
    cs[11] = (cs[14].code xor 77).toChar()
    cs[10] = (cs[71].code xor 16).toChar()
    cs[91] = (cs[29].code xor 11).toChar()
    cs[13] = (cs[100].code xor 22).toChar()
    cs[2] = (cs[68].code xor 24).toChar()
    cs[15] = (cs[68].code xor 15).toChar()
    cs[104] = (cs[21].code xor 70).toChar()
    cs[50] = (cs[98].code xor 71).toChar()
    cs[20] = (cs[26].code xor 21).toChar()
    cs[65] = (cs[87].code xor 28).toChar()
    cs[61] = (cs[46].code xor 11).toChar()
    cs[32] = (cs[5].code xor 16).toChar()
    cs[57] = (cs[40].code xor 4).toChar()
    cs[16] = (cs[25].code xor 66).toChar()
    cs[42] = (cs[55].code xor 79).toChar()
    cs[77] = (cs[46].code xor 0).toChar()
    cs[35] = (cs[27].code xor 0).toChar()
    cs[73] = (cs[20].code xor 31).toChar()
    // As with the other tables, each call returns a new array.
    return cs
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun fallbackLabelChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
