/*
 * Runnable that picks one of many unrelated jobs by an integer kind and casts the stored target to
 * the type that kind expects. The jobs are: closing an alert dialog, clearing a back-press flag,
 * starting a remote-config fetch and activation, registering a Glide lifecycle listener, draining
 * an event queue, rebuilding a media view, failing an RPC task on timeout, expiring a stored app
 * set ID, recording an analytics background transition, force-releasing a wake lock, continuing a
 * bottom-sheet settle, showing the keyboard, setting a thread-local flag, opening a realtime
 * connection, or removing an ad overlay.
 */
package app.alert;

import app.filter.BitmapFilters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.customview.widget.ViewDragHelper;

import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.az.birthdayphotoframes.activity.Splash_Activity;
import com.bumptech.glide.GlideRequestManager;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.internal.measurement.Flags;
import com.google.android.gms.internal.measurement.FlagsHolder;
import com.google.android.gms.internal.measurement.SessionTrackerOwner;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.StateSettlingTracker;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import app.analytics.AnalyticsFlags;
import app.analytics.AnalyticsRuntime;
import app.analytics.BackgroundTask;
import app.analytics.DelayedTask;
import app.analytics.SessionTimer;
import app.analytics.SessionTracker;

import app.appset.AppSetIdStore;
import app.concurrent.TaskExecutor;
import app.dispatch.DispatchEvent;
import app.dispatch.EventDispatcher;
import app.fetch.BackoffMetadata;
import app.fetch.DropFetchResponse;
import app.fetch.FetchHandler;
import app.fetch.FetchStep;
import app.fetch.MetadataClient;
import app.fetch.RealtimeClient;
import app.fetch.RealtimeConnectDoneStep;
import app.fetch.RealtimeConnectStep;
import app.installations.IdentityClient;
import app.dialog.AdHolder;
import app.platform.AppRegistry;
import app.power.WakeLockHolder;
import app.remote.ActivateStep;
import app.remote.RemoteComponent;
import app.remote.RemoteStore;
import app.settings.FetchSettings;

import alert.AlertDialogHelper;
import app.listeners.TaskCompleteHandler;

import app.filter.TaskCallable;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Shortcut constructor that always selects kind 7, the app set ID expiry check.
     */
    public ActionRunnable(AppSetIdStore appSetIdStore) {
        this.kind = 7;
        this.target = appSetIdStore;
    }


    /**
     * Any kind without its own case, such as 14, reaches the default branch, which expects an
     * ActionListener whose target is an AdHolder.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The target here is the ActionListener that posted this runnable, and the dialog
                // sits one step further, in that listener's target.
                AlertDialogHelper dialog = (AlertDialogHelper) ((ActionListener) this.target).target;
                // cancelOnClose chooses AlertDialogHelper.cancelDialog instead of a plain dismiss.
                if (dialog.cancelOnClose) {
                    AlertDialogHelper.cancelDialog(dialog);
                    return;
                } else {
                    dialog.dismiss();
                    return;
                }
            case 1:
                ((FullImageDisplay) this.target).backPressed = false;
                return;
            case 2:
                Splash_Activity splash_Activity = (Splash_Activity) this.target;
                // ensureActive is called on the registry before its components map is read for the
                // RemoteComponent default instance, which becomes the activity's remoteConfig.
                AppRegistry registry = AppRegistry.getInstance();
                registry.ensureActive();
                splash_Activity.remoteConfig = ((RemoteComponent) registry.components.get(RemoteComponent.class)).getDefault();
                FetchSettings builder = new FetchSettings();
                // Settings are copied from a fresh default builder and applied on the store's
                // executor through TaskCallable. The fetch chain below does not wait on that task.
                FetchSettings settings = new FetchSettings(builder);
                RemoteStore remoteStore = splash_Activity.remoteConfig;
                Tasks.call(remoteStore.executor, new TaskCallable(1, remoteStore, settings));
                RemoteStore store = splash_Activity.remoteConfig;
                FetchHandler fetchHandler = store.fetchHandler;
                MetadataClient metadataClient = fetchHandler.metadataClient;
                metadataClient.getClass();
                // The minimum fetch interval comes from stored prefs and falls back to
                // FetchHandler.defaultFetchInterval when the key is absent.
                long minFetchInterval = metadataClient.prefs.getLong("minimum_fetch_interval_in_seconds", FetchHandler.defaultFetchInterval);
                // The headers are copied into a new map, so adding the fetch-type header leaves
                // the handler's own headers unchanged.
                HashMap headers = new HashMap(fetchHandler.headers);
                headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                // The chain loads the cached config, then runs FetchStep with the interval and
                // headers on the handler's executor. On success it drops the response through
                // DropFetchResponse and activates on the store's executor. Completion goes to
                // TaskCompleteHandler kind 0, which is registered with the activity.
                fetchHandler.configCache.load().continueWithTask(fetchHandler.executor, new FetchStep(fetchHandler, minFetchInterval, headers)).onSuccessTask(TaskExecutor.INSTANCE, new DropFetchResponse(10)).onSuccessTask(store.executor, new ActivateStep(store)).addOnCompleteListener(splash_Activity, new TaskCompleteHandler(splash_Activity, 0));
                return;
            case 3:
                GlideRequestManager requestManager = (GlideRequestManager) this.target;
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 4:
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                // This case never returns. Each inner pass removes the next event and dispatches
                // it. An InterruptedException restores the thread's interrupt flag, and the outer
                // loop then resumes taking events.
                while (true) {
                    try {
                        while (true) {
                            dispatcher.dispatch((DispatchEvent) dispatcher.queue.remove());
                        }
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 5:
                MediaView mediaView = (MediaView) this.target;
                // Old child views and the ad component API are cleared first. A new media view API
                // is then created from the constructor params' context, attached, and initialized
                // with this view.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 6:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // trySetException fails when the task has already completed, so the warning is
                // logged only if no result arrived before this timeout ran.
                if (taskCompletionSource.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 7:
                AppSetIdStore appSetIdStore = (AppSetIdStore) this.target;
                Context context = appSetIdStore.context;
                // A value of -1 marks a missing last-used time, which makes expiry -1 and leaves
                // the stored ID in place.
                long lastUsed = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", -1L);
                // the stored ID expires 390 days after its last use
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1L;
                // For example, lastUsed = 1,000 gives expiry = 33,696,001,000 ms, and both keys
                // are removed only once the current time passes that value.
                if (expiry == -1 || System.currentTimeMillis() <= expiry) {
                    return;
                }
                Context appContext = appSetIdStore.context;
                // Each key is removed with its own synchronous commit. A failed commit is logged
                // with the package name, and the next removal still runs.
                if (!appContext.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id").commit()) {
                    String generatedPrefix = "Failed to clear app set ID generated for App ";
                    String name = String.valueOf(appContext.getPackageName());
                    // Either branch yields the prefix followed by the package name, and just the
                    // prefix when the name is empty.
                    Log.e("AppSet", name.length() != 0 ? generatedPrefix.concat(name) : new String(generatedPrefix));
                }
                if (!appContext.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                    String timePrefix = "Failed to clear app set ID last used time for App ";
                    String packageName = String.valueOf(appContext.getPackageName());
                    Log.e("AppSet", packageName.length() != 0 ? timePrefix.concat(packageName) : new String(timePrefix));
                    return;
                }
                return;
            case 8:
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                SessionTrackerOwner owner = backgroundTask.owner;
                long timestamp = backgroundTask.timestamp;
                ((SessionTracker) owner.sessionTracker).assertWorkerThread();
                AnalyticsRuntime.requireLog(((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).log);
                ((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).log.info.log("Application going to the background");
                AnalyticsRuntime.requirePrefs(((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).prefs);
                ((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).prefs.backgroundFlag.set(true);
                SessionTracker tracker = (SessionTracker) owner.sessionTracker;
                tracker.assertWorkerThread();
                tracker.backgrounded = true;
                // Unless the session timer is disabled, its delayed task is cancelled and c is
                // called with the elapsed time recorded in the task and two false flags.
                if (!((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).config.isSessionTimerDisabled()) {
                    SessionTimer timer = ((SessionTracker) owner.sessionTracker).sessionTimer;
                    long elapsed = backgroundTask.elapsed;
                    ((DelayedTask) timer.delayedTask).cancel();
                    ((SessionTracker) owner.sessionTracker).sessionTimer.c(elapsed, false, false);
                }
                ((Flags) FlagsHolder.INSTANCE.supplier.get()).getClass();
                // When backgroundTimestampLog is off, an _ab event is logged at the task's
                // timestamp with "auto" and an empty Bundle. When it is on, only a detail log line
                // with the timestamp is written.
                if (!((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).config.isEnabled(null, AnalyticsFlags.backgroundTimestampLog)) {
                    AnalyticsRuntime.requireEventLogger(((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).eventLogger);
                    ((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).eventLogger.logEvent(timestamp, new Bundle(), "auto", "_ab");
                    return;
                }
                AnalyticsRuntime.requireLog(((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).log);
                ((AnalyticsRuntime) ((SessionTracker) owner.sessionTracker).runtime).log.detail.logValue(Long.valueOf(timestamp), "Application backgrounded at: timestamp_millis");
                return;
            case 9:
                WakeLockHolder wakeLock = (WakeLockHolder) this.target;
                // The held state is both checked and changed while wakeLock.lock is held.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.dropHolders();
                        // The second check means release runs only when dropHolders left the lock
                        // held, and refCount is set to 1 right before that call.
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            case 10:
                StateSettlingTracker settleTask = (StateSettlingTracker) this.target;
                // The posted flag is cleared before any follow-up call is made.
                settleTask.continueSettlingRunnablePosted = false;
                ViewDragHelper helper = ((BottomSheetBehavior) settleTask.behavior).viewDragHelper;
                // While the drag helper still reports motion, another settle pass toward
                // targetState is requested. Otherwise a sheet still in state 2 is set straight to
                // targetState, and any other state is left alone.
                if (helper != null && helper.continueSettling(true)) {
                    settleTask.continueSettlingToState(settleTask.targetState);
                    return;
                } else if (((BottomSheetBehavior) settleTask.behavior).state == 2) {
                    ((BottomSheetBehavior) settleTask.behavior).setStateInternal(settleTask.targetState);
                    return;
                } else {
                    return;
                }
            case 11:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 12:
                ((ThreadLocal) ((BitmapFilters) this.target).holder).set(Boolean.TRUE);
                return;
            case 13:
                RealtimeClient realtimeClient = (RealtimeClient) this.target;
                // Nothing happens when canConnect is false. While the stored backoff end still
                // lies in the future, a retry is scheduled instead of connecting.
                if (realtimeClient.canConnect()) {
                    BackoffMetadata backoff = realtimeClient.backoffStore.getBackoff();
                    realtimeClient.clock.getClass();
                    if (new Date(System.currentTimeMillis()).before(backoff.backoffEnd)) {
                        realtimeClient.scheduleRetry();
                        return;
                    }
                    IdentityClient identityClient = (IdentityClient) realtimeClient.installations;
                    Task tokenTask = identityClient.fetchToken();
                    Task idTask = identityClient.fetchId();
                    // Token and ID are fetched together. RealtimeConnectStep runs once both
                    // finish, whether or not they succeed, and RealtimeConnectDoneStep runs after
                    // the connection task completes in any state.
                    Task connectionTask = Tasks.whenAllComplete(tokenTask, idTask).continueWithTask(realtimeClient.executor, new RealtimeConnectStep(realtimeClient, tokenTask, idTask, 9));
                    Tasks.whenAllComplete(connectionTask).continueWith(realtimeClient.executor, new RealtimeConnectDoneStep(14, realtimeClient, connectionTask));
                    return;
                }
                return;
            default:
                final ActionListener actionListener = (ActionListener) this.target;
                final AdHolder adHolder = (AdHolder) actionListener.target;
                // The overlay view leaves the container first, and only then is attached set to
                // false.
                adHolder.container.removeView(adHolder.overlayView);
                ((AdHolder) actionListener.target).attached = false;
                ((AdHolder) actionListener.target).getClass();
                return;
        }
    }
}
