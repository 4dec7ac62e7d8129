package com.belderia.idcardwallet.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared keys, messages and file helpers of the card list and the generated-PDF screens.
 */
public class App_Constant {

    /**
     * Result extra with the number of cards of the category that the card list showed.
     */
    public static final String totalCount = "totalCount";

    /**
     * The app's folder inside Documents; the MediaStore query matches it as a relative path.
     */
    public static final String create_dir = "/IDCardWallet";
    public static final String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + create_dir;
    public static final String FILE_DATE_FORMAT = "dd MMM yyyy, hh:mm a";

    /**
     * True when the device has a PIN, pattern, password or biometric screen lock.
     */
    public static boolean isLockOn(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }

    public static void showSnackbar(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void showRatingDialog(Activity activity, String title, String url) {
        showStoreDialog(activity, title, url);
    }

    public static void showDialogAction(Activity activity, String title, String url) {
        showStoreDialog(activity, title, url);
    }

    /**
     * Asks for a rating; the positive button opens the store page of the app.
     */
    private static void showStoreDialog(Activity activity, String title, String url) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton("Rate Us", (dialog, which) -> IDAdConstants.uriparse(url, activity))
                .setNegativeButton("Later", null)
                .show();
    }

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * For example, 512,000 bytes give "500 KB" and 3,145,728 bytes give "3.00 MB"; exactly 1 MB
     * still shows as "1024 KB".
     */
    public static String getSize(long size) {
        double kilobyte = size / 1024.0;
        double megabyte = kilobyte / 1024;
        if (megabyte > 1) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator('.');
            return new DecimalFormat("0.00", symbols).format(megabyte) + " MB";
        }
        return Math.round(kilobyte) + " KB";
    }

    public static String getFormattedDate(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Copies the content behind uri into the folder newDirName of the app's internal files, under
     * its display name, and returns the copy's path, or null when it cannot be read or written.
     */
    public static String copyFileToInternalStorage(Context context, Uri uri, String newDirName) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File dir = new File(context.getFilesDir(), newDirName);
        dir.mkdirs();
        File output = new File(dir, name);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(output)) {
            copy(inputStream, outputStream);
            return output.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            output.delete();
            return null;
        }
    }

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Lets the media index see that the file was added or removed.
     */
    public static void refreshFiles(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
