/*
 * Confirms the bonus by copying the view model's credit card, the current amount and the selected
 * account's id into the shared CardScreenData holder, then navigating to the bonus certification
 * route.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import java.math.BigDecimal

class ConfirmBonusAction(
    private val viewModel: CreditCardBonusViewModel,
    private val navController: NavHostController,
    private val amountState: State<BigDecimal?>,
    private val accountState: State<BankAccount?>) : () -> Unit {
    override fun invoke() {
        // CardScreenData is a single object, so the fields set here stay visible to the
        // certification view model until they are overwritten.
        val cardScreenData = CardScreenData
        cardScreenData.creditCard = viewModel.creditCard
        cardScreenData.amount = readAmount(amountState)
        // The account id goes into the timestamp field, which the certification view model sends
        // as requestId. No selected account leaves it null.
        cardScreenData.timestamp = readAccount(accountState)?.id

        // The fields are filled before navigating, so the destination finds them already set.
        navController.navigate(NavigationScreen.CreditCardBonusCertification.route)
    }
}

internal fun readAmount(state: State<BigDecimal?>): BigDecimal? = state.value

internal fun readAccount(state: State<BankAccount?>): BankAccount? = state.value
