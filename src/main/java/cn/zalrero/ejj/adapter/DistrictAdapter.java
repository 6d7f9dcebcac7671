package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.DistrictResult;

import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * Rows of the province, city and region wheels: one centred line with the district's name. The
 * rows come from the wheel's setWheelData, not from this adapter.
 */
public class DistrictAdapter extends BaseWheelAdapter<DistrictResult> {

    /**
     * Used both to create row views and to look up resources.
     */
    private Context mContext;

    public DistrictAdapter(Context context) {
        mContext = context;
    }

    /**
     * Size and colour are set on every bind, because the wheel enlarges and recolours the
     * selected row and the view may be reused for another row.
     */
    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Layout, gravity, single line and padding are set once, when the view is created, because
        // they are the same for every row.
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            // 8 dp is converted to pixels for the screen's density, e.g. 16 px at density 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    mContext.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
        }
        // Size and colour are set on every bind, not only on creation.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(mContext.getResources().getColor(R.color.colorTitle));
        // mList is the wheel adapter's data, so position must be within it.
        textView.setText(mList.get(position).getName());
        return textView;
    }
}
