/*
 * Each call creates a new, separate mutable Compose string state.
 */
package com.garmeren.mobrix.design.chat.toolbar

import androidx.compose.runtime.mutableStateOf

private val speakingMessageInitializer = { mutableStateOf("") }
