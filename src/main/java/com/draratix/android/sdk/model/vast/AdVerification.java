/*
 * Holds one parsed ad-verification entry: the vendor, its script resources and tracking events,
 * and the verification parameters text, which is null when the source JSON had no parameters
 * object.
 */
package com.draratix.android.sdk.model.vast;

import java.util.ArrayList;
import java.util.List;

public final class AdVerification {
    public final String vendor;
    public final List<JavaScriptResource> javaScriptResources;
    public final List<Tracking> trackings;
    public final String verificationParameters;

    public AdVerification(String vendor, ArrayList javascriptResources, ArrayList trackings, String verificationParameters) {
        this.vendor = vendor;
        this.javaScriptResources = javascriptResources;
        this.trackings = trackings;
        this.verificationParameters = verificationParameters;
    }
}
