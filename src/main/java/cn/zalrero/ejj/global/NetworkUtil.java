package cn.zalrero.ejj.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zalrero.ejj.ui.view.NetworkErrorDialog;

/**
 * Tells whether the device has a connected network before a request is made.
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no connectivity service, the device is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * As above, but when offline it shows the network error dialog, whose button hands over to
     * the listener.
     */
    public static boolean isNetworkAvailable(Context context, NetworkErrorDialog.OnNetworkErrorListener listener) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        // The dialog appears on every offline call. False tells the caller not to send the
        // request.
        new NetworkErrorDialog(context, listener).show();
        return false;
    }
}
