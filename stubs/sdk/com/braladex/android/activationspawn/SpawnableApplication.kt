// Stand-in for the activation-spawn SDK (com.braladex.android.activationspawn, not in the repository): the companion application an activation is handed to.
package com.braladex.android.activationspawn

class SpawnableApplication(val packageName: String, val scheme: String, val backendIdentifier: String)
