// Stand-in for an obfuscated gallery helper (Yandex Div) built for a gallery view's recycler view.
package Q1;

import androidx.recyclerview.widget.RecyclerView;

public class y_2 {
    public final RecyclerView a;
    public final z b;

    public y_2(RecyclerView a, z b) {
        this.a = a;
        this.b = b;
    }
}
