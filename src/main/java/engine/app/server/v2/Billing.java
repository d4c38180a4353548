package engine.app.server.v2;

/** One plan of the premium screen, from the config. billing_type: pro, weekly, monthly, ... */
public class Billing {
    public String billing_type = "", button_text = "", iap_trial_des = "", iap_product_trial_des = "",
            pre_product_price = "", product_id = "", product_offer_src = "", product_offer_sub_text = "",
            product_offer_text = "", product_price = "";
}
