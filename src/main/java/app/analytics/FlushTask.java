/*
 * Callable bound to a MeasurementService. When called, it first makes sure the engine is started
 * and its local database is initialized and ready, and it checks the calling thread last.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class FlushTask implements Callable {
    public final MeasurementService owner;

    public FlushTask(MeasurementService component, EventData logger, String eventName) {
        this.owner = component;
    }

    @Override
    public final Object call() {
        MeasurementService component = this.owner;
        component.engine.ensureStarted();
        LocalDatabase database = component.engine.database;
        MeasurementEngine.checkInitialized(database);
        database.checkReady();
        MeasurementRuntime.checkThread();
        throw null;
    }
}
