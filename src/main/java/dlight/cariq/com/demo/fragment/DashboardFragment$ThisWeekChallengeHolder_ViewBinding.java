/*
 * Binds the header's team-name, loss-count and win-count text views into a
 * ThisWeekChallengeHolder, and nulls them on unbind. A second unbind throws, because the target is
 * already cleared.
 */
package dlight.cariq.com.demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class DashboardFragment$ThisWeekChallengeHolder_ViewBinding<T extends DashboardFragment.ThisWeekChallengeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DashboardFragment$ThisWeekChallengeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The ids here match the field names. A missing or wrongly typed view throws, and the error
    // names the field.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    target.tvTotalLooseCount = Utils.findRequiredViewAsType(source, R.id.tvTotalLooseCount, "field 'tvTotalLooseCount'", TextView.class);
    target.tvTotalWinCount = Utils.findRequiredViewAsType(source, R.id.tvTotalWinCount, "field 'tvTotalWinCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTeamName = null;
    target.tvTotalLooseCount = null;
    target.tvTotalWinCount = null;

    // Dropping the target after the fields is what makes a later unbind fail the null check.
    this.target = null;
  }
}
