package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

@Composable
private fun AmlPart(amlQuestions: List<AmlQuestion>, onClick: (AmlQuestion) -> Unit) {
    val okQuestions = amlQuestions.filter { it.isValid }
    okQuestions.forEachIndexed { i, question ->
        if (question is AmlQuestionInput) {
            // remember has no key, so the state is created once per position in this loop and
            // seeded from summarize(true) only on first composition. Later changes to the question
            // do not reset it.
            val tag = remember {
                mutableStateOf(question.summarize(true))
            }

            var inpt = tag.getInput()

            // Fallback text when the question has no stored input
            if (inpt == null) {
                inpt = String(inputFallbackChars((0x767e4d9d xor 0x6fac7c24) + 95)).intern()
            }
            // Each edit updates both the local state, so the field recomposes, and
            // question.answerId, so the answer is stored on the question itself.
            TextInputUDS(
                inputText = inpt,
                onInputTextChange = {
                    tag.setInput(it)
                    question.answerId = it
                },
                labelText = stringResource(id = question.titleRes)
            )
        } else {
            QuestionItem(
                question = question,
                showDivider = i != okQuestions.lastIndex,
                onClick = onClick
            )
        }
    }
}

private fun MutableState<String?>.getInput(): String? {
    return value
}

private fun MutableState<String?>.setInput(str: String) {
    value = str
}

/**
 * A null contact shows the shared placeholder instead of an empty caption.
 */
@Composable
private fun ContactsPart(selectedEmail: Email?, onEmailClick: () -> Unit, selectedPhone: Phone?, onPhoneClick: () -> Unit, selectedAddress: Address?, onAddressClick: () -> Unit) {
    // Placeholder shown when a contact value is missing
    val placeholder = String(missingContactChars((0x7485d8d7 xor 0x2a199acd) - 45)).intern()
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(id = R.string.applications_wizard_step02_04_label_phone),
            selectedPhone?.contact ?: placeholder
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_edit), null),
        showDivider = true,
        onClick = onPhoneClick
    )
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(id = R.string.applications_wizard_step02_04_label_email),
            selectedEmail?.contact ?: placeholder
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_edit), null),
        showDivider = true,
        onClick = onEmailClick
    )
    // Address is the last row, so it is the only one without a divider.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(id = R.string.applications_wizard_step02_04_label_address),
            selectedAddress?.twoLineFormattedAddress ?: placeholder
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_edit), null),
        showDivider = false,
        onClick = onAddressClick
    )
}
