/*
 * Carries only the client id needed for deactivation; implements Java Serializable.
 */
package com.evnorix.rbcz.data.mch.model.request

import androidx.compose.runtime.internal.StabilityInferred

import java.io.Serializable

@StabilityInferred(parameters = 1)
class ExchangeBundleDeactivationRequestBody(
        val clientId: Long
): Serializable
