/*
 * Base fragment that exposes its host as an AppCompatActivity and answers BaseActivity's
 * back-press check.
 */
package ui.common;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.drawer.ConsentFragment;

public abstract class BaseFragment extends Fragment implements BackHandler {

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public boolean handlesBackPress() {
        // Only ConsentFragment instances consume back presses, so back cannot leave the host while
        // one is visible.
        if (this instanceof ConsentFragment) {
            return true;
        }
        return false;
    }

    public final AppCompatActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        // Null when the fragment is detached or the host is not an AppCompatActivity; closeHost
        // then does nothing.
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    public final void closeHost() {
        Activity host = getHostActivity();
        if (host != null) {
            host.finish();
        }
    }
}
