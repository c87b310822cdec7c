package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Dismissible informational box of the All tab
 */
@Composable
internal fun LazyItemScope.AllTabInfoBox(onHideInfoBox: () -> Unit) = ContainedCellUDS(
    modifier = Modifier.padding(
        top = UnifiedDesignSystemTheme.spaces.contentPadding
    ),
    primaryText = stringResource(R.string.payment_recipients_text_all),
    trailing = { Icon(painter = painterResource(R.drawable.ui_ic_glasses), contentDescription = null) },
    leading = {
        Icon(
            painter = painterResource(R.drawable.ui_ic_close),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onHideInfoBox)
        )
    },
    style = showContainedCellStyle()
)
