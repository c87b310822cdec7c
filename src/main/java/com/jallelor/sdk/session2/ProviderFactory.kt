/*
 * Creates a new EventListener for each scan config: a SensorSession given Clock.timeNow(), a
 * SensorHub sized from frameCount and retries, and a fresh HistoryTracker.
 */
package com.jallelor.sdk.session2

import com.jallelor.sdk.config2.HistoryTracker
import com.jallelor.sdk.config2.ScanConfig
import com.jallelor.sdk.config2.SensorHub
import com.jallelor.sdk.config2.SensorSession
import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.utils.Clock

internal class ProviderFactory() : SessionProvider {
    override fun createSession(config: ScanConfig): EventListener = SensorSession(calculator = Clock.timeNow(), hub = SensorHub(frameCount = config.frameCount, retries = config.retries), backdrops = HistoryTracker())
}
