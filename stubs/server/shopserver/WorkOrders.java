package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * After-sale work order endpoints and file upload. Tables: WorkOrderCategory (Id,
 * WorkOrderCategoryName, ParentId: 0 for a category, else the category of this sub-category);
 * WorkOrder (MemberId, WorkOrderCategoryId, WorkOrderCategoryName, WorkOrderStateId: 0 pending,
 * 1 completed, WorkOrderContent, CreateTime); WorkOrderEntry (WorkOrderId, WorkOrderContent,
 * ReplayName, CreateTime, UrlList of {Url}): an order's first message and the replies to it.
 */
class WorkOrders {

    static void register(final ShopServer s) {
        s.onMember("api/WorkOrder/App_GetWorkOrderCategoryList", c -> {
            JsonObject reply = ShopServer.ok();
            reply.add("List", ShopServer.array(s.store.where("WorkOrderCategory", w -> w.get("ParentId").getAsLong() == 0)));
            return reply;
        });
        s.onMember("api/WorkOrder/App_GetWorkOrderCategoryList2", c -> {
            JsonObject reply = ShopServer.ok();
            reply.add("SubList", ShopServer.array(s.store.where("WorkOrderCategory", w -> w.get("ParentId").getAsLong() == c.longParam("Id"))));
            return reply;
        });
        // The member's orders in the state asked for, the latest first.
        s.onMember("api/WorkOrder/App_GetMyMemberWorkOrderList", c -> {
            List<JsonObject> rows = s.store.where("WorkOrder", w -> w.get("MemberId").getAsLong() == c.memberId()
                    && w.get("WorkOrderStateId").getAsInt() == c.intParam("WorkOrderStateId"));
            Collections.reverse(rows);
            return ShopServer.page(ShopServer.ok(), numbered(rows), c.intParam("PageIndex"), c.intParam("PageSize"));
        });
        // The order's entries, the oldest first.
        s.onMember("api/WorkOrder/App_GetWorkOrder", c -> {
            JsonObject order = find(s, c, "Id");
            if (order == null) {
                return ShopServer.error("工单不存在");
            }
            long id = order.get("Id").getAsLong();
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Id", id);
            reply.add("List", ShopServer.array(numbered(s.store.where("WorkOrderEntry", e -> e.get("WorkOrderId").getAsLong() == id))));
            return reply;
        });
        s.onMember("api/WorkOrder/App_AddWorkOrder", c -> {
            JsonObject category = s.store.byId("WorkOrderCategory", c.longParam("WorkOrderCategoryId"));
            if (category == null) {
                return ShopServer.error("请选择问题类型");
            }
            if (c.text("WorkOrderContent").trim().isEmpty()) {
                return ShopServer.error("请填写问题描述");
            }
            JsonObject order = new JsonObject();
            order.addProperty("MemberId", c.memberId());
            order.addProperty("WorkOrderCategoryId", category.get("Id").getAsLong());
            order.add("WorkOrderCategoryName", category.get("WorkOrderCategoryName"));
            order.addProperty("WorkOrderStateId", 0);
            order.addProperty("WorkOrderContent", c.text("WorkOrderContent"));
            order.addProperty("CreateTime", ShopServer.now());
            s.store.insert("WorkOrder", order);
            return addEntry(s, c, order);
        });
        // The reply's WorkOrderCategoryId names the order it answers.
        s.onMember("api/WorkOrder/App_AddWorkOrderReply", c -> {
            JsonObject order = find(s, c, "WorkOrderCategoryId");
            if (order == null) {
                return ShopServer.error("工单不存在");
            }
            if (c.text("WorkOrderContent").trim().isEmpty()) {
                return ShopServer.error("请填写留言内容");
            }
            return addEntry(s, c, order);
        });
        // Keeps the file under the path and extension given and sends its address.
        s.onMember("api/Upload/Post_File", c -> {
            if (c.file == null || c.file.length == 0) {
                return ShopServer.error("没有收到文件");
            }
            if (c.file.length > c.intParam("maxsize") * 1024L) {
                return ShopServer.error("文件不能超过" + c.intParam("maxsize") + "KB");
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("fileurl", s.saveFile(c.text("path") + "_" + UUID.randomUUID() + "." + c.text("ext"), c.file));
            return reply;
        });
    }

    /** The member's order whose id the field names, or null. */
    private static JsonObject find(ShopServer s, Call c, String field) {
        JsonObject order = s.store.byId("WorkOrder", c.longParam(field));
        return order == null || order.get("MemberId").getAsLong() != c.memberId() ? null : order;
    }

    /** Adds the call's content and photos (UrlJsonString, "" for none) to the order's entries. */
    private static JsonObject addEntry(ShopServer s, Call c, JsonObject order) {
        String urls = c.text("UrlJsonString");
        JsonObject entry = new JsonObject();
        entry.addProperty("WorkOrderId", order.get("Id").getAsLong());
        entry.add("WorkOrderCategoryName", order.get("WorkOrderCategoryName"));
        entry.addProperty("WorkOrderContent", c.text("WorkOrderContent"));
        entry.add("ReplayName", c.member.get("MemberName"));
        entry.addProperty("CreateTime", ShopServer.now());
        entry.add("UrlList", urls.isEmpty() ? new JsonArray() : new JsonParser().parse(urls).getAsJsonArray());
        s.store.insert("WorkOrderEntry", entry);
        return ShopServer.ok();
    }

    /** Copies of the rows with their RowNo, from 1. */
    private static List<JsonObject> numbered(List<JsonObject> rows) {
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = Store.copy(rows.get(i));
            row.addProperty("RowNo", i + 1);
            rows.set(i, row);
        }
        return rows;
    }

}
