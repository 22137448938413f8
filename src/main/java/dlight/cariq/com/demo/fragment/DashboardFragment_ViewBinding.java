/*
 * Connects the last-week row's click to the fragment's onLastWeekClick and removes the listener on
 * unbind. The constructor finds rlLastWeek in source and keeps it, so unbind can clear the
 * listener. A second unbind fails the target check.
 */
package dlight.cariq.com.demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class DashboardFragment_ViewBinding<T extends DashboardFragment> implements Unbinder {
  protected T target;

  private View rlLastWeekView;

  @UiThread
  public DashboardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlLastWeek, "method 'onLastWeekClick'");
    rlLastWeekView = view;
    // ButterKnife's debouncing listener ignores further clicks in quick succession, so a fast
    // double tap opens the details only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastWeekClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener stops it from calling a fragment that has been unbound.
    rlLastWeekView.setOnClickListener(null);
    rlLastWeekView = null;

    this.target = null;
  }
}
