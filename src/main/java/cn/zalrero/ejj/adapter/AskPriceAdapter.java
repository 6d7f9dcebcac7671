/*
 * Fills price-request rows from AskPriceInfo items: house type, request type, area, two price
 * estimates and a state label. The state label decides the row's behaviour: when it equals the
 * fixed quote-request text, the row turns green with white text and a tap stores the item id in
 * VIPQuoteActivity.mnAskPriceId before starting that activity; any other state shows green text on
 * no background and a tap does nothing.
 */
package cn.zalrero.ejj.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.AskPriceInfo;
import cn.zalrero.ejj.ui.activity.VIPQuoteActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 问价适配器
 *
 */
public class AskPriceAdapter extends BasisAdapter<AskPriceInfo> {

    private ImageLoader mImgLoader;
    private Activity mActivity;

    public AskPriceAdapter(List<AskPriceInfo> list, Activity activity, ImageLoader imgLoader) {
        super(list, activity, R.layout.layout_item_askprice);
        this.mImgLoader = imgLoader;
        this.mActivity = activity;
    }

    @Override
    public void bingHolder(BasisViewHolder basisViewHolder, int position) {
        final AskPriceInfo info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) basisViewHolder;

        // Labels are fixed Chinese text joined to the raw values, so the area and prices appear
        // exactly as the getters return them, with no unit or formatting added here.
        viewHolder.txt_house_type.setText("户型: " + info.getHouseTypeName());
        viewHolder.txt_actiontype.setText(info.getAskActionTypeName());
        viewHolder.txt_area.setText("面积: " + info.getArea());
        viewHolder.txt_price1.setText("行业整装估价: " + info.getPrice1());
        viewHolder.txt_price2.setText("打胶施工估价: " + info.getPrice2());

        // 报价
        viewHolder.txt_reply.setText(info.getAskPriceStateName());

        // VIP报价
        if (info.getAskPriceStateName().equalsIgnoreCase("我要报价")) {
            viewHolder.txt_reply.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            viewHolder.layout_container.setBackgroundResource(R.drawable.round_cate_green);

            viewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id goes to the activity through a static field rather than the Intent,
                    // so it must be set before startActivity.
                    VIPQuoteActivity.mnAskPriceId = info.getId(); // 询价ID
                    // 跳转到VIP报价页面
                    mContext.startActivity(new Intent(mContext, VIPQuoteActivity.class));
                }
            });
        }
        else {
            // 修改字体颜色
            viewHolder.txt_reply.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
            // Rows are reused, so this branch resets the colour, background and listener that a
            // quote row may have left behind; the empty listener replaces an earlier one.
            viewHolder.layout_container.setBackground(null);

            // 点击事件（不做任何操作）
            viewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

     @Override
     public BasisViewHolder onCreateViewHolder(View view) {
         return new ViewHolder(view);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.txt_house_type)
        TextView txt_house_type;

        @BindView(R.id.layout_container)
        RelativeLayout layout_container;

        @BindView(R.id.txt_actiontype)
        TextView txt_actiontype;

        @BindView(R.id.txt_area)
        TextView txt_area;

        @BindView(R.id.txt_price1)
        TextView txt_price1;

        @BindView(R.id.txt_price2)
        TextView txt_price2;

        @BindView(R.id.txt_reply)
        TextView txt_reply;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
