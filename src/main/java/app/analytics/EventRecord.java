/*
 * Holds a logged event's data, all fixed at construction, plus a sent flag that starts as false
 * and can change.
 */
package app.analytics;

public final class EventRecord {
    public final boolean encrypted;
    public final String name;
    public boolean sent;
    public final String source;
    public final long timestampMillis;
    public final long ttl;

    public EventRecord(String name, String source, long timestampMillis, boolean encrypted, long ttl) {
        this.name = name;
        this.source = source;
        this.timestampMillis = timestampMillis;
        this.sent = false;
        this.encrypted = encrypted;
        this.ttl = ttl;
    }

    /**
     * Shorthand for an unencrypted record with a zero ttl; the timestamp comes first here but
     * third in the full constructor.
     */
    public EventRecord(long timestampMillis, String name, String source) {
        this(name, source, timestampMillis, false, 0L);
    }
}
