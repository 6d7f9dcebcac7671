/*
 * Describes one goods item as it appears in several replies: search results, cart contents, VIP
 * home goods and order detail. Each reply fills only some of the fields, and the rest stay at
 * their defaults. Gson fills the annotated fields, and the few setters let callers change
 * quantities and selection on the decoded object afterwards. getImgUrl is the one getter that
 * computes a value instead of returning a field: it turns a relative image path into a full
 * address.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品结果
 */
public class GoodsResult {
    public boolean getCheckMark() {
        return checkMark;
    }

    private boolean checkMark;

    public String getId() {
        return id;
    }

    /**
     * 商品Id
     */
    @Expose
    @SerializedName("Id")
    private String id;


    /**
     * 商品图片
     */
    @Expose
    @SerializedName("ImgUrl")
    private String imgUrl;

    // 相对路径补全为完整地址
    public String getImgUrl() {
        // The test is a prefix match on "http", so http and https addresses both pass through
        // unchanged, while a relative value such as images/a.jpg gets the fixed base address put
        // in front. imgUrl must not be null here, because startsWith is called on it directly.
        if (imgUrl.startsWith("http")) {
            return imgUrl;
        } else {
            return "http://ejj.example/" + imgUrl;
        }
    }


    @Expose
    @SerializedName("Label")
    private String label;

    @Expose
    @SerializedName("SalePrice")
    private double salePrice;

    public String getLabel() {
        return label;
    }

    public double getSalePrice() {
        return salePrice;
    }

    /**
     * Returns the Price3 value, not Price or SalePrice; the getter's name matches neither the
     * field nor the key.
     */
    public double getOrderPrice() {
        return price3;
    }

    @Expose
    @SerializedName("Coupon")
    private int coupon;

    public int getCoupon() {
        return coupon;
    }

    @Expose
    @SerializedName("Score")
    private int score;

    public int getScore() {
        return score;
    }

    /**
     * 商品价格
     */
    @Expose
    @SerializedName("Price")
    private double price;

    public double getPrice() {
        return price;
    }

    @Expose
    @SerializedName("SourcePrice")
    private double sourcePrice;

    public double getSourcePrice() {
        return sourcePrice;
    }

    @Expose
    @SerializedName("OrderGoodsCount")
    private int orderGoodsCount;

    public int getOrderGoodsCount() {
        return orderGoodsCount;
    }

    public void setOrderGoodsCount(int orderGoodsCount){
        this.orderGoodsCount = orderGoodsCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public String getGName() {
        return gname;
    }

    /**
     * OrderCount is a long here, while OrderResult reads a key of the same name as an int.
     */
    @Expose
    @SerializedName("OrderCount")
    private long orderCount;

    @Expose
    @SerializedName("GName")
    private String gname;

    @Expose
    @SerializedName("OnSaledetailId")
    private long onSaledetailId;

    public long getOrderCount() {
        return orderCount;
    }

    public long getOnSaledetailId() {
        return onSaledetailId;
    }

    @Expose
    @SerializedName("SubTotal")
    private double subTotal;

    public double getSubTotal() {
        return subTotal;
    }

    @Expose
    @SerializedName("Spec")
    private String spec;

    public String getSpec() {
        return spec;
    }

    @Expose
    @SerializedName("AttrList")
    private List<AttrResult> attrList;

    public List<AttrResult> getAttrList() {
        return attrList;
    }


    public void setCheckMark(boolean checkMark) {
        this.checkMark = checkMark;
    }


    @Expose
    @SerializedName("Price3")
    private double price3;
    /**
     * StockCount is kept as a String, so callers must parse it before doing arithmetic with it.
     */
    @Expose
    @SerializedName("StockCount")
    private String stockCount;
    @Expose
    @SerializedName("GoodsCategoryId")
    private int goodsCategoryId;
    @Expose
    @SerializedName("GoodsCategoryName")
    private String goodsCategoryName;
    @Expose
    @SerializedName("OrderGoodsCategoryCount")
    private int orderGoodsCategoryCount;

    public String getStockCount() {
        return stockCount;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public int getOrderGoodsCategoryCount() {
        return orderGoodsCategoryCount;
    }

    @Expose
    @SerializedName("Selected")
    private int selected;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
