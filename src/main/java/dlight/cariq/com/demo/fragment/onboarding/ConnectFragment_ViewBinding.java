/*
 * Connects ConnectFragment to its inflated layout. The constructor finds the token field and both
 * buttons, then forwards debounced clicks to openSuccessFragment and createTeam. unbind reverses
 * all of this and works only once.
 */
package dlight.cariq.com.demo.fragment.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class ConnectFragment_ViewBinding<T extends ConnectFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View buttonView;

  private View button2View;

  @UiThread
  public ConnectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no CEditText or that view is not an EditText, instead
    // of failing later on a click.
    target.etToken = Utils.findRequiredViewAsType(source, R.id.CEditText, "field 'etToken'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'openSuccessFragment'");
    buttonView = view;
    // The debouncing listener ignores repeat clicks that arrive almost at once, so a double tap
    // does not start two joins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSuccessFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'createTeam'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createTeam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etToken = null;

    // Clearing the listeners removes the views' references to the fragment.
    buttonView.setOnClickListener(null);
    buttonView = null;
    button2View.setOnClickListener(null);
    button2View = null;

    this.target = null;
  }
}
