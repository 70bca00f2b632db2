/*
 * Interface through which a client may start a sign-in and report back through a listener.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.SignInConnectionListener;

public interface GoogleApiClient {

  boolean maybeSignIn(SignInConnectionListener listener);
}
