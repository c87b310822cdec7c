/*
 * Abstract activity base that extends SherlockFragmentActivity and adds no members.
 */
package eu.inmite.android.fw.activity;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public abstract class BaseActivity extends SherlockFragmentActivity {
}
