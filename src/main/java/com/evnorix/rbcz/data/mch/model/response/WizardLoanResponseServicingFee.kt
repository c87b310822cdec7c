/*
 * Holds a servicing fee's amount and currency id, with an optional frequency.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.math.BigDecimal

data class WizardLoanResponseServicingFee(
  val amount: BigDecimal,
  val currencyId: String,
  val frequency: String?
)
