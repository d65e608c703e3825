/*
 * Shows one of twelve text guides, chosen by the static selectedGuide in O_Video_guideActvity, and
 * can read it aloud. onCreate loads a small native ad and binds the views. The matching block then
 * sets the title and the HTML-parsed body, starts the one-second poller, wires the two speaker
 * icons and creates the TextToSpeech engine in the static tts field. Tapping the off icon speaks
 * the displayed body and swaps to the on icon, tapping the on icon stops speech, and the poller
 * swaps the icons back once speech ends. Back and onDestroy stop and release the engine, and
 * onDestroy also cancels the poller.
 */
package com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.VideoGuide;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.R;

import ads.AdManager;

import java.util.Locale;

public class O_LivestreamActivity extends Activity {
    /**
     * detailText shows the guide's title and smsDetailText its body; the displayed body text is
     * also what gets spoken.
     */
    public TextView detailText, smsDetailText;
    /**
     * speakOffImage is shown while idle, and tapping it starts speech; speakOnImage is shown while
     * speaking, and tapping it stops speech. The click listeners and the poller keep the two in
     * opposite visibility. backButton routes to onBackPressed.
     */
    public ImageView speakOffImage, speakOnImage, backButton;
    /**
     * Static, so the engine is not tied to one instance of this activity, and each opening of a
     * guide replaces it. onBackPressed stops it and shuts it down, and onDestroy does so when the
     * screen goes without back, as on rotation.
     */
    public static TextToSpeech tts;
    /** Runs the speech poller; onDestroy removes it. */
    private final Handler handler = new Handler();
    /**
     * Reached both by the system back action and by backButton, so both exits run the same engine
     * cleanup.
     */
    @Override
    public void onBackPressed() {
        finish();
        // tts stays null when selectedGuide is outside 1 to 12, or on the first opening, so the
        // check guards that case. Cleanup runs after finish().
        if(tts!= null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, which stops the
        // self-reposting poller; without it the Runnable would keep firing every second and keep
        // this activity's views reachable after destroy.
        handler.removeCallbacksAndMessages(null);
        // After back the engine is already released, and tts may by now hold the engine of a
        // newer opening.
        if (tts != null && !isFinishing()) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Every second, resets the icons to speak-off once speech has ended. The first check comes
     * 1000 ms after the call, and tts is created later in the same onCreate, so tts is already
     * assigned when the Runnable first runs. The Runnable reposts itself on the main thread's
     * handler until onDestroy removes it.
     */
    public void startSpeechPolling() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the idle state is set here; while the engine is speaking, the icons stay as
                // the tap left them. The check reads the static tts on each tick, so it follows
                // whichever engine the field holds at that moment.
                if (!tts.isSpeaking()) {
                    speakOffImage.setVisibility(View.VISIBLE);
                    speakOnImage.setVisibility(View.GONE);
                }
                handler.postDelayed(this, 1000); // Poll every second
            }
        }, 1000); // Start polling after 1 second
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o_activity_livestream);

        // The small native ad fills native_ad_container; fl_ad is hidden when loading fails and
        // shown when it succeeds.
        AdManager.getInstance(O_LivestreamActivity.this).showSmallNativeAd(findViewById(R.id.native_ad_container),new AdManager.NativeAdCallback() {
            @Override
            public void onAdFailed() {
                findViewById(R.id.fl_ad).setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                findViewById(R.id.fl_ad).setVisibility(View.VISIBLE);
            }
        },AdManager.nativeAdUnitId);
        backButton =  findViewById(R.id.back_1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls onBackPressed rather than finish so that the speech engine is stopped and
                // released on this path too.
                onBackPressed();
            }
        });
        // The views are bound before the guide blocks because every block writes to them and wires
        // their listeners, and the poller changes the icons' visibility.
        speakOffImage = findViewById(R.id.img_speak_off);
        speakOnImage = findViewById(R.id.img_speak_on);
        smsDetailText = findViewById(R.id.smsdetail);
        detailText = findViewById(R.id.detail);
        // The twelve checks are separate ifs against distinct constants, so at most one block runs
        // per onCreate; with selectedGuide 5 only the fifth block runs, showing toktitle_5 and
        // tok_5. A value outside 1 to 12 runs none: the layout's own text stays, no poller starts,
        // no icon listeners are set here, and tts keeps whatever an earlier opening left in it.
        if (O_Video_guideActvity.selectedGuide == 1) {
            detailText.setText(getString(R.string.toktitle_1));
            // FROM_HTML_MODE_COMPACT and the two-argument fromHtml exist only from API 24
            // (Build.VERSION_CODES.N), so older devices fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_1),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_1)));
            }
            // Only one block runs, so each activity instance starts one poller, which onDestroy
            // cancels.
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icons swap before stop(), so the screen shows idle at once. stop()
                    // interrupts the current utterance and discards any queued ones, but the
                    // engine stays usable for the next tap.
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    // Reads the rendered body, not the raw resource: fromHtml has already turned
                    // the markup into styled text and toString drops the styling, so tags are not
                    // spoken.
                    String text =  smsDetailText.getText().toString();
                    // QUEUE_FLUSH drops anything still queued or playing before the new text, so a
                    // tap restarts the guide from its first word instead of appending it.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            // The engine is built from the application context, so the static field holds no
            // reference to this activity. Initialization completes asynchronously, and onInit
            // reports its outcome.
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // Any status other than ERROR counts as ready, and the voice is then set to UK
                    // English whatever the device locale. The result of setLanguage is ignored, so
                    // a missing UK voice is not reported; on ERROR the language is left unset.
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }

//2

        if (O_Video_guideActvity.selectedGuide == 2) {
            // Block 2 mirrors block 1 step for step with toktitle_2 and tok_2; only the string
            // pair differs, so any change to speech or icon behaviour has to be repeated in all
            // twelve blocks.
            detailText.setText(getString(R.string.toktitle_2));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_2),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_2)));
            }
            startSpeechPolling();
            // The listeners name the static tts, so each tap acts on whatever engine the field
            // holds at tap time, not on the one that existed when the listener was made.
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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

//3

        if (O_Video_guideActvity.selectedGuide == 3) {
            detailText.setText(getString(R.string.toktitle_3));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_3),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_3)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    // stop() does not release the engine; only onBackPressed and onDestroy call
                    // shutdown, so speech can be stopped and started again while the screen stays
                    // open.
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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
//4

        if (O_Video_guideActvity.selectedGuide == 4) {
            detailText.setText(getString(R.string.toktitle_4));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_4),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_4)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    // The body is read from the TextView at tap time, so whatever smsDetailText
                    // shows at that moment, here tok_4, is what is spoken.
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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

//5

        if (O_Video_guideActvity.selectedGuide == 5) {
            detailText.setText(getString(R.string.toktitle_5));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_5),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_5)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            // The on icon appears before speak() is called; if speech ends or never starts, the
            // poller's next tick, within a second, turns the icons back.
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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

//6

        if (O_Video_guideActvity.selectedGuide == 6) {
            detailText.setText(getString(R.string.toktitle_6));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Compact mode separates block elements such as paragraphs with a single line
                // break, which keeps the guide text tighter than legacy mode does.
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_6),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_6)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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

//7

        if (O_Video_guideActvity.selectedGuide == 7) {
            detailText.setText(getString(R.string.toktitle_7));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_7),Html.FROM_HTML_MODE_COMPACT));
            } else {
                // Below API 24 the one-argument fromHtml parses in legacy mode, so block spacing
                // in tok_7 can differ from what newer devices show.
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_7)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text = smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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


//8

        if (O_Video_guideActvity.selectedGuide == 8) {
            detailText.setText(getString(R.string.toktitle_8));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_8),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_8)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            // Each opening creates a fresh engine and the static field then points to it; the back
            // or destroy cleanup of this opening is what releases it.
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }

//9

        if (O_Video_guideActvity.selectedGuide == 9) {
            // getString resolves toktitle_9 and tok_9 against the current resource configuration,
            // so localized values apply to the text, while the engine's language stays UK English.
            detailText.setText(getString(R.string.toktitle_9));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_9),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_9)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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

//10

        if (O_Video_guideActvity.selectedGuide == 10) {
            detailText.setText(getString(R.string.toktitle_10));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_10),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_10)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    // The three-argument speak is called with a null params map, so the engine
                    // uses its default audio stream, volume and pan.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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

//11

        if (O_Video_guideActvity.selectedGuide == 11) {
            detailText.setText(getString(R.string.toktitle_11));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_11),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_11)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            // As in every block, tts is assigned last, after the listeners are set; a tap that
            // arrives before onInit has reported success reaches an engine that is not ready yet.
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }

//12

        if (O_Video_guideActvity.selectedGuide == 12) {
            // Last of the twelve checks, after which onCreate ends. Speech starts only when the
            // off icon is tapped, never on opening.
            detailText.setText(getString(R.string.toktitle_12));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_12),Html.FROM_HTML_MODE_COMPACT));
            } else {
                smsDetailText.setText(Html.fromHtml(getString(R.string.tok_12)));
            }
            startSpeechPolling();
            speakOnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.GONE);
                    speakOffImage.setVisibility(View.VISIBLE);
                    tts.stop();

                }
            });
            speakOffImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakOnImage.setVisibility(View.VISIBLE);
                    speakOffImage.setVisibility(View.GONE);
                    String text =  smsDetailText.getText().toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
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



    }

}
