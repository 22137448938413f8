/*
 * Connects the five TextView fields of LastWeekChallengeFragment to their views by id and clears
 * them again on unbind. The constructor looks up each id in the source view and casts it to
 * TextView, failing if a view is missing or of another type.
 */
package dlight.cariq.com.demo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dlight.cariq.com.demo.R;

public class LastWeekChallengeFragment_ViewBinding<T extends LastWeekChallengeFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public LastWeekChallengeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTeamTotal = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'tvTeamTotal'", TextView.class);
        target.tvTeamTotalUnit = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'tvTeamTotalUnit'", TextView.class);
        target.tvPackLeaderName = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'tvPackLeaderName'", TextView.class);
        target.tvPackLeaderCount = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'tvPackLeaderCount'", TextView.class);
        target.tvLeaderUnit = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'tvLeaderUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Each binding can be unbound once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTeamTotal = null;
        target.tvTeamTotalUnit = null;
        target.tvPackLeaderName = null;
        target.tvPackLeaderCount = null;
        target.tvLeaderUnit = null;

        // Dropping target releases the fragment held by this binding.
        this.target = null;
    }
}
