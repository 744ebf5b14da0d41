// Stand-in for a renamed Smaato MRAID internal: applies the ad's forced orientation to its activity.
package mraid;

import android.app.Activity;
import android.content.Context;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

public class OrientationManager {

    public void applyOrientationProperties(Context context, MraidOrientationProperties properties) {
        ((Activity) context).setRequestedOrientation(properties.forceOrientation);
    }
}
