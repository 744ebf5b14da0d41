// Stand-in for the Smaato SDK's MRAID expand properties (type only).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidExpandProperties {
}
