/*
 * Collects one coroutine Job per dashboard category allowed by the current settings, then waits
 * for them in sort order under a time limit and reports each one as it finishes. setSettingsItems
 * must run first, because it sets the lateinit settings list and cancels and clears any earlier
 * jobs. The add methods then register jobs, and processAllJobs joins them. When the limit passes,
 * onTimeout fires once, finished jobs are reported at once, and still-active ones are joined in
 * child coroutines, with the enabled flag preventing a second report.
 */
package com.evnorix.rbcz.composable.feature.dashboard.job

import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.util.DebugLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class JobsProcessor {

    /**
     * Holds at most one entry per category, and enabled becomes true once that entry has been
     * passed to onCompletion.
     */
    private val dashboardJobs = mutableListOf<DashboardJob>()
    private lateinit var settingsItems: List<DashboardSettings.SettingsItem>
    /**
     * Child coroutines started after a timeout to keep waiting on still-active jobs, kept so
     * hasActiveJobs and setSettingsItems can see and cancel them.
     */
    private val launchedJobs = mutableListOf<Job>()

    private fun addJobForCategory(itemCategory: DashboardSettings.ItemCategory, job: Job) {
        // Overdraft jobs are filed under the loan category, so an overdraft job and a loan job
        // share one slot and whichever is added first is kept.
        val correctedItemCategory =
            if (itemCategory == DashboardSettings.ItemCategory.OVERDRAFT) DashboardSettings.ItemCategory.LOAN else itemCategory

        // Throws if setSettingsItems has not run yet, and a category absent from the settings is
        // ignored, so its job is never awaited.
        val si = settingsItems.firstOrNull { it.itemCategory == correctedItemCategory }
        if (si != null) {
            val existingJob = dashboardJobs.firstOrNull { it.settingsItem.itemCategory == correctedItemCategory }
            // A second job for the same category is dropped, leaving the first one registered.
            if (existingJob == null) {
                dashboardJobs.add(
                    DashboardJob(
                        settingsItem = si,
                        job = job,
                        enabled = false
                    )
                )
            }
        }
    }

    private suspend fun joinJob(
        job: DashboardJob,
        onCompletion: (DashboardJob) -> Unit,
    ) {
        val id = job.settingsItem.id
        // Characters of the log prefix, computed at runtime
        val chars = CharArray(36)
        // Builds a 36-character log prefix with chained XOR steps, where each character after this
        // first one comes from one already set, so these statements must keep their order.
        chars[20] = (0xffffa3e4 xor 0xffffa3b7).toInt().toChar()
        chars[11] = (chars[20].code xor 0x73).toChar()
        chars[15] = (chars[11].code xor 0x70).toChar()
        chars[25] = (chars[15].code xor 0x7d).toChar()
        chars[16] = (chars[25].code xor 0x7f).toChar()
        chars[2] = (chars[11].code xor 0x73).toChar()
        chars[12] = (chars[20].code xor 0x19).toChar()
        chars[28] = (chars[16].code xor 0x3d).toChar()
        chars[10] = (chars[16].code xor 0x7f).toChar()
        chars[23] = (chars[20].code xor 1).toChar()
        chars[4] = (chars[15].code xor 0x12).toChar()
        chars[24] = (chars[12].code xor 0x6a).toChar()
        chars[7] = (chars[4].code xor 0x10).toChar()
        chars[6] = (chars[15].code xor 0x11).toChar()
        chars[0] = (chars[7].code xor 0x16).toChar()
        chars[5] = (chars[11].code xor 0x6f).toChar()
        chars[8] = (chars[15].code xor 0x14).toChar()
        chars[13] = (chars[0].code xor 0xb).toChar()
        chars[30] = (chars[12].code xor 0x24).toChar()
        chars[32] = (chars[0].code xor 0x2e).toChar()
        chars[35] = (chars[13].code xor 0x6f).toChar()
        chars[29] = (chars[23].code xor 0x3b).toChar()
        chars[22] = (chars[8].code xor 0xb).toChar()
        chars[17] = (chars[22].code xor 0).toChar()
        chars[3] = (chars[20].code xor 0x1b).toChar()
        chars[27] = (chars[7].code xor 0x38).toChar()
        chars[33] = (chars[4].code xor 0x2d).toChar()
        chars[9] = (chars[3].code xor 0x68).toChar()
        chars[19] = (chars[33].code xor 0x2a).toChar()
        chars[21] = (chars[13].code xor 0x1c).toChar()
        chars[31] = (chars[20].code xor 0x73).toChar()
        chars[1] = (chars[25].code xor 0x6c).toChar()
        chars[26] = (chars[17].code xor 0x6f).toChar()
        chars[34] = (chars[33].code xor 0xd).toChar()
        chars[14] = (chars[26].code xor 0x62).toChar()
        chars[18] = (chars[17].code xor 0xc).toChar()
        DebugLog.debug(String(chars) + id)
        // A job that has already finished or was cancelled is not joined and is reported at once.
        // If the surrounding timeout fires during join, enabled stays false and onCompletion is
        // skipped for this job.
        if (job.job.isActive) {
            job.job.join()
        }
        job.enabled = true
        onCompletion(job)
    }

    suspend fun processAllJobs(timeoutMillis: Long, onTimeout: () -> Unit, onCompletion: (DashboardJob) -> Unit) {
        // Sort jobs by their order
        if (dashboardJobs.size > 1) {
            // Jobs are awaited in ascending order, so callbacks follow that order even when a
            // later job finishes first.
            dashboardJobs.sortBy { it.order }
        }

        // Joins run one after another, and forEach yields Unit, so result is null only when the
        // limit expires. For example, with 3000 ms and a first job that takes 4000 ms, the block
        // times out before the second job is checked.
        val result = withTimeoutOrNull(timeoutMillis) {
            dashboardJobs.forEach { job ->
                joinJob(job, onCompletion)
            }
        }

        if (result == null) {
            onTimeout()
            // If timed out - report finished jobs and keep waiting for the active ones in launched coroutines
            coroutineScope {
                dashboardJobs.forEach { job ->
                    if (job.job.isCompleted && !job.enabled) {
                        job.enabled = true
                        onCompletion(job)
                    } else if (job.job.isActive) {
                        launchedJobs.add(
                            launch {
                                joinJob(job, onCompletion)
                            }
                        )
                    }
                }
            }
        }
    }

    fun hasActiveJobs(): Boolean {
        // True while any registered job or any post-timeout waiter is still running.
        return dashboardJobs.any { it.job.isActive } || launchedJobs.any { it.isActive }
    }

    fun setSettingsItems(
        settingsItems: List<DashboardSettings.SettingsItem>
    ) {
        // Must be called before any add method, and it starts a fresh round by cancelling and
        // dropping all jobs and waiters from the previous one.
        this.settingsItems = settingsItems
        // Cancel any previously active
        dashboardJobs.forEach { if (it.job.isActive) it.job.cancel() }
        dashboardJobs.clear()

        launchedJobs.forEach { if (it.isActive) it.cancel() }
        launchedJobs.clear()
    }

    /**
     * Each add method only picks the category, and addJobForCategory drops duplicates and
     * categories missing from the settings.
     */
    fun addCreditCardJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.CREDIT_CARD, job)
    }

    fun addCurrentAccountJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.CURRENT_ACCOUNT, job)
    }

    fun addDebitCardJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.DEBIT_CARD, job)
    }

    fun addDeferredPaymentJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.DEFERRED_PAYMENT, job)
    }

    fun addLoanJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.LOAN, job)
    }

    fun addMortgageJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.MORTGAGE, job)
    }

    fun addInvestmentsJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.INVESTMENTS, job)
    }

    fun addBuildingSavingsJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.BUILDING_SAVINGS, job)
    }

    fun addSavingAccountJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.SAVING_ACCOUNT, job)
    }

    fun addTipsJob(job: Job) {
        addJobForCategory(DashboardSettings.ItemCategory.TIPS, job)
    }

    companion object
}
