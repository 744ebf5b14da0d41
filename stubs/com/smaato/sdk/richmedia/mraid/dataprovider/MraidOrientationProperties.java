// Stand-in for the Smaato SDK's MRAID orientation properties: the orientation the ad forces.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidOrientationProperties {

    public final int forceOrientation;

    public MraidOrientationProperties(int forceOrientation) {
        this.forceOrientation = forceOrientation;
    }
}
