/*
 * Dialog that shows a customer-service QR image. Construction builds the view and immediately
 * requests the picture URL. On success the supplied ImageLoader loads the URL into the image view;
 * on failure a toast shows the reply's message. Only the confirm button closes the dialog.
 */
package cn.zalrero.ejj.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.api.GetClientServicePictureApi;
import cn.zalrero.ejj.http.model.GetClientServicePictureResult;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ClientDialog extends Dialog implements GetClientServicePictureApi.OnGetClientServicePictureResponseListener {
    private Context mContext;
    private ImageView imgQrcode;

    private GetClientServicePictureApi mGetClientServicePictureApi;

    public ClientDialog(@NonNull Context context, ImageLoader imageLoader) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_client);
        // Context.getDrawable exists only from API 21, so older versions go through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setBackgroundDrawable(context.getDrawable(R.color.colorTransparent));
        else
            getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.colorTransparent));

        mContext = context;
        mImageLoader = imageLoader;

        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        imgQrcode = findViewById(R.id.img_qrcode);

        mGetClientServicePictureApi = new GetClientServicePictureApi();
        mGetClientServicePictureApi.setListener(this);
        // The request is sent last, after imgQrcode and mImageLoader are set, because the success
        // callback uses both.
        mGetClientServicePictureApi.getClientServicePicture();

    }

    private ImageLoader mImageLoader;

    @Override
    public void onGetClientServicePictureSuccess(GetClientServicePictureResult result) {
        mImageLoader.displayImage(result.getUrl(), imgQrcode);
    }

    @Override
    public void onGetClientServicePictureFailure(GetClientServicePictureResult result) {
        // A null failure result falls back to a fixed message, so the toast always has text.
        Toast.makeText(getContext(), result != null ? result.getMessage() : "GetClientServicePicture api failure",
                Toast.LENGTH_SHORT).show();
    }
}
