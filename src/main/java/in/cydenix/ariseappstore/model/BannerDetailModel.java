/*
 * Holds one banner's text, an int image value and the url that BannerFragment opens on a tap,
 * parcelled so it can travel in fragment arguments.
 */
package in.cydenix.ariseappstore.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerDetailModel implements Parcelable {

    public String bannerText, appUrl;
    public int bannerImage;

    public BannerDetailModel() {
    }

    /**
     * Reads the int, then the text, then the url, in the order writeToParcel writes them;
     * reordering either side shifts every value.
     */
    protected BannerDetailModel(Parcel in) {
        bannerImage = in.readInt();
        bannerText = in.readString();
        appUrl = in.readString();
    }

    public static final Creator<BannerDetailModel> CREATOR = new Creator<BannerDetailModel>() {
        @Override
        public BannerDetailModel createFromParcel(Parcel in) {
            return new BannerDetailModel(in);
        }

        @Override
        public BannerDetailModel[] newArray(int size) {
            return new BannerDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(bannerImage);
        parcel.writeString(bannerText);
        parcel.writeString(appUrl);
    }
}
