/*
 * Reads the raw JSON repository from the storage component only on first access to c, and reuses
 * it afterwards.
 */
package stored;

import kotlin.Lazy;
import kotlin.LazyKt;
import storage.DivStorageComponent;
import storage.RawJsonRepository;

public class StoredValuesController {
    public final Lazy<RawJsonRepository> c;

    public StoredValuesController(DivStorageComponent storage) {
        c = LazyKt.lazy(() -> storage.rawJsonRepository);
    }
}
