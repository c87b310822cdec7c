package com.braladex.android.devicefingerprint.impl
