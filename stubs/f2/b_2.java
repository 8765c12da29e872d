package f2;

/** Stand-in for the ad SDK's start-complete listener: a(status) tells that the start has ended. */
public interface b_2 {
    void a(a_2 status);
}
