package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import cz.rb.app.smartphonebanking.R

// Footer of the FAQ bottom sheet: a "more" button, shown for every FAQ type except Faq5 and Faq6.
@Composable
private fun faqBottomSheetFooter(type: FaqType): @Composable () -> Unit = {
    val context = LocalContext.current
    if (type != FaqType.Faq5 && type != FaqType.Faq6) {
        // For Faq5 and Faq6 this lambda emits nothing, leaving an empty footer. The context is
        // read above because onClick is not composable and cannot read LocalContext itself.
        ScaffoldTextButton(
            text = stringResource(R.string.esg_co2_info_faq_more),
            modifier = Modifier.padding(
                bottom = UnifiedDesignSystemTheme.instance.spaces.bottomSpacing()
            ),
            onClick = {
                openFaqMoreInfo(context)
            }
        )
    }
}
