/*
 * Glide key that combines a wrapped key with an int, so equal keys paired with different ints give
 * different cache entries.
 */
package app.keys;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

public final class IntKeySignature implements Key {
    public final int intValue;
    public final Key key;

    public IntKeySignature(int intValue, Key key) {
        this.intValue = intValue;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The int is added as four big-endian bytes after the wrapped key's bytes; for example, 1
        // adds 00 00 00 01.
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
        // The hash mixes the same two values that equals compares, so equal signatures share a
        // hash.
        return Util.hashCode(this.key, this.intValue);
    }
}
