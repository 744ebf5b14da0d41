/*
 * Robolectric tests for DownloadRecordStore, whose constructor argument decides which role an
 * instance plays: nested value map, view-by-tag registry, template source, function lookup,
 * checkbox binding, dynamic config parser, error-report response callback, ad load and reward
 * relay, bitmap helper, pager selector and file channel opener. Each test builds stores from one
 * kind of argument and checks only the methods that role answers. The dynamic config test writes
 * into the DataCenter singleton, and the error-report test reads the Robolectric log shadow.
 */
package app.download;

import static org.junit.Assert.*;

import adcache.AdCache;
import adload.AdPlacement;
import admodel.LoadedAd;
import adrequest.AdLoadRequest;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import checkbox.CheckableView;
import com.smaato.sdk.core.errorreport.ErrorReporter;
import com.smaato.sdk.core.log.Logger;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Response;
import expression.FunctionDef;
import expression.FunctionException;
import expression.FunctionNotFoundException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.*;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pager.IteratorWrapper;
import pager.PageEvent;
import pager.PagerHolder;
import reward.RewardedAdHandler;
import shell.sdk.main.model.DataCenter;
import tabs.TabItem;
import template.Template;

@RunWith(RobolectricTestRunner.class)
public class DownloadRecordStoreRolesTest {

    @Test
    public void mapKindsKeepNestedValuesViewsByTagAndTemplates() throws Exception {
        // The same path under two cards holds two different values, so keys are kept per card; an
        // unknown card reads back as null rather than throwing.
        DownloadRecordStore values = new DownloadRecordStore(2);
        values.putNestedValue("card1", "a/b", "x");
        values.putNestedValue("card1", "c", "y");
        values.putNestedValue("card2", "a/b", "z");
        assertEquals("x", values.getNestedValue("card1", "a/b"));
        assertEquals("y", values.getNestedValue("card1", "c"));
        assertEquals("z", values.getNestedValue("card2", "a/b"));
        assertNull(values.getNestedValue("card3", "a/b"));

        // The entry holds a factory, not a view, so each lookup here builds a new View and two
        // lookups of the same tag return different objects.
        DownloadRecordStore views = new DownloadRecordStore(19);
        views.putView("text", () -> new View(RuntimeEnvironment.getApplication()), 0);
        View first = views.findViewByTag("text");
        assertNotSame(first, views.findViewByTag("text"));
        // An unregistered tag throws NoSuchElementException instead of returning null.
        assertThrows(NoSuchElementException.class, () -> views.findViewByTag("image"));

        Template template = new Template() { };
        Map<String, Template> templates = new HashMap<>();
        templates.put("card", template);
        // parseResponse returns the registered template itself, by identity, whatever JSON it is
        // given.
        DownloadRecordStore source = new DownloadRecordStore(templates);
        assertSame(template, source.parseResponse("card", new JSONObject()));
        // A name with no template raises JSONException rather than giving null.
        assertThrows(JSONException.class, () -> source.parseResponse("other", new JSONObject()));
    }

    /**
     * Copies the values into a new ArrayList, since Arrays.asList alone gives a fixed-size list.
     */
    private static ArrayList<Object> args(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void functionsResolveByExactThenCastMatch() {
        FunctionDef sumLong = new FunctionDef("sum", false, Long.class);
        FunctionDef sumDouble = new FunctionDef("sum", false, Double.class);
        FunctionDef half = new FunctionDef("half", false, Double.class);
        FunctionDef len = new FunctionDef("len", true, String.class);
        // The two sum defs differ only by argument type; len is the one built with the true flag
        // and so counts as a method; dup is registered twice with the same signature to make an
        // ambiguous match.
        DownloadRecordStore lookup = new DownloadRecordStore(Arrays.asList(sumLong, sumDouble, half, len,
                new FunctionDef("dup", false, String.class), new FunctionDef("dup", false, String.class)));

        // Exact match wins even where the cast matcher would find two.
        assertSame(sumLong, lookup.resolveFunction("sum", args(1L)));
        // 1.5 is a Double, so the Double overload matches exactly.
        assertSame(sumDouble, lookup.resolveFunction("sum", args(1.5)));
        // No exact match: the cast matcher takes the integer for a Double.
        assertSame(half, lookup.resolveFunction("half", args(3L)));
        // A String is not cast to Double, so half finds no match.
        assertThrows(FunctionNotFoundException.class, () -> lookup.resolveFunction("half", args("3")));
        // Argument count matters: two arguments match neither one-argument sum.
        assertThrows(FunctionNotFoundException.class, () -> lookup.resolveFunction("sum", args(1L, 2L)));
        // Methods are found only as methods, functions only as functions.
        assertThrows(FunctionNotFoundException.class, () -> lookup.resolveFunction("len", args("s")));
        // resolveDefaultFunction is the method-side lookup: it finds len but not the plain
        // function half.
        assertSame(len, lookup.resolveDefaultFunction("len", args("s")));
        assertThrows(FunctionNotFoundException.class, () -> lookup.resolveDefaultFunction("half", args(3L)));
        // Two equal dup defs make the match ambiguous; that raises a FunctionException but not its
        // not-found subclass, so callers can tell ambiguity from absence.
        FunctionException twice = assertThrows(FunctionException.class,
                () -> lookup.resolveFunction("dup", args("s")));
        assertFalse(twice instanceof FunctionNotFoundException);
    }

    @Test
    public void checkableViewIsBoundBothWays() {
        CheckableView view = new CheckableView(RuntimeEnvironment.getApplication());
        // The store wraps the view: setCheckedValue pushes a state into it and setCheckedListener
        // reports changes back.
        DownloadRecordStore binding = new DownloadRecordStore(view);
        binding.setCheckedValue(true);
        assertTrue(view.isChecked());
        // null is ignored rather than read as false, so the view stays checked.
        binding.setCheckedValue(null);
        assertTrue(view.isChecked());
        List<Boolean> seen = new ArrayList<>();
        binding.setCheckedListener(seen::add);
        // The click toggles the view from checked to unchecked, and the listener receives the new
        // state, false, exactly once.
        view.performClick();
        assertEquals(Collections.singletonList(false), seen);
    }

    @Test
    public void dynamicConfigIsCopiedIntoDataCenter() {
        DownloadRecordStore store = new DownloadRecordStore(5);
        // The map is read once before parsing; the later asserts find the values in it, so parsing
        // writes into this existing map rather than replacing it.
        Map<String, Integer> cfg = DataCenter.getInstance().getDataEntity().dynamicCfg;
        store.parseDynamicConfig("{\"data\":{\"cfg\":{\"dynamic_cfg\":{\"dc_b_max_num\":3,\"dc_b_wait_time\":20}}}}");
        assertEquals(Integer.valueOf(3), cfg.get("dc_b_max_num"));
        assertEquals(Integer.valueOf(20), cfg.get("dc_b_wait_time"));
        // A later config overwrites only the keys it carries: dc_b_max_num becomes 7 while
        // dc_b_wait_time keeps 20, and a cfg with no dynamic_cfg changes nothing.
        store.parseDynamicConfig("{\"data\":{\"cfg\":{\"dynamic_cfg\":{\"dc_b_max_num\":7}}}}");
        store.parseDynamicConfig("{\"data\":{\"cfg\":{}}}");
        assertEquals(Integer.valueOf(7), cfg.get("dc_b_max_num"));
        assertEquals(Integer.valueOf(20), cfg.get("dc_b_wait_time"));
    }

    /**
     * Stub response that carries only a status code.
     */
    private static Response code(int code) {
        return new Response() {
            @Override
            public int responseCode() {
                return code;
            }
        };
    }

    @Test
    public void errorReportResponsesAreLoggedByCode() {
        // The store acts as the network callback of an error reporter, logging each outcome under
        // the UNIFIED_BIDDING tag.
        DownloadRecordStore callback = new DownloadRecordStore(new ErrorReporter(new Logger()));
        Call call = new Call() { };
        callback.onResponse(call, code(204));
        callback.onResponse(call, code(302));
        callback.onFailure(call, new java.io.IOException("offline"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UNIFIED_BIDDING");
        // One line per outcome, in order: 204 logs at DEBUG, 302 logs at ERROR with the code at
        // the end, and the IOException logs at ERROR with its message.
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertTrue(logs.get(1).msg.endsWith("response code: 302"));
        assertEquals(Log.ERROR, logs.get(2).type);
        assertTrue(logs.get(2).msg.contains("offline"));
    }

    @Test
    public void loadedAdIsCachedAndRewardPassedOn() {
        AdCache cache = new AdCache();
        LoadedAd first = new LoadedAd() { };
        LoadedAd second = new LoadedAd() { };
        // onAdLoaded puts the request's ad into the shared cache under its placement name, so two
        // placements keep two separate entries.
        new DownloadRecordStore(new AdLoadRequest(cache, new AdPlacement("banner"), first)).onAdLoaded();
        new DownloadRecordStore(new AdLoadRequest(cache, new AdPlacement("reward"), second)).onAdLoaded();
        assertSame(first, cache.loadedAds.get("banner"));
        assertSame(second, cache.loadedAds.get("reward"));

        int[] rewards = {0};
        // The relay calls the handler's callback once per earned reward; the one-element array
        // lets the lambda count.
        new DownloadRecordStore(new RewardedAdHandler(() -> rewards[0]++)).onUserEarnedReward(new RewardItem() { });
        assertEquals(1, rewards[0]);
    }

    @Test
    public void bitmapsFlipAndZeroRadiusBlurKeepsTheBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // A 2x1 bitmap at density 480, so a density change by the flip is visible.
        bitmap.setDensity(480);
        // Robolectric's legacy graphics draws no pixels through a mirror matrix (and a native
        // runtime exists for x86 only), so only the new bitmap and its density are checked.
        Bitmap flipped = DownloadRecordStore.flipHorizontal(bitmap);
        // flipHorizontal returns a new bitmap of the same width at the default density 160, while
        // the source keeps 480.
        assertNotSame(bitmap, flipped);
        assertEquals(2, flipped.getWidth());
        assertEquals(160, flipped.getDensity());
        assertEquals(480, bitmap.getDensity());
        // A blur radius of 0 returns the input bitmap itself, not a copy.
        assertSame(bitmap, new DownloadRecordStore(5).blurBitmap(bitmap, 0));
    }

    @Test
    public void pageIsSelectedAndTabItemOpened() {
        List<Object> calls = new ArrayList<>();
        PagerHolder holder = new PagerHolder();
        DownloadRecordStore pager = new DownloadRecordStore(holder);
        // With no tab listener or items set yet, selecting a page records nothing and does not
        // throw.
        pager.selectPage(new PageEvent(1));
        assertTrue(calls.isEmpty());
        // The listener is itself a store around an IteratorWrapper whose two callbacks both append
        // to calls, so the list shows every call in order.
        holder.tabListener = new DownloadRecordStore(new IteratorWrapper(calls::add, calls::add));
        holder.tabItems = new SparseArray<>();
        holder.tabItems.put(1, new TabItem(new TabItem.Content("item1")));
        holder.tabItems.put(2, new TabItem(new TabItem.Content(null)));
        // selectPage hands the page position, 2, to the tab listener.
        pager.selectPage(new PageEvent(2));
        for (int position = 1; position <= 3; position++) {
            // Of positions 1 to 3 only item 1 has non-null content, so only "item1" is passed on;
            // the null content at 2 and the missing item at 3 add nothing.
            pager.onSelectItem(new PageEvent(position));
        }
        // Expected order: 2 from selectPage, then item1 from onSelectItem.
        assertEquals(Arrays.asList(2, "item1"), calls);
    }

    @Test
    public void fileChannelReadsTheFile() throws Exception {
        File file = File.createTempFile("channel", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The opened channel reports the three bytes just written as its size.
        try (FileChannel channel = new DownloadRecordStore(file).openChannel()) {
            assertEquals(3, channel.size());
        }
        file.delete();
        // Once the file is deleted, opening fails with FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> new DownloadRecordStore(file).openChannel());
    }
}
