/*
 * When invoked, navigates to the standing-order list for the account currently selected in
 * PaymentScreenData, first storing that account in AccountPaymentsScreenData so the list screen
 * can read it; with no selected account it throws IllegalArgumentException instead.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen

class StandingOrderNavigationAction(private val navController:NavHostController) : () -> Unit {
    override fun invoke() {
        // Reads the shared selection once, so the null check and the stored list data use the same
        // account.
        val bankAccount = PaymentScreenData.selectedAccount
        if(bankAccount != null){
            // Set before navigate so the destination finds its data already in place.
            AccountPaymentsScreenData.standingOrderList = AccountPaymentsScreenData.StandingOrderListData(bankAccount)
            navController.navigate(NavigationScreen.StandingOrderList.route){
                // Pops the back stack down to the account detail screen but keeps that screen,
                // since inclusive is false, so going back lands on account detail.
                popUpTo(NavigationScreen.AccountDetail.route){
                    inclusive=false
                }
            }
        }else{
            // The exception message is assembled at runtime.
            val messageChars = CharArray(24)
            // Slot 1 is seeded from two constants; every later line XORs a slot assigned above it,
            // so reordering these assignments would change the result.
            messageChars[1] = (0xfffffbe9.toInt() xor 0xfffffb8c.toInt()).toChar()
            messageChars[6] = (messageChars[1].code xor 0).toChar()
            messageChars[12] = (messageChars[1].code xor 0x10).toChar()
            messageChars[18] = (messageChars[12].code xor 0x55).toChar()
            messageChars[21] = (messageChars[6].code xor 9).toChar()
            messageChars[8] = (messageChars[18].code xor 0).toChar()
            messageChars[5] = (messageChars[8].code xor 0x52).toChar()
            messageChars[9] = (messageChars[21].code xor 0x1a).toChar()
            messageChars[14] = (messageChars[1].code xor 0x45).toChar()
            messageChars[4] = (messageChars[5].code xor 0x1b).toChar()
            messageChars[17] = (messageChars[9].code xor 5).toChar()
            messageChars[10] = (messageChars[17].code xor 0x12).toChar()
            messageChars[22] = (messageChars[12].code xor 0x19).toChar()
            messageChars[11] = (messageChars[4].code xor 5).toChar()
            messageChars[13] = (messageChars[17].code xor 0x16).toChar()
            messageChars[0] = (messageChars[5].code xor 0x20).toChar()
            messageChars[20] = (messageChars[5].code xor 7).toChar()
            messageChars[2] = (messageChars[4].code xor 0x18).toChar()
            messageChars[15] = (messageChars[4].code xor 0x1e).toChar()
            messageChars[3] = (messageChars[8].code xor 0x55).toChar()
            messageChars[19] = (messageChars[6].code xor 0xb).toChar()
            messageChars[7] = (messageChars[18].code xor 0x44).toChar()
            messageChars[16] = (messageChars[4].code xor 8).toChar()
            messageChars[23] = (messageChars[15].code xor 0x59).toChar()
            // Reached only when no account is selected; the 24 assembled chars form the exception
            // message.
            throw IllegalArgumentException(String(messageChars).intern().toString())
        }
    }
}
