/*
 * Shared callback that does nothing, for places needing an action.
 */
package com.ralderel.sdk.core.internal.call.ui

internal val noOpAction: () -> Unit = {}
