package com.evnorix.rbcz.composable.common.components

// No-op callback taking an optional text value
internal val FilteredListLambda4_2: (String?) -> Unit = {}
