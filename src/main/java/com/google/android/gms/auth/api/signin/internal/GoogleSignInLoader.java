/*
 * Asks each client in the set to start sign-in, counts those that did, then blocks until that many
 * completion callbacks arrive or five seconds pass. Callbacks and the waiting method share one
 * semaphore, which is emptied before s() runs.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.util.Log;

import androidx.g.b.a;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class GoogleSignInLoader extends a
    implements SignInConnectionListener {

  private Set<GoogleApiClient> clients;
  /**
   * Starts with no permits, so a wait only succeeds on callback releases.
   */
  private Semaphore connectionSemaphore = new Semaphore(0);

  public GoogleSignInLoader(Context context, Set<GoogleApiClient> clients) {
    super(context);
    this.clients = clients;
  }

  private final Void awaitSignInCompletion() {
    int clientsWillNeedSignIn = 0;
    for (GoogleApiClient client : this.clients) {
      if (client.maybeSignIn(this)) {
        clientsWillNeedSignIn++;
      }
    }

    // Wait up to five seconds for every started sign-in to report completion.
    try {
      // Permits are taken all at once: with two started sign-ins, one callback is not enough. The
      // boolean result is dropped, so a timeout also ends with null.
      this.connectionSemaphore.tryAcquire(clientsWillNeedSignIn, 5L, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
      // Restores the interrupt flag that the exception cleared.
      Thread.currentThread().interrupt();
    }
    return null;
  }

  @Override
  protected final void i() {
    // Clears permits left over from earlier completions.
    this.connectionSemaphore.drainPermits();
    s();
  }

  @Override
  public final void onComplete() {
    // Each finished sign-in adds one permit.
    this.connectionSemaphore.release();
  }

  @Override
  public final Object d() {
    return awaitSignInCompletion();
  }
}
