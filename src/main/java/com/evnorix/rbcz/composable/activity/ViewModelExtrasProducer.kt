/*
 * Supplies CreationExtras for view-model creation: the given producer's result when one is passed,
 * or else the activity's default extras, read at each call.
 */
package com.evnorix.rbcz.composable.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
