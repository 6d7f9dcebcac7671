package cn.zalrero.ejj.http.model;

/**
 * 添加商品到购物车接口
 */
public class AddShopCartResult extends BaseResult {

}
