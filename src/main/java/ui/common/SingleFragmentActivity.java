package ui.common;

import androidx.fragment.app.BackStackRecord;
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
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.d(R.id.container, fragment, null, 2);
        transaction.i();
    }
}
