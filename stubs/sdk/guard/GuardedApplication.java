/*
 * Stand-in for the outside app protector's application base (package guard): a plain Application.
 */
package guard;

import android.app.Application;

public class GuardedApplication extends Application {
}
