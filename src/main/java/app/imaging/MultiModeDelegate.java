/*
 * Bundles many unrelated callbacks into one class. Each instance holds an untyped target and an
 * int mode, and every method casts target to the one type it needs, so an instance works only for
 * the methods that match its target; any other call throws ClassCastException. The int constructor
 * picks a target from the mode, and createFetcher later branches on the same mode to choose a
 * loader. The roles cover copying streams to files, a small object pool, side-sheet offset math,
 * ad and connection callbacks, crash and analytics reporting, and retrying app set ID requests.
 */
package app.imaging;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import app.alert.Finishable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.bumptech.glide.load.data.ContentUriFetcher;
import com.bumptech.glide.load.data.UriFetcher;
import com.bumptech.glide.load.data.AssetFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementSdk;
import com.google.android.gms.internal.measurement.RegisterListenerTask;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.safedk.android.utils.Logger;

import events.Callback;
import events.Event;
import events.EventSource;

import crash.CrashReporter;
import crash.ReportTask;
import crash.TaskAwaiter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsSink;
import analytics.LogSink;
import analytics.EventNames;
import analytics.Connectable;
import analytics.ConfigHolder;
import analytics.ConfigStore;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import model.AssetFetcherFactory;
import com.bumptech.glide.load.model.ByteArrayLoader;
import model.DelegatingModelLoader;
import model.FilterFactory;
import model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import model.Producer;
import model.ResourceLoader;
import model.Sink;

import app.pool.ObjectFactory;

import scheduling.Reporter;

import ads.AppLovinInterstitialHelper;

import hashing.DigestWrapper;
import hashing.PoolItem;

import inject.Provider;

import nativeads.NativeAdLoader;

import assetmodel.AssetModelLoader;

import mapping.Mapper;

import appset.AppSetIdHolder;

import errors.ExceptionInfo;

import connector.AnalyticsConnector;
import connector.AnalyticsHolder;

import listeners.EventListener;

public final class MultiModeDelegate implements Callback, Finishable, MaxAdListener, ObjectFactory, FilterFactory, Producer, ByteArrayLoader.Converter, Encoder, Sink, Reporter, BaseGmsClient.BaseConnectionCallbacks, Continuation, Connectable, Mapper {
    /**
     * Selects the target built by the int constructor and the loader returned by createFetcher. It
     * is public and not final, so changing it later alters createFetcher's branch but not target.
     */
    public int mode;
    /**
     * Holds the single collaborator. Its runtime type decides which methods work, since each
     * method casts it without a check.
     */
    public Object target;

    /**
     * Takes an already built target as it is. Nothing checks that the stored mode matches the
     * target's type.
     */
    public MultiModeDelegate(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Reports InputStream as the data type, matching convert, which wraps bytes in a
     * ByteArrayInputStream.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Forwards all five arguments unchanged to the AnalyticsSink held in target, with no filtering
     * here.
     */
    @Override
    public final void reportFailure(String path, int responseCode, Throwable throwable, byte[] responseBody, Map headers) {
        ((AnalyticsSink) target).log(path, responseCode, throwable, responseBody, headers);
    }

    /**
     * Needs target to be a ContentResolver; the trailing 1 is passed through to the fetcher
     * unchanged.
     */
    @Override
    public final UriFetcher openUriFetcher(Uri uri) {
        return new ContentUriFetcher((ContentResolver) target, uri, 1);
    }

    public MultiModeDelegate() {
        this(16);
    }

    /**
     * Sets mode to 25 directly and skips the int constructor's switch; the behavior is read by
     * getHiddenOffset and getExpandedOffset.
     */
    public MultiModeDelegate(SideSheetBehavior behavior) {
        this.mode = 25;
        this.target = behavior;
    }

    /**
     * Works only when target is a Paint, as the constructor builds for mode 16.
     */
    public final void setPaintColor(int color) {
        ((Paint) this.target).setColor(color);
    }

    public MultiModeDelegate(int mode) {
        this.mode = mode;
        // Mode 11 is handled after the switch: its NativeAdLoader is given a reference to this
        // delegate and the value 8.
        if (mode != 11) {
            switch (mode) {
                case 14:
                    // Mode 14 builds a NativeAdLoader with a null argument instead of this
                    // delegate.
                    this.target = new NativeAdLoader(null);
                    return;
                case 15:
                    this.target = new ArrayList<>();
                    return;
                case 16:
                    // The no-argument constructor (mode 16) yields an anti-aliased Paint for
                    // setPaintColor.
                    this.target = new Paint(Paint.ANTI_ALIAS_FLAG);
                    return;
                case 17:
                    // Mode 17 leaves target null, so any method that dereferences target throws
                    // NullPointerException.
                    this.target = null;
                    return;
                default:
                    // Every mode not listed gets an empty ArrayDeque, which acquirePooledObject
                    // and recycleObject then use as their shared Queue.
                    this.target = new ArrayDeque<>();
                    return;
            }
        }
        this.target = new NativeAdLoader(this, 8);
    }

    @Override
    public final boolean encode(Object stream, File file, Options options) {
        // Copies until read returns -1. The source stream is not closed here, so whoever owns it
        // must close it.
        InputStream source = (InputStream) stream;
        // A buffer of at least 64 KiB is borrowed from the pool and is returned in finally on
        // every path, failure included.
        byte[] buffer = ((ArrayPool) this.target).get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            // FileOutputStream creates the file or truncates an existing one, so a copy that fails
            // partway can leave a partial file.
            output = new FileOutputStream(file);
            int read;
            while ((read = source.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Closing inside try lets a flush or close failure reach the catch and return false.
            // The second close in finally then runs on a stream that is already closed, which
            // FileOutputStream permits.
            output.close();
            success = true;
        } catch (IOException e) {
            // The failure is logged only when debug logging is on for the tag; the caller gets
            // false either way.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
        }
        return success;
    }

    @Override
    public final Object create() {
        try {
            // Builds a new SHA-256 digest wrapper on each call, as a pool factory. Every Java
            // platform must support SHA-256, so the catch is not expected to run.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object get() {
        // Gets the Context from the Provider in target and returns its package name. A null name
        // raises NullPointerException instead of returning null.
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final void finish() {
        // target must be an ImageSelectActivity; it serves as the Context that starts the intent.
        Context context = (ImageSelectActivity) this.target;
        Intent intent = new Intent("android.intent.action.VIEW");
        // Builds a VIEW intent whose data is the store details URI for the app's own package name.
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        // Goes through startActivityLogged, so any exception from startActivity reaches the caller
        // of finish.
        startActivityLogged(context, intent);
    }

    /**
     * Ignores the event and only starts the EventSource held in target.
     */
    @Override
    public final void handleEvent(Event event) {
        ((EventSource) this.target).start();
    }

    @Override
    public final AssetFetcher createAssetFetcher(AssetManager assetManager, String path) {
        // Does not use target; it builds a fetcher for the given path and passes 1 through
        // unchanged.
        return new AssetFetcher(assetManager, path, 1);
    }

    @Override
    public final Object convert(byte[] data) {
        // ByteArrayInputStream does not copy the array, so later changes to data show through the
        // stream.
        return new ByteArrayInputStream(data);
    }

    /**
     * Starts from getHiddenOffset, so both offsets depend on the same parent width.
     */
    public final int getExpandedOffset() {
        int offset = getHiddenOffset();
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        // Subtracts the child width and the inner margin from the offset and clamps the result at
        // zero. With offset 800, width 100 and margin 50 this gives 650; with offset 100 and the
        // same width and margin it gives 0.
        return Math.max(0, offset - behavior.childWidth - behavior.innerMargin);
    }

    public final int getHiddenOffset() {
        // The hidden offset equals the parent width read from the behavior.
        return ((SideSheetBehavior) this.target).parentWidth;
    }

    /**
     * Drops the connection hint Bundle and calls the no-argument onConnected on target.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        ((ConnectionCallbacks) this.target).onConnected();
    }

    /**
     * Returns a recycled item when the queue has one and a new PoolItem otherwise, so callers
     * never get null. This method and recycleObject lock the same queue, so a poll and an offer
     * never interleave.
     */
    public final PoolItem acquirePooledObject() {
        PoolItem item;
        synchronized ((Queue) this.target) {
            item = (PoolItem) ((Queue) this.target).poll();
        }
        return item == null ? new PoolItem() : item;
    }

    /**
     * Clicks, display failures and displays are ignored; only hidden, loaded and load-failed
     * events act.
     */
    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // A hidden ad counts as closed: after logging, the helper's listener gets onAdClosed.
        Log.e("q.i", "Interstitial ad dismissed.");
        ((AppLovinInterstitialHelper) this.target).listener.onAdClosed();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // AdEventListener has no failure method, so the failure is only logged.
        Log.e("q.i", "Interstitial ad failed to load: " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // After the debug line, the helper's listener gets onAdLoaded.
        Log.d("q.i", "MaxInterstitial ad is loaded and ready to be displayed!");
        ((AppLovinInterstitialHelper) this.target).listener.onAdLoaded();
    }

    /**
     * Returns an item to the pool unless 10 are already queued, in which case the item is dropped.
     * For example, with 10 queued an eleventh recycle does nothing.
     */
    public final void recycleObject(PoolItem item) {
        synchronized ((Queue) this.target) {
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(item);
            }
        }
    }

    /**
     * Passes the cause code through unchanged.
     */
    @Override
    public final void onConnectionSuspended(int causeCode) {
        ((ConnectionCallbacks) this.target).onConnectionSuspended(causeCode);
    }

    @Override
    public final ModelLoader createFetcher(MultiModelLoaderFactory multiFactory) {
        // Branches on mode and ignores the factory argument. Mode 9 needs an AssetManager target,
        // and 11 wraps the NativeAdLoader built in the constructor. Mode 13 hands this delegate to
        // ResourceLoader without reading target. Every other mode casts target to NativeAdLoader,
        // which succeeds for mode 14 and throws for targets that are a Paint or a collection.
        switch (this.mode) {
            case 9:
                return new AssetFetcherFactory((AssetManager) this.target, this);
            case 11:
                return new DelegatingModelLoader((NativeAdLoader) this.target, 1);
            case 13:
                return new ResourceLoader(this);
            default:
                return new AssetModelLoader((NativeAdLoader) this.target);
        }
    }

    /**
     * target must be both an AnalyticsHolder and an AnalyticsConnector for the casts to succeed.
     * The bundle is logged with the two fixed strings passed to logEvent.
     */
    @Override
    public final void logAnalyticsEvent(Bundle param) {
        ((AnalyticsConnector) (AnalyticsHolder) this.target).logEvent("clx", param, "_ae");
    }

    public final void reportUncaughtException(ExceptionInfo forwarder, Thread thread, Throwable exception) {
        CrashReporter reporter = (CrashReporter) this.target;
        // Holds the reporter's lock for the whole handling, the wait included, so uncaught
        // exceptions arriving at once are handled one at a time.
        synchronized (reporter) {
            String message = "Handling uncaught exception \"" + exception + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The report runs on the reporter's executor, stamped with the time of handling, while
            // this thread blocks in TaskAwaiter.await.
            Task task = reporter.executor.submit(new ReportTask(reporter, currentTimeMillis, exception, thread, forwarder));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        AppSetIdHolder holder = (AppSetIdHolder) this.target;
        // Only a task that failed without being canceled is inspected; success and cancellation
        // pass through unchanged. Codes 43001, 43002, 43003 and 17 fetch again from holder.client,
        // once per call and not in a loop. Codes 43000 and 15 become a new failed task with a
        // fixed message. Any other code, or an exception that is not an ApiException, returns
        // the original task.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != CommonStatusCodes.API_NOT_CONNECTED) {
                    if (statusCode == 43000) {
                        task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == CommonStatusCodes.TIMEOUT) {
                        task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // The retried task replaces the original, so the caller sees the second
                    // fetch's outcome, whatever it is.
                    task = holder.client.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    public final void registerEventListener(EventListener listener) {
        MeasurementSdk sdk = (MeasurementSdk) this.target;
        EventListenerWrapper wrapper;
        // The duplicate check and the insertion share one lock on the listener list, so concurrent
        // calls cannot add the same listener twice. Duplicates are found with equals on each
        // pair's first element.
        synchronized (sdk.listeners) {
            for (int i = 0; i < sdk.listeners.size(); i++) {
                if (listener.equals(((Pair) sdk.listeners.get(i)).first)) {
                    Log.w(sdk.tag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerWrapper(listener);
            // The pair keeps the caller's listener beside its wrapper, so later equals checks
            // match on the original listener.
            sdk.listeners.add(new Pair(listener, wrapper));
        }
        // It first registers directly on the calling thread. If that throws one of the listed
        // exceptions, or sdk.service is null, it hands the same wrapper to sdk.runOnDynamiteThread instead.
        if (sdk.service != null) {
            try {
                sdk.service.registerOnMeasurementEventListener(wrapper);
                // A successful direct registration returns here and skips the dynamite-thread
                // path.
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(sdk.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        sdk.runOnDynamiteThread(new RegisterListenerTask(sdk, wrapper, 2));
    }

    // Picks the log channel for the level and flags, then logs with as many arguments as given.
    @Override
    public final void dispatchLog(int level, String message, List args, boolean firstFlag, boolean secondFlag) {
        // Levels start at 1, so index 0 to 4 stand for levels 1 to 5. Level 3 (index 2) has no
        // branch of its own and falls to otherLevel, as does any level outside 1 to 5.
        int index = level - 1;
        LogSink sink;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                        // Every branch calls ensureInitialized on the events object before reading
                        // its sink field.
                        ConfigStore.ensureInitialized(events);
                        sink = events.otherLevel;
                    } else if (firstFlag) {
                        EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                        ConfigStore.ensureInitialized(events);
                        sink = events.levelFiveFirstFlag;
                    } else if (!secondFlag) {
                        EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                        ConfigStore.ensureInitialized(events);
                        sink = events.levelFive;
                    } else {
                        EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                        ConfigStore.ensureInitialized(events);
                        sink = events.levelFiveSecondFlag;
                    }
                } else {
                    EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                    ConfigStore.ensureInitialized(events);
                    sink = events.levelFour;
                }
            } else if (firstFlag) {
                EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                ConfigStore.ensureInitialized(events);
                sink = events.levelTwoFirstFlag;
            } else if (!secondFlag) {
                EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                ConfigStore.ensureInitialized(events);
                sink = events.levelTwo;
            } else {
                EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
                ConfigStore.ensureInitialized(events);
                sink = events.levelTwoSecondFlag;
            }
        } else {
            EventNames events = ((ConfigStore) ((ConfigHolder) this.target).config).events;
            ConfigStore.ensureInitialized(events);
            sink = events.levelOne;
        }
        // The argument count picks the call. One, two or three args go to the matching method with
        // args.get(0) placed before the message. Zero or more than three log only the message and
        // drop the args; for example, four args give sink.log(message).
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    sink.log(message);
                    return;
                }
                // With three args, the first comes before the message and the other two after it.
                sink.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                return;
            }
            sink.logWithTwoArgs(args.get(0), message, args.get(1));
            return;
        }
        sink.logWithArg(args.get(0), message);
    }

    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped without any error instead of being passed to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
