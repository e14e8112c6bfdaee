/*
 * Picks one ad network from static on/off flags and forwards show requests to it. Both the
 * constructor and showAds check the flags in the fixed order AdMob, Facebook, ironSource,
 * AppLovin, so the first true flag wins. For example, with admobState and facebookState both true,
 * only AdmobAds is created and used. Each network's own AdFinished callback is relayed to the
 * caller's.
 */
package com.ads.networks;

import android.app.Activity;

public class AdsNetworks {
    //States
    public static boolean admobState;
    public static boolean facebookState;
    public static boolean ironSourceState;
    public static boolean AppLovinState;
    Activity context;

    // ads networks
    AdmobAds admobAds;
    FbAds fbAds;
    IronSourceAds ironSourceAds;
    AppLovinAds appLovinAds;

    /**
     * The flags must be set before this runs and left unchanged afterwards. showAds re-reads them
     * and calls the field built here, and that field stays null for every network this constructor
     * skipped.
     */
    public AdsNetworks(Activity _context) {
        context = _context;

            if (admobState) {
                admobAds = new AdmobAds(_context);
            } else if (facebookState) {
                fbAds = new FbAds(_context);
            } else if (ironSourceState) {
                ironSourceAds = new IronSourceAds(_context);
            } else if (AppLovinState) {
                appLovinAds = new AppLovinAds(_context);
            }
        }


    public void showAds(AdsNetworks.AdFinished adFinished) {

        if (admobState) {
            admobAds.showInterstitial(new AdmobAds.AdFinished() {
                @Override
                public void onAdFinished() {
                    adFinished.onAdFinished();
                }
            });

        } else if (facebookState) {
            fbAds.showInterstitial(new FbAds.AdFinished() {
                @Override
                public void onAdFinished() {
                    adFinished.onAdFinished();
                }
            });

        } else if (ironSourceState) {
            ironSourceAds.showInterstitial(new IronSourceAds.AdFinished() {
                @Override
                public void onAdFinished() {
                    adFinished.onAdFinished();
                }
            });
        } else if (AppLovinState) {
            appLovinAds.showInterstitial(new AppLovinAds.AdFinished() {
                @Override
                public void onAdFinished() {
                    adFinished.onAdFinished();
                }
            });
        } else {
            // With every flag false no network was built, so the caller continues immediately.
            adFinished.onAdFinished();
        }
    }

    public interface AdFinished  {
        void onAdFinished();
    }
}
