// Stand-in for the Smaato SDK's VAST element exception.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementException extends Exception {
}
