package com.braladex.android.rasp

/**
 * Information about results from repackaging detection tests.
 */
data class RepackagingDetection(
    val repackagingResult: RepackagingResult
) : RaspDetection()
