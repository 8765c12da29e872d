/*
 * Signal task that turns a captured stack trace into a string through the reflective method held
 * by SignalTask. It parses that string into a TraceResult and writes the value and a trace state
 * into the shared message builder. Both writes happen while holding the builder's lock, and before
 * each write the builder's instance is copied if needsCopy is set.
 */
package ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StackTraceTask extends SignalTask {
    public final StackTraceElement[] stackTrace;

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // A null trace collects nothing and leaves the builder unchanged.
        if (stackTrace == null) {
            return;
        }

        Method method = this.method;
        // This is a static invoke with the whole array as its single argument; wrapping it in
        // Object[] stops varargs from spreading the elements into separate arguments.
        String result = (String) method.invoke(null, new Object[]{stackTrace});

        TraceResult parsed = new TraceResult(result);


        synchronized (this.builder) {

            // Copy on write: the shared instance is copied before its first change, and clearing
            // the flag lets later writes in this block skip the copy.
            if (this.builder.needsCopy) {
                this.builder.ensureCopy();
                this.builder.needsCopy = false;
            }
            SignalMessage.setTraceValue((SignalMessage) this.builder.instance, parsed.value);

            if (parsed.hasFlag) {
                // Example: hasFlag true with flag false gives state 2, flag true gives 1, and no
                // flag gives 3 in the else branch.
                int traceState = parsed.flag ? 1 : 2;
                if (this.builder.needsCopy) {
                    this.builder.ensureCopy();
                    this.builder.needsCopy = false;
                }
                SignalMessage.setTraceState((SignalMessage) this.builder.instance, traceState);
            } else {

                if (this.builder.needsCopy) {
                    this.builder.ensureCopy();
                    this.builder.needsCopy = false;
                }
                SignalMessage.setTraceState((SignalMessage) this.builder.instance, 3);
            }
        }
    }


    public StackTraceTask(ClassLoaderHelper helper, SignalContainer container, int taskIndex, StackTraceElement[] stacks) {
        // Passes two empty strings, the container, the index and the constant 45 on to SignalTask,
        // and keeps the stack array here.
        super(helper, "", "", container, taskIndex, 45);
        stackTrace = stacks;
    }
}
