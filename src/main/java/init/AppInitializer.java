package init;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
}
