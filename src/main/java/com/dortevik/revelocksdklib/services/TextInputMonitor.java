package com.dortevik.revelocksdklib.services;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dortevik.revelocksdklib.models.UploadRequest;
import com.dortevik.revelocksdklib.models.internal.ListItem;
import com.dortevik.revelocksdklib.utils.TextHasher;
import com.dortevik.revelocksdklib.utils.TextMasker;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
* Tracks text entry per field: keystroke timing, deletions, inserted and
* pasted text, and the hashed and masked field content.
*
* Touch times come from GlobalTouchService; clipboard changes are watched
* through the ClipboardManager. State is kept per field key.
 */

@Injectable
class TextInputMonitor implements GlobalTouchService.TouchListener ,ManagedService{

    /**
     * Per-field state keyed by field id, shared by processJsonEvent and every ClipWatcher.
     */
    private final Context context;
    private final IdentityTracker store;
    private final EventBatcher dispatcher;
    private final ServerTimeSync identity;
    private final RemoteConfigManager config;
    private final Map states;

    private ClipboardManager clipboardManager;
    private long lastTouchTime;
    /**
     * Set by onTouchEvent and consumed (reset) by the next keystroke or deletion, so a touch time
     * is attached to at most one text change.
     */
    private boolean touching = false;
    /**
     * Set by a type 1 event and cleared only by the follow-up action; one flag for all fields, not
     * per field.
     */
    private boolean awaitingClear = false;

    @Inject
    public TextInputMonitor(Context context, IdentityTracker store, EventBatcher dispatcher,
                            ServerTimeSync identity, RemoteConfigManager config) {
        this.context = context;
        this.store = store;
        this.dispatcher = dispatcher;
        this.identity = identity;
        this.config = config;
        this.states = new HashMap();
    }

    public boolean start() {
        // When the feature is off nothing is registered and clipboardManager stays unset.
        if (!isEnabled()) {
            return false;
        }

        // bindTextView needs clipboardManager assigned below, so start must run before any field
        // is bound.
        GlobalTouchService.addListener(this);
        // Builds the system service name passed to getSystemService; the result is cast to
        // ClipboardManager.
        char[] chars = new char[9];
        chars[0] = (char) (0xffffce8e ^ 0xffffceed);
        chars[5] = (char) (chars[0] ^ 0xc);
        chars[2] = (char) (chars[0] ^ 0xa);
        chars[4] = (char) (chars[5] ^ 0xd);
        chars[8] = (char) (chars[5] ^ 0xb);
        chars[1] = (char) (chars[2] ^ 5);
        chars[7] = (char) (chars[8] ^ 0x16);
        chars[3] = (char) (chars[1] ^ 0x1c);
        chars[6] = (char) (chars[5] ^ 0xe);
        clipboardManager = (ClipboardManager) context.getSystemService(new String(chars).intern());
        return true;
    }

    @Override
    public boolean stop() {
        // Only the touch listener is removed; clipboard listeners and text watchers added in
        // bindTextView stay attached. Always returns false.
        GlobalTouchService.removeListener(this);
        return false;
    }

    @Override
    public boolean isRunning() {
        return GlobalTouchService.isListening(this);
    }

    /**
     * Checked on every event, so a remote config change applies without restarting the service.
     */
    private boolean isEnabled() {
        char[] chars = new char[16];
        chars[13] = (char) (0xffffa851 ^ 0xffffa83a);
        chars[15] = (char) (chars[13] ^ 0x18);
        chars[7] = (char) (chars[15] ^ 0x16);
        chars[2] = (char) (chars[13] ^ 9);
        chars[1] = (char) (chars[15] ^ 0x1c);
        chars[6] = (char) (chars[7] ^ 0x2e);
        chars[4] = (char) (chars[6] ^ 0x27);
        chars[8] = (char) (chars[15] ^ 0xa);
        chars[3] = (char) (chars[6] ^ 0x22);
        chars[9] = (char) (chars[15] ^ 0);
        chars[11] = (char) (chars[13] ^ 0x19);
        chars[14] = (char) (chars[8] ^ 0x1c);
        chars[0] = (char) (chars[9] ^ 0x1e);
        chars[10] = (char) (chars[2] ^ 0x16);
        chars[12] = (char) (chars[3] ^ 6);
        chars[5] = (char) (chars[1] ^ 0xa);
        return config.isFeatureEnabled(new String(chars).intern());
    }

    static String encodeText(TextInputMonitor t, String e) {
        return t.encodeValue(e);
    }

    /**
     * Event types: 1 records a paste, 2 an insert, 0 a typing, deletion or follow-up action; other
     * types are ignored. Any exception, such as a missing key, drops the event silently.
     */
    public void processJsonEvent(JSONObject element) {

        try {
            if (!isEnabled()) {
                return;
            }

            String idx = element.getString(new String(idKeyChars(36 - 1727328507 ^ 0x98364cc3)).intern());

            // An unknown id gets a fresh state with no view; it is stored only by branches that
            // call put.
            TextFieldState state = states.containsKey(idx)
                    ? (TextFieldState) states.get(idx)
                    : new TextFieldState(null);

            int type = element.getInt(new String(typeKeyChars(125 - 1601742129 ^ 0x9d9bad9d)).intern());
            // One corrected timestamp serves every record made for this event.
            long time = ServerTimeSync.getCorrectedTime();

            switch (type) {
                case 1: {

                    String data = element.getString(new String(pasteTextKeyChars(70 - 1621832315 ^ 0x9a399d0b)).intern());
                    state.pasteEvents.add(new ListItem(time, TextHasher.hash(data)));
                    // A paste is stored but not dispatched; it goes out with the next dispatch for
                    // this field.
                    awaitingClear = true;
                    states.put(idx, state);
                    break;
                }
                case 2: {

                    String value = element.getString(new String(insertTextKeyChars(60 - 1357123956 ^ 0xfd085238)).intern());
                    state.insertEvents.add(new ListItem(time, TextHasher.hash(value)));
                    states.put(idx, state);
                    dispatchState(idx, state);
                    break;
                }
                case 0: {

                    String fieldName = element.getString(new String(actionKeyChars(1006841974 + 633095722 + 74)).intern());
                    String value = element.getString(new String(valueKeyChars(676143103 - -1160319761 - 109)).intern());
                    String followUpAction = new String(pasteFollowUpActionChars(83 - 827561810 ^ 0xe1debe7c)).intern();

                    if (fieldName.startsWith(new String(typingPrefixChars((0x21e76667 ^ 0x1d3d7f65) + 60)).intern())
                            && !fieldName.equals(followUpAction)) {
                        // A jump of more than one character over the previous length counts as a
                        // paste: length 3 to 6 is a paste, 3 to 4 a keystroke. The break leaves
                        // the touch flag set.
                        if (value.length() > state.length + 1) {
                            String text = TextHasher.hash(value);
                            state.pasted = true;
                            state.length = value.length();
                            state.text = text;
                            state.checksum = TextMasker.maskText(value);
                            states.put(idx, state);
                            dispatchState(idx, state);
                            break;
                        }

                        // Timestamps are stored in pairs (touch time or -1, event time), so
                        // pairCount is size / 2.
                        state.timestamps.add(touching ? lastTouchTime : -1L);
                        state.timestamps.add(time);
                        state.pairCount = state.timestamps.size() / 2;
                        state.length = value.length();
                        state.text = TextHasher.hash(value);
                        state.checksum = TextMasker.maskText(value);
                        // Duration runs from the first stored time to the last; a first entry of
                        // -1 is skipped, so pairs (-1, 1000) then (x, 5000) give 4000. The int cast
                        // wraps for spans over about 24.8 days.
                        long start = firstTime(state.timestamps);
                        long end = ((Long) state.timestamps.get(state.timestamps.size() - 1)).longValue();
                        state.duration = (int) (end - start);
                        states.put(idx, state);
                        dispatchState(idx, state);

                    } else if (fieldName.startsWith(new String(deletionPrefixChars(1318583382 - 1279081234 - 74)).intern())) {
                        state.timestamps.add(touching ? lastTouchTime : -1L);
                        // A deletion records the touch time (or -1), not the event time.
                        state.deletions.add(touching ? lastTouchTime : -1L);
                        state.timestamps.add(time);
                        state.pairCount = state.timestamps.size() / 2;
                        state.length = value.length();
                        state.text = TextHasher.hash(value);
                        state.checksum = TextMasker.maskText(value);
                        long start = firstTime(state.timestamps);
                        long end = ((Long) state.timestamps.get(state.timestamps.size() - 1)).longValue();
                        state.duration = (int) (end - start);
                        states.put(idx, state);
                        dispatchState(idx, state);
                    } else {
                        // The follow-up action counts only after a type 1 paste; it refreshes
                        // content without adding timestamps.
                        if (fieldName.equals(followUpAction) && awaitingClear) {
                            state.length = value.length();
                            state.text = TextHasher.hash(value);
                            state.checksum = TextMasker.maskText(value);
                            states.put(idx, state);
                            dispatchState(idx, state);
                            awaitingClear = false;
                        }
                        // the touch flag is only consumed by keystroke and deletion events
                        break;
                    }

                    // Only keystroke and deletion events reach this reset.
                    touching = false;
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Binding the same view again is a no-op. Binding a different view detaches the old watcher
     * and discards the field's history, so timing restarts from empty.
     */
    public void bindTextView(TextView field, String fieldId) {
        try {
            if (!isEnabled()) {
                return;
            }

            TextFieldState existingState = states.get(fieldId) != null
                    ? (TextFieldState) states.get(fieldId)
                    : null;

            // Views are told apart by hashCode.
            if (existingState != null && existingState.view != null && existingState.view.hashCode() != field.hashCode()) {

                TextFieldState state = states.get(fieldId) != null
                        ? (TextFieldState) states.get(fieldId)
                        : null;

                if (state != null) {
                    ClipWatcher clipWatcher = (ClipWatcher) state.watcher;
                    clipboardManager.removePrimaryClipChangedListener(clipWatcher);
                    state.view.removeTextChangedListener(clipWatcher);
                    states.remove(fieldId);
                }

            } else if (existingState != null && existingState.view != null && existingState.view.hashCode() == field.hashCode()) {
                return;
            }

            // One watcher per field acts as both clipboard listener and text watcher, so every
            // bound field is told of each clipboard change.
            ClipWatcher watcher = new ClipWatcher(fieldId);
            clipboardManager.addPrimaryClipChangedListener(watcher);
            field.addTextChangedListener(watcher);

            TextFieldState updatedState = new TextFieldState(field);
            updatedState.watcher = watcher;
            states.put(fieldId, updatedState);

        } catch (Exception e) {

        }
    }

    private String encodeValue(String value) {
        return TextHasher.hash(value);
    }

    private static long firstTime(List timestamps) {
        long first = ((Long) timestamps.get(0)).longValue();
        return first == -1L ? ((Long) timestamps.get(1)).longValue() : first;
    }

    private void logEvent(UploadRequest event, String fieldId) {
        try {
            event.toJson().toString();
        } catch (JSONException e) {

        }
    }

    @Override
    public void onTouch(MotionEvent event) {
            lastTouchTime = ServerTimeSync.getCorrectedTime();
            touching = true;
    }

    /**
     * Sends the field's full accumulated state each time, not just the latest change.
     */
    private void dispatchState(String fieldId, TextFieldState state) {
        UploadRequest uploadRequest = new UploadRequest();
        Long[] times = (Long[]) state.timestamps.toArray(new Long[0]);
        Long[] dels = (Long[]) state.deletions.toArray(new Long[0]);

        uploadRequest.send(identity.getTime(), fieldId, times, state.pairCount, state .duration, state.length, state.text, state.checksum, dels,
                state.insertEvents, state.pasteEvents, state.pasted, store.getPrimaryToken());

        dispatcher.enqueue(uploadRequest);
        logEvent(uploadRequest, fieldId);
    }

    // Key and action strings for processJsonEvent, built from a seed.

    private static char[] typeKeyChars(int seed) {
        char[] chars = new char[2];
        chars[0] = (char) (0xfffff6b8 ^ seed);
        chars[1] = (char) (chars[0] ^ 0xd);
        return chars;
    }

    private static char[] deletionPrefixChars(int seed) {
        char[] chars = new char[6];
        chars[3] = (char) (0xffffc09f ^ seed);
        chars[1] = (char) (chars[3] ^ 0);
        chars[2] = (char) (chars[3] ^ 9);
        chars[4] = (char) (chars[2] ^ 0x18);
        chars[5] = (char) (chars[3] ^ 0);
        chars[0] = (char) (chars[3] ^ 1);
        return chars;
    }

    private static char[] typingPrefixChars(int seed) {
        char[] chars = new char[6];
        chars[5] = (char) (0x194a ^ seed);
        chars[0] = (char) (chars[5] ^ 0x1d);
        chars[1] = (char) (chars[0] ^ 7);
        chars[4] = (char) (chars[1] ^ 0x1c);
        chars[2] = (char) (chars[1] ^ 0x1d);
        chars[3] = (char) (chars[0] ^ 0xc);
        return chars;
    }

    private static char[] pasteTextKeyChars(int seed) {
        return new char[]{(char) (0x50b0 ^ seed)};
    }

    private static char[] insertTextKeyChars(int seed) {
        return new char[]{(char) (0xffffbc93 ^ seed)};
    }

    private static char[] valueKeyChars(int seed) {
        return new char[]{(char) (0x32d5 ^ seed)};
    }

    private static char[] pasteFollowUpActionChars(int seed) {
        char[] chars = new char[15];
        chars[10] = (char) (0xffffd72d ^ seed);
        chars[3] = (char) (chars[10] ^ 0x35);
        chars[7] = (char) (chars[10] ^ 0x22);
        chars[14] = (char) (chars[7] ^ 0x17);
        chars[6] = (char) (chars[10] ^ 0x16);
        chars[12] = (char) (chars[7] ^ 1);
        chars[4] = (char) (chars[3] ^ 0x17);
        chars[2] = (char) (chars[4] ^ 1);
        chars[0] = (char) (chars[12] ^ 0x1a);
        chars[9] = (char) (chars[6] ^ 0x2b);
        chars[1] = (char) (chars[10] ^ 0x3e);
        chars[13] = (char) (chars[9] ^ 0x19);
        chars[5] = (char) (chars[2] ^ 7);
        chars[11] = (char) (chars[5] ^ 0x15);
        chars[8] = (char) (chars[12] ^ 0x1c);
        return chars;
    }

    private static char[] actionKeyChars(int seed) {
        return new char[]{(char) (0x769e ^ seed)};
    }

    private static char[] idKeyChars(int seed) {
        return new char[]{(char) (0x438c ^ seed)};
    }

    class ClipWatcher implements TextWatcher, ClipboardManager.OnPrimaryClipChangedListener {

        private String fieldKey;
        private int lastLength;
        private boolean skipNext;


        public ClipWatcher(String fieldKey) {
            this.fieldKey = fieldKey;
        }

        /**
         * Android calls beforeTextChanged, onTextChanged, afterTextChanged in that order; the
         * length kept here lets afterTextChanged tell a deletion from an insert.
         */
        @Override
        public void beforeTextChanged(CharSequence e, int fieldId, int state, int current) {
            this.lastLength = e.length();
        }

        @Override
        public void afterTextChanged(Editable e) {
            // Set by onTextChanged after a multi-character insert, which is already recorded as a
            // paste, so it is not also recorded as a keystroke.
            if (skipNext) {
                skipNext = false;
                return;
            }

            // Clearing several characters at once (5 to 0) is ignored, but removing a single last
            // character (1 to 0) is recorded as a deletion.
            if (lastLength > 1 && e.length() == 0) {
                return;
            }

            // An equal-length replacement counts as a non-deletion.
            boolean deletion = lastLength > e.length();
            String text = e.toString();
            long deleteTime = touching ? lastTouchTime : -1L;

            if (touching) {
                touching = false;
            }

            recordTextChange(deleteTime, text, deletion);
        }

        @Override
        public void onPrimaryClipChanged() {
            try {
                ClipData clip = clipboardManager.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    for (int pos = 0; pos <= clip.getItemCount() - 1; pos++) {
                        ClipData.Item item = clip.getItemAt(pos);
                        if (item.getText() == null) {
                            continue;
                        }
                        String text = item.getText().toString();

                        TextFieldState state = states.get(fieldKey) != null ? (TextFieldState) states.get(fieldKey) : null;
                        if (state != null) {
                            TextView tv = state.view;
                            if (tv != null) {
                                String value = tv.getText().toString();
                                if (value.isEmpty() && tv.hasFocus()) {
                                    recordClipInsert(ServerTimeSync.getCorrectedTime(), TextHasher.hash(text));
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        /**
         * Length, hash and mask come from the view's current text, not from the clip text.
         */
        private void recordClipInsert(long timestamp, String text) {
            TextFieldState state = states.get(fieldKey) != null ? (TextFieldState) states.get(fieldKey) : null;
            if (state != null) {
                state.insertEvents.add(new ListItem(timestamp, text));
                String fullText = state.view.getText().toString();
                state.length = fullText.length();
                state.text = encodeValue(fullText);
                state.checksum = TextMasker.maskText(fullText);
                dispatchState(fieldKey, state);
            }
        }

        private void recordTextChange(long touchTime, String text, boolean deleted) {
            long time = ServerTimeSync.getCorrectedTime();
            TextFieldState state = states.get(fieldKey) != null ? (TextFieldState) states.get(fieldKey) : null;
            if (state != null) {
                state.timestamps.add(touchTime);
                state.timestamps.add(time);
                state.pairCount = state.timestamps.size() / 2;
                state.length = text.length();
                state.text = encodeValue(text);
                state.checksum = TextMasker.maskText(text);

                long start = firstTime(state.timestamps);
                long end = ((Long) state.timestamps.get(state.timestamps.size() - 1)).longValue();
                state.duration = (int) (end - start);

                if (deleted) {
                    state.deletions.add(touchTime);
                }

                dispatchState(fieldKey, state);
            }
        }

        private void recordPasteEvent(long timestamp, String pasted, String result) {
            TextFieldState state = states.get(fieldKey) != null ? (TextFieldState) states.get(fieldKey) : null;
            if (state != null) {
                state.pasteEvents.add(new ListItem(timestamp, TextHasher.hash(pasted)));
                state.length = result.length();
                state.text = TextHasher.hash(result);
                state.checksum = TextMasker.maskText(result);
                dispatchState(fieldKey, state);
            }
        }

        private void recordPaste(String value) {
            TextFieldState state = states.get(fieldKey) != null ? (TextFieldState) states.get(fieldKey) : null;
            if (state != null) {
                String hash = TextHasher.hash(value);
                state.pasted = true;
                state.length = value.length();
                state.text = hash;
                state.checksum = TextMasker.maskText(value);
                dispatchState(fieldKey, state);
            }
        }

        /**
         * Returns the first non-empty text clip item found anywhere in the field text, or null.
         * Field "ab123" with clip "123" matches.
         */
        private String findPastedText(String e) {
            ClipData currClip = clipboardManager.getPrimaryClip();
            if (currClip != null && currClip.getItemCount() > 0) {
                for (int pos = 0; pos <= currClip.getItemCount() - 1; pos++) {
                    ClipData.Item item = currClip.getItemAt(pos);
                    // non-text clips (e.g. URIs or intents) carry no text
                    if (item.getText() == null) {
                        continue;
                    }
                    String content = item.getText().toString();

                    if (content.isEmpty()) {
                        continue;
                    }

                    if (e.contains(content)) {
                        return item.getText().toString();
                    }
                }

            }
            return null;
        }

        @Override
        public void onTextChanged(CharSequence e, int fieldId, int state, int current) {
            int diff = current - state;

            if (diff > 1) {
                String pasted = findPastedText(e.toString());
                if (pasted != null) {
                    recordPasteEvent(ServerTimeSync.getCorrectedTime(), pasted, e.toString());
                } else {
                    recordPaste(e.toString());
                }
                skipNext = true;
            }
        }
    }

    /**
     * One per bound field; its lists grow for the life of the binding and are all resent on each
     * dispatch.
     */
    static class TextFieldState {

        TextView view;
        int pairCount;
        int duration;
        int length;
        /**
         * Alternating touch time (-1 if no touch) and event time.
         */
        List timestamps = new ArrayList();
        List deletions = new ArrayList();
        List insertEvents = new ArrayList();
        List pasteEvents = new ArrayList();
        String text;
        String checksum;
        boolean pasted;
        TextWatcher watcher;

        TextFieldState(TextView v) {
            this.view = v;
        }
    }
}
