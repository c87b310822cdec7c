package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionMulti
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle
import com.evnorix.rbcz.applications.utils.Country

// Public entry points that forward their arguments unchanged to the file's private helpers.

fun accessWriteBooleanState(state: MutableState<Boolean>, value: Boolean) {
    writeBooleanState(state, value)
}

@Composable
fun accessNavigateToSingleQuestion(controller: NavHostController, single: AmlQuestionSingle) {
    navigateToSingleQuestion(controller, single)
}

fun accessReadBooleanState(state: MutableState<Boolean>): Boolean {
    return readBooleanState(state)
}

/**
 * Same signature as accessWriteBooleanState but forwards to writeBooleanFlag instead, so choose
 * the wrapper by the helper it reaches.
 */
fun accessWriteBooleanFlag(state: MutableState<Boolean>, value: Boolean) {
    writeBooleanFlag(state, value)
}

/**
 * A null Int is a legal value here and is returned exactly as the helper gives it.
 */
fun accessReadIntegerState(state: MutableState<Int?>): Int? {
    return readIntegerState(state)
}

fun accessWriteIntegerState(state: MutableState<Int?>, value: Int?) {
    writeIntegerState(state, value)
}

fun accessReadStringState(state: MutableState<String>): String {
    return readStringState(state)
}

fun accessWriteStringState(state: MutableState<String>, value: String) {
    writeStringState(state, value)
}

@Composable
fun accessRenderContinueFooter(enabled: Boolean, text: String, flag: Boolean, onClick: () -> Unit) {
    renderContinueFooter(enabled, text, flag, onClick)
}

@Composable
fun accessCountrySelectList(
    countries: List<Country>,
    selected: List<Country>,
    onToggle: (Country, Boolean) -> Unit
) {
    CountrySelectList(countries, selected, onToggle)
}

/**
 * flag and flag2 are both Boolean and passed by position, so swapping them still compiles; keep
 * their order matching QuestionInput.
 */
@Composable
fun accessQuestionInput(
    question: AmlQuestion,
    flag: Boolean,
    flag2: Boolean,
    text: String,
    onChange: (String) -> Unit
) {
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
    renderMultiQuestion(multi, selected, onToggle, text, onChange, flag)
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
    renderSingleQuestion(single, answer, text, onSelect, onChange, flag)
}
