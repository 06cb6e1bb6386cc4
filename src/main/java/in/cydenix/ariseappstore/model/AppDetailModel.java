/*
 * Holds one app's store details and carries them between components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, with ratingValue as
 * a double in fifth place and screenList last.
 */
package in.cydenix.ariseappstore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppDetailModel implements Parcelable {

    public String appIconUrl, appTitle, companyName, packageName, downloadRange, descriptions, shortDescriptions, versionName,
            updateDate, downloadSize, developerName;
    /**
     * Package-private, so only code in this package reads the screenshot list; it is null until
     * parcelled in or assigned.
     */
    ArrayList<String> screenList;
    public double ratingValue;

    public AppDetailModel() {
    }

    /**
     * Any change to field order here must be mirrored in writeToParcel, or every later value is
     * read from the wrong slot.
     */
    protected AppDetailModel(Parcel in) {
        appIconUrl = in.readString();
        appTitle = in.readString();
        companyName = in.readString();
        packageName = in.readString();
        ratingValue = in.readDouble();
        downloadRange = in.readString();
        descriptions = in.readString();
        shortDescriptions = in.readString();
        versionName = in.readString();
        downloadSize = in.readString();
        updateDate = in.readString();
        developerName = in.readString();
        // readArrayList returns an untyped list, assigned here unchecked, whose elements are
        // rebuilt with this class's loader.
        screenList = in.readArrayList(AppDetailModel.class.getClassLoader());
    }

    public static final Creator<AppDetailModel> CREATOR = new Creator<AppDetailModel>() {
        @Override
        public AppDetailModel createFromParcel(Parcel in) {
            return new AppDetailModel(in);
        }

        @Override
        public AppDetailModel[] newArray(int size) {
            return new AppDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(appIconUrl);
        parcel.writeString(appTitle);
        parcel.writeString(companyName);
        parcel.writeString(packageName);
        parcel.writeDouble(ratingValue);
        parcel.writeString(downloadRange);
        parcel.writeString(descriptions);
        parcel.writeString(shortDescriptions);
        parcel.writeString(versionName);
        parcel.writeString(downloadSize);
        parcel.writeString(updateDate);
        parcel.writeString(developerName);
        parcel.writeList(screenList);

    }
}
