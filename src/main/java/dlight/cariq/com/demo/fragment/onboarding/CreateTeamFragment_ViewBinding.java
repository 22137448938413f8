/*
 * Connects CreateTeamFragment to its inflated layout. The constructor fills the team-name field,
 * sends debounced button2 clicks to openConnectFragment and button clicks to
 * openCreateSuccessFragment. unbind clears the field and both listeners, and can run only once.
 */
package dlight.cariq.com.demo.fragment.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class CreateTeamFragment_ViewBinding<T extends CreateTeamFragment> implements Unbinder {
  protected T target;

  private View button2View;

  private View buttonView;

  @UiThread
  public CreateTeamFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if CEditText is missing or is not a TextView.
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.CEditText, "field 'etTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button2, "method 'openConnectFragment'");
    button2View = view;
    // Debounced, so repeat taps that arrive almost at once do not push the join step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConnectFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'openCreateSuccessFragment'");
    buttonView = view;
    // Debounced as well, which limits duplicate create requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCreateSuccessFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTeamName = null;

    // Clearing the listeners removes the views' references to the fragment.
    button2View.setOnClickListener(null);
    button2View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
