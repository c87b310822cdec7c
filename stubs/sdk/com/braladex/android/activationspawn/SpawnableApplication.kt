/*
 * Stand-in for SpawnableApplication of the outside activation-spawn SDK (braladex
 * activationspawn): which companion app, by package, scheme and id.
 */
package com.braladex.android.activationspawn

class SpawnableApplication(val packageName: String, val scheme: String, val id: String)
