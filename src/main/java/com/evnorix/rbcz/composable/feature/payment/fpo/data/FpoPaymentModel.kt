package com.evnorix.rbcz.composable.feature.payment.fpo.data
