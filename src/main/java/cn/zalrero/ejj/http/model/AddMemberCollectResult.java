package cn.zalrero.ejj.http.model;

/**
 * 收藏商品或文章接口 和 删除收藏接口通用
 */
public class AddMemberCollectResult extends BaseResult {
}
