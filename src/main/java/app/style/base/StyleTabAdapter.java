/*
 * Pager adapter with three tabs, each creating its fragment by reflection: position 0 gives an
 * IconPagerFragment, 1 the LorroRoFragment from app.lorroro, and any other position, such as 2,
 * the LorroRoFragment from app.theme.
 */
package app.style.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.manager.b_2;

import app.icons.IconPagerFragment;

import app.lorroro.LorroRoFragment;


public final class StyleTabAdapter extends FragmentStateAdapter {
    public StyleTabAdapter(final Fragment fragment) {
        // The child fragment manager and the host's lifecycle tie the pages' state to the hosting
        // fragment.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        b_2.n(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    @Override
    public final Fragment createFragment(final int n) {
        Fragment fragment;
        if (n != 0) {
            if (n != 1) {
                // newInstance needs a public no-argument constructor; if creation fails the stack
                // trace is printed and the method ends by throwing, never returning a fragment.
                try {
                    fragment = (Fragment) app.theme.LorroRoFragment.class.newInstance();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    b_2.k(null);
                    throw null;
                }
            }
            else {
                try {
                    fragment = (Fragment) LorroRoFragment.class.newInstance();
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    b_2.k(null);
                    throw null;
                }
            }
        }
        else {
            try {
                fragment = (Fragment) IconPagerFragment.class.newInstance();
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
                b_2.k(null);
                throw null;
            }
        }
        return fragment;
    }
}
