package ads;

/** Stand-in for the lite-proto builder: the instance it builds and whether it was built. */
public class ProtoBuilder {
    public ProtoMessage<?, ?> instance;
    public boolean isBuilt;

    public ProtoBuilder(ProtoMessage<?, ?> defaultInstance) {
        this.instance = defaultInstance;
    }

    /**
     * Copies nothing here, so a write after build() changes the built message; protobuf-lite
     * copies first.
     */
    public void copyOnWrite() {
    }

    public ProtoMessage<?, ?> build() {
        isBuilt = true;
        return instance;
    }
}
