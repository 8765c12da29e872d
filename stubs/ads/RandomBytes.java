package ads;

import java.security.SecureRandom;

/** Stand-in for the crypto library's random byte source. */
public final class RandomBytes {
    public static byte[] generate(int count) {
        byte[] bytes = new byte[count];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
