/*
 * Shows the fourth intro page, which has no behaviour beyond its layout. The view is inflated
 * detached from the container, since the fragment manager attaches whatever onCreateView returns.
 */
package dlight.cariq.com.demo.fragment.intro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dlight.cariq.com.demo.R;

public class IntroFourthFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_fourth, container, false);
    }
}
