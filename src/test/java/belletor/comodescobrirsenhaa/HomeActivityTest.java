package belletor.comodescobrirsenhaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.wifi.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static final ScanResult HOME = ShadowScanResult.newInstance("Casa", "aa:aa", "[WPA2-PSK]", -50, 2412);
    private static final ScanResult CAFE = ShadowScanResult.newInstance("Cafe", "bb:bb", "[ESS]", -90, 2437);

    private final ShadowWifiManager radio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class));
    private ActivityController<HomeActivity> home;
    private HomeActivity activity;

    private void launch(ScanResult... scanResults) {
        radio.setScanResults(Arrays.asList(scanResults));
        activity = (home = Robolectric.buildActivity(HomeActivity.class).setup()).get();
    }

    private void idle(int seconds) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.rcv_wifi_list);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void scanResultsBecomeRows() {
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setBSSID("aa:aa");
        radio.setConnectionInfo(connection);
        launch(HOME, CAFE);
        assertEquals("Casa", text(row(0), R.id.txt_item_wifi_ssid));
        assertEquals("Connected", text(row(0), R.id.txt_item_wifi_ssid_status));
        assertEquals("", text(row(1), R.id.txt_item_wifi_ssid_status));
        ImageView icon = row(1).findViewById(R.id.img_item_wifi_ssid_signal);
        assertEquals(R.drawable.ic_wifi_open_3, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void launchShowsLoadingBarAndAdThenEmptyScanShowsMessage() {
        launch();
        assertTrue(activity.findViewById(R.id.pb_loader).isShown());
        assertTrue(activity.findViewById(R.id.adView).isShown());
        // The shadow radio sends none for an empty scan
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle(0);
        assertFalse(activity.findViewById(R.id.pb_loader).isShown());
        assertEquals("Nenhuma rede WiFi encontrada!", text(activity.getWindow().getDecorView(), R.id.txt_message));
    }

    @Test
    public void rescanFromMenuReplacesTheList() {
        launch(HOME);
        radio.setScanResults(Arrays.asList(CAFE));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_rescan));
        shadowOf(activity).clickMenuItem(R.id.action_rescan);
        idle(0);
        assertEquals("Cafe", text(row(0), R.id.txt_item_wifi_ssid));
        assertNull(row(1));
    }

    @Test
    public void tappingOpenNetworkShowsToast() {
        launch(CAFE);
        row(0).performClick();
        assertEquals(activity.getString(R.string.not_secured_network), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappingProtectedNetworkEndsOnSuccessScreen() {
        launch(CAFE, HOME);
        row(1).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Extraindo senha de Casa", shadowOf(dialog).getMessage());
        idle(3);
        assertEquals("Executing Command.....", shadowOf(dialog).getMessage());
        home.pause().stop();
        idle(3);
        home.start().resume();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.success_message, "Casa"),
                text(activity.getWindow().getDecorView(), R.id.txt_success));
        activity.onBackPressed();
        idle(0);
        assertNotNull(row(1));
        row(1).performClick();
        home.recreate();
        idle(3);
        idle(3);
    }

    @Test
    public void wifiHelperRules() {
        assertTrue(WifiHelper.isSecuredNetwork("[WPA2-EAP]"));
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        assertEquals(R.drawable.ic_wifi_locked_1, WifiHelper.getWiFiSignalImageResource("[WEP]", -40));
    }
}
