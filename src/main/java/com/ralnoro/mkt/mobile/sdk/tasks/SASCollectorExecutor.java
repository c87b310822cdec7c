/*
 * A single-thread scheduled executor that accepts only BaseSASCollectorTask work and logs
 * everything else instead of throwing. execute filters by type before handing tasks to the pool.
 * Rejected tasks are routed to this class's own handler, which logs the class name and drops them.
 * After each task finishes, afterExecute checks a queue of pending tasks and resubmits all of them
 * through execute once a current session id exists, then empties the queue.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class SASCollectorExecutor extends ScheduledThreadPoolExecutor implements RejectedExecutionHandler {

    /**
     * Log tag used by every log call in this executor.
     */
    private final String tag = SASCollectorExecutor.class.getSimpleName();

    /**
     * Holds tasks until a session id is present; a ConcurrentLinkedQueue lets it be read and
     * cleared from the worker thread without extra locking.
     */
    private Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<Runnable>();

    public SASCollectorExecutor() {
        // One core thread, so zero-delay tasks run one after another in submission order.
        super(1);
        // Sends rejections to rejectedExecution below, in place of the default policy, which
        // throws RejectedExecutionException.
        this.setRejectedExecutionHandler(this);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        if (pendingTasks.size() > 0) {
            String currentSessionId = InternalSingleton.getInternalInstance().getSessionData().getCurrentSessionId();
            // While there is no session id, pending tasks stay queued and are checked again after
            // the next task finishes.
            if (currentSessionId != null) {
                char[] chars = new char[51];
                chars[27] = (char) (0xffffe44c ^ 0xffffe42f);
                chars[32] = (char) (chars[27] ^ 4);
                chars[48] = (char) (chars[32] ^ 0x14);
                chars[43] = (char) (chars[32] ^ 2);
                chars[50] = (char) (chars[32] ^ 0x14);
                chars[47] = (char) (chars[48] ^ 0x12);
                chars[26] = (char) (chars[43] ^ 0);
                chars[17] = (char) (chars[48] ^ 0x1a);
                chars[35] = (char) (chars[17] ^ 0xd);
                chars[9] = (char) (chars[35] ^ 0x17);
                chars[2] = (char) (chars[32] ^ 0x14);
                chars[30] = (char) (chars[17] ^ 0);
                chars[18] = (char) (chars[26] ^ 0x16);
                chars[20] = (char) (chars[35] ^ 1);
                chars[6] = (char) (chars[9] ^ 0x1d);
                chars[7] = (char) (chars[43] ^ 0x45);
                chars[16] = (char) (chars[48] ^ 0x1f);
                chars[22] = (char) (chars[48] ^ 0x5f);
                chars[39] = (char) (chars[47] ^ 7);
                chars[12] = (char) (chars[39] ^ 0x15);
                chars[14] = (char) (chars[17] ^ 8);
                chars[42] = (char) (chars[22] ^ 0x5e);
                chars[1] = (char) (chars[35] ^ 1);
                chars[46] = (char) (chars[27] ^ 0x17);
                chars[5] = (char) (chars[46] ^ 0x1b);
                chars[15] = (char) (chars[30] ^ 0xb);
                chars[19] = (char) (chars[14] ^ 9);
                chars[49] = (char) (chars[2] ^ 0x18);
                chars[37] = (char) (chars[16] ^ 8);
                chars[33] = (char) (chars[1] ^ 0x45);
                chars[36] = (char) (chars[37] ^ 0x44);
                chars[21] = (char) (chars[14] ^ 5);
                chars[4] = (char) (chars[35] ^ 0xd);
                chars[44] = (char) (chars[50] ^ 0x17);
                chars[25] = (char) (chars[4] ^ 0x11);
                chars[8] = (char) (chars[49] ^ 2);
                chars[34] = (char) (chars[37] ^ 0x41);
                chars[29] = (char) (chars[19] ^ 0x1c);
                chars[31] = (char) (chars[2] ^ 0x1d);
                chars[11] = (char) (chars[16] ^ 9);
                chars[13] = (char) (chars[14] ^ 0x15);
                chars[3] = (char) (chars[26] ^ 0x16);
                chars[0] = (char) (chars[44] ^ 0x37);
                chars[23] = (char) (chars[16] ^ 0x4c);
                chars[28] = (char) (chars[44] ^ 0x11);
                chars[45] = (char) (chars[12] ^ 0x53);
                chars[38] = (char) (chars[4] ^ 0xc);
                chars[40] = (char) (chars[22] ^ 0x49);
                chars[41] = (char) (chars[33] ^ 0x52);
                chars[24] = (char) (chars[44] ^ 1);
                chars[10] = (char) (chars[0] ^ 0x73);
                SLog.verbose(tag, new String(chars).intern(), pendingTasks.size());
                // Resubmitted through this class's execute, so each still passes the type check;
                // they are queued behind whatever is already waiting and run after the current
                // task returns.
                for (Runnable pendingTask : pendingTasks) {
                    this.execute(pendingTask);
                }
                pendingTasks.clear();
            }
        }
        // Called last so the base class hook still runs whether or not pending tasks were flushed.
        super.afterExecute(r, t);
    }

    @Override
    public void execute(Runnable r) {
        // Only BaseSASCollectorTask instances reach the pool; anything else is logged with its
        // class name and dropped without an exception. The schedule methods are not overridden and
        // do not pass through this check.
        if (r instanceof BaseSASCollectorTask) {
            char[] chars = new char[10];
            chars[0] = (char) (0xffff95a7 ^ 0xffff95e2);
            chars[9] = (char) (chars[0] ^ 0x65);
            chars[7] = (char) (chars[9] ^ 0x4e);
            chars[1] = (char) (chars[9] ^ 0x58);
            chars[3] = (char) (chars[7] ^ 0xd);
            chars[8] = (char) (chars[9] ^ 0x47);
            chars[6] = (char) (chars[8] ^ 0xe);
            chars[2] = (char) (chars[7] ^ 0xb);
            chars[5] = (char) (chars[1] ^ 0xc);
            chars[4] = (char) (chars[3] ^ 0x16);
            SLog.verbose(tag, new String(chars).intern() + r.getClass().getName());
            super.execute(r);
        } else {
            char[] chars = new char[25];
            chars[10] = (char) (0x7162 ^ 0x7107);
            chars[19] = (char) (chars[10] ^ 9);
            chars[22] = (char) (chars[10] ^ 0x16);
            chars[3] = (char) (chars[10] ^ 0);
            chars[18] = (char) (chars[10] ^ 6);
            chars[24] = (char) (chars[22] ^ 0x53);
            chars[15] = (char) (chars[22] ^ 0);
            chars[7] = (char) (chars[22] ^ 0x1d);
            chars[11] = (char) (chars[15] ^ 0x17);
            chars[6] = (char) (chars[15] ^ 0x14);
            chars[13] = (char) (chars[22] ^ 7);
            chars[23] = (char) (chars[18] ^ 0x59);
            chars[12] = (char) (chars[19] ^ 0x4c);
            chars[14] = (char) (chars[22] ^ 0x12);
            chars[0] = (char) (chars[15] ^ 0x26);
            chars[17] = (char) (chars[6] ^ 0x47);
            chars[1] = (char) (chars[15] ^ 0x1d);
            chars[21] = (char) (chars[18] ^ 0x10);
            chars[4] = (char) (chars[11] ^ 7);
            chars[2] = (char) (chars[15] ^ 1);
            chars[9] = (char) (chars[14] ^ 0x1b);
            chars[8] = (char) (chars[6] ^ 0xe);
            chars[5] = (char) (chars[15] ^ 0x1c);
            chars[16] = (char) (chars[23] ^ 0x51);
            chars[20] = (char) (chars[7] ^ 0xf);
            SLog.error(tag, new String(chars).intern() + r.getClass().getName());
        }
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        char[] chars = new char[24];
        chars[19] = (char) (0xffff817f ^ 0xffff815f);
        chars[7] = (char) (chars[19] ^ 0x4f);
        chars[17] = (char) (chars[19] ^ 0x4f);
        chars[2] = (char) (chars[19] ^ 0x45);
        chars[23] = (char) (chars[2] ^ 0x45);
        chars[15] = (char) (chars[17] ^ 0x1b);
        chars[5] = (char) (chars[17] ^ 0x1b);
        chars[18] = (char) (chars[7] ^ 1);
        chars[10] = (char) (chars[7] ^ 0x1d);
        chars[1] = (char) (chars[19] ^ 0x58);
        chars[4] = (char) (chars[7] ^ 0x1a);
        chars[13] = (char) (chars[1] ^ 0x1d);
        chars[9] = (char) (chars[2] ^ 0x45);
        chars[21] = (char) (chars[19] ^ 0x4f);
        chars[12] = (char) (chars[4] ^ 0x1f);
        chars[22] = (char) (chars[15] ^ 6);
        chars[11] = (char) (chars[21] ^ 0xa);
        chars[0] = (char) (chars[2] ^ 0x20);
        chars[3] = (char) (chars[11] ^ 6);
        chars[8] = (char) (chars[17] ^ 1);
        chars[20] = (char) (chars[7] ^ 9);
        chars[16] = (char) (chars[11] ^ 0xc);
        chars[14] = (char) (chars[8] ^ 0xd);
        chars[6] = (char) (chars[8] ^ 7);
        SLog.error(tag, new String(chars).intern() + r.getClass().getName());
    }
}
