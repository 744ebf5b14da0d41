package app.path;

import java.io.File;
import java.util.Objects;

public final class PathUtil {

    public static String join(String dir, String name) {
        return dir + File.separator + name;
    }

    /**
     * A download's id: the same url, path and directory flag give the same id.
     */
    public static int generateId(String url, String path, boolean isDirectory) {
        return Objects.hash(url, path, isDirectory);
    }
}
