// Stand-in for an obfuscated gallery view (Yandex Div): recyclerView is its list, null until made.
package Q1;

import androidx.recyclerview.widget.RecyclerView;

public class z {
    public RecyclerView recyclerView;
}
