package com.braladex.android.rasp

/**
 * Base RASP detection class.
 */
sealed class RaspDetection
