package analytics;

/** Stand-in for a Firebase Analytics internal: the holder whose config MultiModeDelegate.dispatchLog reads. */
public class ConfigHolder {
    public Object config;
}
