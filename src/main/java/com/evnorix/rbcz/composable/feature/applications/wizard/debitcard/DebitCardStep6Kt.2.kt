package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

// Card parameters section of the debit card step: the internet payments flag and the weekly limits.
@Composable
fun showCardParameters(posLimit: BigDecimal?, atmLimit: BigDecimal?, internetPayments: Boolean?) {
    HeaderWidget(title = stringResource(id = R.string.applications_wizard_step06_DK_label_card_parameters), null, headerSize = WidgetHeaderSize.Large) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null flag hides the row entirely rather than showing "no"; only a non-null value
            // picks between the yes and no texts.
            internetPayments?.let {
                rowValueListItem(label = stringResource(id = R.string.applications_wizard_step03_DK_label_internet_payments), value = stringResource(id = if (it) R.string.value_yes else R.string.value_no))
            }
            // Placed between the formatted amount and the limit unit
            val separator = String(separatorChars(1653639656 - 1174064828 + 102)).intern()
            // Each limit row appears only when its limit is non-null, so either or both may be
            // missing.
            posLimit?.let {
                rowValueListItem(label = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_pos), value = "${FormattingUtils.formatAmount(it)}$separator${stringResource(id = R.string.applications_wizard_step06_DK_label_limit_unit)}")
            }
            atmLimit?.let {
                // Only this last row passes the extra false argument.
                rowValueListItem(label = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_atm), value = "${FormattingUtils.formatAmount(it)}$separator${stringResource(id = R.string.applications_wizard_step06_DK_label_limit_unit)}", false)
            }
        }
    }
}

private fun separatorChars(seed: Int): CharArray {
    // Always yields exactly one character, set jointly by the mask and the seed, so changing
    // either changes the separator.
    return charArrayOf((0xffffbbb2.toInt() xor seed).toChar())
}
