// Stand-in for the Smaato SDK's OM video properties (type only).
package com.smaato.sdk.core.openmeasurement;

public class VideoProps {
}
