package com.evnorix.rbcz.composable.feature.devicemanagement

// Action that does nothing.
internal val ediDeviceManagementNoAction: () -> Unit = {}
