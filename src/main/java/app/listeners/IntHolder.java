/*
 * Wraps a single immutable int as an IndexedItem.
 */
package app.listeners;

import core.IndexedItem;

public final class IntHolder implements IndexedItem {
  public final int value;

  public IntHolder(int value) {
    this.value = value;
  }
}
