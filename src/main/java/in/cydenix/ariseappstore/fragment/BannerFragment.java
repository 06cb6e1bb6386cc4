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
import com.google.android.gms.internal.cq;

import in.cydenix.ariseappstore.utils.AppConstant;

/**
 * Screen that logs a screen event and loads a native ad when its view is built; clicks open url
 * with whatever app handles ACTION_VIEW for it.
 */
public class BannerFragment extends Fragment implements View.OnClickListener {

    String url;

    @Override
    public final View a(LayoutInflater layoutInflater, ViewGroup container) {
        Context context = layoutInflater.getContext();
        // attachToRoot is false because the view is returned rather than added here; container
        // only supplies the layout params.
        View rootView =  layoutInflater.inflate(in.cydenix.ariseappstore.R.layout.banner_fragment, container, false);

        com.google.firebase.a.a analytics = cq.a(context).g;
        Bundle params = new Bundle();
        // The screen name is a string literal, so renaming the class does not change what is
        // logged.
        params.putString(AppConstant.SCREEN_NAME,"BannerFragment");
        analytics.a(AppConstant.SCREEN_EVENT, params);

        // The layout's adViewNative must be a NativeExpressAdView, or this cast throws.
        NativeExpressAdView adView = (NativeExpressAdView) rootView.findViewById(in.cydenix.ariseappstore.R.id.adViewNative);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return rootView;
    }

    @Override
    public final void a(Bundle saveInstanceState) {
        super.a(saveInstanceState);
    }

    @Override
    public void onClick(View view) {
        try {
            g().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            g().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
