package belletor.comodescobrirsenhaa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SuccessFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView txtSuccess = (TextView) inflater.inflate(R.layout.fragment_success, container, false);
        txtSuccess.setText(getString(R.string.success_message, ((HomeActivity) getActivity()).currentSelectedNetwork));
        return txtSuccess;
    }
}
