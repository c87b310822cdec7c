package com.evnorix.rbcz.composable.utils
