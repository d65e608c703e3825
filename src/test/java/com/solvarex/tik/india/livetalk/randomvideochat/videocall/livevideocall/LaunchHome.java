/*
 * Runs the app's launcher screen under Robolectric and prints its view tree. launchHome gets the
 * launch intent from the package manager, and start builds that intent's activity class through a
 * full setup. print then walks the content view depth first, writing one line per view with its id
 * name, class, text and visibility. ScreensTest calls start and launchHome to move between
 * screens.
 */
package com.solvarex.tik.india.livetalk.randomvideochat.videocall.livevideocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric hosts the app, launches the manifest's launcher activity and prints what
 * the home screen shows. Run it with: mvn -q test -Dtest=LaunchHome
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHome {

    /** Starts the activity that the intent names, as the host does. */
    static Activity start(Intent intent) throws Exception {
        // The class is loaded by the name in the intent's component, so the intent must be
        // explicit; one without a component throws NullPointerException here. setup() runs the
        // lifecycle through resume, so the views exist by the time get() returns.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Starts the manifest's launcher activity. */
    static Activity launchHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and start then fails on it.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void launch() throws Exception {
        Activity home = launchHome();
        System.out.println(home.getClass().getSimpleName() + " \"" + home.getTitle() + "\"");
        // android.R.id.content is the frame that holds the layout set by setContentView, so the
        // printed tree starts just above the app's own views.
        print(home.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A view with no id prints "-"; any other view prints the bare entry name, so a view with
        // id R.id.ll_ad prints "ll_ad".
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // INVISIBLE is the only other value, so anything that is neither VISIBLE nor GONE prints
        // "invisible".
        String shown = view.getVisibility() == View.VISIBLE ? "visible"
                : view.getVisibility() == View.GONE ? "gone" : "invisible";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + " " + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so a grandchild of the content frame prints with
                // four leading spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
