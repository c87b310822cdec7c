/*
 * Runs a fixed set of device-integrity checks in the background and combines their Boolean answers
 * into one verdict. The constructor calls startChecks. The first time any instance is built in the
 * process, startChecks submits twelve Callables to the HandlerExecutor and keeps their Futures in
 * static state, so later instances share that list and the cached verdict. The checks look up
 * installed packages from RemoteConfigManager lists, run shell commands and scan their output
 * lines, ask a StringMatcher about configured entries and paths, read Build.TAGS and call a native
 * service. isRooted later ORs the results of whichever Futures have finished, cancels the rest and
 * caches the answer for all later calls.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dortevik.revelocksdklib.utils.StringMatcher;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@Injectable
class RootDetector {

    private final Context context;
    private final HandlerExecutor taskRunner;
    /**
     * Shared by every instance: holds the twelve Futures submitted by the first startChecks call,
     * or null until then.
     */
    private static List futures = null;
    private final ToolCheckNativeService nativeService;
    private final StringMatcher stringMatcher;
    /**
     * Static guard so the checks are submitted once per process rather than once per instance.
     */
    private static Boolean initialized = false;
    /**
     * Null until isRooted first runs; after that it holds the verdict returned by every later
     * call.
     */
    private static Boolean cachedResult = null;

    @Inject
    RootDetector(
            Context context,
            HandlerExecutor taskRunner,
            StringMatcher stringMatcher
    ) {
        this.context = context;
        this.taskRunner = taskRunner;
        this.stringMatcher = stringMatcher;
        // Created directly rather than injected; each native call first checks whether its library
        // loaded.
        this.nativeService = new ToolCheckNativeService();
        // Must run after the fields above are set, because the submitted tasks read context,
        // stringMatcher and nativeService.
        startChecks();
    }

    /**
     * Runs a command and reads its standard output as one token up to a two-character delimiter,
     * then splits that token into lines on a one-character separator. Returns null when the
     * process cannot be started, has no stream, or prints nothing, because Scanner.next then
     * throws NoSuchElementException.
     */
    private String[] execAndSplit(String command) {

        Process process = null;
        Scanner scanner = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream is = process.getInputStream();
            if (is == null) {
                return null;
            } else {
                scanner = new Scanner(is);
                char[] delimiter = new char[2];
                delimiter[1] = (char) (0xffffdba8 ^ 0xffffdbe9);
                delimiter[0] = (char) (delimiter[1] ^ 0x1d);
                String output = scanner.useDelimiter(new String(delimiter).intern()).next();
                char[] separator = {(char) (0x80 ^ 0x8a)};
                return output.split(new String(separator).intern());
            }
        } catch (IOException | NoSuchElementException e) {
            return null;
        } finally {
            // Cleanup runs on every path, including the early null return and the caught
            // exceptions; destroying the process keeps it from outliving the read.
            if (scanner != null) {
                scanner.close();
            }
            if (process != null) {
                process.destroy();
            }
        }

    }

    /**
     * Builds a five-character command at run time and returns its split output, or null on the
     * failures handled by execAndSplit.
     */
    private String[] execPathCommand() {
        char[] d = new char[5];
        d[4] = (char) (0xffffbb6a ^ 0xffffbb1e);
        d[1] = (char) (d[4] ^ 0x1b);
        d[2] = (char) (d[1] ^ 0x1a);
        d[0] = (char) (d[1] ^ 2);
        d[3] = (char) (d[4] ^ 0x1a);
        return execAndSplit(new String(d).intern());
    }

    /**
     * Same as execPathCommand, but with a seven-character command.
     */
    private String[] execLineCommand() {
        char[] d = new char[7];
        d[2] = (char) (0x7fd9 ^ 0x7fad);
        d[3] = (char) (d[2] ^ 4);
        d[5] = (char) (d[3] ^ 0x1f);
        d[1] = (char) (d[2] ^ 0x11);
        d[0] = (char) (d[2] ^ 0x13);
        d[4] = (char) (d[5] ^ 0x1d);
        d[6] = (char) (d[4] ^ 2);
        return execAndSplit(new String(d).intern());
    }

    /**
     * Each factory wraps one check as a Callable bound to this detector so it can be handed to the
     * HandlerExecutor.
     */
    private Callable createPackageTask(String[] tags) {
        return new PackageCheckTask(this, tags);
    }

    private Callable createNativeTask() {
        return new NativeCheckTask(this);
    }

    private Callable createFieldsTask() {
        return new CommandFieldsCheckTask(this);
    }

    private Callable createCommandOutputTask() {
        return new CommandOutputCheckTask(this);
    }

    private Callable createBuildTagsTask() {
        return new BuildTagsCheckTask(this);
    }

    /**
     * Checks the configured ignored-keys package list plus any extra names; a null or empty
     * extraTags adds nothing.
     */
    public boolean checkPackages(String[] extraTags) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and addAll
        // on it would throw UnsupportedOperationException.
        List commonTags = new ArrayList(Arrays.asList(RemoteConfigManager.getIgnoredKeys()));
        if (extraTags != null && extraTags.length > 0) {
            commonTags.addAll(Arrays.asList(extraTags));
        }
        return this.checkInstalledPackages(commonTags);
    }

    /**
     * Works like checkPackages but starts from the required-fields list and defers the work until
     * call(); extraTags is captured as given.
     */
    public Callable createExtraPackageTask(String[] extraTags) {
        return new Callable() {
            @Override
            public Boolean call() {
                List commonTags = new ArrayList(Arrays.asList(RemoteConfigManager.getRequiredFields()));
                if(extraTags != null && extraTags.length > 0) {
                    commonTags.addAll(Arrays.asList(extraTags));
                }
                return checkInstalledPackages(commonTags);
            }
        };
    }

    // Task-based checks for package-based signals
    static class PackageCheckTask implements Callable {
        /**
         * Back-reference used to reach the private checkInstalledPackages; the base list comes
         * from the retry-codes configuration and is extended by names when names is non-empty.
         */
        private final RootDetector outer;
        private final String[] names;

        PackageCheckTask(RootDetector outer, String[] names) {
            this.outer = outer;
            this.names = names;
        }

        @Override
        public Boolean call() {
            List commonTags = new ArrayList(Arrays.asList(RemoteConfigManager.getRetryCodes()));
            if (names != null && names.length > 0) {
                commonTags.addAll(Arrays.asList(names));
            }
            return this.outer.checkInstalledPackages(commonTags);
        }
    }

    /**
     * Returns true if at least one name resolves through PackageManager.getPackageInfo. A missing
     * package throws NameNotFoundException, which leaves the flag unchanged. Every name is tried
     * with no early exit, and an empty list returns false.
     */
    private boolean checkInstalledPackages(List names) {

        PackageManager pm = this.context.getPackageManager();
        boolean found = false;

        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {

            String name = (String) iterator.next();

            try {
                pm.getPackageInfo(name, 0);
                found = true;
            } catch (PackageManager.NameNotFoundException ignored) {

            }

        }

        // Runs the join only when debug logging is on; its return value is not used here.
        if (DortevikLogger.isDebugEnabled()) {
            joinWithSeparator(names);
        }

        return found;
    }

    /**
     * Appends each name followed by a fixed three-character separator, so the result also ends
     * with it; an empty list gives an empty string.
     */
    private String joinWithSeparator(List names) {

        StringBuilder builder = new StringBuilder();
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            char[] separator = new char[3];
            separator[2] = (char) (0x2b18 ^ 0x2b38);
            separator[1] = (char) (separator[2] ^ 0);
            separator[0] = (char) (separator[1] ^ 0);
            builder.append(s).append(new String(separator).intern());
        }
        return builder.toString();
    }

    /**
     * Builds a two-character key and reports whether the StringMatcher matches it against any
     * configured query entry.
     */
    public Callable createCommandTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                char[] candidate = new char[2];
                candidate[1] = (char) (0xffffc99c ^ 0xffffc9e9);
                candidate[0] = (char) (candidate[1] ^ 6);
                String key = new String(candidate).intern();
                return matchesFileEntry(key);
            }
        };
    }

    /**
     * Same pattern as createCommandTask, with a seven-character key.
     */
    public Callable createDeviceTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                char[] buffer = new char[7];
                buffer[4] = (char) (0xffffdec8 ^ 0xffffdeaa);
                buffer[0] = (char) (buffer[4] ^ 0);
                buffer[2] = (char) (buffer[4] ^ 0x11);
                buffer[3] = (char) (buffer[2] ^ 0xa);
                buffer[1] = (char) (buffer[4] ^ 0x17);
                buffer[6] = (char) (buffer[1] ^ 0xd);
                buffer[5] = (char) (buffer[3] ^ 0x16);
                String id = new String(buffer).intern();
                return matchesFileEntry(id);
            }
        };
    }

    /**
     * Same pattern as createCommandTask, with a six-character key.
     */
    public Callable createEmulatorTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                char[] d = new char[6];
                d[0] = (char) (0xffff9172 ^ 0xffff911f);
                d[4] = (char) (d[0] ^ 0x1e);
                d[5] = (char) (d[4] ^ 0x18);
                d[2] = (char) (d[4] ^ 0x14);
                d[3] = (char) (d[0] ^ 4);
                d[1] = (char) (d[0] ^ 0xc);
                String key = new String(d).intern();
                return matchesFileEntry(key);
            }
        };
    }

    /**
     * Short-circuits: when the ignored-keys package check finds a package, the native part is
     * skipped.
     */
    public Callable createCombinedTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                // The native half is true only when the library reports loaded but setting its log
                // flag throws UnsatisfiedLinkError, so initNativeLogging returns false.
                return checkPackages(null) || (isNativeAvailable(RootDetector.this) && !initNativeLogging());
            }
        };
    }

    /**
     * Wraps hasSuspiciousFiles, which asks the StringMatcher about each configured tag name as a
     * path.
     */
    public Callable createFileCheckTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                return hasSuspiciousFiles();
            }
        };
    }

    private void startChecks() {
        // Slots 0 to 11 are filled in a fixed order; isRooted depends only on which Futures are
        // done, not on their order.
        if (!initialized) {
            Future[] futureList = new Future[12];
            futureList[0] = this.taskRunner.submitCallable(new PackageCheckTask(this, null));
            futureList[1] = this.taskRunner.submitCallable(this.createExtraPackageTask(null));
            futureList[2] = this.taskRunner.submitCallable(this.createCommandTask());
            futureList[3] = this.taskRunner.submitCallable(new CommandOutputCheckTask(this));
            futureList[4] = this.taskRunner.submitCallable(this.createDeviceTask());
            char[] d = new char[7];
            d[1] = (char) (0x6181 ^ 0x61e4);
            d[3] = (char) (d[1] ^ 0x15);
            d[4] = (char) (d[1] ^ 0x17);
            d[6] = (char) (d[1] ^ 0x15);
            d[5] = (char) (d[4] ^ 0x1d);
            d[2] = (char) (d[1] ^ 0x11);
            d[0] = (char) (d[5] ^ 8);
            String command = new String(d).intern();
            // Unlike the other slots, this command runs right here on the constructing thread, and
            // only the scan of its already split output is submitted. A failed command passes null
            // to the task.
            futureList[5] = this.taskRunner.submitCallable(this.createOutputLineTask(this.execAndSplit(command)));
            futureList[6] = this.taskRunner.submitCallable(new CommandFieldsCheckTask(this));
            futureList[7] = this.taskRunner.submitCallable(new BuildTagsCheckTask(this));
            futureList[8] = this.taskRunner.submitCallable(new NativeCheckTask(this));
            futureList[9] = this.taskRunner.submitCallable(this.createEmulatorTask());
            futureList[10] = this.taskRunner.submitCallable(this.createCombinedTask());
            futureList[11] = this.taskRunner.submitCallable(this.createFileCheckTask());
            // Stored in the static field, so the Futures outlive this instance and serve every
            // later instance.
            this.futures = Arrays.asList(futureList);
            initialized = true;
        }
    }

    /**
     * Twelve once startChecks has run, zero before.
     */
    int getTaskCount() {
        if (futures != null) {
            return futures.size();
        }
        return 0;
    }

    // Combines the finished check results once; checks still running are cancelled.
    public boolean isRooted() {
        if(cachedResult != null) {
            return cachedResult;
        }

        // Cached after the loop, so a later call reads whatever this first pass computed.
        boolean result = false;
        if (futures != null) {
            for (Object o : futures) {
                Future f = (Future) o;
                if (f.isDone()) {
                    try {
                        // get does not block because the Future is done. Once result is true, the
                        // || skips later get calls, but the else branch still cancels unfinished
                        // Futures. A failed or cancelled task, or a null result, throws here and
                        // counts as false.
                        result = result || ((Boolean) f.get()).booleanValue();
                    } catch (Exception ignored) {
                    }
                } else {
                    // Passing true interrupts a running task, and a cancelled check contributes
                    // nothing to this or any later verdict.
                    f.cancel(true);
                }
            }
        }
        cachedResult = result;
        return result;
    }

    // Runs a command and reports whether it printed anything.
    static class CommandOutputCheckTask implements Callable {
        private final RootDetector outer;

        CommandOutputCheckTask(RootDetector outer) {
            this.outer = outer;
        }

        @Override
        public Boolean call() {

            Process process = null;

            boolean flag;
            // Builds a five-character program name and a two-character argument and runs them as a
            // two-element command array.
            try {
                char[] d = new char[5];
                d[0] = (char) (0x68b2 ^ 0x68c5);
                d[4] = (char) (d[0] ^ 0x1f);
                d[1] = (char) (d[0] ^ 0x1f);
                d[3] = (char) (d[1] ^ 0xb);
                d[2] = (char) (d[3] ^ 0xa);
                String s1 = new String(d).intern();

                char[] e = new char[2];
                e[0] = (char) (0xffffcc22 ^ 0xffffcc51);
                e[1] = (char) (e[0] ^ 6);
                String s2 = new String(e).intern();

                process = Runtime.getRuntime().exec(new String[]{s1, s2});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Reads only the first line: true if the command printed at least one line, false
                // on an immediate end of stream.
                flag = in.readLine() != null;
                return flag;
            } catch (Throwable ignored) {
                flag = false;
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
            return flag;

        }
    }

    // Task-based checks for native signals (JNI)
    static class NativeCheckTask implements Callable {
        /**
         * Delegates to checkNativePaths through the back-reference.
         */
        private final RootDetector outer;
        NativeCheckTask(RootDetector outer) { this.outer = outer; }

        @Override
        public Boolean call() {
            return this.outer.checkNativePaths();
        }
    }
    /**
     * Returns false without calling native code when the library is not loaded.
     */
    private boolean checkNativePaths() {
        if(!this.nativeService.isLoaded()) {
            return false;
        }
        // Appends the same two-character suffix to each configured query key and passes the
        // resulting paths together to the native check.
        String[] fileSuffix = RemoteConfigManager.getQueryKeys();
        int j = fileSuffix.length;
        String[] paths = new String[j];

        for(int i = 0; i < j; i++) {
            String s = fileSuffix[i];
            char[] d = new char[2];
            d[0] = (char) (0x1f5 ^ 0x186);
            d[1] = (char) (d[0] ^ 6);
            String markerKey = new String(d).intern();
            paths[i] = s + markerKey;
        }

        try {
            this.nativeService.setLogDebugMessages(DortevikLogger.isDebugEnabled());
            // The native call returns a count, and any positive count means at least one path was
            // reported.
            return this.nativeService.checkForPath(paths) > 0;
        }
        catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    /**
     * Builds a five-character command and returns its split output lines, or null when
     * execAndSplit fails.
     */
    static String[] runPathCommand(RootDetector outer) {
        char[] d = new char[5];
        d[2] = (char) (0x7dd7 ^ 0x7da2);
        d[0] = (char) (d[2] ^ 0x18);
        d[4] = (char) (d[0] ^ 0x19);
        d[3] = (char) (d[2] ^ 0x1b);
        d[1] = (char) (d[3] ^ 1);
        String key = new String(d).intern();
        return outer.execAndSplit(key);
    }

    // Flags an output line whose second field is a configured path and whose fourth field lists the target option.
    static class CommandFieldsCheckTask implements Callable {
        private final RootDetector outer;
        CommandFieldsCheckTask(RootDetector outer) { this.outer = outer; }

        @Override
        public Boolean call() {
            String[] pathInfo = runPathCommand(this.outer);
            // A failed command or empty output means nothing to flag.
            if (pathInfo == null) {
                return false;
            } else {
                boolean isRooted = false;

                for (String line : pathInfo) {
                    // The helpers below turn a constant seed into the separator and option
                    // characters by XOR.
                    char[] separator = fieldSeparator((0x43982bf3 ^ 0x6266b772) - 83);
                    String[] segments = line.split(new String(separator).intern());
                    // Lines with fewer than four fields are skipped rather than indexed out of
                    // range.
                    if (segments.length >= 4) {
                        String potentialLocation = segments[1];
                        String permissions = segments[3];
                        String[] folder = RemoteConfigManager.getPathPrefixes();

                        for (String folderName : folder) {
                            // Both the location and the option are compared without regard to
                            // case.
                            if (potentialLocation.equalsIgnoreCase(folderName)) {
                                char[] folderSeparator = listSeparator(80027389 + 170980115 - 70);

                                for (String permission : permissions.split(new String(folderSeparator).intern())) {
                                    char[] option = optionChars((0x86e5369 ^ 0x7688bc0d) + 106);
                                    if (permission.equalsIgnoreCase(new String(option).intern())) {
                                        isRooted = true;
                                        // Exits only the innermost loop, so the remaining prefixes
                                        // and lines are still scanned, but isRooted can no longer
                                        // go back to false.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                return isRooted;
            }
        }

        private char[] listSeparator(int seed) {
            return new char[]{(char) (0x11e6 ^ seed)};
        }

        private char[] optionChars(int seed) {
            char[] buffer = new char[2];
            buffer[0] = (char) (0xffffefbc ^ seed);
            buffer[1] = (char) (buffer[0] ^ 5);
            return buffer;
        }

        private char[] fieldSeparator(int seed) {
            return new char[]{(char) (0xffff9c0e ^ seed)};
        }
    }

    /**
     * Returns whether the native service reports its library as loaded.
     */
    private boolean checkInit() {
        return this.nativeService.isLoaded();
    }

    static class BuildTagsCheckTask implements Callable {
        private final RootDetector outer;
        BuildTagsCheckTask(RootDetector outer) { this.outer = outer; }

        @Override
        public Boolean call() {
            // A null Build.TAGS counts as not flagged.
            String tag = Build.TAGS;
            if (tag == null) {
                return false;
            }
            char[] d = new char[9];
            d[2] = (char) (0xffffd355 ^ 0xffffd326);
            d[3] = (char) (d[2] ^ 7);
            d[8] = (char) (d[2] ^ 0);
            d[6] = (char) (d[3] ^ 0x11);
            d[7] = (char) (d[2] ^ 0xa);
            d[5] = (char) (d[8] ^ 0x18);
            d[4] = (char) (d[6] ^ 0x48);
            d[0] = (char) (d[2] ^ 7);
            d[1] = (char) (d[0] ^ 0x11);
            // Substring match: the nine-character marker counts wherever it appears in the tag
            // string.
            return tag.contains(new String(d).intern());
        }
    }

    /**
     * Creates a task that looks for two fixed entries among the given output lines.
     */
     public Callable createOutputLineTask(String[] suspiciousLocs) {
        // suspiciousLocs is the line array captured when the task is created; the task does not
        // rerun the command.
        return new Callable() {
            @Override
            public Boolean call() {
                // The first entry counts only on SDK levels above 25, that is API 26 and up; the
                // second passes null, which checkPathWithPrefix treats as 0.
                Integer minVersion = 25;
                String s = new String(buildFirstKey(-51 - 2043103382 ^ 0x89b8f231)).intern();
                char[] e = {(char) (0xfffffcd5 ^ 0xfffffce4)};
                boolean first = checkPathWithPrefix(suspiciousLocs, s, new String(e).intern(), minVersion);
                char[] f = {(char) (0xffffcc40 ^ 0xffffcc70)};
                String ps = new String(f).intern();
                boolean second = checkPathWithPrefix(suspiciousLocs, new String(buildSecondKey(-106 - 548379729 ^ 0xab605067)).intern(), ps, null);
                // Both checks are evaluated before the OR, so neither is skipped.
                return first || second;
            }

            // Each helper derives a key from a seed by chained XOR, so the same seed always yields
            // the same characters.
            private char[] buildSecondKey(int seed) {
                char[] d = new char[9];
                d[3] = (char) (0x3351 ^ seed);
                d[0] = (char) (d[3] ^ 1);
                d[6] = (char) (d[3] ^ 6);
                d[2] = (char) (d[0] ^ 0x5c);
                d[5] = (char) (d[3] ^ 0x10);
                d[4] = (char) (d[3] ^ 0x16);
                d[7] = (char) (d[6] ^ 7);
                d[1] = (char) (d[4] ^ 0xa);
                d[8] = (char) (d[5] ^ 6);
                return d;
            }

            private char[] buildFirstKey(int seed) {
                char[] d = new char[13];
                d[4] = (char) (0x4563 ^ seed);
                d[7] = (char) (d[4] ^ 2);
                d[8] = (char) (d[7] ^ 0);
                d[1] = (char) (d[4] ^ 0xa);
                d[12] = (char) (d[1] ^ 0xa);
                d[6] = (char) (d[12] ^ 0x10);
                d[9] = (char) (d[4] ^ 4);
                d[0] = (char) (d[8] ^ 0x15);
                d[10] = (char) (d[8] ^ 5);
                d[3] = (char) (d[1] ^ 0xb);
                d[2] = (char) (d[7] ^ 0x49);
                d[5] = (char) (d[3] ^ 6);
                d[11] = (char) (d[0] ^ 0x1e);
                return d;
            }
        };
    }

    /**
     * Builds one formatted line from the given key and value and reports whether it is
     * among the given lines while the SDK level is above minVersion (0 when null).
     */
    private boolean checkPathWithPrefix(String[] pathsToCheck, String basePath, String separator, Integer minVersion) {
        // Example: with minVersion 25, an API 25 device returns false even when the line is
        // present; on API 26, list membership decides.
        if (minVersion == null) {
            minVersion = Integer.valueOf(0);
        }

        char[] e = {(char) (0x1a4a ^ 0x1a11)};
        String st2 = new String(e).intern();

        char[] middle = new char[4];
        middle[2] = (char) (0xffffd2cb ^ 0xffffd2eb);
        middle[0] = (char) (middle[2] ^ 0x7d);
        middle[3] = (char) (middle[0] ^ 6);
        middle[1] = (char) (middle[3] ^ 0x61);

        char[] end = {(char) (0x1f5f ^ 0x1f02)};

        // The candidate is a fixed prefix, the key, a fixed four-character middle, the separator
        // and a fixed suffix, joined in that order.
        String pathToCheck = st2 + basePath + new String(middle).intern() + separator + new String(end).intern();
        // contains uses String.equals, so the whole line must match exactly, including case and
        // any surrounding whitespace.
        return Arrays.asList(pathsToCheck).contains(pathToCheck) && Build.VERSION.SDK_INT > minVersion.intValue();
    }


    /**
     * ORs StringMatcher.matchesEntry over every configured query key. Each entry is still matched
     * after a hit, because check is computed before the OR. An empty configuration returns false.
     */
    private boolean matchesFileEntry(String key) {
        boolean status = false;
        String[] filepaths = RemoteConfigManager.getQueryKeys();
        int j = filepaths.length;

        for (int i = 0; i < j; i++) {
            String s = filepaths[i];
            boolean check = stringMatcher.matchesEntry(s, key);
            status = status || check;
        }
        return status;
    }

    /**
     * Same accumulation as matchesFileEntry, using matchesPath on each configured tag name.
     */
    private boolean hasSuspiciousFiles(){
        String[] list = RemoteConfigManager.getTagNames();
        boolean status = false;
        for (String s : list) {
            boolean check = this.stringMatcher.matchesPath(s);
            status = status || check;
        }
        return status;
    }

    /**
     * Returns true when the native debug flag was set and false when the native method is not
     * linked.
     */
    private boolean initNativeLogging() {
        try {
            this.nativeService.setLogDebugMessages(DortevikLogger.isDebugEnabled());
            return true;
        }
        catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    /**
     * Static accessor that lets the anonymous and nested tasks ask whether the native library
     * loaded.
     */
    static boolean isNativeAvailable(RootDetector detector) {
        return detector.nativeService.isLoaded();
    }

}
