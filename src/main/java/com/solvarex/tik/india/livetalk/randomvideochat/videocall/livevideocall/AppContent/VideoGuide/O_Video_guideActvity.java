/*
 * Shows a grid of twelve image tiles under a native ad; tapping a tile records its number, 1 to
 * 12, in the static selectedGuide and then opens O_LivestreamActivity. Nothing is put in the
 * Intent, so the chosen tile reaches other code only through that shared static field, which each
 * listener writes before startActivity. The ad area is shown or hidden by the AdManager callbacks,
 * and the screen keeps no other state.
 */
package com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.VideoGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.R;

import ads.AdManager;

public class O_Video_guideActvity extends Activity {

    /**
     * Twelve tiles across the four field lines; the trailing numbers on the next lines are running
     * counts of tiles declared so far.
     */
    public ImageView livestreamView,videoCallView,videoChatView,lotsOfGirlsView;
    public ImageView hottyGirlsView,hotVideoCallView,chatWithGirlsView; //6
    public ImageView hotGirlView,hotVideoChatView,liveGirlsView; //9
    public ImageView coolGirlsVideoView,hotCoolGirlView; //12
    /**
     * Static so the value outlives this instance and can be read after the next screen opens; it
     * holds 1 to 12 after a tap and 0, the int default, until the first tap in the process.
     */
    public static int selectedGuide;
    @Override
    public void onBackPressed() {
        // super is not called; finish() closes the screen directly.
        finish();
    }

    /**
     * Inflates the layout, requests the ad, then binds each tile to its number; every view lookup
     * must come after setContentView, or findViewById returns null and the setOnClickListener
     * calls below throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o_activity_video_guide_actvity);

        AdManager adManager = AdManager.getInstance(O_Video_guideActvity.this);

        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        // The callbacks toggle the outer fl_ad wrapper, not the inner container, so a failed load
        // removes the whole ad area from the layout with GONE instead of leaving an empty gap;
        // until either callback runs, the wrapper keeps whatever visibility the layout gives it.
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


        livestreamView = findViewById(R.id.cv_livestream);
        videoCallView = findViewById(R.id.cv_videocall);
        videoChatView = findViewById(R.id.cv_VideoChat);
        lotsOfGirlsView = findViewById(R.id.cv_lotsofgirls);
        hottyGirlsView = findViewById(R.id.cv_hottygirls);
        hotVideoCallView = findViewById(R.id.cv_hotvideocall);
        chatWithGirlsView = findViewById(R.id.cr_chatwithgirls);
        hotGirlView = findViewById(R.id.cv_hotgirl);
        hotVideoChatView = findViewById(R.id.cv_hotvideochat);
        liveGirlsView = findViewById(R.id.cv_livegirls);
        coolGirlsVideoView = findViewById(R.id.cool_girlsvideo);
        hotCoolGirlView = findViewById(R.id.hot_coolgril);

        // Tile numbers follow the order the views are found above: livestreamView is 1 and
        // hotCoolGirlView is 12. Each listener sets the number first so it is already in place
        // when the launched screen is created.
        livestreamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 1;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        videoCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 2;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        videoChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 3;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        lotsOfGirlsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 4;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        hottyGirlsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 5;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        hotVideoCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 6;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        // chatWithGirlsView is found under the id cr_chatwithgirls rather than a cv_ id; it is
        // still tile 7.
        chatWithGirlsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 7;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        hotGirlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 8;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        hotVideoChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 9;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        liveGirlsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 10;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        coolGirlsVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 11;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });
        // Last tile, number 12; each tap overwrites selectedGuide and starts the screen again,
        // with no check of the earlier value.
        hotCoolGirlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGuide = 12;
                startActivity(new Intent(O_Video_guideActvity.this,O_LivestreamActivity.class));
            }
        });

    }

    /**
     * Only forwards to super; the ad is not reloaded when the screen returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
