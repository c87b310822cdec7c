/*
 * Base activity that injects its dependencies once, when the activity's context becomes available.
 * The constructor registers a listener that calls inject. inject takes the generated component
 * from a lazily created ActivityComponentManager and casts it to the activity's injector
 * interface. The default ViewModel factory is wrapped through ViewModelFactoryHelper.
 */
package com.evnorix.rbcz.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import factories.ViewModelFactoryHelper;
import injection.InjectableActivity;
import injection.InjectionHelper;

public abstract class Hilt_RaiPayActivationActivity extends BaseFragmentActivity implements InjectableActivity {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so that repeated context callbacks inject only once. It is set before
     * injecting, so a re-entrant call returns at once.
     */
    private boolean injected = false;

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RaiPayActivation_GeneratedInjector) generatedComponent()).injectRaiPayActivationActivity((RaiPayActivationActivity) InjectionHelper.resolve(this));
        }
    }

    Hilt_RaiPayActivationActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RaiPayActivationActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the second check under the lock keeps two threads from creating two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
