/*
 * Clears an object's state before a FactoryPool stores it for reuse.
 */
package app.pool;

public interface Resetter {

  void reset( Object instance);
}
