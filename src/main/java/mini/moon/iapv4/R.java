package mini.moon.iapv4;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int animation_slide_from_right = 0x7f01000c;
        public static final int animation_slide_to_left = 0x7f01000d;
        public static final int nothing = 0x7f010028;
        public static final int slide_down = 0x7f010029;
        public static final int slide_in_left = 0x7f01002a;
        public static final int slide_out_right = 0x7f01002b;
        public static final int slide_up = 0x7f01002c;
    }

    public static final class drawable {
        public static final int background_best_value = 0x7f0800f0;
        public static final int background_button_purchase = 0x7f0800f1;
        public static final int background_plan_selected = 0x7f0800f2;
        public static final int background_plan_unselect = 0x7f0800f3;
        public static final int baseline_arrow_back_24 = 0x7f0800f4;
        public static final int circle_black_alpha = 0x7f0801a1;
        public static final int ic_banner_purchase_one_time = 0x7f080249;
        public static final int ic_premium_purchase = 0x7f0802a5;
        public static final int ic_purchase_baseline_close_24 = 0x7f0802a8;
        public static final int ic_purchase_feature_checked = 0x7f0802a9;
    }

    public static final class ViewIds {
        public static final int bt_close = 0x7f0a00e0;
        public static final int bt_plan = 0x7f0a00e1;
        public static final int bt_remove_ads = 0x7f0a00e2;
        public static final int btnDone = 0x7f0a00e6;
        public static final int rv_feature_unlock = 0x7f0a048e;
        public static final int rv_plan = 0x7f0a048f;
        public static final int tvCancelPurchase = 0x7f0a0545;
        public static final int tv_best_value = 0x7f0a055a;
        public static final int tv_price = 0x7f0a0563;
        public static final int tv_unlock = 0x7f0a0568;
        public static final int tv_value_price = 0x7f0a0569;
        public static final int tv_value_time = 0x7f0a056a;
    }

    public static final class layout {
        public static final int activity_purchase = 0x7f0d001e;
        public static final int dialog_purchase = 0x7f0d00ee;
        public static final int item_feature_unlock_view = 0x7f0d0111;
        public static final int item_purchase_value_view = 0x7f0d0112;
        public static final int upgrade_premium_success_dialog = 0x7f0d01e4;
    }

    public static final class string {
        public static final int common_cancel_purchase = 0x7f1200d8;
        public static final int common_one_time_payment = 0x7f120138;
        public static final int common_price_not_found = 0x7f12013e;
        public static final int common_purchase = 0x7f120140;
        public static final int common_subscription_monthly = 0x7f12014c;
        public static final int common_subscription_weekly = 0x7f12014d;
        public static final int common_subscription_yearly = 0x7f12014e;
        public static final int common_tnc_subscription_message = 0x7f120150;
        public static final int common_tnc_subscription_title = 0x7f120151;
        public static final int common_upgrade = 0x7f120154;
        public static final int one_time_purchase = 0x7f1202a0;
        public static final int purchase_best_value = 0x7f1202b5;
        public static final int purchase_choose_plan = 0x7f1202b6;
        public static final int purchase_continue = 0x7f1202b7;
        public static final int purchase_des = 0x7f1202b8;
        public static final int purchase_restore_purchase = 0x7f1202b9;
        public static final int purchase_title = 0x7f1202ba;
        public static final int remove_ads = 0x7f1202c3;
        public static final int remove_ads_des = 0x7f1202c4;
        public static final int unlock_feature_default_1 = 0x7f120387;
        public static final int unlock_feature_default_2 = 0x7f120388;
        public static final int unlock_feature_default_3 = 0x7f120389;
        public static final int upgrade_premium_success_done = 0x7f12038b;
        public static final int upgrade_premium_success_message = 0x7f12038c;
        public static final int upgrade_premium_success_title = 0x7f12038d;
        public static final int upgrade_to_premium_account = 0x7f12038e;
    }

}
