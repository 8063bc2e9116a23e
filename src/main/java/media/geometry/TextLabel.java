/*
 * Label text with a width and height, fixed at construction, that can travel through an Android
 * Parcel.
 */
package media.geometry;

import android.os.Parcel;
import android.os.Parcelable;

public class TextLabel implements Parcelable {
    private final String label;
    private final float width;
    private final float height;

    public TextLabel(String label, float width, float height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, then width, then
     * height; changing only one of the two orders mixes up the values.
     */
    protected TextLabel(Parcel in) {
        this.label = in.readString();
        this.width = in.readFloat();
        this.height = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create typed arrays.
     */
    public static final Creator<TextLabel> CREATOR = new Creator<TextLabel>() {
        @Override
        public TextLabel createFromParcel(Parcel source) {
            return new TextLabel(source);
        }

        @Override
        public TextLabel[] newArray(int size) {
            return new TextLabel[size];
        }
    };
}
