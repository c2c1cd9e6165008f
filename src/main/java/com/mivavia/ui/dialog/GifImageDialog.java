/*
 * Shows a single image at full screen width, animated when its URL ends in .gif, and reports taps
 * on the image and on the close button to a caller-supplied BtnClick. Neither tap dismisses the
 * dialog, so the callback must do that. setOnBtnClick has to be called before either view is
 * tapped.
 */
package com.mivavia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mivavia.lovediscount.R;
import com.mivavia.ui.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GifImageDialog extends Dialog {

    private Context context;
    private BtnClick btnClick;
    private String imageUrl;

    public GifImageDialog(@NonNull Context context,String imageUrl) {
        super(context, R.style.Dialog);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_image_dialog);
        ImageView imageView = findViewById(com.lihang.R.id.image);
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The height below follows the width: on a 1080-pixel-wide screen it is 1080 * 1.34 =
        // 1447.2, which the cast truncates to 1447.
        linearParams.width = ScreenUtils.getScreenWidth(context);
        // 高度为屏幕宽度的1.34倍
        linearParams.height = (int) (ScreenUtils.getScreenWidth(context) * 1.34);
        imageView.setLayoutParams(linearParams);
        // The suffix test is case-sensitive, so a URL ending in .GIF, or with a query string after
        // .gif, goes through the default load path.
        if (imageUrl.endsWith(".gif")){
            Glide.with(context).asGif().load(imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
        }else {
            Glide.with(context).load(imageUrl).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.sureClick();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.cancelClick();

            }
        });
    }

    public interface BtnClick {
        void sureClick();

        void cancelClick();
    }

    public void setOnBtnClick(BtnClick btnClick) {
        this.btnClick = btnClick;
    }
}
