package ads;

import java.lang.reflect.Method;

/** Stand-in for the ad SDK's helper that finds a method of a loaded class by its names. */
public class ClassLoaderHelper {
    public Method findMethod(String className, String methodName) {
        return null;
    }
}
