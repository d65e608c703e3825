/*
 * Tests the screens end to end: each test starts from the launcher, clicks a view, then starts the
 * activity that the click recorded, so the screens' own navigation is what gets checked. The
 * screens share static state: the selected article and guide numbers and their text-to-speech
 * engines. That state is reset before every test so that test order does not matter. In this build
 * AdManager answers every ad request with a failure and every interstitial with an immediate
 * onComplete, so ad frames end up gone and taps go straight through.
 */
package com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.Actvity.O_HomeActivity;
import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.VideoGuide.O_LivestreamActivity;
import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.VideoGuide.O_Video_guideActvity;
import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.totok.O_AboutTokActivity;
import com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall.AppContent.totok.O_TiktokActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The jobs of ../shared/JOBS.md, run from the launcher through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Order matters: tile i must set selectedGuide to i + 1 and show strings toktitle_(i+1) and
     * tok_(i+1), so cv_hotgirl, at index 7, gives guide 8.
     */
    private static final int[] GUIDE_TILES = {R.id.cv_livestream, R.id.cv_videocall, R.id.cv_VideoChat,
            R.id.cv_lotsofgirls, R.id.cv_hottygirls, R.id.cv_hotvideocall, R.id.cr_chatwithgirls, R.id.cv_hotgirl,
            R.id.cv_hotvideochat, R.id.cv_livegirls, R.id.cool_girlsvideo, R.id.hot_coolgril};

    @Before
    public void resetStaticState() {
        // Static fields can carry one test's selection or engine into the next, so they are
        // cleared before each test.
        O_TiktokActvity.selectedTotok = 0;
        O_Video_guideActvity.selectedGuide = 0;
        // Clearing the engines lets a null check, as in articleOutsideRange, see only what the
        // current test created.
        O_AboutTokActivity.tts = null;
        O_LivestreamActivity.tts = null;
    }

    /** Taps the view and opens the screen that the tap started. */
    private static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the next recorded intent, so the click must start its
        // activity before performClick returns. If nothing was started it gives null, and start
        // fails.
        return LaunchHome.start(shadowOf(from).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        // The cast requires a TextView, and toString drops any spans, so only the plain characters
        // are compared.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String rendered(Activity activity, int stringId) {
        // Expected text is the resource after HTML rendering, with the tags removed; the
        // comparison holds only if the screen renders with the same compact mode.
        return Html.fromHtml(activity.getString(stringId), Html.FROM_HTML_MODE_COMPACT).toString();
    }

    @Test
    public void startShowsHomeWithBannerInPlaceOfMissingAd() throws Exception {
        Activity home = LaunchHome.launchHome();
        assertTrue(home instanceof O_HomeActivity);
        // The native-ad failure hides the ad holder, and the banner image takes its place.
        assertEquals(View.GONE, visibility(home, R.id.ll_ad));
        assertEquals(View.VISIBLE, visibility(home, R.id.iv_banner));
    }

    @Test
    public void homeEntriesOpenTheirMenusAfterTheInterstitial() throws Exception {
        Activity home = LaunchHome.launchHome();
        Activity articles = tap(home, R.id.iv_totok);
        assertTrue(articles instanceof O_TiktokActvity);
        assertEquals(View.GONE, visibility(articles, R.id.fl_ad));
        // Both taps come from the same home, which stays open, and each tap takes the next intent
        // in order.
        Activity guides = tap(home, R.id.iv_videoguide);
        assertTrue(guides instanceof O_Video_guideActvity);
        assertEquals(View.GONE, visibility(guides, R.id.fl_ad));
    }

    @Test
    public void eachArticleTileShowsItsArticleRendered() throws Exception {
        Activity menu = tap(LaunchHome.launchHome(), R.id.iv_totok);
        int[] tiles = {R.id.totok1, R.id.totok2, R.id.totok3, R.id.totok4, R.id.totok5, R.id.totok6};
        int[] titles = {R.string.title1, R.string.title2, R.string.title3, R.string.title4, R.string.title5,
                R.string.title6};
        int[] details = {R.string.detail_1, R.string.detail_2, R.string.detail_3, R.string.detail_4,
                R.string.detail_5, R.string.detail_6};
        for (int i = 0; i < tiles.length; i++) {
            Activity article = tap(menu, tiles[i]);
            // Selection numbers start at 1: tile index 0 (totok1) sets 1, and totok6 sets 6.
            assertEquals(i + 1, O_TiktokActvity.selectedTotok);
            assertEquals(menu.getString(titles[i]), text(article, R.id.txt_title));
            assertEquals(rendered(article, details[i]), text(article, R.id.txt_detail));
            // No "<" left shows the body was rendered, not displayed as raw markup.
            assertFalse(text(article, R.id.txt_detail).contains("<"));
            assertEquals(View.GONE, visibility(article, R.id.fl_ad));
        }
    }

    @Test
    public void articleOutsideRangeKeepsLayoutTextMakesNoEngineAndClosesOnBack() throws Exception {
        // 7 is one past the six article tiles, so no tile can produce it and the activity is built
        // directly.
        O_TiktokActvity.selectedTotok = 7;
        Activity article = Robolectric.buildActivity(O_AboutTokActivity.class).setup().get();
        assertEquals(article.getString(R.string.no_selection), text(article, R.id.txt_title));
        // The screen keeps its layout's text, with the no_selection title and an empty detail, and
        // creates no engine.
        assertEquals("", text(article, R.id.txt_detail));
        assertNull(O_AboutTokActivity.tts);
        article.findViewById(R.id.back).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void eachGuideTileShowsItsGuideInListenerOrder() throws Exception {
        Activity menu = tap(LaunchHome.launchHome(), R.id.iv_videoguide);
        for (int i = 0; i < GUIDE_TILES.length; i++) {
            Activity guide = tap(menu, GUIDE_TILES[i]);
            int n = i + 1;
            assertEquals(n, O_Video_guideActvity.selectedGuide);
            // getIdentifier returns 0 when no string has that name, and getString(0) then throws,
            // so a missing toktitle_ or tok_ string fails the test.
            int title = guide.getResources().getIdentifier("toktitle_" + n, "string", guide.getPackageName());
            int body = guide.getResources().getIdentifier("tok_" + n, "string", guide.getPackageName());
            assertEquals(guide.getString(title), text(guide, R.id.detail));
            assertEquals(rendered(guide, body), text(guide, R.id.smsdetail));
            assertEquals(View.GONE, visibility(guide, R.id.fl_ad));
        }
    }

    /**
     * The engine reports it is ready; then taps read-aloud, stop, read-aloud again and lets the poller
     * see that speech ended.
     */
    private static void readAloud(Activity screen, int bodyId) {
        // This takes the engine constructed most recently, so readAloud must run right after the
        // screen under test has started.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The listener is called by hand with SUCCESS; the screen must set UK English when the
        // engine reports ready.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, speech.getCurrentLanguage());

        screen.findViewById(R.id.img_speak_off).performClick();
        // What speak received must match the body exactly as displayed.
        assertEquals(text(screen, bodyId), speech.getLastSpokenText());
        assertEquals(View.GONE, visibility(screen, R.id.img_speak_off));
        assertEquals(View.VISIBLE, visibility(screen, R.id.img_speak_on));

        screen.findViewById(R.id.img_speak_on).performClick();
        assertTrue(speech.isStopped());
        assertEquals(View.VISIBLE, visibility(screen, R.id.img_speak_off));
        assertEquals(View.GONE, visibility(screen, R.id.img_speak_on));

        screen.findViewById(R.id.img_speak_off).performClick();
        // Advancing the main looper by one second runs the screen's delayed checks. The icons
        // returning to their off state show that a check saw the speech had ended within that
        // second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, visibility(screen, R.id.img_speak_off));
        assertEquals(View.GONE, visibility(screen, R.id.img_speak_on));
    }

    @Test
    public void articleAndGuideReadTheirBodyAloudAndStop() throws Exception {
        Activity home = LaunchHome.launchHome();
        Activity article = tap(tap(home, R.id.iv_totok), R.id.totok2);
        readAloud(article, R.id.txt_detail);
        // The same home is reused: the guide menu opens from it after the article, and cv_hotgirl
        // opens guide 8.
        readAloud(tap(tap(home, R.id.iv_videoguide), R.id.cv_hotgirl), R.id.smsdetail);
    }

    @Test
    public void backClosesEachScreenAndReleasesSpeech() throws Exception {
        Activity home = LaunchHome.launchHome();
        Activity articles = tap(home, R.id.iv_totok);
        Activity article = tap(articles, R.id.totok1);
        article.findViewById(R.id.back).performClick();
        assertTrue(article.isFinishing());
        // The article's static engine must be shut down when the back button closes the screen.
        assertTrue(shadowOf(O_AboutTokActivity.tts).isShutdown());

        Activity guides = tap(home, R.id.iv_videoguide);
        Activity guide = tap(guides, R.id.cv_livestream);
        // The guide closes through onBackPressed itself, and its engine must be both stopped and
        // shut down.
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
        assertTrue(shadowOf(O_LivestreamActivity.tts).isStopped());
        assertTrue(shadowOf(O_LivestreamActivity.tts).isShutdown());

        // Screens close from the innermost outward, ending with home.
        for (Activity screen : new Activity[] {guides, articles, home}) {
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    /** Back, then the destroy that follows it: the screen's speech poller must stop with it. */
    private static void pollingEndsWithTheScreen(ActivityController<? extends Activity> controller) {
        Activity screen = controller.setup().get();
        screen.onBackPressed();
        // The full pause, stop and destroy sequence runs, so any poller tied to the screen should
        // be removed by now.
        controller.pause().stop().destroy();
        // The off icon is hidden by hand; a poller still running after destroy would show it again
        // once it found no speech.
        screen.findViewById(R.id.img_speak_off).setVisibility(View.GONE);
        // Two seconds is twice the wait in readAloud, so any poller left running would have fired
        // at least once.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, visibility(screen, R.id.img_speak_off));
    }

    @Test
    public void destroyedArticleAndGuideStopPolling() {
        // Selection 1 is in range, so the screen gets content and its speech controls.
        O_TiktokActvity.selectedTotok = 1;
        pollingEndsWithTheScreen(Robolectric.buildActivity(O_AboutTokActivity.class));
        O_Video_guideActvity.selectedGuide = 1;
        pollingEndsWithTheScreen(Robolectric.buildActivity(O_LivestreamActivity.class));
    }
}
