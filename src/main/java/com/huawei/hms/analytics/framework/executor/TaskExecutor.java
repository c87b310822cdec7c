/*
 * Runs submitted Runnables on one of two shared thread pools: getMultiExecutor returns one that
 * allows up to five threads, and getSingleExecutor returns one limited to a single thread. execute
 * wraps each command in SafeRunnable, which catches anything the task throws. It hands that
 * throwable to a collector config looked up through AnalyticsConfigManager when one exists, and
 * then logs it. Submissions the pool refuses are logged as a warning and dropped rather than
 * thrown back to the caller.
 */
package com.huawei.hms.analytics.framework.executor;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.ICollectorConfig;
import com.huawei.hms.analytics.framework.manager.AnalyticsConfigManager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executes various tasks asynchronously.
 */
public final class TaskExecutor {

	/**
	 * Both shared executors are created when the class loads, and nothing here reassigns them, so
	 * every caller of a getter shares the same queue and threads.
	 */
	private static TaskExecutor multiExecutor = new TaskExecutor(5);

	private static TaskExecutor singleExecutor = new TaskExecutor(1);

	private ThreadPoolExecutor pool;

	/**
	 * The argument becomes the maximum pool size while the core size is zero. With no core
	 * threads, ThreadPoolExecutor queues each task and drains the queue with one worker. Further
	 * threads, up to the given count, start only once the 5000-slot queue is full, and idle
	 * threads exit after 10000 ms. For the multi executor, the 5001st pending task starts a second
	 * thread, and with five busy threads and a full queue the next submission is rejected.
	 */
	private TaskExecutor(int corePoolSize) {
		LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<Runnable>(5000);
		pool = new ThreadPoolExecutor(0, corePoolSize, 10000, TimeUnit.MILLISECONDS, linkedBlockingQueue);
	}

	public static TaskExecutor getMultiExecutor() {
		return multiExecutor;
	}

	public static TaskExecutor getSingleExecutor() {
		return singleExecutor;
	}

	/**
	 * Wraps the command before handing it to the pool so that anything it throws is caught inside
	 * the worker. A RejectedExecutionException, raised here once the queue is full and the maximum
	 * thread count is busy, is caught and logged as a warning. The command is then dropped, and
	 * the caller gets no signal.
	 */
	public final void execute(Runnable command) {
		try {
			this.pool.execute(new SafeRunnable(command));
		} catch (RejectedExecutionException e) {
			// Tag and message are built one character at a time, each XORed from an entry set
			// earlier, so the order of these assignments cannot change.
			char[] tagChars = new char[13];
			tagChars[8] = (char) (0xffffe96c ^ 0xffffe904);
			tagChars[10] = (char) (tagChars[8] ^ 0xd);
			tagChars[1] = (char) (tagChars[8] ^ 1);
			tagChars[12] = (char) (tagChars[8] ^ 0xc);
			tagChars[2] = (char) (tagChars[10] ^ 0x16);
			tagChars[4] = (char) (tagChars[1] ^ 0);
			tagChars[11] = (char) (tagChars[1] ^ 8);
			tagChars[9] = (char) (tagChars[11] ^ 0x13);
			tagChars[3] = (char) (tagChars[4] ^ 0x1a);
			tagChars[0] = (char) (tagChars[9] ^ 0x3f);
			tagChars[6] = (char) (tagChars[4] ^ 7);
			tagChars[7] = (char) (tagChars[11] ^ 0x35);
			tagChars[5] = (char) (tagChars[3] ^ 0x1c);
			String tag = new String(tagChars).intern();
			char[] messageChars = new char[60];
			messageChars[8] = (char) (0xffffa755 ^ 0xffffa720);
			messageChars[19] = (char) (messageChars[8] ^ 0x1c);
			messageChars[4] = (char) (messageChars[8] ^ 0x1a);
			messageChars[5] = (char) (messageChars[19] ^ 0x38);
			messageChars[13] = (char) (messageChars[4] ^ 0x2a);
			messageChars[23] = (char) (messageChars[13] ^ 0x2d);
			messageChars[16] = (char) (messageChars[13] ^ 0x20);
			messageChars[25] = (char) (messageChars[23] ^ 0x1b);
			messageChars[22] = (char) (messageChars[16] ^ 0x45);
			messageChars[45] = (char) (messageChars[25] ^ 0x16);
			messageChars[17] = (char) (messageChars[22] ^ 0x50);
			messageChars[44] = (char) (messageChars[5] ^ 0x3b);
			messageChars[48] = (char) (messageChars[44] ^ 0xf);
			messageChars[46] = (char) (messageChars[8] ^ 0x16);
			messageChars[55] = (char) (messageChars[25] ^ 6);
			messageChars[12] = (char) (messageChars[5] ^ 0x71);
			messageChars[50] = (char) (messageChars[4] ^ 0x4f);
			messageChars[51] = (char) (messageChars[44] ^ 0xf);
			messageChars[37] = (char) (messageChars[17] ^ 0x36);
			messageChars[18] = (char) (messageChars[44] ^ 0x1e);
			messageChars[28] = (char) (messageChars[17] ^ 0x11);
			messageChars[2] = (char) (messageChars[44] ^ 0xe);
			messageChars[11] = (char) (messageChars[28] ^ 0x48);
			messageChars[3] = (char) (messageChars[25] ^ 0x27);
			messageChars[39] = (char) (messageChars[44] ^ 5);
			messageChars[33] = (char) (messageChars[22] ^ 0x45);
			messageChars[27] = (char) (messageChars[44] ^ 2);
			messageChars[58] = (char) (messageChars[55] ^ 0x1a);
			messageChars[36] = (char) (messageChars[16] ^ 0x45);
			messageChars[0] = (char) (messageChars[19] ^ 8);
			messageChars[38] = (char) (messageChars[5] ^ 0x23);
			messageChars[24] = (char) (messageChars[12] ^ 0x41);
			messageChars[59] = (char) (messageChars[16] ^ 0xb);
			messageChars[30] = (char) (messageChars[0] ^ 0x11);
			messageChars[43] = (char) (messageChars[44] ^ 0xf);
			messageChars[42] = (char) (messageChars[46] ^ 0x11);
			messageChars[6] = (char) (messageChars[24] ^ 0x14);
			messageChars[53] = (char) (messageChars[0] ^ 4);
			messageChars[52] = (char) (messageChars[11] ^ 0x51);
			messageChars[1] = (char) (messageChars[13] ^ 0x21);
			messageChars[40] = (char) (messageChars[6] ^ 0x18);
			messageChars[20] = (char) (messageChars[17] ^ 0x1f);
			messageChars[21] = (char) (messageChars[4] ^ 1);
			messageChars[47] = (char) (messageChars[46] ^ 0x17);
			messageChars[35] = (char) (messageChars[19] ^ 0x48);
			messageChars[29] = (char) (messageChars[27] ^ 0x18);
			messageChars[10] = (char) (messageChars[13] ^ 0x6d);
			messageChars[56] = (char) (messageChars[42] ^ 6);
			messageChars[14] = (char) (messageChars[6] ^ 0xd);
			messageChars[41] = (char) (messageChars[20] ^ 0x4f);
			messageChars[26] = (char) (messageChars[25] ^ 0x53);
			messageChars[34] = (char) (messageChars[22] ^ 0x44);
			messageChars[31] = (char) (messageChars[53] ^ 0);
			messageChars[54] = (char) (messageChars[42] ^ 0x11);
			messageChars[15] = (char) (messageChars[36] ^ 0x43);
			messageChars[7] = (char) (messageChars[11] ^ 0x4c);
			messageChars[32] = (char) (messageChars[43] ^ 0xb);
			messageChars[49] = (char) (messageChars[3] ^ 0x30);
			messageChars[57] = (char) (messageChars[25] ^ 0x1a);
			messageChars[9] = (char) (messageChars[39] ^ 0xa);
			HiLog.w(tag, new String(messageChars).intern());
		}
	}

	/**
	 * Holds the caller's Runnable as given; a null one makes run return without doing anything.
	 */
	static final class SafeRunnable implements Runnable {

		private Runnable task;

		public SafeRunnable(Runnable run) {
			this.task = run;
		}

		/**
		 * Catches Throwable, Errors included and not only Exception, so nothing escapes into the
		 * pool and the worker thread carries on with the next queued task instead of ending.
		 */
		public final void run() {
			if (null != task) {
				try {
					task.run();
				} catch (Throwable t) {
					// The config is looked up under a key built at runtime from XOR-linked
					// characters; when no config is registered under that key, the throwable is
					// only logged.
					AnalyticsConfigManager manager = AnalyticsConfigManager.getInstance();
					char[] keyChars = new char[20];
					keyChars[19] = (char) (0x5377 ^ 0x5310);
					keyChars[12] = (char) (keyChars[19] ^ 9);
					keyChars[7] = (char) (keyChars[19] ^ 0x14);
					keyChars[11] = (char) (keyChars[12] ^ 1);
					keyChars[3] = (char) (keyChars[12] ^ 0xb);
					keyChars[8] = (char) (keyChars[11] ^ 0x1c);
					keyChars[16] = (char) (keyChars[3] ^ 0x3a);
					keyChars[6] = (char) (keyChars[11] ^ 0xa);
					keyChars[17] = (char) (keyChars[19] ^ 0x13);
					keyChars[2] = (char) (keyChars[11] ^ 0x1f);
					keyChars[0] = (char) (keyChars[11] ^ 0x30);
					keyChars[1] = (char) (keyChars[7] ^ 0x1c);
					keyChars[10] = (char) (keyChars[6] ^ 6);
					keyChars[4] = (char) (keyChars[19] ^ 9);
					keyChars[15] = (char) (keyChars[11] ^ 8);
					keyChars[18] = (char) (keyChars[12] ^ 0xf);
					keyChars[13] = (char) (keyChars[2] ^ 0x16);
					keyChars[14] = (char) (keyChars[11] ^ 6);
					keyChars[9] = (char) (keyChars[11] ^ 0x30);
					keyChars[5] = (char) (keyChars[10] ^ 0xd);
					ICollectorConfig connfig = manager.getCollectorConfig(new String(keyChars).intern());
					if (null != connfig) {
						connfig.handlerThrowable(t);
					}

					char[] prefixChars = new char[13];
					prefixChars[10] = (char) (0x6e23 ^ 0x6e51);
					prefixChars[4] = (char) (prefixChars[10] ^ 0);
					prefixChars[12] = (char) (prefixChars[10] ^ 0x48);
					prefixChars[0] = (char) (prefixChars[10] ^ 0x1d);
					prefixChars[11] = (char) (prefixChars[10] ^ 0x52);
					prefixChars[3] = (char) (prefixChars[11] ^ 0x45);
					prefixChars[6] = (char) (prefixChars[10] ^ 0x17);
					prefixChars[5] = (char) (prefixChars[4] ^ 0x52);
					prefixChars[2] = (char) (prefixChars[11] ^ 0x48);
					prefixChars[7] = (char) (prefixChars[5] ^ 0x52);
					prefixChars[1] = (char) (prefixChars[4] ^ 6);
					prefixChars[9] = (char) (prefixChars[2] ^ 7);
					prefixChars[8] = (char) (prefixChars[0] ^ 0x1d);
					String prefix = new String(prefixChars).intern();
					// StringBuilder appends the text null when the throwable has no message, so in
					// that case the logged line is the prefix followed by null.
					String message = new StringBuilder(prefix).append(t.getMessage()).toString();
					// The error is logged only after the config handler returns; if
					// handlerThrowable itself throws, that exception leaves run and no log line is
					// written.
					char[] tagChars = new char[13];
					tagChars[5] = (char) (0xffffb3d0 ^ 0xffffb3bf);
					tagChars[1] = (char) (tagChars[5] ^ 6);
					tagChars[0] = (char) (tagChars[5] ^ 0x22);
					tagChars[9] = (char) (tagChars[0] ^ 0x3f);
					tagChars[12] = (char) (tagChars[0] ^ 0x29);
					tagChars[3] = (char) (tagChars[9] ^ 1);
					tagChars[10] = (char) (tagChars[9] ^ 0x17);
					tagChars[8] = (char) (tagChars[9] ^ 0x1a);
					tagChars[11] = (char) (tagChars[1] ^ 8);
					tagChars[6] = (char) (tagChars[9] ^ 0x1c);
					tagChars[7] = (char) (tagChars[10] ^ 0x31);
					tagChars[4] = (char) (tagChars[10] ^ 0xc);
					tagChars[2] = (char) (tagChars[1] ^ 0x1a);
					HiLog.e(new String(tagChars).intern(), message);
				}
			}
		}
	}
}
