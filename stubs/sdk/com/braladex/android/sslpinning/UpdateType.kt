/*
 * Stand-in for UpdateType of the outside certificate-pinning SDK (braladex sslpinning), which no
 * registry serves. isBlocking() tells whether the update was required before the app may go on.
 */
package com.braladex.android.sslpinning

enum class UpdateType(private val blocking: Boolean) {
    DIRECT(true),
    SILENT(false),
    NO_UPDATE(false);

    /** Whether the app must wait for this update. */
    fun isBlocking(): Boolean = blocking
}
