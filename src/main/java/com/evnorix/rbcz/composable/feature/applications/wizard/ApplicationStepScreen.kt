package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable

/**
 * Empty composable lambda held at file level; invoking it emits no UI.
 */
private val instance: @Composable () -> Unit = {}
