package ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in for the ad SDK's reflective signal task that writes into the signal message builder. */
public abstract class SignalTask {
    public Method method;
    public SignalMessageBuilder builder = new SignalMessageBuilder();

    public SignalTask(ClassLoaderHelper helper, String className, String methodName, SignalContainer container, int taskIndex, int signalId) {
    }

    public abstract void collect() throws IllegalAccessException, InvocationTargetException;
}
