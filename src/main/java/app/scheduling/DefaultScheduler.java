/*
 * Scheduler that stores the executor, uploader, task scheduler, event store and sync guard it is
 * built with; its logger is named after EventRuntime.
 */
package app.scheduling;

import backends.Backends;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import jobs.TaskScheduler;

import persistence.EventStore;

import sync.SyncGuard;

import transport.EventRuntime;

public final class DefaultScheduler implements Scheduler {
    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
    public final Executor executor;
    public final Backends uploader;
    public final TaskScheduler taskScheduler;
    public final EventStore eventStore;
    public final SyncGuard guard;

    /**
     * Every argument is kept as given, with no null checks.
     */
    public DefaultScheduler(Executor executor, Backends uploader, TaskScheduler taskScheduler, EventStore eventStore, SyncGuard guard) {
        this.executor = executor;
        this.uploader = uploader;
        this.taskScheduler = taskScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
