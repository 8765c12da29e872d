/*
 * Declares six flags, five long and one boolean, each pairing a string key with the default value
 * given to Flag.ofLong or Flag.ofBoolean.
 */
package ads;

public final class AdFlags {

    public static final Flag<Long> contentAgeWeight = Flag.ofLong("gads:content_age_weight", 1L);
    public static final Flag<Boolean> enableContentFetching = Flag.ofBoolean("gads:enable_content_fetching", true);
    public static final Flag<Long> fingerprintNumber = Flag.ofLong("gads:fingerprint_number", 10L);
    public static final Flag<Long> contentLengthWeight = Flag.ofLong("gads:content_length_weight", 1L);
    public static final Flag<Long> minContentLength = Flag.ofLong("gads:min_content_len", 11L);
    public static final Flag<Long> sleepSeconds = Flag.ofLong("gads:sleep_sec", 10L);

}
