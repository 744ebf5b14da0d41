/*
 * Builds one StoredValuesController from the given storage component at construction and returns
 * that same instance on every call.
 */
package view;

import storage.DivStorageComponent;
import stored.StoredValuesController;

public class Div2Component {
    private final StoredValuesController storedValuesController;

    public Div2Component(DivStorageComponent storage) {
        storedValuesController = new StoredValuesController(storage);
    }

    public StoredValuesController storedValuesController() {
        return storedValuesController;
    }
}
