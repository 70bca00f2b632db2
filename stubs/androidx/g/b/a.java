// Stand-in for the support library's AsyncTaskLoader.
package androidx.g.b;

import android.content.AsyncTaskLoader;
import android.content.Context;

public abstract class a extends AsyncTaskLoader<Object> {

  public a(Context context) {
    super(context);
  }

  protected abstract void i();

  public abstract Object d();

  @Override
  protected void onStartLoading() {
    i();
  }

  public void s() {
    forceLoad();
  }

  @Override
  public Object loadInBackground() {
    return d();
  }
}
