package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.applications.utils.AmlQuestionMulti
import com.evnorix.rbcz.applications.utils.AmlQuestionMultiCountries
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle

private fun readStringState(state: MutableState<String>): String = state.value

/**
 * Assigning value makes Compose recompose any composable that read this state.
 */
private fun writeStringState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Shows the content that matches the kind of the current AML question; other kinds show nothing.
@Composable
fun AmlQuestionScreen(controller: NavHostController) {
    // Binding the question in the when subject smart-casts it to the matched subtype for each
    // branch. It is fetched again whenever this screen recomposes.
    when (val question = ApplicationStepScreenData.getCurrentAmlQuestion()) {
        is AmlQuestionSingle -> AmlQuestionSingleContent(controller, question)
        is AmlQuestionMulti -> AmlQuestionMultiContent(controller, question)
        is AmlQuestionMultiCountries -> AmlQuestionMultiCountriesContent(controller, question)
        else -> Unit
    }
}
