/*
 * Maps values in one of two modes. With id 0 it splits a string on pipes and returns, as a String,
 * what n_2.U gives for the pieces. With any other id it returns ScaleImageActivity.isPortrait for
 * a Bitmap; BITMAP_MAPPER is the shared Bitmap-mode instance.
 */
package app.sqlite;

import android.graphics.Bitmap;

import id.n_2;

import net.dorviria.ui.editCard.ScaleImageActivity;

import java.util.Arrays;

public final class PathOrBitmapMapper implements rd.l_2 {

    public static final PathOrBitmapMapper BITMAP_MAPPER = new PathOrBitmapMapper(1);

    public final int id;

    public PathOrBitmapMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object pathOrBitmap) {
        switch (this.id) {
            case 0:
                return (String) n_2.U(Arrays.asList(((String) pathOrBitmap).split("\\|")));
            default:
                return ScaleImageActivity.isPortrait((Bitmap) pathOrBitmap);
        }
    }

}
