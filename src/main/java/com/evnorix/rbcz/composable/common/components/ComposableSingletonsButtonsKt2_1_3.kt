package com.evnorix.rbcz.composable.common.components

// No-op click handler.
internal val thirdButtonOnClick: () -> Unit = {}
