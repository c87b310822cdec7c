/*
 * Sends a batch of mobile events to the server, one request per distinct csi value, and reports
 * each request's outcome to an optional handler. run groups the events in a TreeMap keyed by
 * getcsi() and then walks the keys from highest to lowest. For each group it creates a fresh
 * MidtierServices from the factory, sorts the group by event time and calls sendEvents. A
 * MidtierServicesException fails only that group, which is handed to onEventsPostFailed before the
 * loop moves on. Any other throwable stops the remaining groups, is logged and resets the
 * SASCollector singleton. The handler and the list are set once in the constructor and only read
 * in run.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.domain.EventList;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServices;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesException;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesFactory;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Task for posting the mobile events to the server.
 *
 */
public class PostEventsTask extends BaseSASCollectorTask {

    // nested classes **********************************************************

    /**
     * A interface that event handlers can implement to handle callbacks from
     * this task.
     *
     */
    public interface ResultHandler {

        /**
         * Response method for when the event was successfully posted.
         * @param events the list of event(s) that were successfully posted.
         */
        void onEventsPosted(List<MobileEvent> events);

        /**
         * Response method for when the event failed to be posted.
         * @param events the list of event(s) that failed to be posted.
         * @param ex  the error that was encountered.
         */
        void onEventsPostFailed(List<MobileEvent> events, Exception ex);
    }

    // attributes **************************************************************

    /** the class name for logging */
    private static final String TAG = PostEventsTask.class.getSimpleName();

    /** the list of mobile events to be posted */
    private List<MobileEvent> events;

    /** the handler for when the events are posted or when the post fails */
    private ResultHandler resultHandler;

    //***************************************
    // constructors
    //***************************************

    /**
     * Initialize a new instance of the task. 
     *
     * @param resultHandler the handler for when the events are posted or when 
     *        the post fails.  Note that this may be null.
     * @param events the list of events to be posted.
     */
    public PostEventsTask(ResultHandler resultHandler, List<MobileEvent> events) {
        // log message text is assembled from encoded characters at runtime
        char[] chars = new char[23];
        // The constructor logs a verbose line built like the other messages. A seed char comes
        // from two XORed constants, then each entry is derived from one set before it, so the
        // order of the assignments matters.
        chars[22] = (char) (0x6583 ^ 0x65ad);
        chars[18] = (char) (chars[22] ^ 0x4f);
        chars[4] = (char) (chars[22] ^ 0x6b);
        chars[7] = (char) (chars[4] ^ 0x2b);
        chars[13] = (char) (chars[4] ^ 0x2e);
        chars[9] = (char) (chars[18] ^ 0x12);
        chars[19] = (char) (chars[7] ^ 0x1a);
        chars[2] = (char) (chars[13] ^ 0x18);
        chars[16] = (char) (chars[4] ^ 0x37);
        chars[5] = (char) (chars[7] ^ 0x18);
        chars[0] = (char) (chars[19] ^ 0x24);
        chars[14] = (char) (chars[7] ^ 0x4e);
        chars[1] = (char) (chars[4] ^ 0x2a);
        chars[8] = (char) (chars[16] ^ 6);
        chars[6] = (char) (chars[4] ^ 0x20);
        chars[11] = (char) (chars[9] ^ 0x12);
        chars[17] = (char) (chars[22] ^ 0x4b);
        chars[15] = (char) (chars[5] ^ 0x15);
        chars[3] = (char) (chars[1] ^ 0x1b);
        chars[10] = (char) (chars[1] ^ 0x3b);
        chars[12] = (char) (chars[10] ^ 0x27);
        chars[21] = (char) (chars[7] ^ 0xa);
        chars[20] = (char) (chars[13] ^ 0xe);
        SLog.verbose(TAG, new String(chars).intern());

        // Null is allowed here. run checks for null before every callback, so a null handler means
        // outcomes are only logged.
        this.resultHandler = resultHandler;

        // The list is kept by reference. run reads it when it executes, and the groups it builds
        // hold these same event objects.
        this.events = events;
    }

    //***************************************
    // Runnable methods
    //***************************************

    /**
     * Attempts to post the mobile events.
     */
    @Override
    public void run() {
        // Verbose log for the start of run, with the text built in the same seeded XOR order.
        char[] chars = new char[23];
        chars[19] = (char) (0xffffe96a ^ 0xffffe90b);
        chars[16] = (char) (chars[19] ^ 0x15);
        chars[6] = (char) (chars[16] ^ 0x11);
        chars[10] = (char) (chars[16] ^ 7);
        chars[0] = (char) (chars[19] ^ 0x24);
        chars[7] = (char) (chars[0] ^ 0x65);
        chars[1] = (char) (chars[16] ^ 0xc);
        chars[14] = (char) (chars[10] ^ 0x16);
        chars[8] = (char) (chars[14] ^ 0x35);
        chars[5] = (char) (chars[16] ^ 0);
        chars[17] = (char) (chars[10] ^ 0);
        chars[2] = (char) (chars[14] ^ 0);
        chars[22] = (char) (chars[7] ^ 0xe);
        chars[21] = (char) (chars[19] ^ 0xa);
        chars[3] = (char) (chars[22] ^ 0x4d);
        chars[9] = (char) (chars[14] ^ 0xa);
        chars[13] = (char) (chars[6] ^ 0x13);
        chars[18] = (char) (chars[19] ^ 0x35);
        chars[15] = (char) (chars[9] ^ 1);
        chars[11] = (char) (chars[2] ^ 0x11);
        chars[4] = (char) (chars[8] ^ 0x25);
        chars[20] = (char) (chars[7] ^ 0x53);
        chars[12] = (char) (chars[22] ^ 0x6b);
        SLog.verbose(TAG, new String(chars).intern());

        // This try spans the grouping and every send, so an unexpected failure anywhere stops all
        // groups not yet processed.
        try {
            // The TreeMap keeps its keys in ascending order, which lets the groups be sent from
            // the highest key down later on.
            TreeMap<Long, EventList> tree = new TreeMap<Long, EventList>();

            // Events with csi 5, 3, 5 become {3: [second], 5: [first, third]}. Each group keeps
            // the input order until it is sorted below.
            for (MobileEvent event : events) {
                EventList list = tree.get(event.getcsi());

                // A group is created only when its first event arrives, so every group holds at
                // least one event. The get(0) in the log call below relies on this.
                if (list == null) {
                    list = new EventList();
                    tree.put(event.getcsi(), list);
                }

                list.add(event);
            }

            // descendingMap visits the largest key first. In the example above, the group for 5 is
            // sent before the group for 3.
            for (EventList list : tree.descendingMap().values()) {
                // A new service instance is created for each group rather than one being shared
                // across the loop.
                MidtierServices service = MidtierServicesFactory.create();
                // Builds the format string for the per-group log line in the same seeded XOR
                // order. It is filled with the group's size and the csi of its first event.
                char[] format = new char[29];
                format[14] = (char) (0x377d ^ 0x3713);
                format[28] = (char) (format[14] ^ 0xa);
                format[13] = (char) (format[14] ^ 0xb);
                format[21] = (char) (format[14] ^ 0x4e);
                format[23] = (char) (format[13] ^ 0x36);
                format[25] = (char) (format[14] ^ 0x54);
                format[4] = (char) (format[23] ^ 0x3a);
                format[8] = (char) (format[4] ^ 0x4c);
                format[26] = (char) (format[23] ^ 0x73);
                format[27] = (char) (format[25] ^ 0x1f);
                format[9] = (char) (format[23] ^ 0x37);
                format[6] = (char) (format[14] ^ 9);
                format[2] = (char) (format[27] ^ 0x56);
                format[1] = (char) (format[4] ^ 6);
                format[7] = (char) (format[2] ^ 0x53);
                format[10] = (char) (format[4] ^ 0x49);
                format[20] = (char) (format[28] ^ 0x16);
                format[16] = (char) (format[7] ^ 0x53);
                format[3] = (char) (format[6] ^ 0x13);
                format[5] = (char) (format[25] ^ 0x54);
                format[0] = (char) (format[8] ^ 0x75);
                format[18] = (char) (format[1] ^ 9);
                format[22] = (char) (format[26] ^ 0x63);
                format[24] = (char) (format[23] ^ 0x1a);
                format[15] = (char) (format[2] ^ 7);
                format[12] = (char) (format[13] ^ 0x13);
                format[11] = (char) (format[24] ^ 0x2c);
                format[19] = (char) (format[6] ^ 8);
                format[17] = (char) (format[16] ^ 0x53);
                // Locale.getDefault() decides how the numbers are rendered. Every event in a group
                // shares one csi, so the first event's value is that of the whole group.
                SLog.verbose(PostEventsTask.class.getSimpleName(), String.format(Locale.getDefault(), new String(format).intern(), list.size(), list.get(0).getcsi()));

                // The sort is in place and ascending by event time, so both the list sent and the
                // list passed to the handler are in that order. A comparison that throws is caught
                // by the outer catch, not the inner one.
                Collections.sort(list, new Comparator<MobileEvent>() {
                    @Override
                    public int compare(MobileEvent lhs, MobileEvent rhs) {
                        return lhs.getEventDateTime().compareTo(rhs.getEventDateTime());
                    }
                });

                // Only MidtierServicesException is handled per group. Other exceptions from
                // sendEvents or from the handler callback escape to the outer catch and end the
                // loop.
                try {
                    service.sendEvents(list);

                    // The success callback runs only after sendEvents returns without throwing,
                    // and it runs on the thread that runs this task.
                    if (this.resultHandler != null) {
                        this.resultHandler.onEventsPosted(list);
                    }
                } catch (MidtierServicesException ms) {
                    // Builds the failure text in the same seeded XOR order. The exception's simple
                    // class name and localized message are passed beside it as separate arguments.
                    char[] message = new char[28];
                    message[6] = (char) (0xffffa4e2 ^ 0xffffa492);
                    message[20] = (char) (message[6] ^ 0x4a);
                    message[0] = (char) (message[6] ^ 0x35);
                    message[5] = (char) (message[6] ^ 0x50);
                    message[2] = (char) (message[6] ^ 2);
                    message[10] = (char) (message[6] ^ 0x19);
                    message[24] = (char) (message[10] ^ 0x53);
                    message[7] = (char) (message[10] ^ 6);
                    message[27] = (char) (message[0] ^ 0x36);
                    message[9] = (char) (message[7] ^ 0x1b);
                    message[26] = (char) (message[0] ^ 0x60);
                    message[1] = (char) (message[0] ^ 0x37);
                    message[15] = (char) (message[24] ^ 0x4c);
                    message[13] = (char) (message[9] ^ 0x54);
                    message[25] = (char) (message[6] ^ 0x4a);
                    message[14] = (char) (message[10] ^ 0xc);
                    message[18] = (char) (message[13] ^ 0x54);
                    message[3] = (char) (message[10] ^ 6);
                    message[22] = (char) (message[20] ^ 0x1f);
                    message[21] = (char) (message[2] ^ 0x52);
                    message[12] = (char) (message[25] ^ 0x5d);
                    message[17] = (char) (message[12] ^ 9);
                    message[4] = (char) (message[15] ^ 4);
                    message[16] = (char) (message[2] ^ 0x17);
                    message[8] = (char) (message[22] ^ 0x56);
                    message[23] = (char) (message[26] ^ 0x56);
                    message[11] = (char) (message[17] ^ 0);
                    message[19] = (char) (message[14] ^ 0x16);
                    SLog.error(TAG, new String(message).intern(), ms.getClass().getSimpleName(), ms.getLocalizedMessage());

                    // The failed group is handed to the handler with its exception. The loop then
                    // continues with the next lower csi group, and nothing is retried here.
                    if (this.resultHandler != null) {
                        this.resultHandler.onEventsPostFailed(list, ms);
                    }
                }
            }
        } catch (Throwable th) {
            // Reached for any other throwable, including errors. The message is built the same
            // way, and the localized message is appended to it.
            char[] message = new char[26];
            message[2] = (char) (0x3eed ^ 0x3e9f);
            message[23] = (char) (message[2] ^ 0x19);
            message[10] = (char) (message[2] ^ 0x13);
            message[14] = (char) (message[2] ^ 0);
            message[3] = (char) (message[23] ^ 4);
            message[20] = (char) (message[14] ^ 6);
            message[11] = (char) (message[14] ^ 0x11);
            message[8] = (char) (message[2] ^ 0x52);
            message[12] = (char) (message[10] ^ 0xa);
            message[0] = (char) (message[14] ^ 0x37);
            message[21] = (char) (message[14] ^ 0x13);
            message[25] = (char) (message[14] ^ 0x52);
            message[24] = (char) (message[10] ^ 0x5b);
            message[16] = (char) (message[10] ^ 0x14);
            message[1] = (char) (message[24] ^ 0x48);
            message[6] = (char) (message[11] ^ 0xa);
            message[7] = (char) (message[12] ^ 5);
            message[15] = (char) (message[16] ^ 0x1a);
            message[13] = (char) (message[3] ^ 8);
            message[18] = (char) (message[2] ^ 0x16);
            message[9] = (char) (message[25] ^ 0x42);
            message[19] = (char) (message[13] ^ 0x47);
            message[5] = (char) (message[16] ^ 0x55);
            message[17] = (char) (message[23] ^ 5);
            message[4] = (char) (message[20] ^ 6);
            message[22] = (char) (message[5] ^ 0x53);
            SLog.errorWithCause(th, TAG, new String(message).intern() + th.getLocalizedMessage());
            // After an unexpected failure the collector singleton is reset. Groups not yet
            // processed are neither sent nor reported to the handler.
            SASCollector.getInstance().reset();
        }
    }

}
