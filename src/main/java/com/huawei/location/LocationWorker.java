/*
 * Keeps one process-wide worker that owns a background HandlerThread and a Handler bound to that
 * thread's Looper. getInstance creates the worker lazily under LOCK using double-checked locking.
 * The constructor calls StringPairRegistry.prepare() and then initWorker, which names and starts
 * the thread and builds the handler. Later calls return the same instance whatever arguments they
 * pass.
 */
package com.huawei.location;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class LocationWorker {
    public static final Object LOCK = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed worker
     * published by another thread.
     */
    public static volatile LocationWorker instance;
    public Handler workerHandler;
    public WorkerThread2 workerThread;
    /**
     * Makes initWorker return early on a repeated call instead of starting a second thread.
     */
    public boolean initialized = false;

    /**
     * A HandlerThread that keeps a back reference to the worker that created it; its
     * onLooperPrepared only delegates to the base class.
     */
    public static class WorkerThread2 extends HandlerThread {
        public LocationWorker owner;

        public WorkerThread2(String str, LocationWorker locationWorker) {
            super(str);
            this.owner = locationWorker;
        }

        @Override // android.os.HandlerThread
        public void onLooperPrepared() {
            super.onLooperPrepared();
        }
    }

    public static LocationWorker getInstance(Context context, LocationParams locationParams) {
        if (instance == null) {
            synchronized (LOCK) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a worker.
                if (instance == null) {
                    instance = new LocationWorker(locationParams);
                }
            }
        }
        return instance;
    }

    public LocationWorker(LocationParams locationParams) {
        StringPairRegistry.prepare();
        initWorker();
    }

    public final void initWorker() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        // The thread name is assembled at runtime from obfuscated characters.
        char[] nameChars = new char[27];
        nameChars[22] = (char) (0xffffdefe ^ 0xffffde96);
        nameChars[24] = (char) (nameChars[22] ^ 0xd);
        nameChars[20] = (char) (nameChars[24] ^ 0x17);
        nameChars[0] = (char) (nameChars[20] ^ 0x3e);
        nameChars[7] = (char) (nameChars[24] ^ 0xc);
        nameChars[17] = (char) (nameChars[7] ^ 8);
        nameChars[9] = (char) (nameChars[17] ^ 0x15);
        nameChars[19] = (char) (nameChars[24] ^ 0);
        nameChars[4] = (char) (nameChars[24] ^ 0);
        nameChars[5] = (char) (nameChars[22] ^ 0x1a);
        nameChars[15] = (char) (nameChars[22] ^ 9);
        nameChars[14] = (char) (nameChars[0] ^ 1);
        nameChars[3] = (char) (nameChars[24] ^ 0x35);
        nameChars[11] = (char) (nameChars[9] ^ 0x1a);
        nameChars[25] = (char) (nameChars[22] ^ 9);
        nameChars[26] = (char) (nameChars[22] ^ 0xc);
        nameChars[16] = (char) (nameChars[4] ^ 0xb);
        nameChars[10] = (char) (nameChars[4] ^ 0);
        nameChars[21] = (char) (nameChars[26] ^ 0x30);
        nameChars[1] = (char) (nameChars[10] ^ 0xa);
        nameChars[18] = (char) (nameChars[7] ^ 0xe);
        nameChars[6] = (char) (nameChars[26] ^ 0x17);
        nameChars[12] = (char) (nameChars[10] ^ 6);
        nameChars[2] = (char) (nameChars[26] ^ 3);
        nameChars[13] = (char) (nameChars[4] ^ 0);
        nameChars[23] = (char) (nameChars[0] ^ 0x3e);
        nameChars[8] = (char) (nameChars[24] ^ 0x16);
        String threadName = new String(nameChars).intern();
        this.workerThread = new WorkerThread2(threadName, this);
        // start must come before getLooper, because HandlerThread.getLooper waits until the new
        // thread has prepared its Looper and returns null if the thread was never started.
        this.workerThread.start();
        Looper looper = this.workerThread.getLooper();
        // Work posted to workerHandler runs on the worker thread, not on the caller's thread.
        this.workerHandler = new Handler(looper);
    }
}
