// Stand-in for the Smaato SDK's expected manifest entries (type only).
package com.smaato.sdk.core.appconfigcheck;

public class ExpectedManifestEntries {
}
