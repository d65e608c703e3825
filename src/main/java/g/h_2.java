package g;

import android.app.Activity;

/**
 * Base of every screen. Each screen's back press calls f.a(), which closes that screen.
 */
public class h_2 extends Activity {
    public final Back f = new Back();

    public class Back {
        public void a() {
            finish();
        }
    }
}
