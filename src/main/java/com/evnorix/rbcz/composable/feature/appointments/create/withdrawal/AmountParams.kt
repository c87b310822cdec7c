package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.data.mch.model.CodeListItem
import java.math.BigDecimal

/**
 * The withdrawal amount input: the amount, whether it exceeds what may be withdrawn ([flag]), and
 * the callbacks for a typed amount and a picked currency.
 */
internal data class AmountParams(
    val amount: BigDecimal?,
    val flag: Boolean,
    val onAmountChanged: (BigDecimal?) -> Unit,
    val selectedItem: (CodeListItem) -> Unit,
)
