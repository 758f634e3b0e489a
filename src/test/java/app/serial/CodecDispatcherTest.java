/*
 * Exercises CodecDispatcher kind by kind: database and cursor reads through apply, report
 * encoding, JSON parsing through readJson, and component creation through create. Each check
 * builds a fresh dispatcher for its kind, so no state carries between calls. The JSON inputs
 * include unknown keys and missing values, which pins down the skipping and the exact error
 * message.
 */
package app.serial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.components.StandInComponent;

import container.DependencyContainer;

import contexts.ContextInfo;

import executors.SharedExecutor;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.InfoPublisher;
import platform.LibraryInfo;
import platform.VersionRegistry;

import priority.PriorityMapping;

import report.Report;
import report.ReportFile;
import report.RolloutVariantInfo;

@RunWith(RobolectricTestRunner.class)
public class CodecDispatcherTest {
    /**
     * Builds a dispatcher of the given kind and reads one JSON value from the text.
     */
    private static Object read(int kind, String json) throws Exception {
        return new CodecDispatcher(kind).readJson(new JsonReader(new StringReader(json)));
    }

    /**
     * NO_WRAP keeps the Base64 text on one line, as a JSON string value needs.
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * One "value" column with a row per argument; no arguments give an empty cursor for the no-row
     * cases.
     */
    private static MatrixCursor cursor(Object... rows) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
        for (Object row : rows) {
            cursor.addRow(new Object[] {row});
        }
        return cursor;
    }

    @Test
    public void listsTheTransportContextsThatHaveEvents() {
        // create(null) opens an in-memory database, so each run starts empty.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        db.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, ?)", new Object[] {1, "cct", 2, base64("extras")});
        db.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, ?)", new Object[] {2, "idle", 0, null});
        db.execSQL("INSERT INTO events (context_id) VALUES (?), (?)", new Object[] {1, 1});
        // Context 1 has two events but appears once, and context 2, with no events, is left out.
        List contexts = (List) new CodecDispatcher(2).apply(db);
        assertEquals(1, contexts.size());
        ContextInfo info = (ContextInfo) contexts.get(0);
        assertEquals("cct", info.backendName);
        // The stored priority 2 maps to HIGHEST, and the Base64 extras come back as their bytes.
        assertSame(PriorityMapping.Priority.HIGHEST, info.priority);
        assertEquals("extras", new String(info.extras, StandardCharsets.UTF_8));

        db.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, ?)", new Object[] {3, "odd", 7, null});
        db.execSQL("INSERT INTO events (context_id) VALUES (?)", new Object[] {3});
        // A context with priority 7 and an event makes the whole call throw
        // IllegalArgumentException, the exception PriorityMapping.fromValue throws for numbers
        // past 2.
        assertThrows(IllegalArgumentException.class, () -> new CodecDispatcher(2).apply(db));
    }

    @Test
    public void cursorKindsReadTheirRowsAndTimeoutsThrow() {
        // Kind 4 reads the first row's long and gives 0 when there are no rows.
        assertEquals(7L, new CodecDispatcher(4).apply(cursor(7L)));
        assertEquals(0L, new CodecDispatcher(4).apply(cursor()));
        // Kind 7 gives true for a row holding 1 and false for no rows; kind 8 also gives true for
        // a row holding 1.
        assertEquals(true, new CodecDispatcher(7).apply(cursor(1L)));
        assertEquals(false, new CodecDispatcher(7).apply(cursor()));
        assertEquals(true, new CodecDispatcher(8).apply(cursor(1L)));
        assertEquals(5L, new CodecDispatcher(9).apply(cursor(5L)));
        // Kind 9 gives null, not 0, when there are no rows.
        assertNull(new CodecDispatcher(9).apply(cursor()));
        // Kind 10 joins the blobs of all rows in row order: {1,2,3} then {4,5} gives {1,2,3,4,5}.
        byte[] joined = (byte[]) new CodecDispatcher(10).apply(cursor(new byte[] {1, 2, 3}, new byte[] {4, 5}));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, joined);
        Throwable cause = new RuntimeException("busy");
        // Kinds 3 and 5 wrap the given throwable as the cause of a SynchronizationException.
        assertSame(cause, assertThrows(SynchronizationException.class, () -> new CodecDispatcher(3).apply(cause)).getCause());
        assertSame(cause, assertThrows(SynchronizationException.class, () -> new CodecDispatcher(5).apply(cause)).getCause());
    }

    @Test
    public void defaultKindEncodesAReportAsUtf8Json() throws Exception {
        Map values = new LinkedHashMap();
        values.put("sdkVersion", "19.0.0");
        values.put("platform", 4);
        // Kind 0 turns a report into the UTF-8 bytes of its JSON text, read back here through
        // JSONObject.
        byte[] json = (byte[]) new CodecDispatcher(0).apply(new Report(values));
        JSONObject report = new JSONObject(new String(json, StandardCharsets.UTF_8));
        assertEquals("19.0.0", report.getString("sdkVersion"));
        assertEquals(4, report.getInt("platform"));
    }

    @Test
    public void readJsonParsesEachPartOfAReportSkippingUnknownKeys() throws Exception {
        // Kind 19 skips the unknown "extra" array and decodes contents from Base64.
        ReportFile file = (ReportFile) read(19, "{\"filename\":\"log.txt\",\"extra\":[1],\"contents\":\"" + base64("hi") + "\"}");
        assertEquals("log.txt", file.filename);
        assertEquals("hi", new String(file.contents, StandardCharsets.UTF_8));

        // Kind 20 reads the number 3 as a Long, turns the nested object into a RolloutVariantInfo
        // and skips the unknown "note".
        Report rollout = (Report) read(20, "{\"parameterKey\":\"color\",\"parameterValue\":\"blue\",\"templateVersion\":3,"
                + "\"rolloutVariant\":{\"rolloutId\":\"r1\",\"variantId\":\"v2\",\"note\":0}}");
        assertEquals("color", rollout.values.get("parameterKey"));
        assertEquals(3L, rollout.values.get("templateVersion"));
        assertEquals("v2", ((RolloutVariantInfo) rollout.values.get("rolloutVariant")).variantId);

        Report library = (Report) read(24, "{\"arch\":\"arm64\",\"libraryName\":\"libapp.so\",\"buildId\":\"ab12\"}");
        assertEquals("libapp.so", library.values.get("libraryName"));

        // Kind 25 keeps importance as an Integer, while each frame in the list becomes a Report
        // whose pc is a Long.
        Report thread = (Report) read(25, "{\"name\":\"main\",\"importance\":4,\"frames\":[{\"pc\":16,\"symbol\":\"run\"}]}");
        assertEquals(4, thread.values.get("importance"));
        Report frame = (Report) ((List) thread.values.get("frames")).get(0);
        assertEquals(16L, frame.values.get("pc"));
        assertEquals("run", frame.values.get("symbol"));

        // Kind 26 decodes uuid from Base64 to text and reads baseAddress as a Long.
        Report image = (Report) read(26, "{\"name\":\"libapp.so\",\"baseAddress\":4096,\"size\":512,\"uuid\":\"" + base64("id-1") + "\"}");
        assertEquals("id-1", image.values.get("uuid"));
        assertEquals(4096L, image.values.get("baseAddress"));

        // Kinds 18, 21 and 23 each read a key and value pair into a Report.
        for (int kind : new int[] {18, 21, 23}) {
            assertEquals("v", ((Report) read(kind, "{\"key\":\"k\",\"value\":\"v\"}")).values.get("value"));
        }
    }

    @Test
    public void readJsonNamesEveryMissingRequiredProperty() {
        // Each case pairs a kind and its input with the expected missing names, in the order the
        // builder checks them.
        String[][] cases = {
                {"19", "{}", " filename contents"},
                {"20", "{\"rolloutVariant\":{}}", " rolloutId variantId"},
                {"20", "{\"parameterKey\":\"k\"}", " rolloutVariant parameterValue templateVersion"},
                {"24", "{\"arch\":\"x86\"}", " libraryName buildId"},
                {"25", "{\"name\":\"main\"}", " importance frames"},
                {"26", "{\"name\":\"lib\"}", " baseAddress size"},
        };
        for (String[] c : cases) {
            IllegalStateException missing = assertThrows(IllegalStateException.class, () -> read(Integer.parseInt(c[0]), c[1]));
            assertEquals("Missing required properties:" + c[2], missing.getMessage());
        }
    }

    @Test
    public void createGivesEachKindsComponentFromTheContainer() {
        Set libraries = Collections.singleton(new LibraryInfo() {
        });
        // The container gives the single library set for LibraryInfo and an empty set for any
        // other class.
        DependencyContainer container = type -> type == LibraryInfo.class ? libraries : Collections.emptySet();
        Object background = new CodecDispatcher(0).create(container);
        assertTrue(background instanceof ScheduledExecutorService);
        // Kinds 0 and 1 each give an executor, and not the same object.
        assertNotSame(background, new CodecDispatcher(1).create(container));
        assertTrue(new CodecDispatcher(2).create(container) instanceof ScheduledExecutorService);
        assertSame(SharedExecutor.INSTANCE, new CodecDispatcher(3).create(container));
        // The names the components of kinds 4 to 13 must carry; the null slot belongs to kind 7,
        // which is checked separately below.
        String[] services = {"TransportFactory", "FirebaseInstallations", "FirebaseMessaging", null, "SessionGenerator",
                "SessionsSettings", "SessionFirelogPublisher", "SessionLifecycleServiceBinder", "SessionDatastore", "FirebaseSessions"};
        for (int kind = 4; kind < 14; kind++) {
            if (kind != 7) {
                StandInComponent service = (StandInComponent) new CodecDispatcher(kind).create(container);
                assertEquals(services[kind - 4], service.name);
                assertSame(container, service.container);
            }
        }
        // Kind 7 publishes the container's library set with VersionRegistry.instance, and a second
        // create reuses that registry.
        InfoPublisher publisher = (InfoPublisher) new CodecDispatcher(7).create(container);
        assertSame(libraries, publisher.libraries);
        assertSame(VersionRegistry.instance, publisher.registry);
        assertSame(publisher.registry, ((InfoPublisher) new CodecDispatcher(7).create(container)).registry);
        List components = Collections.singletonList("component");
        // getComponents returns the very list that the given source supplies.
        assertSame(components, new CodecDispatcher(0).getComponents(() -> components));
    }
}
