/*
 * Connects a SettingsFragment's layout to its one view field and its five click handlers. The
 * constructor finds each required view by id and casts the token label to TextView. It attaches a
 * debouncing listener to each view that forwards the click to the matching fragment method, and it
 * remembers every clickable view so unbind() can detach its listener. unbind() clears the
 * fragment's tvToken, drops all listeners and the target, and throws if it is called a second
 * time.
 */
package dlight.cariq.com.demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null here to detect that the
   * bindings were already cleared.
   */
  protected T target;

  private View allParticipantsView;

  private View rlContainerView;

  private View allParticipants5View;

  private View allParticipants4View;

  private View allParticipants3View;

  private View allParticipants2View;

  @UiThread
  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view supplies both the tvToken field and the onLogout click, so one lookup serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.allParticipants, "field 'tvToken' and method 'onLogout'");
    target.tvToken = Utils.castView(view, R.id.allParticipants, "field 'tvToken'", TextView.class);
    allParticipantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    // The container gets a listener only so that it consumes taps; the fragment's handler for it
    // does nothing.
    view = Utils.findRequiredView(source, R.id.rlContainer, "method 'onClickContainer'");
    rlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContainer();
      }
    });
    // Each of these four menu views is only clicked, never stored on the fragment, so only the
    // listener needs undoing later.
    view = Utils.findRequiredView(source, R.id.allParticipants5, "method 'onSetPrizeStrategy'");
    allParticipants5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetPrizeStrategy();
      }
    });
    view = Utils.findRequiredView(source, R.id.allParticipants4, "method 'onAllExecutedChallenges'");
    allParticipants4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllExecutedChallenges();
      }
    });
    view = Utils.findRequiredView(source, R.id.allParticipants3, "method 'onListChallenges'");
    allParticipants3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListChallenges();
      }
    });
    view = Utils.findRequiredView(source, R.id.allParticipants2, "method 'onAllParticipants'");
    allParticipants2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllParticipants();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToken = null;

    // Every listener set in the constructor is cleared here, so any new binding added to the
    // constructor needs a matching pair of lines in this method.
    allParticipantsView.setOnClickListener(null);
    allParticipantsView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    allParticipants5View.setOnClickListener(null);
    allParticipants5View = null;
    allParticipants4View.setOnClickListener(null);
    allParticipants4View = null;
    allParticipants3View.setOnClickListener(null);
    allParticipants3View = null;
    allParticipants2View.setOnClickListener(null);
    allParticipants2View = null;

    this.target = null;
  }
}
