/*
 * Holds one process-wide concurrent map shared by every user of the class.
 */
package app.keys;

import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
