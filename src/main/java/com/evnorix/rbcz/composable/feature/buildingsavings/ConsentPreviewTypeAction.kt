package com.evnorix.rbcz.composable.feature.buildingsavings

/** Dummy interaction for preview */
val ConsentPreviewTypeAction: (ConsentAgreementsScreenType) -> Unit = {}
