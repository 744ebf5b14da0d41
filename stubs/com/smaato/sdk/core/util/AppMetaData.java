// Stand-in for the Smaato SDK's app meta-data holder (type only).
package com.smaato.sdk.core.util;

public class AppMetaData {
}
