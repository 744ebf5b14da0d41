// Stand-in for the Smaato SDK's banner error (type only).
package com.smaato.sdk.banner.widget;

public class BannerError {
}
