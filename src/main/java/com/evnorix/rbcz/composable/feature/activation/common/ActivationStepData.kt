/*
 * Optional header and text for an activation step, both null by default.
 */
package com.evnorix.rbcz.composable.feature.activation.common

data class ActivationStepData(val header: String? = null, val text: String? = null)
