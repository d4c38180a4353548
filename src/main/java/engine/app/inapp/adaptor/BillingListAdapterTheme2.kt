/*
 * Shows billing plans in a RecyclerView, one row per Billing entry, and tracks which row the user
 * picked. onBindViewHolder fills each row through CustomViewHolder.updateData, then styles it from
 * selectedPos and the global Slave purchase flags, and reports rows to the
 * RecyclerViewClickListener. A tap sets selectedPos, notifies the listener and rebinds every row,
 * so the single highlighted row is redrawn from that shared field. isPurchaseItems maps a
 * billing_type string to its Slave ownership flag and is used both for styling and for blocking
 * taps.
 */
package engine.app.inapp.adaptor

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.squareup.picasso.Picasso

import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents
import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

import java.util.ArrayList

/**
 * Positions index directly into billingList, so getItemCount, getItem and binding all read the
 * same list the caller passed in.
 */
@Suppress("DEPRECATION")
class BillingListAdapterTheme2(
    private val context: Context,
    private val billingList: ArrayList<Billing>,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<BillingListAdapterTheme2.CustomViewHolder>() {

    /**
     * Index of the highlighted row; it starts at 0, so the first row counts as selected before any
     * tap. The click handler updates it.
     */
    var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val list = LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_theme2, null)
        return CustomViewHolder(list)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val billing: Billing = billingList.get(position)
        holder.updateData(billing)

        // Holders are recycled, so the checkbox is cleared first; otherwise a row that was checked
        // earlier would keep that state.
        holder.checkBox.isChecked = false
        if(position ==selectedPos)
        {
            val billingType=billing.billing_type

            // A selected row whose plan is not owned is checked, highlighted and reported to the
            // listener after 100 ms, so the host reacts to the default selection without a tap.
            // Example: selectedPos 0, row 0 is "monthly", IS_MONTHLY false, so the row is checked
            // and onViewClicked(0) fires.
            if (!isPurchaseItems(billingType)) {
                holder.checkBox.isChecked = true
                holder.rl.setBackgroundResource(R.drawable.purchased_theme2_plan_bg)
                Handler().postDelayed(Runnable {
                    recyclerViewClickListener.onViewClicked(position)
                },100)
            } else {
                // A selected row that is already owned gets the unselected look here; the
                // purchased styling in the when below then applies to it.
                holder.checkBox.isChecked = false
                holder.rl.setBackgroundResource(R.drawable.inapp_theme2_corner_color_unselect)
            }
        }
        else
        {
            holder.checkBox.isChecked = false
            holder.rl.setBackgroundResource(R.drawable.inapp_theme2_corner_color_unselect)
        }
        holder.rl.setOnClickListener { v ->

            // A yearly subscriber without pro may still upgrade to the pro item
            if (!(Slave.IS_YEARLY && !Slave.IS_PRO && billing.billing_type.equals("pro")) && (Slave.IS_PRO || Slave.IS_YEARLY || isPurchaseItems(billing.billing_type)))
            {
                // Example: with IS_YEARLY true and IS_PRO false, tapping "monthly" makes both
                // parts of the condition true, so the toast shows and nothing else happens.
                // Tapping "pro" makes the first part false, so the tap goes through.
                Toast.makeText(context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            context.logGAEvents(EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_CLICK)

            // The selection is stored before notifyDataSetChanged so the rebind highlights the new
            // row. This two-argument overload passes the tapped view, unlike the position-only
            // calls made while binding.
            selectedPos = position
            recyclerViewClickListener.onViewClicked(v, position)
            notifyDataSetChanged()
        }
        // Runs after the selection styling, so an owned plan overrides it. It shows the active
        // button, hides the checkbox and calls the listener on every bind. Plans ranked below an
        // owned one are dimmed, in the order weekly, monthly, quarterly, halfYear, yearly, pro.
        // Example: with IS_QUARTERLY true, weekly and monthly are dimmed to 0.5, quarterly is
        // marked active, and halfYear is left unchanged.
        when (billing.billing_type) {
            "free" -> if(Slave.hasPurchased(context)){}
            "weekly" -> {
                if (Slave.IS_WEEKLY) {
                    holder.rl.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.checkBox.isChecked = true
                    holder.checkBox.visibility= View.GONE
                    holder.btn_active.visibility=View.VISIBLE
                    recyclerViewClickListener.onViewClicked(position)
                }
                else if(Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY)
                {
                    holder.rl.setAlpha(0.5f)
                }
            }
            "monthly" -> {
                if (Slave.IS_MONTHLY) {
                    holder.rl.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.checkBox.isChecked = true
                    holder.checkBox.visibility= View.GONE
                    holder.btn_active.visibility=View.VISIBLE
                    recyclerViewClickListener.onViewClicked(position)
                }
                else if(Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY)
                {
                    holder.rl.setAlpha(0.5f)
                }
            }
            "quarterly" -> {
                if (Slave.IS_QUARTERLY) {
                    holder.rl.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.checkBox.isChecked = true
                    holder.checkBox.visibility= View.GONE
                    holder.btn_active.visibility=View.VISIBLE
                    recyclerViewClickListener.onViewClicked(position)
                }
                else if(Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY)
                {
                    holder.rl.setAlpha(0.5f)
                }
            }

            "halfYear" -> {
                if (Slave.IS_HALFYEARLY) {
                    holder.rl.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.checkBox.isChecked = true
                    holder.checkBox.visibility= View.GONE
                    holder.btn_active.visibility=View.VISIBLE
                    recyclerViewClickListener.onViewClicked(position)
                }
                else if(Slave.IS_PRO || Slave.IS_YEARLY)
                {
                    holder.rl.setAlpha(0.5f)
                }
            }
            "yearly" -> {
                if (Slave.IS_YEARLY) {
                    holder.rl.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.checkBox.isChecked = true
                    holder.checkBox.visibility= View.GONE
                    holder.btn_active.visibility=View.VISIBLE
                    recyclerViewClickListener.onViewClicked(position)
                }
                else if(Slave.IS_PRO)
                {
                    holder.rl.setAlpha(0.5f)
                }
            }
            "pro" -> {
                if (Slave.IS_PRO) {
                    holder.rl.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.checkBox.isChecked = true
                    holder.checkBox.visibility= View.GONE
                    holder.btn_active.visibility=View.VISIBLE
                    recyclerViewClickListener.onViewClicked(position)
                }
            }
            else -> {
                // For any billing_type not listed, the checkbox is shown checked whatever the
                // selection, replacing the reset done above.
                holder.checkBox.isChecked = true
                holder.checkBox.visibility= View.VISIBLE
            }
        }
    }

    /**
     * Returns whether the plan of this type is owned. "free" maps to Slave.hasPurchased(context)
     * and unknown types to false. Matching is case-sensitive, so only "halfYear" in that exact
     * form matches.
     */
    private fun isPurchaseItems(billingType: String): Boolean {
        when (billingType) {
            "weekly" -> {
                return Slave.IS_WEEKLY
            }
            "monthly" -> {
                return Slave.IS_MONTHLY
            }
            "quarterly" -> {
                return Slave.IS_QUARTERLY
            }

            "halfYear" -> {
                return Slave.IS_HALFYEARLY
            }
            "yearly" -> {
                return Slave.IS_YEARLY
            }
            "pro" -> {
                return Slave.IS_PRO
            }
            "free" -> {
                return Slave.hasPurchased(context)
            }
            else -> {
                return false
            }
        }

    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * Reads billingList directly; an out-of-range position throws from the list itself.
     */
    fun getItem(position: Int): Billing {
        return billingList[position]
    }

    /**
     * Looks up each child view once per inflated row, so rebinding only sets values.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var price: TextView = itemView.findViewById(R.id.tv_price_pro)
        var priceExpOriginal: TextView = itemView.findViewById(R.id.tv_price_exp_original)
        var title: TextView = itemView.findViewById(R.id.tv_pro_title)
        var textViewDes: TextView = itemView.findViewById(R.id.tv_price_subs)
        var puchasedIcon: ImageView = itemView.findViewById(R.id.iv_purchased_icon)
        var checkBox: CheckBox = itemView.findViewById(R.id.planPurchaseChk)
        var rl: RelativeLayout = itemView.findViewById(R.id.rl_parentPro)
        var btn_active:Button=itemView.findViewById(R.id.btn_active)


        fun updateData(billing: Billing) {
            // Picasso loads the offer image into the icon asynchronously, so the image can appear
            // after the text.
            Picasso.get().load(billing.product_offer_src).into(puchasedIcon)
            // The HTML in the price is reduced to plain text, then the offer sub text is added
            // after a space.
            price.text =
                addHtml(billing.product_price) + " " + billing.product_offer_sub_text
            // The struck-through original price is set only when the experiment status is "true"
            // (case-insensitive) and the type is exactly "price". The assignment replaces the
            // view's paint flags with strikethrough alone.
            if( !Slave.INAPP_EXPERIMENT_STATUS.isNullOrEmpty() && Slave.INAPP_EXPERIMENT_STATUS.equals("true",true) && !Slave.INAPP_EXPERIMENT_TYPE.isNullOrEmpty() && Slave.INAPP_EXPERIMENT_TYPE.equals("price")){
                priceExpOriginal.text= addHtml(billing.pre_product_price)
                priceExpOriginal.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Rows with an empty trial description or offer text hide those views and show them
            // otherwise. Both branches set visibility, so recycled rows do not keep a stale state.
            if (billing.iap_product_trial_des.isEmpty() || (billing.iap_product_trial_des.isNotEmpty() && (billing.iap_product_trial_des == ""))) {
                textViewDes.visibility = View.GONE
            } else {
                textViewDes.visibility = View.VISIBLE
                textViewDes.text = billing.iap_product_trial_des
            }
            if (billing.product_offer_text.isEmpty() || (billing.product_offer_text.isNotEmpty() && (billing.product_offer_text == ""))) {
                title.visibility = View.GONE
            } else {
                title.visibility = View.VISIBLE
                title.text = billing.product_offer_text
            }
        }

        /**
         * Parses the text as HTML and returns only its characters, so tags are dropped and
         * entities such as &amp; become the characters they stand for.
         */
        private fun addHtml(text: String): String {
            return Html.fromHtml(text).toString()
        }
    }
}
