/*
 * Abstracts asking for an in-app review from an activity that may be null.
 */
package com.evnorix.rbcz.inappreview

import android.app.Activity

interface InAppReviewManager {
    fun requestReview(activity: Activity?)
}
