// Stand-in for a renamed Smaato MRAID internal: the properties the ad's JS set.
package mraid;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExpandProperties;

public class MraidJsProperties {

    public MraidExpandProperties expandProperties;

    public MraidExpandProperties getExpandProperties() {
        return expandProperties;
    }
}
