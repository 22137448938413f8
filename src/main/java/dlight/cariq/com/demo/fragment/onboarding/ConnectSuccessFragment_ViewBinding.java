/*
 * Connects the button3 view in a ConnectSuccessFragment layout to launchDashboard through a
 * debounced click listener, and removes that link on unbind. It sets no fields on the target.
 */
package dlight.cariq.com.demo.fragment.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class ConnectSuccessFragment_ViewBinding<T extends ConnectSuccessFragment> implements Unbinder {
  protected T target;

  private View button3View;

  @UiThread
  public ConnectSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required view: binding throws if the layout has no button3.
    view = Utils.findRequiredView(source, R.id.button3, "method 'launchDashboard'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchDashboard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops the button's reference to the fragment.
    button3View.setOnClickListener(null);
    button3View = null;

    this.target = null;
  }
}
