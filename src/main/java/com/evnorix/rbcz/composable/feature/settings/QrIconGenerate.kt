/*
 * Passes the pixel size and bank account unchanged to the given generation callback.
 */
package com.evnorix.rbcz.composable.feature.settings

import com.evnorix.rbcz.data.mch.model.BankAccount

internal fun qrIconGenerate(
    onGenerate: (sizePx: Int, account: BankAccount) -> Unit,
    sizePx: Int,
    account: BankAccount,
) {
    onGenerate(sizePx, account)
}
