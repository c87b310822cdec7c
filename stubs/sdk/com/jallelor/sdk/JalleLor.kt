/*
 * Stand-in for JalleLor of the bundled face-presence SDK (jallelor): the SDK's entry types are
 * missing from the source; written from the app's callers (the presence activity) and the SDK's
 * own NativeBridge.
 */
package com.jallelor.sdk

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

object JalleLor {
    /** Options of one presence check. */
    class Options {
        var title: String? = null
    }

    /** Who ended the check early. */
    enum class Canceler {
        USER,
        SYSTEM
    }

    /** Why the check did not pass, with a text for the user. */
    enum class FailureReason(@StringRes val description: Int) {
        NOT_GENUINE_PRESENCE(R.string.jallelor_failure_not_genuine),
        TIMEOUT(R.string.jallelor_failure_timeout),
        CAMERA_UNAVAILABLE(R.string.jallelor_failure_camera)
    }

    class SuccessResult(val token: String)

    class FailureResult(val reason: FailureReason)
}
