package vi.tntstudio.wifichua.wifimienphi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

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
        String iconUrl = adInfo.getPassword();
        g_2.a().a(iconUrl, holder.icon, new f_2().b(true).c(true).a(true).b(R.mipmap.ic_launcher).c(R.mipmap.ic_launcher).a(R.mipmap.ic_launcher).a());
        holder.title.setText(adInfo.getName());
        return convertView;
    }
}
