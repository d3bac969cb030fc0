package injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The module of a screen's subcomponent: holds the activity, or the fragment and its activity, that
 * the subcomponent's providers read (PostDetailActivity, LabelDetailActivity, HomeFragment, ...),
 * and passes bound implementations through unchanged.
 */
public final class ActivityModule {
    public final Activity activity;
    public final Fragment fragment;

    public ActivityModule(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ActivityModule(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    /** The post detail screen's helper, bound as given. */
    public <T> T providePostDetailHelper(T helper) {
        return helper;
    }

    /** The screen's resolver, bound as given. */
    public <T> T provideResolver(T resolver) {
        return resolver;
    }

    /** The screen's post list actions, bound as given. */
    public <T> T providePostItemListActions(T actions) {
        return actions;
    }
}
