// Stand-in for the OM SDK (repackaged for Smaato) media events (type only).
package com.iab.omid.library.smaato.adsession.media;

public class MediaEvents {
}
