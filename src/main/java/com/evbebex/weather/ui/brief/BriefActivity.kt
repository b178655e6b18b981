/*
 * Takes the WeatherDataSet that start puts under "K_ARGS" and passes it unchanged to the fragment
 * in a new bundle with the same key.
 */
package com.evbebex.weather.ui.brief

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.evbebex.weather.model.WeatherDataSet
import ui.common.SingleFragmentActivity
import ui.hourly.BriefFragment

/*
 * The daily weather brief the daily-weather notification opens: hosts BriefFragment with the data set ("K_ARGS").
 */
class BriefActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState != null) return
        // Without data the activity closes at once instead of showing an empty brief.
        val data = intent.getParcelableExtra<WeatherDataSet>("K_ARGS") ?: return finish()
        showFragment(BriefFragment().apply { arguments = bundleOf("K_ARGS" to data) })
    }

    companion object {
        fun start(context: Context, data: WeatherDataSet) {
            // FLAG_ACTIVITY_NEW_TASK lets start be called from a context that is not an activity,
            // such as a service.
            context.startActivity(Intent(context, BriefActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("K_ARGS", data))
        }
    }
}
