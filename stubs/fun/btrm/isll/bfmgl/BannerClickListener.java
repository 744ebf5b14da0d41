// Stand-in for the ad SDK glue's banner click listener (fun.btrm.isll.bfmgl.BannerClickListener).
package fun.btrm.isll.bfmgl;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    public final int kind;

    public BannerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // the stand-in banner has no landing page to open
    }
}
