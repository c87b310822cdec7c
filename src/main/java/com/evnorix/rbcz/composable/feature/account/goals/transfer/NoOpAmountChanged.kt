package com.evnorix.rbcz.composable.feature.account.goals.transfer

import java.math.BigDecimal

/** No-op amount change lambda. */
internal val NoOpAmountChanged: (BigDecimal?) -> Unit = { _ -> }
