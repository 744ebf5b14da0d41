package app.viewid;

import app.entry.Entry;

/** Finds the entry registered for a ui name. */
public interface IdLookup {
    Entry find(String uiName);
}
