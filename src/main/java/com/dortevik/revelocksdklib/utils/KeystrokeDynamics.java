package com.dortevik.revelocksdklib.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dortevik.revelocksdklib.services.ServerTimeSync;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class collects timing data from key-down and key-up events in order to analyze typing patterns of a user. The data consists of two factors: interval and hold
 * duration. Interval is measured as the number of milliseconds between the key-up events of two consecutive keystrokes. Hold duration is measured as the number of
 * milliseconds between the key-down and key-up events of a keystroke. Keystrokes which do not fall within the expected range are ignored when averaging.
 */
public class KeystrokeDynamics {
    // maximum interval in milliseconds accepted for an interval sample
    private static final int MAX_KEY_INTERVAL = 1500;

    // maximum number of milliseconds between keydown and keyup event for the single keystroke
    private static final int MAX_KEY_DURATION = 300;

    // total number of keystrokes to save in history
    private static final int MAX_HISTORY_SIZE = 500;

    // initial collecting state
    private static final boolean ENABLED_BY_DEFAULT = true;

    // max percent of characters without a matching sample
    private static final int MAX_ERROR_PERCENT = 7;

    // list of key codes that take part in collecting data
    private static final int[] ACCEPTED_KEY_CODES = {
            // characters A-Z
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85,
            86, 87, 88, 89, 90,
            // other
            32, 39, 44, 59, 61,
            // digits
            48, 49, 50, 51, 52, 53, 54, 55, 56, 57};

    // whitelisted keycodes  (maps int to int, all values should be 0 or 1)
    private final SparseIntArray allowedKeys = new SparseIntArray(ACCEPTED_KEY_CODES.length);

    // keeps track of whether a key was pressed before keyup event or it is just repeated keyup
    private final SparseIntArray keyDownPending = new SparseIntArray(20);

    // keeps track of when a key was actually pressed
    private final SparseArray keyDownTimes = new SparseArray(20);

    // keeps track of the last interval recorded per key
    private final SparseIntArray lastIntervals = new SparseIntArray(20);

    // same as keyDownPending but for key character handler
    private final SparseIntArray charDownPending = new SparseIntArray(20);

    // same as keyDownTimes but for key character handler
    private final SparseArray charDownTimes = new SparseArray(20);

    // same as lastIntervals but for key character handler
    private final SparseIntArray lastCharIntervals = new SparseIntArray(20);

    // translation of key code to character
    private final SparseIntArray keyChars = new SparseIntArray(20);

    // time of the last key-up event
    private long lastEventTime = -1;

    // key code of the previous key
    private int previousKey = 0;

    // current key code (when dealing with keystroke events built up of character char events)
    private int currentTextKey = 0;

    // recent data saved for further analysis
    private List keyHistory = new ArrayList();

    // same as keyHistory but for key character handler
    private List textHistory = new ArrayList();

    // text history size at the moment of mean values caching (used to prevent redundant cache refresh)
    private int cachedHistorySize = -1;

    // cached mean keystroke interval value from most recent samples; used to compute keystroke profiles for individual characters
    private int cachedMeanInterval;

    // cached mean keystroke duration value from most recent samples; used to compute keystroke profiles for individual characters
    private int cachedMeanDuration;

    private boolean keyCollecting = ENABLED_BY_DEFAULT;

    private boolean textCollecting = ENABLED_BY_DEFAULT;

    private boolean skipResults = false; // flag that specifies if results should not be returned

    /**
     * A convenience class that wraps keystroke dynamics analysis results.
     */
    public static class KeystrokeAnalysis {
        public final List samples = new ArrayList(); // keystroke samples
        /**
         * Fixed when the object is built, in seconds of server-corrected time.
         */
        public final long createdAt = ServerTimeSync.getCorrectedTime() / 1000L; // time at which the analysis has been performed (seconds)
        public String hash; // string hash code
        public int length; // length of the analyzed text
        public boolean skipResults;
    }

    public KeystrokeDynamics() {
        init();
    }

    public void stopCollecting() {
        keyCollecting = false;
        textCollecting = false;
    }

    /**
     * Calculates mean of a list of integers.
     */
    public static double mean(Integer[] values) {
        double avg = 0;
        int count = values.length;
        if (count > 0) {
            for (Integer x : values) {
                avg += x;
            }
            return roundTo(avg / count, 4);
        }
        return 0;
    }

    /**
     * Removes outliers from a list of integers.
     */
    public static Integer[] removeOutliers(Integer[] values) {
        int count = values.length;

        // nothing to do if there is only one element
        if (count > 1) {
            // Sorts the caller's array in place.
            Arrays.sort(values); // sort the values
            // get the deviation, middle value, and limiting values
            double deviation = stdDev(values);
            // count / 2 is integer division, so this takes the middle element of the sorted array.
            // With 5 values it uses index 2, and with 4 values also index 2, the upper of the two
            // middle values.
            double average = values[(int) Math.ceil(count / 2)];
            double upperLimit = average + (deviation * 2);
            double lowerLimit = average - (deviation * 2);
            // hold onto the values that don't lie beyond 2 * deviation
            ArrayList<Integer> output = new ArrayList<Integer>();
            for (Integer x : values) {
                // With fewer than 20 values the lower limit is forced to 0, so only positive
                // values below the upper limit are kept. The comparisons are strict: if all values
                // are equal, the deviation is 0 and nothing is kept.
                if (count < 20) {
                    lowerLimit = (double) 0;
                } // then drop out 0 values too
                if (x < upperLimit && x > lowerLimit) {
                    output.add(x);
                }
            }
            // return the enumerable
            return output.toArray(new Integer[]{});
        }
        return values;
    }

    /**
     * Calculates standard deviation of a list of integers.
     */
    public static double stdDev(Integer[] values) {
        int count = values.length;
        double total = 0;
        if (count < 2) {
            return 0;
        }

        double avg = mean(values);

        for (Integer i : values) {
            double deviation = i - avg;
            total += deviation * deviation;
        }
        // Divides by count, not count - 1, giving the population deviation.
        return Math.sqrt(total / count);
    }

    /**
     * Enables keystroke data gathering.
     */
    public void startCollecting() {
        keyCollecting = ENABLED_BY_DEFAULT;
        textCollecting = ENABLED_BY_DEFAULT;
    }

    /**
     * Rounds a double to 4 decimals.
     */
    public static double round(double input) {
        return roundTo(input, 4);
    }

    /**
     * Rounds a double to n decimals.
     */
    public static double roundTo(double input, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException();
        }
        // The exact binary value of the double is rounded HALF_UP, not its printed decimal form.
        BigDecimal bd = new BigDecimal(input);
        bd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Hashes the given bytes.
     */
    private static BigInteger hashBytes(byte[] data) {
        char[] offsetChars = new char[8];
        offsetChars[3] = (char) (0xfffff02d ^ 0xfffff04f);
        offsetChars[1] = (char) (offsetChars[3] ^ 0x50);
        offsetChars[0] = (char) (offsetChars[1] ^ 5);
        offsetChars[6] = (char) (offsetChars[0] ^ 0x53);
        offsetChars[5] = (char) (offsetChars[1] ^ 0x53);
        offsetChars[4] = (char) (offsetChars[5] ^ 0x54);
        offsetChars[7] = (char) (offsetChars[4] ^ 1);
        offsetChars[2] = (char) (offsetChars[1] ^ 3);
        // Starts from a fixed hex constant. Each byte is XORed in, the value is multiplied by a
        // fixed hex constant and then reduced modulo a fixed base raised to the 32nd power.
        // Changing any constant or the order of these steps changes every hash.
        BigInteger hash = new BigInteger(new String(offsetChars).intern(), 16);
        for (byte b : data) {
            // Masking with 0xff feeds bytes as 0..255 rather than as negative values.
            BigInteger mixed = hash.xor(BigInteger.valueOf(b & 0xff));
            char[] multiplierChars = new char[8];
            multiplierChars[4] = (char) (0xffffc857 ^ 0xffffc867);
            multiplierChars[2] = (char) (multiplierChars[4] ^ 0);
            multiplierChars[5] = (char) (multiplierChars[2] ^ 1);
            multiplierChars[7] = (char) (multiplierChars[4] ^ 3);
            multiplierChars[6] = (char) (multiplierChars[7] ^ 0xa);
            multiplierChars[1] = (char) (multiplierChars[2] ^ 1);
            multiplierChars[3] = (char) (multiplierChars[5] ^ 1);
            multiplierChars[0] = (char) (multiplierChars[4] ^ 0);
            BigInteger product = mixed.multiply(new BigInteger(new String(multiplierChars).intern(), 16));
            char[] modulusBaseChars = {(char) (0x1752 ^ 0x1760)};
            hash = product.mod(new BigInteger(new String(modulusBaseChars).intern()).pow(32));
        }
        return hash;
    }

    /**
     * Fetches a hash code of the given string.
     */
    private static String hashString(String input) {
        // Lower-casing first makes texts that differ only in case hash the same. getBytes() uses
        // the default charset.
        return hashBytes(input.toLowerCase().getBytes()).toString();
    }

    /**
     * Adds a keystroke sample to keystroke history, dropping the oldest one when the history is full.
     */
    private void addKeySample(int[] sample) {
        keyHistory.add(sample);
        // Keystroke history keeps at most 500 samples, oldest first out. Text history has no such
        // cap and grows until reset().
        if (keyHistory.size() > MAX_HISTORY_SIZE) {
            keyHistory.remove(0);
        }
    }

    /**
     * Adds a text entry sample to text entry history.
     */
    private void addTextSample(int[] sample) {
        textHistory.add(sample);
    }

    /**
     * Initializes class members.
     */
    private void init() {
        for (int i : ACCEPTED_KEY_CODES) {
            allowedKeys.put(i, 1);
        }
        reset();
        startCollecting();
    }

    /**
     * Deletes keystroke and text entry histories.
     */
    public void reset() {
        // reset history
        keyHistory = new ArrayList();
        // The per-key pending maps and the cached means are not cleared here.
        textHistory = new ArrayList();

        lastEventTime = -1;
        previousKey = 0;
        currentTextKey = 0;
    }

    /**
     * Returns combination of recent key interval and duration samples.
     *
     * @param size Requested number of recent samples.
     */
    public KeystrokeAnalysis analyze(int size, String text) {
        // Matching here is always case-insensitive.
        return buildAnalysis(text, size, false);
    }

    /**
     * Records the key-down time for each incoming key code and the character it produced.
     */
    public void onKeyDown(int keyCode, char character, boolean repeat, long eventTime) {
        // Repeat key-downs are ignored, so the hold duration is measured from the first press.
        if (keyCollecting && !repeat && allowedKeys.get(keyCode, 0) == 1) {
            keyDownPending.put(keyCode, 1);
            keyDownTimes.put(keyCode, eventTime);
        }
        // Unlike the keystroke path, any defined character is accepted here, not only allowedKeys.
        if (textCollecting && Character.isDefined(character)) {
            // Remembered so that onKeyChar(), which gets no key code, can attach its character to
            // the last pressed key.
            currentTextKey = keyCode;
            charDownPending.put(currentTextKey, 1);
            charDownTimes.put(currentTextKey, eventTime);
            keyChars.put(currentTextKey, character);
        }
    }

    /**
     * Stores keystroke data when the user stops holding down a key.
     */
    public void onKeyUp(int keyCode, boolean repeat, long eventTime) {
        if (!keyCollecting && !textCollecting) {
            return;
        }
        if (keyCollecting && !repeat && allowedKeys.get(keyCode, 0) == 1 && keyDownPending.get(keyCode, 0) == 1) {
            // keyDownPending is 1 only after onKeyDown stored a time for this key, so the Long
            // cast cannot unbox null. Example: down at 1000, up at 1085 gives a duration of 85.
            int duration = (int) (eventTime - (Long) keyDownTimes.get(keyCode));
            // The interval runs from the previous key-up of any key. The first key-up after
            // reset() gets 0, which recentIntervals() drops because it keeps only values above 0.
            int delay = lastEventTime == -1 ? 0 : (int) (eventTime - lastEventTime);
            // Layout is {keyCode, interval, duration, previous key}. recentIntervals() reads [1]
            // and recentDurations() reads [2].
            int[] sample = new int[]{keyCode, delay, duration, previousKey};

            lastIntervals.put(keyCode, delay);
            addKeySample(sample);
            previousKey = keyCode;
            keyDownPending.put(keyCode, 0);
        }
        if (textCollecting) {
            // A stored character of 0 counts as "no character", so such keys produce no text
            // sample.
            if (keyChars.get(keyCode, 0) != 0 && charDownPending.get(keyCode, 0) == 1) {
                int duration = (int) (eventTime - (Long) charDownTimes.get(keyCode));
                int delay = lastEventTime == -1 ? 0 : (int) (eventTime - lastEventTime);
                // Text samples put the character in slot [3]; buildAnalysis() matches target
                // characters against that slot.
                int[] sample = new int[]{keyCode, delay, duration, keyChars.get(keyCode, 0)};
                lastCharIntervals.put(keyCode, delay);
                addTextSample(sample);
            }
            // Cleared even when no sample was stored, so a later key-up without a new key-down
            // cannot reuse an old down time.
            charDownPending.put(keyCode, 0);
        }
        // This runs on every key-up while either kind of collecting is on, including keys not in
        // allowedKeys, so the next interval may span a key that was not sampled.
        lastEventTime = eventTime;
    }

    /**
     * Stores the character for the current key.
     */
    public void onKeyChar(char character) {
        if (textCollecting && Character.isDefined(character)) {
            keyChars.put(currentTextKey, character);
        }
    }

    /**
     * Sets whether samples are dropped from analysis results.
     */
    public void setSkipResults(boolean skipResults) {
        this.skipResults = skipResults;
    }

    /**
     * Builds a keystroke or character profile result.
     */
    private KeystrokeAnalysis buildAnalysis(String target, int size, boolean caseSensitive) {
        // prepare output object
        KeystrokeAnalysis ksa = new KeystrokeAnalysis();
        ksa.length = target.length();
        ksa.skipResults = this.skipResults;

        int historySize = textHistory.size();

        ksa.hash = hashString(target);

        if (target.length() > 0) {
            int errors = 0; // number of characters without a matching sample
            // Inside this branch target is non-empty, so count always equals target.length() and
            // the division below never divides by zero.
            int count = target.length() > 0 ? target.length() : (size <= historySize && size != 0 ? size : historySize);
            int startIndex = 0;
            List<Integer> gaps = new ArrayList();

            char character;
            String lower = target.toLowerCase();
            String upper = target.toUpperCase();

            for (int i = 0; i < target.length(); i++) {
                // try to find character sample in character sample history
                int[] sample = null;
                character = target.charAt(i);
                char alternate = character;
                // Case-insensitive matching also accepts the other case form. For characters
                // without case, alternate stays equal to character.
                if (!caseSensitive) {
                    alternate = upper.charAt(i);
                    if (alternate == character) { // already upper case or without case: use the lower case form
                        alternate = lower.charAt(i);
                    }
                }

                boolean found = false;
                int searchStart = startIndex;
                int searchEnd = historySize;

                // The first pass searches from startIndex to the end of the history. If nothing is
                // found it searches once more from 0 up to startIndex, then gives up.
                while (!found) {
                    for (int j = searchStart; j < searchEnd; j++) {
                        int[] testSample = (int[]) textHistory.get(j);
                        if (testSample[3] != character && (caseSensitive || testSample[3] != alternate)) {
                            continue;
                        }

                        // Matching exactly at the cursor consumes that sample, so the next
                        // character searches from the following one.
                        if (j == startIndex) { // sample at the start index is consumed
                            startIndex++;
                            gaps.clear();
                        } else {
                            gaps.add(j);

                            int gc = gaps.size();

                            // two consecutive matches past the start index move the start index behind the current match
                            if (gc > 1 && gaps.get(gc - 1) == gaps.get(gc - 2) + 1) {
                                startIndex = j + 1;
                                gaps.clear();
                            }
                        }

                        sample = testSample;
                        found = true;
                        break;
                    }

                    if (!found) {
                        if (searchStart != 0) {
                            // search again from the beginning up to the start index
                            searchEnd = startIndex;
                            searchStart = 0;
                        } else {
                            break;
                        }
                    }
                }

                if (found) { // sample has been found
                    int delay = sample[1];
                    int duration = sample[2];
                    ksa.samples.add(delay);
                    ksa.samples.add(duration);
                } else {
                    errors++;

                    // create an average sample
                    int delay;
                    int duration;

                    // Up to 200 of the most recent keystroke samples feed the fallback means.
                    int pct = 200;

                    // The means are reused while the text history size is unchanged since they
                    // were computed.
                    if (cachedHistorySize != -1 && cachedHistorySize == historySize) {
                        delay = cachedMeanInterval;
                        duration = cachedMeanDuration;
                    } else {
                        Integer[] intervals = removeOutliers(recentIntervals(pct));
                        Integer[] durations = removeOutliers(recentDurations(pct));

                        // If every value is filtered out, mean() returns 0, so the fallback sample
                        // becomes 0, 0.
                        delay = (int) Math.round(mean(intervals));
                        duration = (int) Math.round(mean(durations));
                        cachedMeanInterval = delay;
                        cachedMeanDuration = duration;
                        cachedHistorySize = historySize;
                    }

                    ksa.samples.add(delay);
                    ksa.samples.add(duration);
                }

                // Checked after every character with integer division. A 20-character text with 1
                // miss gives 5 and passes; with 2 misses it gives 10, exceeds 7 and returns with
                // no samples.
                if (MAX_ERROR_PERCENT < (errors * 100 / count)) {
                    ksa.samples.clear(); // too many characters without a matching sample
                    return ksa;
                }
            }
        } else {
            // For empty text the last size text samples are returned, or all of them when size is
            // 0 or less, or larger than the history.
            int startIndex = size > 0 ? historySize - size : 0;
            if (startIndex < 0) {
                startIndex = 0;
            }
            for (int i = startIndex; i < historySize; i++) {
                int[] sample = (int[]) textHistory.get(i);
                int delay = sample[1];
                int duration = sample[2];
                ksa.samples.add(delay);
                ksa.samples.add(duration);
            }
        }

        // clear samples in case they shouldn't be returned; hash and creation time are kept
        if (skipResults) {
            ksa.samples.clear();
        }
        return ksa;
    }

    /**
     * Returns most recent key interval samples.
     *
     * @param size Requested number of recent samples.
     */
    private Integer[] recentIntervals(int size) {
        int count = keyHistory.size();
        // Clamped to the history size. The loop reads newest first.
        size = (size <= count) ? size : count;

        List<Integer> interval = new ArrayList<Integer>();

        Integer intval;
        for (int i = 1; i <= size; i++) {
            intval = (((int[]) keyHistory.get(count - i)))[1];
            // Only intervals strictly between 0 and 1500 ms are kept.
            if (intval < MAX_KEY_INTERVAL && intval > 0) {
                interval.add(intval);
            }
        }

        return interval.toArray(new Integer[]{});
    }

    /**
     * Returns most recent key duration samples.
     *
     * @param size Requested number of recent samples.
     */
    private Integer[] recentDurations(int size) {
        int count = keyHistory.size();
        size = (size <= count) ? size : count;

        List<Integer> duration = new ArrayList<Integer>();

        Integer keyDuration;
        for (int i = 1; i <= size; i++) {
            keyDuration = (((int[]) keyHistory.get(count - i)))[2];
            // Only durations strictly between 0 and 300 ms are kept.
            if (keyDuration < MAX_KEY_DURATION && keyDuration > 0) {
                duration.add(keyDuration);
            }
        }

        return duration.toArray(new Integer[]{});
    }
}
