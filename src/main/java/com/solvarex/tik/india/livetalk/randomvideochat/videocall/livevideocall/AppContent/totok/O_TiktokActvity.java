/*
 * Shows six image tiles under a native ad and maps each tile's view id to a number from 1 to 6 in
 * its own onClick. The number is stored in the static selectedTotok before O_AboutTokActivity is
 * started, and that screen reads it in onCreate to choose its article; no extra is put in the
 * Intent.
 */
package com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.totok;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.R;

import ads.AdManager;

public class O_TiktokActvity extends Activity implements View.OnClickListener {

    public ImageView totok1View,totok2View,totok3View,totok4View,totok5View,totok6View;
    /**
     * Static so the article screen can read it directly; 0, the int default, until the first tap
     * in the process.
     */
    public static int selectedTotok;
    @Override
    public void onBackPressed() {
        // super is not called; finish() closes the screen directly.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o_activity_tiktok_actvity);

        AdManager adManager = AdManager.getInstance(O_TiktokActvity.this);

        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        adManager.showNativeAd(nativeAdContainer, new AdManager.NativeAdListener() {
            @Override
            public void onAdFailed() {
                findViewById(R.id.fl_ad).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                findViewById(R.id.fl_ad).setVisibility(View.VISIBLE);
            }
        }, AdManager.nativeAdType);



        // Every tile uses this activity as its listener, so a single onClick tells them apart by
        // view id.
        totok1View = findViewById(R.id.totok1);
        totok1View.setOnClickListener(this);
        totok2View = findViewById(R.id.totok2);
        totok2View.setOnClickListener(this);
        totok3View = findViewById(R.id.totok3);
        totok3View.setOnClickListener(this);
        totok4View = findViewById(R.id.totok4);
        totok4View.setOnClickListener(this);
        totok5View = findViewById(R.id.totok5);
        totok5View.setOnClickListener(this);
        totok6View = findViewById(R.id.totok6);
        totok6View.setOnClickListener(this);
    }

    /**
     * Only forwards to super; nothing is refreshed when the list returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The switch matches the six tile ids; a view with any other id matches no case and nothing
     * happens. Example: tapping totok4 stores 4, and the article screen then shows title4 with
     * detail_4.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.totok1:
                selectedTotok = 1;
                startActivity(new Intent(O_TiktokActvity.this,O_AboutTokActivity.class));
                break;
            case R.id.totok2:
                selectedTotok = 2;
                startActivity(new Intent(O_TiktokActvity.this,O_AboutTokActivity.class));
                break;
            case R.id.totok3:
                selectedTotok = 3;
                startActivity(new Intent(O_TiktokActvity.this,O_AboutTokActivity.class));
                break;
            case R.id.totok4:
                selectedTotok = 4;
                startActivity(new Intent(O_TiktokActvity.this,O_AboutTokActivity.class));
                break;
            case R.id.totok5:
                selectedTotok = 5;
                startActivity(new Intent(O_TiktokActvity.this,O_AboutTokActivity.class));
                break;
            case R.id.totok6:
                selectedTotok = 6;
                startActivity(new Intent(O_TiktokActvity.this,O_AboutTokActivity.class));
                break;
        }
    }
}
