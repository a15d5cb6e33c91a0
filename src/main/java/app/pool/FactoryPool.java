/*
 * Wraps a size-bounded pool so that acquire never returns null: an empty pool falls back to the
 * factory, and released objects are reset before going back. Objects that implement Poolable get
 * their released flag cleared on acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {

  public final Pools.Pool pool;
  public final ObjectFactory factory;
  public final Resetter resetter;

  public FactoryPool(
          Pools.SynchronizedPool pool, ObjectFactory factory, Resetter resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  @Override
  public final Object acquire() {
    Object result = this.pool.acquire();
    if (result == null) {
      result = this.factory.create();
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    if (result instanceof Poolable) {
      ((Poolable) result).getPoolState().released = false;
    }
    return result;
  }

  @Override
  public final boolean release(Object instance) {
    if (instance instanceof Poolable) {
      ((Poolable) instance).getPoolState().released = true;
    }
    this.resetter.reset(instance);
    // Returns false when the pool is full; the object is still reset and marked released, and is
    // then left for garbage collection.
    return this.pool.release(instance);
  }
}
