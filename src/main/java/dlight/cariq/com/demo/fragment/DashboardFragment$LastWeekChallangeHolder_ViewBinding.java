/*
 * Binds the four views of the last-week challenge row into a LastWeekChallangeHolder, and clears
 * them again. The constructor looks each view up in the given view tree by id and type. unbind
 * sets the fields to null and then drops the target.
 */
package dlight.cariq.com.demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class DashboardFragment$LastWeekChallangeHolder_ViewBinding<T extends DashboardFragment.LastWeekChallangeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DashboardFragment$LastWeekChallangeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name is used in that error message.
    target.tvTotalWin = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'tvTotalWin'", TextView.class);
    target.tvTotalLoose = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'tvTotalLoose'", TextView.class);
    target.tvChallengeName = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'tvChallengeName'", TextView.class);
    target.ivChallengeIcon = Utils.findRequiredViewAsType(source, R.id.imageView20, "field 'ivChallengeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalWin = null;
    target.tvTotalLoose = null;
    target.tvChallengeName = null;
    target.ivChallengeIcon = null;

    // The target is cleared last, and that is what the null check above relies on.
    this.target = null;
  }
}
