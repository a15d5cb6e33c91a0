package app.keys;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import load.CacheKey;

import util.HashUtil;

/**
 * Cache key combining an int with another key; both feed the digest, equality and hash.
 */
public final class IntKeySignature implements CacheKey {
    public final int intValue;
    public final CacheKey key;

    public IntKeySignature(int intValue, CacheKey key) {
        this.intValue = intValue;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // The int goes in as four big-endian bytes after the wrapped key's bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.intValue).array());
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IntKeySignature) {
            IntKeySignature intKeySignature = (IntKeySignature) obj;
            if (this.intValue == intKeySignature.intValue && this.key.equals(intKeySignature.key)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return HashUtil.combine(this.intValue, this.key);
    }
}
