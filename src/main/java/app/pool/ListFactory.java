/*
 * Supplies new empty ArrayLists to a pool when it has none to hand out.
 */
package app.pool;

import java.util.ArrayList;

public final class ListFactory implements ObjectFactory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
