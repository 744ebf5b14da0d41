package prirenor.fdt.kk.model;

// One cross-promoted app of the navigation list in the settings file.
public class AppItem {
    public String id;
    public String package_name;
}
