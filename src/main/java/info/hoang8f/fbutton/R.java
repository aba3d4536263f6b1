package info.hoang8f.fbutton;

/**
 * The R that FButton's classes read and its AAR does not ship: the app's ids for its resources.
 */
public final class R {
    public static final class color {
        public static final int fbutton_default_color = dallevan.application.quiz.youngfootballplayer.R.color.fbutton_default_color;
        public static final int fbutton_default_shadow_color = dallevan.application.quiz.youngfootballplayer.R.color.fbutton_default_shadow_color;
    }
    public static final class dimen {
        public static final int fbutton_default_conner_radius = dallevan.application.quiz.youngfootballplayer.R.dimen.fbutton_default_conner_radius;
        public static final int fbutton_default_shadow_height = dallevan.application.quiz.youngfootballplayer.R.dimen.fbutton_default_shadow_height;
    }
    public static final class styleable {
        public static final int[] FButton = dallevan.application.quiz.youngfootballplayer.R.styleable.FButton;
        public static final int FButton_buttonColor = dallevan.application.quiz.youngfootballplayer.R.styleable.FButton_buttonColor;
        public static final int FButton_cornerRadius = dallevan.application.quiz.youngfootballplayer.R.styleable.FButton_cornerRadius;
        public static final int FButton_shadowColor = dallevan.application.quiz.youngfootballplayer.R.styleable.FButton_shadowColor;
        public static final int FButton_shadowHeight = dallevan.application.quiz.youngfootballplayer.R.styleable.FButton_shadowHeight;
        public static final int FButton_shadowEnabled = dallevan.application.quiz.youngfootballplayer.R.styleable.FButton_shadowEnabled;
    }
}
