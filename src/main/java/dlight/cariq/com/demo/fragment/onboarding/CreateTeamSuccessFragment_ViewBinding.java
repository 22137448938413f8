/*
 * Connects CreateTeamSuccessFragment to its inflated layout. The constructor fills the etToken
 * field from CEditText2 and sends debounced button3 clicks to launchDashboard. unbind clears the
 * field and the listener, and throws if it is called again.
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

public class CreateTeamSuccessFragment_ViewBinding<T extends CreateTeamSuccessFragment> implements Unbinder {
  protected T target;

  private View button3View;

  @UiThread
  public CreateTeamSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if CEditText2 is missing or is not an EditText. The field must be set
    // before onCreateView writes the saved teamId into it.
    target.etToken = Utils.findRequiredViewAsType(source, R.id.CEditText2, "field 'etToken'", EditText.class);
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
    // A null target means the bindings are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etToken = null;

    // Removing the listener drops the button's reference to the fragment.
    button3View.setOnClickListener(null);
    button3View = null;

    this.target = null;
  }
}
