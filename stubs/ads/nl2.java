package ads;

/** Stand-in for the media player's seeker interface under its shrunk name. */
public interface nl2 {
    void a(long position);

    long b(oi2 input);

    bj2 e();
}
