/*
 * Runs report tasks on background pools that each have a single thread. Class initialization
 * builds five executors and keeps three, exposed as the single, io and cpu instances. Each wraps a
 * ThreadPoolExecutor with at most one worker and a bounded queue, so tasks sent to one instance
 * run one at a time in submission order. execute wraps every task in SafeRunnable so a thrown
 * exception is logged instead of ending the worker, and a task refused by a full queue is logged
 * and dropped; NamedThreadFactory gives each pool a numbered prefix and each thread a numbered
 * suffix.
 */
package com.huawei.hms.hatool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务管理
 * 自定义-异步任务
 */
public class TaskExecutor {
    private ThreadPoolExecutor executor;

    private static TaskExecutor singleInstance;
    private static TaskExecutor ioInstance;
    private static TaskExecutor cpuInstance;

    static {
        // 未保存的实例同样会递增线程池编号
        new TaskExecutor();
        new TaskExecutor();
        // Each construction draws the next pool number, so if no other NamedThreadFactory was
        // created first, the two discarded pools take 1 and 2, cpu gets 3, io gets 4 and single
        // gets 5.
        cpuInstance = new TaskExecutor();
        ioInstance = new TaskExecutor();
        singleInstance = new TaskExecutor();
    }

    private TaskExecutor() {
        // 阻塞队列容量:5000
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>(5000);
        // With zero core threads every task goes into the queue, and the executor starts a worker
        // only when none exists; the maximum of one keeps it to a single thread. That thread exits
        // after 60000 ms idle, and the next submission starts a new one. Once 5000 tasks are
        // waiting and a worker exists, the default abort policy throws RejectedExecutionException.
        executor = new ThreadPoolExecutor(0, 1, 60 * 1000, TimeUnit.MILLISECONDS, linkedBlockingQueue, new TaskExecutor.NamedThreadFactory());
    }

    public static TaskExecutor getSingleInstance() {
        return singleInstance;
    }

    public static TaskExecutor getIoInstance() {
        return ioInstance;
    }

    public static TaskExecutor getCpuInstance() {
        return cpuInstance;
    }

    /**
     * Accepts a ReportTask and hands it to the pool wrapped in SafeRunnable, returning at once
     * without waiting for it to run.
     */
    public void execute(ReportTask task) {
        try {
            executor.execute(new SafeRunnable(task));
        } catch (RejectedExecutionException e) {
            // 任务被线程池拒绝
            char[] tagChars = new char[6];
            // The rejection is not rethrown: the task is discarded and the caller is not told. The
            // 6-character tag and 59-character message are built at runtime, each character XORed
            // from one set earlier, so the assignments must stay in this order.
            tagChars[5] = (char) (0x39b3 ^ 0x39d8);
            tagChars[3] = (char) (tagChars[5] ^ 0x38);
            tagChars[4] = (char) (tagChars[5] ^ 0xf);
            tagChars[2] = (char) (tagChars[5] ^ 0x18);
            tagChars[0] = (char) (tagChars[2] ^ 0x1b);
            tagChars[1] = (char) (tagChars[4] ^ 9);
            String logTag = new String(tagChars).intern();
            char[] msgChars = new char[59];
            msgChars[9] = (char) (0x3400 ^ 0x3465);
            msgChars[23] = (char) (msgChars[9] ^ 0xd);
            msgChars[14] = (char) (msgChars[23] ^ 0x10);
            msgChars[29] = (char) (msgChars[23] ^ 0x18);
            msgChars[27] = (char) (msgChars[14] ^ 0x10);
            msgChars[31] = (char) (msgChars[23] ^ 0xd);
            msgChars[24] = (char) (msgChars[27] ^ 9);
            msgChars[35] = (char) (msgChars[31] ^ 0x44);
            msgChars[6] = (char) (msgChars[29] ^ 5);
            msgChars[40] = (char) (msgChars[27] ^ 0x48);
            msgChars[3] = (char) (msgChars[29] ^ 0x24);
            msgChars[13] = (char) (msgChars[24] ^ 0x24);
            msgChars[42] = (char) (msgChars[14] ^ 0x1d);
            msgChars[55] = (char) (msgChars[27] ^ 0x1c);
            msgChars[36] = (char) (msgChars[23] ^ 0x2e);
            msgChars[18] = (char) (msgChars[40] ^ 0x54);
            msgChars[20] = (char) (msgChars[6] ^ 0x1a);
            msgChars[34] = (char) (msgChars[35] ^ 0x45);
            msgChars[38] = (char) (msgChars[34] ^ 0x16);
            msgChars[12] = (char) (msgChars[55] ^ 0x54);
            msgChars[19] = (char) (msgChars[38] ^ 0x1b);
            msgChars[58] = (char) (msgChars[9] ^ 0xb);
            msgChars[21] = (char) (msgChars[23] ^ 6);
            msgChars[1] = (char) (msgChars[24] ^ 5);
            msgChars[50] = (char) (msgChars[36] ^ 0x23);
            msgChars[49] = (char) (msgChars[24] ^ 0x41);
            msgChars[11] = (char) (msgChars[42] ^ 0x4c);
            msgChars[33] = (char) (msgChars[35] ^ 0x44);
            msgChars[22] = (char) (msgChars[42] ^ 0x45);
            msgChars[53] = (char) (msgChars[33] ^ 6);
            msgChars[17] = (char) (msgChars[36] ^ 0x36);
            msgChars[44] = (char) (msgChars[1] ^ 1);
            msgChars[57] = (char) (msgChars[11] ^ 0x46);
            msgChars[39] = (char) (msgChars[49] ^ 0x4d);
            msgChars[5] = (char) (msgChars[44] ^ 0x34);
            msgChars[15] = (char) (msgChars[44] ^ 6);
            msgChars[47] = (char) (msgChars[24] ^ 4);
            msgChars[32] = (char) (msgChars[35] ^ 0x4f);
            msgChars[37] = (char) (msgChars[20] ^ 0);
            msgChars[43] = (char) (msgChars[20] ^ 5);
            msgChars[51] = (char) (msgChars[38] ^ 0xa);
            msgChars[46] = (char) (msgChars[31] ^ 0x11);
            msgChars[45] = (char) (msgChars[46] ^ 0x17);
            msgChars[52] = (char) (msgChars[23] ^ 0xd);
            msgChars[16] = (char) (msgChars[9] ^ 0);
            msgChars[2] = (char) (msgChars[20] ^ 0xb);
            msgChars[48] = (char) (msgChars[44] ^ 1);
            msgChars[26] = (char) (msgChars[35] ^ 1);
            msgChars[41] = (char) (msgChars[38] ^ 0);
            msgChars[7] = (char) (msgChars[45] ^ 6);
            msgChars[25] = (char) (msgChars[52] ^ 0x16);
            msgChars[56] = (char) (msgChars[21] ^ 7);
            msgChars[4] = (char) (msgChars[35] ^ 0x4e);
            msgChars[0] = (char) (msgChars[52] ^ 4);
            msgChars[8] = (char) (msgChars[27] ^ 0x1d);
            msgChars[10] = (char) (msgChars[2] ^ 0x4c);
            msgChars[30] = (char) (msgChars[27] ^ 0x18);
            msgChars[54] = (char) (msgChars[14] ^ 0xd);
            msgChars[28] = (char) (msgChars[48] ^ 5);
            // Logged at error level through Logger3 under the built tag, with only the fixed text.
            Logger3.e(logTag, new String(msgChars).intern());
        }
    }

    // 线程工厂
    static class NamedThreadFactory implements ThreadFactory {

        /**
         * Thread sequence for this factory only, starting at 1, so every pool numbers its own
         * threads from 1 independently of the others.
         */
        private final AtomicInteger threadCounter;

        /**
         * Thread group chosen once at construction and shared by every thread this factory makes.
         */
        private final ThreadGroup group;

        /**
         * Fixed for the factory's lifetime: the built 17-character text followed by this factory's
         * pool number.
         */
        private final String namePrefix;

        /**
         * Shared by all factories and set to 1 when the class loads, so each new factory takes the
         * next pool number in construction order.
         */
        private static final AtomicInteger poolCounter;

        static {
            poolCounter = new AtomicInteger(1);
        }

        NamedThreadFactory() {

            threadCounter = new AtomicInteger(1);

            // 获取安全管理器:System.getSecurityManager()
            @SuppressWarnings("removal") SecurityManager s = System.getSecurityManager();

            // 获取线程组[ThreadGroup]
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();

            // 线程名前缀[Prefix]
            char[] prefixChars = new char[17];
            // The group above comes from the security manager when one is installed; otherwise it
            // comes from the constructing thread, which for the five static pools is the thread
            // that first initializes TaskExecutor. The prefix characters are computed at runtime,
            // each XORed from an entry set earlier, so this order must be kept.
            prefixChars[3] = (char) (0xffffc5b0 ^ 0xffffc5dd);
            prefixChars[0] = (char) (prefixChars[3] ^ 0x2b);
            prefixChars[7] = (char) (prefixChars[3] ^ 0x2c);
            prefixChars[16] = (char) (prefixChars[0] ^ 0x6b);
            prefixChars[12] = (char) (prefixChars[16] ^ 0x4f);
            prefixChars[6] = (char) (prefixChars[12] ^ 0x2a);
            prefixChars[9] = (char) (prefixChars[12] ^ 0x26);
            prefixChars[13] = (char) (prefixChars[12] ^ 3);
            prefixChars[15] = (char) (prefixChars[12] ^ 7);
            prefixChars[10] = (char) (prefixChars[12] ^ 0x29);
            prefixChars[1] = (char) (prefixChars[0] ^ 0x29);
            prefixChars[14] = (char) (prefixChars[3] ^ 0x1e);
            prefixChars[5] = (char) (prefixChars[7] ^ 0x2d);
            prefixChars[2] = (char) (prefixChars[10] ^ 0x39);
            prefixChars[8] = (char) (prefixChars[9] ^ 0x17);
            prefixChars[4] = (char) (prefixChars[1] ^ 0xe);
            prefixChars[11] = (char) (prefixChars[8] ^ 0x7e);
            // getAndIncrement atomically hands this factory the current pool number and advances
            // it, so factories created concurrently never share a number.
            namePrefix = new String(prefixChars).intern() + poolCounter.getAndIncrement();
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Thread names are prefix + pool number + thread number; for example, the first thread
            // of a pool numbered 4 ends in "4" then "1". A stack size of 0 requests the platform
            // default. Daemon status and priority are inherited from the thread calling newThread,
            // which is whichever thread submits work while the pool has no worker.
            return new Thread(group, runnable, namePrefix + threadCounter.getAndIncrement(), 0L);
        }
    }

    // 安全-运行时
    private static class SafeRunnable implements Runnable {

        /**
         * When this is null, run does nothing; otherwise the wrapped task runs on the pool thread.
         */
        private Runnable task;

        /**
         * Stores the reference as given with no null check here; the null case is handled in run.
         */
        public SafeRunnable(Runnable runnable) {
            task = runnable;
        }

        @Override
        public void run() {
            if (null != task) {
                // Catching Exception keeps a failing task from ending the worker thread, so the
                // next queued task runs on the same thread; an Error is not caught and still
                // propagates.
                try {
                    task.run();
                } catch (Exception e) {
                    char[] tagChars = new char[6];
                    // Builds the 6-character tag and 60-character message the same way as
                    // elsewhere in this class, each character derived from one assigned earlier,
                    // then logs at error level; the task is not retried.
                    tagChars[3] = (char) (0xffff9715 ^ 0xffff9746);
                    tagChars[2] = (char) (tagChars[3] ^ 0x20);
                    tagChars[1] = (char) (tagChars[2] ^ 0x1e);
                    tagChars[0] = (char) (tagChars[1] ^ 5);
                    tagChars[5] = (char) (tagChars[0] ^ 3);
                    tagChars[4] = (char) (tagChars[0] ^ 0xc);
                    String logTag = new String(tagChars).intern();
                    char[] msgChars = new char[60];
                    msgChars[40] = (char) (0x1726 ^ 0x174f);
                    msgChars[18] = (char) (msgChars[40] ^ 0);
                    msgChars[35] = (char) (msgChars[18] ^ 0x2f);
                    msgChars[50] = (char) (msgChars[18] ^ 0x19);
                    msgChars[28] = (char) (msgChars[50] ^ 0);
                    msgChars[53] = (char) (msgChars[35] ^ 0x27);
                    msgChars[39] = (char) (msgChars[53] ^ 0x41);
                    msgChars[17] = (char) (msgChars[50] ^ 4);
                    msgChars[42] = (char) (msgChars[35] ^ 0x32);
                    msgChars[6] = (char) (msgChars[18] ^ 8);
                    msgChars[22] = (char) (msgChars[28] ^ 0x18);
                    msgChars[27] = (char) (msgChars[6] ^ 0);
                    msgChars[16] = (char) (msgChars[42] ^ 4);
                    msgChars[46] = (char) (msgChars[39] ^ 0x41);
                    msgChars[29] = (char) (msgChars[27] ^ 0x11);
                    msgChars[2] = (char) (msgChars[16] ^ 0x1e);
                    msgChars[37] = (char) (msgChars[6] ^ 0xe);
                    msgChars[52] = (char) (msgChars[53] ^ 0x13);
                    msgChars[14] = (char) (msgChars[37] ^ 0xc);
                    msgChars[56] = (char) (msgChars[40] ^ 6);
                    msgChars[49] = (char) (msgChars[42] ^ 0x1b);
                    msgChars[13] = (char) (msgChars[46] ^ 0x19);
                    msgChars[9] = (char) (msgChars[2] ^ 0x4e);
                    msgChars[59] = (char) (msgChars[46] ^ 0x40);
                    msgChars[47] = (char) (msgChars[28] ^ 0x1c);
                    msgChars[21] = (char) (msgChars[40] ^ 0x49);
                    msgChars[43] = (char) (msgChars[47] ^ 9);
                    msgChars[36] = (char) (msgChars[59] ^ 0x53);
                    msgChars[34] = (char) (msgChars[21] ^ 0xc);
                    msgChars[33] = (char) (msgChars[46] ^ 5);
                    msgChars[7] = (char) (msgChars[9] ^ 0x53);
                    msgChars[20] = (char) (msgChars[9] ^ 0x4e);
                    msgChars[25] = (char) (msgChars[35] ^ 0x66);
                    msgChars[58] = (char) (msgChars[52] ^ 1);
                    msgChars[4] = (char) (msgChars[52] ^ 0);
                    msgChars[51] = (char) (msgChars[40] ^ 0xc);
                    msgChars[3] = (char) (msgChars[20] ^ 0xb);
                    msgChars[31] = (char) (msgChars[52] ^ 0x1c);
                    msgChars[32] = (char) (msgChars[42] ^ 0x11);
                    msgChars[45] = (char) (msgChars[6] ^ 0xf);
                    msgChars[15] = (char) (msgChars[9] ^ 0x45);
                    msgChars[1] = (char) (msgChars[47] ^ 2);
                    msgChars[57] = (char) (msgChars[4] ^ 0x1c);
                    msgChars[54] = (char) (msgChars[39] ^ 0x54);
                    msgChars[19] = (char) (msgChars[51] ^ 0xa);
                    msgChars[8] = (char) (msgChars[46] ^ 0xa);
                    msgChars[30] = (char) (msgChars[42] ^ 0x11);
                    msgChars[41] = (char) (msgChars[36] ^ 0x1c);
                    msgChars[26] = (char) (msgChars[19] ^ 7);
                    msgChars[23] = (char) (msgChars[54] ^ 0x15);
                    msgChars[48] = (char) (msgChars[15] ^ 0x45);
                    msgChars[5] = (char) (msgChars[20] ^ 0x3a);
                    msgChars[55] = (char) (msgChars[7] ^ 0x1a);
                    msgChars[11] = (char) (msgChars[6] ^ 0x41);
                    msgChars[0] = (char) (msgChars[17] ^ 0x3d);
                    msgChars[24] = (char) (msgChars[59] ^ 0x52);
                    msgChars[38] = (char) (msgChars[21] ^ 0x4d);
                    msgChars[44] = (char) (msgChars[34] ^ 0x5e);
                    msgChars[12] = (char) (msgChars[49] ^ 0x2a);
                    msgChars[10] = (char) (msgChars[58] ^ 0x49);
                    Logger3.e(logTag, new String(msgChars).intern());
                }
            }
        }
    }
}
