package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.controls.CheckboxUDS
import com.garmeren.mobrix.design.controls.RadioButtonUDS

/** What the checkbox of a choice cell shows: a check mark or an empty box. */
enum class CheckboxIndicatorType { CHECK, EMPTY }

/**
 * The display-only checkbox of a choice cell; the cell handles the click.
 *
 * @param id test tag of the checkbox, none when null
 */
@Composable
fun ListTableCellCheckboxUDS(
    isEnabled: Boolean,
    indicatorType: CheckboxIndicatorType,
    id: String?,
    contentDescriptionText: String?,
) {
    CheckboxUDS(
        checked = indicatorType == CheckboxIndicatorType.CHECK,
        modifier = Modifier.choiceSemantics(id, contentDescriptionText),
        enabled = isEnabled,
        onCheckedChange = null,
    )
}

/** The display-only radio button of a choice cell; the cell handles the click. */
@Composable
fun ListTableCellRadioButtonUDS(
    isSelected: Boolean,
    eligible: Boolean,
    id: String?,
    contentDescriptionText: String?,
) {
    RadioButtonUDS(
        selected = isSelected,
        onClick = null,
        modifier = Modifier.choiceSemantics(id, contentDescriptionText),
        enabled = eligible,
    )
}

private fun Modifier.choiceSemantics(id: String?, contentDescriptionText: String?): Modifier =
    (id?.let { testTag(it) } ?: this).let { modifier ->
        contentDescriptionText?.let { text -> modifier.semantics { contentDescription = text } } ?: modifier
    }
