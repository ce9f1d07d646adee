package com.garnefen.bankak;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.textfield.TextInputEditText;

public class DirectPay extends AppCompatActivity {
    TextView send;
    TextInputEditText accountNumberInput;
    ALoadingDialog dialog;

    DatabaseHelper dbHelper; // Database helper instance

    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_direct_pay);
        getSupportActionBar().hide();
        send = findViewById(R.id.send);
        dialog= new ALoadingDialog(this);
        accountNumberInput=findViewById(R.id.simple_num);
        dbHelper = new DatabaseHelper(this);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                final String shortAccountNumber = accountNumberInput.getText().toString();
                Handler handler = new Handler();

                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        Cursor cursor = dbHelper.getAccountByShortNumber(shortAccountNumber);
                        if (cursor != null && cursor.moveToFirst()) {
                            String fullAccountNumber = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ACCOUNT_FULL_NUMBER));
                            String accountOwner = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ACCOUNT_NAME));
                            String accountBranch = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ACCOUNT_BRANCH));
                            String accountType = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_ACCOUNT_TYPE));
                            cursor.close();

                            dialog.cancel();

                            Intent i = new Intent(DirectPay.this, OkToSend.class);
                            i.putExtra("full_account_number", fullAccountNumber);
                            i.putExtra("account_owner", accountOwner);
                            i.putExtra("account_branch", accountBranch);
                            i.putExtra("account_type", accountType);
                            startActivity(i);
                            finish();
                        } else {
                            if (cursor != null) cursor.close();
                            dialog.cancel();
                            Toast.makeText(DirectPay.this, "خطأ في الشبكة ", Toast.LENGTH_LONG).show();
                        }
                    }
                };
                handler.postDelayed(action, 3000); // 3000 milliseconds = 3 seconds



            }
        });


    }
}
