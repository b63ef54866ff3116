// Stand-in for Google Maps' MapFragment: a platform Fragment with a plain view and one map. The
// map is a renderer and is not drawn here.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends android.app.Fragment {
    private c map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** getMap */
    public c b() {
        if (map == null) {
            // Before onCreateView this keeps a null view for good; Google Maps gives null until
            // the view exists.
            map = new c(getView());
        }
        return map;
    }
}
