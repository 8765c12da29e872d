package i2;

import java.util.concurrent.Callable;

import ads.bo1;

/** Stand-in for the ad SDK's callable that runs a deferred task. */
public final class m1_2 implements Callable<Object> {
    public m1_2(bo1 task, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
