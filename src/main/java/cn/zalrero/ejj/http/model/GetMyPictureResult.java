/*
 * Holds a single image address; it is null if the Url key is absent.
 */
package cn.zalrero.ejj.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// 返回图片Url
public class GetMyPictureResult extends BaseResult {
	@SerializedName("Url")
	@Expose
	private String Url;

	public String getUrl()
	{
		return Url;
	}
}
