/*
 * Checks that the loader delivers a null result, and only after the one sign-in that a client
 * actually started has completed.
 */
package com.google.android.gms.auth.api.signin.internal;

import static java.util.concurrent.CompletableFuture.delayedExecutor;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInLoaderTest {

  @Test
  public void deliversNullOnceStartedSignInsComplete() throws Exception {
    GoogleSignInLoader loader = new GoogleSignInLoader(RuntimeEnvironment.getApplication(),
        Set.of(listener -> false, listener -> {
          delayedExecutor(100, MILLISECONDS).execute(listener::onComplete);
          return true;
        }));
    // The test instance marks that nothing has been delivered yet, since null is the expected
    // result.
    Object[] result = {this};
    loader.registerListener(0, (l, data) -> result[0] = data);
    loader.onComplete();

    long start = System.nanoTime();
    loader.startLoading();
    // Polls for up to four seconds, idling the Robolectric main looper so that a delivered result
    // reaches the listener.
    while (result[0] == this && System.nanoTime() - start < 4_000_000_000L) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }

    assertNull(result[0]);
    // Delivery must not come before the second client's 100 ms completion.
    assertTrue(System.nanoTime() - start >= 100_000_000L);
  }
}
