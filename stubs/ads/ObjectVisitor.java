package ads;

/** Stand-in for the ad SDK's visitor that takes one object. */
public interface ObjectVisitor {
    void accept(Object target);
}
