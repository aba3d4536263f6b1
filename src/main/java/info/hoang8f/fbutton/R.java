package info.hoang8f.fbutton;

/**
 * The R that FButton's classes read and its AAR does not ship: the app's ids for its resources.
 */
public final class R {
    public static final class color {
        public static final int fbutton_default_color=0x7f04000a;
        public static final int fbutton_default_shadow_color=0x7f04000b;
    }
    public static final class dimen {
        public static final int fbutton_default_conner_radius=0x7f080002;
        public static final int fbutton_default_shadow_height=0x7f080007;
    }
    public static final class styleable {
        public static final int[] FButton = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
        public static final int FButton_buttonColor = 1;
        public static final int FButton_cornerRadius = 4;
        public static final int FButton_shadowColor = 2;
        public static final int FButton_shadowHeight = 3;
        public static final int FButton_shadowEnabled = 0;
    }
}
