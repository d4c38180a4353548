/*
 * Shows billing plans in a RecyclerView, highlights one selected row and marks or dims plans the
 * user already holds, using the static subscription flags on Slave. onBindViewHolder first fills a
 * row through CustomViewHolder.updateData, then sets its background, checkbox and active button
 * from selectedPos and the plan's billing_type. A tap checks the flags, logs an analytics event,
 * stores the new selectedPos, calls the RecyclerViewClickListener and rebinds every row, so
 * selection lives only in selectedPos and is reapplied on each bind. Binding can also call the
 * listener: after 100 ms for the selected row, and at once for a plan the user already holds.
 */
package engine.app.inapp.adaptor

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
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

import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logGAEvents
import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave
import engine.app.utils.Constants

/**
 * Adapter over billingList, which it reads by index and whose size is the item count.
 */
public class BillingListAdaptertheme1(
    private val context: Context,
    private val billingList: ArrayList<Billing>,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<BillingListAdaptertheme1.CustomViewHolder>() {

    /**
     * Index of the highlighted row; it starts at 0, so the first plan is preselected on the first
     * bind, and only a row tap changes it.
     */
    var selectedPos = 0

    /**
     * This method is called when creating a new ViewHolder.
     * It inflates the layout of the item view for the RecyclerView.
     *
     * @param parent The parent ViewGroup in which the new View will be added after it is bound
     *              to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new CustomViewHolder containing the inflated view.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_theme1, null)
        return CustomViewHolder(view)
    }

    /**
     * Runs in a fixed order: fill texts, apply the selectedPos highlight, attach the tap handler,
     * then apply the billing_type rules. The last step runs after the highlight, so it can replace
     * that step's background and checkbox state for held plans.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val billing: Billing = billingList[position]
        holder.updateData(billing)
        // Rows are recycled, so the checkbox is cleared before this row's state is applied.
        holder.checkBox.setChecked(false)
        // Example: selectedPos 0, first plan "monthly" and IS_MONTHLY false gives a checked box,
        // the corner_color background and a delayed onViewClicked(0). If IS_MONTHLY is true, the
        // row is drawn unselected here instead.
        if (position == selectedPos) {
            val billing_type: String = billing.billing_type
            if (!isPurchaseItems(billing_type)) {
                holder.checkBox.setChecked(true)
                holder.rl.setBackgroundResource(R.drawable.corner_color)
                // Uses the one-argument onViewClicked, posted to the main looper, so it runs 100
                // ms after this bind has returned.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    recyclerViewClickListener.onViewClicked(position)
                }, 100)
            } else {
                holder.checkBox.setChecked(false)
                holder.rl.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
            }
        } else {
            holder.checkBox.setChecked(false)
            holder.rl.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
        }



        // Three cases. If the user is not pro but is yearly and the row is "pro", the tap selects
        // the row. If the user is neither pro nor yearly, the tap is refused only for a plan
        // already held. In every other case it is refused. Example: a yearly user tapping
        // "monthly" gets the toast, while tapping "pro" selects it.
        holder.rl.setOnClickListener(View.OnClickListener { view ->
            if (!Slave.IS_PRO && Slave.IS_YEARLY && billing.billing_type.equals("pro")) {
                // a yearly subscriber may still pick the pro plan
            } else if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                val billing_type: String = billing.billing_type
                if (isPurchaseItems(billing_type)) {
                    Toast.makeText(
                        context,
                        "You are already a premium member",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
            } else {
                Toast.makeText(
                    context,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            }
            // selectedPos is set before notifyDataSetChanged so that the rebind highlights the
            // tapped row; this path uses the two-argument onViewClicked with the tapped view.
            logGAEvents(context, EngineAnalyticsConstant.FIREBASE_INAPP_PURCHASE_CLICK)
            selectedPos = position
            recyclerViewClickListener.onViewClicked(view, position)
            // Rebinding every row reapplies the highlight and also posts the delayed one-argument
            // callback for the newly selected row.
            notifyDataSetChanged()
        })
        // For each known type, a plan the user holds gets the corner_color background, a hidden
        // checkbox, a visible active button and an immediate onViewClicked(position). A row is
        // dimmed to half alpha when the user holds a plan later in the order weekly, monthly,
        // quarterly, halfYear, yearly, pro. Example: with IS_YEARLY true, the weekly through
        // halfYear rows are dimmed.
        val billing_type: String? = billing.billing_type
        if (billing_type != null) {
            when (billing_type) {
                "weekly" -> {
                    if (Slave.IS_WEEKLY) {
                        holder.rl.setBackgroundResource(R.drawable.corner_color)
                        holder.checkBox.setChecked(true)
                        holder.checkBox.setVisibility(View.GONE)
                        holder.btn_active.setVisibility(View.VISIBLE)
                        recyclerViewClickListener.onViewClicked(position)
                    } else if (Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                        holder.rl.setAlpha(0.5f)
                    }
                }

                "monthly" -> {
                    if (Slave.IS_MONTHLY) {
                        holder.rl.setBackgroundResource(R.drawable.corner_color)
                        holder.checkBox.setChecked(true)
                        holder.checkBox.setVisibility(View.GONE)
                        holder.btn_active.setVisibility(View.VISIBLE)
                        recyclerViewClickListener.onViewClicked(position)
                    } else if (Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                        holder.rl.setAlpha(0.5f)
                    }
                }

                "quarterly" -> {
                    if (Slave.IS_QUARTERLY) {
                        holder.rl.setBackgroundResource(R.drawable.corner_color)
                        holder.checkBox.setChecked(true)
                        holder.checkBox.setVisibility(View.GONE)
                        holder.btn_active.setVisibility(View.VISIBLE)
                        recyclerViewClickListener.onViewClicked(position)
                    } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                        holder.rl.setAlpha(0.5f)
                    }
                }

                "halfYear" -> {
                    if (Slave.IS_HALFYEARLY) {
                        holder.rl.setBackgroundResource(R.drawable.corner_color)
                        holder.checkBox.setChecked(true)
                        holder.checkBox.setVisibility(View.GONE)
                        holder.btn_active.setVisibility(View.VISIBLE)
                        recyclerViewClickListener.onViewClicked(position)
                    } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                        holder.rl.setAlpha(0.5f)
                    }
                }

                "yearly" -> {
                    if (Slave.IS_YEARLY) {
                        holder.rl.setBackgroundResource(R.drawable.corner_color)
                        holder.checkBox.setChecked(true)
                        holder.checkBox.setVisibility(View.GONE)
                        holder.btn_active.setVisibility(View.VISIBLE)
                        recyclerViewClickListener.onViewClicked(position)
                    } else if (Slave.IS_PRO) {
                        holder.rl.setAlpha(0.5f)
                    }
                }

                "pro" -> {
                    if (Slave.IS_PRO) {
                        holder.rl.setBackgroundResource(R.drawable.corner_color)
                        holder.checkBox.setChecked(true)
                        holder.checkBox.setVisibility(View.GONE)
                        holder.btn_active.setVisibility(View.VISIBLE)
                        recyclerViewClickListener.onViewClicked(position)
                    }
                }

                "free" -> if (Slave.hasPurchased(context)) {
                }

                else -> {
                    // A type outside the known set shows a visible, checked checkbox whatever
                    // selectedPos is.
                    holder.checkBox.setChecked(true)
                    holder.checkBox.setVisibility(View.VISIBLE)
                }
            }
        } else {
            // A null type is treated like an unknown one: a visible, checked checkbox.
            holder.checkBox.setChecked(true)
            holder.checkBox.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns true only when billing_type names a plan whose Slave flag is set; for "free" it
     * returns Slave.hasPurchased, and unknown strings give false. Example: "halfYear" with
     * IS_HALFYEARLY true returns true, and "Yearly" returns false because matching is
     * case-sensitive.
     */
    private fun isPurchaseItems(billing_type: String): Boolean {
        when (billing_type) {
            "weekly" -> if (Slave.IS_WEEKLY) {
                return true
            }

            "monthly" -> if (Slave.IS_MONTHLY) {
                return true
            }

            "quarterly" -> if (Slave.IS_QUARTERLY) {
                return true
            }

            "halfYear" -> if (Slave.IS_HALFYEARLY) {
                return true
            }

            "yearly" -> if (Slave.IS_YEARLY) {
                return true
            }

            "pro" -> if (Slave.IS_PRO) {
                return true
            }

            "free" -> return Slave.hasPurchased(context)
            else -> {}
        }
        return false
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in the data set.
     */
    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * Returns the billing item at the given adapter position.
     *
     * @param position The adapter position to query.
     * @return The billing item at that position.
     */
    fun getItem(position: Int): Billing {
        // Reads straight from billingList, so a position outside 0 until getItemCount throws
        // IndexOutOfBoundsException.
        return billingList[position]
    }

    /**
     * Looks up each child view once in init, and binding then reuses these references for every
     * plan shown in this row.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var price: TextView
        var priceExpOriginal: TextView
        var textViewDes: TextView
        var puchasedIcon: ImageView
        var rl: RelativeLayout
        var btn_active: Button
        var checkBox: CheckBox

        init {
            title = itemView.findViewById<TextView>(R.id.tv_pro_title)
            price = itemView.findViewById<TextView>(R.id.tv_price_pro)
            textViewDes = itemView.findViewById<TextView>(R.id.tv_price_subs)
            priceExpOriginal = itemView.findViewById<TextView>(R.id.tv_price_exp_original)
            puchasedIcon = itemView.findViewById<ImageView>(R.id.iv_purchased_icon)
            checkBox = itemView.findViewById<CheckBox>(R.id.planPurchaseChk)
            rl = itemView.findViewById<RelativeLayout>(R.id.rl_parentPro)
            btn_active = itemView.findViewById<Button>(R.id.btn_active)
        }

        /**
         * Fills the texts and icon of one row from a Billing. Fields read with !! throw
         * NullPointerException when null, and the price line is the HTML-stripped product_price, a
         * space, then product_offer_sub_text.
         */
        fun updateData(billing: Billing) {
            // Only sources longer than 10 characters are passed to Constants.loadJsonFromAsset;
            // otherwise the icon keeps whatever it showed before.
            if (billing.product_offer_src != null && billing.product_offer_src!!
                    .length > 0 && billing.product_offer_src!!.length > 10
            ) {
                Constants.loadJsonFromAsset(puchasedIcon, billing.product_offer_src)
            }
            price.setText(
                addHtml(
                    billing.product_price
                ).toString() + " " + billing.product_offer_sub_text
            )

            // The status is compared without regard to case, but the type must be exactly "price";
            // only then is the earlier price shown, struck through.
            if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS.equals(
                    "true",
                    ignoreCase = true
                )
                && Slave.INAPP_EXPERIMENT_TYPE != null && Slave.INAPP_EXPERIMENT_TYPE.equals("price")
            ) {
                priceExpOriginal.setText(addHtml(billing.pre_product_price))
                // setPaintFlags sets the flags to strike-through alone rather than adding it to
                // the existing ones.
                priceExpOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            }
            // An empty description hides the view; otherwise it is shown with the text. The second
            // and third tests add nothing to the first.
            if (billing.iap_product_trial_des!!.length == 0 || billing.iap_product_trial_des!!
                    .length <= 0 || billing.iap_product_trial_des.equals("")
            ) {
                textViewDes.setVisibility(View.GONE)
            } else {
                textViewDes.setVisibility(View.VISIBLE)
                textViewDes.setText(billing.iap_product_trial_des)
            }
            // Same rule for the offer text: an empty value hides the title, a non-empty one sets
            // and shows it.
            if (billing.product_offer_text!!.length == 0 || billing.product_offer_text!!
                    .length <= 0 || billing.product_offer_text.equals("")
            ) {
                title.setVisibility(View.GONE)
            } else {
                title.setVisibility(View.VISIBLE)
                title.setText(billing.product_offer_text)
            }
        }

        /**
         * Html.fromHtml parses the markup and toString drops the styling, so "<b>4.99</b>" becomes
         * "4.99".
         */
        private fun addHtml(text: String): String {
            return Html.fromHtml(text).toString()
        }
    }
}
