package com.evnorix.rbcz.utils

import android.app.Application
import com.braladex.android.antimalware.ApkThreat
import com.braladex.android.antimalware.ThreatIndex
import com.braladex.android.antimalware.shieldsdk.AvScreenreaderData
import com.braladex.android.appprotection.AppProtection
import com.evnorix.rbcz.activity.MalwareWarningActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RBExtendedObserverTest {

    /**
     * SEC-01's warning: only an enabled screen reader whose app is highly dangerous or malware is warned of, and
     * then not again within the week.
     */
    @Test
    fun aDangerousScreenReaderIsWarnedOnceAWeek() {
        val app = RuntimeEnvironment.getApplication()
        val observer = RBExtendedObserver(app, AppProtection.getInstance().getAntivirus())
        fun warned(enabled: Boolean, level: ThreatIndex): Boolean {
            observer.onCallback(AvScreenreaderData(AvScreenreaderData.ScreenreaderInfo(enabled, "Reader"), ApkThreat("com.example.spy", level)))
            return shadowOf(app).nextStartedActivity?.component?.className == MalwareWarningActivity::class.java.name
        }
        assertFalse("reader off", warned(false, ThreatIndex.MALWARE))
        assertFalse("unwanted app", warned(true, ThreatIndex.POTENTIALLY_UNWANTED))
        assertTrue("highly dangerous app", warned(true, ThreatIndex.HIGHLY_DANGEROUS))
        assertFalse("again within the week", warned(true, ThreatIndex.MALWARE))
    }
}
