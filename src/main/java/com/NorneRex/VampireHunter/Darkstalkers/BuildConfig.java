package com.NorneRex.VampireHunter.Darkstalkers;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.NorneRex.VampireHunter.Darkstalkers";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
  public static final String url_Json_ok = "https://www.rom-catalog.example/VampireHunter2/VampireHunter2.json";
}
