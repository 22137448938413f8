/*
 * Connects ChallengeStatsFragment's annotated fields to views found under a given root view and
 * later clears them. The constructor looks up each view by id and type through ButterKnife's
 * helper, which throws with the field name in the message when a view is missing or has another
 * type. unbind sets every field and the stored target to null, so a second unbind throws instead
 * of running twice.
 */
package dlight.cariq.com.demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class ChallengeStatsFragment_ViewBinding<T extends ChallengeStatsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChallengeStatsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each @BindView id in the fragment must match the id used here, including the generic ones
    // such as textView13 and imageView17.
    target.rlNotFound = Utils.findRequiredViewAsType(source, R.id.rlNotFound, "field 'rlNotFound'", RelativeLayout.class);
    target.rlChallengeStats = Utils.findRequiredViewAsType(source, R.id.rlChallengeStats, "field 'rlChallengeStats'", RelativeLayout.class);
    target.ivBackgroundChallenge = Utils.findRequiredViewAsType(source, R.id.ivBackgroundChallenge, "field 'ivBackgroundChallenge'", ImageView.class);
    target.tvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.tvChallengeTitleDash, "field 'tvChallengeTitle'", TextView.class);
    target.tvDaysCount = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'tvDaysCount'", TextView.class);
    target.tvWeekName = Utils.findRequiredViewAsType(source, R.id.tvWeekName, "field 'tvWeekName'", TextView.class);
    target.tvYouLostWon = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'tvYouLostWon'", TextView.class);
    target.tvWith = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'tvWith'", TextView.class);
    target.tvLostWinTargetValue = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'tvLostWinTargetValue'", TextView.class);
    target.tvLostWinUnit = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'tvLostWinUnit'", TextView.class);
    target.ivWinLost = Utils.findRequiredViewAsType(source, R.id.imageView17, "field 'ivWinLost'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlNotFound = null;
    target.rlChallengeStats = null;
    target.ivBackgroundChallenge = null;
    target.tvChallengeTitle = null;
    target.tvDaysCount = null;
    target.tvWeekName = null;
    target.tvYouLostWon = null;
    target.tvWith = null;
    target.tvLostWinTargetValue = null;
    target.tvLostWinUnit = null;
    target.ivWinLost = null;

    // Clearing the target last is what makes the check above reject a second call.
    this.target = null;
  }
}
