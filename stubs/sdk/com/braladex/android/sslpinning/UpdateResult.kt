/*
 * Stand-in for UpdateResult of the outside certificate-pinning SDK (braladex sslpinning).
 */
package com.braladex.android.sslpinning

enum class UpdateResult {
    OK,
    STORE_IS_EMPTY,
    NETWORK_ERROR,
    INVALID_DATA,
    INVALID_SIGNATURE
}
