/*
 * Shows the chosen target goal with the same GoalContent layout as the source section, followed by
 * a grey spacer and an amount input. The change button requests the bottom sheet tagged
 * GoalType.Target. The amount input holds no state of its own here: it shows the amount it is
 * given and reports each edit through onUpdateAmount. The insufficient-source-amount message
 * appears only while isAmountError is true.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import com.evnorix.rbcz.api.model.goals.GoalType

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import com.evnorix.rbcz.data.mch.model.request.Amount
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/** Renders the target goal section, displaying the selected target goal and its amount, along with amount input. */
@Composable
internal fun ColumnScope.TargetGoalSection(
    toGoal: SavingGoalModel,
    availableAmount: Amount?,
    onShowBottomSheet: (GoalType) -> Unit,
    amount: BigDecimal?,
    isAmountError: Boolean,
    onUpdateAmount: (BigDecimal?) -> Unit
) {
    GoalContent(
        title = stringResource(R.string.account_savings_goals_transfer_label_target),
        goal = toGoal,
        available = availableAmount,
        onClickChangeButton = { onShowBottomSheet(GoalType.Target) }
    )

    GreySpacer(height = UnifiedDesignSystemTheme.spaces.spacerHeight)

    // The currency comes from availableAmount's currencyId and falls back to an empty string when
    // availableAmount or its currency id is null.
    RbAmountInputWithExpressions(
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.inputTopPadding),
        amount = amount,
        currency = availableAmount?.currencyId.orEmpty(),
        false,
        amountError = if (isAmountError) {
            // The error string is resolved only in the error case; otherwise null is passed as
            // amountError.
            stringResource(R.string.account_savings_goals_transfer_validation_insufficient_source_amount)
        } else {
            null
        },
        false,
        onValueChanged = onUpdateAmount
    )
}
