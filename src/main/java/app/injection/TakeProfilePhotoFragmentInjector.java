/*
 * Injects a TakeProfilePhotoFragment with a use case to update the profile photo, one to delete
 * it, a dispatcher and an intent resolver. The fragment's androidInjector and every image loader
 * come from the AndroidInjectorImpl given at construction. Other services come from the app
 * component. The update use case is itself built over an image-load use case. Each use case gets
 * its own dispatcher, API client and image loader lookups.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import api.client.ApiProvider;
import app.chat.roomlist.ImageLoadUseCase;
import app.dispatch5.ScreenStateDispatcher;
import app.domain.usecase.ImageUploader;
import app.domain.usecase.ProfileImageLoader;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import app.person2.PersonNameProvider;
import useroption.BitmapCache;
import dagger.android.AndroidInjector;
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment;

public final class TakeProfilePhotoFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final AndroidInjectorImpl injector;

    public TakeProfilePhotoFragmentInjector(AppComponent appComponent, AndroidInjectorImpl androidInjectorImpl) {
        this.appComponent = appComponent;
        this.injector = androidInjectorImpl;
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for a different type before any field is assigned.
        TakeProfilePhotoFragment takeProfilePhotoFragment = (TakeProfilePhotoFragment) obj;
        // buildActivityInjector is called on every inject, so each fragment gets the result of its
        // own call.
        takeProfilePhotoFragment.androidInjector = this.injector.buildActivityInjector();
        ScreenStateDispatcher dispatcher = this.appComponent.coreComponent.dispatcher();
        // A null dispatcher throws NullPointerException with this message, and every later lookup
        // is guarded the same way. Fields assigned before a failure stay set.
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        // The dispatcher, this API client and the first image loader go straight into
        // ImageUploader. The next group of lookups builds the ImageLoadUseCase nested inside it.
        ApiProvider apiProvider = AppComponent.createMainApiClient(this.appComponent);
        ImageLoader2 createEightImageLoader = this.injector.createEightImageLoader();
        ScreenStateDispatcher dispatcher2 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        ImageLoader2 createEightImageLoader2 = this.injector.createEightImageLoader();
        BitmapCache bitmapCache = this.appComponent.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        PersonNameProvider createPersonNameProvider = AppComponent.createPersonNameProvider(this.appComponent);
        Context context = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ImageLoadUseCase imageLoadUseCase = new ImageLoadUseCase(dispatcher2, createEightImageLoader2, bitmapCache, createPersonNameProvider, context);
        // ImageUploader becomes updateProfilePhotoUseCase. Its own image loader and the one inside
        // its ImageLoadUseCase come from separate createEightImageLoader calls.
        ImageUploader imageUploader = new ImageUploader(dispatcher, apiProvider, createEightImageLoader, imageLoadUseCase);
        takeProfilePhotoFragment.updateProfilePhotoUseCase = imageUploader;
        ScreenStateDispatcher dispatcher3 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(dispatcher3, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider2 = AppComponent.createMainApiClient(this.appComponent);
        Context context2 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        ImageLoader2 createEightImageLoader3 = this.injector.createEightImageLoader();
        BitmapCache bitmapCache2 = this.appComponent.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache2, "Cannot return null from a non-@Nullable component method");
        // ProfileImageLoader becomes deleteProfilePhotoUseCase. It takes a dispatcher, the main
        // API client, context, an image loader and the bitmap cache, all from fresh lookups.
        ProfileImageLoader profileImageLoader = new ProfileImageLoader(dispatcher3, apiProvider2, context2, createEightImageLoader3, bitmapCache2);
        takeProfilePhotoFragment.deleteProfilePhotoUseCase = profileImageLoader;
        ScreenStateDispatcher dispatcher4 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(dispatcher4, "Cannot return null from a non-@Nullable component method");
        // The fragment also keeps a dispatcher of its own, looked up separately from the ones
        // given to the use cases.
        takeProfilePhotoFragment.useCaseDispatcher = dispatcher4;
        NavigationIntents navigationIntents = this.appComponent.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        takeProfilePhotoFragment.activityIntentResolver = navigationIntents;
    }
}
