package dlight.cariq.com.demo.viewmanagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * One manager for the current activity; asking with another activity, or after kill(), gives a
 * new one.
 */
public class FragmentNavigationManager {
    private static FragmentNavigationManager instance;

    private AppCompatActivity activity;

    private FragmentNavigationManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public static FragmentNavigationManager getInstance(AppCompatActivity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new FragmentNavigationManager(activity);
        }
        return instance;
    }

    /**
     * Shows the fragment in the container and puts the change on the back stack under tag, so
     * Back brings the previous content back.
     */
    public void replaceFragment(int containerId, Fragment fragment, String tag, Bundle arguments) {
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void kill() {
        instance = null;
    }
}
