/*
 * Abstract BaseActivity subclass whose only member is an empty inner FragmentReplaceInfo class.
 */
package eu.inmite.android.fw.activity;

public abstract class BaseMultiPaneActivity extends BaseActivity {

    protected class FragmentReplaceInfo {
    }
}
