package inject;

/** Stand-in for javax.inject's Provider as a library repackaged it: supplies the Context MultiModeDelegate.get reads. */
public interface Provider {
    Object get();
}
