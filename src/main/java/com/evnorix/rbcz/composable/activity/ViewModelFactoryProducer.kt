/*
 * Function-typed producer that returns the activity's default view-model factory, read from the
 * activity on each invocation rather than captured at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
