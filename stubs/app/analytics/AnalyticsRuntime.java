package app.analytics;

import android.os.Bundle;

/** Stand-in for a Firebase Analytics internal: the runtime (log, prefs, config, event logger) that ActionRunnable kind 8 reads. */
public class AnalyticsRuntime {
    public Log log;
    public Prefs prefs;
    public Config config;
    public EventLogger eventLogger;

    public static void requireLog(Object log) {
    }

    public static void requirePrefs(Object prefs) {
    }

    public static void requireEventLogger(Object eventLogger) {
    }

    /** The log with its info and detail channels. */
    public static class Log {
        public Channel info;
        public Channel detail;
    }

    /** One log channel. */
    public static class Channel {
        public void log(String message) {
        }

        public void logValue(Object value, String message) {
        }
    }

    /** The stored preferences. */
    public static class Prefs {
        public Flag backgroundFlag;
    }

    /** One stored boolean. */
    public static class Flag {
        public void set(boolean value) {
        }
    }

    /** The runtime config. */
    public static class Config {
        public boolean isSessionTimerDisabled() {
            return false;
        }

        public boolean isEnabled(String appId, AnalyticsFlags flag) {
            return false;
        }
    }

    /** The event logger. */
    public static class EventLogger {
        public void logEvent(long timestamp, Bundle params, String origin, String name) {
        }
    }
}
