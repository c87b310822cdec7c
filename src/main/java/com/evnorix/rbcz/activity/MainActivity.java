/*
 * Hosts the main screen: onCreate inflates the view binding, installs its toolbar as the action
 * bar and obtains the MainViewModel. When the launching intent carries a TARGET_FRAGMENT extra,
 * the app bar is reset, the named class is loaded by reflection and opened with the intent's
 * extras, and the extra is then removed. The title setters hide the header view, and the action
 * view container holds one view at a time.
 */
package com.evnorix.rbcz.activity;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;

import com.evnorix.rbcz.util.Logger;
import com.evnorix.rbcz.view.DisableableAppBarLayoutBehavior;

import cz.rb.app.smartphonebanking.R;

import databinding.MainActivityBinding;
import extras.ApplicationExtraKey;
import viewmodel.MainViewModel;

/**
 * Main activity of the application.
 * <p>
 * Opens the fragment whose class name is passed in the intent extras, if any.
 */
public class MainActivity extends BaseFragmentActivity
{

    private MainViewModel viewModel;

    private MainActivityBinding binding;

    //region Private

    private boolean hasTargetFragmentExtra()
    {
        return getIntent().hasExtra(ApplicationExtraKey.TARGET_FRAGMENT.name());
    }

    private void openTargetFragment()
    {
        resetAppBar();

        // The extra must hold a fully qualified class name. The whole extras bundle, including
        // this key, is passed on to the opened fragment.
        String targetFragment = getIntent().getStringExtra(ApplicationExtraKey.TARGET_FRAGMENT.name());
        try
        {
            Class fragmentToOpen = Class.forName(targetFragment);
            openFragment(fragmentToOpen, getIntent().getExtras());
        }
        catch (ClassNotFoundException e)
        {
            // When the class name is unknown, a message assembled from an XOR chain is prefixed to
            // the name and logged with the exception, and no fragment is opened.
            char[] messageChars = new char[19];
            messageChars[7] = (char) (0x67ca ^ 0x67a4);
            messageChars[2] = (char) (messageChars[7] ^ 7);
            messageChars[0] = (char) (messageChars[7] ^ 0x28);
            messageChars[8] = (char) (messageChars[0] ^ 0x27);
            messageChars[3] = (char) (messageChars[7] ^ 2);
            messageChars[4] = (char) (messageChars[0] ^ 0x23);
            messageChars[13] = (char) (messageChars[2] ^ 0x1d);
            messageChars[1] = (char) (messageChars[7] ^ 0xf);
            messageChars[5] = (char) (messageChars[0] ^ 0x22);
            messageChars[16] = (char) (messageChars[1] ^ 0x15);
            messageChars[9] = (char) (messageChars[16] ^ 2);
            messageChars[17] = (char) (messageChars[8] ^ 0xe);
            messageChars[18] = (char) (messageChars[9] ^ 0x56);
            messageChars[14] = (char) (messageChars[18] ^ 0x45);
            messageChars[12] = (char) (messageChars[17] ^ 0xe);
            messageChars[15] = (char) (messageChars[14] ^ 0x45);
            messageChars[11] = (char) (messageChars[8] ^ 6);
            messageChars[6] = (char) (messageChars[18] ^ 0);
            messageChars[10] = (char) (messageChars[2] ^ 0);
            Logger.error(new String(messageChars).intern() + targetFragment, e);
        }

        // This runs on both outcomes, so afterwards hasTargetFragmentExtra returns false for this
        // intent.
        getIntent().removeExtra(ApplicationExtraKey.TARGET_FRAGMENT.name());
    }

    //endregion

    //region Overrides

    @Override
    public void setTitleResource(int titleRes)
    {
        super.setTitleResource(titleRes);

        // This depends on the binding created in onCreate. The header is hidden after the title is
        // set, whichever title setter is used.
        binding.headerView.setVisibility(View.GONE);
    }

    @Override
    public void setTitleText(String titleText)
    {
        super.setTitleText(titleText);

        binding.headerView.setVisibility(View.GONE);
    }

    //endregion

    //region MainAppBar

    /**
     * Resets the view of an app bar.
     * <p>
     * Restores the toolbar background, hides the collapsing content, collapses the app bar
     * and disables its behavior.
     */
    public void resetAppBar()
    {
        // reset toolbar back to base settings
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.spbGrey16));
        binding.collapsingContent.setVisibility(View.GONE);

        // Collapses with no animation. The cast below requires the layout to declare
        // DisableableAppBarLayoutBehavior on the app bar, otherwise it throws ClassCastException.
        binding.appBarLayout.setExpanded(false, false);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        DisableableAppBarLayoutBehavior behavior = (DisableableAppBarLayoutBehavior) layoutParams.getBehavior();
        behavior.setEnabled(false);
    }

    /**
     * Removes all views from the action view container of the action bar.
     */
    public void clearContentContainer() {
        binding.actionViewContainer.removeAllViews();
    }

    public void setActionBarActionView(View view) {
        // Clearing first means the container holds only the new view.
        clearContentContainer();
        binding.actionViewContainer.addView(view);
    }

    //endregion

    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        // This check comes last because openTargetFragment uses the binding and toolbar set up
        // above.
        if (hasTargetFragmentExtra())
        {
            openTargetFragment();
        }
    }

    //endregion
}
