/*
 * Lists the members the user has selected, fetched from the server into a list view. init puts an
 * adapter over a list this fragment owns, registers the fragment as the API's listener and starts
 * the first fetch. The success callback replaces the list contents in place and tells the adapter
 * to redraw. Other code can call refresh again through the static instance; each call shows a
 * spinner that either callback dismisses.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.MyGluerAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.LookingApi;
import cn.zalrero.ejj.http.model.GetMySelectMemberResult;
import cn.zalrero.ejj.http.model.MemberResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class MyGluerFragment extends BaseFragment implements LookingApi.OnGetMySelectMemberResponseListener {

    public static MyGluerFragment instance;

    @BindView(R.id.lst_gluer)
    ListView lstGluer;

    LookingApi mLookingApi;
    MyGluerAdapter mMyGluerAdapter;

    /**
     * The adapter holds this same list object, so the list is changed in place rather than
     * replaced.
     */
    List<MemberResult> mMemberResultList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_gluer, container, false);
        ButterKnife.bind(this, rootView);
        // The static instance lets other screens call refresh(); it is cleared when the fragment
        // goes.
        instance = this;
        init();
        return rootView;
    }

    private void init(){
        mMyGluerAdapter = new MyGluerAdapter(mMemberResultList, getContext());
        lstGluer.setAdapter(mMyGluerAdapter);

        mLookingApi = new LookingApi();
        // The listener is set before refresh so the first reply reaches this fragment.
        mLookingApi.setOnGetMySelectMemberResponseListener(this);
        refresh();
    }

    public void refresh(){
        // Without a network neither spinner nor request happens and the list keeps its current
        // rows.
        if(NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());
            mLookingApi.getMySelectMember();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetMySelectMemberSuccess(GetMySelectMemberResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // Clearing first makes each reply replace the rows; a null list from the server leaves the
        // view empty.
        mMemberResultList.clear();
        if (result.getList() != null) {
            mMemberResultList.addAll(result.getList());
        }

        mMyGluerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMySelectMemberFailure(GetMySelectMemberResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A null result or message falls back to fixed text.
        Toast.makeText(getContext(), (result == null || result.getMessage() == null) ? "GetMySelectMember api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
