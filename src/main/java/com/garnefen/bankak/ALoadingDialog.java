package com.garnefen.bankak;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ALoadingDialog extends Dialog {

    private AnimationDrawable loadingAnimation;

    public ALoadingDialog(@NonNull Context context) {
        super(context);

        // Center the dialog content
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Transparent background
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);

        // Inflate the custom layout
        View view = LayoutInflater.from(context).inflate(R.layout.activity_loading_layout, null);
        setContentView(view);

        // Set up the ImageView to display the loading animation
        ImageView loadingImageView = view.findViewById(R.id.loadimg);
        loadingImageView.setBackgroundResource(R.drawable.loading_animation);
        loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();
    }

    @Override
    public void show() {
        super.show();
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }
}
