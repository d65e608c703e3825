/*
 * Home screen with two entries, each reached through an interstitial ad. onCreate asks AdManager
 * for a large native ad and switches between the ad layout and a fallback banner depending on the
 * result. It then binds both buttons: a tap shows an interstitial, and the target screen starts
 * only when that ad's onComplete fires. onResume asks AdManager to load an ad for adUnitId each
 * time the screen returns to the foreground.
 */
package com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.Actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.VideoGuide.O_Video_guideActvity;
import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.totok.O_TiktokActvity;
import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.R;

import ads.AdManager;

public class O_HomeActivity extends Activity {
    public LinearLayout totokButton;
    public LinearLayout videoGuideButton;

    @Override
    public void onBackPressed() {
        // Back press finishes this activity directly, not through super.onBackPressed().
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o_activity_home);
        // Failure hides the ad area and shows the static banner in its place, and success does the
        // reverse, so one of ll_ad and iv_banner is visible once either callback has run.
        AdManager.getInstance(O_HomeActivity.this).showLargeNativeAd(findViewById(R.id.native_ad_container),new AdManager.NativeAdCallback() {
            @Override
            public void onAdFailed() {
                findViewById(R.id.ll_ad).setVisibility(View.GONE);
                findViewById(R.id.iv_banner).setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ll_ad).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_banner).setVisibility(View.GONE);
            }

        },AdManager.nativeAdUnitId);
        totokButton = findViewById(R.id.iv_totok);
        totokButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity sits inside onComplete, so if AdManager never calls it, the tap
                // opens nothing; the same holds for the video guide button below.
                AdManager.getInstance(O_HomeActivity.this).showInterstitialAd(O_HomeActivity.this,new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(O_HomeActivity.this, O_TiktokActvity.class));
                    }
                });

            }
        });
        videoGuideButton = findViewById(R.id.iv_videoguide);
        videoGuideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(O_HomeActivity.this).showInterstitialAd(O_HomeActivity.this,new AdManager.InterstitialCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(O_HomeActivity.this, O_Video_guideActvity.class));
                    }
                });

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both callbacks are empty, so neither a successful load nor a failure changes this
        // screen; the call runs on every resume, including the first one after onCreate.
        AdManager.getInstance(O_HomeActivity.this).loadAd(this, new AdManager.AdLoadCallback() {
            @Override
            public void onAdFailed() {

            }
            @Override
            public void onAdLoaded() {

            }
        }, AdManager.adUnitId);
    }

}
