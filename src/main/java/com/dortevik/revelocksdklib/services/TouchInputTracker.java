/*
 * Records how text is entered into watched text fields and reports it as a typing timeline. Each
 * insertion becomes press/release TouchEvent pairs stored in the Gesture of a per-field
 * FieldState, deletions remove pairs, and multi-character changes set paste or bulk-entry flags.
 * Touches from GlobalTouchService fill a two-item queue and a per-field history keyed by the
 * field's text at touch time, which insertions then look up. Sensor listeners keep the latest
 * readings in sensorValues, and each TouchEvent snapshots them. isRunning must run first to get
 * the clipboard and register the listeners, and flushSnapshot reports two fixed fields and clears
 * the static fieldStates.
 */
package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.json.JSONObject;

import com.dortevik.revelocksdklib.models.EventRecord;
import com.dortevik.revelocksdklib.models.internal.Gesture;
import com.dortevik.revelocksdklib.models.internal.Point3D;
import com.dortevik.revelocksdklib.models.internal.TouchEvent;
import com.dortevik.revelocksdklib.utils.ClipboardUtil;
import com.dortevik.revelocksdklib.utils.DiffResult;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.syswrap.BuildInfo;

// Tracks typing in text fields together with touch and sensor readings
@Injectable
class TouchInputTracker implements ManagedService, GlobalTouchService.TouchListener {
    /**
     * Values 1, 2, 4 and 5 equal Android's Sensor.TYPE_ACCELEROMETER, TYPE_MAGNETIC_FIELD,
     * TYPE_GYROSCOPE and TYPE_LIGHT, and 1 equals SensorManager.SENSOR_DELAY_GAME.
     */
    private static final int ACCELEROMETER_TYPE = 1;
    private static final int MAGNETIC_TYPE = 2;
    private static final int GYROSCOPE_TYPE = 4;
    private static final int LIGHT_TYPE = 5;
    private static final int SENSOR_DELAY_GAME = 1;
    /**
     * Not an Android sensor type. It is used only as a key in sensorValues for the orientation
     * angles that the accelerometer and magnetometer listener computes.
     */
    private static final int ORIENTATION_KEY = 1001;

    /**
     * Used only to look up system services: the sensor manager, the display source and the
     * clipboard.
     */
    private final Context context;
    private final DeviceIdProvider tokenStore;
    private final ServerTimeSync timeProvider;
    private final HandlerExecutor configProvider;
    private final EventBatcher eventReporter;
    private final RemoteConfigManager featureFlags;
    private final BuildInfo buildInfo;
    private final ClipboardUtil textDiffer;
    private final DortevikLogger eventDispatcher;
    private final SensorManager sensorManager;
    /**
     * Every listener handed to the sensor manager, so that stop can unregister each one.
     */
    private final List sensorListeners = new LinkedList();
    /**
     * Sensor type to the latest Point3D reading. Sensor callbacks write it on the handler thread
     * from configProvider, while touch and text callbacks read it. Both sides synchronize on this
     * map.
     */
    private final Map sensorValues = new HashMap();
    /**
     * TextView to its watcher, so that attaching a view again removes the old watcher first and
     * stop can remove all watchers.
     */
    private final Map textWatchers = new HashMap();
    /**
     * Field id to a map from the field's text at touch time to a cloned press TouchEvent.
     * Insertions look up the press made while the field held the old text.
     */
    private final Map fieldHistories = new HashMap();
    /**
     * Holds at most the two latest press events: onTouch trims the queue after each add, and
     * findTouchEvent polls the oldest.
     */
    private final Queue recentTouches = new ArrayDeque(2);
    /**
     * Static, so all instances share it. Clearing it in one instance drops every field's typing
     * timeline.
     */
    private static final Map fieldStates = new HashMap();
    private Display display;
    private ClipboardManager clipboard;
    /**
     * Set only when a watched field gains focus. It is not reset on focus loss, so touches keep
     * going to the last focused field.
     */
    private String focusedField;
    /**
     * Set to true by every touch and set to false after afterTextChanged handles a change with a
     * non-empty diff.
     */
    private boolean textChangeAllowed = true;

    @Inject
    public TouchInputTracker(Context context, DeviceIdProvider tokenStore, ServerTimeSync timeProvider, HandlerExecutor configProvider, EventBatcher eventReporter, RemoteConfigManager featureFlags, BuildInfo buildInfo, ClipboardUtil textDiffer) {
        this.context = context;
        this.tokenStore = tokenStore;
        this.timeProvider = timeProvider;
        this.configProvider = configProvider;
        this.eventReporter = eventReporter;
        this.featureFlags = featureFlags;
        this.buildInfo = buildInfo;
        this.textDiffer = textDiffer;
        // The logger gets this tracker as its owner. Focus and touch logs go through it.
        eventDispatcher = new DortevikLogger(this);
        char[] cs = new char[6];
        cs[2] = (char) (0xfffff79e ^ 0xfffff7f0);
        cs[4] = (char) (cs[2] ^ 1);
        cs[0] = (char) (cs[2] ^ 0x1d);
        cs[3] = (char) (cs[4] ^ 0x1c);
        cs[1] = (char) (cs[0] ^ 0x16);
        cs[5] = (char) (cs[4] ^ 0x1d);
        // The sensor manager is resolved once here. Every sensor registration and stop uses this
        // instance.
        sensorManager = (SensorManager)context.getSystemService(new String(cs).intern());
        // Resolved at construction so that getRotationLabel has a display before the first
        // insertion is labelled.
        initDisplay();
    }

    // Reports and clears the collected field states when the feature is enabled
    public void flushSnapshot() {
        char[] cs = new char[21];
        cs[16] = (char) (0x6112 ^ 0x615e);
        cs[11] = (char) (cs[16] ^ 0x38);
        cs[13] = (char) (cs[16] ^ 0x25);
        cs[1] = (char) (cs[11] ^ 0x1b);
        cs[4] = (char) (cs[16] ^ 0x20);
        cs[3] = (char) (cs[11] ^ 0x1d);
        cs[6] = (char) (cs[4] ^ 0x2e);
        cs[19] = (char) (cs[4] ^ 5);
        cs[20] = (char) (cs[19] ^ 7);
        cs[7] = (char) (cs[20] ^ 7);
        cs[8] = (char) (cs[3] ^ 6);
        cs[18] = (char) (cs[8] ^ 8);
        cs[10] = (char) (cs[1] ^ 0xa);
        cs[9] = (char) (cs[19] ^ 4);
        cs[2] = (char) (cs[16] ^ 0x2e);
        cs[0] = (char) (cs[9] ^ 0);
        cs[12] = (char) (cs[11] ^ 6);
        cs[15] = (char) (cs[2] ^ 0x11);
        cs[14] = (char) (cs[0] ^ 0xe);
        cs[5] = (char) (cs[7] ^ 0xc);
        cs[17] = (char) (cs[2] ^ 0xd);
        if (!featureFlags.isFeatureEnabled(new String(cs).intern())) {
            return;
        }
        if(hasFieldStates()){
            final EventRecord feedbackEvent = buildSnapshot();
            eventReporter.enqueue(feedbackEvent);
            clearFieldStates();
        }
    }

    // Builds the event record from the two stored field states
    EventRecord buildSnapshot(){
        char[] cs = new char[13];
        cs[1] = (char) (0xffffae18 ^ 0xffffae6b);
        cs[11] = (char) (cs[1] ^ 0x1f);
        cs[5] = (char) (cs[1] ^ 0x12);
        cs[3] = (char) (cs[5] ^ 0x13);
        cs[8] = (char) (cs[11] ^ 0x2a);
        cs[12] = (char) (cs[8] ^ 0x22);
        cs[9] = (char) (cs[11] ^ 5);
        cs[7] = (char) (cs[3] ^ 0x17);
        cs[6] = (char) (cs[5] ^ 0xc);
        cs[2] = (char) (cs[5] ^ 4);
        cs[0] = (char) (cs[6] ^ 0x18);
        cs[10] = (char) (cs[1] ^ 0x16);
        cs[4] = (char) (cs[5] ^ 0xf);
        FieldState first= (FieldState) fieldStates.get(new String(cs).intern());
        char[] cs1 = new char[13];
        cs1[5] = (char) (0xffffa8fd ^ 0xffffa892);
        cs1[7] = (char) (cs1[5] ^ 0xb);
        cs1[11] = (char) (cs1[5] ^ 3);
        cs1[3] = (char) (cs1[11] ^ 0x1f);
        cs1[1] = (char) (cs1[3] ^ 0x12);
        cs1[8] = (char) (cs1[5] ^ 0x29);
        cs1[12] = (char) (cs1[11] ^ 8);
        cs1[0] = (char) (cs1[1] ^ 0x11);
        cs1[6] = (char) (cs1[11] ^ 0x1e);
        cs1[10] = (char) (cs1[12] ^ 1);
        cs1[4] = (char) (cs1[6] ^ 5);
        cs1[9] = (char) (cs1[8] ^ 0x2f);
        cs1[2] = (char) (cs1[10] ^ 0x16);
        FieldState second= (FieldState) fieldStates.get(new String(cs1).intern());
        char[] cs2 = new char[7];
        cs2[5] = (char) (0xffff9406 ^ 0xffff946f);
        cs2[0] = (char) (cs2[5] ^ 0x28);
        cs2[1] = (char) (cs2[0] ^ 0x2f);
        cs2[3] = (char) (cs2[1] ^ 0x1c);
        cs2[4] = (char) (cs2[1] ^ 1);
        cs2[2] = (char) (cs2[0] ^ 0x25);
        cs2[6] = (char) (cs2[4] ^ 0xb);
        // The first fixed field's session goes in the fourth position and the second field's
        // session in the fifth.
        return EventRecord.fromSnapshots(
                timeProvider.getTime(),
                tokenStore.getSecureSettingValue(),
                new String(cs2).intern(),
                (first != null) ? first.getSession() : null,
                (second != null) ? second.getSession() : null
        );
    }

    // Text change session saving
    static class FieldState {
        private final Gesture session;
        /**
         * Taken from the session's samples at construction. Insertions go through this list, while
         * replaceEvents reads the samples from the session again.
         */
        private final List events;
        /**
         * Zero means no insertion yet. The first press time becomes the origin for the session
         * timestamp.
         */
        private long firstEventTime;
        /**
         * Times of the previous press and release. insertEvents turns them into intervals and
         * treats zero as having no previous key.
         */
        private long lastPressTime;
        private long lastReleaseTime;
        /**
         * Set in onTextChanged to start + before, the offset just past the replaced region. Each
         * inserted character i is placed at cursorIndex + i.
         */
        private int cursorIndex;
        /**
         * The text last seen for the field. Diffs, the history lookup key and the change checks
         * all compare against it.
         */
        private String lastText;
        /**
         * Characters that the latest diff shows as inserted. afterTextChanged adds one
         * press/release pair for each of them.
         */
        private char[] previousChars;

        FieldState() {
            firstEventTime = 0;
            lastPressTime = 0;
            lastReleaseTime = 0;
            this.session = new Gesture();
            this.events = session.getSamples();
            this.cursorIndex = 0;
            this.lastText = "";
        }

        /**
         * Reuses endTime as the gap since the previous press or release. Presses at 1000 and 1150
         * give the second press an endTime of 150, and the first press gets 0. The pair then goes
         * into the character's two slots, and the session timestamp is set to the release time
         * minus the first press time.
         */
        private void insertEvents(int insertIndex, String currentText, String insertText, TouchEvent pressEvent, TouchEvent releaseEvent) {
            if (firstEventTime == 0) {
                firstEventTime = pressEvent.startTime;
            }
            pressEvent.endTime = (lastPressTime == 0 ? 0 : pressEvent.startTime - lastPressTime);
            releaseEvent.endTime = (lastReleaseTime == 0 ? 0 : releaseEvent.startTime - lastReleaseTime);

            // Character index 3 maps to slots 6 and 7.
            final int baseIndex = insertIndex * 2;
            // List.add throws when the index is past the current size. Padding first lets a cursor
            // beyond the recorded pairs still insert, because the watcher catches the throw
            // otherwise and the pair is lost.
            padEvents(baseIndex, pressEvent, releaseEvent);

            events.add(baseIndex, pressEvent);
            events.add(baseIndex + 1, releaseEvent);
            session.setTimestamp(releaseEvent.startTime - firstEventTime);

            // Only a hash and the length of the field text are kept, not the text itself.
            recordText(currentText);
            lastPressTime = pressEvent.startTime;
            lastReleaseTime = releaseEvent.startTime;
        }

        /**
         * Removes the press/release pairs of deleted characters. For example, start 2 and count 3
         * clear slots 4 to 9. This is skipped while the session is marked pressed, that is, while
         * the field is flagged through setFieldPending(true). A range past the list end is cut
         * at the list end, and a count given as the negative length change counts as deleted.
         */
        void replaceEvents(int start, int count, String text, long timeOffset) {
            if (!session.isPressed()) {
                List samples = session.getSamples();
                // Both bounds are clamped to the list size, and `to` is never below `from` because
                // the count is taken as an absolute value. With 6 samples, start 2 and count 3
                // give from 4 and to 6.
                int from = Math.min(start * 2, samples.size());
                int to = Math.min((start + Math.abs(count)) * 2, samples.size());
                // Clearing a subList view removes the range from the backing samples list.
                samples.subList(from, to).clear();
                // Same timestamp rule as insertEvents, measured from the first press up to the
                // deletion time.
                session.setTimestamp(timeOffset - firstEventTime);
                recordText(text);
            }
        }

        /**
         * Adds copies of the given pair until the list reaches targetSize. Size 2 and target 6 add
         * two pairs over three loop steps. The same press and release objects fill every padded
         * slot and are then inserted again by the caller.
         */
        void padEvents(int targetSize, TouchEvent pressEvent, TouchEvent releaseEvent) {
            if (targetSize == 0) {
                return;
            }
            for (int i = 0; i < targetSize - 1; i += 2) {
                if (events.size() < targetSize) {
                    events.add(pressEvent);
                    events.add(releaseEvent);
                }
            }
        }

        /**
         * The session stores the hash and the length, so the raw field text never enters the
         * record.
         */
        void recordText(String text) {
            session.setName(hashText(text));
            session.setIndex(text.length());
        }

        /**
         * 32-bit FNV-1a: start at the offset basis, then XOR in each char and multiply by the FNV
         * prime. Multiplication wraps in int arithmetic, so the decimal result can be negative.
         * Empty input returns the offset basis as a signed int.
         */
        private String hashText(String input) {
            int hash = 0x811c9dc5;
            for (int i = 0; i < input.length(); i++) {
                hash ^= input.charAt(i);
                hash *= 0x01000193;
            }
            return String.valueOf(hash);
        }

        /**
         * Sets the session label. Once a label is set, hasPendingSession is true and callers stop
         * relabelling.
         */
        void setSessionKey(String orientation) {
            session.setLabel(orientation);
        }

        /**
         * The pressed flag is set for changes judged to come from the clipboard. While it is set,
         * replaceEvents removes nothing.
         */
        void setSessionFlag(boolean wasPress) {
            session.setPressed(wasPress);
        }

        /**
         * Set for multi-character growth of a non-empty field that was not judged a paste. It is
         * cleared when the field is emptied.
         */
        void setSessionFlagValue(boolean value) {
            session.setDragging(value);
        }

        boolean hasPendingSession() {
            return session.getLabel() != null;
        }

        public Gesture getSession() {
            return session;
        }
    }

    // Text change detection
    public void attachTextWatcher(final TextView textView, final String fieldId) {
        if (textWatchers.containsKey(textView)) {
            textView.removeTextChangedListener((TextWatcher) textWatchers.get(textView));
        }

        fieldHistories.put(fieldId, new HashMap());
        if (!fieldStates.containsKey(fieldId)) {
            fieldStates.put(fieldId, new FieldState());
        }

        // Android calls the three callbacks in order for each edit: before, on, after. State
        // lookup, diffing and deletion, then insertion.
        TextWatcher watcher = new TextWatcher() {
            FieldState state;

            {
                // The state is looked up again before each change. After clearFieldStates, a new
                // state starting from the current text is stored for this field.
                this.state = (FieldState) fieldStates.get(fieldId);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                try {
                    state = (FieldState) fieldStates.get(fieldId);
                    if (state == null) {
                        state = new FieldState();
                        state.lastText = sequence.toString();
                        fieldStates.put(fieldId, state);
                    }
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                try {
                    if (state == null) {
                        return;
                    }
                    // Typing "c" after "ab" gives start 2 and before 0, so cursorIndex is 2 and
                    // the new pair lands in slots 4 and 5.
                    state.cursorIndex = start + before;
                    String updatedText = sequence.toString();
                    onTextDiff(fieldId, state.lastText, updatedText);
                    DiffResult diff = DiffResult.diff(updatedText, state.lastText);
                    // Only a shrinking text removes slots. Replacing text with an equal or longer
                    // one leaves the old pairs in place.
                    if (sequence.length() < state.lastText.length()) {
                        state.replaceEvents(diff.getStart(), diff.getLengthDelta(), updatedText, timeProvider.getTime());
                    }
                    state.previousChars = diff.getText().toCharArray();
                    diff.getText();
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (state == null) {
                        return;
                    }
                    if (!state.lastText.equals(editable.toString())) {
                        int previousLength = state.lastText.length();
                        String updatedText = editable.toString();
                        String currentText = String.valueOf(state.previousChars);
                        boolean useDevicePressure = textChangeAllowed;
                        if (state.previousChars != null && state.previousChars.length > 0) {
                            // A replacement that leaves the text shorter also counts as a
                            // backspace and adds no pairs.
                            boolean isBackspace = previousLength > editable.length();
                            if (!isBackspace) {
                                // Keyed by the text before the edit, so it finds the touch
                                // recorded while the field held that text.
                                TouchEvent pressEvent = findTouchEvent(fieldId, state.lastText);
                                // Pasting "xyz" with cursorIndex 2 inserts at character indexes 2,
                                // 3 and 4, which fill slots 4 to 9.
                                for (int i = 0; i < state.previousChars.length; i++) {
                                    state.insertEvents(
                                            state.cursorIndex + i,
                                            updatedText,
                                            String.valueOf(state.previousChars[i]),
                                            pressEvent.clone(),
                                            createTouchEvent(TouchEvent.TouchAction.RELEASE)
                                    );
                                }
                                // The rotation is recorded only at the first insertion after the
                                // state was created or cleared.
                                if (!state.hasPendingSession()) {
                                    state.setSessionKey(getRotationLabel());
                                }
                            }
                            textChangeAllowed = false;
                        }
                        // Updated even when the diff had no characters, so the next comparison
                        // starts from the current text.
                        state.lastText = editable.toString();
                    }
                } catch (Throwable ignored) {
                }
            }
        };

        textView.addTextChangedListener(watcher);
        // The view's existing focus listener is kept and called first, so the app's own focus
        // handling still runs.
        final View.OnFocusChangeListener previousListener = textView.getOnFocusChangeListener();
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (previousListener != null) {
                    previousListener.onFocusChange(view, hasFocus);
                }
                if (hasFocus) {
                    // Later touches are credited to this field, and the focus gain is logged with
                    // the field id.
                    focusedField = fieldId;
                    char[] cs = new char[22];
                    cs[1] = (char) (0xffffdc32 ^ 0xffffdc57);
                    cs[3] = (char) (cs[1] ^ 0x11);
                    cs[2] = (char) (cs[3] ^ 0xc);
                    cs[10] = (char) (cs[2] ^ 0x58);
                    cs[9] = (char) (cs[10] ^ 0x44);
                    cs[15] = (char) (cs[1] ^ 0x16);
                    cs[13] = (char) (cs[3] ^ 0x17);
                    cs[18] = (char) (cs[13] ^ 0x59);
                    cs[7] = (char) (cs[13] ^ 6);
                    cs[5] = (char) (cs[2] ^ 0x1e);
                    cs[11] = (char) (cs[7] ^ 3);
                    cs[4] = (char) (cs[9] ^ 0x44);
                    cs[8] = (char) (cs[3] ^ 0x18);
                    cs[21] = (char) (cs[2] ^ 0xb);
                    cs[14] = (char) (cs[10] ^ 0x55);
                    cs[20] = (char) (cs[11] ^ 0x43);
                    cs[0] = (char) (cs[5] ^ 0x32);
                    cs[12] = (char) (cs[2] ^ 0x17);
                    cs[16] = (char) (cs[11] ^ 3);
                    cs[17] = (char) (cs[1] ^ 1);
                    cs[19] = (char) (cs[11] ^ 0x46);
                    cs[6] = (char) (cs[17] ^ 0xd);
                    eventDispatcher.logWithPrefix(
                            new String(cs).intern(),
                            fieldId
                    );
                }
            }
        });
        // Remembered so that a later attach or stop can remove this exact watcher.
        textWatchers.put(textView, watcher);
    }

    // Manage Text change detection
    private void onTextDiff(@NonNull String fieldId, @NonNull String previous, @NonNull String current) {
        String delta = textDiffer.extractChange(previous, current);
        int previousLength = previous.length();
        int currentLength = current.length();

        if (currentLength == 0) {
            setFieldPending(fieldId, false);
            setFieldCommitted(fieldId, false);
            return;
        }

        if (Math.abs(delta.length()) <= 1) {
            return;
        }

        // For "ab" to "abcd", the new text contains the old, so only the delta is checked against
        // the clipboard. For "ab" to "xyz", the whole new text is checked.
        boolean isPaste = textDiffer.clipboardContains(clipboard, !current.contains(previous) ? current : delta);
        // "hello world" becoming "hello" is such a shrink, so it does not set the paste flag even
        // if the clipboard matches.
        boolean trimmedPasteCandidate = currentLength < previousLength && previous.trim().contains(current.trim());

        if (isPaste && !trimmedPasteCandidate) {
            setFieldPending(fieldId, true);
        } else if (previousLength > 0 && currentLength > previousLength) {
            setFieldCommitted(fieldId, true);
        }
    }

    // Snapshot of the current time and sensor readings for a touch
    private TouchEvent createTouchEvent(TouchEvent.TouchAction session) {
        TouchEvent event = new TouchEvent();
        event.session = session;
        event.endTime = 0;
        event.startTime = timeProvider.getTime();
        event.velocity = getSensorValue(GYROSCOPE_TYPE);
        event.pressure = getSensorValue(LIGHT_TYPE).x;
        event.acceleration = getSensorValue(ORIENTATION_KEY);
        return event;
    }

    // Touch event capture
    @Override
    public void onTouch(MotionEvent event){
        try{
            textChangeAllowed = true;
            TouchEvent touchEvent = createTouchEvent(TouchEvent.TouchAction.PRESS);
            recentTouches.add(touchEvent);
            // On a third touch the oldest queued press is dropped, so at most the two latest
            // remain.
            if (recentTouches.size() > 2) {
                recentTouches.poll();
            }
            if (focusedField != null) {
                Map history = (Map) fieldHistories.get(focusedField);
                if (history != null) {
                    FieldState state = (FieldState) fieldStates.get(focusedField);
                    if (state != null) {
                        // The history key is the text the field held when touched.
                        // afterTextChanged and handleRemoteUpdate look it up with the text from
                        // before the edit.
                        history.put(state.lastText, touchEvent.clone());
                        char[] cs = new char[38];
                        cs[15] = (char) (0x2f53 ^ 0x2f36);
                        cs[3] = (char) (cs[15] ^ 8);
                        cs[30] = (char) (cs[3] ^ 0x1d);
                        cs[27] = (char) (cs[15] ^ 0x45);
                        cs[24] = (char) (cs[15] ^ 0x11);
                        cs[25] = (char) (cs[24] ^ 0x11);
                        cs[31] = (char) (cs[30] ^ 0x15);
                        cs[33] = (char) (cs[27] ^ 0);
                        cs[14] = (char) (cs[3] ^ 0x1f);
                        cs[4] = (char) (cs[27] ^ 0x45);
                        cs[22] = (char) (cs[3] ^ 8);
                        cs[23] = (char) (cs[14] ^ 0x11);
                        cs[26] = (char) (cs[25] ^ 1);
                        cs[8] = (char) (cs[25] ^ 6);
                        cs[5] = (char) (cs[8] ^ 0x17);
                        cs[12] = (char) (cs[27] ^ 0x59);
                        cs[37] = (char) (cs[31] ^ 0x38);
                        cs[11] = (char) (cs[27] ^ 0x45);
                        cs[1] = (char) (cs[30] ^ 0x19);
                        cs[2] = (char) (cs[30] ^ 0x1f);
                        cs[20] = (char) (cs[26] ^ 1);
                        cs[19] = (char) (cs[20] ^ 1);
                        cs[29] = (char) (cs[4] ^ 0x1c);
                        cs[32] = (char) (cs[11] ^ 0x5f);
                        cs[16] = (char) (cs[22] ^ 0x16);
                        cs[28] = (char) (cs[26] ^ 0x10);
                        cs[35] = (char) (cs[27] ^ 5);
                        cs[18] = (char) (cs[20] ^ 0x45);
                        cs[21] = (char) (cs[35] ^ 0x51);
                        cs[36] = (char) (cs[1] ^ 0x1a);
                        cs[34] = (char) (cs[29] ^ 0x22);
                        cs[13] = (char) (cs[23] ^ 0x13);
                        cs[17] = (char) (cs[30] ^ 3);
                        cs[6] = (char) (cs[30] ^ 2);
                        cs[10] = (char) (cs[36] ^ 0x38);
                        cs[7] = (char) (cs[14] ^ 0x1b);
                        cs[9] = (char) (cs[1] ^ 0x49);
                        cs[0] = (char) (cs[20] ^ 0x27);
                        eventDispatcher.logWithPrefix(
                                new String(cs).intern(),
                                focusedField
                        );
                    }
                }
            }
        }catch (Throwable ignored){}
    }

    // Check app rotation
    private String getRotationLabel(){
        int rotation = display != null ? display.getRotation() : -1;
        switch (rotation) {
            case 0: {
                char[] cs = new char[10];
                cs[8] = (char) (0xffffb5e5 ^ 0xffffb5ba);
                cs[2] = (char) (cs[8] ^ 0xd);
                cs[4] = (char) (cs[8] ^ 0xd);
                cs[3] = (char) (cs[2] ^ 6);
                cs[9] = (char) (cs[8] ^ 0x6f);
                cs[1] = (char) (cs[9] ^ 0x7f);
                cs[5] = (char) (cs[4] ^ 0x13);
                cs[0] = (char) (cs[4] ^ 2);
                cs[6] = (char) (cs[9] ^ 0x79);
                cs[7] = (char) (cs[6] ^ 0x1d);
                return new String(cs).intern();
            }
            case 1: {
                char[] cs = new char[12];
                cs[8] = (char) (0xffff8235 ^ 0xffff8270);
                cs[2] = (char) (cs[8] ^ 0xb);
                cs[3] = (char) (cs[2] ^ 0xa);
                cs[0] = (char) (cs[8] ^ 9);
                cs[10] = (char) (cs[0] ^ 0x75);
                cs[6] = (char) (cs[0] ^ 0xd);
                cs[4] = (char) (cs[6] ^ 0x12);
                cs[7] = (char) (cs[4] ^ 3);
                cs[5] = (char) (cs[6] ^ 2);
                cs[9] = (char) (cs[4] ^ 0xc);
                cs[11] = (char) (cs[8] ^ 0x75);
                cs[1] = (char) (cs[2] ^ 0xf);
                return new String(cs).intern();
            }
            case 2: {
                char[] cs = new char[12];
                cs[10] = (char) (0x5825 ^ 0x581d);
                cs[8] = (char) (cs[10] ^ 0x67);
                cs[7] = (char) (cs[10] ^ 0x6c);
                cs[9] = (char) (cs[8] ^ 0x6e);
                cs[1] = (char) (cs[8] ^ 0x10);
                cs[6] = (char) (cs[8] ^ 0x16);
                cs[0] = (char) (cs[9] ^ 0x61);
                cs[4] = (char) (cs[10] ^ 0x6a);
                cs[5] = (char) (cs[9] ^ 0x70);
                cs[3] = (char) (cs[6] ^ 0x1d);
                cs[2] = (char) (cs[9] ^ 0x63);
                cs[11] = (char) (cs[2] ^ 0x62);
                return new String(cs).intern();
            }
            case 3: {
                char[] cs = new char[13];
                cs[10] = (char) (0xffffaabe ^ 0xffffaa8c);
                cs[9] = (char) (cs[10] ^ 0x6d);
                cs[11] = (char) (cs[9] ^ 0x68);
                cs[4] = (char) (cs[10] ^ 0x61);
                cs[5] = (char) (cs[11] ^ 0x74);
                cs[6] = (char) (cs[4] ^ 0x12);
                cs[12] = (char) (cs[11] ^ 7);
                cs[3] = (char) (cs[6] ^ 5);
                cs[0] = (char) (cs[3] ^ 8);
                cs[8] = (char) (cs[4] ^ 0x16);
                cs[1] = (char) (cs[11] ^ 0x76);
                cs[7] = (char) (cs[4] ^ 3);
                cs[2] = (char) (cs[9] ^ 0x11);
                return new String(cs).intern();
            }
            default: {
                char[] cs = new char[7];
                cs[5] = (char) (0x48dc ^ 0x488b);
                cs[0] = (char) (cs[5] ^ 2);
                cs[4] = (char) (cs[0] ^ 0x1a);
                cs[3] = (char) (cs[0] ^ 0x1b);
                cs[6] = (char) (cs[4] ^ 1);
                cs[1] = (char) (cs[5] ^ 0x19);
                cs[2] = (char) (cs[4] ^ 4);
                return new String(cs).intern();
            }
        }
    }

    // Resolves the display used for rotation
    @SuppressLint("NewApi")
    private void initDisplay(){
        if (buildInfo.getSdkInt() >= 17) {
            initDisplayManager();
            return;
        }
        initLegacyDisplay();
    }

    // Check screen rotation
    private void initLegacyDisplay(){
        char[] cs = new char[6];
        cs[3] = (char) (0x5ee5 ^ 0x5e81);
        cs[0] = (char) (cs[3] ^ 0x13);
        cs[1] = (char) (cs[3] ^ 0xd);
        cs[5] = (char) (cs[3] ^ 0x13);
        cs[2] = (char) (cs[0] ^ 0x19);
        cs[4] = (char) (cs[1] ^ 6);
        WindowManager windowManager = (WindowManager)context.getSystemService(new String(cs).intern());
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    // Check screen rotation
    @RequiresApi(api = 17)
    private void initDisplayManager(){
        char[] cs = new char[7];
        cs[4] = (char) (0x1a24 ^ 0x1a48);
        cs[0] = (char) (cs[4] ^ 8);
        cs[5] = (char) (cs[4] ^ 0xd);
        cs[3] = (char) (cs[0] ^ 0x14);
        cs[1] = (char) (cs[0] ^ 0xd);
        cs[6] = (char) (cs[5] ^ 0x18);
        cs[2] = (char) (cs[0] ^ 0x17);
        DisplayManager displayManager = (DisplayManager)context.getSystemService(new String(cs).intern());
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        }
    }

    // Sensors orientation
    private void registerOrientationSensors(){
        SensorEventListener orientationListener = new SensorEventListener() {
            float[] accelValues;
            float[] magValues;

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == ACCELEROMETER_TYPE) {
                    accelValues = event.values;
                }
                if (event.sensor.getType() == MAGNETIC_TYPE) {
                    magValues = event.values;
                }
                if (accelValues != null && magValues != null) {
                    float[] rotation = new float[9];
                    float[] inclination = new float[9];
                    // getRotationMatrix returns false when it cannot produce a matrix. The stored
                    // orientation then keeps its previous value.
                    if (SensorManager.getRotationMatrix(rotation, inclination, accelValues, magValues)) {
                        float[] orientation = new float[3];
                        SensorManager.getOrientation(rotation, orientation);
                        // Written under the same lock that getSensorValue reads with, so x, y and
                        // z are never read half updated.
                        synchronized (sensorValues) {
                            Point3D point = (Point3D) sensorValues.get(ORIENTATION_KEY);
                            if (point == null) {
                                point = new Point3D(0.0f, 0.0f, 0.0f);
                                sensorValues.put(ORIENTATION_KEY, point);
                            }
                            point.x = orientation[0];
                            point.y = orientation[1];
                            point.z = orientation[2];
                        }
                    }
                }
            }
        };
        registerSensorListener(ACCELEROMETER_TYPE, orientationListener);
        registerSensorListener(MAGNETIC_TYPE, orientationListener);
    }

    // Unregisters touch, text and sensor listeners
    @Override
    public boolean stop() {
        GlobalTouchService.removeListener(this);
        for (TextView textView : (Set<TextView>) textWatchers.keySet()) {
            textView.removeTextChangedListener((TextWatcher) textWatchers.get(textView));
        }
        for (SensorEventListener listener : (List<SensorEventListener>) sensorListeners) {
            sensorManager.unregisterListener(listener);
        }
        sensorListeners.clear();
        return true;
    }

    boolean hasFieldStates(){
        return !fieldStates.isEmpty();
    }

    /**
     * The per-field history maps are emptied but kept in fieldHistories, so onTouch can still
     * record touches for watched fields. The static states are cleared for every instance.
     */
    void clearFieldStates(){
        for (Map history : (Collection<Map>) fieldHistories.values()) {
            history.clear();
        }
        fieldStates.clear();
    }

    // Starts listening when the feature is enabled
    @Override
    public boolean isRunning() {
        char[] cs = new char[21];
        cs[13] = (char) (0xffff8651 ^ 0xffff8638);
        cs[2] = (char) (cs[13] ^ 0xb);
        cs[10] = (char) (cs[2] ^ 7);
        cs[6] = (char) (cs[10] ^ 0x27);
        cs[16] = (char) (cs[2] ^ 0x2e);
        cs[18] = (char) (cs[10] ^ 2);
        cs[5] = (char) (cs[13] ^ 0xc);
        cs[14] = (char) (cs[10] ^ 6);
        cs[9] = (char) (cs[14] ^ 0xe);
        cs[1] = (char) (cs[6] ^ 0x2d);
        cs[17] = (char) (cs[1] ^ 0);
        cs[20] = (char) (cs[13] ^ 7);
        cs[3] = (char) (cs[1] ^ 6);
        cs[7] = (char) (cs[1] ^ 6);
        cs[11] = (char) (cs[5] ^ 0x11);
        cs[4] = (char) (cs[16] ^ 0x20);
        cs[15] = (char) (cs[2] ^ 0x11);
        cs[12] = (char) (cs[7] ^ 0x1b);
        cs[19] = (char) (cs[5] ^ 0xc);
        cs[8] = (char) (cs[9] ^ 2);
        cs[0] = (char) (cs[2] ^ 0xf);
        if (!featureFlags.isFeatureEnabled(new String(cs).intern())) {
            return false;
        }
        char[] cs1 = new char[9];
        cs1[0] = (char) (0xffffeb49 ^ 0xffffeb2a);
        cs1[6] = (char) (cs1[0] ^ 2);
        cs1[1] = (char) (cs1[0] ^ 0xf);
        cs1[5] = (char) (cs1[1] ^ 3);
        cs1[3] = (char) (cs1[5] ^ 0x1f);
        cs1[7] = (char) (cs1[6] ^ 0x13);
        cs1[4] = (char) (cs1[7] ^ 0x10);
        cs1[2] = (char) (cs1[0] ^ 0xa);
        cs1[8] = (char) (cs1[2] ^ 0xd);
        clipboard = (ClipboardManager)context.getSystemService(new String(cs1).intern());
        GlobalTouchService.addListener(this);
        registerSensorListener(GYROSCOPE_TYPE, null);
        registerSensorListener(LIGHT_TYPE, null);
        registerOrientationSensors();
        return true;
    }

    /**
     * Prefers the touch stored for the field's old text, then the oldest queued touch, and finally
     * a new press stamped now. The queue is polled on every call, so a queued touch is used up
     * even when the history already matched.
     */
    private TouchEvent findTouchEvent(String fieldId, String key) {
        Map history = (Map) fieldHistories.get(fieldId);
        TouchEvent touchEvent = history != null ? (TouchEvent) history.get(key) : null;
        TouchEvent recentTouch = (TouchEvent) recentTouches.poll();
        if (touchEvent == null) {
            if (recentTouch != null) {
                touchEvent = recentTouch;
            } else {
                touchEvent = createTouchEvent(TouchEvent.TouchAction.PRESS);
            }
        }
        return touchEvent;
    }

    private boolean startSensor(int sensorType) {
        return registerSensorListener(sensorType, null);
    }

    // Keeps the latest values of the first sensor of the given type
    private boolean registerSensorListener(final int sensorType, SensorEventListener listener) {
        List sensorList = sensorManager.getSensorList(sensorType);
        if (sensorList.size() > 0) {
            if (listener == null) {
                listener = new SensorEventListener() {
                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    }

                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        float[] values = event.values;
                        float x = values.length > 0 ? values[0] : 0.0f;
                        float y = values.length > 1 ? values[1] : 0.0f;
                        float z = values.length > 2 ? values[2] : 0.0f;
                        synchronized (sensorValues) {
                            Point3D point = (Point3D) sensorValues.get(sensorType);
                            if (point == null) {
                                point = new Point3D(0.0f, 0.0f, 0.0f);
                                sensorValues.put(sensorType, point);
                            }
                            point.x = x;
                            point.y = y;
                            point.z = z;
                        }
                    }
                };
            }
            sensorListeners.add(listener);
            // Callbacks run on the handler from configProvider at the game delay rate. The result
            // is whether the sensor manager accepted the registration.
            return sensorManager.registerListener(listener, (Sensor) sensorList.get(0), SENSOR_DELAY_GAME, configProvider.getHandler());
        }
        return false;
    }

    /**
     * Returns a clone of the latest reading, read under the sensorValues lock, or a zero point
     * when the sensor has not reported yet.
     */
    private Point3D getSensorValue(int sensorType) {
        synchronized (sensorValues) {
            Point3D point = (Point3D) sensorValues.get(sensorType);
            return point != null ? point.clone() : new Point3D(0.0f, 0.0f, 0.0f);
        }
    }

    /**
     * Reads from the static map, so it returns null for a field never attached or after a flush.
     */
    FieldState getFieldState(String fieldId) {
        return (FieldState) fieldStates.get(fieldId);
    }

    // Applies a text change described by a JSON object
    void handleRemoteUpdate(JSONObject payload) {
        try {
            String eventTypeField = new String(typeKeyChars(610893158 - 154970909 + 37)).intern();
            String eventType = payload.getString(eventTypeField);
            String fieldId = eventType.equals(new String(matchedTypeChars(-46 - 1666081013 ^ 0xc3f0492f)).intern())
                    ? new String(matchedFieldChars(783851953 - 148340953 + 54)).intern()
                    : new String(defaultFieldChars(1575403760 - 1428300673 + 122)).intern();

            // Unlike attachTextWatcher, an existing history is kept, so touches recorded for this
            // field stay usable.
            if (!fieldHistories.containsKey(fieldId)) {
                fieldHistories.put(fieldId, new HashMap());
            }
            if (!fieldStates.containsKey(fieldId)) {
                fieldStates.put(fieldId, new FieldState());
            }

            String text = payload.getString(new String(textKeyChars(428058849 - -713234191 - 85)).intern());
            String source = payload.getString(new String(sourceKeyChars(1046974234 + 252871339 - 19)).intern());
            FieldState state = (FieldState) fieldStates.get(fieldId);
            if (state == null) {
                return;
            }

            int newLength = text.length();
            int oldLength = state.lastText.length();

            if (newLength == 0) {
                setFieldPending(fieldId, false);
                setFieldCommitted(fieldId, false);
            } else if (Math.abs(newLength - oldLength) > 1) {
                if (source.equals(new String(pendingSourceChars(59 - 2132816965 ^ 0xa8826c0a)).intern())) {
                    setFieldPending(fieldId, true);
                } else {
                    onTextDiff(fieldId, state.lastText, text);
                }
            }

            // The diff is taken against the previous text before lastText is overwritten, and it
            // drives both the deletion and the insertion below.
            DiffResult diff = DiffResult.diff(text, state.lastText);
            if (newLength < oldLength) {
                state.replaceEvents(diff.getStart(), diff.getLengthDelta(), text, timeProvider.getTime());
            }

            // All the inserted characters together get one press/release pair, unlike the watcher
            // path, which adds one pair per character.
            if (oldLength < newLength) {
                if (!state.hasPendingSession()) {
                    state.setSessionKey(getRotationLabel());
                }
                TouchEvent pressEvent = findTouchEvent(fieldId, state.lastText);
                state.previousChars = diff.getText().toCharArray();
                int insertCount = Math.abs(diff.getLengthDelta());
                // For a multi-char insert the pair goes at the last inserted index: start 3 with
                // four chars gives index 6, so slots 12 and 13.
                int insertIndex = insertCount > 1 ? diff.getStart() + insertCount - 1 : diff.getStart();

                // As in the watcher path, the press is cloned, so a touch taken from the history
                // keeps its endTime.
                state.insertEvents(insertIndex, text, String.valueOf(state.previousChars), pressEvent.clone(), createTouchEvent(TouchEvent.TouchAction.RELEASE));
            }
            // Stored even after a shrink or an unchanged length, so the next update compares
            // against this text.
            state.lastText = text;
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing when the field has no state, for example after a flush.
     */
    private void setFieldPending(String fieldId, boolean wasPress) {
        FieldState state = (FieldState) fieldStates.get(fieldId);
        if (state != null) {
            state.setSessionFlag(wasPress);
        }
    }

    /**
     * Same lookup rule as setFieldPending, applied to the committed flag.
     */
    private void setFieldCommitted(String fieldId, boolean value) {
        FieldState state = (FieldState) fieldStates.get(fieldId);
        if (state != null) {
            state.setSessionFlagValue(value);
        }
    }

    /**
     * Each char helper here has a single caller and builds a fixed key or value string from the
     * constant seed that caller passes.
     */
    private static char[] typeKeyChars(int seed) {
        return new char[]{(char) (0xffffd208 ^ seed)};
    }

    private static char[] pendingSourceChars(int seed) {
        char[] cs = new char[15];
        cs[5] = (char) (0xffffa788 ^ seed);
        cs[2] = (char) (cs[5] ^ 7);
        cs[9] = (char) (cs[2] ^ 0x1e);
        cs[7] = (char) (cs[5] ^ 6);
        cs[0] = (char) (cs[9] ^ 4);
        cs[10] = (char) (cs[9] ^ 0x3d);
        cs[11] = (char) (cs[10] ^ 0x31);
        cs[6] = (char) (cs[10] ^ 0x16);
        cs[8] = (char) (cs[9] ^ 2);
        cs[1] = (char) (cs[9] ^ 3);
        cs[14] = (char) (cs[1] ^ 0xb);
        cs[4] = (char) (cs[5] ^ 6);
        cs[13] = (char) (cs[0] ^ 0x1d);
        cs[3] = (char) (cs[9] ^ 8);
        cs[12] = (char) (cs[5] ^ 7);
        return cs;
    }

    private static char[] defaultFieldChars(int seed) {
        char[] cs = new char[13];
        cs[4] = (char) (0xffff9d9e ^ seed);
        cs[10] = (char) (cs[4] ^ 0x12);
        cs[11] = (char) (cs[4] ^ 0x1b);
        cs[6] = (char) (cs[11] ^ 0x1e);
        cs[1] = (char) (cs[4] ^ 0x16);
        cs[7] = (char) (cs[11] ^ 8);
        cs[5] = (char) (cs[6] ^ 0x1d);
        cs[12] = (char) (cs[6] ^ 0x16);
        cs[0] = (char) (cs[12] ^ 0x14);
        cs[9] = (char) (cs[6] ^ 0x1b);
        cs[2] = (char) (cs[6] ^ 1);
        cs[3] = (char) (cs[0] ^ 3);
        cs[8] = (char) (cs[6] ^ 0x34);
        return cs;
    }

    private static char[] sourceKeyChars(int seed) {
        return new char[]{(char) (0x11c6 ^ seed)};
    }

    private static char[] textKeyChars(int seed) {
        return new char[]{(char) (0xffffbfed ^ seed)};
    }

    private static char[] matchedFieldChars(int seed) {
        char[] cs = new char[13];
        cs[12] = (char) (0x216a ^ seed);
        cs[1] = (char) (cs[12] ^ 0x17);
        cs[3] = (char) (cs[1] ^ 1);
        cs[7] = (char) (cs[1] ^ 0x16);
        cs[6] = (char) (cs[1] ^ 0x1e);
        cs[11] = (char) (cs[3] ^ 0x1e);
        cs[5] = (char) (cs[1] ^ 0x12);
        cs[4] = (char) (cs[11] ^ 2);
        cs[9] = (char) (cs[12] ^ 0xd);
        cs[0] = (char) (cs[3] ^ 7);
        cs[8] = (char) (cs[12] ^ 0x22);
        cs[10] = (char) (cs[8] ^ 0x23);
        cs[2] = (char) (cs[0] ^ 0x10);
        return cs;
    }

    private static char[] matchedTypeChars(int seed) {
        return new char[]{(char) (0xffffd787 ^ seed)};
    }
}
