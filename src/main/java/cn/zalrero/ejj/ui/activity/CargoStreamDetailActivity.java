/*
 * Shows an order's shipment. The goods picture comes from an intent extra, while the company,
 * number and tracking steps come from one OrderApi.getExpList call for the order id extra, made in
 * onCreate. The steps fill mExpList, which the ExpAdapter shows. Both callbacks close the spinner
 * opened before the request, and success still checks Result for ok before touching the views.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.ExpAdapter;
import cn.zalrero.ejj.http.api.OrderApi;
import cn.zalrero.ejj.http.model.ExpResult;
import cn.zalrero.ejj.http.model.GetExpListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's shipment: company, number and its timeline, newest first.
 */
public class CargoStreamDetailActivity extends BaseActivity implements OrderApi.OnGetExpListResponseListener {

    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_exp_no)
    TextView txtExpNo;
    @BindView(R.id.lst_exp)
    ListView lstExp;

    private List<ExpResult> mExpList = new ArrayList<>();
    private ExpAdapter mExpAdapter;
    private OrderApi mOrderApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_stream_detail);
        ButterKnife.bind(this);

        // The image URL comes from the caller, so the picture needs no API call of its own.
        mImageLoader.displayImage(getIntent().getStringExtra("extra_key_goods_image_url"), imgGoods);
        mExpAdapter = new ExpAdapter(mExpList, this);
        lstExp.setAdapter(mExpAdapter);

        mOrderApi = new OrderApi();
        mOrderApi.setOnGetExpListResponseListener(this);
        ProgressSpinDialog.showProgressSpin(this);
        // An order id missing from the intent is sent as 0.
        mOrderApi.getExpList(getIntent().getLongExtra("extra_key_order_id", 0));
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        // Only title_back is bound to this handler, so any click it gets closes the screen.
        finish();
    }

    /**
     * Every reply with a body comes here, so a refusal is told apart by its result.
     */
    @Override
    public void onGetExpListSuccess(GetExpListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The literal comes first in equals, so a null Result counts as a refusal instead of
        // throwing.
        if (!"ok".equals(result.getResult())) {
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The label from resources is joined in front of each value by plain concatenation.
        txtCompany.setText(getString(R.string.exp_company) + result.getCompany());
        txtExpNo.setText(getString(R.string.exp_no) + result.getExpNo());
        // Cleared before filling so a repeated reply does not double the steps; a null list leaves
        // the timeline empty.
        mExpList.clear();
        if (result.getList() != null) {
            mExpList.addAll(result.getList());
        }
        mExpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetExpListFailure(GetExpListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // With no reply body, or one with no message, a fixed text is shown.
        Toast.makeText(this, result == null || result.getMessage() == null ? "GetExpList api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
