/*
 * Drives the loading overlay of a MainView. show() pushes true into a visibility flag; for a true
 * flag the loading container is made visible and fully opaque and gets a full-size view from the
 * current loading-view creator. hide() posts a 500 ms fade-out of that container and a fade-in of
 * the ralderel container. Both methods check the loading container's visibility first, and
 * destroy() ends the subscription made in the constructor.
 */
package com.ralderel.sdk.core.internal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.internal.ui.utils.DefaultLoadingViewCreator;
import com.ralderel.sdk.core.ui.ICustomLoadingViewCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Shows a loading view in the MainView's loading container. hide() later fades it out and fades in
 * the ralderel container.
 */
public class MainViewController implements IMainViewController {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MainView view;
    /**
     * Starts false; show() is its only writer and only pushes true.
     */
    private final BehaviorSubject<Boolean> visibleSubject = BehaviorSubject.createDefault(false);
    /**
     * Defaults to DefaultLoadingViewCreator, and nothing in this class replaces it.
     */
    private final BehaviorSubject<ICustomLoadingViewCreator> loadingViewCreatorSubject = BehaviorSubject.createDefault(new DefaultLoadingViewCreator());

    public MainViewController(MainView view) {
        this.view = view;

        disposables.add(
                Observable
                        .f(
                                visibleSubject,
                                loadingViewCreatorSubject,
                                (isVisible, loadingViewCreator) -> {
                                    // For a false flag the container is left as it is.
                                    if (isVisible) {
                                        RelativeLayout uiLoadingContainer = view.getUiLoadingContainer();

                                        uiLoadingContainer.setVisibility(View.VISIBLE);
                                        // Alpha is reset to 1 because an earlier fade-out leaves
                                        // the container at 0.
                                        uiLoadingContainer.setAlpha(1f);
                                        // A new loading view, sized to fill the container, is
                                        // added on each true flag; clearLoadingView later removes
                                        // all of them.
                                        uiLoadingContainer.addView(
                                                loadingViewCreator.createLoadingView(uiLoadingContainer.getContext()),
                                                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                        );
                                    }
                                    return Observable.L(0);
                                }
                        )
                        .f0(AndroidSchedulers.mainThread())
                        .a0()
        );
    }

    @Override
    public void show() {
        // Returns early while the loading container is showing, so a second show() does not stack
        // another loading view.
        if (view.getUiLoadingContainer().getVisibility() == View.VISIBLE) return;
        visibleSubject.onNext(true);
    }

    @Override
    public void hide() {
        RelativeLayout loadingContainer = view.getUiLoadingContainer();

        // If the container is not visible, hide() does nothing, so the ralderel container is not
        // faded in either.
        if (loadingContainer.getVisibility() == View.VISIBLE) {
            // Posted to the container's message queue so the animations start on the UI thread
            // after work already queued there.
            loadingContainer.post(() -> {
                hideLoadingView(loadingContainer);
            });
        }
    }

    private void hideLoadingView(RelativeLayout loadingContainer) {
        // Both animations start together; only the fade-out has a completion step, which empties
        // the container and sets it to GONE so a later show() passes its visibility check.
        fadeOut(loadingContainer, success -> {
            clearLoadingView(loadingContainer, success);
        });
        fadeIn(view.getRalderelContainer());
    }

    private static void clearLoadingView(RelativeLayout loadingContainer, Void success) {
        loadingContainer.removeAllViews();
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void destroy() {
        // Ends only the constructor's subscription; views and their alpha and visibility are left
        // as they are.
        disposables.dispose();
    }

    public void fadeIn(View v) {
        // Starts from fully transparent, so the 500 ms animation always covers the full range from
        // 0 to 1.
        v.setAlpha(0f);
        v.animate()
                .setDuration(500)
                .alpha(1f);
    }

    public void fadeOut(View v, @NonNull SuccessVoidCallback callback) {
        v.setAlpha(1f);
        v.animate()
                .setDuration(500)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The callback type carries Void, so null is its only possible argument.
                        callback.onSuccess(null);
                    }
                });
    }
}
