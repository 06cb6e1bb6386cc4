package in.cydenix.ariseappstore.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.cydenix.ariseappstore.model.BannerDetailModel;
import in.cydenix.ariseappstore.utils.AppConstant;

/**
 * Screen that logs a screen event and loads a native ad when its view is built; clicks open url
 * with whatever app handles ACTION_VIEW for it, or the chooser when none does.
 */
public class BannerFragment extends Fragment implements View.OnClickListener {

    String url;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = layoutInflater.getContext();
        // attachToRoot is false because the view is returned rather than added here; container
        // only supplies the layout params.
        View rootView =  layoutInflater.inflate(in.cydenix.ariseappstore.R.layout.banner_fragment, container, false);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        // The screen name is a string literal, so renaming the class does not change what is
        // logged.
        params.putString(AppConstant.SCREEN_NAME,"BannerFragment");
        analytics.logEvent(AppConstant.SCREEN_EVENT, params);

        // The layout's adViewNative must be a NativeExpressAdView, or this cast throws.
        NativeExpressAdView adView = (NativeExpressAdView) rootView.findViewById(in.cydenix.ariseappstore.R.id.adViewNative);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The page's banner, set by the pager adapter, gives the url that a tap opens.
        url = ((BannerDetailModel) getArguments().getParcelable(AppConstant.BANNER_DETAIL)).appUrl;
        rootView.setOnClickListener(this);

        return rootView;
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    public void onClick(View view) {
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            // With no app for the link, the system chooser tells the user so.
            getActivity().startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));
        }
    }
}
