package app.widget.config;

import androidx.activity.ComponentActivity;

import com.evbebex.weather.databinding.ActivityAppwidgetImgBinding;

public final class ViewBindingFactory extends pd.g_2 implements od.l_2 {
    public ViewBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ComponentActivity activity = (ComponentActivity) o;
        return ActivityAppwidgetImgBinding.bind(o2.a_2.a(activity));
    }
}
