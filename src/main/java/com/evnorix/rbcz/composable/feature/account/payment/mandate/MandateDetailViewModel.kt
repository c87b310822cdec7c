/*
 * Hilt view model for mandate detail, with no state or behaviour of its own.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MandateDetailViewModel @Inject constructor() : ViewModel() {
}
