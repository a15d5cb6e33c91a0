package app.fetch;

import java.util.Date;

/** Stand-in for a Firebase Remote Config internal: the end of the realtime backoff window. */
public class BackoffMetadata {
    public Date backoffEnd;
}
