/*
 * Fragment base that extends SherlockFragment and is typed as IBackReceiver, with an empty body.
 */
package eu.inmite.android.fw.fragment;

import com.actionbarsherlock.app.SherlockFragment;

import eu.inmite.android.fw.interfaces.IBackReceiver;

public class BaseFragment extends SherlockFragment implements IBackReceiver {
}
