// Stand-in for BidMachine's unified ad request params.
package io.bidmachine;

import io.bidmachine.models.DataRestrictions;

class UnifiedAdRequestParamsImpl {

    final AdRequestParameters adRequestParameters;

    /**
     * Drops targetingParams and dataRestrictions, which BidMachine's class keeps.
     */
    UnifiedAdRequestParamsImpl(AdRequestParameters adRequestParameters, TargetingParams targetingParams, DataRestrictions dataRestrictions) {
        this.adRequestParameters = adRequestParameters;
    }

    public AdRequestParameters getAdRequestParameters() {
        return adRequestParameters;
    }
}
