package app.image.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import suppliers.FutureSupplier;

public final class BitmapSupplier implements FutureSupplier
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
    // Returns a Glide future at original size. Loading starts now, and the caller waits on the
    // future for the result.
    return Glide.with(this.owner.context).load(this.url).submit();
  }
}
