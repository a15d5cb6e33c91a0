/*
 * Per-app measurement state that hands out one Session per integer key, creating and caching it on
 * the first request so that later calls with the same key share it.
 */
package app.analytics;

import androidx.collection.ArrayMap;

import java.util.HashSet;

public final class MeasurementState extends StateComponent {
    public String appId;
    public HashSet eventNames;
    public ArrayMap cache;
    public Long startTime;
    public Long endTime;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final Session getOrCreateSession(Integer num) {
        // The cache must be assigned before this is called, because it is never created here.
        if (this.cache.containsKey(num)) {
            return (Session) this.cache.get(num);
        }
        Session session = new Session(this, this.appId);
        this.cache.put(num, session);
        return session;
    }

    protected MeasurementState() {
        super(null);
    }
}
