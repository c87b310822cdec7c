package com.ralderel.sdk.core.internal.ui

import com.ralderel.sdk.core.internal.ICoreProvider

/**
 * The chat SDK's own activities (the camera screen); the client hands them its core provider.
 */
interface RalderelActivity {
    fun injectCoreProvider(coreProvider: ICoreProvider)
}
