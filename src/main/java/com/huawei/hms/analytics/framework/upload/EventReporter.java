/*
 * Entry points that start uploads and manage stored events. Each report variant builds an
 * EventUploadTask, sets its callback, and hands it to the multi executor; the reportPlain variants
 * also set skipEncryption so content is not decrypted. sendNow runs a task inline instead.
 * clearEvents deletes a service's stored events, and shouldReport asks the service's storage
 * policy whether a network upload is due. Instance methods are reached through a lazily created
 * singleton.
 */
package com.huawei.hms.analytics.framework.upload;

import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.core.storage.IStorageHandler;
import com.huawei.hms.analytics.framework.config.ICallback;
import com.huawei.hms.analytics.framework.executor.TaskExecutor;
import com.huawei.hms.analytics.framework.policy.IStoragePolicy;
import com.huawei.hms.analytics.framework.report.EventUploadTask;
import com.huawei.hms.analytics.framework.storage.StorageHandlerFactory;

import java.util.List;

import org.json.JSONObject;

/**
 * Starts uploads of events.
 */
public final class EventReporter {

    private static EventReporter instance;

    /**
     * The unsynchronized check skips locking once the instance exists; createInstance checks again
     * under the lock, so racing first callers assign only one object.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
    }

    /**
     * <p>Runs an upload task directly on the calling thread.</p>
     */
    public static void sendNow(String serviceTag, String query, List<JSONObject> args, long appLastPauseTime) {
        // Blocks the caller until the upload finishes; no callback is attached.
        new EventUploadTask(serviceTag, query, args, appLastPauseTime).run();
    }

    /**
     * <p>Deletes all stored events of the given service.</p>
     */
    public synchronized void clearEvents(String serviceTag) {
        // A null handler, meaning no storage for that tag, leaves nothing to delete.
        IStorageHandler storageHandler = StorageHandlerFactory.getStorageHandler(serviceTag);
        if (storageHandler != null) {
            storageHandler.deleteAll();
        }
    }

    /**
     * The lock covers only building and submitting the task; the upload itself runs later on an
     * executor thread.
     */
    public synchronized void report(String serviceTag, String query, List<JSONObject> args, ICallback callback) {
        EventUploadTask eventUploadTask = new EventUploadTask(serviceTag, query, args);
        // Set before execute so the task already holds the callback when a worker thread runs it.
        eventUploadTask.callback = callback;
        TaskExecutor.getMultiExecutor().execute(eventUploadTask);
    }

    /**
     * Static and unsynchronized, unlike report, but builds the task the same way with decryption
     * switched off.
     */
    public static void reportPlain(String serviceTag, String query, List<JSONObject> args, ICallback callback) {
        EventUploadTask eventUploadTask = new EventUploadTask(serviceTag, query, args);
        eventUploadTask.skipEncryption = true;
        eventUploadTask.callback = callback;
        TaskExecutor.getMultiExecutor().execute(eventUploadTask);
    }

    public synchronized void report(String serviceTag, String query, List<JSONObject> args, ICallback callback, long appLastPauseTime) {
        EventUploadTask eventUploadTask = new EventUploadTask(serviceTag, query, args, appLastPauseTime);
        eventUploadTask.callback = callback;
        TaskExecutor.getMultiExecutor().execute(eventUploadTask);
    }

    public static void reportPlain(String serviceTag, String query, List<JSONObject> args, ICallback callback, long appLastPauseTime) {
        EventUploadTask eventUploadTask = new EventUploadTask(serviceTag, query, args, appLastPauseTime);
        eventUploadTask.skipEncryption = true;
        eventUploadTask.callback = callback;
        TaskExecutor.getMultiExecutor().execute(eventUploadTask);
    }

    public synchronized void reportEvents(List<Event> events, ICallback callback) {
        // The task is built from the given events rather than from a query.
        EventUploadTask eventUploadTask = new EventUploadTask(events);
        eventUploadTask.callback = callback;
        TaskExecutor.getMultiExecutor().execute(eventUploadTask);
    }

    /**
     * Asks the storage policy of the service whether a network upload is due.
     * Returns false when the service has no storage policy.
     */
    public static boolean shouldReport(String type) {
        IStoragePolicy sp = StorageHandlerFactory.getStoragePolicy(type);
        if (sp != null) {
            // The type is used as the service tag, and the policy's answer is returned unchanged.
            return sp.decide(IStoragePolicy.PolicyType.NETWORK, "");
        }
        return false;
    }
}
