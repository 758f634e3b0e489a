/*
 * Turns a Report's value map into JSON text through org.json, and reads JSON objects back into
 * Reports. When reading, nested objects become Reports, arrays become lists and numbers become
 * Long or Double. parseList hands each array element to a CodecDispatcher, so the element type
 * depends on that dispatcher's kind.
 */
package json;

import android.util.JsonReader;

import app.serial.CodecDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import report.Report;

/**
 * Writes a report as JSON, and reads the parts of one that are plain objects of named values.
 */
public final class ReportJson {
    public interface Encoder {
        String encode(Report report);
    }

    /**
     * JSONObject takes the map's entries, and toString gives the compact JSON text.
     */
    public static final Encoder ENCODER = report -> new JSONObject(report.values).toString();

    public static Report parseRecord(JsonReader reader) throws IOException {
        return new Report(readObject(reader));
    }

    public static Report parseEntry(JsonReader reader) throws IOException {
        return new Report(readObject(reader));
    }

    public static Report parseElement(JsonReader reader) throws IOException {
        return new Report(readObject(reader));
    }

    public static Report parseFrame(JsonReader reader) throws IOException {
        return new Report(readObject(reader));
    }

    /**
     * The reader must stand at an array; an empty array gives an empty list.
     */
    public static List parseList(JsonReader reader, CodecDispatcher dispatcher) throws IOException {
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(dispatcher.readJson(reader));
        }
        reader.endArray();
        return list;
    }

    /**
     * A LinkedHashMap keeps names in document order; a repeated name keeps its first position but
     * takes the later value.
     */
    private static Map readObject(JsonReader reader) throws IOException {
        Map values = new LinkedHashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            values.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return values;
    }

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return new Report(readObject(reader));
            case BEGIN_ARRAY: {
                List list = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER: {
                // Numbers are read as text so the type is chosen here: "16" gives 16L, while
                // "1.5", "1e3" or a value beyond the long range fails Long.valueOf and becomes a
                // Double.
                String number = reader.nextString();
                try {
                    return Long.valueOf(number);
                } catch (NumberFormatException e) {
                    return Double.valueOf(number);
                }
            }
            // Strings reach this branch and come back as their text.
            default:
                return reader.nextString();
        }
    }
}
