/*
 * Wires a PrizeSettingFragment's layout to its fields and click handlers. The constructor looks up
 * two radio buttons, an amount text field and a button inside the given root view. It stores the
 * radio buttons and text field on the fragment and routes each click to a fragment method. The
 * three clickable views are also kept here so unbind() can detach their listeners and clear the
 * fragment's view fields, and unbind() may run only once per binding.
 */
package dlight.cariq.com.demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class PrizeSettingFragment_ViewBinding<T extends PrizeSettingFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); it is null afterwards, which is how a second unbind()
   * is detected.
   */
  protected T target;

  /**
   * Views that received click listeners are kept only so unbind() can remove those listeners.
   */
  private View radioButtonView;

  private View radioButton2View;

  private View button4View;

  @UiThread
  public PrizeSettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string is used in that error message.
    view = Utils.findRequiredView(source, R.id.radioButton, "field 'rbDoubleOrNothing' and method 'onClickDoubleOrNothing'");
    target.rbDoubleOrNothing = Utils.castView(view, R.id.radioButton, "field 'rbDoubleOrNothing'", RadioButton.class);
    radioButtonView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoubleOrNothing();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton2, "field 'rbProfitOrNothing' and method 'profitOrNothing'");
    target.rbProfitOrNothing = Utils.castView(view, R.id.radioButton2, "field 'rbProfitOrNothing'", RadioButton.class);
    radioButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profitOrNothing();
      }
    });
    // The text field has no click handler, so no reference to it is kept for unbind().
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.CEditText3, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button4, "method 'update'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbDoubleOrNothing = null;
    target.rbProfitOrNothing = null;
    target.etAmount = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reference the fragment.
    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
    radioButton2View.setOnClickListener(null);
    radioButton2View = null;
    button4View.setOnClickListener(null);
    button4View = null;

    this.target = null;
  }
}
