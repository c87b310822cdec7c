/*
 * Renders the repayment section of a loan detail view from a Loan and a navigation controller. A
 * first card always shows a repayment header and adds one row for each field that is present:
 * overdue amount, next instalment date, next instalment amount and repayment account. A second
 * card, with a link to change the instalment day, appears only when the loan passes a combined
 * check on category, management flag, balance, overdue state and date-change flag. Tapping that
 * link stores the loan in the shared LoanDetailScreenData object before navigating. The private
 * helpers at the end build the character arrays that become the string constants used in the
 * check, the account row and the icon.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Composable
fun LoanDetailRepaymentScreen(loan: Loan, navController: NavHostController) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        WidgetUDSCard {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ListSubHeaderUDS(
                    title = stringResource(R.string.loans_detail_menu_repayment),
                    size = ListSubHeaderSize.Large,
                )

                // The overdue row appears only when an overdue amount exists and is not
                // zero in value. It shows the absolute amount and falls back to the loan
                // currency when the overdue currency is null.
                if (loan.totalOverdueAmount != null && loan.totalOverdueAmount.compareTo(BigDecimal.ZERO) != 0) {
                    rowValueListItem(
                        stringResource(R.string.loans_label_overdue_amount),
                        FormattingUtils.formatWithSuffix(loan.totalOverdueAbsoluteAmount, Utils.firstNonNull(loan.totalOverdueAmountCurrencyId, loan.currencyId)),
                        dangerStyle = true)
                }

                // Each row from here on is added only when its source field is non-null, so a loan
                // missing all of these fields and without an overdue amount shows a card with just
                // the header.
                if (loan.nextInstallmentDate != null) {
                    rowValueListItem(
                        stringResource(R.string.loans_label_next_instalment_date),
                        FormattingUtils.normalizeDate(loan.nextInstallmentDate),
                    )
                }
                // The amount gets its own currency id as suffix when that is set, otherwise the
                // loan's currency id, the same fallback the overdue row uses.
                if (loan.nextInstallmentAmount != null) {
                    rowValueListItem(
                        stringResource(R.string.loans_label_next_instalment_amount),
                        FormattingUtils.formatWithSuffix(loan.nextInstallmentAmount, Utils.firstNonNull(loan.nextInstallmentAmountCurrencyId, loan.currencyId)),
                    )
                }
                // The account number is shown with a fixed suffix appended, built by
                // decodeXorChars5 and interned.
                if (loan.repaymentAccountNumber != null) {
                    rowValueListItem(
                        stringResource(R.string.loans_label_account_number),
                        loan.repaymentAccountNumber + String(decodeXorChars5(2047094775 - 1977933710 + 41)).intern(),
                        false)
                }
            }
        }

        // For a null balance, actualBalance?.compareTo yields null, and null != 0 is true, so a
        // missing balance passes this check. Only a balance equal to zero in value, such as 0 or
        // 0.00, hides the card. The if has no braces, so it governs only the WidgetUDSCard call
        // below it.
        if (loan.loanCategory == String(decodeXorChars8(1725264512 - 1140022197 + 122)).intern() && loan.allowloanmanagement && loan.actualBalance?.compareTo(BigDecimal.ZERO) != 0 && !loan.overdue && loan.installmentDateChange)
        WidgetUDSCard {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ListSubHeaderUDS(
                    title = stringResource(R.string.loans_label_management),
                    size = ListSubHeaderSize.Large,
                )
                // The click handler writes the loan into LoanDetailScreenData.loan first and
                // navigates second, so the shared field already holds this loan when navigateTo
                // runs.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.loans_link_change_instalment_day)),
                    leading = ListCellUDSLeading.Icon(
                        painter = painterResource(R.drawable.ui_ic_calendar),
                        contentDescription = String(emptyChars(-128 - 1842931577 xor 0xceb0aafa.toInt())).intern()
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = {
                        LoanDetailScreenData.loan = loan
                        navigateTo(navController, NavigationScreen.LoanManagementInstalment)
                    }
                )
            }
        }
    }
}

// Builds an obfuscated string constant from the given key.
private fun decodeXorChars5(key: Int): CharArray {
    // The slots are filled in dependency order. Slot 3 comes from the low 16 bits of key xor
    // 0x50a2, and every other slot is derived from a slot already set. So slot 4 equals slot 3
    // because of the xor with 0, and slot 1 equals slot 2 because the two xors with 0x1a cancel.
    val chars = CharArray(5)
    chars[3] = (key xor 0x50a2).toChar()
    chars[4] = (chars[3].code xor 0.toInt()).toChar()
    chars[2] = (chars[3].code xor 5.toInt()).toChar()
    chars[0] = (chars[2].code xor 0x1a.toInt()).toChar()
    chars[1] = (chars[0].code xor 0x1a.toInt()).toChar()
    return chars
}

// Builds an obfuscated string constant from the given key.
private fun decodeXorChars8(key: Int): CharArray {
    // Slot 1 is taken from the key and every other slot is a fixed xor of slot 1, except slot 2,
    // which comes from slot 0. So slot 1 must be set first and slot 0 before slot 2.
    val chars = CharArray(8)
    chars[1] = (key xor 0x172a).toChar()
    chars[3] = (chars[1].code xor 0x1c.toInt()).toChar()
    chars[4] = (chars[1].code xor 0x1a.toInt()).toChar()
    chars[6] = (chars[1].code xor 0xa.toInt()).toChar()
    chars[7] = (chars[1].code xor 0x1d.toInt()).toChar()
    chars[5] = (chars[1].code xor 2.toInt()).toChar()
    chars[0] = (chars[1].code xor 0xc.toInt()).toChar()
    chars[2] = (chars[0].code xor 0xd.toInt()).toChar()
    return chars
}

/**
 * Ignores key and always returns a zero-length array.
 */
private fun emptyChars(key: Int) = CharArray(0)
