/*
 * Feeds a grid with one cell per entry of names, showing names[i] as text and logos[i] as an image
 * resource; getView inflates grid_item only when no recycled view is offered and rebinds both
 * views every time.
 */
package app.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briritec.callernametextannouncer.R;

public class AppGridAdapter extends BaseAdapter {

    public final int[] logos;
    public final String[] names;
    public Context context;

    public AppGridAdapter(Context ctx, String[] name, int[] logos) {
        this.context = ctx;
        this.logos = logos;
        this.names = name;
    }

    @Override
    public int getCount() {
        // The count comes from names alone, so logos must hold at least as many entries or getView
        // throws ArrayIndexOutOfBoundsException.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View gridView;
        if (convertView == null) {
            // get layout from grid_item.xml
            gridView = inflater.inflate(R.layout.grid_item, null);
        } else {
            gridView = convertView;
        }

        // bind the item to the view, whether it was newly inflated or recycled
        TextView textView = gridView
                .findViewById(R.id.grid_text);
        ImageView view = gridView.findViewById(R.id.logo);


        // Both arrays are read at the same position, so they must stay aligned entry for entry.
        textView.setText(names[position]);
        view.setImageResource(logos[position]);


        return gridView;
    }

}
