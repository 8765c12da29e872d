/*
 * Checks that getOrLoad, on a loader already holding a task, replaces that task with a new one.
 */
package ads;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredConfigLoaderTest {

    @Test
    public void loadStartedForAnIdleLoaderReplacesTheOldTask() {
        DeferredConfigLoader loader = new DeferredConfigLoader(RuntimeEnvironment.getApplication(),
                new ClientInfo(), "config", null, null);
        // The old task is set directly so that the assertion can compare by identity.
        LoadTask old = new LoadTask(null);
        loader.task = old;

        loader.getOrLoad(null);
        assertNotSame(old, loader.task);
    }
}
