package com.evnorix.rbcz.composable.common.components.spotlight
