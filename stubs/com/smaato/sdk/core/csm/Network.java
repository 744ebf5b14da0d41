// Stand-in for the Smaato SDK's client-side mediation network (type only).
package com.smaato.sdk.core.csm;

public class Network {
}
