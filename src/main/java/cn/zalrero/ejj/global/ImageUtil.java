package cn.zalrero.ejj.global;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Images picked from the gallery, and images that the server sends as Base64 text.
 */
public class ImageUtil {

    /** Longest side of a preview bitmap. */
    private static final int PREVIEW_SIZE = 512;

    public static byte[] decodeBase64Image(String base64) {
        // DEFAULT accepts line breaks in the text. Malformed Base64 throws
        // IllegalArgumentException.
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * The picked image of an ACTION_GET_CONTENT result, or null when nothing was picked.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // No data means the pick was cancelled.
        return data == null ? null : data.getData();
    }

    /**
     * Decodes the image behind uri, scaled down so that a preview does not hold the full size.
     */
    public static Bitmap decodeUri(Context context, Uri uri) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, with no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
        int scale = 1;
        // Doubles the scale until both sides fit within 512. For 3000x2000: 2 gives 1500, 4 gives
        // 750, and 8 gives 375x250, so the scale is 8.
        while (options.outWidth / scale > PREVIEW_SIZE || options.outHeight / scale > PREVIEW_SIZE) {
            scale *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = scale;
        // The stream is opened again because the first pass has read it.
        return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, decode);
    }

    /**
     * A file path for uri: the file itself for a file uri, the media store's path where it gives
     * one, else a copy in the cache folder that keeps the name's extension.
     */
    public static String getPath(Context context, Uri uri) {
        // A file uri already names a path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
            String name = null;
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // DATA can be null or name a file that cannot be reached, so the path is used only
                // when the file exists.
                if (path != null && new File(path).exists()) {
                    return path;
                }
                name = cursor.getString(1);
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
            // getName strips any folder part of the name, so the copy stays in the cache folder. A
            // later copy with the same name replaces it.
            File file = new File(context.getCacheDir(), new File(name).getName());
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
