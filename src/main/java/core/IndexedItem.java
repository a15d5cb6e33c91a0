package core;

/**
 * Marks an object that stands for one numbered item (see app.listeners.IntHolder).
 */
public interface IndexedItem {
}
