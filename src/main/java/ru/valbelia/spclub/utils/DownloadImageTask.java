/*
 * Loads an image into an ImageView, downloading it only when no cached copy exists under the
 * chosen name. doInBackground picks the name, skips the network when the file is already cached,
 * and otherwise decodes the URL stream into a bitmap. onPostExecute then shows a downloaded bitmap
 * and, when saving is enabled, caches it, or falls back to decoding the cached file when nothing
 * was downloaded. The name field is shared between both steps.
 */
package ru.valbelia.spclub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    private Boolean save;
    private String imagename_ ;
    private String newimagename_ = "" ;
    private Context context;
    ImageView bmImage;

    public DownloadImageTask(Context context, ImageView bmImage, String imageName_, Boolean save, Boolean fullsize) {
        this.save = save;
        this.bmImage = bmImage;
        imagename_ = imageName_;
        this.context = context;
    }

    protected Bitmap doInBackground(String... urls) {
        String urldisplay = urls[0];
        Bitmap mIcon11 = null;

        // An optional second argument overrides the constructor's name for both the cache check
        // and the later save.
        if (urls.length == 2){
            newimagename_ = urls[1];
        }
        if(!newimagename_.isEmpty()){
            imagename_ = newimagename_;
        }
        Boolean ifmOdifyed = ImageStorage.checkifImageExists(imagename_);

        if (!ifmOdifyed) {
            try {
                InputStream in = new URL(urldisplay).openStream();
                try {
                    mIcon11 = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                Log.e("DownloadImageTask", String.valueOf(e.getMessage()));
                e.printStackTrace();

            }
        }
        // Null means either a cache hit or a failed download; onPostExecute tells them apart by
        // checking the cache again.
        return mIcon11;
    }

    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            bmImage.setImageBitmap(result);
            bmImage.setVisibility(View.VISIBLE);

            if (save) {
                Boolean ifmOdifyed = ImageStorage.checkifImageExists(imagename_);
                if (!ifmOdifyed) {
                    ImageStorage.saveToSdCard(context, result, imagename_);
                }
            }
        } else {
            if (ImageStorage.checkifImageExists(imagename_)) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(ImageStorage.getImage(imagename_).getAbsolutePath(), bmOptions);
                bmImage.setImageBitmap(bitmap);
                bmImage.setVisibility(View.VISIBLE);
            }
        }
    }

}
