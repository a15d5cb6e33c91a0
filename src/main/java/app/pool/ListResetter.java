/*
 * Clears a list before it returns to a pool; an object that is not a List fails the cast.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object list) {
        ((List) list).clear();
    }
}
