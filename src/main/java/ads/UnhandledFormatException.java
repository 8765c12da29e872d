/*
 * Reports a sample rate, channel count and encoding that could not be handled.
 */
package ads;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(int sampleRate, int channelCount, int encoding) {
        super(text.StringBuilders.of(78, "Unhandled format: ", sampleRate, "", channelCount).append(" channels in encoding ").append(encoding).toString());
    }
}
