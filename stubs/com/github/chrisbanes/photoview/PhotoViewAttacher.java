// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView), which the registry
// does not serve: there is no zoom state, so update() only redraws the view.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void update() {
        imageView.invalidate();
    }
}
