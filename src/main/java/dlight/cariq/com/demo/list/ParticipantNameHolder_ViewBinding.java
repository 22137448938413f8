/*
 * Sets a ParticipantNameHolder's ivProfile and tvName from views under source when it is built,
 * and clears both in unbind, which may run only once.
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

/**
 * Sets the two view fields of a ParticipantNameHolder from source; unbind sets them to null.
 */
public class ParticipantNameHolder_ViewBinding<T extends ParticipantNameHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ParticipantNameHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not of the given type. The quoted
    // text names the field in that error.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProfile = null;
    target.tvName = null;

    this.target = null;
  }
}
