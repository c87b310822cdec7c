/*
 * Stand-in for the outside app protector's bootstrap (package bootstrap): the app's IApplication and
 * its messages provider call it before anything else. Here there is no protector to load, so both
 * calls return at once.
 */
package bootstrap;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void run() {
    }

    public static void init() {
    }
}
