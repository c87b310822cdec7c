/*
 * Marks a completed fetch by stamping lastSync and caching the response locally.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import org.threeten.bp.LocalDateTime

internal suspend fun RstsRepositoryImpl.storeFetchedRsts(response: BuildingSavingResponse) {
    // System-clock time in the default zone, kept without any offset.
    lastSync = LocalDateTime.now()
    localSource.setBuildingSaving(response)
}
