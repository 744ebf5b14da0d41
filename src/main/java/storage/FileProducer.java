/*
 * Builds a File under the app's files directory on each invoke; the kind argument is not stored.
 */
package storage;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

// Kind 9: the view pool profile file of one id.
public class FileProducer implements Function0<File> {
    private final Context context;
    private final String id;

    public FileProducer(int kind, Context context, String id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public File invoke() {
        // Example: id "main" gives viewpool_profile_main.json; new File only names the path and
        // does not create the file.
        return new File(context.getFilesDir(), "viewpool_profile_" + id + ".json");
    }
}
