/*
 * Binds evaluation entries to rows of the eval item layout, showing the member name, the
 * evaluation text and the evaluator's photo. The base adapter keeps the entries in mList;
 * onCreateViewHolder wraps each row view in the nested ViewHolder, and bingHolder fills it for one
 * position. The photo URL goes to the app-wide image loader, which is fetched once at
 * construction.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.model.EvalResult;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class EvalAdapter extends BasisAdapter<EvalResult> {
    private Context mContext;
    private ImageLoader mImageLoader;

    public EvalAdapter(List<EvalResult> data, Context context) {
        super(data, context, R.layout.layout_item_eval);
        this.mContext = context;
        mImageLoader = EjjApp.getApplication().getImageLoader();
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        // Every path below sets all three views, so a reused row never shows the text or photo of
        // the entry it held before.
        EvalResult info = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txtEvaluator.setText(info.getMemberName());
        viewHolder.txtEval.setText(info.getEvalString());
        // With an empty or null URL no load is started; a recycled row drops its previous entry's
        // load and shows the placeholder again.
        if (!TextUtils.isEmpty(info.getImgUrl())) {
            mImageLoader.displayImage(info.getImgUrl(), viewHolder.imgEvaluatorPhoto);
        } else {
            mImageLoader.cancelDisplayTask(viewHolder.imgEvaluatorPhoto);
            viewHolder.imgEvaluatorPhoto.setImageResource(R.drawable.image_placeholder);
        }

    }

    @Override
    public BasisViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Row views bound by EvalAdapter$ViewHolder_ViewBinding; imgEvaluatorPhoto is the view the
     * image loader draws into, and the view whose load it cancels.
     */
    class ViewHolder extends BasisViewHolder {
        @BindView(R.id.layout_container)
        View layoutContainer;
        @BindView(R.id.img_evaluator_photo)
        ImageView imgEvaluatorPhoto;
        @BindView(R.id.txt_evaluator)
        TextView txtEvaluator;
        @BindView(R.id.txt_eval)
        TextView txtEval;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
