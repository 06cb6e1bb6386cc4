/*
 * Wraps one row string as a Parcelable so it can be passed in a Bundle or Intent.
 */
package in.cydenix.ariseappstore.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawerModel implements Parcelable {

    public String rowItem;

    public DrawerModel() {
    }

    /**
     * Public, unlike the Parcel constructors of the other models, so code outside the creator can
     * also rebuild an item from a parcel positioned at its string.
     */
    public DrawerModel(Parcel in) {
        rowItem = in.readString();
    }

    public static final Parcelable.Creator<DrawerModel> CREATOR = new Parcelable.Creator<DrawerModel>() {
        @Override
        public DrawerModel createFromParcel(Parcel in) {
            return new DrawerModel(in);
        }

        @Override
        public DrawerModel[] newArray(int size) {
            return new DrawerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(rowItem);
    }
}
