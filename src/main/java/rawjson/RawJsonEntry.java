/*
 * Immutable RawJson that returns the id and data object given to its constructor, without copying
 * them.
 */
package rawjson;

import org.json.JSONObject;

public class RawJsonEntry implements RawJson {
    private final String id;
    private final JSONObject data;

    public RawJsonEntry(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public JSONObject getData() {
        return data;
    }
}
