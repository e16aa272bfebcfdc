/*
 * Caches bitmaps as JPEG files in a fixed photos folder under the external storage root and finds
 * them again by name. Saving and lookup build the same folder path and the same name-plus-.jpg
 * file name, so a name saved here is found by the lookup. When storage is not mounted, saving
 * returns null and lookup reports no file. A helper also derives such a name from a URL.
 */
package ru.valbelia.spclub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class ImageStorage {

    //Save images to sd card
    public static String saveToSdCard(Context context, Bitmap bitmap, String filename) {
        String stored = null;
        String state = Environment.getExternalStorageState();

        if( !state.equals(Environment.MEDIA_MOUNTED) ) {
            Log.d("ImageStorage", "SD cart none!!!");
            return stored;
        }

        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.getAbsolutePath() + "/beauty-helper/cash/photos");
        if(!folder.exists()) {
            boolean check = folder.mkdirs();
            if (!check) return stored;
        }
        File file = new File(folder.getAbsoluteFile(), filename + ".jpg");
        // An existing file is kept as is and the method returns null, the same as a failure.
        if(!file.exists()) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                stored = "success";

            } catch (Exception e) {
                e.printStackTrace();
                if (out != null) {
                    try { out.close(); } catch (Exception ignored) { }
                }
                // Removes a partly written file so a later lookup does not find a broken image.
                file.delete();
            }
        }
        return stored;
    }




    // Проверка и получение существующего файла
    public static File getImage(String imageName) {
        File mediaImage = null;
        String state = Environment.getExternalStorageState();
        if( !state.equals(Environment.MEDIA_MOUNTED) ) {
            Log.d("ImageStorage", "SD cart none!!!");
            return mediaImage;
        }

        File sdcard = Environment.getExternalStorageDirectory();
        File mediaStorageDir = new File(sdcard.getAbsolutePath()+"/beauty-helper/cash/photos");
        if (!mediaStorageDir.exists()) return mediaImage;

        mediaImage = new File(mediaStorageDir.getPath() + "/"+ imageName+".jpg");
        if (mediaImage.exists()){
            return mediaImage;
        }
        return null;
    }


    public static boolean checkifImageExists(String imageName)
    {
        File file = getImage(imageName);
        if (file != null)
            return true;
        return false;
    }

    public static  String getNameFromUrl(String url){
        String[] namep = url.split("/");
        String name = namep[namep.length-1];
        // Cuts the last four characters as an extension, so "a/b/photo.png" gives "photo"; a final
        // segment shorter than four characters throws.
        name = name.substring(0,name.length()-4);
        name = name.split("\\?")[0];
        return name;
    }

}
