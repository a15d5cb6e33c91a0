/*
 * Packs many unrelated small background jobs into one Runnable: the integer kind picks the job,
 * and two untyped Object slots carry its inputs, which run() casts to the types that job expects.
 * The jobs include running a wrapped Runnable with thread settings, finishing a messenger binding
 * and timing out its requests, loading or creating a stored app set id, starting the measurement
 * runtime and upload controller, and forwarding property, user id, session, screen, consent and
 * interceptor changes. Other kinds hand work to dispatchers or callbacks. The constructors only
 * fill the three final fields, so callers must put objects of the right types in the right slots
 * for each kind, or the casts throw ClassCastException. Any kind not matched by a case, including
 * any value above 21, takes the default dispatch path.
 */
package app.dispatch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.u7;
import com.google.android.gms.internal.measurement.u9;
import com.google.android.gms.internal.measurement.u_2;
import com.google.android.gms.internal.measurement.v7;
import com.google.android.gms.internal.measurement.v9;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import appset.AppSetIdException;
import appset.AppSetIdStore;
import async.DispatcherImpl;
import async.Task;
import clock.DefaultClock;
import common.Checks;
import common.PackageWrapper;
import delivery.ResultDispatcher;
import events.EventCallback;
import executor.BackgroundThreadFactory;
import ipc.ConnectionTask;
import ipc.IpcConnection;
import ipc.IpcException;
import ipc.IpcRequest;
import measurement.ActivityTracker;
import measurement.AnalyticsRecorder;
import measurement.AppIdentity;
import measurement.AppInfoCache;
import measurement.AppMetadata;
import measurement.ClientConnection;
import measurement.ComponentHost;
import measurement.ConfigStore;
import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.DelayedTask;
import measurement.DeviceEnvironment;
import measurement.EventFilter;
import measurement.EventStore;
import measurement.FeatureFlags;
import measurement.InitializationParams;
import measurement.LocalStore;
import measurement.LogChannel;
import measurement.MeasurementConfig;
import measurement.MeasurementLogger;
import measurement.MeasurementPreferences;
import measurement.MeasurementRuntime;
import measurement.MeasurementUtils;
import measurement.NetworkChecker;
import measurement.NetworkReceiver;
import measurement.PropertyRequest;
import measurement.ScreenInfo;
import measurement.ServiceBinder;
import measurement.ServiceClient;
import measurement.SessionManager;
import measurement.UploadAlarm;
import measurement.UploadController;
import measurement.UploadState;
import measurement.WorkerScheduler;
import payload.Payload;
import scheduling.ScheduledTask;
import signal.SignalCallback;
import startup.StartupInitializer;
import threading.ThreadChecks;

/**
 * Immutable once built; the same instance may be posted more than once, as kind 5 does when it
 * reposts itself from the main thread.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * First input of the chosen job, whose type depends on kind: for example the
     * BackgroundThreadFactory for kind 1, the IBinder for kind 2, or the ScheduledTask for the
     * default case.
     */
    public final Object first;
    /**
     * Second input of the chosen job: the Runnable for kinds 0 and 1, the IpcConnection for kinds
     * 2 and 3, and the DispatcherImpl for the default case.
     */
    public final Object second;

    @Override
    public final void run() {
        // Only kind 4 uses this, to build its storage failure log text.
        String message;
        // Starts at 1 and is cleared only by kinds 5 and 8, which use it to skip their follow-up
        // call.
        int proceed = 1;
        switch (this.kind) {
            // Runs the Runnable held in second; first is ignored for this kind.
            case 0:
                // The priority stays on this thread for later work as well.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.second).run();
                return;
            // first holds the factory that supplies the thread policy flag and the error handler;
            // second holds the work to run.
            case 1:
                BackgroundThreadFactory threadFactory = (BackgroundThreadFactory) this.first;
                // With penaltyDeath, any network access detected on this thread ends the process,
                // so this is only turned on when the factory asks for it.
                if (threadFactory.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.second).run();
                    return;
                } catch (Throwable th) {
                    threadFactory.errorStrategy.handle(th);
                    return;
                }
            // Finishes binding a connection; the lock on the connection keeps the messenger and
            // state change from interleaving with other code that synchronizes on the same
            // connection.
            case 2:
                IpcConnection connection = (IpcConnection) this.second;
                IBinder iBinder = (IBinder) this.first;
                synchronized (connection) {
                    // A null binder closes the connection with code 0, and state is left
                    // unchanged.
                    if (iBinder == null) {
                        connection.closeWithError(0, "Null service connection");
                    } else {
                        // If wrapping the binder throws RemoteException, the connection is closed
                        // with the exception message and state never reaches 2.
                        try {
                            connection.messenger = new o3(iBinder);
                        } catch (RemoteException e) {
                            connection.closeWithError(0, e.getMessage());
                            return;
                        }
                        // state becomes 2 only after messenger is set, and only then is a
                        // ConnectionTask of kind 1 queued on the client's executor.
                        connection.state = 2;
                        connection.client.executor.execute(new ConnectionTask(connection, 1));
                    }
                }
                return;
            // first is the IpcRequest whose id is checked and second is its IpcConnection; see
            // timeoutRequest.
            case 3:
                timeoutRequest();
                return;
            // first is the task to complete and second is the store whose context gives access to
            // the shared preferences file.
            case 4:
                AppSetIdStore appSetIdStore = (AppSetIdStore) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
                // Both reads fall back to defaults when nothing is stored: null for the id and -1
                // for the last used time.
                String appSetId = appSetIdStore.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getString("app_set_id", null);
                long expiresAt = appSetIdStore.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", -1);
                // A stored id stays valid for 390 days after its last use.
                if (expiresAt != -1) {
                    // 390 days × 86,400,000 ms per day = 33,696,000,000 ms. When expiresAt stays
                    // -1, the currentTimeMillis comparison below is always true, so a new id is
                    // made.
                    expiresAt += 33696000000L;
                }
                // Example: last used at T and read at T plus 391 days, so the current time is past
                // T plus 390 days and a new random UUID replaces the old id.
                if (appSetId == null || System.currentTimeMillis() > expiresAt) {
                    appSetId = UUID.randomUUID().toString();
                    // Each commit() writes synchronously and returns false on failure; a failed
                    // write logs, throws AppSetIdException, and the catch below hands that
                    // exception to the task instead of a result.
                    try {
                        SharedPreferences sharedPreferences = appSetIdStore.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        if (!sharedPreferences.edit().putString("app_set_id", appSetId).commit()) {
                            Context context = appSetIdStore.context;
                            String packageName = String.valueOf(context.getPackageName());
                            if (packageName.length() != 0) {
                                message = "Failed to store app set ID generated for App ".concat(packageName);
                            } else {
                                message = new String("Failed to store app set ID generated for App ");
                            }
                            Log.e("AppSet", message);
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // The last used time is refreshed before the creation time is written, so
                        // a failure in the second write leaves the new id and its last used time
                        // already stored.
                        AppSetIdStore.updateLastUsedTime(appSetIdStore.context);
                        long currentTimeMillis = System.currentTimeMillis();
                        // Same failure handling as the id write: log with the package name, throw,
                        // and fail the task.
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            Context context2 = appSetIdStore.context;
                            String packageName = String.valueOf(context2.getPackageName());
                            if (packageName.length() != 0) {
                                message = "Failed to store app set ID creation time for App ".concat(packageName);
                            } else {
                                message = new String("Failed to store app set ID creation time for App ");
                            }
                            Log.e("AppSet", message);
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e3) {
                        taskCompletionSource.setException(e3);
                        return;
                    }
                } else {
                    // The stored id is still valid, so it is kept and only its last used time is
                    // refreshed, which pushes its expiry another 390 days forward.
                    try {
                        AppSetIdStore.updateLastUsedTime(appSetIdStore.context);
                    } catch (AppSetIdException e4) {
                        taskCompletionSource.setException(e4);
                        return;
                    }
                }
                // Reached only when no write failed; the task is completed with either the reused
                // or the newly made id.
                taskCompletionSource.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            // second is the host that is prepared first; first is the DelayedTask to run.
            case 5:
                ComponentHost componentHost = (ComponentHost) this.second;
                componentHost.prepare();
                // On the main thread the job is posted again to the host's scheduler and this run
                // ends; the repost goes through this case again, including prepare().
                if (ThreadChecks.isMainThread()) {
                    ((ComponentHost) this.second).scheduler().post(this);
                    return;
                }
                // scheduledAt is cleared before runTask, so if this runnable runs again for the
                // same DelayedTask, it reads 0 and skips runTask.
                if (((DelayedTask) this.first).scheduledAt == 0) {
                    proceed = 0;
                }
                ((DelayedTask) this.first).scheduledAt = 0;
                if (proceed != 0) {
                    ((DelayedTask) this.first).runTask();
                    return;
                }
                return;
            // Starts the measurement runtime: first is the MeasurementRuntime and second the
            // InitializationParams; all steps below must run on the worker thread, which
            // requireCreated and checkOnWorkerThread check first.
            case 6:
                MeasurementRuntime runtime = (MeasurementRuntime) this.first;
                InitializationParams params = (InitializationParams) this.second;
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.requireCreated(scheduler);
                scheduler.checkOnWorkerThread();
                MeasurementConfig config = runtime.config;
                ((MeasurementRuntime) config.host).getClass();
                // Each new component is set up before it is stored on runtime, in this order:
                // environment, app identity, event store, service client.
                DeviceEnvironment environment = new DeviceEnvironment(runtime);
                environment.setUp();
                runtime.environment = environment;
                AppIdentity appIdentity = new AppIdentity(runtime, params.sourceId);
                appIdentity.initialize();
                runtime.appIdentity = appIdentity;
                EventStore eventStore = new EventStore(runtime);
                eventStore.initialize();
                runtime.eventStore = eventStore;
                ServiceClient serviceClient = new ServiceClient(runtime);
                serviceClient.initialize();
                runtime.serviceClient = serviceClient;
                // utils, preferences and identity each follow the same pattern: a second start
                // throws IllegalStateException, and each success adds one to
                // runtime.initializedComponents, which is checked against expectedComponents
                // further down.
                MeasurementUtils utils = runtime.utils;
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.onInitialize();
                ((MeasurementRuntime) utils.host).initializedComponents.incrementAndGet();
                utils.initialized = true;
                MeasurementPreferences measurementPrefs = runtime.preferences;
                if (measurementPrefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                measurementPrefs.onInitialize();
                ((MeasurementRuntime) measurementPrefs.host).initializedComponents.incrementAndGet();
                measurementPrefs.initialized = true;
                AppIdentity identity = runtime.appIdentity;
                if (identity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                identity.onInitialize();
                ((MeasurementRuntime) identity.host).initializedComponents.incrementAndGet();
                identity.initialized = true;
                MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.requireCreated(logger);
                config.getVersion();
                LogChannel infoLog = logger.info;
                infoLog.logArg(79000L, "App measurement initialized, version");
                MeasurementRuntime.requireCreated(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackage = appIdentity.appPackageName();
                // The debug hint is logged only when no override app id is set; it depends on
                // whether utils treats this package as the debug app.
                if (TextUtils.isEmpty(runtime.overrideAppId)) {
                    if (utils.isDebugApp(appPackage)) {
                        MeasurementRuntime.requireCreated(logger);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementRuntime.requireCreated(logger);
                        infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appPackage)));
                    }
                }
                MeasurementRuntime.requireCreated(logger);
                logger.debug.log("Debug-level message logging enabled");
                AtomicInteger initializedComponents = runtime.initializedComponents;
                // A count mismatch is only logged as an error; the runtime is still marked
                // initialized on the next line.
                if (runtime.expectedComponents != initializedComponents.get()) {
                    MeasurementRuntime.requireCreated(logger);
                    logger.error.logArgs(Integer.valueOf(runtime.expectedComponents), "Not all components initialized", Integer.valueOf(initializedComponents.get()));
                }
                runtime.initialized = true;
                q0_2 launchParams = params.launchParams;
                MeasurementRuntime.requireCreated(runtime.scheduler);
                runtime.scheduler.checkOnWorkerThread();
                MeasurementRuntime.requireInitialized(measurementPrefs);
                ConsentSettings consent = measurementPrefs.getConsent();
                Boolean adStorageDefault = config.getBooleanFlag("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorageDefault = config.getBooleanFlag("google_analytics_default_allow_analytics_storage");
                long creationTime = runtime.creationTime;
                AnalyticsRecorder recorder = runtime.recorder;
                ConsentSettings overrideConsent;
                // Picks a consent override. If either manifest default flag is set and source -10
                // is allowed, those defaults become the override. Otherwise, with a gmp app id and
                // a stored consent source of 0, 10, 30 or 40, an all-null consent at source -10 is
                // recorded right away and there is no override. Otherwise, without a gmp app id,
                // the bundle taken from launchParams may supply consent at source 30.
                consentCheck:
                {
                    if (adStorageDefault == null && analyticsStorageDefault == null || !measurementPrefs.isConsentSourceAllowed(-10)) {
                        if (!TextUtils.isEmpty(runtime.getAppIdentity().gmpAppId())) {
                            int source = consent.source;
                            if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                                MeasurementRuntime.requireStarted(recorder);
                                recorder.setConsent(new ConsentSettings(null, null, -10), creationTime);
                                overrideConsent = null;
                                break consentCheck;
                            }
                        }
                        if (TextUtils.isEmpty(runtime.getAppIdentity().gmpAppId()) && launchParams != null) {
                            Bundle launchBundle = launchParams.i;
                            // Needs both a bundle and permission for source 30; otherwise there is
                            // no override.
                            if (launchBundle != null && measurementPrefs.isConsentSourceAllowed(30)) {
                                overrideConsent = ConsentSettings.fromBundle(30, launchBundle);
                                // Only keep the launch consent if it sets at least one value.
                                boolean hasValue = false;
                                Iterator it = overrideConsent.consents.values().iterator();
                                while (it.hasNext()) {
                                    if (((Boolean) it.next()) != null) {
                                        hasValue = true;
                                        break;
                                    }
                                }
                                if (!hasValue) {
                                    overrideConsent = null;
                                }
                            } else {
                                overrideConsent = null;
                            }
                        } else {
                            overrideConsent = null;
                        }
                    } else {
                        overrideConsent = new ConsentSettings(adStorageDefault, analyticsStorageDefault, -10);
                    }
                }
                // Example: ad storage default true, analytics default unset and source -10 allowed
                // give ConsentSettings(true, null, -10); it is recorded with the creation time and
                // then applied in place of the stored consent.
                if (overrideConsent != null) {
                    MeasurementRuntime.requireStarted(recorder);
                    recorder.setConsent(overrideConsent, creationTime);
                    consent = overrideConsent;
                }
                MeasurementRuntime.requireStarted(recorder);
                recorder.applyConsent(consent);
                yd firstOpenTime = measurementPrefs.firstOpenTime;
                long firstOpen = firstOpenTime.a();
                // First open is persisted only once, as the runtime creation time. It is reset when
                // the app id changes.
                if (firstOpen == 0L) {
                    MeasurementRuntime.requireCreated(logger);
                    logger.trace.logArg(Long.valueOf(creationTime), "Persisting first open");
                    firstOpenTime.c(creationTime);
                }
                MeasurementRuntime.requireStarted(recorder);
                ActivityTracker activityTracker = recorder.activityTracker;
                // Only when the tracker is both active and due for a reset is f(null) called on
                // the preferences' pendingEventPref.
                if (activityTracker.isActive() && activityTracker.shouldReset()) {
                    MeasurementPreferences trackerPrefs = activityTracker.runtime.preferences;
                    MeasurementRuntime.requireInitialized(trackerPrefs);
                    trackerPrefs.pendingEventPref.f(null);
                }
                boolean canUpload = runtime.canUpload();
                // When uploading is impossible the code only logs why. It still reaches
                // setupComplete.
                if (!canUpload) {
                    // The diagnostics below run only when measurement is enabled; each missing
                    // permission or component gets its own error line, followed by a final
                    // disabled message.
                    if (runtime.isEnabled()) {
                        MeasurementRuntime.requireInitialized(utils);
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementRuntime.requireCreated(logger);
                            logger.error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementRuntime.requireCreated(logger);
                            logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = runtime.context;
                        // Receiver and service registration are not checked for instant apps or
                        // when the config skips manifest checks.
                        if (!PackageWrapper.of(context).isInstantApp() && !config.skipsManifestChecks()) {
                            if (!MeasurementUtils.isReceiverEnabled(context)) {
                                MeasurementRuntime.requireCreated(logger);
                                logger.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(context)) {
                                MeasurementRuntime.requireCreated(logger);
                                logger.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementRuntime.requireCreated(logger);
                        logger.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(runtime.getAppIdentity().gmpAppId());
                    com.bumptech.glide.m_2 instanceIdPref = measurementPrefs.instanceIdPref;
                    appIdCheck:
                    {
                        // When there is neither a gmp nor an admob app id, the whole block is
                        // skipped, so the stored ids are neither compared nor rewritten.
                        if (noGmpAppId) {
                            AppIdentity admobCheck = runtime.getAppIdentity();
                            admobCheck.checkInitialized();
                            if (TextUtils.isEmpty(admobCheck.admobAppId)) {
                                break appIdCheck;
                            }
                        }
                        MeasurementRuntime.requireInitialized(utils);
                        String gmpAppId = runtime.getAppIdentity().gmpAppId();
                        measurementPrefs.checkOnWorkerThread();
                        String storedGmpAppId = measurementPrefs.getPreferences().getString("gmp_app_id", null);
                        AppIdentity storedIdentity = runtime.getAppIdentity();
                        storedIdentity.checkInitialized();
                        String admobAppId = storedIdentity.admobAppId;
                        measurementPrefs.checkOnWorkerThread();
                        String storedAdmobAppId = measurementPrefs.getPreferences().getString("admob_app_id", null);
                        utils.getClass();
                        // On an id change, all measurement preferences are wiped except the
                        // measurementEnabled value. It is read before clear() and written back
                        // afterwards, so a user's opt in or opt out survives. The data store is
                        // then reset and the service client reconnected.
                        if (MeasurementUtils.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            MeasurementRuntime.requireCreated(logger);
                            logger.info.log("Rechecking which service to use due to a GMP App Id change");
                            measurementPrefs.checkOnWorkerThread();
                            Boolean measurementEnabled = measurementPrefs.getMeasurementEnabled();
                            SharedPreferences.Editor edit = measurementPrefs.getPreferences().edit();
                            edit.clear();
                            edit.apply();
                            if (measurementEnabled != null) {
                                measurementPrefs.setMeasurementEnabled(measurementEnabled);
                            }
                            runtime.getDataStore().resetData();
                            runtime.serviceClient.disconnect();
                            runtime.serviceClient.reconnect();
                            // The first-open value is set again to this runtime's creation time
                            // because the wipe above removed it.
                            firstOpenTime.c(creationTime);
                            instanceIdPref.f(null);
                        }
                        // The current ids are saved so the next start compares against them;
                        // apply() writes in the background.
                        String newGmpAppId = runtime.getAppIdentity().gmpAppId();
                        measurementPrefs.checkOnWorkerThread();
                        SharedPreferences.Editor edit2 = measurementPrefs.getPreferences().edit();
                        edit2.putString("gmp_app_id", newGmpAppId);
                        edit2.apply();
                        AppIdentity newIdentity = runtime.getAppIdentity();
                        newIdentity.checkInitialized();
                        String newAdmobAppId = newIdentity.admobAppId;
                        measurementPrefs.checkOnWorkerThread();
                        SharedPreferences.Editor edit3 = measurementPrefs.getPreferences().edit();
                        edit3.putString("admob_app_id", newAdmobAppId);
                        edit3.apply();
                    }
                    // Without analytics storage consent, instanceIdPref gets the same f(null) call
                    // used on an id change.
                    if (!measurementPrefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        instanceIdPref.f(null);
                    }
                    MeasurementRuntime.requireStarted(recorder);
                    // The recorder caches whatever instanceIdPref yields after the consent and id
                    // checks above.
                    String instanceId = instanceIdPref.e();
                    recorder.cachedInstanceId.set(instanceId);
                    ((v7) u7.d.c.zza_4()).getClass();
                    // When rollouts are enabled but the Remote Config class cannot be loaded, a
                    // non-empty rolloutsPref triggers a warning and an f(null) call on it; if the
                    // class loads, nothing changes.
                    if (config.isFeatureEnabled(null, FeatureFlags.REMOTE_CONFIG_ROLLOUTS)) {
                        MeasurementRuntime.requireInitialized(utils);
                        try {
                            ((MeasurementRuntime) utils.host).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e5) {
                            com.bumptech.glide.m_2 rolloutsPref = measurementPrefs.rolloutsPref;
                            if (!TextUtils.isEmpty(rolloutsPref.e())) {
                                MeasurementRuntime.requireCreated(logger);
                                logger.warn.log("Remote config removed with active feature rollouts");
                                rolloutsPref.f(null);
                            }
                        }
                    }
                    // With neither app id there is nothing to start, so setup is marked complete
                    // here and the rest of the branch is skipped; every normal exit of this case
                    // sets setupComplete.
                    if (TextUtils.isEmpty(runtime.getAppIdentity().gmpAppId())) {
                        AppIdentity admobIdentity = runtime.getAppIdentity();
                        admobIdentity.checkInitialized();
                        if (TextUtils.isEmpty(admobIdentity.admobAppId)) {
                            measurementPrefs.setupComplete.set(true);
                            return;
                        }
                    }
                    boolean enabled = runtime.isEnabled();
                    SharedPreferences configPrefs = measurementPrefs.configPrefs;
                    // The deferred collection choice is written only when neither the preferences
                    // nor the config already hold one, and it is stored as the opposite of the
                    // enabled flag.
                    if ((configPrefs == null || !configPrefs.contains("deferred_analytics_collection")) && !config.isDeferredCollectionSet()) {
                        measurementPrefs.setDeferredCollection(!enabled);
                    }
                    if (enabled) {
                        MeasurementRuntime.requireStarted(recorder);
                        recorder.onEnabled();
                    }
                    SessionManager sessionManager = runtime.sessionManager;
                    MeasurementRuntime.requireStarted(sessionManager);
                    sessionManager.engagementTimer.reset();
                    runtime.getServiceClient().requestInstanceId(new AtomicReference<>());
                    ServiceClient client = runtime.getServiceClient();
                    // The default parameters from preferences are sent along with freshly built
                    // app metadata as a service call; the metadata is created only after the
                    // thread and start checks pass.
                    Bundle bundle = measurementPrefs.defaultParams.toBundle();
                    client.checkOnWorkerThread();
                    client.checkInitialized();
                    AppMetadata appMetadata = client.createAppMetadata(false);
                    client.runOnService(new com.google.android.gms.common.api.internal.h0_2((Object) client, (Object) appMetadata, (Object) bundle, 10));
                }
                measurementPrefs.setupComplete.set(true);
                return;
            // first is the ServiceBinder whose controller handles the change and second is the
            // PropertyRequest; a null property value means removal and any other value means
            // apply.
            case 7:
                ServiceBinder serviceBinder = (ServiceBinder) this.first;
                serviceBinder.controller.verifyReady();
                PropertyRequest request = (PropertyRequest) this.second;
                if (request.property.value() == null) {
                    UploadController uploadController = serviceBinder.controller;
                    uploadController.getClass();
                    String appId = request.appId;
                    Checks.checkNotNull(appId);
                    AppMetadata metadata = uploadController.getAppMetadata(appId);
                    // If no metadata is found for the app id, the request is dropped without any
                    // log.
                    if (metadata != null) {
                        uploadController.removeProperty(request, metadata);
                    }
                } else {
                    UploadController uploadController2 = serviceBinder.controller;
                    uploadController2.getClass();
                    String appId = request.appId;
                    Checks.checkNotNull(appId);
                    AppMetadata metadata2 = uploadController2.getAppMetadata(appId);
                    if (metadata2 != null) {
                        uploadController2.applyProperty(request, metadata2);
                    }
                }
                return;
            // first is the new user id and second the recorder. The new id is always stored, but
            // handleUserIdChange runs only when a non-null previous id differs from it. Example:
            // "a" to "b" runs the handler, while null to "b" or "a" to "a" only stores the id.
            case 8:
                AnalyticsRecorder userIdRecorder = (AnalyticsRecorder) this.second;
                String userId = (String) this.first;
                AppIdentity currentIdentity = ((MeasurementRuntime) userIdRecorder.host).getAppIdentity();
                if (currentIdentity.userId == null || currentIdentity.userId.equals(userId)) {
                    proceed = 0;
                }
                currentIdentity.userId = userId;
                if (proceed != 0) {
                    ((MeasurementRuntime) userIdRecorder.host).getAppIdentity().handleUserIdChange();
                    return;
                }
                return;
            // Looks up the current session id for the receiver in second. The result is null when
            // the feature flag is off, analytics storage consent is denied, the session has
            // expired, or the stored id is 0.
            case 9:
                AnalyticsRecorder sessionRecorder = (AnalyticsRecorder) this.first;
                SessionManager sessionTracker = ((MeasurementRuntime) sessionRecorder.host).sessionManager;
                MeasurementRuntime.requireStarted(sessionTracker);
                ((v9) u9.d.c.zza_4()).getClass();
                boolean sessionIdEnabled = ((MeasurementRuntime) sessionTracker.host).config.isFeatureEnabled(null, FeatureFlags.SESSION_ID_API);
                MeasurementRuntime sessionRuntime = (MeasurementRuntime) sessionTracker.host;
                Long sessionId;
                if (sessionIdEnabled) {
                    MeasurementPreferences sessionPrefs = sessionRuntime.preferences;
                    MeasurementRuntime.requireInitialized(sessionPrefs);
                    if (!sessionPrefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementLogger sessionLogger = sessionRuntime.logger;
                        MeasurementRuntime.requireCreated(sessionLogger);
                        sessionLogger.verbose.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        MeasurementRuntime.requireInitialized(sessionRuntime.preferences);
                        sessionRuntime.clock.getClass();
                        // Expiry is checked against the wall-clock time; a stored id of 0 counts
                        // as no session, so no id is sent.
                        if (!sessionRuntime.preferences.isSessionExpired(System.currentTimeMillis())) {
                            MeasurementRuntime.requireInitialized(sessionRuntime.preferences);
                            if (sessionRuntime.preferences.sessionIdPref.a() != 0L) {
                                MeasurementRuntime.requireInitialized(sessionRuntime.preferences);
                                sessionId = sessionRuntime.preferences.sessionIdPref.a();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    MeasurementLogger disabledLogger = sessionRuntime.logger;
                    MeasurementRuntime.requireCreated(disabledLogger);
                    disabledLogger.verbose.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                // A found id goes through utils.sendLong; otherwise c0(null) is called on the
                // receiver, and a RemoteException from that call is only logged.
                if (sessionId != null) {
                    MeasurementUtils sessionUtils = ((MeasurementRuntime) sessionRecorder.host).utils;
                    MeasurementRuntime.requireInitialized(sessionUtils);
                    sessionUtils.sendLong((com.google.android.gms.internal.measurement.l0_2) this.second, sessionId);
                } else {
                    try {
                        ((com.google.android.gms.internal.measurement.l0_2) this.second).c0(null);
                    } catch (RemoteException e9) {
                        MeasurementLogger failureLogger = ((MeasurementRuntime) sessionRecorder.host).logger;
                        MeasurementRuntime.requireCreated(failureLogger);
                        failureLogger.error.logArg(e9, "getSessionId failed with exception");
                    }
                }
                return;
            // second must be a Boolean; it is passed to setMeasurementEnabled together with the
            // fixed value true.
            case 10:
                ((AnalyticsRecorder) this.first).setMeasurementEnabled((Boolean) this.second, true);
                return;
            // first is the ServiceClient and second the ScreenInfo, which may be null.
            case 11:
                ServiceClient screenClient = (ServiceClient) this.first;
                // With no bound service the screen is not sent and recordActivity is not called.
                if (screenClient.service == null) {
                    MeasurementRuntime.requireCreated(((MeasurementRuntime) screenClient.host).logger);
                    ((MeasurementRuntime) screenClient.host).logger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.second;
                    // A null ScreenInfo is sent as screen id 0 with null name and class;
                    // recordActivity runs only after a call that did not throw.
                    if (screenInfo == null) {
                        screenClient.service.setCurrentScreen(0L, null, null, ((MeasurementRuntime) screenClient.host).context.getPackageName());
                    } else {
                        screenClient.service.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, ((MeasurementRuntime) screenClient.host).context.getPackageName());
                    }
                    screenClient.recordActivity();
                    return;
                } catch (RemoteException e7) {
                    MeasurementRuntime.requireCreated(((MeasurementRuntime) screenClient.host).logger);
                    ((MeasurementRuntime) screenClient.host).logger.error.logArg(e7, "Failed to send current screen to the service");
                    return;
                }
            // Forwards the disconnect to ServiceClient along with the client held by the
            // ClientConnection in first.
            case 12:
                ServiceClient.handleServiceDisconnected(((ClientConnection) this.first).client, (ComponentName) this.second);
                return;
            // Built by the two-argument constructor: the Runnable is queued on the controller on
            // its worker thread and a flush is tried at once.
            case 13:
                UploadController queueController = (UploadController) this.first;
                queueController.verifyReady();
                Runnable pendingTask = (Runnable) this.second;
                queueController.scheduler().checkOnWorkerThread();
                // The list is created the first time a task is queued, so pendingTasks can be null
                // until then.
                if (queueController.pendingTasks == null) {
                    queueController.pendingTasks = new ArrayList<>();
                }
                queueController.pendingTasks.add(pendingTask);
                queueController.flushPendingTasks();
                return;
            // Starts the upload controller: each component is created, set up and stored in this
            // order before started is set, and a count mismatch is only logged.
            case 14:
                UploadController controller = (UploadController) this.first;
                controller.scheduler().checkOnWorkerThread();
                controller.appInfoCache = new AppInfoCache(controller);
                LocalStore localStore = new LocalStore(controller);
                localStore.initialize();
                controller.localStore = localStore;
                MeasurementConfig uploadConfig = controller.getConfig();
                ConfigStore configStore = controller.configStore;
                // The controller's configStore must be present because the shared config is
                // pointed at that same instance.
                Checks.checkNotNull(configStore);
                uploadConfig.configStore = configStore;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.uploadState = uploadState;
                EventFilter eventFilter = new EventFilter(controller);
                eventFilter.initialize();
                controller.eventFilter = eventFilter;
                NetworkChecker networkChecker = new NetworkChecker(controller, 1);
                networkChecker.initialize();
                controller.networkChecker = networkChecker;
                UploadAlarm uploadAlarm = new UploadAlarm(controller);
                uploadAlarm.initialize();
                controller.uploadAlarm = uploadAlarm;
                controller.networkReceiver = new NetworkReceiver(controller);
                if (controller.expectedComponents != controller.initializedComponents) {
                    controller.getLogger().error.logArgs(Integer.valueOf(controller.expectedComponents), "Not all upload components initialized", Integer.valueOf(controller.initializedComponents));
                }
                // started is set before the local store's schema is prepared; scheduleUpload runs
                // last, after the first-run time check.
                controller.started = true;
                controller.scheduler().checkOnWorkerThread();
                LocalStore store = controller.localStore;
                UploadController.requireLoaded(store);
                store.prepareSchema();
                if (controller.uploadState.firstRunTime.a() == 0) {
                    yd firstRunTime = controller.uploadState.firstRunTime;
                    ((DefaultClock) controller.clock()).getClass();
                    firstRunTime.c(System.currentTimeMillis());
                }
                controller.scheduleUpload();
                return;
            // first is the service whose runtime recorder receives the interceptor; second is the
            // interceptor, which may be null.
            case 15:
                AnalyticsRecorder interceptorRecorder = ((AppMeasurementDynamiteService) this.first).c.recorder;
                MeasurementRuntime.requireStarted(interceptorRecorder);
                u_2 interceptor = (u_2) this.second;
                interceptorRecorder.checkOnWorkerThread();
                interceptorRecorder.checkInitialized();
                // Setting null or the interceptor already in place skips the check. Replacing one
                // interceptor with a different one sends false to checkState. Example: with A
                // installed, setting B fails the check, while setting null removes A.
                if (!(interceptor == null || interceptor == interceptorRecorder.eventInterceptor)) {
                    Checks.checkState(interceptorRecorder.eventInterceptor == null, "EventInterceptor already set.");
                }
                interceptorRecorder.eventInterceptor = interceptor;
                return;
            // The task completes with null when StartupInitializer finishes and with the exception
            // when it throws any Exception.
            case 16:
                Context context = (Context) this.second;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.first;
                try {
                    StartupInitializer.initialize(context);
                    taskCompletionSource2.setResult(null);
                    return;
                } catch (Exception e8) {
                    taskCompletionSource2.setException(e8);
                    return;
                }
            // Hands the payload in second to the ResultDispatcher in first.
            case 17:
                ResultDispatcher.deliver((ResultDispatcher) this.first, (Payload) this.second);
                return;
            case 18:
                ((com.unity3d.scar.adapter.common.h_2) this.first).c.a((Activity) this.second);
                return;
            // second is the callback, which is called with null; first is not used.
            case 19:
                ((SignalCallback) this.second).onSignal(null);
                return;
            case 20:
                ((EventCallback) this.second).onEvent(null);
                return;
            // first is the DispatcherImpl and second the Task, the reverse of the default case
            // below.
            case 21:
                ((DispatcherImpl) this.first).dispatch((Task) this.second);
                return;
            // Every other kind ends here with the slots reversed: second is the DispatcherImpl and
            // first the ScheduledTask.
            default:
                ((DispatcherImpl) this.second).dispatch((ScheduledTask) this.first);
                return;
        }
    }

    /**
     * Fails a request that got no reply: first supplies the request id and second the connection.
     * Under the connection lock, the id is looked up again, so a request that was already answered
     * and removed is left alone.
     */
    private final void timeoutRequest() {
        IpcConnection connection = (IpcConnection) this.second;
        int requestId = ((IpcRequest) this.first).requestId;
        synchronized (connection) {
            IpcRequest request = (IpcRequest) connection.pendingRequests.get(requestId);
            // Example: request 7 still pending, so it is logged, removed from pendingRequests,
            // failed with an IpcException, and then the connection may unbind if it has no more
            // requests.
            if (request != null) {
                // 31 is only the builder's starting capacity; the builder grows if the text is
                // longer.
                StringBuilder sb = new StringBuilder(31);
                sb.append("Timing out request: ");
                sb.append(requestId);
                Log.w("MessengerIpcClient", sb.toString());
                connection.pendingRequests.remove(requestId);
                request.fail(new IpcException("Timed out waiting for response", null));
                connection.unbindIfIdle();
            }
        }
    }

    /**
     * Builds only kind 13, which queues the runnable on the upload controller.
     */
    public DispatchRunnable(UploadController uploadController, Runnable runnable) {
        this.kind = 13;
        this.first = uploadController;
        this.second = runnable;
    }

    /**
     * General form: the kind comes first, then the two slots in field order.
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the second slot before the first and the kind last; arguments must be passed in this
     * order to land in the intended fields.
     */
    public DispatchRunnable(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
