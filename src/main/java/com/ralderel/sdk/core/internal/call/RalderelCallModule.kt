package com.ralderel.sdk.core.internal.call

import com.ralderel.sdk.core.RalderelModule

/**
 * Marker type for the call module, adding nothing beyond RalderelModule.
 */
internal interface RalderelCallModule : RalderelModule
