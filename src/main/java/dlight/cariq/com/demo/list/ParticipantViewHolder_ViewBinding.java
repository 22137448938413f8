/*
 * Assigns a ParticipantViewHolder's name, totals and profile views from the row layout by id, and
 * clears them in unbind. The constructor requires every view to be present with the expected type.
 * unbind nulls each field and then the target, so a second call throws IllegalStateException.
 */
package dlight.cariq.com.demo.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class ParticipantViewHolder_ViewBinding<T extends ParticipantViewHolder> implements Unbinder {
  /**
   * Protected so that a binding subclass can read the target before calling unbind here.
   */
  protected T target;

  @UiThread
  public ParticipantViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvParticipantName = Utils.findRequiredViewAsType(source, R.id.tvParticipantName, "field 'tvParticipantName'", TextView.class);
    target.tvWinTotal = Utils.findRequiredViewAsType(source, R.id.tvWinTotal, "field 'tvWinTotal'", TextView.class);
    target.tvLooseTotal = Utils.findRequiredViewAsType(source, R.id.tvLooseTotal, "field 'tvLooseTotal'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvParticipantName = null;
    target.tvWinTotal = null;
    target.tvLooseTotal = null;
    target.ivProfile = null;

    this.target = null;
  }
}
