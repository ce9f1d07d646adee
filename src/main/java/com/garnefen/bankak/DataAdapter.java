package com.garnefen.bankak;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataAdapter extends ArrayAdapter<GetLastOrder> {

    private final int resourceLayout;

    public DataAdapter(Context context, int resource, List<GetLastOrder> orders) {
        super(context, resource, orders);
        resourceLayout = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflate the layout for each item in the list
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(resourceLayout, parent, false);
        }

        // Get the current item
        GetLastOrder order = getItem(position);

        // Bind the data to the views in the item layout
        TextView txtAmount = convertView.findViewById(R.id.tex2);
        TextView txtAccountNum = convertView.findViewById(R.id.tex4);
        TextView txtDateTime = convertView.findViewById(R.id.tex1);
        TextView txtDescription = convertView.findViewById(R.id.tex3);
        ImageView imgIcon = convertView.findViewById(R.id.img1);

        if (order != null) {
            // Format and set the amount
            try {
                double amountValue = Double.parseDouble(order.getTransactionAmount());
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
                symbols.setGroupingSeparator(','); // Use ',' as the grouping separator
                symbols.setDecimalSeparator('.');  // Use '.' as the decimal separator

                DecimalFormat decimalFormat = new DecimalFormat("'SDG.' #,##0.00", symbols);
                String formattedAmount = decimalFormat.format(amountValue);
                txtAmount.setText(formattedAmount);
            } catch (NumberFormatException e) {
                txtAmount.setText("SDG. 0.00");
            }

            // Determine the transaction type based on the account number
            String accountNum = order.getToAccountNumber();
            txtAccountNum.setText(accountNum);

            if (accountNum != null) {
                if (accountNum.length() == 10) {
                    imgIcon.setImageResource(R.drawable.ic_cashi); // Icon for 10 digits
                    txtDescription.setText("الرقم المرجعي #"+", " +"Sudani TopUp");
                } else if (accountNum.length() == 11) {
                    imgIcon.setImageResource(R.drawable.ic_cashi); // Icon for 11 digits
                    txtDescription.setText("رصيد كاشي,"+" الرقم المرجعي #");
                } else {

                    // Default transaction type
                    imgIcon.setImageDrawable(null);
                    txtDescription.setText("عملية تحويل");
                }
            }

            // Format the date and time
            String dateStr = order.getTransactionDate();
            try {
                // Parse the original date format
                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                // Define the desired format
                SimpleDateFormat newFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                Date date = originalFormat.parse(dateStr);
                String formattedDate = newFormat.format(date).toUpperCase();
                txtDateTime.setText(formattedDate);
            } catch (ParseException e) {
                // If date parsing fails, display just the date without time
                txtDateTime.setText(dateStr.split(" ")[0]); // Display only the date
            }
        }

        return convertView;
    }
}
