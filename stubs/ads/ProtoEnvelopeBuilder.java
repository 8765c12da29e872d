package ads;

/** Stand-in for ProtoEnvelope's builder. */
public final class ProtoEnvelopeBuilder {
}
