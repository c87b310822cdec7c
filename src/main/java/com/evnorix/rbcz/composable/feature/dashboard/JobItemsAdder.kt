/*
 * Merges the items of one dashboard job's category into the view model's item list, re-sorts that
 * list, and asks for a dashboard refresh. Because the class is a function type, it can be passed
 * wherever a (DashboardJob) -> Unit callback is expected.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.dashboard.job.DashboardJob
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.util.DebugLog

internal class JobItemsAdder(
    private val viewModel: DashboardViewModel,
    private val orders: Map<DashboardSettings.ItemCategory, Int>,
) : (DashboardJob) -> Unit {
    override fun invoke(job: DashboardJob) {
        addJobItems(job)
    }

    fun addJobItems(job: DashboardJob) {
        // Logs a fixed prefix followed by the job's category name.
        DebugLog.debug(String(logPrefixChars()).intern() + job.settingsItem.itemCategory.name)
        val jobItems = viewModel.itemsByCategory[job.settingsItem.itemCategory]
        // If the category has no entry in itemsByCategory, nothing is added and no refresh
        // happens.
        if (jobItems != null) {
            viewModel.items2.addAll(jobItems)
            // The whole list is re-sorted after each add, so the final order holds whatever order
            // jobs arrive in. For example, ranks {A:1, B:0} put every B item before any A item,
            // with lower index first inside each category.
            viewModel.items2.sortWith(
                compareBy(
                    { orders[it.type.itemCategory] },
                    { it.index },
                ),
            )
            viewModel.refreshDashboard()
        }
    }

    /**
     * Builds a 25-character array. Slot 17 comes from two constants, and each other slot is XORed
     * from one already filled, so the order of the assignments matters.
     */
    private fun logPrefixChars(): CharArray {
        val cs = CharArray(25)
        cs[17] = (0xffffaa4f.toInt() xor 0xffffaa3f.toInt()).toChar()
        cs[4] = (cs[17].code xor 0x38).toChar()
        cs[21] = (cs[17].code xor 0x19).toChar()
        cs[18] = (cs[21].code xor 5).toChar()
        cs[23] = (cs[17].code xor 0x1e).toChar()
        cs[7] = (cs[17].code xor 0x31).toChar()
        cs[22] = (cs[18].code xor 3).toChar()
        cs[3] = (cs[22].code xor 0x3c).toChar()
        cs[20] = (cs[17].code xor 4).toChar()
        cs[10] = (cs[7].code xor 0x1c).toChar()
        cs[11] = (cs[22].code xor 0x4f).toChar()
        cs[14] = (cs[4].code xor 0xb).toChar()
        cs[8] = (cs[7].code xor 0x13).toChar()
        cs[1] = (cs[14].code xor 7).toChar()
        cs[15] = (cs[8].code xor 0x3d).toChar()
        cs[19] = (cs[7].code xor 0x24).toChar()
        cs[16] = (cs[19].code xor 8).toChar()
        cs[5] = (cs[1].code xor 6).toChar()
        cs[12] = (cs[5].code xor 0x2d).toChar()
        cs[13] = (cs[21].code xor 7).toChar()
        cs[2] = (cs[7].code xor 0).toChar()
        cs[24] = (cs[7].code xor 0x61).toChar()
        cs[0] = (cs[23].code xor 0x35).toChar()
        cs[6] = (cs[7].code xor 0xe).toChar()
        cs[9] = (cs[3].code xor 0x17).toChar()
        return cs
    }
}
