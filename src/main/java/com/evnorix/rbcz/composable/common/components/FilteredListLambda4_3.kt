package com.evnorix.rbcz.composable.common.components

// No-op callback
internal val FilteredListLambda4_3: () -> Unit = {}
