/*
 * Checks that when the wrapped adapter's initialize throws, AdapterInitializer passes a message to
 * the callback and does not throw.
 */
package ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdapterInitializerTest {

    @Test
    public void throwingAdapterReportsItsClassNameToTheCallback() {
        List<String> failures = new ArrayList<>();
        AdapterWrapper wrapper = new AdapterWrapper((context, callback, extras) -> {
            throw new IllegalStateException("no initialize");
        });

        // failures::add collects each message the initializer reports. The last argument is the
        // class name expected in the message.
        new AdapterInitializer(new AdapterInitializationManager(null, null), wrapper, failures::add,
                Collections.emptyList(), "com.example.Adapter").run();

        assertEquals(Collections.singletonList(
                "Failed to initialize adapter. com.example.Adapter does not implement the initialize() method."), failures);
    }
}
