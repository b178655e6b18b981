/*
 * Premium screen: lists what premium brings (PremiumItemAdapter) and offers the purchase. The app
 * carries no billing library, so a purchase attempt leaves billing.BillingStatus unpaid.
 */
package com.evbebex.weather.ui.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingStatus
import com.channel.weather.forecast.R
import ui.common.BaseActivity
import ui.premium.PremiumItemAdapter

/**
 * The screen closes itself once BillingStatus reports a purchase, and its close button also
 * finishes it.
 */
class PremiumActivity : BaseActivity(R.layout.activity_premium) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val itemAdapter = PremiumItemAdapter()
        // Each string of the premium_items array becomes one row of the list.
        itemAdapter.items = resources.getStringArray(R.array.premium_items).toList()
        findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        findViewById<View>(R.id.btn_close)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.btn_premium)!!.setOnClickListener {
            // An unpaid user's tap shows a toast and nothing more, and a purchased user's tap does
            // nothing.
            if (!BillingStatus.isPurchased()) {
                Toast.makeText(this, R.string.premium_purchase_unavailable, Toast.LENGTH_SHORT).show()
            }
        }
        // LiveData delivers its current value when the observer becomes active, so a status that
        // is already purchased closes the screen right after it opens.
        BillingStatus.liveData().observe(this) { purchased -> if (purchased) finish() }
    }

    companion object {
        /**
         * A null context does nothing. launch and startPremiumActivity forward here, and
         * isPurchased and isPremium both return the same BillingStatus answer.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, PremiumActivity::class.java))
        }

        fun launch(context: Context?) = start(context)

        fun startPremiumActivity(context: Context?) = start(context)

        fun isPurchased(): Boolean = BillingStatus.isPurchased()

        fun isPremium(): Boolean = BillingStatus.isPurchased()
    }
}
