/*
 * Shows the WiFi scan results that HomeActivity pushes in through updateScanResults, and tells the
 * user when none were found. Results may arrive before the view exists; they are kept and bound in
 * onViewCreated. Tapping a secured network stores the selection on HomeActivity and shows its
 * interstitial ad. A progress dialog then runs in two 3-second steps before HomeActivity loads the
 * success fragment. Open networks only get a toast, and the rescan menu item calls
 * HomeActivity.startScan.
 */
package belletor.comodescobrirsenhaa;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Fragment that will display list of available
 * WiFi Networks
 */

public class WifiListFragment extends Fragment implements WifiListAdapter.IWiFiNetworkSelectionListener {

    private TextView txtMessage;
    private RecyclerView rcvWiFiList;
    private ProgressBar progressBar;
    /**
     * The first update keeps the caller's list itself; later updates copy into it, so the
     * adapter's reference never goes stale.
     */
    private List<WifiModel> scanResultList;
    private WifiListAdapter wifiListAdapter;
    private ProgressDialog progressDialog;
    private AdView mGoogleAdView;

    public WifiListFragment() {
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the rescan item does not appear.
        setHasOptionsMenu(true);
    }
    
    // Inflating View
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragement_wifi_list, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

       
        this.rcvWiFiList = (RecyclerView) view.findViewById(R.id.rcv_wifi_list);
        this.txtMessage = (TextView) view.findViewById(R.id.txt_message);
        this.progressBar = (ProgressBar) view.findViewById(R.id.pb_loader);

        // Binds results that arrived before the view existed; with no results yet, the progress
        // bar stays visible.
        if (scanResultList != null && scanResultList.size() > 0) {
            setAdapter();
        }

        // AdMob
        loadAd(view);
    }

    
    // Load the Google Ad
    private void loadAd(View view) {
        mGoogleAdView = (AdView) view.findViewById(R.id.adView);
        mGoogleAdView.setFocusable(false);

        AdRequest adRequest = new AdRequest.Builder().build();

        mGoogleAdView.loadAd(adRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_rescan) {
            ((HomeActivity) getActivity()).startScan();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setAdapter() {

        // The adapter is created once; later calls only notify it, because it already holds the
        // same list object.
        if (this.rcvWiFiList.getAdapter() == null) {
            this.wifiListAdapter = new WifiListAdapter(getActivity(), scanResultList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                    false);
            this.rcvWiFiList.setLayoutManager(layoutManager);
            this.rcvWiFiList.setAdapter(this.wifiListAdapter);
        } else {
            this.wifiListAdapter.notifyDataSetChanged();
        }

        // Hide progress bar
        progressBar.setVisibility(View.INVISIBLE);

        // With zero networks, the message replaces the list; otherwise it is removed from layout.
        if (wifiListAdapter.getItemCount() == 0) {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText("Nenhuma rede WiFi encontrada!");
        } else {
            txtMessage.setVisibility(View.GONE);
        }
    }

    public void updateScanResults(List<WifiModel> scanResults) {
        if (this.scanResultList == null) {
            this.scanResultList = scanResults;
        } else {
            this.scanResultList.clear();
            this.scanResultList.addAll(scanResults);
        }
        setAdapter();
    }

    /**
     * Action triggered when a device is tapped/clicked
     */
    @Override
    public void onWiFiNetworkSelected(final WifiModel scanResult) {
        // Only networks whose capabilities mark them secured start the progress sequence; others
        // get the not-secured toast.
        if (WifiHelper.isSecuredNetwork(scanResult.getCapabilities())) {
          
        	progressDialog = WifiHelper.showProgressDialog(getActivity(), "Extraindo senha de " + scanResult.getSSID());
            ((HomeActivity) getActivity()).currentSelectedNetwork = scanResult.getSSID();
            ((HomeActivity) getActivity()).currentWifiModel = scanResult;

            ((HomeActivity) getActivity()).showInterstitialAd();

            // false marks the first step: after 3 seconds the dialog is re-shown with this message
            // and a second step is queued.
            scheduleNextStep(false, "Executing Command.....");
        } else {

            Toast.makeText(getActivity(), getString(R.string.not_secured_network), Toast.LENGTH_SHORT).show();

        }
    }

   
    // Shows the progress dialog in two delayed steps, then opens the success fragment
    private void scheduleNextStep(final boolean toBeDismissed, final String message) {
        // The Handler is bound to the calling thread's looper, the main thread here, so run() can
        // touch views and dialogs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the chain if the fragment was detached during the delay, when
                // getActivity() would return null.
                if (!isAdded()) return;
                progressDialog.dismiss();

                if (!toBeDismissed) {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                    // The second step runs with true, so 3 seconds later, 6 in total, the dialog
                    // is dismissed and the success fragment loads.
                    scheduleNextStep(true, "Finalizando a senha ...");
                } else {
                    ((HomeActivity) getActivity()).loadSuccessFragment();
                }
            }
        }, 3000);
    }
}
