package com.evnorix.rbcz.composable.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date

/** What UdsActivity's companion tells about the running app, readable without the activity class. */
object UdsActivityState {
    /** hasAccounts of the running UdsActivity's view model. */
    var active: LiveData<Boolean?> = MutableLiveData(false)

    /** Date of the newest transaction the app keeps; none is kept yet. */
    var storedDate: Date? = null

    /** Whether custom transaction categories are offered. */
    var ready: Boolean = false

    /** Whether the app runs in its intro (key-only) mode. */
    var enabled: Boolean = false

    /** Whether an account opened from a product list shows its default (overview) tab first. */
    var defaultAccountTabForced: Boolean = false
}
