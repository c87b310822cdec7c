package com.evnorix.rbcz.composable.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * Uses the activity's default extras only when no producer was passed.
     */
    override fun invoke(): CreationExtras {
        val extrasProduced = extrasProducer?.invoke()

        return extrasProduced ?: activity.defaultViewModelCreationExtras
    }
}
