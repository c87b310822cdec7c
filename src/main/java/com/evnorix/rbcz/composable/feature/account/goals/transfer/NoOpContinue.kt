package com.evnorix.rbcz.composable.feature.account.goals.transfer

/** No-op continue lambda. */
internal val NoOpContinue: () -> Unit = {}
