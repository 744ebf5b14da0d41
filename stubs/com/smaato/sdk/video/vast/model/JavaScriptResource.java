// Stand-in for the Smaato SDK's VAST JavaScript resource (type only).
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
}
