/*
 * Stand-in for ApiError of the outside mobile-token SDK's networking layer (braladex powerauth),
 * which no registry serves: an error code (e) and the error that caused it.
 */
package com.braladex.android.powerauth.networking.error

class ApiError(@JvmField val e: Int, @JvmField val error: Throwable? = null)
