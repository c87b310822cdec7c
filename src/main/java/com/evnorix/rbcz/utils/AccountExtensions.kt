/*
 * Helpers over BankAccount that feed account screens: a check for whether a non-saving account has
 * several currency folders in a given status, a fallback rule for picking one account from a list,
 * and a composable that picks an exchange button label. Two of them compare against or look up by
 * a string assembled at runtime from a character array rather than written as a literal. The
 * functions share no state and need no call order.
 */
package com.evnorix.rbcz.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.data.mch.model.BankAccount
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Savings accounts always yield false; for any other account, true once two or more currency
 * folders have a status unequal to the assembled string, e.g. three folders with one matching
 * gives a count of two, so true.
 */
fun hasMultipleNonActiveCurrencyFolders(account: BankAccount): Boolean {
    return if (account.isSavingAccount()) {
        false
    } else {
        account.currencyFolders.count {
            // The array is rebuilt on every lambda call; each character after the first is XORed
            // from one set earlier, so reordering the assignments changes the result.
            val cs = CharArray(25)
            cs[11] = (0x4536 xor 0x4577).toChar()
            cs[22] = (cs[11].code xor 0x15).toChar()
            cs[21] = (cs[11].code xor 0).toChar()
            cs[0] = (cs[11].code xor 0x15).toChar()
            cs[8] = (cs[0].code xor 0x11).toChar()
            cs[13] = (cs[21].code xor 5).toChar()
            cs[4] = (cs[8].code xor 0x16).toChar()
            cs[2] = (cs[11].code xor 0).toChar()
            cs[15] = (cs[11].code xor 0x15).toChar()
            cs[16] = (cs[11].code xor 4).toChar()
            cs[6] = (cs[0].code xor 0x11).toChar()
            cs[7] = (cs[22].code xor 6).toChar()
            cs[10] = (cs[22].code xor 0xb).toChar()
            cs[9] = (cs[8].code xor 1).toChar()
            cs[14] = (cs[13].code xor 0x1b).toChar()
            cs[19] = (cs[13].code xor 0xd).toChar()
            cs[12] = (cs[9].code xor 0xa).toChar()
            cs[18] = (cs[4].code xor 0x1e).toChar()
            cs[5] = (cs[2].code xor 7).toChar()
            cs[23] = (cs[16].code xor 0).toChar()
            cs[3] = (cs[7].code xor 0x1c).toChar()
            cs[20] = (cs[11].code xor 0xf).toChar()
            cs[1] = (cs[11].code xor 0x13).toChar()
            cs[24] = (cs[5].code xor 2).toChar()
            cs[17] = (cs[13].code xor 0x16).toChar()
            // Kotlin's != compares content here, so intern() does not change the outcome.
            it.status != String(cs).intern()
        } >= 2
    }
}

/**
 * Fallback order: preferred non-saving, any non-saving, preferred saving, then the first element;
 * null only for an empty list.
 */
fun selectPrimaryAccount(accounts: List<BankAccount>): BankAccount? {
    return accounts.firstOrNull { !it.isSavingAccount() && it.preferred }
        ?: accounts.firstOrNull { !it.isSavingAccount() }
        ?: accounts.firstOrNull { it.preferred }
        ?: accounts.firstOrNull()
}

@Composable
fun exchangeButtonLabel(account: BankAccount): String {
    val cs = CharArray(22)
    // The seed character comes from a Long XOR narrowed to Int before the conversion.
    cs[15] = (0xffffefa9 xor 0xffffefec).toInt().toChar()
    cs[13] = (cs[15].code xor 0xb).toChar()
    cs[20] = (cs[13].code xor 7).toChar()
    cs[8] = (cs[20].code xor 0xc).toChar()
    cs[1] = (cs[15].code xor 0xa).toChar()
    cs[3] = (cs[15].code xor 0).toChar()
    cs[10] = (cs[3].code xor 6).toChar()
    cs[9] = (cs[15].code xor 0x1d).toChar()
    cs[2] = (cs[3].code xor 0x17).toChar()
    cs[14] = (cs[3].code xor 2).toChar()
    cs[0] = (cs[15].code xor 3).toChar()
    cs[18] = (cs[15].code xor 0xc).toChar()
    cs[17] = (cs[8].code xor 9).toChar()
    cs[19] = (cs[14].code xor 0xa).toChar()
    cs[7] = (cs[0].code xor 0x19).toChar()
    cs[5] = (cs[18].code xor 0xe).toChar()
    cs[16] = (cs[14].code xor 0x18).toChar()
    cs[11] = (cs[7].code xor 0x17).toChar()
    cs[21] = (cs[1].code xor 0x1b).toChar()
    cs[6] = (cs[20].code xor 7).toChar()
    cs[4] = (cs[20].code xor 0).toChar()
    cs[12] = (cs[1].code xor 0xe).toChar()
    // A missing balance or a null amount counts as zero.
    val balance = account.getCurrencyBalance(
        account.accountMainCurrencyCode,
        String(cs).intern()
    )?.amount ?: BigDecimal.ZERO

    // Only a strictly positive balance gets the full exchange label; zero or negative gets the
    // basic one.
    return if (balance > BigDecimal.ZERO) {
        stringResource(R.string.account_detail_header_button_exchange)
    } else {
        stringResource(R.string.account_detail_header_button_basic_exchange)
    }
}
