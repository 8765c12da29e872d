package ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in for the ad SDK's reflective signal task that writes into a signals proto builder. */
public abstract class ReflectedSignalTask {
    public Method method;
    public ProtoBuilder builder = new ProtoBuilder(new SignalsProto());

    public ReflectedSignalTask(SignalContext context, String className, String methodName, SignalConfig config, int failureType, int signalId) {
    }

    public abstract void writeTimestamp() throws IllegalAccessException, InvocationTargetException;
}
