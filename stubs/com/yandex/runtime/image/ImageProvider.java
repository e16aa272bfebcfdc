// Stand-in for the Yandex MapKit runtime (com.yandex.runtime), which no registry serves. Written from the
// app's calls only. An icon for a placemark: an id and a bitmap, kept so that drawing on it stays.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public abstract class ImageProvider {

    public abstract String getId();

    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(final Bitmap bitmap) {
        return new ImageProvider() {
            @Override
            public String getId() { return "bitmap:" + System.identityHashCode(bitmap); }

            @Override
            public Bitmap getImage() { return bitmap; }
        };
    }

    /** The drawable resource, drawn once into a bitmap at its own size. */
    public static ImageProvider fromResource(final Context context, final int resourceId) {
        return new ImageProvider() {
            private Bitmap bitmap;

            @Override
            public String getId() { return "resource:" + resourceId; }

            @Override
            public Bitmap getImage() {
                if (bitmap == null) {
                    Drawable drawable = ContextCompat.getDrawable(context, resourceId);
                    if (drawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    } else if (drawable != null) {
                        bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                }
                return bitmap;
            }
        };
    }
}
