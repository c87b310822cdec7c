package com.evnorix.rbcz.composable.feature.activation.common
