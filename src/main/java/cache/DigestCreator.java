package cache;

import java.security.MessageDigest;

/** Holds the message digest that one pooled key computation uses. */
public final class DigestCreator {
    public final MessageDigest messageDigest;

    public DigestCreator(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
