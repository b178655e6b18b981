/*
 * Base activity that sets up an edge-to-edge window with transparent system bars before creation.
 * Back presses go first to visible fragments that implement BackHandler. The toolbar home item is
 * turned into a back press, so it passes through the same fragment check.
 */
package ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;

import java.util.List;

import errors.ErrorLogger;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity(int contentLayout) {
        super(contentLayout);
    }

    /**
     * Lets content draw behind the status and navigation bars. The navigation bar ends up flagged
     * translucent, and both bars get a transparent colour.
     */
    public void setupImmersiveWindow() {
        View decorView = getWindow().getDecorView();
        b_2.m(decorView, "window.decorView");
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        b_2.m(fragments, "supportFragmentManager.fragments");
        // The first visible BackHandler fragment that returns true ends the method, and the press
        // goes no further; if none does, the default back behaviour runs.
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment instanceof BackHandler) {
                if (((BackHandler) fragment).handlesBackPress())
                    return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupImmersiveWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        b_2.n(item, "item");
        try {
            // Matches both the platform up-button id and the app's own home id. A Throwable raised
            // here is logged and falls through to the superclass handler.
            if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.handle(e);
        }
        return super.onOptionsItemSelected(item);
    }
}
