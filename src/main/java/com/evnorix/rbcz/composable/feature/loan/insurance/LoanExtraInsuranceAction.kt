package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.evnorix.rbcz.composable.common.components.ActionType
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItemAction
import cz.rb.app.smartphonebanking.R

/**
 * The small buttons of a loan's PPI 2024 insurance detail: [value] is the number dialled or the
 * page opened, [title] the button's label. The colours are those of LoanExtraInsuranceAction1..4,
 * in this order.
 */
enum class LoanExtraInsuranceAction(
    override val value: Int,
    override val title: Int,
    override val actionId: ActionType,
    override val colors: @Composable () -> ButtonSmallUDSDefaults.ButtonSmallColorsUDS,
) : InfoDescriptionItemAction {
    ShowDocument(
        R.string.insurance_PPI2024_action_document_value,
        R.string.insurance_PPI2024_action_document_title,
        ActionType.Web,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
    Chat(
        R.string.insurance_PPI2024_action_chat_value,
        R.string.insurance_PPI2024_action_chat_title,
        ActionType.Web,
        { ButtonSmallUDSDefaults.tertiaryColors() }
    ),
    Event(
        R.string.insurance_PPI2024_action_event_value,
        R.string.insurance_PPI2024_action_event_title,
        ActionType.Web,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
    Call(
        R.string.insurance_PPI2024_action_call_value,
        R.string.insurance_PPI2024_action_call_title,
        ActionType.Dial,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
}
