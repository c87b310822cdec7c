// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): proximity check of an operation.
package com.braladex.android.mtokensdk.api.operation.model

class ProximityCheck(val totp: String, val timestampRequested: Long = System.currentTimeMillis())
