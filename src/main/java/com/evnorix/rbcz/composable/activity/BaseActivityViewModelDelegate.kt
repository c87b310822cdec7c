/*
 * Defines the activity-level services that a view model exposes to screens. A real implementation
 * forwards these calls, and a preview implementation returns fixed values.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.inappreview.InAppReviewManager
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.utils.JobManager

interface BaseActivityViewModelDelegate {
    fun getDarkTheme(): DarkTheme
    fun getJobManager(): JobManager
    fun onLocationChanged(latLng: LatLng)
    fun getInAppReviewManager(): InAppReviewManager
}
