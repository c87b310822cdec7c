package com.evnorix.rbcz.utils

import com.evnorix.rbcz.data.mch.model.Application
import java.util.Date

/**
 * The applications still open to the client: those whose expiry date has passed drop out.
 */
fun filterApplications(applications: List<Application>): List<Application> {
    val now = Date()
    return applications.filter { it.expiryDate?.after(now) ?: true }
}
