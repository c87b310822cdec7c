package com.dortevik.revelocksdklib.services;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.dortevik.revelocksdklib.models.EventSubmitter;
import com.dortevik.revelocksdklib.utils.ClipboardUtil;
import com.dortevik.revelocksdklib.utils.KeystrokeDynamics;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Listens for touches so each recorded change can be paired with the touch that preceded it.
 */
@Injectable
class FieldChangeMonitor implements ManagedService, GlobalTouchService.TouchListener {

    public static final String USERNAME_FIELD_KEY = "usernameField";
    public static final String PASSWORD_FIELD_KEY = "passwordField";
    private static final char SENTINEL_CHAR = 8;
    private static boolean secondaryPasted;
    private static boolean primaryPasted;
    private ClipboardManager clipboard = null;
    /**
     * Starts true so the first change in a field is recorded before any touch arrives. After that,
     * each touch allows at most one recorded change per watcher callback.
     */
    private boolean touchPending = true;
    private String lastPrimaryText = "".intern(), lastSecondaryText = "".intern();
    private final IdentityTracker encoder;
    private Context context;
    private final DortevikLogger eventLogger;
    private final Map watchers;
    private final EventBatcher reportSender;
    /**
     * Static, so every instance adds to and clears one shared list. reset() or sendReport() on any
     * instance drops the records of all of them.
     */
    private static List changes;
    private final ClipboardUtil textDiffer;
    private final RemoteConfigManager featureFlags;
    private long lastTouchTime;

    @Inject
    FieldChangeMonitor(Context context, IdentityTracker encoder, EventBatcher reportSender, RemoteConfigManager featureFlags, ClipboardUtil textDiffer) {
        this.context = context;
        this.encoder = encoder;
        this.reportSender = reportSender;
        this.textDiffer = textDiffer;
        this.watchers = new HashMap<>();
        eventLogger = new DortevikLogger(this);
        this.featureFlags = featureFlags;
        // Only the first instance creates the list. Later instances reuse it, so records survive a
        // new instance being built.
        if (changes == null) {
            changes = new ArrayList<>();
        }
    }

    private long getLastTouchTime() {
        return lastTouchTime;
    }

    void reset() {
        FieldChangeMonitor.primaryPasted = false;
        FieldChangeMonitor.secondaryPasted = false;
        changes.clear();
    }

    void sendReport() {
        // The report is gated on a remote feature flag. When it is off, nothing is cleared here,
        // so records and paste flags keep building up until reset() is called.
        if (!featureFlags.isFeatureEnabled(new String(decodeReportFeatureKey(1858243358 - 1726563194 + 78)).intern())) {
            return;
        }
        // With no records, nothing is sent and the paste flags stay as they were.
        if (changes == null || changes.size() == 0) return;
        EventSubmitter eventSubmitter = new EventSubmitter();
        KeystrokeDynamics primaryDynamics = new KeystrokeDynamics();
        KeystrokeDynamics secondaryDynamics = new KeystrokeDynamics();
        // Both texts start empty. A field with no records is analysed as empty text of length 0.
        String secondaryText = new String(emptyChars((0x72ecac28 ^ 0x5961f62f) - 28)).intern();
        String primaryText = secondaryText;
        // Pasted input is marked before the replay, so its timings are not treated as real
        // keystrokes.
        primaryDynamics.setSkipResults(FieldChangeMonitor.primaryPasted);
        secondaryDynamics.setSkipResults(FieldChangeMonitor.secondaryPasted);
        KeystrokeDynamics dynamics = null;
        // Records are replayed in insertion order, so the last record for each field sets the text
        // analysed below. Any field name other than the primary one is counted as the secondary
        // field.
        for (ChangeRecord entry : (List<ChangeRecord>) changes) {
            if (entry.fieldName.equals(new String(decodePrimaryFieldName(1820927816 - 772565106 - 123)).intern())) {
                primaryText = entry.value;
                dynamics = primaryDynamics;
            } else {
                secondaryText = entry.value;
                dynamics = secondaryDynamics;
            }

            // An empty value means the field was cleared, so that field's dynamics restart. Only
            // typing after the last clear is analysed.
            if (entry.value.isEmpty()) {
                dynamics.reset();
            } else {
                // Key-down is stamped with the last touch time and key-up with the change time, so
                // the hold time is their difference. For example, a touch at 1000 and a change at
                // 1120 gives 120 ms. lastTouchTime stays 0 until the first touch event.
                dynamics.onKeyDown(entry.typedChar, entry.typedChar, false, entry.touchStart);
                dynamics.onKeyUp(entry.typedChar, false, entry.changeTime);
                dynamics.onKeyChar(entry.typedChar);
            }
        }

        KeystrokeDynamics.KeystrokeAnalysis primaryResult = primaryDynamics.analyze(primaryText.length(), primaryText);
        KeystrokeDynamics.KeystrokeAnalysis secondaryResult = secondaryDynamics.analyze(secondaryText.length(), secondaryText);
        eventSubmitter.submit(ServerTimeSync.getCorrectedTime(), primaryResult.hash, (Integer[]) primaryResult.samples.toArray(new Integer[0]), primaryResult.length, primaryPasted,
                secondaryResult.hash, (Integer[]) secondaryResult.samples.toArray(new Integer[0]), secondaryResult.length, secondaryPasted, encoder.getTertiaryToken());
        String trueLabel = new String(decodeTrueLabel((0x57a5163f ^ 0x6f6cc456) - 71)).intern();
        String falseLabel = new String(decodeFalseLabel(1828599009 - 256430752 + 47)).intern();
        eventLogger.logWithPrefix(new String(decodeReportLogFormat((0xe9fe0c8 ^ 0x5b8a3b87) + 77)).intern(), new Object[]{primaryResult.samples.size(),
                primaryPasted ? trueLabel : falseLabel,
                secondaryResult.samples.size(), !secondaryPasted ? falseLabel : trueLabel});
        // The records and paste flags are cleared only after the event is queued. The next report
        // then covers only changes made after this one.
        reportSender.enqueue(eventSubmitter);
        changes.clear();
        secondaryPasted = false;
        primaryPasted = false;
    }

    int getChangeCount() {
        return changes.size();
    }

    boolean isSecondaryPasted() {
        return secondaryPasted;
    }

    boolean isPrimaryPasted() {
        return primaryPasted;
    }

    @Override
    public boolean stop() {
        try {
            GlobalTouchService.removeListener(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Flags the field when a multi-character change matches the clipboard contents.
    private void checkFieldChange(@NonNull String fieldName, @NonNull String previous, @NonNull String current) {
        String diffChar = textDiffer.extractChange(previous, current);
        int oldLen = previous.length(), newLen = current.length();
        String primaryFieldName;
        char[] chars = new char[13];
        chars[7] = (char) (0xffffb8dd ^ 0xffffb8b8);
        chars[3] = (char) (chars[7] ^ 0x17);
        chars[9] = (char) (chars[3] ^ 0x1b);
        chars[11] = (char) (chars[7] ^ 9);
        chars[12] = (char) (chars[3] ^ 0x16);
        chars[10] = (char) (chars[7] ^ 0);
        chars[1] = (char) (chars[3] ^ 1);
        chars[2] = (char) (chars[10] ^ 0);
        chars[0] = (char) (chars[3] ^ 7);
        chars[6] = (char) (chars[7] ^ 8);
        chars[4] = (char) (chars[2] ^ 0xb);
        chars[5] = (char) (chars[4] ^ 0xf);
        chars[8] = (char) (chars[9] ^ 0x2f);
        primaryFieldName = new String(chars).intern();
        // Emptying a field is the only thing that clears its paste flag. Once set by a matching
        // change, it stays set until the field is emptied, a report is sent or reset() runs.
        if (newLen == 0) {
            if (fieldName.equals(primaryFieldName)) {
                FieldChangeMonitor.primaryPasted = false;
            } else {
                FieldChangeMonitor.secondaryPasted = false;
            }
        } else if (Math.abs(diffChar.length()) > 1) {
            // If the new text still contains the old text, only the inserted part is compared with
            // the clipboard; otherwise the whole new text is. For example, "ab" becoming "abxyz"
            // checks "xyz". A shrink whose trimmed text sits inside the old trimmed text counts as
            // an edit, not a paste.
            boolean pastedInside = current.contains(previous),
                    pending = textDiffer.clipboardContains(clipboard, !pastedInside ? current : diffChar),
                    trimmed = newLen < oldLen && previous.trim().contains(current.trim());

            if (pending && !trimmed) {
                if (fieldName.equals(primaryFieldName)) {
                    FieldChangeMonitor.primaryPasted = true;
                } else {
                    FieldChangeMonitor.secondaryPasted = true;
                }
            }
        }
    }

    /**
     * Applies one field change described by a JSON object instead of a TextWatcher callback. Any
     * exception, including a missing key, drops the whole update without changing state.
     */
    void applyConfig(JSONObject config) {
        try {
            char[] chars = new char[21];
            chars[2] = (char) (0x31a ^ 0x378);
            chars[10] = (char) (chars[2] ^ 0x16);
            chars[19] = (char) (chars[10] ^ 0x1d);
            chars[5] = (char) (chars[2] ^ 7);
            chars[11] = (char) (chars[5] ^ 0x17);
            chars[17] = (char) (chars[5] ^ 0xa);
            chars[12] = (char) (chars[17] ^ 0);
            chars[14] = (char) (chars[17] ^ 0xa);
            chars[7] = (char) (chars[19] ^ 0xc);
            chars[20] = (char) (chars[17] ^ 1);
            chars[0] = (char) (chars[10] ^ 0x19);
            chars[3] = (char) (chars[20] ^ 7);
            chars[16] = (char) (chars[3] ^ 0x25);
            chars[13] = (char) (chars[0] ^ 6);
            chars[6] = (char) (chars[7] ^ 0x2e);
            chars[9] = (char) (chars[16] ^ 0x3f);
            chars[1] = (char) (chars[13] ^ 4);
            chars[8] = (char) (chars[10] ^ 0xd);
            chars[15] = (char) (chars[9] ^ 0);
            chars[18] = (char) (chars[7] ^ 2);
            chars[4] = (char) (chars[20] ^ 2);
            if (!featureFlags.isFeatureEnabled(new String(chars).intern())) return;
            char[] nameKey = {(char) (0xffff8663 ^ 0xffff8617)};
            String fieldName = config.getString(new String(nameKey).intern());
            char[] valueKey = {(char) (0xc4 ^ 0xb2)};
            String newValue = config.getString(new String(valueKey).intern());
            char[] fieldKey = {(char) (0xad6 ^ 0xab0)};
            String fieldValue = config.getString(new String(fieldKey).intern());
            char[] primaryMarker = {(char) (0xffffa7b0 ^ 0xffffa7c5)};
            boolean isPrimary = fieldValue.equals(new String(primaryMarker).intern());

            String field;
            if (isPrimary) {
                char[] chars1 = new char[13];
                chars1[6] = (char) (0x2ae1 ^ 0x2a8c);
                chars1[1] = (char) (chars1[6] ^ 0x1e);
                chars1[2] = (char) (chars1[1] ^ 0x16);
                chars1[10] = (char) (chars1[2] ^ 0);
                chars1[5] = (char) (chars1[10] ^ 4);
                chars1[3] = (char) (chars1[2] ^ 0x17);
                chars1[9] = (char) (chars1[6] ^ 4);
                chars1[12] = (char) (chars1[2] ^ 1);
                chars1[11] = (char) (chars1[10] ^ 9);
                chars1[4] = (char) (chars1[10] ^ 0xb);
                chars1[0] = (char) (chars1[1] ^ 6);
                chars1[8] = (char) (chars1[11] ^ 0x2a);
                chars1[7] = (char) (chars1[10] ^ 0);
                field = new String(chars1).intern();
            } else {
                char[] chars1 = new char[13];
                chars1[7] = (char) (0x5d8d ^ 0x5de9);
                chars1[11] = (char) (chars1[7] ^ 8);
                chars1[9] = (char) (chars1[7] ^ 0xd);
                chars1[0] = (char) (chars1[7] ^ 0x14);
                chars1[6] = (char) (chars1[7] ^ 0x16);
                chars1[12] = (char) (chars1[6] ^ 0x16);
                chars1[8] = (char) (chars1[9] ^ 0x2f);
                chars1[1] = (char) (chars1[11] ^ 0xd);
                chars1[4] = (char) (chars1[7] ^ 0x13);
                chars1[10] = (char) (chars1[6] ^ 0x17);
                chars1[2] = (char) (chars1[12] ^ 0x17);
                chars1[5] = (char) (chars1[7] ^ 0xb);
                chars1[3] = (char) (chars1[2] ^ 0);
                field = new String(chars1).intern();
            }

            char[] prefixChars = new char[6];
            prefixChars[0] = (char) (0x255a ^ 0x253e);
            prefixChars[5] = (char) (prefixChars[0] ^ 1);
            prefixChars[1] = (char) (prefixChars[5] ^ 0);
            prefixChars[3] = (char) (prefixChars[0] ^ 1);
            prefixChars[4] = (char) (prefixChars[3] ^ 0x11);
            prefixChars[2] = (char) (prefixChars[1] ^ 9);
            char type;
            if (fieldName.startsWith(new String(prefixChars).intern())) {
                type = SENTINEL_CHAR;
            } else {
                // If the value is empty and the name lacks the prefix, charAt(-1) throws. The
                // catch below then discards the update before anything is recorded.
                type = newValue.charAt(newValue.length() - 1);
            }

            // The previous value comes from the texts this method last stored, not from the
            // watchers' own lastText.
            String oldValue = isPrimary ? lastPrimaryText : lastSecondaryText;

            char[] eventChars = new char[15];
            eventChars[1] = (char) (0xffffa70c ^ 0xffffa762);
            eventChars[7] = (char) (eventChars[1] ^ 0x1c);
            eventChars[9] = (char) (eventChars[7] ^ 0x1f);
            eventChars[13] = (char) (eventChars[9] ^ 0x19);
            eventChars[8] = (char) (eventChars[9] ^ 2);
            eventChars[6] = (char) (eventChars[1] ^ 0x28);
            eventChars[12] = (char) (eventChars[7] ^ 1);
            eventChars[3] = (char) (eventChars[12] ^ 0x16);
            eventChars[10] = (char) (eventChars[7] ^ 0x22);
            eventChars[11] = (char) (eventChars[1] ^ 0xf);
            eventChars[4] = (char) (eventChars[11] ^ 0x13);
            eventChars[14] = (char) (eventChars[10] ^ 0x35);
            eventChars[5] = (char) (eventChars[6] ^ 0x32);
            eventChars[2] = (char) (eventChars[11] ^ 0x12);
            eventChars[0] = (char) (eventChars[13] ^ 0x1d);
            // This event name marks the field as pasted directly, without the clipboard
            // comparison.
            if (fieldName.equals(new String(eventChars).intern())) {
                if (isPrimary) {
                    FieldChangeMonitor.primaryPasted = true;
                } else {
                    FieldChangeMonitor.secondaryPasted = true;
                }
            } else {
                checkFieldChange(field, oldValue, newValue);
            }

            recordChange(type, field, newValue);
            // Only the changed field's stored text moves forward; the other keeps its last value.
            lastPrimaryText = isPrimary ? newValue : lastPrimaryText;
            lastSecondaryText = isPrimary ? lastSecondaryText : newValue;
        } catch (Exception e) {}
    }

    void watchField(TextView targetView, String fieldName) {
        char[] chars = new char[30];
        chars[3] = (char) (0xfffff302 ^ 0xfffff36b);
        chars[7] = (char) (chars[3] ^ 0xf);
        chars[25] = (char) (chars[3] ^ 0x1a);
        chars[0] = (char) (chars[7] ^ 0x32);
        chars[20] = (char) (chars[0] ^ 0x26);
        chars[11] = (char) (chars[3] ^ 0xd);
        chars[15] = (char) (chars[3] ^ 0xe);
        chars[2] = (char) (chars[11] ^ 0x14);
        chars[6] = (char) (chars[25] ^ 0x53);
        chars[10] = (char) (chars[0] ^ 0x38);
        chars[22] = (char) (chars[6] ^ 0x44);
        chars[24] = (char) (chars[0] ^ 0x71);
        chars[23] = (char) (chars[25] ^ 0x53);
        chars[8] = (char) (chars[24] ^ 0x4c);
        chars[18] = (char) (chars[15] ^ 0x13);
        chars[12] = (char) (chars[11] ^ 0x44);
        chars[27] = (char) (chars[24] ^ 0);
        chars[5] = (char) (chars[24] ^ 0x42);
        chars[17] = (char) (chars[7] ^ 0x15);
        chars[16] = (char) (chars[5] ^ 0xe);
        chars[29] = (char) (chars[24] ^ 0x78);
        chars[19] = (char) (chars[17] ^ 0x16);
        chars[1] = (char) (chars[22] ^ 0x1d);
        chars[26] = (char) (chars[2] ^ 0x2b);
        chars[9] = (char) (chars[1] ^ 0x1c);
        chars[4] = (char) (chars[8] ^ 7);
        chars[14] = (char) (chars[9] ^ 0);
        chars[28] = (char) (chars[19] ^ 1);
        chars[13] = (char) (chars[7] ^ 0x14);
        chars[21] = (char) (chars[5] ^ 2);
        eventLogger.logWithPrefix(new String(chars).intern(), new Object[]{fieldName, targetView.hashCode()});

        // Re-watching the same view replaces its old watcher, so each change is recorded once, not
        // once per call.
        if (watchers.containsKey(targetView)) {
            targetView.removeTextChangedListener((TextWatcher) watchers.get(targetView));
        }

        TextWatcher watcher = new TextWatcher() {
            String lastText = "".intern();
            char lastChar;
            int lastLength;

            void recordDeleted(Editable editable) {
                recordChange(SENTINEL_CHAR, fieldName, editable.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A change is recorded only after a touch and once a character has been captured.
                // Shrinking text records a deletion with SENTINEL_CHAR; growing text records the
                // captured character.
                if (touchPending) {
                    if (lastChar > 0) {
                        if (lastLength > editable.length()) {
                            recordDeleted(editable);
                        } else {
                            recordInserted(editable);
                        }
                        touchPending = false;
                    }
                }

                // Clearing the field is always recorded, even without a touch, so sendReport()
                // sees the empty value and resets that field's dynamics.
                if (editable.length() == 0) {
                    recordDeleted(editable);
                }
            }

            void recordInserted(Editable editable) {
                recordChange(lastChar, fieldName, editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString();

                // The clipboard check runs on every change, whether or not it is later recorded.
                checkFieldChange(fieldName, lastText, newText);

                lastText = newText;

                // Deletions keep the previously captured character.
                if (s.length() < lastLength) {
                    return;
                }

                // For a plain insertion, "ab" becoming "abc" gives start=2, before=0 and count=1,
                // so the range 2..3 yields 'C'.
                int rangeStart = before != 0 ? start + before : start,
                        rangeEnd = count + start;

                try {
                    // Stores 0 when the range is rejected. If subSequence still throws, the
                    // previous character is kept.
                    this.lastChar = isValidRange(rangeStart, rangeEnd, s) ? s.subSequence(rangeStart, rangeEnd).toString().toUpperCase().charAt(0) : 0;
                } catch (StringIndexOutOfBoundsException ignored) {
                }
            }
        };

        targetView.addTextChangedListener(watcher);

        // The map keeps a reference to each watched view until it is watched again.
        watchers.put(targetView, watcher);
    }

    /**
     * Rejects empty ranges. An end one past the length still passes, which is why the caller
     * catches StringIndexOutOfBoundsException.
     */
    private boolean isValidRange(int start, int end, CharSequence sequence) {
        return ((start < end) && ((end - 1) <= sequence.length()));
    }

    @Override
    public void onTouch(MotionEvent event) {
        lastTouchTime = ServerTimeSync.getCorrectedTime();
        touchPending = true;
    }

    /**
     * touchStart is the most recent touch time, or the change time before any touch, so several
     * records after one touch share the same start.
     */
    private void recordChange(char targetChar, String targetField, String fieldText) {
        ChangeRecord record;
        (record = new ChangeRecord()).fieldName = targetField;
        record.typedChar = targetChar;
        record.value = fieldText;
        record.changeTime = ServerTimeSync.getCorrectedTime();
        record.touchStart = getLastTouchTime() != 0 ? getLastTouchTime() : record.changeTime;
        changes.add(record);
        char[] chars = new char[18];
        chars[1] = (char) (0xffffc636 ^ 0xffffc653);
        chars[16] = (char) (chars[1] ^ 0x16);
        chars[10] = (char) (chars[16] ^ 0x16);
        chars[7] = (char) (chars[16] ^ 0x53);
        chars[12] = (char) (chars[16] ^ 7);
        chars[15] = (char) (chars[7] ^ 5);
        chars[5] = (char) (chars[7] ^ 0x45);
        chars[0] = (char) (chars[15] ^ 0x6b);
        chars[4] = (char) (chars[10] ^ 0xe);
        chars[6] = (char) (chars[1] ^ 0x1c);
        chars[3] = (char) (chars[0] ^ 0x6e);
        chars[11] = (char) (chars[1] ^ 0xb);
        chars[2] = (char) (chars[12] ^ 3);
        chars[13] = (char) (chars[3] ^ 0);
        chars[17] = (char) (chars[15] ^ 0x78);
        chars[8] = (char) (chars[4] ^ 0xe);
        chars[9] = (char) (chars[13] ^ 0x56);
        chars[14] = (char) (chars[15] ^ 0x7e);
        eventLogger.logWithPrefix(new String(chars).intern(), new Object[]{targetField});
    }

    /**
     * Fetches the clipboard that checkFieldChange compares against. It registers for touches only
     * when the feature flag is on; otherwise, or on any exception, it returns false.
     */
    @Override
    public boolean isRunning() {
        try {
            char[] serviceChars = new char[9];
            serviceChars[1] = (char) (0x4d8c ^ 0x4de0);
            serviceChars[4] = (char) (serviceChars[1] ^ 0xe);
            serviceChars[7] = (char) (serviceChars[4] ^ 0x10);
            serviceChars[8] = (char) (serviceChars[7] ^ 0x16);
            serviceChars[6] = (char) (serviceChars[1] ^ 0xd);
            serviceChars[0] = (char) (serviceChars[4] ^ 1);
            serviceChars[3] = (char) (serviceChars[6] ^ 0x11);
            serviceChars[2] = (char) (serviceChars[3] ^ 0x19);
            serviceChars[5] = (char) (serviceChars[3] ^ 0x1f);
            ClipboardManager clipboardManager = (ClipboardManager) this.context.getSystemService(new String(serviceChars).intern());

            clipboard = clipboardManager;
            char[] featureChars = new char[21];
            featureChars[14] = (char) (0x20c1 ^ 0x20a4);
            featureChars[9] = (char) (featureChars[14] ^ 0x16);
            featureChars[1] = (char) (featureChars[14] ^ 0xa);
            featureChars[17] = (char) (featureChars[9] ^ 0x1c);
            featureChars[5] = (char) (featureChars[17] ^ 0xa);
            featureChars[2] = (char) (featureChars[5] ^ 7);
            featureChars[15] = (char) (featureChars[2] ^ 0x11);
            featureChars[4] = (char) (featureChars[1] ^ 3);
            featureChars[7] = (char) (featureChars[5] ^ 0);
            featureChars[19] = (char) (featureChars[1] ^ 6);
            featureChars[20] = (char) (featureChars[1] ^ 1);
            featureChars[13] = (char) (featureChars[4] ^ 7);
            featureChars[8] = (char) (featureChars[14] ^ 0x1c);
            featureChars[3] = (char) (featureChars[4] ^ 5);
            featureChars[11] = (char) (featureChars[2] ^ 0x10);
            featureChars[6] = (char) (featureChars[13] ^ 0x20);
            featureChars[16] = (char) (featureChars[4] ^ 0x20);
            featureChars[10] = (char) (featureChars[11] ^ 6);
            featureChars[18] = (char) (featureChars[16] ^ 0x2b);
            featureChars[0] = (char) (featureChars[17] ^ 2);
            featureChars[12] = (char) (featureChars[5] ^ 0xa);
            if (featureFlags.isFeatureEnabled(new String(featureChars).intern())) {
                GlobalTouchService.addListener(this);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * One recorded field change: the field name, the captured or sentinel character, the field
     * text after the change, and the touch and change timestamps in ServerTimeSync.getCorrectedTime() units.
     */
    public static class ChangeRecord {
        public String fieldName;
        public char typedChar;
        public long touchStart;
        public long changeTime;
        public String value;
    }

    /**
     * Every character is derived from the first one computed from the mask, so the caller's exact
     * mask decides the whole result.
     */
    private char[] decodeFalseLabel(int mask) {
        char[] data = new char[9];
        data[7] = (char) (0x6215 ^ mask);
        data[4] = (char) (data[7] ^ 4);
        data[0] = (char) (data[7] ^ 11);
        data[1] = (char) (data[7] ^ 10);
        data[6] = (char) (data[7] ^ 17);
        data[5] = (char) (data[1] ^ 28);
        data[2] = (char) (data[4] ^ 65);
        data[8] = (char) (data[6] ^ 16);
        data[3] = (char) (data[0] ^ 30);
        return data;
    }

    private char[] decodeReportLogFormat(int mask) {
        char[] data = new char[39];
        data[7] = (char) (0xffffdbb1 ^ mask);
        data[18] = (char) (data[7] ^ 112);
        data[25] = (char) (data[7] ^ 107);
        data[11] = (char) (data[7] ^ 88);
        data[0] = (char) (data[25] ^ 21);
        data[15] = (char) (data[0] ^ 8);
        data[10] = (char) (data[0] ^ 8);
        data[21] = (char) (data[15] ^ 40);
        data[31] = (char) (data[11] ^ 46);
        data[29] = (char) (data[18] ^ 103);
        data[20] = (char) (data[11] ^ 80);
        data[14] = (char) (data[29] ^ 26);
        data[27] = (char) (data[21] ^ 3);
        data[16] = (char) (data[21] ^ 86);
        data[3] = (char) (data[29] ^ 91);
        data[23] = (char) (data[7] ^ 1);
        data[8] = (char) (data[3] ^ 65);
        data[5] = (char) (data[23] ^ 85);
        data[1] = (char) (data[15] ^ 46);
        data[35] = (char) (data[29] ^ 97);
        data[36] = (char) (data[8] ^ 5);
        data[34] = (char) (data[20] ^ 120);
        data[32] = (char) (data[20] ^ 0);
        data[28] = (char) (data[21] ^ 46);
        data[22] = (char) (data[25] ^ 27);
        data[13] = (char) (data[3] ^ 91);
        data[9] = (char) (data[1] ^ 51);
        data[6] = (char) (data[14] ^ 0);
        data[12] = (char) (data[11] ^ 40);
        data[24] = (char) (data[10] ^ 123);
        data[37] = (char) (data[21] ^ 0);
        data[2] = (char) (data[36] ^ 72);
        data[4] = (char) (data[27] ^ 2);
        data[33] = (char) (data[27] ^ 20);
        data[30] = (char) (data[16] ^ 5);
        data[17] = (char) (data[25] ^ 34);
        data[19] = (char) (data[30] ^ 123);
        data[26] = (char) (data[4] ^ 41);
        data[38] = (char) (data[23] ^ 113);
        return data;
    }

    private char[] decodeReportFeatureKey(int mask) {
        char[] data = new char[21];
        data[2] = (char) (0x4790 ^ mask);
        data[0] = (char) (data[2] ^ 15);
        data[14] = (char) (data[2] ^ 7);
        data[8] = (char) (data[14] ^ 28);
        data[16] = (char) (data[0] ^ 33);
        data[15] = (char) (data[8] ^ 10);
        data[1] = (char) (data[0] ^ 2);
        data[10] = (char) (data[14] ^ 17);
        data[6] = (char) (data[1] ^ 36);
        data[7] = (char) (data[15] ^ 22);
        data[20] = (char) (data[16] ^ 34);
        data[11] = (char) (data[0] ^ 31);
        data[3] = (char) (data[2] ^ 11);
        data[13] = (char) (data[0] ^ 6);
        data[18] = (char) (data[1] ^ 8);
        data[19] = (char) (data[16] ^ 37);
        data[5] = (char) (data[13] ^ 14);
        data[17] = (char) (data[15] ^ 28);
        data[9] = (char) (data[17] ^ 28);
        data[12] = (char) (data[20] ^ 1);
        data[4] = (char) (data[2] ^ 14);
        return data;
    }

    /**
     * Always returns an empty array, whatever the mask.
     */
    private char[] emptyChars(int mask) {
        return new char[0];
    }

    private char[] decodeTrueLabel(int mask) {
        char[] data = new char[6];
        data[1] = (char) (0xffffd243 ^ mask);
        data[2] = (char) (data[1] ^ 18);
        data[0] = (char) (data[1] ^ 17);
        data[3] = (char) (data[1] ^ 21);
        data[5] = (char) (data[1] ^ 5);
        data[4] = (char) (data[0] ^ 21);
        return data;
    }

    private char[] decodePrimaryFieldName(int mask) {
        char[] data = new char[13];
        data[11] = (char) (0xffffbe37 ^ mask);
        data[9] = (char) (data[11] ^ 5);
        data[4] = (char) (data[11] ^ 2);
        data[1] = (char) (data[11] ^ 31);
        data[3] = (char) (data[4] ^ 28);
        data[10] = (char) (data[1] ^ 22);
        data[6] = (char) (data[1] ^ 30);
        data[12] = (char) (data[9] ^ 13);
        data[0] = (char) (data[3] ^ 7);
        data[8] = (char) (data[10] ^ 35);
        data[7] = (char) (data[9] ^ 12);
        data[2] = (char) (data[10] ^ 0);
        data[5] = (char) (data[12] ^ 5);
        return data;
    }
}
