package com.evnorix.rbcz.composable.feature.insurancequestions

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.backIconAction

/**
 * Header of the sheet that asks an insurance's questions: the insurance's name and an up action
 * that leaves the questionnaire.
 */
@Composable
fun InsuranceQuestionsBottomSheetHeader(
    title: String,
    onClickUp: () -> Unit,
) {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(title),
        action = backIconAction(onClickUp),
    )
}
