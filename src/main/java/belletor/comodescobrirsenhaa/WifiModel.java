package belletor.comodescobrirsenhaa;

import android.net.wifi.ScanResult;

public class WifiModel {

    private ScanResult scanResult;
    private boolean connected;

    public WifiModel(ScanResult scanResult, boolean connected) {
        this.scanResult = scanResult;
        this.connected = connected;
    }

    public String getSSID() {
        return scanResult.SSID;
    }

    public String getCapabilities() {
        return scanResult.capabilities;
    }

    public int getLevel() {
        return scanResult.level;
    }

    public boolean isConnected() {
        return connected;
    }
}
