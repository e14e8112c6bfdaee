/*
 * Sets up app-wide state at startup: the push service, a one-item default rom list and a Volley
 * queue. callJson fetches the remote config and saves only its "jsonData" object to jsonData.json
 * in the external files directory. localeJson reads that saved file and copies ad-network
 * settings, the rate-us flag and the rom entries into static fields of other classes. Both methods
 * use the static path and queue set in onCreate, so they need onCreate to have run first.
 */
package com.NorneRex.VampireHunter.Darkstalkers.Application;

import android.app.Application;

import com.NorneRex.VampireHunter.Darkstalkers.CustomUtils;
import com.NorneRex.VampireHunter.Darkstalkers.Models.RomRecyclerModel;
import com.ads.networks.AdmobAds;
import com.ads.networks.AdsNetworks;
import com.ads.networks.AppLovinAds;
import com.ads.networks.FbAds;
import com.ads.networks.IronSourceAds;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends Application {
    private static String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * Set in onCreate; both the writer and the reader join "/jsonData.json" to it.
     */
    static File offlineJsonPath;
    /**
     * Created in onCreate; callJson fails with a null queue if it is called before then.
     */
    static RequestQueue queue;
    private static String urljson = "https://www.arcade-host.example/VampireHunter2/VampireHunter2.json";

    public static ArrayList<RomRecyclerModel> romArrayList;

    //roms List variables
    public static String rImg = "https://www.arcade-host.example/VampireHunter2/roms/vhunt2.jpg";
    /**
     * These five fields hold the built-in entry. After localeJson runs, they hold the values of
     * the last entry it parsed.
     */
    public static String rTitle = "Vampire Hunter 2: Darkstalkers Revenge";
    public static String rSize = "File Size 21,2 mb";
    public static String rUrl = "https://www.arcade-host.example/VampireHunter2/roms/vhunt2.zip";
    public static String rName = "vhunt2.zip";


    @Override
    public void onCreate() {
        super.onCreate();

        offlineJsonPath = new File(String.valueOf(getExternalFilesDir("")));
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);


        // Seeding the list means at least the built-in entry remains when no saved file exists or
        // it cannot be parsed.
        romArrayList = new ArrayList<>();
        romArrayList.add(new RomRecyclerModel(rImg, rTitle, rSize, rUrl, rName));

        queue = Volley.newRequestQueue(this);

        // Volley delivers the response later on the main thread, so localeJson reads the file
        // saved by an earlier run, and a new download applies on the next launch. On first launch
        // the file is missing, the exception is caught, and the seed entry stays.
        callJson();
        localeJson();


    }


    public static void callJson() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urljson, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If the response has no "jsonData" object, a JSONException skips the write
                    // and the earlier file is kept.
                    JSONObject jsonObject = response.getJSONObject("jsonData"); // Get Json Object for AllData from json Url.

                    //Save Json Data
                    try {
                        String jsonData = jsonObject.toString();
                        // FileWriter truncates the file, so each response replaces the whole saved
                        // copy.
                        File json = new File(offlineJsonPath + "/jsonData.json");

                        FileWriter fileWriter = new FileWriter(json);
                        // Closed even when the write fails, so the file is not left open.
                        try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                            bufferedWriter.write(jsonData);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failed requests are ignored, which leaves the previously saved file in use.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        jsonObjectRequest.setShouldCache(false); //to force use internet not cash data

        // Add the request to the RequestQueue.
        queue.add(jsonObjectRequest);
    }


    /**
     * The saved object must hold "ads", "rate" and "moreRoms" at its top level. Each getter throws
     * on a missing key or wrong type. The single catch then stops parsing, so fields set before
     * the error keep their new values and later ones keep their old values.
     */
    public static void localeJson() {
        try {

            //Read file that json store in it
            File storeJsonData = new File(offlineJsonPath + "/jsonData.json");
            FileReader fileReader = new FileReader(storeJsonData);
            StringBuilder stringBuilder = new StringBuilder();
            // Closed even when a read fails, so the file is not left open.
            try (BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                String line = bufferedReader.readLine();

                while (line != null) {
                    stringBuilder.append(line);
                    // The newline is put back only to keep lines apart; the JSON parser ignores
                    // it.
                    stringBuilder.append("\n");
                    line = bufferedReader.readLine();
                }
            }

            String response = stringBuilder.toString();
            JSONObject jsonObject = new JSONObject(response);

            //Set Data From response
            JSONObject getJsonAds = jsonObject.getJSONObject("ads");
            AdsNetworks.admobState = getJsonAds.getBoolean("admob");
            AdmobAds.interstitialAdmob = getJsonAds.getString("interstitialAdmob");
            AdsNetworks.facebookState = getJsonAds.getBoolean("facebook");
            FbAds.interstitialFacebook = getJsonAds.getString("interstitialFacebook");
            AdsNetworks.ironSourceState = getJsonAds.getBoolean("ironSource");
            IronSourceAds.appKey = getJsonAds.getString("appKey");
            IronSourceAds.interstitialIronSource = getJsonAds.getString("interstitialIronSource");
            AdsNetworks.AppLovinState = getJsonAds.getBoolean("applovin");
            AppLovinAds.interstitialAppLovin = getJsonAds.getString("interstitialAppLovin");

            JSONObject getJsonRateus = jsonObject.getJSONObject("rate");
            CustomUtils.isRateusTrue = getJsonRateus.getBoolean("rateus");

            JSONArray getJsonarray = jsonObject.getJSONArray("moreRoms");
            // The list is cleared only after the ads and rate sections parse. An empty "moreRoms"
            // array leaves it empty, and an error partway through keeps the entries added before
            // it.
            romArrayList.clear();
            for (int i = 0; i < getJsonarray.length(); i++) {
                JSONObject romObject = getJsonarray.getJSONObject(i);

                //Add rom entry to the list
                rImg = romObject.getString("rImg");
                rTitle = romObject.getString("rTitle");
                rSize = romObject.getString("rSize");
                rUrl = romObject.getString("rUrl");
                rName = romObject.getString("rName");

                romArrayList.add(new RomRecyclerModel(rImg, rTitle, rSize, rUrl, rName));
            }


        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }


}
