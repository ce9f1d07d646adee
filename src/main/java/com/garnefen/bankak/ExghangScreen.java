package com.garnefen.bankak;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class ExghangScreen extends AppCompatActivity {
    RelativeLayout toAccounts;
    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_exghang_screen);
        getSupportActionBar().hide();
        toAccounts=findViewById(R.id.to_acconts);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialogAndProceed(DirectPay.class);
            }
        });
    }
    private void showLoadingDialogAndProceed(Class<?> targetActivity) {
        ALoadingDialog loadingDialog = new ALoadingDialog(this);
        loadingDialog.show();

        new Handler().postDelayed(() -> {
            loadingDialog.cancel();
            Intent intent = new Intent(ExghangScreen.this, targetActivity);
            startActivity(intent);
        }, 2500);
    }
}
