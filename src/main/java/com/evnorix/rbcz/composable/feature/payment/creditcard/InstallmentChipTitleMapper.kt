/*
 * Maps an installment chip to its label by returning its title unchanged.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

object InstallmentChipTitleMapper : (InstallmentChipData) -> String {
    override fun invoke(data: InstallmentChipData): String {
        return data.title
    }
}
