/*
 * Binds the two images and two texts of the next-week challenge row into a
 * NextWeekChallengeHolder, and releases them on unbind. Each view is found by its id and checked
 * against its expected type. Calling unbind twice throws IllegalStateException.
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

public class DashboardFragment$NextWeekChallengeHolder_ViewBinding<T extends DashboardFragment.NextWeekChallengeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DashboardFragment$NextWeekChallengeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Only the source tree is searched, so the holder must be bound to the row view itself, not to
    // the whole screen.
    target.ivChallengeSmallIcon = Utils.findRequiredViewAsType(source, R.id.imageView44, "field 'ivChallengeSmallIcon'", ImageView.class);
    target.tvChallengeName = Utils.findRequiredViewAsType(source, R.id.textView241, "field 'tvChallengeName'", TextView.class);
    target.ivChallengeIcon = Utils.findRequiredViewAsType(source, R.id.imageView25, "field 'ivChallengeIcon'", ImageView.class);
    target.tvChallengeRule = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'tvChallengeRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the holder from keeping the row's views alive after unbinding.
    target.ivChallengeSmallIcon = null;
    target.tvChallengeName = null;
    target.ivChallengeIcon = null;
    target.tvChallengeRule = null;

    this.target = null;
  }
}
