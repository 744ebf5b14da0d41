/*
 * Bundles two repositories and a storage, all fixed at construction; StoredValuesController reads
 * the raw JSON repository from it lazily.
 */
package storage;

import com.smaato.sdk.core.remoteconfig.global.e;

public class DivStorageComponent {
    public final e repository;
    public final RawJsonRepository rawJsonRepository;
    public final DivStorage storage;

    public DivStorageComponent(e repository, RawJsonRepository rawJsonRepository, DivStorage storage) {
        this.repository = repository;
        this.rawJsonRepository = rawJsonRepository;
        this.storage = storage;
    }
}
