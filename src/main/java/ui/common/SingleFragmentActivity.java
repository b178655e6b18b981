/*
 * Activity with a single container layout that shows one BaseFragment at a time, swapped in by
 * showFragment.
 */
package ui.common;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;

public abstract class SingleFragmentActivity extends BaseActivity {

    public SingleFragmentActivity() {
        super(R.layout.activity_container);
    }

    public final void showFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        b_2.m(manager, "supportFragmentManager");
        // Replaces whatever fragment sits in R.id.container without adding to the back stack.
        // commit schedules the change rather than applying it at once.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
