package com.evnorix.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import eu.inmite.android.rbcz.mobilbank.session.SessionTracker;

import fragments.BackPressHandler;

import fragments.FragmentStackUtils;

/**
 * Activity that keeps its fragments on a back stack and finishes when the stack becomes empty.
 */
public abstract class StackedFragmentActivity extends AppCompatActivity implements
                                                                         FragmentManager.OnBackStackChangedListener
{
    /**
     * Null until onCreate runs, so the helpers below must not be called earlier.
     */
    private FragmentManager fragmentManager = null;
    private Boolean fragmentAdded = false;
    /**
     * Both codes stay null until setResultData is called; null means no result to deliver or
     * return.
     */
    private Integer requestCode = null;
    private Integer resultCode = null;
    private Bundle resultExtras = null;


    @Override
    protected void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        fragmentManager = getSupportFragmentManager();
        // Registering here lets onBackStackChanged finish the activity once the stack empties.
        fragmentManager.addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged()
    {
        // fragmentAdded stops the initially empty stack from finishing the activity before any
        // fragment was committed.
        if (getBackStackDepth() == 0 && fragmentAdded)
        {
            // A result is returned only after setResultData; with null extras the intent carries
            // no extras.
            if (requestCode != null && resultCode != null)
            {
                final Intent intent = new Intent();
                if (resultExtras != null)
                    intent.putExtras(resultExtras);
                setResult(resultCode, intent);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The top fragment gets the first chance to consume back; if it returns false, default
        // handling pops or finishes.
        final Fragment topFragment = FragmentStackUtils.getTopFragment(fragmentManager);
        if (topFragment == null) {
            super.onBackPressed();
        } else if (topFragment instanceof BackPressHandler) {
            boolean handled = ((BackPressHandler) topFragment).handleBackPress();
            if (!handled) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Add new fragment on top of FragmentManager and pass it the request code.
     */
    protected void openFragment(
            int containerId,
            FragmentCallbacks fragment,
            int requestCode,
            Bundle arguments,
            View sharedView,
            String sharedTransitionName)
    {
        // The request code is stored on the fragment before it is committed.
        showFragment(containerId, fragment, requestCode, arguments, sharedView, sharedTransitionName);
    }

    protected void addFragment(
            int containerId,
            FragmentCallbacks fragment,
            Bundle arguments,
            View sharedView,
            String sharedTransitionName)
    {
        commitFragment(containerId, fragment, arguments, sharedView, sharedTransitionName, true);
    }

    protected void popFragment()
    {
        // Pops every back stack entry, so depth reaches 0 and onBackStackChanged finishes the
        // activity.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void removeFragment(Fragment fragment)
    {
        // The remove commit is asynchronous, while the following pop runs synchronously.
        fragmentManager.beginTransaction().remove(fragment).commit();
        fragmentManager.popBackStackImmediate();

        // After the pop, the fragment now on top receives the saved result.
        final Fragment topFragment = FragmentStackUtils.getTopFragment(fragmentManager);
        if (topFragment instanceof StackedFragmentActivity.FragmentCallbacks)
        {
            // Delivery happens only when setResultData stored a request code.
            if (requestCode != null)
                ((StackedFragmentActivity.FragmentCallbacks) topFragment).
                    deliverResult(requestCode, resultCode, resultExtras);
        }
    }

    /**
     * Save result data. FragmentCallbacks.deliverResult is invoked with it on the fragment that is on top
     * after removeFragment.
     * @param requestCode request code passed to deliverResult
     * @param resultCode result code to attach to intent used when finishing
     */
    public void setResultData(int requestCode, int resultCode, Bundle resultExtras)
    {
        // Values persist until overwritten and are used both by removeFragment and on finish.
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultExtras = resultExtras;
    }

    public int getBackStackDepth()
    {
        return fragmentManager.getBackStackEntryCount();
    }

    private void showFragment(
            int containerId,
            FragmentCallbacks fragment,
            int requestCode,
            Bundle arguments,
            View sharedView,
            String sharedTransitionName)
    {
        fragment.setTargetId(requestCode);
        commitFragment(containerId, fragment, arguments, sharedView, sharedTransitionName, true);
    }

    /**
     * Adds the first fragment to the container, replaces the current one afterwards.
     */
    private void commitFragment(
            int containerId,
            FragmentCallbacks fragment,
            Bundle arguments,
            View sharedView,
            String sharedTransitionName,
            boolean onTop)
    {
        // The FragmentCallbacks implementation must be a Fragment, or this cast throws
        // ClassCastException.
        Fragment fragObj = (Fragment)fragment;
        if (arguments != null)
        {
            fragObj.setArguments(arguments);
        }

        synchronized (fragmentAdded)
        {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A shared element transition is used only when both view and name are given;
            // otherwise the fragment's own animations play.
            if (sharedView == null || sharedTransitionName == null)
            {
                transaction.setCustomAnimations(fragment.getEnterAnimation(), fragment.getExitAnimation());
            } else
            {
                transaction.addSharedElement(sharedView, sharedTransitionName);
            }

            // Both callers pass true, so every commit adds a back stack entry.
            if (onTop)
            {
                transaction.addToBackStack(null);
            }

            // The first fragment is added to the empty container; later ones replace the current
            // fragment.
            if (!fragmentAdded)
            {
                transaction.add(containerId, fragObj);
                fragmentAdded = true;
            } else
            {
                transaction.replace(containerId, fragObj);
            }
            transaction.commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session tracker is notified on every start, including returns from the background.
        SessionTracker.INSTANCE.onActivityStarted(this);
    }

    /**
     * Interface implemented by fragments shown by this activity.
     */
    public interface FragmentCallbacks
    {
        /**
         * Set the request code the fragment was opened with
         * @param targetId request code
         */
        void setTargetId(int targetId);

        /**
         * Enter animation to be played when fragment appears on screen
         * @return android resource of animation
         */
        int getEnterAnimation();

        /**
         * Exit animation to be played when fragment is removed from screen
         * @return android resource of animation
         */
        int getExitAnimation();

        /**
         * Delivers the saved result data to the fragment that is on top after removeFragment
         */
        void deliverResult(int requestCode, int resultCode, Bundle data);
    }
}
