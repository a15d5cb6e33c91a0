package app.power;

/** Stand-in for a Play services internal: the wake lock that ActionRunnable kind 9 force-releases. */
public class WakeLockHolder {
    public final Object lock = new Object();
    public String tag;
    public int refCount;

    public boolean isHeld() {
        return false;
    }

    public void dropHolders() {
    }

    public void release() {
    }
}
