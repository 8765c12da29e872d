package ads;

/** Stand-in for a lite-proto message builder, made with a kind number. */
public class MessageBuilder {
    public MessageBuilder(int kind) {
    }

    public Object build() {
        return null;
    }
}
