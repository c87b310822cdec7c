/*
 * Lays out four numbered reactivation intro steps, top to bottom and start-aligned, in one
 * composable lambda stored on a companion object. Each step pairs a localized string resource with
 * its number character and the first and last flags passed to Step.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

/**
 * The private constructor means no instance is ever created, so callers render the screen by
 * invoking the companion's instance lambda inside a composition.
 */
internal class ReactivationInfoScreenSingleton private constructor(){
    companion object {
        /**
         * The lambda is built once, when the companion loads, but stringResource runs on each
         * invocation, so the text follows the current locale.
         */
        val instance: (@Composable () -> Unit) = {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Only the first step passes firstStep = true and only the last passes lastStep = true;
                // keep that when adding or removing steps.
                Step(
                    text = stringResource(id = R.string.spb_reactivation_intro_label1),
                    step = '1',
                    firstStep = true,
                    lastStep = false
                )
                Step(
                    text = stringResource(id = R.string.spb_reactivation_intro_label2),
                    step = '2',
                    firstStep = false,
                    lastStep = false
                )
                Step(
                    text = stringResource(id = R.string.spb_reactivation_intro_label3),
                    step = '3',
                    firstStep = false,
                    lastStep = false
                )
                Step(
                    text = stringResource(id = R.string.spb_reactivation_intro_label4),
                    step = '4',
                    firstStep = false,
                    lastStep = true
                )
            }
        }
    }
}
