/*
 * Holds the storage parts as public fields that stay null until set; migrations maps an (old, new)
 * version pair to the Migration that UpgradeCallback runs.
 */
package storage;

import com.smaato.sdk.core.remoteconfig.global.e;

import java.util.Map;

import database.DatabaseOpenHelper;
import holder.ValueHolder;
import kotlin.Pair;

public class DivStorage {
    public DatabaseOpenHelper databaseHelper;
    public e statementExecutor;
    public ValueHolder executorHolder;
    public Map<Pair<Integer, Integer>, Migration> migrations;
    public StorageStatements statements;
}
