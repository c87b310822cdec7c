package com.evnorix.rbcz.composable.feature.card.insurance

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.evnorix.rbcz.composable.common.components.ActionType
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItemAction
import cz.rb.app.smartphonebanking.R

/**
 * The small buttons of a debit card travel insurance's detail: [value] is the number dialled or the
 * page opened, [title] the button's label. The colours are those of
 * DebitTravelInsuranceActionColors1..5, in this order.
 */
enum class DebitTravelInsuranceAction(
    override val value: Int,
    override val title: Int,
    override val actionId: ActionType,
    override val colors: @Composable () -> ButtonSmallUDSDefaults.ButtonSmallColorsUDS,
) : InfoDescriptionItemAction {
    Document(
        R.string.insurance_travel_naplno_action_document_value,
        R.string.insurance_travel_naplno_action_document_title,
        ActionType.Web,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
    Chat(
        R.string.insurance_travel_naplno_action_chat_value,
        R.string.insurance_travel_naplno_action_chat_title,
        ActionType.Web,
        { ButtonSmallUDSDefaults.tertiaryColors() }
    ),
    Call(
        R.string.insurance_travel_naplno_action_call_value,
        R.string.insurance_travel_naplno_action_call_title,
        ActionType.Dial,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
    Headphones(
        R.string.insurance_travel_naplno_action_headphones_value,
        R.string.insurance_travel_naplno_action_headphones_title,
        ActionType.Dial,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
    Map(
        R.string.insurance_travel_naplno_action_map_value,
        R.string.insurance_travel_naplno_action_map_title,
        ActionType.Web,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
}
