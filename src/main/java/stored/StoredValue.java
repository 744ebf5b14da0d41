package stored;

import view.Div2View;

public abstract class StoredValue {
    public final String name;
    private final Object value;

    protected StoredValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    // Logs the error to the collector of the view's card.
    public static void logError(Div2View view, Throwable error) {
        view.viewComponent.errorCollectors().t(view.divData, view.getDivTag()).logError(error);
    }
}
