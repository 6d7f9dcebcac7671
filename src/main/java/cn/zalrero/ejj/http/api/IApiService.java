/*
 * Declares the client side of a mall and membership HTTP backend as a Retrofit service interface,
 * from which Retrofit builds a runtime implementation whose relative paths resolve against the
 * base URL of the Retrofit instance that creates it. Every method sends the caller's tokenId as a
 * URL query parameter, so a token must be in hand before any request is made. Methods marked
 * FormUrlEncoded put their other arguments into an application/x-www-form-urlencoded body, the
 * other POST methods send an empty body, and only postFile sends a multipart body. Each method
 * returns an unexecuted Call whose response body is turned into the named result model by the
 * converter configured on that Retrofit instance.
 */
package cn.zalrero.ejj.http.api;

import cn.zalrero.ejj.http.model.AddAddressResult;
import cn.zalrero.ejj.http.model.AddMemberCollectResult;
import cn.zalrero.ejj.http.model.AddOrderGoodsShopCartResult;
import cn.zalrero.ejj.http.model.AddScoreOrdersResult;
import cn.zalrero.ejj.http.model.AddShopCartResult;
import cn.zalrero.ejj.http.model.AddVipOrdersResult;
import cn.zalrero.ejj.http.model.AddVipUpgradeOrdersResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.DeleteAddressResult;
import cn.zalrero.ejj.http.model.GetAddressListResult;
import cn.zalrero.ejj.http.model.GetAddressResult;
import cn.zalrero.ejj.http.model.GetArticleListResult;
import cn.zalrero.ejj.http.model.GetArticleResult;
import cn.zalrero.ejj.http.model.GetAskDetailListResult;
import cn.zalrero.ejj.http.model.GetAskListResult;
import cn.zalrero.ejj.http.model.GetAskPriceListResult;
import cn.zalrero.ejj.http.model.GetAskPriceResult;
import cn.zalrero.ejj.http.model.GetCashHelperResult;
import cn.zalrero.ejj.http.model.GetCheckCodeResult;
import cn.zalrero.ejj.http.model.GetClientServicePictureResult;
import cn.zalrero.ejj.http.model.GetDistrictListResult;
import cn.zalrero.ejj.http.model.GetExpListResult;
import cn.zalrero.ejj.http.model.GetGoodsDetailResult;
import cn.zalrero.ejj.http.model.GetGoodsEvalListResult;
import cn.zalrero.ejj.http.model.GetGoodsListResult;
import cn.zalrero.ejj.http.model.GetGoodsPriceResult;
import cn.zalrero.ejj.http.model.GetHelperResult;
import cn.zalrero.ejj.http.model.GetHomeResult;
import cn.zalrero.ejj.http.model.GetMemberShowListResult;
import cn.zalrero.ejj.http.model.GetMemberShowResult;
import cn.zalrero.ejj.http.model.GetMyAskPriceListResult;
import cn.zalrero.ejj.http.model.GetMyBonusListResult;
import cn.zalrero.ejj.http.model.GetMyMemberCollectListResult;
import cn.zalrero.ejj.http.model.GetMyMemberWorkOrderListResult;
import cn.zalrero.ejj.http.model.GetMyMessageListResult;
import cn.zalrero.ejj.http.model.GetMyPictureResult;
import cn.zalrero.ejj.http.model.GetMyScoreListResult;
import cn.zalrero.ejj.http.model.GetMySelectMemberResult;
import cn.zalrero.ejj.http.model.GetMyTeamListResult;
import cn.zalrero.ejj.http.model.GetMyTeamSaleListResult;
import cn.zalrero.ejj.http.model.GetMyVipResult;
import cn.zalrero.ejj.http.model.GetOrderByIdResult;
import cn.zalrero.ejj.http.model.GetOrderListResult;
import cn.zalrero.ejj.http.model.GetPayBarResult;
import cn.zalrero.ejj.http.model.GetPayDataResult;
import cn.zalrero.ejj.http.model.GetRecommonendUnionIdResult;
import cn.zalrero.ejj.http.model.GetSearchGoodsListResult;
import cn.zalrero.ejj.http.model.GetShopCartListResult;
import cn.zalrero.ejj.http.model.GetVipHomeResult;
import cn.zalrero.ejj.http.model.GetVipPictureResult;
import cn.zalrero.ejj.http.model.GetWorkOrderCategoryListResult;
import cn.zalrero.ejj.http.model.GetWorkOrderResult;
import cn.zalrero.ejj.http.model.PostFileResult;
import cn.zalrero.ejj.http.model.RegistMemberResult;
import cn.zalrero.ejj.http.model.RequestUpgradeResult;
import cn.zalrero.ejj.http.model.ShareToResult;
import cn.zalrero.ejj.http.model.ShopCartResult;
import cn.zalrero.ejj.http.model.WxOpenAccessTokenResult;
import cn.zalrero.ejj.http.model.WxOpenAppIdResult;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Each returned Call runs once, either through execute(), which blocks and so belongs off the
 * Android main thread, or through enqueue() with a callback; running it again needs clone().
 * Numeric arguments are sent as their string form, and a null String argument is left out of the
 * query or body rather than sent as empty.
 */
public interface IApiService {

    /**
     * All six registration values go in the form body under the exact keys in the Field
     * annotations. Renaming a Java parameter changes nothing on the wire, but editing an
     * annotation string changes the key the server receives. For example, headingUrl starts
     * lowercase while the other keys are capitalized.
     */
    @FormUrlEncoded
    @POST("api/common/RegistMember")
    Call<RegistMemberResult> registMember(
            @Query("tokenId") String tokenId
            , @Field("UnionId") String UnionId
            , @Field("RecommonendOpenId") String RecommonendOpenId
            , @Field("Tele") String Tele
            , @Field("CheckCode") String CheckCode
            , @Field("NickName") String NickName
            , @Field("headingUrl") String headingUrl
    );

    /**
     * The form key here is lowercase unionid, while registMember sends UnionId; each key is sent
     * verbatim, so the two must not be unified without checking the server.
     */
    @FormUrlEncoded
    @POST("api/common/Oauth2_GetWxOpenAccess_Token")
    Call<WxOpenAccessTokenResult> getWxOpenAccessToken(
            @Query("tokenId") String tokenId,
            @Field("unionid") String unionid
    );

    /**
     * This is the only GET in the interface, so its single input travels in the URL and no body is
     * built.
     */
    @GET("api/common/Oauth2_GetWxOpenAppId")
    Call<WxOpenAppIdResult> getWxOpenAppId(
            @Query("tokenId") String tokenId
    );

    /**
     * Sends Tele as the only form field, with the same key used by getCheckCode and registMember.
     */
    @FormUrlEncoded
    @POST("api/common/GetRecommonendUnionId")
    Call<GetRecommonendUnionIdResult> getRecommonendUnionId(
            @Query("tokenId") String tokenId,
            @Field("Tele") String Tele
    );

    /**
     * Has the same request shape as getRecommonendUnionId and differs only in path and result
     * type.
     */
    @FormUrlEncoded
    @POST("api/common/GetCheckCode")
    Call<GetCheckCodeResult> getCheckCode(
            @Query("tokenId") String tokenId,
            @Field("Tele") String Tele
    );

    /**
     * Paging values are ints sent as decimal text, so PageIndex 1 and PageSize 10 give the body
     * PageIndex=1&PageSize=10. The interface does not fix whether the first page is 0 or 1.
     */
    @FormUrlEncoded
    @POST("api/mall/GetHome")
    Call<GetHomeResult> getHome(
            @Query("tokenId") String tokenId
            ,@Field("PageIndex") int PageIndex
            ,@Field("PageSize") int PageSize
    );

    /**
     * ext, maxsize and path go in the query string beside tokenId, while the file travels as the
     * single unnamed Part. Retrofit allows that part without a name only because its type is
     * MultipartBody.Part, which carries its own name and Content-Disposition header, for example
     * one built with MultipartBody.Part.createFormData. maxsize is an int, so it is sent as text
     * such as maxsize=2048.
     */
    @POST("api/Upload/Post_File")
    @Multipart
    Call<PostFileResult> postFile(
            @Query("tokenId") String tokenId,
            @Query("ext") String ext,
            @Query("maxsize") int maxsize,
            @Query("path") String path,
            @Part MultipartBody.Part part);

    /**
     * With no FormUrlEncoded and no body parameter, Retrofit sends this POST with an empty body,
     * and the token is its only input. Every other bodiless POST below follows this pattern.
     */
    @POST("api/mall/GetShopCartCount")
    Call<ShopCartResult> getShopCartCount(
            @Query("tokenId") String tokenId);

    /**
     * getMy and getMyVip call different paths but parse into the same GetMyVipResult, so that
     * model has to fit both responses.
     */
    @POST("api/vip/GetMy")
    Call<GetMyVipResult> getMy(
            @Query("tokenId") String tokenId);

    @POST("api/vip/GetMyVip")
    Call<GetMyVipResult> getMyVip(
            @Query("tokenId") String tokenId);

    /**
     * Cart contents come back as GetShopCartListResult, while the count, balance, increment,
     * decrement and selection calls all parse into ShopCartResult.
     */
    @POST("api/mall/GetShopCartList")
    Call<GetShopCartListResult> getShopCartList(
            @Query("tokenId") String tokenId);

    /**
     * Sends no item identifiers, only the token in the query string.
     */
    @POST("api/mall/BalanceShopCart")
    Call<ShopCartResult> balanceShopCart(
            @Query("tokenId") String tokenId);

    /**
     * GoodsId is a long here and in the other goods calls, while the cart row calls below identify
     * rows by a String Id.
     */
    @FormUrlEncoded
    @POST("api/mall/GetGoodsDetail")
    Call<GetGoodsDetailResult> getGoodsDetail(
            @Query("tokenId") String tokenId,
            @Field("GoodsId") long GoodsId);

    /**
     * Takes the same GoodsId input as getGoodsDetail, but under the mall2 prefix and parsed as a
     * goods list.
     */
    @FormUrlEncoded
    @POST("api/mall2/GetOrderGoods")
    Call<GetGoodsListResult> getOrderGoods(
            @Query("tokenId") String tokenId,
            @Field("GoodsId") long GoodsId);

    /**
     * incShopCart and decShopCart send only the row Id as a String and have no quantity field, so
     * each call changes the row by whatever step the server applies.
     */
    @FormUrlEncoded
    @POST("api/mall/IncShopCart")
    Call<ShopCartResult> incShopCart(
            @Query("tokenId") String tokenId,
            @Field("Id") String Id
    );

    @FormUrlEncoded
    @POST("api/mall/DecShopCart")
    Call<ShopCartResult> decShopCart(
            @Query("tokenId") String tokenId,
            @Field("Id") String Id
    );

    /**
     * Selected is sent as an int; which values mean selected and unselected is not fixed by this
     * interface.
     */
    @FormUrlEncoded
    @POST("api/mall/SetShopCartSelectState")
    Call<ShopCartResult> setShopCartSelectState(
            @Query("tokenId") String tokenId,
            @Field("Id") String Id,
            @Field("Selected") int Selected
    );

    /**
     * Unlike the inc and dec calls, which send Id, this call sends its identifier under the key
     * IdString and returns only a BaseResult.
     */
    @FormUrlEncoded
    @POST("api/mall/DeleteShopCart")
    Call<BaseResult> deleteShopCart(
            @Query("tokenId") String tokenId,
            @Field("IdString") String IdString
    );

    @POST("api/mall/GetAddressList")
    Call<GetAddressListResult> getAddressList(
            @Query("tokenId") String tokenId
    );

    /**
     * The address calls use the lowercase key id, while setOrderAddress and the order calls use
     * Id. Keys are case-sensitive text, so they must be kept as written.
     */
    @FormUrlEncoded
    @POST("api/mall/DeleteAddress")
    Call<DeleteAddressResult> deleteAddress(
            @Query("tokenId") String tokenId,
            @Field("id") long id
    );

    /**
     * Each region is sent twice, as an identifier and as a display name (provinceId with province,
     * cityId with city, districtId with district), all as Strings, so the caller must keep each
     * pair consistent. id is a long sent alongside the eleven text values.
     */
    @FormUrlEncoded
    @POST("api/mall/AddAddress")
    Call<AddAddressResult> addAddress(
            @Query("tokenId") String tokenId,
            @Field("id") long id,
            @Field("memberName") String memberName,
            @Field("tele") String tele,
            @Field("provinceId") String provinceId,
            @Field("province") String province,
            @Field("cityId") String cityId,
            @Field("city") String city,
            @Field("districtId") String districtId,
            @Field("district") String district,
            @Field("address") String address,
            @Field("zip") String zip
    );
    /**
     * Fetches one address by lowercase id; getDefaultAddress parses into the same GetAddressResult
     * without any id.
     */
    @FormUrlEncoded
    @POST("api/mall/GetAddress")
    Call<GetAddressResult> getAddress(
            @Query("tokenId") String tokenId,
            @Field("id") long id
    );
    @FormUrlEncoded
    @POST("api/mall/SetDefaultAddress")
    Call<BaseResult> setDefaultAddress(
            @Query("tokenId") String tokenId,
            @Field("id") long id
    );
    @POST("api/mall/GetDefaultAddress")
    Call<GetAddressResult> getDefaultAddress(
            @Query("tokenId") String tokenId
    );
    /**
     * Sends two longs under capitalized keys, Id and AddressId, unlike the lowercase id of the
     * address calls.
     */
    @FormUrlEncoded
    @POST("api/mall/SetOrderAddress")
    Call<BaseResult> setOrderAddress(
            @Query("tokenId") String tokenId,
            @Field("Id") long Id,
            @Field("AddressId") long AddressId
    );
    /**
     * This method is overloaded. This version sends OnSaledetailId and OrderCount to api/mall,
     * while the one below sends a single goodsJsonStr to api/mall2 and parses a
     * GetGoodsListResult. Java picks the overload by argument types, so (String, long, int)
     * reaches this one and (String, String) the other.
     */
    @FormUrlEncoded
    @POST("api/mall/AddOrderGoodsShopCart")
    Call<AddOrderGoodsShopCartResult> addOrderGoodsShopCart(
            @Query("tokenId") String tokenId,
            @Field("OnSaledetailId") long OnSaledetailId,
            @Field("OrderCount") int OrderCount
    );
    /**
     * 以 JSON 形式提交商品加入购物车
     */
    @FormUrlEncoded
    @POST("api/mall2/AddOrderGoodsShopCart")
    Call<GetGoodsListResult> addOrderGoodsShopCart(
            @Query("tokenId") String tokenId,
            @Field("goodsJsonStr") String goodsJsonStr
    );
    /**
     * Has the same fields and result type as the api/mall addOrderGoodsShopCart, with
     * DecOrderGoodsShopCart as the path.
     */
    @FormUrlEncoded
    @POST("api/mall/DecOrderGoodsShopCart")
    Call<AddOrderGoodsShopCartResult> decOrderGoodsShopCart(
            @Query("tokenId") String tokenId,
            @Field("OnSaledetailId") long OnSaledetailId,
            @Field("OrderCount") int OrderCount
    );
    /**
     * Sends OnSaledetailId as a String, whereas addOrderGoodsShopCart sends the same key as a
     * long. Both reach the body as the same text, since 42 and "42" each give OnSaledetailId=42.
     */
    @FormUrlEncoded
    @POST("api/mall/AddShopCart")
    Call<AddShopCartResult> addShopCart(
            @Query("tokenId") String tokenId,
            @Field("OnSaledetailId") String OnSaledetailId,
            @Field("OrderCount") int OrderCount
    );

    /**
     * Filters by GoodsCategoryId, whereas getGoodsList below filters by GoodsPropertyId; both add
     * the same paging pair.
     */
    @FormUrlEncoded
    @POST("api/mall2/GetOrderGoodsList")
    Call<GetGoodsListResult> getOrderGoodsList(
            @Query("tokenId") String tokenId,
            @Field("GoodsCategoryId") int GoodsCategoryId,
            @Field("PageIndex") int PageIndex,
            @Field("PageSize") int PageSize
    );
    @FormUrlEncoded
    @POST("api/mall2/GetGoodsList")
    Call<GetGoodsListResult> getGoodsList(
            @Query("tokenId") String tokenId,
            @Field("GoodsPropertyId") int GoodsPropertyId,
            @Field("PageIndex") int PageIndex,
            @Field("PageSize") int PageSize
    );
    /**
     * The province list needs only the token, while getCityList and getRegionList add one int Id.
     * All three parse into GetDistrictListResult.
     */
    @POST("api/mall/GetProvinceList")
    Call<GetDistrictListResult> getProvinceList(
            @Query("tokenId") String tokenId
    );

    /**
     * getGoodsListSub adds one category key to the getGoodsList request, and getGoodsListSubSub
     * adds two.
     */
    @FormUrlEncoded
    @POST("api/mall2/GetGoodsList_GoodsCategory_1")
    Call<GetGoodsListResult> getGoodsListSub(
            @Query("tokenId") String tokenId,
            @Field("GoodsPropertyId") int GoodsPropertyId,
            @Field("GoodsCategoryId") int GoodsCategoryId,
            @Field("PageIndex") int PageIndex,
            @Field("PageSize") int PageSize
    );
    /**
     * The Java parameter GoodsCategoryId is sent under the key GoodsCategoryId1, because the wire
     * key comes from the annotation and not from the parameter. For example, (token, 3, 7, 9, 1,
     * 20) yields GoodsPropertyId=3&GoodsCategoryId1=7&GoodsCategoryId2=9&PageIndex=1&PageSize=20.
     */
    @FormUrlEncoded
    @POST("api/mall2/GetGoodsList_GoodsCategory_2")
    Call<GetGoodsListResult> getGoodsListSubSub(
            @Query("tokenId") String tokenId,
            @Field("GoodsPropertyId") int GoodsPropertyId,
            @Field("GoodsCategoryId1") int GoodsCategoryId,
            @Field("GoodsCategoryId2") int GoodsCategoryId2,
            @Field("PageIndex") int PageIndex,
            @Field("PageSize") int PageSize
    );
    /**
     * getCityList and getRegionList have identical request shapes and differ only in path, so
     * calling the wrong one still compiles and sends a well-formed request.
     */
    @FormUrlEncoded
    @POST("api/mall/GetCityList")
    Call<GetDistrictListResult> getCityList(
            @Query("tokenId") String tokenId,
            @Field("Id") int Id
    );
    @FormUrlEncoded
    @POST("api/mall/GetRegionList")
    Call<GetDistrictListResult> getRegionList(
            @Query("tokenId") String tokenId,
            @Field("Id") int Id
    );
    @POST("api/mall/GetHelper")
    Call<GetHelperResult> getHelper(
            @Query("tokenId") String tokenId
    );

    /**
     * Sends ArticleCategoryId plus the usual paging pair.
     */
    @FormUrlEncoded
    @POST("api/mall/GetArticleList")
    Call<GetArticleListResult> getArticleList(
            @Query("tokenId") String tokenId,
            @Field("ArticleCategoryId") int ArticleCategoryId,
            @Field("PageIndex") int PageIndex,
            @Field("PageSize") int PageSize
    );

    /**
     * The article Id is a String here, unlike most single-record lookups in this interface, which
     * take a long.
     */
    @FormUrlEncoded
    @POST("api/mall/GetArticle")
    Call<GetArticleResult> getArticle(
            @Query("tokenId") String tokenId,
            @Field("Id") String Id
    );

    @POST("api/mall/GetVipHome")
    Call<GetVipHomeResult> getVipHome(
            @Query("tokenId") String tokenId
    );

    /**
     * GetRecommendPicture_vip and GetRecommendPicture_member are separate paths parsed into
     * separate models, GetVipPictureResult and GetMyPictureResult.
     */
    @POST("api/mall/GetRecommendPicture_vip")
    Call<GetVipPictureResult> getVipPicture(
            @Query("tokenId") String tokenId
    );

    @POST("api/mall/GetRecommendPicture_member")
    Call<GetMyPictureResult> getMyPicture(
            @Query("tokenId") String tokenId
    );

    @POST("api/mall/GetClientServicePicture")
    Call<GetClientServicePictureResult> getClientServicePicture(
            @Query("tokenId") String tokenId
    );

    /**
     * SelectAttribValue is one String field, and this interface places no format on how it is
     * built.
     */
    @FormUrlEncoded
    @POST("api/mall/GetGoodsPrice")
    Call<GetGoodsPriceResult> getGoodsPrice(
            @Query("tokenId") String tokenId,
            @Field("GoodsId") long GoodsId,
            @Field("SelectAttribValue") String SelectAttribValue
    );

    /**
     * Returns only a BaseResult, so the answer has to be read from the fields of that shared base
     * model.
     */
    @POST("api/mall/GetIfVip")
    Call<BaseResult> getIfVip(
            @Query("tokenId") String tokenId
    );

    @POST("api/vip/RequestUpgrade")
    Call<RequestUpgradeResult> requestUpgrade(
            @Query("tokenId") String tokenId
    );

    /**
     * rejectRequestUpgrade, cancelRequestUpgrade and confirmRequestUpgrade all send a single long
     * Id and return BaseResult. They differ only in path, so swapping one call for another would
     * still compile.
     */
    @FormUrlEncoded
    @POST("api/vip/RejectRequestUpgrade")
    Call<BaseResult> rejectRequestUpgrade(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );

    @FormUrlEncoded
    @POST("api/vip/CancelRequestUpgrade")
    Call<BaseResult> cancelRequestUpgrade(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );
    @FormUrlEncoded
    @POST("api/vip/ConfirmRequestUpgrade")
    Call<BaseResult> confirmRequestUpgrade(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );

    @POST("api/vip/ShareTo")
    Call<ShareToResult> shareTo(
            @Query("tokenId") String tokenId
    );

    /**
     * Sends a plain paging pair under api/vip.
     */
    @FormUrlEncoded
    @POST("api/vip/GetMyMessageList")
    Call<GetMyMessageListResult> getMyMessageList(
            @Query("tokenId") String tokenId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    /**
     * Sends GoodsId as a long together with paging.
     */
    @FormUrlEncoded
    @POST("api/vip/GetGoodsEvalList")
    Call<GetGoodsEvalListResult> getGoodsEvalList(
            @Query("tokenId") String tokenId
            , @Field("GoodsId") long GoodsId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    /**
     * keyword is form-encoded, so Retrofit percent-encodes spaces and non-ASCII characters and the
     * caller passes the raw text.
     */
    @FormUrlEncoded
    @POST("api/vip/GetSearchGoodsList")
    Call<GetSearchGoodsListResult> getSearchGoodsList(
            @Query("tokenId") String tokenId
            , @Field("keyword") String keyword
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    /**
     * addScoreOrders, addVipUpgradeOrders and addVipOrders each take the whole request as one
     * goodsJsonStr, so the goods must be serialized to JSON text first. Form encoding then escapes
     * the JSON, for example {"a":1} becomes %7B%22a%22%3A1%7D in the body.
     */
    @FormUrlEncoded
    @POST("api/vip/AddScoreOrders")
    Call<AddScoreOrdersResult> addScoreOrders(
            @Query("tokenId") String tokenId
            , @Field("goodsJsonStr") String goodsJsonStr
    );

    /**
     * Sends only a long Id and returns a BaseResult.
     */
    @FormUrlEncoded
    @POST("api/vip/ConfirmScorePay")
    Call<BaseResult> confirmScorePay(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );

    @FormUrlEncoded
    @POST("api/vip/AddVipUpgradeOrders")
    Call<AddVipUpgradeOrdersResult> addVipUpgradeOrders(
            @Query("tokenId") String tokenId
            , @Field("goodsJsonStr") String goodsJsonStr
    );

    @FormUrlEncoded
    @POST("api/vip/AddVipOrders")
    Call<AddVipOrdersResult> addVipOrders(
            @Query("tokenId") String tokenId
            , @Field("goodsJsonStr") String goodsJsonStr
    );
    /**
     * Shares AddVipOrdersResult with addVipOrders but sends an empty body, with no goods JSON.
     */
    @POST("api/vip/AddVipOrderGoods")
    Call<AddVipOrdersResult> addVipOrderGoods(
            @Query("tokenId") String tokenId
    );
    /**
     * orderState is an int filter, and this list has no paging fields.
     */
    @FormUrlEncoded
    @POST("api/vip/GetOrderList")
    Call<GetOrderListResult> getOrderList(
            @Query("tokenId") String tokenId
            , @Field("orderState") int orderState
    );

    @FormUrlEncoded
    @POST("api/vip/GetOrderById")
    Call<GetOrderByIdResult> getOrderById(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );

    @FormUrlEncoded
    @POST("api/vip/CancelOrders")
    Call<BaseResult> cancelOrders(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );

    @FormUrlEncoded
    @POST("api/vip/ConfirmCollectGoods")
    Call<BaseResult> confirmCollectGoods(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );

    /**
     * Sends OrderId as a long, EvalId as an int and EvalString as free text, which is
     * percent-encoded in the body.
     */
    @FormUrlEncoded
    @POST("api/vip/EvalOrders")
    Call<BaseResult> evalOrders(
            @Query("tokenId") String tokenId
            , @Field("OrderId") long OrderId
            , @Field("EvalId") int EvalId
            , @Field("EvalString") String EvalString
    );

    /**
     * The Java name getCashHelper maps to the path GetCashHelperPicture.
     */
    @POST("api/vip/GetCashHelperPicture")
    Call<GetCashHelperResult> getCashHelper(
            @Query("tokenId") String tokenId
    );

    @POST("api/vip/GetIfAllowUpgrade")
    Call<BaseResult> getIfAllowUpgrade(
            @Query("tokenId") String tokenId
    );

    /**
     * Parses into GetMyTeamListResult, the same model as getMyTeamList, so that model has to fit
     * both responses.
     */
    @POST("api/vip/GetMyCommisionList")
    Call<GetMyTeamListResult> getMyCommisionList(@Query("tokenId") String tokenId);

    @FormUrlEncoded
    @POST("api/vip/GetMyBonusList")
    Call<GetMyBonusListResult> getMyBonusList(
            @Query("tokenId") String tokenId, @Field("BonusTypeId") int BonusTypeId);

    /**
     * Sends a single long Id.
     */
    @FormUrlEncoded
    @POST("api/vip/GetExpList")
    Call<GetExpListResult> getExpList(
            @Query("tokenId") String tokenId, @Field("Id") long Id);

    /**
     * d1 and d2 are free Strings with no format enforced here, and IfAllowUpgrade is sent as an
     * int.
     */
    @FormUrlEncoded
    @POST("api/vip/GetMyTeamList")
    Call<GetMyTeamListResult> getMyTeamList(
            @Query("tokenId") String tokenId
            , @Field("d1") String d1
            , @Field("d2") String d2
            , @Field("IfAllowUpgrade") int IfAllowUpgrade
    );

    /**
     * Sends the same d1 and d2 pair as getMyTeamList, but adds a long MemberId instead of
     * IfAllowUpgrade.
     */
    @FormUrlEncoded
    @POST("api/vip/GetMyTeamSaleList")
    Call<GetMyTeamSaleListResult> getMyTeamSaleList(
            @Query("tokenId") String tokenId
            , @Field("d1") String d1
            , @Field("d2") String d2
            , @Field("MemberId") long MemberId
    );

    /**
     * getMyScoreList and getMyShareScoreList share both the paging request shape and the
     * GetMyScoreListResult model.
     */
    @FormUrlEncoded
    @POST("api/vip/GetMyScoreList")
    Call<GetMyScoreListResult> getMyScoreList(
            @Query("tokenId") String tokenId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    @FormUrlEncoded
    @POST("api/vip/GetMyShareScoreList")
    Call<GetMyScoreListResult> getMyShareScoreList(
            @Query("tokenId") String tokenId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    /**
     * The collect list lives under api/vip, while addMemberCollect below posts to api/mall.
     */
    @FormUrlEncoded
    @POST("api/vip/GetMyMemberCollectList")
    Call<GetMyMemberCollectListResult> getMyMemberCollectList(
            @Query("tokenId") String tokenId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    /**
     * Sends GoodsId as a long, like the other goods calls.
     */
    @FormUrlEncoded
    @POST("api/mall/AddMemberCollect")
    Call<AddMemberCollectResult> addMemberCollect(
            @Query("tokenId") String tokenId
            , @Field("GoodsId") long GoodsId
    );

    /**
     * Has a plain paging request under the AskPrice prefix.
     */
    @FormUrlEncoded
    @POST("api/AskPrice/App_GetAskPriceList")
    Call<GetAskPriceListResult> getAskPriceList(
            @Query("tokenId") String tokenId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    /**
     * Sends an empty body and no record identifier.
     */
    @POST("api/AskPrice/App_GetAskPrice")
    Call<GetAskPriceResult> getAskPrice(
            @Query("tokenId") String tokenId
    );

    @FormUrlEncoded
    @POST("api/AskPrice/App_GetMyAskPriceList")
    Call<GetMyAskPriceListResult> getMyAskPriceList(
            @Query("tokenId") String tokenId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );


    /**
     * Sends only the Id and no state value, so any change of state is left to the server.
     */
    @FormUrlEncoded
    @POST("api/AskPrice/SetAskPriceState")
    Call<BaseResult> setAskPriceState(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );

    /**
     * ReplyPriceString is a String, so the price reaches the server as whatever text the caller
     * formats.
     */
    @FormUrlEncoded
    @POST("api/AskPrice/Addaskprice_reply")
    Call<BaseResult> addAskPriceReply(
            @Query("tokenId") String tokenId
            , @Field("AskPriceId") long AskPriceId
            , @Field("ReplyPriceString") String ReplyPriceString
    );

    /**
     * Area is a double sent through Double.toString, so 89.5 gives Area=89.5 and 90.0 gives
     * Area=90.0 rather than 90. The region identifiers here are longs, unlike the String
     * identifiers of addAddress.
     */
    @FormUrlEncoded
    @POST("api/AskPrice/App_AddAskPrice")
    Call<BaseResult> addAskPrice(
            @Query("tokenId") String tokenId
            , @Field("ProvinceId") long ProvinceId
            , @Field("CityId") long CityId
            , @Field("RegionId") long RegionId
            , @Field("Area") double Area
            , @Field("AskActionTypeId") long AskActionTypeId
            , @Field("HouseTypeId") long HouseTypeId
    );

    /**
     * The action type list and the house type list both parse into GetAskListResult, the same
     * model that getAskList uses.
     */
    @POST("api/AskPrice/GetAskPriceActionTypeList")
    Call<GetAskListResult> getAskPriceActionTypeList(
            @Query("tokenId") String tokenId
    );

    @POST("api/AskPrice/GetAskPriceHouseTypeList")
    Call<GetAskListResult> getAskPriceHouseTypeList(
            @Query("tokenId") String tokenId
    );

    /**
     * Sends a single long Id under the WorkOrder prefix.
     */
    @FormUrlEncoded
    @POST("api/WorkOrder/App_GetWorkOrder")
    Call<GetWorkOrderResult> getWorkOrder(
            @Query("tokenId") String tokenId
            , @Field("Id") long Id
    );
    @POST("api/WorkOrder/App_GetWorkOrderCategoryList")
    Call<GetWorkOrderCategoryListResult> getWorkOrderCategoryList(
            @Query("tokenId") String tokenId
    );

    /**
     * The top-level category list needs only the token, while this CategoryList2 call adds an int
     * Id, and both share GetWorkOrderCategoryListResult.
     */
    @FormUrlEncoded
    @POST("api/WorkOrder/App_GetWorkOrderCategoryList2")
    Call<GetWorkOrderCategoryListResult> getWorkOrderSubCategoryList(
            @Query("tokenId") String tokenId
            , @Field("Id") int Id
    );

    /**
     * UrlJsonString is a single String field, so any list it carries must already be serialized
     * before the call.
     */
    @FormUrlEncoded
    @POST("api/WorkOrder/App_AddWorkOrder")
    Call<BaseResult> addWorkOrder(
            @Query("tokenId") String tokenId
            , @Field("WorkOrderCategoryId") long WorkOrderCategoryId
            , @Field("WorkOrderContent") String WorkOrderContent
            , @Field("UrlJsonString") String UrlJsonString
    );

    /**
     * Sends exactly the same three keys as addWorkOrder and differs only in path.
     */
    @FormUrlEncoded
    @POST("api/WorkOrder/App_AddWorkOrderReply")
    Call<BaseResult> addWorkOrderReply(
            @Query("tokenId") String tokenId
            , @Field("WorkOrderCategoryId") long WorkOrderCategoryId
            , @Field("WorkOrderContent") String WorkOrderContent
            , @Field("UrlJsonString") String UrlJsonString
    );

    /**
     * Sends WorkOrderStateId as an int filter plus paging.
     */
    @FormUrlEncoded
    @POST("api/WorkOrder/App_GetMyMemberWorkOrderList")
    Call<GetMyMemberWorkOrderListResult> getMyMemberWorkOrderList(
            @Query("tokenId") String tokenId
            , @Field("WorkOrderStateId") int WorkOrderStateId
            , @Field("PageIndex") int PageIndex
            , @Field("PageSize") int PageSize
    );

    /**
     * money is a double sent through Double.toString, so 12.5 gives money=12.5 while 0.1+0.2 gives
     * money=0.30000000000000004. Any rounding must therefore happen before the call. openId and
     * remark are plain Strings.
     */
    @FormUrlEncoded
    @POST("api/Pay/GetPayData")
    Call<GetPayDataResult> getPayData(
            @Query("tokenId") String tokenId
            ,@Field("Id") long Id
            , @Field("openId") String openId
            , @Field("money")double money
            , @Field("remark") String remark
    );

    /**
     * Sends a single long Id.
     */
    @FormUrlEncoded
    @POST("api/Pay/GetPayBar")
    Call<GetPayBarResult> getPayBar(
            @Query("tokenId") String tokenId
            ,@Field("Id") long Id
    );

    /**
     * The Java parameter Id is sent under the key PayOrderId and is a String, unlike the long Id
     * of getPayData and getPayBar.
     */
    @FormUrlEncoded
    @POST("api/pay/GetPayOrderState")
    Call<BaseResult> getPayOrderState(
            @Query("tokenId") String tokenId
            ,@Field("PayOrderId") String Id
    );
    /**
     * Province and City are sent as names in String form, matching the filters taken by
     * getMemberShowList, and MemberId is a long.
     */
    @FormUrlEncoded
    @POST("api/MemberShow/App_SaveMember")
    Call<BaseResult> appSaveMember(
            @Query("tokenId") String tokenId
            ,@Field("MemberId") long MemberId
            ,@Field("MemberName") String MemberName
            ,@Field("Province") String Province
            ,@Field("City") String City
            ,@Field("Tele") String Tele
    );

    /**
     * UploadCase, UploadPhoto, UploadSfzh1 and UploadSfzh2 each send a fileurl string and not file
     * bytes; only postFile in this interface sends file content.
     */
    @FormUrlEncoded
    @POST("api/MemberShow/UploadCase")
    Call<BaseResult> UploadCase(
            @Query("tokenId") String tokenId
            ,@Field("fileurl") String fileurl
    );

    @FormUrlEncoded
    @POST("api/MemberShow/UploadPhoto")
    Call<BaseResult> UploadPhoto(
            @Query("tokenId") String tokenId
            ,@Field("fileurl") String fileurl
    );

    @FormUrlEncoded
    @POST("api/MemberShow/UploadSfzh1")
    Call<BaseResult> UploadSfzh1(
            @Query("tokenId") String tokenId
            ,@Field("fileurl") String fileurl
    );

    @FormUrlEncoded
    @POST("api/MemberShow/UploadSfzh2")
    Call<BaseResult> UploadSfzh2(
            @Query("tokenId") String tokenId
            ,@Field("fileurl") String fileurl
    );

    /**
     * Sends an empty body; addMySelectMember below sends SelectMemberId as a long.
     */
    @POST("api/MemberShow/GetMySelectMember")
    Call<GetMySelectMemberResult> getMySelectMember(
            @Query("tokenId") String tokenId
    );

    @FormUrlEncoded
    @POST("api/MemberShow/AddMySelectMember")
    Call<BaseResult> addMySelectMember(
            @Query("tokenId") String tokenId
            ,@Field("SelectMemberId") long SelectMemberId
    );

    /**
     * Sends a single long MemberId.
     */
    @FormUrlEncoded
    @POST("api/MemberShow/GetMemberShow")
    Call<GetMemberShowResult> getMemberShow(
            @Query("tokenId") String tokenId
            ,@Field("MemberId") long MemberId
    );

    /**
     * A null Province or City is left out of the body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("api/MemberShow/GetMemberShowList")
    Call<GetMemberShowListResult> getMemberShowList(
            @Query("tokenId") String tokenId
            ,@Field("Province") String Province
            ,@Field("City") String City
            ,@Field("PageIndex") int PageIndex
            ,@Field("PageSize") int PageSize
    );

    /**
     * Sends a single long Id and returns a BaseResult.
     */
    @FormUrlEncoded
    @POST("api/MemberShow/DeleteCase")
    Call<BaseResult> DeleteCase(
            @Query("tokenId") String tokenId
            ,@Field("Id") long Id
    );

    /**
     * Sends AskCategoryId as an int and AskContent as free text.
     */
    @FormUrlEncoded
    @POST("api/Ask/PostAsk")
    Call<BaseResult> postAsk(
            @Query("tokenId") String tokenId
            ,@Field("AskCategoryId") int AskCategoryId
            ,@Field("AskContent") String AskContent
    );

    /**
     * Filters by AskCategoryId and adds paging.
     */
    @FormUrlEncoded
    @POST("api/Ask/GetAskList")
    Call<GetAskListResult> getAskList(
            @Query("tokenId") String tokenId
            ,@Field("AskCategoryId") int AskCategoryId
            ,@Field("PageIndex") int PageIndex
            ,@Field("PageSize") int PageSize
    );

    /**
     * Sends a long Id with paging, so the details of one entry can be fetched page by page.
     */
    @FormUrlEncoded
    @POST("api/Ask/GetAskDetailList")
    Call<GetAskDetailListResult> getAskDetailList(
            @Query("tokenId") String tokenId
            ,@Field("Id") long Id
            ,@Field("PageIndex") int PageIndex
            ,@Field("PageSize") int PageSize
    );

    /**
     * Sends the entry Id as a long and AskReplyContent as free text, and returns only a
     * BaseResult.
     */
    @FormUrlEncoded
    @POST("api/Ask/PostReply")
    Call<BaseResult> postReply(
            @Query("tokenId") String tokenId
            ,@Field("Id") long Id
            ,@Field("AskReplyContent") String AskReplyContent
    );

}
