package com.evnorix.rbcz.composable.feature.card.insurance

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.evnorix.rbcz.composable.common.components.ActionType
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItemAction
import cz.rb.app.smartphonebanking.R

/**
 * The small buttons of a card guard (STRAZ) insurance's detail: [value] is the number dialled or
 * the page opened, [title] the button's label. The colours are those of
 * GuardInsuranceActionColors1..2, in this order.
 */
enum class GuardInsuranceAction(
    override val value: Int,
    override val title: Int,
    override val actionId: ActionType,
    override val colors: @Composable () -> ButtonSmallUDSDefaults.ButtonSmallColorsUDS,
) : InfoDescriptionItemAction {
    Document(
        R.string.insurance_guard_straz_action_document_value,
        R.string.insurance_guard_straz_action_document_title,
        ActionType.Web,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
    Headphones(
        R.string.insurance_guard_straz_action_headphones_value,
        R.string.insurance_guard_straz_action_headphones_title,
        ActionType.Dial,
        { ButtonSmallUDSDefaults.secondaryColors() }
    ),
}
