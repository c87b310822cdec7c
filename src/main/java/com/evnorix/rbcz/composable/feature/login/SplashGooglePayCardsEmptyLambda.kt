package com.evnorix.rbcz.composable.feature.login

// Does nothing when invoked.
private val splashGooglePayCardsEmptyLambda: () -> Unit = {}
