// Stand-in for the mobile ads SDK, which is not served here: a banner that shows a plain label
// once its load answers, and hides itself when the load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setPadding(0, 24, 0, 24);
    }

    /**
     * Skips the ads SDK's check that ad size and unit id are set.
     */
    public void loadAd(AdRequest request) {
        AdRequest.answer(() -> setText("Test banner ad"), () -> setVisibility(View.GONE));
    }
}
