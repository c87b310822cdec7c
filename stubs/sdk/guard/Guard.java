/*
 * Stand-in for the outside app protector's runtime (package guard): the app calls it first in every
 * start. Here it has nothing to check, so it never blocks the start.
 */
package guard;

import android.app.Application;

public final class Guard {
    private Guard() {
    }

    public static void initialize() {
    }

    public static boolean isBlocked(Application application) {
        return false;
    }
}
