/*
 * Keeps one nullable MobileApplicationStatus in a process-wide singleton; it starts as null and
 * keeps whatever the latest setStatus call stored, including null.
 */
package com.evnorix.rbcz.composable.feature.onboarding

import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStatus

object OnboardingStatusScreenData {

    private var status: MobileApplicationStatus? = null

    fun getStatus(): MobileApplicationStatus? {
        return status
    }

    fun setStatus(status: MobileApplicationStatus?) {
        this.status = status
    }
}
