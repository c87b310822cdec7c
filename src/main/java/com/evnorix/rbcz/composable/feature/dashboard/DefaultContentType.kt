package com.evnorix.rbcz.composable.feature.dashboard

// Content type used for list items that don't declare one.
internal val DefaultContentType: (Any?) -> Nothing? = { null }
