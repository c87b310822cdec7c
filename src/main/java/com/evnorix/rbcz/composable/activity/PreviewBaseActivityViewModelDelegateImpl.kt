/*
 * Supplies fixed values for Compose previews: the theme is always dark, and location and review
 * calls do nothing. This lets previews render without injected dependencies.
 */
package com.evnorix.rbcz.composable.activity

import android.app.Activity
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.inappreview.InAppReviewManager
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.utils.JobManager
import com.evnorix.rbcz.utils.PreviewJobManagerImpl

class PreviewBaseActivityViewModelDelegateImpl : BaseActivityViewModelDelegate {
    override fun getDarkTheme(): DarkTheme = DarkTheme.Dark
    /**
     * Returns a new PreviewJobManagerImpl on every call, so repeated calls never share an
     * instance.
     */
    override fun getJobManager(): JobManager = PreviewJobManagerImpl()
    override fun onLocationChanged(latLng: LatLng) {
        // Empty implementation for preview
    }
    /**
     * Creates a new no-op review manager on each call.
     */
    override fun getInAppReviewManager(): InAppReviewManager = object : InAppReviewManager {
        override fun requestReview(activity: Activity?) {
            // Empty implementation for preview
        }
    }
}
