/*
 * A JSON record identified by a string id.
 */
package rawjson;

import org.json.JSONObject;

public interface RawJson {
    String getId();

    JSONObject getData();
}
