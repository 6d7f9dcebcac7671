/*
 * Collects a request's fields into params, first from the query and then from the body, read as
 * form fields or, when multipart, as text parts plus the last file part; the typed getters turn a
 * missing or unparsable field into empty text or 0.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stand-in shop server: its query and form fields, an uploaded file, and the
 * member that its tokenId names (null when there is none or it is unknown).
 */
public class Call {

    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public JsonObject member;
    public byte[] file;
    public String fileName;

    Call(String path, String query, String contentType, byte[] body) {
        this.path = path;
        ShopServer.parseForm(query, params);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else {
            ShopServer.parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String text(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public long longParam(String name) {
        try {
            return Long.parseLong(params.get(name).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public int intParam(String name) {
        return (int) longParam(name);
    }

    public double doubleParam(String name) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public long memberId() {
        return member.get("Id").getAsLong();
    }

    /** Reads the parts of a multipart body: text parts become params, a file part the file. */
    private void parseMultipart(String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = value(headers, "name=\"");
            String fileName = value(headers, "filename=\"");
            if (fileName != null) {
                this.fileName = fileName;
                this.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String value(String headers, String key) {
        int start = headers.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }
}
