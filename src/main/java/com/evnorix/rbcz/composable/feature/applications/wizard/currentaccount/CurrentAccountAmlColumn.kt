/*
 * Lays out the AML questions held in a Compose State as a column aligned to the top and start;
 * invoke must be called from a composable context.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorix.rbcz.applications.utils.AmlQuestion

private class CurrentAccountAmlColumn(
    private val amlQuestions: State<List<AmlQuestion>?>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When readAmlQuestions yields null the column stays empty; otherwise its result goes
            // to showAmlPart.
            readAmlQuestions(amlQuestions)?.let { showAmlPart(it) }
        }
    }
}
