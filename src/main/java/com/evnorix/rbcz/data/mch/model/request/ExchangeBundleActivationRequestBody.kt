/*
 * Pairs a client id with the package id to activate; implements Java Serializable.
 */
package com.evnorix.rbcz.data.mch.model.request

import androidx.compose.runtime.internal.StabilityInferred

import java.io.Serializable

@StabilityInferred(parameters = 1)
class ExchangeBundleActivationRequestBody(
        val clientId: Long,
        val packageId: String
): Serializable
