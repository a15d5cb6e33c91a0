package hashing;

import java.security.MessageDigest;

/** Stand-in for a Glide internal: the pooled SHA-256 digest that MultiModeDelegate.create makes. */
public class DigestWrapper {
    public DigestWrapper(MessageDigest digest) {
    }
}
