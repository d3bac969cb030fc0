package activitymodule;

import android.app.Activity;

import app.ui3.UserItemRenderer;

/**
 * The module of a screen's subcomponent in the other versions' graphs (the profile card detail,
 * colleagues and related-employees screens): holds the activity it was made for, which the
 * subcomponent's providers read and cast to their screen.
 */
public final class ActivityComponent {
    public final Activity activity;

    public ActivityComponent(Activity activity) {
        this.activity = activity;
    }

    /** The screen as the tap listener of its person rows (the colleagues and related-employees screens are one). */
    public UserItemRenderer.TapListener provideTapListener() {
        return (UserItemRenderer.TapListener) activity;
    }
}
