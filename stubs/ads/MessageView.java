package ads;

/** Stand-in for the lite-proto message-or-builder interface (the files also call it MessageAccessor and LiteMessageOrBuilder). */
public interface MessageView {
}
