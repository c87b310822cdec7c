/*
 * Defines two composable lambdas with empty bodies, so invoking either one draws nothing.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable

internal val firstCommonLambda: @Composable () -> Unit = {}
internal val secondCommonLambda: @Composable () -> Unit = {}
