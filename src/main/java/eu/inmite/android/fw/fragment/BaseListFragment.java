/*
 * List fragment base that extends SherlockListFragment and is typed as IBackReceiver, with an
 * empty body.
 */
package eu.inmite.android.fw.fragment;

import com.actionbarsherlock.app.SherlockListFragment;

import eu.inmite.android.fw.interfaces.IBackReceiver;

public class BaseListFragment extends SherlockListFragment implements IBackReceiver {
}
