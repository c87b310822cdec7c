package com.dortevik.revelocksdklib.services;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs work in two ways: a fixed pool of eight threads for submitted tasks, and one looper thread
 * for posted tasks, which run in order.
 */
@Injectable
class HandlerExecutor implements ManagedService {

    private static final int POOL_SIZE = 8;

    private final ThreadPoolExecutor executor =
            (ThreadPoolExecutor) Executors.newFixedThreadPool(POOL_SIZE);

    private final HandlerThread thread;
    private final Handler handler;
    private final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * The looper thread starts here. getLooper waits until that thread's looper exists, so the
     * handler is usable as soon as the constructor returns.
     */
    public HandlerExecutor() {
        char[] d=new char[25];
                d[4]=(char)(0x4073^0x4036);d[6]=(char)(d[4]^0x20);d[3]=(char)(d[6]^0xe);d[24]=(char)(d[4]^0x21);
                d[5]=(char)(d[3]^0x13);d[14]=(char)(d[5]^0x16);d[11]=(char)(d[5]^0xa);d[1]=(char)(d[3]^0xa);
                d[0]=(char)(d[14]^0x3a);d[9]=(char)(d[6]^0x11);d[10]=(char)(d[11]^0x1d);d[18]=(char)(d[4]^0x37);
                d[20]=(char)(d[18]^0x1a);d[21]=(char)(d[1]^0x13);d[13]=(char)(d[24]^5);d[12]=(char)(d[3]^0x23);
                d[2]=(char)(d[0]^0x27);d[19]=(char)(d[21]^0x26);d[15]=(char)(d[6]^1);d[16]=(char)(d[1]^0xd);
                d[17]=(char)(d[2]^0x16);d[22]=(char)(d[20]^0xd);d[7]=(char)(d[14]^0xd);d[8]=(char)(d[14]^0x1b);
                d[23]=(char)(d[4]^0x24);
                String threadName=new String(d).intern();
        thread = new HandlerThread(threadName, 5);
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper);
    }

    @Override
    public boolean isRunning() {
        boolean xxx=true;
        return xxx;
    }

    @Override
    public boolean stop() {
        stopped.set(true);
        executor.shutdown();
        if (thread != null) {
            thread.quit();
        }
        return true;
    }

    private boolean isUnavailable() {
        return stopped.get() || executor.isShutdown() || executor.isTerminated();
    }

    /**
     * Returns null rather than throwing once stopped, so callers must check the result.
     */
    @Nullable
    public Future submit(Runnable runnable) {
        if (isUnavailable()) {
            return null;
        }
        return executor.submit(runnable);
    }

    @Nullable
    public Future submitCallable(Callable callable) {
        if (isUnavailable()) {
            return null;
        }
        return executor.submit(callable);
    }


    public void post(Runnable runnable) {
        if (isUnavailable()) {
            return;
        }
        handler.post(runnable);
    }

    /**
     * The delay is in milliseconds. Nothing is scheduled once stopped.
     */
    public void postDelayed(final long delayMills, Runnable runnable) {
        if (isUnavailable()) {
            return;
        }
        handler.postDelayed(runnable, delayMills);
    }

    public Handler getHandler() {
        return handler;
    }
}
