/*
 * Callback that a client calls once a sign-in it started has finished.
 */
package com.google.android.gms.common.api.internal;

public interface SignInConnectionListener {

  void onComplete();
}
