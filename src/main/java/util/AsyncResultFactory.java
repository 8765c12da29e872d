/*
 * Builds AsyncResult objects that tie a future to an owner and key. createImmediate wraps a future
 * the caller already holds; createFromCallable submits the callable to the executor at once and
 * wraps the returned future; createDeferred wraps its task in a DeferredTaskCallable and goes
 * through createFromCallable, so its work is also queued on creation.
 */
package util;

import ads.AsyncResult;
import ads.AsyncResultOwner;
import ads.DeferredTask;
import ads.DeferredTaskCallable;
import ads.ListeningExecutorService;
import ads.ResultFuture;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class AsyncResultFactory {
   /**
    * All three factories pass DEFAULT_TAG and an empty list; they differ only in where the future comes
    * from.
    */
   public static final AsyncResult createImmediate(ResultFuture future, Object key, AsyncResultOwner owner) {
      return new AsyncResult(owner, key, AsyncResultOwner.DEFAULT_TAG, Collections.emptyList(), future);
   }

   public static final AsyncResult createFromCallable(Callable callable, ListeningExecutorService executor, Object key, AsyncResultOwner owner) {
      return new AsyncResult(owner, key, AsyncResultOwner.DEFAULT_TAG, Collections.emptyList(), executor.submit(callable));
   }

   public static final AsyncResult createDeferred(DeferredTask task, ListeningExecutorService executor, Object key, AsyncResultOwner owner) {
      return createFromCallable(new DeferredTaskCallable(task, 1), executor, key, owner);
   }
}
