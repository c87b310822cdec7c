/*
 * A RelativeLayout that inflates a container layout, tracks whether it is attached to a window and
 * effectively visible, and publishes that visibility both to its own subscribers and to
 * ApplicationProviderUtil. The attach and detach callbacks set the UiState, add or remove a global
 * layout listener that re-checks visibility on each layout pass, and emit a matching visibility
 * value. At construction it also subscribes to activity lifecycle events. It removes itself from
 * its parent when the destroyed activity hosts it, either through its own context or through an
 * ancestor's context. dispose() removes the view from its parent, ends that subscription and
 * completes the attach-event stream.
 */
package com.ralderel.sdk.core.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.ui.utils.UiUtil;
import com.ralderel.sdk.core.internal.utils.ActivityLifecycleState;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainView extends RelativeLayout implements IMainView, View.OnAttachStateChangeListener {
    /**
     * Emits true on each attach and false on each detach; completed in dispose(), after which
     * further onNext calls are ignored by RxJava.
     */
    private final PublishSubject<Boolean> visibilityEvents = PublishSubject.create();
    /**
     * Seeded with false, so getIsUiVisibleValue() has a value before the first attach and late
     * subscribers receive the latest value on subscribe.
     */
    private final BehaviorSubject<Boolean> uiVisibleSubject = BehaviorSubject.createDefault(false);
    private final PublishSubject<Function1<Boolean, Unit>> uiEvents = PublishSubject.create();
    /**
     * Holds the lifecycle subscription made in initView; disposed in dispose().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RelativeLayout ralderelContainer;
    private RelativeLayout uiLoadingContainer;
    /**
     * Starts DETACHED and is changed only by the two attach-state callbacks.
     */
    private UiState state = UiState.DETACHED;
    /**
     * Kept in a field so the exact instance added on attach is the one removed on detach; a second
     * evaluation of the method reference would give a different object that removal would not
     * match.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * True when this view's own context is the activity, or when an ancestor from the grandparent
     * up to the top view whose parent is a ViewGroup has that activity as its context.
     */
    private boolean isHostedBy(Activity activity) {
        // Direct match: the view was created with the activity itself as its context.
        final boolean inThisTree = getContext() instanceof Activity && getContext() == activity;
        if (inThisTree) {
            return true;
        }

        View nextView = (View) this.getParent();
        boolean isInSubTree = false;
        // Stops at the first match or when the next parent is not a ViewGroup, as at the window
        // root; with no parent the loop never runs and the result is false.
        while (!isInSubTree && nextView != null && nextView.getParent() instanceof ViewGroup) {
            nextView = (View) nextView.getParent();
            isInSubTree = nextView.getContext() instanceof Activity && nextView.getContext() == activity;
        }

        return isInSubTree;
    }

    private void detachFromParent() {
        // Does nothing when there is no parent, so repeated calls from dispose() and the destroy
        // handler have no further effect.
        if (this.getParent() != null) ((ViewGroup) this.getParent()).removeView(this);
    }

    /**
     * Every visibility report goes through here, so the local subject and the application-wide
     * foreground state always receive the same value.
     */
    private void emitVisibility(boolean visible) {
        uiVisibleSubject.onNext(visible);
        ApplicationProviderUtil.publishForegroundState(visible);
    }

    public MainView(Context context) {
        super(context);
        initView();
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors; inflating with this view as root makes the two containers
     * children that findViewById can reach.
     */
    private void initView() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.floating_ui_container, this);

        uiLoadingContainer = findViewById(R.id.ui_loading_container);
        ralderelContainer = findViewById(R.id.ui_container);

        // The view listens to its own attach state, so layout tracking starts and stops with the
        // window.
        addOnAttachStateChangeListener(this);
        globalLayoutListener = this::updateVisibility;

        // Runs for the view's lifetime on the main thread, because detaching touches the view
        // hierarchy; only Destroyed events for an activity that hosts this view lead to removal
        // from the parent, and an error routed to onLifecycleStateError ends the subscription.
        disposables.add(
                ApplicationProviderUtil
                        .getApplicationStateProvider()
                        .observeLifecycle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(activityLifecycleState -> activityLifecycleState instanceof ActivityLifecycleState.Destroyed)
                        .ofType(ActivityLifecycleState.Destroyed.class)
                        .map(ActivityLifecycleState::getActivity)
                        .filter(this::isHostedBy)
                        .subscribe(this::detachOnDestroy, (error) -> onLifecycleStateError(error))
        );
    }

    /**
     * Called on every global layout pass while attached, so a value is emitted each time even if
     * it has not changed.
     */
    private void updateVisibility() {
        emitVisibility(UiUtil.isEffectivelyVisible(this));
    }

    // The message is assembled but not passed on anywhere.
    private static void onLifecycleStateError(Throwable error) {
        StringBuilder builder = new StringBuilder();
        char[] cs = {(char) (0x38c3 ^ 0x38e3)};
        builder.append(new String(cs).intern()).append(error.getMessage());
    }

    @NonNull
    public Observable<Function1<Boolean, Unit>> observeUiVisibilityCallbacks() {
        return uiEvents;
    }

    @Override
    public Observable<Boolean> observeUiVisible() {
        return uiVisibleSubject;
    }

    @Override
    public boolean getIsUiVisibleValue() {
        return uiVisibleSubject.getValue();
    }

    @NonNull
    public View getMainView() {
        return this;
    }

    public RelativeLayout getUiLoadingContainer() {
        return uiLoadingContainer;
    }

    @Override
    public UiState getUiState() {
        return this.state;
    }

    /**
     * The view leaves its parent first, which can fire onViewDetachedFromWindow and its false
     * emissions while visibilityEvents is still open; only then are the subscriptions ended and
     * the stream completed.
     */
    public void dispose() {
        detachFromParent();
        disposables.dispose();
        visibilityEvents.onComplete();
    }

    /**
     * The activity argument is not used; it only fits the subscriber's signature.
     */
    private void detachOnDestroy(Activity activity) {
        detachFromParent();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Added on every attach and removed on every detach, so layout passes are observed only
        // while in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);

        // The current visibility is emitted at once, without waiting for the first layout
        // callback.
        boolean isVisible = UiUtil.isEffectivelyVisible(this);
        state = UiState.ATTACHED;
        emitVisibility(isVisible);
        visibilityEvents.onNext(true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);

        state = UiState.DETACHED;
        // A detached view is reported as not visible, whatever its own visibility flag says.
        emitVisibility(false);
        visibilityEvents.onNext(false);
    }

    @NonNull
    @Override
    public RelativeLayout getRalderelContainer() {
        return this.ralderelContainer;
    }

    public enum UiState {
        ATTACHED,
        DETACHED
    }
}
