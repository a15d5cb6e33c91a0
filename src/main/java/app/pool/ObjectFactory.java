/*
 * Supplies a new instance when a FactoryPool has nothing pooled to return.
 */
package app.pool;

public interface ObjectFactory {
    Object create();
}
