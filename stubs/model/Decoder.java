package model;

/** Stand-in for a Glide internal: the byte-array converter (data class and wrapping) that MultiModeDelegate implements. */
public interface Decoder {
    Class getInputStreamType();

    Object wrapBytes(byte[] data);
}
