/*
 * Stand-in for TransportData of the outside activation-spawn SDK (braladex activationspawn): the
 * encrypted activation payload moved between the apps.
 */
package com.braladex.android.activationspawn

class TransportData(val data: ByteArray)
