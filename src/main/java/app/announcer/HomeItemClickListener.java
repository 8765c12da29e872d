/*
 * Item click listener whose clicked position indexes the home activity's appPackages, so list rows
 * and that array must share order, and the matching package opens in the store.
 */
package app.announcer;

import android.view.View;
import android.widget.AdapterView;

import com.briritec.callernametextannouncer.HomeActivity;

public class HomeItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeActivity activity;
    public HomeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.openPlayStore(activity.appPackages[position]);
    }
}
