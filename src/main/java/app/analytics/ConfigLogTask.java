/*
 * Runnable with two modes, chosen by which constructor is used. Kind 1 hands a finished fetch
 * result to a FetchListener. Kind 0 writes one analytics error or warning entry into persisted
 * preferences. The shared fields mean different things for each kind: for kind 0, state is the
 * AnalyticsLogger, and callbackTarget, error and payload are format arguments. A kind 0 entry is
 * built from a level character, a process-type character and a version. It is then kept by
 * reservoir sampling, so one stored entry stands for all logged ones.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import common.Checks;

import config.AdConfigHelper;

import app.imaging.StringUtils;

import java.io.IOException;
import java.util.Map;

import storage.ErrorSampler;

public final class ConfigLogTask implements Runnable {
    public final Object error;
    public final int kind;
    public final int level;
    public final Object callbackTarget;
    public final Object payload;
    public final String message;
    public final Object state;

    /**
     * Constructor for kind 1; the listener must be non-null, and state carries the map that is
     * passed on to it.
     */
    public ConfigLogTask(String message, FetchListener listener, int level, IOException error, byte[] payload, Map state) {
        this.kind = 1;
        Checks.checkNotNull(listener);
        this.callbackTarget = listener;
        this.level = level;
        this.error = error;
        this.payload = payload;
        this.message = message;
        this.state = state;
    }

    /**
     * Constructor for kind 0; level indexes the level-character string in run, so it must lie
     * between 0 and 8.
     */
    public ConfigLogTask(AnalyticsLogger logger, int level, String message, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = 0;
        this.state = logger;
        this.level = level;
        this.message = message;
        this.callbackTarget = firstArg;
        this.error = secondArg;
        this.payload = thirdArg;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            ((FetchListener) this.callbackTarget).onComplete(this.message, this.level, (Throwable) this.error, (byte[]) this.payload, (Map) this.state);
            return;
        }
        PersistedConfig store = ((MeasurementRuntime) ((AnalyticsLogger) this.state).runtime).persistedConfig;
        MeasurementRuntime.ensureReady(store);
        // Without an initialized persisted store nothing can be recorded, so the entry goes only
        // to the system log.
        if (!store.initialized) {
            Log.println(Log.ERROR, ((AnalyticsLogger) this.state).getTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // A process type of 0 means it is not yet resolved; it becomes 'C' in the main process and
        // 'c' otherwise.
        if (((AnalyticsLogger) this.state).processType == 0) {
            Settings settings = ((MeasurementRuntime) ((AnalyticsLogger) this.state).runtime).settings;
            // Determine once whether this runs in the app's main process
            if (settings.isMainProcess == null) {
                // The check is repeated under the settings lock so that only one thread compares
                // the process names.
                synchronized (settings) {
                    if (settings.isMainProcess == null) {
                        ApplicationInfo applicationInfo = ((MeasurementRuntime) settings.runtime).context.getApplicationInfo();
                        String currentProcess = AdConfigHelper.currentProcessName();
                        if (applicationInfo != null) {
                            String processName = applicationInfo.processName;
                            settings.isMainProcess = Boolean.valueOf(processName != null && processName.equals(currentProcess));
                        }
                        // When no application info was available, the main process is assumed and
                        // a warning is logged.
                        if (settings.isMainProcess == null) {
                            settings.isMainProcess = Boolean.TRUE;
                            AnalyticsLogger logger = ((MeasurementRuntime) settings.runtime).logger;
                            MeasurementRuntime.ensureActive(logger);
                            logger.warnings.log("My process not in the list of running processes");
                        }
                    }
                }
            }
            if (settings.isMainProcess.booleanValue()) {
                AnalyticsLogger logger = (AnalyticsLogger) this.state;
                ((MeasurementRuntime) logger.runtime).getClass();
                logger.processType = 'C';
            } else {
                AnalyticsLogger logger = (AnalyticsLogger) this.state;
                ((MeasurementRuntime) logger.runtime).getClass();
                logger.processType = 'c';
            }
        }
        // A negative version counts as unset and is replaced with a fixed value.
        if (((AnalyticsLogger) this.state).version < 0) {
            AnalyticsLogger logger = (AnalyticsLogger) this.state;
            ((MeasurementRuntime) logger.runtime).settings.computeVersion();
            logger.version = 79000L;
        }
        // For example, level 6 selects 'E' and level 5 selects 'W'.
        char levelChar = "01VDIWEA?".charAt(this.level);
        char processType = ((AnalyticsLogger) this.state).processType;
        long version = ((AnalyticsLogger) this.state).version;
        String formatted = AnalyticsLogger.formatMessage(true, this.message, this.callbackTarget, this.error, this.payload);
        // For example, level 6 in the main process with version 79000 builds the prefix 2EC79000,
        // which is joined with the formatted message.
        String entry = StringUtils.concat(new StringBuilder("2").append(levelChar).append(processType).append(version), ":", formatted);
        if (entry.length() > 1024) {
            entry = entry.substring(0, 1024);
        }
        ErrorSampler sampler = store.sampler;
        if (sampler != null) {
            ((PersistedConfig) sampler.config).checkOnWorker();
            // A zero start value means the sampling window was never begun, so the sampler resets
            // first.
            if (((PersistedConfig) sampler.config).getPreferences().getLong((String) sampler.startKey, 0L) == 0) {
                sampler.reset();
            }
            String value = entry != null ? entry : "";
            long count = ((PersistedConfig) sampler.config).getPreferences().getLong((String) sampler.countKey, 0L);
            // The first entry in a window is always stored, and the count is set to 1.
            if (count <= 0) {
                SharedPreferences.Editor edit = ((PersistedConfig) sampler.config).getPreferences().edit();
                edit.putString((String) sampler.valueKey, value);
                edit.putLong((String) sampler.countKey, 1L);
                edit.apply();
                return;
            }
            AnalyticsUtils utils = ((MeasurementRuntime) ((PersistedConfig) sampler.config).runtime).utils;
            MeasurementRuntime.ensureReady(utils);
            // The new entry replaces the stored one with a probability of about 1 / (count + 1)
            long nextLong = utils.getRandom().nextLong() & Long.MAX_VALUE;
            long newCount = count + 1;
            // With a count of 3, newCount is 4 and the threshold is a quarter of Long.MAX_VALUE,
            // so a non-negative random value falls below it about 25% of the time.
            long threshold = Long.MAX_VALUE / newCount;
            SharedPreferences.Editor editor = ((PersistedConfig) sampler.config).getPreferences().edit();
            if (nextLong < threshold) {
                editor.putString((String) sampler.valueKey, value);
            }
            // The count grows for every entry, whether or not it replaced the stored one, so later
            // entries keep a fair chance.
            editor.putLong((String) sampler.countKey, newCount);
            editor.apply();
        }
    }
}
