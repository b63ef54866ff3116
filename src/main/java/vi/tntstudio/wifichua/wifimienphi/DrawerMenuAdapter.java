/*
 * Turns a list of drawer entries into rows, each showing an icon and a name. The name is drawn in
 * a font loaded from the app's assets. A row is inflated only when no recycled view is offered;
 * otherwise the existing view is reused and filled again.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class DrawerMenuAdapter extends BaseAdapter {
    /**
     * This is a raw list, and getView casts every element to DrawerMenuItem, so any other element
     * type fails with ClassCastException.
     */
    List items;
    Context context;
    Typeface typeface;

    public DrawerMenuAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
        // The font is loaded once per adapter, so every row shares one Typeface object.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font_b.TTF");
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_drawer_menu_item, null);
        }
        // No holder is stored, so both views are looked up by id on every call, including for
        // recycled rows.
        ImageView icon = (ImageView) convertView
                .findViewById(R.id.img_drawer_menu_item_icon);
        TextView name = (TextView) convertView.findViewById(R.id.tv_drawer_menu_item_text);
        name.setTypeface(this.typeface);
        DrawerMenuItem item = (DrawerMenuItem) items.get(position);

        icon.setImageResource(item.getIconRes());
        name.setText(item.getName());
        return convertView;
    }
}
