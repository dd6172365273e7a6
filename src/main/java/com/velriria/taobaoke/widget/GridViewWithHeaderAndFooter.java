package com.velriria.taobaoke.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The project's grid with header and footer views, on in.srain.cube's. Its item clicks give adapter
 * positions: the header cells are subtracted and clicks on them are not passed on.
 */
public class GridViewWithHeaderAndFooter extends in.srain.cube.views.GridViewWithHeaderAndFooter {

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
