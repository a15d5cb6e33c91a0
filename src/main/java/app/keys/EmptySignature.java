package app.keys;

import java.security.MessageDigest;

import load.CacheKey;

/**
 * Adds no bytes to digests; equality is identity, so use INSTANCE.
 */
public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
