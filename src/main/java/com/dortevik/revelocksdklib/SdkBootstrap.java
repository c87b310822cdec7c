/*
 * Starts an SDK controller in the background and hands callers a facade once it is running.
 * createSdkHolder takes a fresh injector from the provider, wraps it in an SdkHolder and queues
 * initialization on a single shared thread. That task binds the Context, lets each class in
 * serviceClasses report readiness one after another, then takes the SdkController from the
 * injector and starts it. When the controller reports it has started, the holder either stops it,
 * if a stop was requested meanwhile, or builds an SdkDelegate facade and passes it to the
 * listener. The holder's lock keeps that choice consistent with requestStop.
 */
package com.dortevik.revelocksdklib;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortevik.revelocksdklib.services.CallbackSource;
import com.dortevik.revelocksdklib.services.RemoteConfigManager;
import com.dortevik.revelocksdklib.services.SdkController;
import com.dortevik.revelocksdklib.services.SdkStatusService;
import com.dortevik.revelocksdklib.services.ServerTimeSync;
import com.dortevik.revelocksdklib.services.ServiceState;
import com.dortevik.revelocksdklib.utils.di.DependencyGraph;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

class SdkBootstrap {
    /**
     * Startup order: runStartupSteps asks these services in array order, and the first must report
     * back before the second is asked.
     */
    private static final Class[] serviceClasses = {
            RemoteConfigManager.class,
            ServerTimeSync.class
    };
    /**
     * Sends any throwable escaping a task on the executor thread to reportError.
     */
    private static final Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
            reportError(throwable);
        }
    };
    /**
     * One worker thread, so initialization and the setter tasks SdkDelegate posts run one at a
     * time in the order they were submitted.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread t = new Thread(runnable);
            t.setUncaughtExceptionHandler(uncaughtHandler);
            return t;
        }
    });
    /**
     * Builds a new injector for each holder, so SDK instances do not share one container.
     */
    private static final ContainerProvider defaultProvider = new ContainerProvider() {
        @Override
        public DependencyGraph.Injector provide() {
            return DependencyGraph.newInjector();
        }
    };

    private final ContainerProvider provider;

    /**
     * Lets a caller supply its own injector through the second constructor instead of the default.
     */
    interface ContainerProvider {
        DependencyGraph.Injector provide();
    }

    static void reportError(Throwable throwable) {
        ignoreError(throwable);
    }

    private static void ignoreError(Throwable throwable) {
        // Errors are deliberately discarded.
    }

    SdkBootstrap() {
        this(defaultProvider);
    }

    SdkBootstrap(ContainerProvider provider) {
        this.provider = provider;
    }

    private static SdkFacade createFacadeImpl(SdkController controller, DependencyGraph.Injector injector) {
        return new SdkDelegate(controller, injector);
    }

    static SdkFacade createFacade(SdkController controller, DependencyGraph.Injector injector) {
        return new SdkDelegate(controller, injector);
    }

    /**
     * Runs on the executor thread.
     */
    private static void initializeAsync(final SdkHolder holder, Context context) {
        final long startTime = System.currentTimeMillis();
        final DependencyGraph.Injector injector = holder.getContainer();
        injector.bind(Context.class, context);

        runStartupSteps(injector, new Runnable() {
            @Override
            public void run() {
                // A stop requested during service startup ends initialization here: no controller
                // is fetched or started, and the holder then reports STOPPED because its
                // controller stays null.
                if (holder.stopRequested) {
                    return;
                }

                final long afterServicesTime = System.currentTimeMillis();
                final SdkController controller = (SdkController) injector.getInstance(SdkController.class);
                // Stored before startSdk so getState reflects the controller's own state during
                // startup.
                holder.setSdkService(controller);
                final long beforeStartTime = System.currentTimeMillis();

                controller.startSdk(new SdkController.StartCallback() {
                    @Override
                    public void onStart() {
                        // Same lock as the synchronized requestStop, so a stop either lands before
                        // this check and the controller is stopped, or lands after setFacade and
                        // stops the facade; it cannot slip in between.
                        synchronized (holder) {
                            if (holder.stopRequested) {
                                controller.stopSdk();
                            } else {
                                SdkFacade facade = createFacade(controller, injector);
                                holder.setFacade(facade);
                                holder.listener.onReady(facade);
                                long readyTime = System.currentTimeMillis();
                            }
                        }
                    }
                });
            }
        });
    }

    private static void runStartupSteps(final DependencyGraph.Injector injector, final Runnable onDone) {
        // A copy of the array, consumed by poll.
        final Queue pending = new LinkedList(Arrays.asList(serviceClasses));

        // Each service reports back when ready; then the next one is asked, and onDone runs after the last.
        final CallbackSource.Callback2 pnReg = new CallbackSource.Callback2() {
            @Override
            public void onComplete() {
                // Trace with two services: the first call polls RemoteConfigManager and hands it
                // this callback; its report polls ServerTimeSync; that report finds the queue
                // empty and runs onDone, three calls in all.
                if (pending.isEmpty()) {
                    onDone.run();
                } else {
                    final Class key = (Class) pending.poll();
                    final CallbackSource cb = (CallbackSource) injector.getInstance(key);
                    cb.setCallback(this);
                }
            }
        };

        // Start the chain with the first service
        pnReg.onComplete();
    }

    /**
     * Returns at once; the holder reads STARTING until a controller is stored. If initialization
     * throws, the error goes to reportError and the listener is never called.
     */
    SdkHolder createSdkHolder(Context context, ReadyListener listener) {

        final DependencyGraph.Injector injector = provider.provide();
        final SdkHolder holder = new SdkHolder(listener, injector);

        final Context finalContext = context;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    initializeAsync(holder, finalContext);
                } catch (Throwable throwable) {
                    reportError(throwable);
                }
            }
        });

        return holder;
    }

    interface ReadyListener {
        void onReady(SdkFacade facade);
    }

    public interface SdkFacade {
        void registerTextField(TextView textViewInstance, String str);
        void setTextFieldHint(TextView view, String hint);
        void dispatchTouchEvent(MotionEvent event);
        void setSessionId(String sessionId);
        void setUserId(String userId);
        int getInstanceId();
        SdkDebugValues getDebugValues();
        boolean isActive();
        void stop();
        void clearSessionData();
        void handleCordovaTypingEvent(JSONObject jsonData);
        SdkStatusService.SdkStatus getSdkStatus();
        void setAutoLogoutAction(com.dortevik.revelocksdklib.AutoLogoutAction action);
        void setPosition(String position);
        void setCustomerId(String customerId);
    }

    /**
     * Shared between the caller's thread and the executor thread; requestStop and the start
     * callback synchronize on this object.
     */
    static class SdkHolder {
        private final DependencyGraph.Injector container;
        private final ReadyListener listener;
        private SdkController sdkService;
        private SdkFacade facade;
        /**
         * Volatile because it is read without the lock on the executor thread and in getState.
         */
        private volatile boolean stopRequested = false;

        SdkHolder(ReadyListener listener, DependencyGraph.Injector container) {
            this.listener = listener;
            this.container = container;
        }

        /**
         * Without a controller the state depends on the flag: STOPPED after requestStop, otherwise
         * STARTING; once a controller is set, its own state is returned.
         */
        ServiceState getState() {
            if (sdkService == null) {
                if (stopRequested) {
                    return ServiceState.STOPPED;
                } else {
                    return ServiceState.STARTING;
                }
            } else {
                return sdkService.getState();
            }
        }

        boolean isRunning() {
            return getState() == ServiceState.RUNNING;
        }
        boolean isStarting() {
            return getState() == ServiceState.STARTING;
        }
        boolean isStopped() { return getState() == ServiceState.STOPPED; }

        /**
         * If the facade already exists it is stopped now; otherwise initialization picks up the
         * flag before fetching the controller or in the start callback.
         */
        synchronized void requestStop() {
            stopRequested = true;
            if (this.facade != null) {
                this.facade.stop();
            }
        }

        public DependencyGraph.Injector getContainer() {
            return container;
        }

        SdkFacade getFacade() {
            return this.facade;
        }

        protected void setFacade(SdkFacade facade) {
            this.facade = facade;
        }

        protected void setSdkService(SdkController sdkService) {
            this.sdkService = sdkService;
        }
    }
}
