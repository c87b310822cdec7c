package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

/**
 * The private constructor means this class is never instantiated; callers use the companion's
 * instance lambda.
 */
internal class ReactivationInfoScreenSingleton private constructor(){
    companion object {
        val instance: (@Composable () -> Unit) = {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Only the first step passes start = true and only the last passes end = true;
                // keep that when adding or removing steps.
                invokeStep(
                    label = stringResource(id = R.string.spb_reactivation_intro_label1),
                    number = '1',
                    start = true,
                    end = false
                )
                invokeStep(
                    label = stringResource(id = R.string.spb_reactivation_intro_label2),
                    number = '2',
                    start = false,
                    end = false
                )
                invokeStep(
                    label = stringResource(id = R.string.spb_reactivation_intro_label3),
                    number = '3',
                    start = false,
                    end = false
                )
                invokeStep(
                    label = stringResource(id = R.string.spb_reactivation_intro_label4),
                    number = '4',
                    start = false,
                    end = true
                )
            }
        }
    }
}
