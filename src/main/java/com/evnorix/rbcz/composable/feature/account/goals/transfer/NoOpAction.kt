package com.evnorix.rbcz.composable.feature.account.goals.transfer

/** No-op action lambda. */
internal val NoOpAction: () -> Unit = {}
