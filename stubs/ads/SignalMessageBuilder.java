package ads;

/** Stand-in for the ad SDK's signal message builder, which the signal tasks write into. */
public class SignalMessageBuilder extends MessageBuilder {
    public SignalMessage instance = new SignalMessage();
    public boolean needsCopy;

    public SignalMessageBuilder() {
        super(0);
    }

    public void ensureCopy() {
    }

    public void setIdentifier(String identifier) {
    }
}
