/*
 * Covers the static helpers in AppUtils, grouped by topic: characters and numbers, progressions,
 * padding warnings, MIME parsing, stored values and their storage, variable mutation, animations,
 * undispatched coroutine starts, template fields, scroll containers, view ids, store links and
 * files, and serializer errors. Several tests build real views or storage components on the
 * Robolectric application context. They then read the effects back from error collectors, database
 * rows and started activities instead of only checking return values.
 */
package app.util;

import static animation.DivAnimationName.*;
import static app.util.AppUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import animation.*;
import block.*;
import collector.ErrorCollector;
import errors.StoredValueException;
import evaluation.EvaluationContext;
import expression.*;
import field.*;
import holder.ValueHolder;
import java.io.ByteArrayInputStream;
import java.util.*;
import mediatype.MediaType;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import prirenor.fdt.kk.model.AppItem;
import scope.ScopeCoroutine;
import storage.*;
import transition.*;
import values.*;
import view.*;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * The application context is shared by the tests that need one, and the empty resolver is
     * passed wherever an expression resolver is required.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExpressionResolver resolver = new ExpressionResolver() {};

    @Test
    public void charAndNumberHelpers() {
        // 36 is the largest radix accepted, and 37 is rejected.
        checkRadix(36);
        assertThrows(IllegalArgumentException.class, () -> checkRadix(37));
        // The third argument makes the comparison ignore case.
        assertTrue(charEquals('a', 'A', true) && !charEquals('a', 'A', false));
        assertTrue(isBlankChar('\u00A0'));
        // -3.0 comes back as -1, so this value is clamped at the low end.
        assertEquals(-1f, toUnitFloat(-3.0), 0f);
        assertEquals(7, maxOfAll(3, 7, 5));
        // A null first argument compares as less than a non-null value.
        assertEquals(-1, nullSafeCompare(null, (Comparable) "a"));
        // The key 1 is missing from the map, so the default function computes "d" + 1.
        assertEquals("d1", kotlin.collections.MapsKt.getValue(withDefaultValue(new LinkedHashMap<>(), k -> "d" + k), 1));
    }

    @Test
    public void progressionEnds() {
        // The step 3 from 0 gives 0, 3, 6, 9, so the last value within 10 is 9.
        assertEquals(9, alignUpToStep(0, 10, 3));
        // From -5 the values are -5, -2, 1, 4, 7, 10, so the end 10 is reached exactly.
        assertEquals(10, alignUpToStep(-5, 10, 3));
        // With step -3 from 10 the values are 10, 7, 4, 1, so 1 is the last value that is not
        // below 0.
        assertEquals(1, alignUpToStep(10, 0, -3));
        // The start is already past the end for a positive step, so the end 0 is returned.
        assertEquals(0, alignUpToStep(5, 0, 2));
        assertThrows(IllegalArgumentException.class, () -> alignUpToStep(0, 10, 0));
    }

    @Test
    public void paddingRepeatsAndWarnsWhenEmpty() {
        EvaluationContext evaluation = new EvaluationContext(null, null, null, null);
        // The context was given no sender, so its warning sender wraps an ErrorCollector. The test
        // observes that collector to count notifications.
        ErrorCollector collector = (ErrorCollector) ((ValueHolder) evaluation.warningSender).value;
        int[] notified = {0};
        collector.observers.add(() -> notified[0]++);
        functions.ExpressionContext expression = new functions.ExpressionContext("pad(x)");
        // Padding to length 5 cycles "ab" and cuts the last copy short: "ab" + "ab" + "a".
        assertEquals("ababa", buildPadding(evaluation, expression, 5, "ab"));
        // An empty pad string cannot fill any length, so "" comes back and a single warning goes
        // to the collector.
        assertEquals("", buildPadding(evaluation, expression, 3, ""));
        assertEquals(1, notified[0]);
        assertEquals("Warning occurred while evaluating 'pad(x)': String for padding is empty.",
                collector.errors.get(0).getMessage());
    }

    @Test
    public void mimeTypesAndParameters() {
        // Parameter names are matched without regard to case, the empty segment between ";;" is
        // skipped, and both double and single quotes are removed from values.
        MediaType type = parseMimeType("Text/HTML;; charset=\"utf-8\"; q='x1'");
        assertEquals("utf-8", type.parameter("CHARSET"));
        assertEquals("x1", type.parameter("q"));
        // A type with no subtype gives null from the OrNull variant instead of throwing.
        assertNull(parseMimeTypeOrNull("text"));
        // A parameter that has no "=" is rejected, and the message quotes both the parameter and
        // the whole input.
        assertEquals("Parameter is not formatted correctly: \"c\" for: \"a/b; c\"",
                assertThrows(IllegalArgumentException.class, () -> parseMimeType("a/b; c")).getMessage());
    }

    @Test
    public void storedValueTypes() throws Exception {
        // Type ids 1 to 6 map to string, integer (held as Long), boolean ("1" becomes true),
        // double, color and URL values.
        assertEquals("x", createStoredValue(1, "s", "x").getValue());
        assertEquals(42L, createStoredValue(2, "i", "42").getValue());
        assertEquals(true, createStoredValue(3, "b", "1").getValue());
        assertEquals(1.5, createStoredValue(4, "d", "1.5").getValue());
        // The color is normalized to an uppercase #AARRGGBB form with full alpha.
        assertEquals("#FFFF0000", createStoredValue(5, "c", "#ff0000").getValue().toString());
        assertTrue(createStoredValue(6, "u", "https://a.b/c") instanceof UrlStoredValue);
        // Only the textual forms accepted as booleans convert, so "2" fails with this message.
        assertEquals("Unable to convert 2 to boolean",
                assertThrows(StoredValueException.class, () -> createStoredValue(3, "b", "2")).getMessage());
        // Type id 7 is the array type, and no stored value can be created for it.
        assertEquals("Cannot create stored value of type = 'ARRAY'.",
                assertThrows(StoredValueException.class, () -> createStoredValue(7, "a", "[]")).getMessage());
    }

    @Test
    public void storedValueRoundTripsThroughStorage() throws Exception {
        DivStorageComponent component = createStorage(new ValueHolder(new cache.CachedValue()), context,
                new reporting.ParsingHistogramReporter() {});
        Div2View view = new Div2View(context, new Div2Component(component));
        // The value is both cached and written to the raw_json table under the key
        // "stored_value_c".
        assertTrue(saveStoredValue(new ColorStoredValue("c", common.Utils.parseColor("#80FF0000")), 60, view));
        assertTrue(component.rawJsonRepository.cache.containsKey("stored_value_c"));
        JSONObject json = new JSONObject(DatabaseUtils.stringForQuery(component.storage.databaseHelper.getReadableDatabase(),
                "SELECT raw_json_data FROM raw_json WHERE raw_json_id = ?", new String[]{"stored_value_c"}));
        // Reading the row back and mapping its type name through storedValueTypeId rebuilds the
        // same color, alpha included, which shows the write and the read agree.
        assertEquals("#80FF0000", createStoredValue(storedValueTypeId(json.getString("type")), "c",
                json.getString("value")).getValue().toString());

        // With the table gone the save fails, returns false, and reports a StorageException to the
        // view's error collector.
        component.storage.databaseHelper.getWritableDatabase().execSQL("DROP TABLE raw_json");
        assertFalse(saveStoredValue(new IntegerStoredValue("i", 1), 60, view));
        assertTrue(view.viewComponent.errorCollectors().t(null, view.getDivTag()).errors.get(0) instanceof StorageException);
    }

    @Test
    public void variableMutation() {
        Div2View view = new Div2View(context, null);
        VariableController own = new VariableController();
        own.variables.put("n", new Variable("n", 1L));
        view.expressionsRuntime = new ExpressionsRuntime(own);
        // mutateVariable returns null on success and an exception on failure; a failure is also
        // recorded.
        assertNull(mutateVariable(view, "n", "5", resolver));
        assertEquals(5L, own.findVariable("n").getValue());
        assertTrue(mutateVariable(view, "n", "x", resolver).getCause() instanceof NumberFormatException);
        assertEquals("Variable 'gone' not defined!", mutateVariable(view, "gone", "1", resolver).getMessage());
        mutateVariable(view, "n", resolver, v -> new Variable("o", "text"));
        // The first call succeeded, and each of the other three calls adds one error, for 3 in
        // all.
        assertEquals(3, view.viewComponent.errorCollectors().t(null, view.getDivTag()).errors.size());

        VariableController bound = new VariableController();
        bound.variables.put("n", new Variable("n", 0L));
        // Once the runtime store holds a runtime for this resolver, mutation goes to that
        // runtime's controller instead of the view's own.
        view.runtimeStore = new RuntimeStore();
        view.runtimeStore.runtimes.put(resolver, new ExpressionsRuntime(bound));
        mutateVariable(view, "n", resolver, v -> new Variable("o", 9L));
        assertEquals(9L, bound.findVariable("n").getValue());
        view.dataTag = new DivDataTag("t");
        // The log context joins the data tag "t", an empty log id and the action id "a".
        ActionLogContext log = createLogContext(view, "a");
        assertEquals("t//a", log.dataTagId + "/" + log.logId + "/" + log.actionLogId);
    }

    @Test
    public void animationsByName() {
        // SET with start 0.2 gives a fade whose alpha is 0.2, and leaving the view (enter false)
        // gives mode 2.
        FadeTransition fade = (FadeTransition) animate(SET, 0.2, 3.0, false);
        assertEquals(0.2f, fade.alpha, 0f);
        assertEquals(2, fade.getMode());
        assertNull(animate(NO_ANIMATION, 0.2, 0.5, true));
        // For these values, a start of 2.0 and an end of -1.0, the scale comes out as 0.
        assertEquals(0f, ((ScaleTransition) animate(SCALE, 2.0, -1.0, true)).scale, 0f);
        // With no start expression, the translation runs from 1 to 0.
        TranslateTransition move = (TranslateTransition) animate(TRANSLATE, null, 3.0, true);
        assertEquals(1f, move.from, 0f);
        assertEquals(0f, move.to, 0f);
    }

    /**
     * A null start leaves the animation with no start expression, and the other values are wrapped
     * as constant expressions.
     */
    private BaseTransition animate(DivAnimationName name, Double start, Double end, boolean enter) {
        return createAnimation(new DivAnimation(new Expression<>(name), start == null ? null : new Expression<>(start),
                new Expression<>(end)), enter, resolver);
    }

    @Test
    public void undispatchedStartCompletesOrRethrows() {
        ScopeCoroutine receiver = new ScopeCoroutine();
        // A block that returns a value completes right away with that value, and the suspension
        // marker is passed through unchanged.
        assertEquals("done", startUndispatchedOrReturn(new ScopeCoroutine(), receiver, (r, c) -> "done"));
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(suspended, startUndispatchedOrReturn(new ScopeCoroutine(), receiver, (r, c) -> suspended));
        IllegalStateException boom = new IllegalStateException();
        // An exception thrown by the block is rethrown as the same instance, not wrapped.
        assertSame(boom, assertThrows(IllegalStateException.class,
                () -> startUndispatchedOrReturn(new ScopeCoroutine(), receiver, (r, c) -> { throw boom; })));
    }

    @Test
    public void templateFieldsAndBlocks() {
        // A null field becomes the NullField that matches the requested flag, and an existing
        // NullField takes the new flag.
        assertSame(NullField.OVERRIDABLE, copyFieldType(null, true));
        assertSame(NullField.NOT_OVERRIDABLE, copyFieldType(NullField.OVERRIDABLE, false));
        // A value field is copied with the new overridable flag and keeps its value, while a field
        // kind the helper does not know is rejected.
        ValueField value = (ValueField) copyFieldType(new ValueField("v", false), true);
        assertTrue(value.overridable && value.value.equals("v"));
        assertThrows(IllegalStateException.class, () -> copyFieldType(new Field() {}, true));

        Block wrapped = wrapIfNeeded(new BlockList(Arrays.asList("a", "b")));
        // Wrapping is idempotent: a block that is already wrapped comes back as the same instance.
        assertSame(wrapped, wrapIfNeeded(wrapped));
        assertEquals(Arrays.asList("a", "b"), toList(wrapIfNeeded(wrapped)));
        // A block kind the helper does not know converts to an empty list.
        assertEquals(List.of(), toList(new Block() {}));
    }

    @Test
    public void scrollContainer() {
        Scroller outer = new Scroller(context), inner = new Scroller(context);
        outer.addView(inner);
        // The check passes only when a scrollable ancestor is actually scrolling, so it turns true
        // only after outer.scrolling is set.
        assertFalse(isInScrollContainer(inner));
        outer.scrolling = true;
        assertTrue(isInScrollContainer(inner));
        assertFalse(isInScrollContainer(new FrameLayout(context)));
    }

    @Test
    public void viewIdsStayOneAName() {
        app.viewid.ViewIdRegistry registry = new app.viewid.ViewIdRegistry(new HashMap<>());
        int id = registry.idFor("title");
        // Asking again for the same name returns the id handed out the first time.
        assertEquals(id, registry.idFor("title"));
        assertNull(registry.find("title"));
    }

    /**
     * A scrollable test view whose scrolling state the test sets directly.
     */
    static class Scroller extends FrameLayout implements scroll.ScrollableView {
        boolean scrolling;
        Scroller(Context context) { super(context); }
        @Override public boolean isScrolling() { return scrolling; }
    }

    @Test
    public void storePageFilesAndSession() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppItem item = new AppItem();
        item.id = "utils-7";
        item.package_name = "a.b";
        // Mode 2 opens the store's details page for the package and counts one click under the
        // item id.
        parseLineItemMap(activity, item, 2);
        assertEquals("market://details?id=a.b", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(Integer.valueOf(1), stats.Stats.clicks.get("utils-7"));

        // The id has the form temp_<digits>_<digits>, and later calls return the same id.
        String id = getTempOpenId();
        assertTrue(id.matches("temp_\\d+_\\d+"));
        assertEquals(id, getTempOpenId());

        assertTrue(saveBitmapToFile(context, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        byte[] data = new byte[20000];
        Arrays.fill(data, (byte) 3);
        // 20000 bytes are all read back in order.
        assertArrayEquals(data, readAllBytes(new ByteArrayInputStream(data)));
        // Repeated calls for the same name return the same store instance.
        assertSame(dataStoreFor(context, "p"), dataStoreFor(context, "p"));
    }

    @Test
    public void serializerErrorNamesClassAndBase() {
        // The message names the value's class, Int, and the base class of the polymorphic
        // serializer, Number.
        assertEquals("Serializer for subclass 'Int' is not registered in the polymorphic scope of 'Number'",
                assertThrows(IllegalArgumentException.class, () -> encodeWithSerializer(
                        new serialization.PolymorphicSerializer<>(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Number.class)),
                        new encoding.Encoder() { }, 5)).getMessage());
    }
}
