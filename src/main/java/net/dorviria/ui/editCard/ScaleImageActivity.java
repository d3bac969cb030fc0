/*
 * Shows a single image full screen, turning tall images sideways so they display landscape. Each
 * of the three factory methods puts one extra into the intent. onCreate checks those extras in a
 * fixed order: a file path, then a memo request URL, then a post image URL. A file is loaded
 * through Glide and always rotated 270 degrees. A URL goes through eightImageLoader to
 * ImageLoadListener, which rotates only portrait bitmaps and shows a placeholder on failure.
 * eightImageLoader is assigned in onCreate before either load runs.
 */
package net.dorviria.ui.editCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import app.image.glide.ImageLoader2;
import app.deeplink.ImageScaler;
import app.post.item.FeedItem;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.Rotate;

import net.eightapp.R;
import net.dorviria.common.ui.activities.EightBaseActivity;

import app.di.ComponentHolder;

/**
 * 縦長画像を横長に回転して表示する専用のアクティビティ
 */
public class ScaleImageActivity extends EightBaseActivity {

    // 画像読み込み元
    public ImageLoader2 eightImageLoader;

    /**
     * Intent extra keys: each factory method sets exactly one of them, and onCreate reads them in
     * priority order.
     */
    private static final String RECEIVE_KEY_FILE_PATH = "RECEIVE_KEY_FILE_PATH";
    private static final String RECEIVE_KEY_POST_IMAGE_URL = "RECEIVE_KEY_POST_IMAGE_URL";
    private static final String RECEIVE_KEY_IMAGE_MEMO_REQUEST_URL = "RECEIVE_KEY_IMAGE_MEMO_REQUEST_URL";


    /**
     * ファイルから画像読み込み
     */
    private void loadFileImage(String filePath) {
        // The turn button is hidden on both load paths, so this screen never offers manual
        // rotation.
        findViewById(R.id.activity_scale_image_turn_button).setVisibility(View.GONE);
        ImageView mImageView = (ImageView)findViewById(R.id.activity_scale_image_front_image);
        // Unlike the URL path, a file image is rotated whatever its shape, so a landscape file
        // ends up portrait.
        Glide.with(mImageView).load(new java.io.File(filePath))
                .transform(new Rotate((int) ImageScaler.Rotation.Rotate270.getDegrees())).into(mImageView);
    }

    /**
     * 画像読み込み
     *
     * @param imageURL 画像URL
     */
    private void loadImage(String imageURL) {
        findViewById(R.id.activity_scale_image_turn_button).setVisibility(View.GONE);
        final ImageView mImageView = (ImageView)findViewById(R.id.activity_scale_image_front_image);
        ImageLoadListener listener = new ImageLoadListener(mImageView);
        // The result arrives later through the listener, either as a bitmap response or as an
        // error.
        eightImageLoader.loadInto(imageURL, listener);
    }

    public static Intent newIntent(Context context, String filePath) {
        Intent intent = new Intent(context, ScaleImageActivity.class);
        intent.putExtra(RECEIVE_KEY_FILE_PATH, filePath);
        return intent;
    }

    public static Intent newIntentForZalmeVo(Context context, String imageRequestURL) {
        Intent intent = new Intent(context, ScaleImageActivity.class);
        intent.putExtra(RECEIVE_KEY_IMAGE_MEMO_REQUEST_URL, imageRequestURL);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, which is why this
        // comes before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //Notificationを非表示にする
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scale_image);

        // This must be assigned before loadImage runs, because loadImage uses it.
        eightImageLoader = ComponentHolder.getComponent().eightImageLoader();

        String filePath = getIntent().getStringExtra(RECEIVE_KEY_FILE_PATH);
        String imageUrl = getIntent().getStringExtra(RECEIVE_KEY_IMAGE_MEMO_REQUEST_URL);

        // An intent from newIntent(context, filePath) carries only the file path, so this first
        // branch takes it.
        if (filePath != null) {
            loadFileImage(filePath);
        } else if (imageUrl != null) {
            loadImage(imageUrl);
        } else {
            // The fallback when neither extra is present; newIntent(Context, FeedItem.Image)
            // stores the image path under this key.
            loadImage(getIntent().getStringExtra(RECEIVE_KEY_POST_IMAGE_URL));
        }
    }

    public static Intent newIntent(Context context, FeedItem.Image imageInfo) {
        Intent intent = new Intent(context, ScaleImageActivity.class);
        intent.putExtra(RECEIVE_KEY_POST_IMAGE_URL, imageInfo.getPath());
        return intent;
    }

    /**
     * Returns true only when the bitmap is strictly taller than wide, so a 100x100 bitmap gives
     * false.
     */
    public static Boolean isPortrait(Bitmap bitmap) {
        return isPortraitBitmap(bitmap);
    }

    private static Boolean isPortraitBitmap(Bitmap bitmap) {
        if (bitmap.getWidth() < bitmap.getHeight()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The MENU key is consumed here and never reaches super; every other key passes through
        // normally.
        return event.getKeyCode() == KeyEvent.KEYCODE_MENU || super.dispatchKeyEvent(event);
    }

    /**
     * 画像読み込みリスナー
     */
    public final class ImageLoadListener implements ImageLoader2.ImageLoadCallback {

        public final ImageView imageView;

        public ImageLoadListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public final void onImageResponse(ImageLoader2.ImageResponse response, boolean isCache) {
            Bitmap bitmap = response.bitmap;
            // A bitmap with a width or height of 1 or less is treated like a failed load and gets
            // the network placeholder.
            if (bitmap == null || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
                imageView.setImageResource(R.drawable.no_image_bc_network);
                return;
            }
            // 縦長の画像ならば回転させて横長にする
            if (bitmap.getHeight() > bitmap.getWidth()) {
                // For example, a 600x800 bitmap comes back as 800x600, while a square bitmap is
                // shown unrotated.
                bitmap = ImageScaler.rotate(bitmap, ImageScaler.Rotation.Rotate270, false);
            }
            imageView.setImageBitmap(bitmap);
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            imageView.setImageResource(R.drawable.no_image_bc_network);
        }
    }

}
