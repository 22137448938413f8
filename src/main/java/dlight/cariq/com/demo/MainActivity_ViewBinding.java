/*
 * Connects the login_with_google view of a MainActivity to its openOnboarding method and undoes
 * that on unbind. The constructor looks the view up in source and attaches a debouncing click
 * listener. unbind clears the listener, the view and the target.
 */
package dlight.cariq.com.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
	protected T target;

	private View loginWithGoogleView;

	@UiThread
	public MainActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing; the text names the bound method for that
		// error.
		view = Utils.findRequiredView(source, R.id.login_with_google, "method 'openOnboarding'");
		loginWithGoogleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openOnboarding();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// target doubles as the bound flag, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		loginWithGoogleView.setOnClickListener(null);
		loginWithGoogleView = null;

		this.target = null;
	}
}
