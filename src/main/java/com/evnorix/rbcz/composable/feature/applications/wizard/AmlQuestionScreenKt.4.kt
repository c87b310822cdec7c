package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import com.evnorix.rbcz.applications.utils.AmlQuestionMulti
import com.evnorix.rbcz.applications.utils.AmlQuestionMultiWithInput

@Composable
private fun AmlQuestionMultiContent(
    controller: NavHostController,
    multi: AmlQuestionMulti
) {
    // Held only with remember, so it is lost on recreation; the effect below fills it again from
    // the question's stored answer.
    val selectedChoices = remember { mutableStateListOf<Int>() }
    // Stays null for questions without a custom input.
    var inputValue = rememberSaveable { mutableStateOf((multi as? AmlQuestionMultiWithInput)?.customInput) }
    var isInputValid = rememberSaveable { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        selectedChoices.addAll(multi.selectedChoices)
    }

    val content: @Composable () -> Unit = {
        val text = inputValue.value
        val valid = isInputValid.value

        val handleSelectionChange: (Int, Boolean) -> Unit = remember {
            { index, checked ->
                if (checked) selectedChoices.add(index) else selectedChoices.remove(index)
            }
        }

        val handleInputChange: (String) -> Unit = remember(inputValue, isInputValid) {
            { value ->
                inputValue.value = value
                // Typing clears the error, so it shows again only on the next back attempt.
                isInputValid.value = true
            }
        }

        renderMultiQuestion(
            multi = multi,
            selectedChoices = selectedChoices,
            onSelectionChange = handleSelectionChange,
            inputValue = text,
            onInputChange = handleInputChange,
            isInputValid = valid
        )
    }

    // A selected custom option requires a non-empty input before the answer is stored.
    val onBack: () -> Unit = {
        if (multi is AmlQuestionMultiWithInput &&
            selectedChoices.contains(multi.customOptionId) &&
            inputValue.value.isNullOrEmpty()
        ) {
            // Leaves the screen open and marks the input invalid, so nothing is stored.
            isInputValid.value = false
        } else {
            if (multi is AmlQuestionMultiWithInput) {
                // The custom text is stored together with the choices before leaving.
                multi.customInput = inputValue.value
            }
            multi.selectedChoices = selectedChoices
            controller.popBackStack()
        }
    }


    AmlQuestionContent(
        controller = controller,
        titleRes = multi.titleRes,
        content = content,
        onBack = onBack
    )
}
