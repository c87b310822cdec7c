/*
 * Supplies an object usable wherever an (EnrollmentCardWithTokenStatus) -> Unit callback is
 * expected; invoking it just forwards the status to checkStatus.
 */
package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.googlepay.EnrollmentCardWithTokenStatus

object EnrollmentCardStatusCheck : (EnrollmentCardWithTokenStatus) -> Unit {
    // Intentionally does nothing with the status.
    private fun checkStatus(status: EnrollmentCardWithTokenStatus) {

    }

    override fun invoke(status: EnrollmentCardWithTokenStatus) {
        checkStatus(status)
    }
}
