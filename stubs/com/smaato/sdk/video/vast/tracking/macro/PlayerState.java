// Stand-in for the Smaato SDK's VAST player state (type only).
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}
