/*
 * Stand-in for ProximityCheck of the outside mobile-token SDK (braladex mtokensdk): a one-time
 * code proving the two devices are near, and when it was read.
 */
package com.braladex.android.mtokensdk.api.operation.model

import java.util.Date

class ProximityCheck(val totp: String, val timestampReceived: Date = Date())
