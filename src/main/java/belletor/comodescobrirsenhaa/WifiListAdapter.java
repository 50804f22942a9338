/*
 * Shows discovered WiFi networks as RecyclerView rows, each with its name, a "Connected" label and
 * a signal icon. The icon is chosen by WifiHelper from the network's capabilities and level. The
 * adapter reads the list it was given rather than a copy, so changes the owner makes to that list
 * appear after a notify call. A tap on a row hands that row's WifiModel to the selection listener,
 * if one was supplied.
 */
package belletor.comodescobrirsenhaa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter that will handle
 * Discovered WiFi Networks
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    private Context context;
    /**
     * The fragment clears and refills this same list in place, so this reference stays valid
     * across rescans.
     */
    private List<WifiModel> scanResultList;
    private IWiFiNetworkSelectionListener iWiFiNetworkSelectionListener;

    public WifiListAdapter(Context context, List<WifiModel> scanResultList,
                           IWiFiNetworkSelectionListener iWiFiNetworkSelectionListener) {
        this.context = context;
        this.iWiFiNetworkSelectionListener = iWiFiNetworkSelectionListener;
        this.scanResultList = scanResultList;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default value, so every row has one view type and onCreateViewHolder ignores
        // viewType.
        return super.getItemViewType(position);
    }

    @Override
    public WifiListAdapter.WifiViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // The parent supplies layout params; attachToRoot is false because RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.item_wifi_row, parent, false);
        return new WifiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WifiListAdapter.WifiViewHolder holder, int position) {
        final WifiModel scanResult = scanResultList.get(position);
        holder.txtSSID.setText(scanResult.getSSID());
        // An empty string clears a "Connected" label left over from the row this view showed
        // before recycling.
        holder.txtSSIDStatus.setText(scanResult.isConnected() ? "Connected" : "");
        holder.imgSignalStatus.setImageResource(WifiHelper.getWiFiSignalImageResource(scanResult.getCapabilities(),
                scanResult.getLevel()));
        // The click listener is replaced on every bind, so a recycled view reports the model of
        // its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iWiFiNetworkSelectionListener != null)
                    iWiFiNetworkSelectionListener.onWiFiNetworkSelected(scanResult);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return scanResultList == null ? 0 : scanResultList.size();
    }

    public interface IWiFiNetworkSelectionListener {
        public void onWiFiNetworkSelected(WifiModel wifiModel);
    }

    public class WifiViewHolder extends RecyclerView.ViewHolder {
        // Declaring Your View and Variables
        private TextView txtSSID, txtSSIDStatus;
        private ImageView imgSignalStatus;

        WifiViewHolder(View itemView) {
            super(itemView);
            txtSSID = (TextView) itemView.findViewById(R.id.txt_item_wifi_ssid);
            txtSSIDStatus = (TextView) itemView.findViewById(R.id.txt_item_wifi_ssid_status);
            imgSignalStatus = (ImageView) itemView.findViewById(R.id.img_item_wifi_ssid_signal);
        }
    }
}
