package app.download;

import com.smaato.sdk.core.remoteconfig.global.e;

/**
 * The link to the download service: c is its DownloadStarter, a(id) pauses by id.
 */
public final class ServiceProxy {

    public static final e instance = new e(new DownloadStarter(), 0);
}
