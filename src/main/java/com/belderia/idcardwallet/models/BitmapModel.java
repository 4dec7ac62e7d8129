/*
 * Holds an edited bitmap, its original, an optional Uri and a selection flag, and can travel
 * through a Parcel. writeToParcel writes bitmap, originalBitmap, uri and then the flag as one
 * byte. The Parcel constructor reads them back in that same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.belderia.idcardwallet.models;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapModel implements Parcelable {
    Bitmap originalBitmap;
    Bitmap bitmap;
    Uri uri;
    boolean isSelected;

    /**
     * uri stays null and isSelected stays false until their setters run.
     */
    public BitmapModel(Bitmap bitmap, Bitmap originalBitmap) {
        this.bitmap = bitmap;
        this.originalBitmap = originalBitmap;

    }

    /**
     * The reads must match the write order exactly, because both bitmaps share a type and swapping
     * them would go unnoticed.
     */
    protected BitmapModel(Parcel in) {
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        originalBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        uri = in.readParcelable(Uri.class.getClassLoader());
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeParcelable(originalBitmap, flags);
        dest.writeParcelable(uri, flags);
        // Writes 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BitmapModel> CREATOR = new Creator<BitmapModel>() {
        @Override
        public BitmapModel createFromParcel(Parcel in) {
            return new BitmapModel(in);
        }

        @Override
        public BitmapModel[] newArray(int size) {
            return new BitmapModel[size];
        }
    };

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
