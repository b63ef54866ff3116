/*
 * Binds a list of Hotspot objects to list rows. getView inflates a row only when no recycled row
 * is given, stores its four text views in a WifiViewHolder set as the row's tag, and reuses that
 * holder for recycled rows before filling in name, address, password and distance. Both typefaces
 * are loaded from assets once in the constructor and applied on every bind.
 */
package vi.tntstudio.wifichua.wifimienphi.b;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import vi.tntstudio.wifichua.wifimienphi.R;
import vi.tntstudio.wifichua.wifimienphi.a.Hotspot;

public class WifiAdapter extends BaseAdapter {
    Context context;
    List items;

    Typeface boldFont;
    Typeface normalFont;

    public WifiAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        // Loaded once per adapter rather than per row, since getView runs for every visible row as
        // the list scrolls.
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/font_b.TTF");
        normalFont = Typeface.createFromAsset(context.getAssets(), "fonts/font_n.TTF");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so items [A, B, A] give position 2 the id 0.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        WifiViewHolder holder;

        // A non-null convertView is a row built in the else branch, so its tag holds a
        // WifiViewHolder.
        if (rowView != null) {
            holder = (WifiViewHolder) rowView.getTag();
        } else {
            rowView = inflater.inflate(R.layout.item_activity, null);
            holder = new WifiViewHolder(this);
            holder.nameView = (TextView) rowView.findViewById(R.id.name);
            holder.addressView = (TextView) rowView.findViewById(R.id.address);
            holder.passView = (TextView) rowView.findViewById(R.id.pass);
            holder.distanceView = (TextView) rowView.findViewById(R.id.distance);

            rowView.setTag(holder);
        }

        holder.nameView.setTypeface(boldFont);
        holder.addressView.setTypeface(normalFont);
        holder.passView.setTypeface(normalFont);
        holder.distanceView.setTypeface(normalFont);

        Hotspot hotspot = (Hotspot) getItem(position);
        holder.nameView.setText(hotspot.getName());
        holder.addressView.setText(hotspot.getAddress());
        holder.passView.setText(hotspot.getPassword());
        // A fractional distance is cut toward zero, e.g. 57.9 shows as "57m".
        holder.distanceView.setText((int) hotspot.getDistance() + "m");

        return rowView;
    }


}
