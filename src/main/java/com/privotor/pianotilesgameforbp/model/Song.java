package com.privotor.pianotilesgameforbp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song of the list: its raw clip, title, fall speed, and the best score and stars read from
 * preferences.
 */
public class Song implements Parcelable {
    public int musicRes;
    public String title;
    public float speed;
    public int bestScore;
    public int stars;

    public Song() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering one side without the other
     * scrambles every later field.
     */
    protected Song(final Parcel in) {
        musicRes = in.readInt();
        title = in.readString();
        speed = in.readFloat();
        bestScore = in.readInt();
        stars = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(musicRes);
        dest.writeString(title);
        dest.writeFloat(speed);
        dest.writeInt(bestScore);
        dest.writeInt(stars);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so this is 0.
        return 0;
    }

    // Found through subclasses too, so MainActivity's anonymous songs read back as plain songs.
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(final Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(final int size) {
            return new Song[size];
        }
    };
}
