/*
 * Request parameters for fullscreen ads, built from fullscreen request, targeting and
 * data-restriction parameters. Its getter narrows the parameters' type for callers.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;

final class FullscreenRequestParams extends UnifiedAdRequestParamsImpl implements UnifiedFullscreenAdRequestParams {

    FullscreenRequestParams(@NonNull FullScreenAdRequestParameters requestParameters,
                            @NonNull TargetingParams targetingParameters,
                            @NonNull DataRestrictions dataRestrictions) {
        super(requestParameters, targetingParameters, dataRestrictions);
    }

    @NonNull
    @Override
    public FullScreenAdRequestParameters getAdRequestParameters() {
        // The cast relies on the base class returning the parameters given to the constructor,
        // which accepts only FullScreenAdRequestParameters.
        return (FullScreenAdRequestParameters) super.getAdRequestParameters();
    }

}
