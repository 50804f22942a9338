package belletor.comodescobrirsenhaa;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiHelper {

    private static final int[] ICONS = {R.drawable.ic_wifi_open_0, R.drawable.ic_wifi_open_1, R.drawable.ic_wifi_open_2,
            R.drawable.ic_wifi_open_3, R.drawable.ic_wifi_locked_0, R.drawable.ic_wifi_locked_1,
            R.drawable.ic_wifi_locked_2, R.drawable.ic_wifi_locked_3};

    public static boolean isSecuredNetwork(String capabilities) {
        return capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP");
    }

    public static int getWiFiSignalImageResource(String capabilities, int level) {
        return ICONS[(isSecuredNetwork(capabilities) ? 4 : 0) + WifiManager.calculateSignalLevel(level, 4)];
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return ProgressDialog.show(context, null, message);
    }
}
