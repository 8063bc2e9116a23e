/*
 * Turns JSON text into a JsonValue tree. parseString wraps the string in a reader, delegates to
 * parse, and then checks that only the end of the document remains. parse relaxes the reader's
 * mode around JsonTrees.parse and restores it afterwards.
 */
package app.metrics;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonParser {
    public static JsonValue parse(JsonTextReader reader) {
        ParseMode mode = reader.getParseMode();
        // LEGACY_STRICT is widened to LENIENT for the duration of the parse; any other mode is
        // used as it is.
        if (mode == ParseMode.LEGACY_STRICT) {
            reader.setParseMode(ParseMode.LENIENT);
        }
        try {
            return JsonTrees.parse(reader);
        } catch (StackOverflowError e) {
            throw new JsonParseFailure("Failed parsing JSON source: " + reader.toString() + " to Json", e);
        } catch (OutOfMemoryError e2) {
            throw new JsonParseFailure("Failed parsing JSON source: " + reader.toString() + " to Json", e2);
        } finally {
            // Runs on success and on failure alike, so the reader ends with the mode it came in
            // with.
            reader.setParseMode(mode);
        }
    }

    public static JsonValue parseString(String str) {
        StringReader stringReader = new StringReader(str);
        try {
            JsonTextReader reader = new JsonTextReader(stringReader);
            JsonValue parsed = parse(reader);
            // 10 is the token code for the end of the document
            if (!(parsed instanceof JsonNullValue) && reader.peekToken() != 10) {
                throw new JsonSyntaxFailure("Did not consume the entire document.");
            }
            return parsed;
        } catch (MalformedJsonFailure e) {
            throw new JsonSyntaxFailure(e);
        } catch (IOException e2) {
            throw new JsonIoFailure(e2);
        } catch (NumberFormatException e3) {
            throw new JsonSyntaxFailure(e3);
        }
    }
}
