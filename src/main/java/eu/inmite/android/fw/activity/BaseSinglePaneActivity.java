/*
 * Abstract BaseActivity subclass that adds no fields or methods of its own.
 */
package eu.inmite.android.fw.activity;

public abstract class BaseSinglePaneActivity extends BaseActivity {
}
