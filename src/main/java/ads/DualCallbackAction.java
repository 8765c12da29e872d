/*
 * Event action that stores two state snapshots and a width and, when invoked on a
 * PlayerEventListener, passes them to onChange. The constructor takes the width first, but
 * onChange receives it last.
 */
package ads;

public final class DualCallbackAction implements EventAction {

    public final StateSnapshot expected;
    public final StateSnapshot actual;
    public final int width;

    public DualCallbackAction(int width, StateSnapshot expected, StateSnapshot actual) {
        this.width = width;
        this.expected = expected;
        this.actual = actual;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onChange(expected, actual, width);
    }
}
