package belletor.comodescobrirsenhaa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends FragmentActivity {

    public String currentSelectedNetwork;
    public WifiModel currentWifiModel;

    private WifiManager wifiManager;
    private WifiListFragment wifiListFragment;
    private InterstitialAd interstitialAd;

    private final BroadcastReceiver scanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String connectedBSSID = wifiManager.getConnectionInfo().getBSSID();
            List<WifiModel> wifiModels = new ArrayList<>();
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                wifiModels.add(new WifiModel(scanResult, scanResult.BSSID.equals(connectedBSSID)));
            }
            wifiListFragment.updateScanResults(wifiModels);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiListFragment = new WifiListFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, wifiListFragment).commit();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerReceiver(scanResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        startScan();
    }

    public void startScan() {
        wifiManager.startScan();
    }

    public void showInterstitialAd() {
        interstitialAd.show();
    }

    public void loadSuccessFragment() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SuccessFragment())
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(scanResultsReceiver);
        super.onDestroy();
    }
}
