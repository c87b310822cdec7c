/*
 * Renders a bottom-sheet picker that lists term deposit types as radio rows under a header, with a
 * centred info caption at the bottom. The outer composable holds the current pick in its own
 * remembered state, seeded from selectedType. Each tap updates that state and then forwards the
 * type to the caller. Each row works out its checked state by comparing its item with that pick.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel
import cz.rb.app.smartphonebanking.R

@Composable
fun TermDepositTypeBottomSheetContent(
    termDepositTypes: List<TermDepositTypeModel>?,
    selectedType: TermDepositTypeModel?,
    onTypeSelected: (type: TermDepositTypeModel) -> Unit
) {
    // Because remember has no key, this value is seeded from selectedType only on first
    // composition; a different selectedType passed later does not replace it.
    var pickedTermDepositType by remember { mutableStateOf(selectedType) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListSubHeaderUDS(
            title = stringResource(R.string.applications_wizard_step01_TD_label_type_picker_title),
            size = ListSubHeaderSize.Medium
        )
        // A null or empty list renders no rows, but the header and caption still show. Local state
        // is set before the callback so the radio mark moves even if the caller does not pass back
        // a new selectedType.
        termDepositTypes?.forEach { type ->
            TermDepositTypeItem(
                item = type,
                selected = pickedTermDepositType,
                onTypeSelected = {
                    pickedTermDepositType = it
                    onTypeSelected(it)
                }
            )
        }
        // align overrides the column's Start alignment for this caption only.
        Text(
            modifier = Modifier
                .padding(
                    vertical = UnifiedDesignSystemTheme.spaces.medium,
                    horizontal = UnifiedDesignSystemTheme.spaces.large,
                )
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.applications_wizard_step01_TD_label_type_picker_info),
            color = UnifiedDesignSystemTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = UnifiedDesignSystemTheme.typography.caption
        )
    }
}

@Composable
fun TermDepositTypeItem(
    item: TermDepositTypeModel,
    selected: TermDepositTypeModel?,
    onTypeSelected: (type: TermDepositTypeModel) -> Unit
) {
    // checked uses the model's equals against the pick, so a null pick leaves every row unchecked.
    // onCheckedChange ignores the new boolean and always reports item, so tapping an already
    // checked row reports it again. A null typeText or additionalText leaves that part of the cell
    // empty.
    ListCellChoiceUDS(
        modifier = Modifier.padding(
            horizontal = UnifiedDesignSystemTheme.spaces.medium,
            vertical = UnifiedDesignSystemTheme.spaces.small
        ),
        leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
        cellContent = ListCellChoiceText(
            label = item.typeText?.let { RichText(it) },
            subtitle = item.additionalText?.let { RichText(it) }
        ),
        checked = item == selected,
        onCheckedChange = { onTypeSelected(item) },
        trailing = null
    )
}
