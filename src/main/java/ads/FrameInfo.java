/*
 * Exposes a capacity, a current length and an enabled flag.
 */
package ads;

public interface FrameInfo {
    int getCapacity();
    int getLength();
    boolean isEnabled();
}
