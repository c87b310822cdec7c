package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.devicemanagement.RbKeyAdvantagesTable

// Column content of the RB Key activation screen.
internal val DeviceActivationRbKeyScreenColumnContent: @Composable ColumnScope.() -> Unit = {
    RbKeyAdvantagesTable()
}
