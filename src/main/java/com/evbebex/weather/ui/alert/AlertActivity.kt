/*
 * Screen of one weather alert: hosts alert.AlertFragment with the alert ("data") and the
 * location ("location") it was started with.
 */
package com.evbebex.weather.ui.alert

import android.os.Bundle
import alert.AlertFragment
import ui.common.SingleFragmentActivity

class AlertActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showFragment(AlertFragment().apply { arguments = intent.extras })
        }
    }

    companion object
}
