/*
 * Styles screen host: start() launches it from any context, and onCreate hands a new
 * StyleMainFragment to showFragment only on a first creation, not when the activity is recreated
 * with saved state.
 */
package com.evbebex.weather.ui.style

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.style.base.BaseActivity
import app.style.base.StyleMainFragment

/*
 * The styles screen: hosts StyleMainFragment (icon sets, widget gallery, notification styles).
 */
class StyleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            showFragment(StyleMainFragment())
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StyleActivity::class.java))
        }
    }
}
