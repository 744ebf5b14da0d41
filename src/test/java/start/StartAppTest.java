/*
 * Runs the app's start path end to end and prints what it shows, rather than checking it. start()
 * sets up the launcher, prints its view tree, answers a showing AlertDialog, and then polls the
 * main looper until the launcher starts another activity. That activity's class is taken from the
 * intent, so whatever screen the app chose is built and printed. install() then optionally drives
 * BaseActivity.downloadGame and reports progress, the files written, the current game id and any
 * toast.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prirenor.fdt.base.BaseActivity;
import prirenor.fdt.base.LauncherActivity;

/**
 * The start: launches the manifest's launcher activity under Robolectric, answers the agreement as a
 * person would (-Dstart.decline=true declines it), lets the app's own code pick and open the next
 * screen, and prints each screen it reaches with what it shows. With -Dstart.game=id,url the game
 * screen is then asked to download and install that game package, as its game would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The answer is clicked only when the latest dialog is a showing AlertDialog. Otherwise
        // the code goes straight to waiting for the next screen.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            boolean decline = Boolean.getBoolean("start.decline");
            System.out.println("  dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            System.out.println("  -> " + (decline ? "decline" : "accept"));
            ((AlertDialog) dialog).getButton(decline ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Intent next = null;
        // The wait is at most 1000 rounds of about 10 ms, roughly 10 seconds, idling the main
        // looper each round so posted callbacks run.
        for (int i = 0; i < 1000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) Thread.sleep(10);
        }
        assertNotNull("no game screen was started", next);
        Activity game = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(game);
        String install = System.getProperty("start.game");
        if (install != null) {
            // The split limit of 2 keeps any later commas in the URL part. For example, "g1,u,v"
            // gives the id "g1" and the URL "u,v".
            String[] idAndUrl = install.split(",", 2);
            // The game screen must be a BaseActivity for downloadGame and getGameUtil to be
            // reached.
            install((BaseActivity) game, idAndUrl[0], idAndUrl[1]);
        }
    }

    // Prints the dialog's progress until it has gone, then the game's files, the current game and any toast.
    private static void install(BaseActivity screen, String id, String url) throws Exception {
        System.out.println("  -> download game " + id + " from " + url);
        screen.downloadGame(id, url);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Starting at -1 makes the first reading print even when it is 0. Later readings print
        // only when the value changes.
        int shown = -1;
        // The wait is at most 6000 rounds of about 10 ms, roughly 60 seconds, and it stops as soon
        // as the dialog is no longer showing.
        for (int i = 0; i < 6000 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dialog.getProgress() != shown) {
                shown = dialog.getProgress();
                System.out.println("  dialog: " + shown + "%");
            }
            Thread.sleep(10);
        }
        // Downloaded files are looked for under filesDir/games/<id> and listed in sorted path
        // order with their sizes in bytes.
        Path games = new File(screen.getFilesDir(), "games/" + id).toPath();
        if (Files.isDirectory(games)) {
            try (Stream<Path> files = Files.walk(games)) {
                files.filter(Files::isRegularFile).sorted().forEach(file -> System.out.println(
                        "  games/" + id + "/" + games.relativize(file) + " (" + file.toFile().length() + " bytes)"));
            }
        }
        System.out.println("  current game: " + screen.getGameUtil().gameId);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible view and its whole subtree are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = view.getClass().getSimpleName();
        // IDs above 0x7f000000 fall in the app package's resource range, so only those get their
        // entry name looked up and printed.
        if (view.getId() > 0x7f000000) line += " #" + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof WebView) line += " " + shadowOf((WebView) view).getLastLoadedUrl();
        // A view prints only if it has an app ID, is a TextView or is a WebView. Children keep the
        // same indent, so the output is a flat list.
        if (view.getId() > 0x7f000000 || view instanceof TextView || view instanceof WebView) System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
