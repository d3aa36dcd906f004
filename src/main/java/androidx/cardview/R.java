package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int cardBackgroundColor = 2130968720;

        public static final int cardCornerRadius = 2130968721;

        public static final int cardElevation = 2130968722;

        public static final int cardMaxElevation = 2130968724;

        public static final int cardPreventCornerOverlap = 2130968725;

        public static final int cardUseCompatPadding = 2130968726;

        public static final int cardViewStyle = 2130968727;

        public static final int contentPadding = 2130968873;

        public static final int contentPaddingBottom = 2130968874;

        public static final int contentPaddingLeft = 2130968876;

        public static final int contentPaddingRight = 2130968877;

        public static final int contentPaddingTop = 2130968879;

        private attr() {
        }

    }


    public static final class color {

        public static final int cardview_dark_background = 2131099700;

        public static final int cardview_light_background = 2131099701;

        public static final int cardview_shadow_end_color = 2131099702;

        public static final int cardview_shadow_start_color = 2131099703;

        private color() {
        }

    }


    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131165268;

        public static final int cardview_default_elevation = 2131165269;

        public static final int cardview_default_radius = 2131165270;

        private dimen() {
        }

    }


    public static final class style {

        public static final int Base_CardView = 2132017164;

        public static final int CardView = 2132017422;

        public static final int CardView_Dark = 2132017423;

        public static final int CardView_Light = 2132017424;

        private style() {
        }

    }


    public static final class styleable {

        public static final int[] CardView;

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        static {
            int[] attrs = new int[13];
            attrs[0] = 16843071;
            attrs[1] = 16843072;
            attrs[2] = 2130968720;
            attrs[3] = 2130968721;
            attrs[4] = 2130968722;
            attrs[5] = 2130968724;
            attrs[6] = 2130968725;
            attrs[7] = 2130968726;
            attrs[8] = 2130968873;
            attrs[9] = 2130968874;
            attrs[10] = 2130968876;
            attrs[11] = 2130968877;
            attrs[12] = 2130968879;
            CardView = attrs;
        }

        private styleable() {
        }

    }
}
