package com.evnorix.rbcz.composable.feature.buildingsavings

/** Dummy interaction */
val BuildingSavingsConsentEmptyAction = { }
