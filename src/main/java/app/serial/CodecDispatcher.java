/*
 * One class stands in for many small callbacks: each instance carries a kind, and every interface
 * method switches on it to pick its behaviour. apply reads SQLite cursors for event-store queries,
 * raises timeout exceptions or encodes a Report to UTF-8 JSON bytes. create builds executor,
 * transport, installations, messaging, platform-info and sessions components from a dependency
 * container, and readJson parses report JSON objects field by field into builders. Some branches
 * build further instances of this class as nested callbacks, such as kind 6 for query rows and
 * kind 27 for stack frames.
 */
package app.serial;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import builders.ReportBuilder;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentCreator;
import components.ComponentHook;

import container.DependencyContainer;

import contexts.ContextInfo;

import events.Event;
import events.EventHandler;

import executors.SharedExecutor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import json.ReportJson;

import platform.InfoPublisher;
import platform.InfoSource;
import platform.LibraryInfo;
import platform.VersionRegistry;

import priority.PriorityMapping;

import records.RecordBuilder;

import registry.RegistrarProcessor;

import report.Report;
import report.ReportFile;
import report.RolloutVariantInfo;

import store.EventStore;
import store.StoreFunction;

import transport.ErrorCallback;
import transport.ValueTransformer;

// The kind selects which behaviour each callback performs
public final class CodecDispatcher implements ValueTransformer, StoreFunction, RegistrarProcessor, InfoSource, ComponentCreator, EventHandler, ErrorCallback, ComponentHook {
    /**
     * Each interface method switches on kind separately, so one value means different things. For
     * example, 6 lists transport contexts in apply but calls
     * FirebaseMessagingRegistrar.createFirebaseMessaging in create.
     */
    public final int kind;

    public CodecDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and returns whatever the registrar lists.
     */
    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(Object obj) {
        // Only case 7 reads this; it starts true and is cleared when the cursor is empty.
        boolean hasRows = true;
        switch (this.kind) {
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Joining contexts to events lists only contexts with at least one stored event,
                // and DISTINCT folds the duplicates that many events would produce. The rows are
                // then mapped by a kind-6 dispatcher, whose apply case 6 turns each row into a
                // ContextInfo.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CodecDispatcher(6));
            case 3:
                Throwable openError = (Throwable) obj;
                // Kinds 3 and 5 never return; they wrap the given throwable as the cause of a
                // SynchronizationException whose message names what timed out.
                throw new SynchronizationException("Timed out while trying to open db.", openError);
            case 4:
                Cursor cursor = (Cursor) obj;
                // Reads only the first row; an empty result gives 0 rather than null, unlike kind
                // 9.
                if (!cursor.moveToNext()) {
                    return 0L;
                }
                return Long.valueOf(cursor.getLong(0));
            case 5:
                Throwable lockError = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", lockError);
            case 6:
                Cursor cursor2 = (Cursor) obj;
                // Columns follow the kind-2 query: 1 is the backend name, 2 the stored priority
                // number and 3 the Base64 extras; column 0, the id, is not read.
                ArrayList contexts = new ArrayList();
                while (cursor2.moveToNext()) {
                    ContextInfo.Builder builder = ContextInfo.builder();
                    builder.setBackendName(cursor2.getString(1));
                    // The stored integer is mapped back to a priority value through
                    // PriorityMapping.
                    builder.setPriority(PriorityMapping.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null extras column stays null instead of being decoded.
                    builder.extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                    contexts.add(builder.build());
                }
                return contexts;
            case 7:
                Cursor cursor3 = (Cursor) obj;
                // True for one or more rows; checking the count leaves the cursor position
                // unchanged.
                if (cursor3.getCount() <= 0) {
                    hasRows = false;
                }
                return Boolean.valueOf(hasRows);
            case 8:
                // Moves the cursor, so the result says whether another row exists from its current
                // position.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 9:
                Cursor cursor4 = (Cursor) obj;
                if (cursor4.moveToNext()) {
                    return Long.valueOf(cursor4.getLong(0));
                }
                // No row gives null, so an empty result can be told apart from a stored 0.
                return null;
            case 10:
                Cursor cursor5 = (Cursor) obj;
                ArrayList chunks = new ArrayList();
                // Blobs are first collected and their lengths summed, so the result array is
                // allocated once at its exact size.
                int totalLength = 0;
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // Copies the chunks end to end in row order. Example: rows of 3 and 5 bytes give
                // an 8-byte array with the second chunk starting at offset 3; no rows give an
                // empty array.
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            // Every other kind, including 0, 1 and anything above 10, treats the input as a Report
            // and returns its JSON encoding as UTF-8 bytes.
            default:
                Report report = (Report) obj;
                return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }

    /**
     * Does nothing for any kind; onError below is likewise empty.
     */
    @Override
    public final void onEvent(Event event) {
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 hand out whatever the registrar's background, blocking and lite
                // executor holders return; kind 3 always returns the same SharedExecutor.INSTANCE.
                return ExecutorsRegistrar.BG_EXECUTOR.get();
            case 1:
                return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 2:
                return ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 3:
                return SharedExecutor.INSTANCE;
            case 4:
                return TransportRegistrar.createTransportFactory(container);
            case 5:
                return FirebaseInstallationsRegistrar.createFirebaseInstallations(container);
            case 6:
                return FirebaseMessagingRegistrar.createFirebaseMessaging(container);
            case 7:
                // Collects every LibraryInfo the container provides, to pair them with one
                // process-wide VersionRegistry.
                Set libraries = container.getAll(LibraryInfo.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Lazily creates the registry once. The unlocked check skips the lock when the
                // registry already exists, and the second check inside the lock stops two threads
                // that both saw null from each creating one.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                // A new InfoPublisher is made on each call, while the registry it receives is
                // shared.
                return new InfoPublisher(libraries, registry);
            case 8:
                return FirebaseSessionsRegistrar.createSessionGenerator(container);
            case 9:
                return FirebaseSessionsRegistrar.createSessionsSettings(container);
            case 10:
                return FirebaseSessionsRegistrar.createSessionFirelogPublisher(container);
            case 11:
                return FirebaseSessionsRegistrar.createSessionLifecycleServiceBinder(container);
            case 12:
                return FirebaseSessionsRegistrar.createSessionDatastore(container);
            // Any kind outside 0 to 12 builds the FirebaseSessions component itself.
            default:
                return FirebaseSessionsRegistrar.createFirebaseSessions(container);
        }
    }

    /**
     * Each kind reads one JSON value from the reader's current position; kinds 18 to 26 have their
     * own branches, and any other kind uses the frame parser, like 27.
     */
    public final Object readJson(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 18:
                return ReportJson.parseRecord(reader);
            case 19: {
                // Reads one object with filename and contents; unknown keys are skipped, and a
                // repeated key keeps its last value.
                reader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    if (!key.equals("filename")) {
                        if (!key.equals("contents")) {
                            reader.skipValue();
                            continue;
                        }
                        // Contents arrive as Base64 without line wrapping and are stored decoded.
                        contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                        continue;
                    }
                    filename = reader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                }
                reader.endObject();
                // Collects the names of all missing fields so one exception reports them together.
                // Example: an object with only filename gives "Missing required properties:
                // contents"; with neither field it lists " filename contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing.concat(" contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                // Reached only when both fields were set, so the file is never built with a null
                // part.
                return new ReportFile(filename, contents);
            }
            case 20: {
                // Builder slots: first is parameterKey, second the rollout variant, third
                // parameterValue and fourth templateVersion; unknown keys are skipped.
                ReportBuilder builder = new ReportBuilder(12);
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "parameterKey": {
                            String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.first = parameterKey;
                            continue;
                        }
                        case "templateVersion":
                            builder.fourth = reader.nextLong();
                            continue;
                        case "rolloutVariant": {
                            // The nested rolloutVariant object needs both rolloutId and variantId;
                            // missing ones are reported together, for example " rolloutId
                            // variantId" when both are absent.
                            reader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (reader.hasNext()) {
                                String variantKey = reader.nextName();
                                if (!variantKey.equals("variantId")) {
                                    if (!variantKey.equals("rolloutId")) {
                                        reader.skipValue();
                                        continue;
                                    }
                                    rolloutId = reader.nextString();
                                    if (rolloutId == null) {
                                        throw new NullPointerException("Null rolloutId");
                                    }
                                    continue;
                                }
                                variantId = reader.nextString();
                                if (variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                            }
                            reader.endObject();
                            String missing;
                            if (rolloutId == null) {
                                missing = " rolloutId";
                            } else {
                                missing = "";
                            }
                            if (variantId == null) {
                                missing = missing.concat(" variantId");
                            }
                            if (!missing.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:".concat(missing));
                            }
                            builder.second = new RolloutVariantInfo(rolloutId, variantId);
                            continue;
                        }
                        case "parameterValue": {
                            String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.third = parameterValue;
                            continue;
                        }
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // Runs only after the whole object is consumed, so the fields may arrive in any
                // order.
                return builder.buildRolloutAssignment();
            }
            // Kinds 21 and 22 share the same entry parser.
            case 21:
                return ReportJson.parseEntry(reader);
            case 22:
                return ReportJson.parseEntry(reader);
            case 23:
                return ReportJson.parseElement(reader);
            case 24: {
                // Fills arch into first, libraryName into second and buildId into third, in
                // whatever order the keys appear.
                RecordBuilder builder = new RecordBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "libraryName": {
                            String libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            builder.second = libraryName;
                            continue;
                        }
                        case "arch": {
                            String arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            builder.first = arch;
                            continue;
                        }
                        case "buildId": {
                            String buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            builder.third = buildId;
                            continue;
                        }
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                return builder.buildLibraryInfo();
            }
            case 25: {
                RecordBuilder builder = new RecordBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "frames": {
                            // Frames are parsed as a list using a kind-27 dispatcher; in readJson,
                            // kind 27 selects ReportJson.parseFrame for each stack frame.
                            List frames = ReportJson.parseList(reader, new CodecDispatcher(27));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            builder.third = frames;
                            continue;
                        }
                        case "name": {
                            String name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.first = name;
                            continue;
                        }
                        case "importance":
                            // importance goes to the second slot as an int, next to name in first
                            // and frames in third.
                            builder.second = reader.nextInt();
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // Runs after the object ends, so name, importance and frames may come in any
                // order.
                return builder.buildFrameGroup();
            }
            case 26: {
                // Slots: name first, baseAddress second, size third and uuid fourth.
                ReportBuilder builder = new ReportBuilder(11);
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "name": {
                            String name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.first = name;
                            continue;
                        }
                        case "size":
                            builder.third = reader.nextLong();
                            continue;
                        case "uuid": {
                            // The uuid is Base64-decoded and its bytes turned back into text with
                            // Report.CHARSET, so the builder holds a string, not raw bytes.
                            byte[] uuidBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            builder.fourth = new String(uuidBytes, Report.CHARSET);
                            continue;
                        }
                        case "baseAddress":
                            builder.second = reader.nextLong();
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                return builder.buildImage();
            }
            // Kind 27 is the one passed for stack-frame lists in kind 25; the default branch gives
            // the same parser.
            case 27:
                return ReportJson.parseFrame(reader);
            default:
                return ReportJson.parseFrame(reader);
        }
    }
}
