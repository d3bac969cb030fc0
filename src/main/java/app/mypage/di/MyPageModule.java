/*
 * Returns the ActivityModule's fragment as FragmentCallbacks after casting it to MyPageFragment; a
 * null fragment passes the cast but fails requireNonNull with the given message.
 */
package app.mypage.di;

import callbacks.FragmentCallbacks;

import java.util.Objects;

import app.flags2.ActivityModule;

import net.dorviria.component.myPage.ui.MyPageFragment;

public final class MyPageModule implements javax.inject.Provider {

    public static FragmentCallbacks provideFragment(ActivityModule module) {
        MyPageFragment provided = (MyPageFragment) module.fragment;
        Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
