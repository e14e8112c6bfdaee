// Stand-in for the IronSource mediation SDK, an ad service that is not served here: an
// interstitial loads at once, showing it reports it opened and then closed on the main thread, and
// nothing is drawn.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
