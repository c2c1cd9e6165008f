/*
 * Starts the app from its launcher activity under Robolectric, against the test's backend Server.
 * It then follows each activity the app starts, up to six screens a run, and prints each screen's
 * visible texts. run goes through a new user first, who accepts the privacy dialog and taps skip,
 * then goes through again after login has stored a session. The last activity opened is drawn to
 * target/last-screen.png, and everything printed is also written to target/app-start.txt.
 */
package com.mivavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivavia.lovediscount.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): launches the app from the manifest's launcher intent under Robolectric against
 * the backend stand-in, opens each activity the app starts, prints every screen with its visible texts, and
 * saves a PNG of the last one. First as a new user (who agrees to the privacy dialog), then with a stored session.
 * Run with: mvn -B -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    /**
     * Set by every open in run, so after the second run it holds the last screen reached with a
     * stored session; that screen is the one drawn to the PNG.
     */
    private Activity last;
    /**
     * Collects every printed line so the whole console output can be written to a file once the
     * test ends.
     */
    private final StringBuilder report = new StringBuilder();

    private void print(String line) {
        System.out.println(line);
        report.append(line).append('\n');
    }

    @Test
    public void start() throws Exception {
        print("Backend stand-in at " + server.url());
        print("=== First start, new user ===");
        run();
        print("=== Start with a stored session (13800000001) ===");
        // Logs in through the app's own request path so the second launch finds a stored user.
        login("13800000001");
        run();
        File png = new File("target/last-screen.png");
        View root = last.getWindow().getDecorView();
        // Both sizes are clamped to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height, which the decor view can have if it was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print("Last screen saved to " + png.getAbsolutePath());
        try (FileOutputStream out = new FileOutputStream("target/app-start.txt")) {
            out.write(report.toString().getBytes("UTF-8"));
        }
    }

    private void run() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager which activity answers the launcher intent within this app's
        // package, just as the home screen would.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match and names it explicitly, so open can load the class from the
        // intent's component.
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Intent next = launch;
        // Stops when the app starts nothing more, or after six screens, so a screen that keeps
        // starting activities cannot loop forever.
        for (int screens = 0; next != null && screens < 6; screens++) {
            last = open(next);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The privacy dialog is recognised by having an agree button. Clicking it and settling
            // lets the app go on as a user who accepted.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.agree) != null) {
                print("  (the user taps 同意)");
                dialog.findViewById(R.id.agree).performClick();
                settle();
            }
            // Looked up before reading the next started intent. The skip button is tapped only
            // when the screen started nothing on its own and the button is actually shown.
            View skip = last.findViewById(R.id.jump);
            next = nextStarted();
            if (next == null && skip != null && skip.isShown()) {
                print("  (the user taps 跳过)");
                skip.performClick();
                settle();
                next = nextStarted();
            }
        }
    }

    private Activity open(Intent intent) {
        Activity activity;
        try {
            activity = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Always runs the looper for the full three seconds, whatever happens, so delayed launches
        // such as a splash timer have time to fire before the screen is read.
        long end = System.currentTimeMillis() + 3000;
        settle(() -> System.currentTimeMillis() > end);
        print("Screen: " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("  Dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        return activity;
    }

    /**
     * Returns visible texts in depth-first order, parent before children, which matches the view
     * tree order on screen.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with its whole subtree. Views that are
        // visible but have a hidden parent are never reached.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Whitespace-only texts are dropped and the rest are trimmed, so empty labels don't
            // clutter the printed lists.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
