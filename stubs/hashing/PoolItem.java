package hashing;

/** Stand-in for a library internal: the object that MultiModeDelegate's small pool hands out. */
public class PoolItem {
}
