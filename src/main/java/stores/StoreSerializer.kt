/*
 * Turns a DataStore's JSONObject into UTF-8 JSON bytes and back. Stored text that cannot be parsed
 * becomes a CorruptionException, and the default is an empty object.
 */
package stores

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import org.json.JSONException
import org.json.JSONObject

// Keeps a DataStore's value as JSON text.
object StoreSerializer : Serializer<JSONObject> {
    /**
     * The getter builds a new object on each read, so no default instance is shared.
     */
    override val defaultValue: JSONObject
        get() = JSONObject()

    override suspend fun readFrom(input: InputStream): JSONObject = try {
        JSONObject(input.readBytes().decodeToString())
    } catch (e: JSONException) {
        throw CorruptionException("Cannot read stored JSON.", e)
    }

    override suspend fun writeTo(t: JSONObject, output: OutputStream) = output.write(t.toString().toByteArray())
}
