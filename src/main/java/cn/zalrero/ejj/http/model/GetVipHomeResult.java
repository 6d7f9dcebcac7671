/*
 * Decodes the VIP home reply: the BannerList and GoodsList arrays land in m-prefixed fields and
 * are read through getters whose names drop that prefix.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取Vip首页结果
 */
public class GetVipHomeResult extends BaseResult {

    @Expose
    @SerializedName("BannerList")
    private List<BannerResult> mBannerInfos;

    @Expose
    @SerializedName("GoodsList")
    private List<GoodsResult> mGoodsList;

    public List<BannerResult> getBannerInfos() {
        return mBannerInfos;
    }

    public List<GoodsResult> getGoodsList() {
        return mGoodsList;
    }

}
