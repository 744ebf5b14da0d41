/*
 * Takes a storage at construction but keeps no state.
 */
package storage;

public class StorageStatements {
    public StorageStatements(DivStorage storage) {
    }
}
