/*
 * Declares a view model that Hilt constructs, injecting the application Context, which is kept as
 * a private property.
 */
package com.evnorix.rbcz.composable.feature.pin

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SpinChangeSuccessViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
): ViewModel(){

}
