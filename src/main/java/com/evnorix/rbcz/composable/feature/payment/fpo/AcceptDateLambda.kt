package com.evnorix.rbcz.composable.feature.payment.fpo

import java.util.Date

/**
 * Shared callback for any Date argument; the value is discarded, nothing happens.
 */
public object AcceptDateLambda {
  // Ignores the selected date
  public val dateInstance: (Date) -> Unit = { }
}
