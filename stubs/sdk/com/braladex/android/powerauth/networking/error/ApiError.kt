// Stand-in for the networking part of the mobile-token SDK (com.braladex.android.powerauth, not in the repository): an API error.
package com.braladex.android.powerauth.networking.error

class ApiError(val e: Throwable, val error: String? = e.message)
