package ads;

/** Stand-in for the ad SDK's source of messages, itself a target. */
public interface MessageSource extends MessageTarget {
}
