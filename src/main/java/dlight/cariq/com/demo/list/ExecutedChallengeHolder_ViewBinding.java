/*
 * Extends the base card binding with the three extra text views of an executed-challenge card,
 * binding them after the base views and clearing them in unbind.
 */
package dlight.cariq.com.demo.list;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class ExecutedChallengeHolder_ViewBinding<T extends ExecutedChallengeHolder> extends ChallengeHolder_ViewBinding<T> {
  @UiThread
  public ExecutedChallengeHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvNoLoosers = Utils.findRequiredViewAsType(source, R.id.tvNoLoosers, "field 'tvNoLoosers'", TextView.class);
    target.tvNoWinners = Utils.findRequiredViewAsType(source, R.id.tvNoWinners, "field 'tvNoWinners'", TextView.class);
    target.tvChallengeDate = Utils.findRequiredViewAsType(source, R.id.tvChallengeDate, "field 'tvChallengeDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind because the base class sets this.target to null. A
    // repeated unbind throws in super before these fields are touched.
    T target = this.target;

    super.unbind();

    target.tvNoLoosers = null;
    target.tvNoWinners = null;
    target.tvChallengeDate = null;
  }
}
