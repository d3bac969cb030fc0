/*
 * Each call to get() starts a new Glide load of url with the owner's context. submit() returns a
 * future for the result without waiting on it.
 */
package app.image.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.functions.Supplier;

public final class BitmapSupplier implements Supplier<Object>
{
  @NonNull
  public final ContextHolder owner;
  @NonNull
  public final String url;

  public BitmapSupplier(@NonNull final ContextHolder owner,
      @NonNull final String url)
  {
    super();
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final Object get()
  {
    return Glide.with(this.owner.getContext()).load(this.url).submit();
  }
}
