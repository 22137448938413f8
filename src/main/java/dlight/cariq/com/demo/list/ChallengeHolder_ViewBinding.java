/*
 * Connects a ChallengeHolder's four view fields to the views inside a card layout and clears them
 * again. The constructor looks up each view by id in the source view. unbind nulls the fields and
 * drops the target, so the holder stops referencing those views.
 */
package dlight.cariq.com.demo.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class ChallengeHolder_ViewBinding<T extends ChallengeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChallengeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlChallengeCard, "field 'rlCard'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivChallenge, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvChallengeTitle, "field 'tvTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvChallengeRule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCard = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvRule = null;

    this.target = null;
  }
}
