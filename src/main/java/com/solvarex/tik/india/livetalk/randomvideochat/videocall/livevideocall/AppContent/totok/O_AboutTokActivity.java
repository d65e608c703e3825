/*
 * Shows one of six text articles chosen by the static O_TiktokActvity.selectedTotok, with an
 * optional read-aloud feature. onCreate picks the title and HTML body for that selection, starts a
 * one-second poller, wires the two speak icons and creates a new TextToSpeech engine in the shared
 * static tts. Tapping one icon speaks the rendered body and swaps in the other icon; tapping that
 * one stops speech, and the poller swaps the icons back once the engine falls silent. Back and
 * onDestroy split the work of stopping and releasing the engine, and onDestroy also ends the
 * poller.
 */
package com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.totok;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.R;

import ads.AdManager;

import java.util.Locale;

public class O_AboutTokActivity extends Activity {

    public TextView titleText,detailText;
    /**
     * speakOnIcon starts speech and is shown while idle; speakOffIcon stops it and is shown while
     * speaking. The click handlers and the poller always give the two opposite visibilities.
     */
    public ImageView backButton,speakOnIcon,speakOffIcon;

    /**
     * Static and shared by every instance. Each onCreate that matches a selection replaces it with
     * a new engine, and onDestroy releases it when the screen goes without back.
     */
    public static TextToSpeech tts;

    // Built with the activity on the main thread, so the poller may change views. onDestroy
    // removes its callbacks.
    private final Handler handler = new Handler();

    /**
     * Calls finish before releasing the engine, so isFinishing() is already true when onDestroy
     * runs and that method skips a second stop and shutdown of the same engine.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the poller would keep re-posting itself after the screen is gone and keep
        // touching its views.
        handler.removeCallbacksAndMessages(null);
        // After back the engine is already released, and tts may by now hold the engine of a
        // newer opening.
        if (tts != null && !isFinishing()) {
            tts.stop();
            tts.shutdown();
        }
    }

    // Every second, restores the speak icon once speech has finished.
    public void pollSpeechState() {

        // The first check runs one second after this call, and the runnable re-posts itself at the
        // end of every run, so checks continue until onDestroy clears the handler. Example: speech
        // that ends 2.7 s after the poller started is noticed at the 3 s check, when the icons
        // swap back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the static tts, so it checks whichever engine that field holds at that
                // moment; while idle it simply re-applies the idle icons each second.
                if (tts.isSpeaking()==false) {
                    speakOnIcon.setVisibility(View.VISIBLE);
                    speakOffIcon.setVisibility(View.GONE);
                }
                handler.postDelayed(this, 1000);

            }
        }, 1000);
    }

    /**
     * Only a selection from 1 to 6 fills the text, starts the poller and creates an engine; any
     * other value leaves the layout's own text, starts no poller, and leaves the two speak icons
     * without click handlers, while the back arrow is still wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o_activity_about_tok);

        AdManager adManager = AdManager.getInstance(O_AboutTokActivity.this);

        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        // Same ad handling as the list screens: the fl_ad wrapper is hidden on failure and shown
        // on load.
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

        titleText = findViewById(R.id.txt_title);
        detailText = findViewById(R.id.txt_detail);
        backButton = findViewById(R.id.back);
        // speakOnIcon is found under img_speak_off and speakOffIcon under img_speak_on; the
        // handlers below use the field names, so the fields decide what each image does when
        // tapped.
        speakOnIcon = findViewById(R.id.img_speak_off);
        speakOffIcon = findViewById(R.id.img_speak_on);

        // The six if blocks cannot overlap because the field holds a single value; they differ
        // only in the title and detail resources they read.
        if (O_TiktokActvity.selectedTotok == 1) {
            titleText.setText(getString(R.string.title1));
            // Html.FROM_HTML_MODE_COMPACT exists from API 24 (N); older systems fall back to the
            // single-argument fromHtml, which is deprecated from that level on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_1), Html.FROM_HTML_MODE_COMPACT));
            }
            else
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_1)));
            }

            // Started before tts is assigned below; this order works because the first check runs
            // a second later on the main thread, after onCreate has returned and the field holds
            // the new engine.
            pollSpeechState();
            speakOffIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.GONE);
                    speakOnIcon.setVisibility(View.VISIBLE);
                    // stop ends the current utterance and drops any queued ones, but the engine
                    // stays usable for the next tap.
                    tts.stop();
                }
            });
            speakOnIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.VISIBLE);
                    speakOnIcon.setVisibility(View.GONE);

                    // getText returns the styled text built by fromHtml, and toString drops its
                    // markup, so the engine reads the plain words shown on screen rather than HTML
                    // tags.
                    String toSpeak = detailText.getText().toString();
                    // QUEUE_FLUSH discards anything still queued, so tapping again restarts the
                    // text from the beginning instead of appending a second copy.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            // Bound to the application context so the engine holds no reference to this activity.
            // onInit is called once, when binding to the speech service completes.
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // The UK locale is set only when initialisation did not report ERROR; on ERROR
                    // no language is set.
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }
        // Same steps as selection 1, using title2 and detail_2.
        if (O_TiktokActvity.selectedTotok == 2) {
            titleText.setText(getString(R.string.title2));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_2), Html.FROM_HTML_MODE_COMPACT));
            }
            else
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_2)));
            }

            pollSpeechState();
            speakOffIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.GONE);
                    speakOnIcon.setVisibility(View.VISIBLE);
                    tts.stop();
                }
            });
            speakOnIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.VISIBLE);
                    speakOnIcon.setVisibility(View.GONE);

                    String toSpeak = detailText.getText().toString();
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }
        if (O_TiktokActvity.selectedTotok == 3) {
            titleText.setText(getString(R.string.title3));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_3), Html.FROM_HTML_MODE_COMPACT));
            }
            else
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_3)));
            }

            pollSpeechState();
            speakOffIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.GONE);
                    speakOnIcon.setVisibility(View.VISIBLE);
                    tts.stop();
                }
            });
            speakOnIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.VISIBLE);
                    speakOnIcon.setVisibility(View.GONE);

                    String toSpeak = detailText.getText().toString();
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }
        // Same steps as selection 1, using title4 and detail_4.
        if (O_TiktokActvity.selectedTotok == 4) {
            titleText.setText(getString(R.string.title4));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_4), Html.FROM_HTML_MODE_COMPACT));
            }
            else
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_4)));
            }

            pollSpeechState();
            speakOffIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.GONE);
                    speakOnIcon.setVisibility(View.VISIBLE);
                    tts.stop();
                }
            });
            speakOnIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.VISIBLE);
                    speakOnIcon.setVisibility(View.GONE);

                    String toSpeak = detailText.getText().toString();
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }
        if (O_TiktokActvity.selectedTotok == 5) {
            titleText.setText(getString(R.string.title5));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_5), Html.FROM_HTML_MODE_COMPACT));
            }
            else
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_5)));
            }

            pollSpeechState();
            speakOffIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.GONE);
                    speakOnIcon.setVisibility(View.VISIBLE);
                    tts.stop();
                }
            });
            speakOnIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.VISIBLE);
                    speakOnIcon.setVisibility(View.GONE);

                    String toSpeak = detailText.getText().toString();
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }
        // Last selection, 6; a value of 7 or more, or 0 before any tap on the list screen, matches
        // none of the blocks.
        if (O_TiktokActvity.selectedTotok == 6) {
            titleText.setText(getString(R.string.title6));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_6), Html.FROM_HTML_MODE_COMPACT));
            }
            else
            {
                detailText.setText(Html.fromHtml(getString(R.string.detail_6)));
            }

            pollSpeechState();
            speakOffIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.GONE);
                    speakOnIcon.setVisibility(View.VISIBLE);
                    tts.stop();
                }
            });
            speakOnIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOffIcon.setVisibility(View.VISIBLE);
                    speakOnIcon.setVisibility(View.GONE);

                    String toSpeak = detailText.getText().toString();
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }


        // The back arrow goes through onBackPressed so that it also stops and releases the engine,
        // not just closes the screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
