/*
 * Stand-in for the outside app protector's per-class runtime setup (package guard), which the app's
 * message-status tables call before they are used. Here it has nothing to set up.
 */
package guard;

public final class Initializer {
    private Initializer() {
    }

    public static void initialize() {
    }
}
