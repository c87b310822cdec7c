package com.evnorix.rbcz.composable.feature.card.clicktopay

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

/*
 * The app's part of the click-to-pay enrollment pages: the library shows them and calls these to
 * record that the page is shown.
 */

@Composable
fun ClickToPayEnrollmentIntroContent() {
    logPageView(PageId.APP_C2P_ENROLLMENT_INTRO)
}

@Composable
fun ClickToPayEnrollmentFormContent() {
    logPageView(PageId.APP_C2P_ENROLLMENT_FORM)
}

@Composable
fun ClickToPayEnrollmentConsentsContent() {
    logPageView(PageId.APP_C2P_ENROLLMENT_CONSENTS)
}
