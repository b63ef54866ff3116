/*
 * Supplies list rows for the items in the activity's adItems list, reading that list on every call
 * instead of keeping its own copy, so the count and rows follow whatever the activity holds at the
 * time. Each row shows an item's name beside an icon loaded from the item's URL.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import vi.tntstudio.wifichua.wifimienphi.a.WifiInfo;

class AdsAdapter extends BaseAdapter {
    final AdsActivity activity;

    AdsAdapter(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.adItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.adItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the lookups by id happen
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_ads, null);
            holder = new ViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.title_app);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_app);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WifiInfo adInfo = this.activity.adItems.get(position);
        String iconUrl = adInfo.getIconUrl();
        // Icons are cached in memory and on disk. The view is reset before loading, so a recycled
        // row never shows the previous item's icon. The launcher icon is shown while loading, on
        // failure and for an empty URL.
        ImageLoader.getInstance().displayImage(iconUrl, holder.icon, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.mipmap.ic_launcher).showImageOnLoading(R.mipmap.ic_launcher).build());
        holder.title.setText(adInfo.getName());
        return convertView;
    }
}
