package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

/* The search bar's back button: leaves the screen hosting the fragment. */
public final class BackClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public BackClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
