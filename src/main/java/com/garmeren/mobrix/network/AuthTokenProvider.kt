/*
 * Supplies an authentication token through a suspend call, and the result may be null.
 */
package com.garmeren.mobrix.network

interface AuthTokenProvider {

    suspend fun getAuthToken(): String?
}
