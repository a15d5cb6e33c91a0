/*
 * Builds thread-safe pools of a given capacity that create objects with the supplied factory and
 * reset them on release with one shared SwitchCallback.
 */
package app.pool;

import androidx.core.util.Pools;

import app.util.SwitchCallback;

public abstract class PoolFactory {


  public static final SwitchCallback listPool = new SwitchCallback(19);


  public static FactoryPool createPool(
          int size, ObjectFactory factory) {
    Pools.SynchronizedPool pool = new Pools.SynchronizedPool(size);
    return new FactoryPool(pool, factory, listPool);
  }
}
