// Stand-in for the ad service: its banner is a plain empty view; showAd only counts the requests.
package com.dalnera.ads;

import android.content.Context;
import android.view.View;

public class AdManager {
    public final View banner;
    public int shown;

    public AdManager(Context context) {
        banner = new View(context);
    }

    public void showAd(AdRequest request) { shown++; }
}
