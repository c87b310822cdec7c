/*
 * A closed set of screen states: certification, RbScreen, and a success screen carrying text.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter

sealed class ClientCenterCertificationState {
    object CertificationScreen : ClientCenterCertificationState()

    object RbScreen : ClientCenterCertificationState()

    data class SuccessScreen(val text: String) : ClientCenterCertificationState()
}
