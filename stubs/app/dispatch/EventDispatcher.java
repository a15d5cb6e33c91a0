package app.dispatch;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in for a library internal: the event queue that ActionRunnable kind 4 drains. */
public class EventDispatcher {
    public final BlockingQueue queue = new LinkedBlockingQueue();

    public void dispatch(DispatchEvent event) throws InterruptedException {
    }
}
