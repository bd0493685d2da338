package com.elravio.agent.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo picking for the ID card: a gallery-or-camera chooser, the picked Uri, and the image scaled
 * down and re-encoded as JPEG.
 */
public class CameraUtils {
    private static final int MAX_IMAGE_SIDE = 1280;

    /**
     * Where the camera of the last chooser writes its photo (a cache file shared through the app's
     * FileProvider).
     */
    public static Uri lastCameraImageSaved;

    public static Intent getImageFromGalleryCamera(Activity activity) {
        File photo = new File(activity.getCacheDir(), "id_card_" + System.currentTimeMillis() + ".jpg");
        lastCameraImageSaved = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);

        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, lastCameraImageSaved)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        return Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
    }

    /**
     * The picked image, or null for a camera result (the photo is then at lastCameraImageSaved).
     */
    public static Uri getImageUri(Intent data) {
        return data == null ? null : data.getData();
    }

    /**
     * Every byte of the picked image, read to the stream's end (available() may count fewer); the
     * stream is closed on every path.
     */
    public static byte[] readImage(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream input = resolver.openInputStream(uri)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int read; (read = input.read(chunk)) != -1; ) output.write(chunk, 0, read);
            return output.toByteArray();
        }
    }

    /**
     * Decodes the image at most MAX_IMAGE_SIDE pixels on its longer side and encodes it as JPEG;
     * null when the bytes are no image.
     */
    public static byte[] convertImage(byte[] image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE)
            options.inSampleSize *= 2;

        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
        if (bitmap == null)
            return null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }
}
