/*
 * Renders a form for a savings goal as one top-to-bottom column: a name field, an icon row, a
 * target amount input and a target date selector. The class keeps no state of its own. Every shown
 * value comes from a constructor property, and every edit or click is passed back through the
 * matching callback. To show a change, the caller must build the content again with the new
 * values. isNew only chooses between the new and edit labels of the icon button, and isValid only
 * decides whether the name field shows its error.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.amount.AmountInput
import com.garmeren.mobrix.design.input.amount.AmountInputAlignment
import com.garmeren.mobrix.design.input.amount.AmountInputUDSDefaults
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.select.SelectInputTrailing
import com.garmeren.mobrix.design.input.select.SelectInputWithMessage
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.api.getSavingGoalIconRes
import com.evnorix.rbcz.api.model.goals.SavingGoalIcon
import com.evnorix.rbcz.composable.utils.CertisInputFilter
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

/**
 * It represents the UI content of a form where you can create or edit a savings goal, specifying its name, target amount, target date, and selecting an icon for it
 */
class NewGoalFormContent(
    val selectedIcon: SavingGoalIcon,
    val isNew: Boolean,
    val onSelectIconClick: () -> Unit,
    val amount: BigDecimal?,
    val onAmountChange: (BigDecimal?) -> Unit,
    val targetDate: Date?,
    val onSelectTargetDate: () -> Unit,
    val isValid: Boolean?,
    val nameText: String,
    val onTextChange: (String) -> Unit
) {

    /**
     * Builds the UI of the savings goal form.
     */
    @Composable
    operator fun invoke() {
        // The name field asks for focus through RequestFocusAfterDelay with a delay of 100 ms. Its
        // error text appears only when isValid is exactly false, so both null and true show no
        // message. Input is capped at 35 characters and also passes through CertisInputFilter. The
        // icon row below has an empty label, so it shows only the avatar from
        // selectedIcon.getSavingGoalIconRes() and a small button that calls onSelectIconClick.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //title
            RequestFocusAfterDelay(100L) { focusRequester ->
                TextInputUDS(
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth(),
                    value = nameText,
                    onValueChange = onTextChange,
                    label = stringResource(R.string.account_savings_goals_new_label_name),
                    message = if (isValid == false) TextInputMessage.ErrorMessage(
                        stringResource(R.string.account_savings_goals_new_validation_unique_name),
                        ""
                    ) else null,
                    singleLine = true,
                    maxLength = 35,
                    inputFilters = listOf(
                        CertisInputFilter()
                    ),
                )
            }

            //image
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = ""
                ),
                leading = ListCellUDSLeading.Avatar(
                    imageResourceId = selectedIcon.getSavingGoalIconRes(),
                    style = AvatarStyle.InfoSurface
                ),
                trailing = ListCellUDSTrailing.ButtonSmall(
                    label = stringResource(
                        if (isNew) R.string.account_savings_goals_new_button_icon
                        else R.string.account_savings_goals_edit_button_icon
                    ),
                    onClick = onSelectIconClick
                )
            )
            // A large subheader opens the amount section. The amount is always shown in CZK with
            // the fixed cs-CZ locale, so the device locale does not change its formatting. The
            // amount value is passed through unchanged, including null.
            ListSubHeaderUDS(
                title = stringResource(R.string.account_savings_goals_new_label_target_amount),
                size = ListSubHeaderSize.Large
            )
            // the same units are used by the input and its visualisation
            val units = AmountUnits.Units(
                unit = "CZK"
            )
            // The input and its visualisation share the same units object, so the entered and the
            // displayed currency cannot differ. Edits are only reported through onAmountChange,
            // and this class never stores them.
            AmountInput(
                amount = amount,
                onAmountChange = onAmountChange,
                units = units,
                visualisation = AmountInputUDSDefaults.createVisualisation(
                    units = units,
                    locale = Locale.forLanguageTag("cs-CZ"),
                ),
                alignment = AmountInputAlignment.LEFT_ALIGN,

            )

            // The date field only shows the date and reports clicks; it never changes targetDate
            // itself. The caller must react to onSelectTargetDate, choose a date and build the
            // content again with it. A non-null date is formatted by
            // FormattingUtils.formatMediumDate. A null date shows the string resource for an
            // unlimited target date instead. The top padding of sectionSpacing sets the field
            // apart from the amount input above it.
            SelectInputWithMessage(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing()),
                label = stringResource(R.string.account_savings_goals_new_label_target_date),
                value = targetDate?.let { FormattingUtils.formatMediumDate(it) } ?: stringResource(R.string.account_savings_goals_new_label_target_date_unlimited),
                trailing = SelectInputTrailing.Icon(
                    icon = painterResource(UdsIcon.Calendar.drawableRes()),
                    contentDescription = "Calendar"
                ),
                backgroundColor = TextInputBackgroundColor.OnBaseline,
                onClick = onSelectTargetDate,

                )
        }
    }

}
