package widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import prirenor.fdt.kk.model.AdConfig;
import prirenor.fdt.kk.model.AppItem;

/**
 * The menu's list of other apps. An empty list is filled from the config's navigation list when
 * the dialog is first shown; a tap closes the dialog and hands the app to the listener.
 */
public class ListDialog extends Dialog {
    public List<AppItem> items;
    public WeakReference<Activity> activityRef;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }

    public ListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<AppItem> apps = AdConfig.getInstance().getRandomAppNavigateList();
        if (items.isEmpty() && apps != null) {
            items.addAll(apps);
        }
        List<String> labels = new ArrayList<>();
        for (AppItem item : items) {
            labels.add(item.package_name);
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onItemClick(items.get(position), position);
        });
        setContentView(list);
    }
}
