package util;

import ads.bo1;
import ads.jo1;
import ads.ko1;
import ads.ry1;
import ads.sy1;

import i2.m1_2;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class AsyncResultFactory {
   /**
    * All three factories pass ko1.d and an empty list; they differ only in where the future comes
    * from.
    */
   public static final jo1 createImmediate(ry1 future, Object key, ko1 owner) {
      return new jo1(owner, key, ko1.d, Collections.emptyList(), future);
   }

   public static final jo1 createFromCallable(Callable callable, sy1 executor, Object key, ko1 owner) {
      return new jo1(owner, key, ko1.d, Collections.emptyList(), executor.b(callable));
   }

   public static final jo1 createDeferred(bo1 task, sy1 executor, Object key, ko1 owner) {
      return createFromCallable(new m1_2(task, 1), executor, key, owner);
   }
}
