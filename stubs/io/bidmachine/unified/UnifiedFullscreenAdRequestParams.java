// Stand-in for BidMachine's unified fullscreen ad request params.
package io.bidmachine.unified;

import io.bidmachine.FullScreenAdRequestParameters;

public interface UnifiedFullscreenAdRequestParams {
    FullScreenAdRequestParameters getAdRequestParameters();
}
