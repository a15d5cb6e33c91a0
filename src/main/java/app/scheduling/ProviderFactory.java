/*
 * Dependency factory whose index decides which object get builds from the same four providers.
 * Index 0 reads them as context, event store, scheduler config and clock, and builds a
 * JobServiceScheduler. Any other index reads them as executor, event store, task scheduler and
 * sync guard, and builds an UploadRunner. Each call to get asks every provider for a fresh value.
 */
package app.scheduling;

import android.content.Context;

import di.Factory;

import inject.Provider;

import java.util.concurrent.Executor;

import jobs.JobServiceScheduler;
import jobs.SchedulerConfig;
import jobs.TaskScheduler;
import jobs.UploadRunner;

import persistence.EventStore;

import sync.SyncGuard;

import time.Clock;

public final class ProviderFactory implements Factory {
    public final int index;
    public final Provider contextProvider;
    public final Provider eventStoreProvider;
    public final Provider configProvider;
    public final Provider schedulerProvider;

    public ProviderFactory(Provider contextProvider, Provider eventStoreProvider, Factory configProvider, Provider schedulerProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Provider results are cast to the types the chosen branch expects, so a provider of the
        // wrong type shows up only when get runs, as a ClassCastException.
        int index = this.index;
        Provider schedulerProvider = this.schedulerProvider;
        Provider configProvider = this.configProvider;
        Provider eventStoreProvider = this.eventStoreProvider;
        Provider contextProvider = this.contextProvider;
        switch (index) {
            case 0: {
                Context context = (Context) contextProvider.get();
                EventStore eventStore = (EventStore) eventStoreProvider.get();
                SchedulerConfig config = (SchedulerConfig) configProvider.get();
                Clock clock = (Clock) schedulerProvider.get();
                return new JobServiceScheduler(context, eventStore, config);
            }
            // Any index other than 0, not only 1, lands here.
            default: {
                Executor executor = (Executor) contextProvider.get();
                EventStore eventStore = (EventStore) eventStoreProvider.get();
                TaskScheduler taskScheduler = (TaskScheduler) configProvider.get();
                SyncGuard guard = (SyncGuard) schedulerProvider.get();
                return new UploadRunner(executor, eventStore, taskScheduler, guard);
            }
        }
    }
}
