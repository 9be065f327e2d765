/*
 * Binds PassbookEntry records to rows inflated from passbook_list_row. Each row shows labelled
 * fields for credit, date, id, notes, points, product, student, total consumed and current points.
 * Each bind first makes all nine fields visible, then hides at most one empty field. It then
 * replaces the credit text with a purchase or usage message and colours credit and points green or
 * red, with a matching plus or minus icon. Rows are recycled, so resetting every field to VISIBLE
 * on each bind keeps a field hidden for one entry from staying hidden for the next.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.assessment.model.PassbookEntry;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.List;

public class PassbookAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount and binding read it directly, so it must not be null.
     */
    public List<PassbookEntry> entries;


    /**
     * Looks up the nine text views and the icon once, when the row is inflated.
     */
    public class PassbookHolder extends RecyclerView.ViewHolder  {

        public TextView creditText,dateText,idText,notesText,pointsText,productIdText,studentIdText,totalConsumedText,currentPointsText;
        public ImageView iconView;

        public PassbookHolder(View itemView) {
            super(itemView);

            creditText = (TextView) itemView.findViewById(R.id.credit);
            dateText = (TextView) itemView.findViewById(R.id.date);
            idText = (TextView) itemView.findViewById(R.id.id);
            notesText = (TextView) itemView.findViewById(R.id.notes);
            pointsText = (TextView) itemView.findViewById(R.id.points);
            productIdText = (TextView) itemView.findViewById(R.id.productId);
            studentIdText = (TextView) itemView.findViewById(R.id.studentId);
            totalConsumedText = (TextView) itemView.findViewById(R.id.totalConsumed);
            currentPointsText = (TextView) itemView.findViewById(R.id.currentPoints);
            iconView = (ImageView) itemView.findViewById(R.id.icon);

        }

    }


    public PassbookAdapter(List<PassbookEntry> entries, Context context) {
        this.entries = entries;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.passbook_list_row, parent, false);
        return new PassbookHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PassbookAdapter.PassbookHolder passbookHolder = (PassbookAdapter.PassbookHolder) holder;
        PassbookEntry entry = entries.get(position);

        passbookHolder.creditText.setText(new StringBuilder("Credit - ")
                .append(entry.credit)
                .toString()
        );
        // getDate() must hold a decimal long or be empty. A non-numeric value throws
        // NumberFormatException here.
        passbookHolder.dateText.setText(new StringBuilder("Date - ")
                .append(entry.getDate().equalsIgnoreCase("") ? "" : ResourceUtil.formatDateTime(Long.parseLong(entry.getDate())))
                .toString()
        );

        passbookHolder.idText.setText(new StringBuilder("Id - ")
                .append(entry.getId())
                .toString()
        );

        // Notes and points are shown as they are, with no label prefix.
        passbookHolder.notesText.setText(entry.getNotes());
        passbookHolder.pointsText.setText(entry.getPoints());

        passbookHolder.productIdText.setText(new StringBuilder("Product Id- ")
                .append(entry.getProductId())
                .toString()
        );

        passbookHolder.studentIdText.setText(new StringBuilder("StudentId - ")
                .append(entry.getStudentId())
                .toString()
        );

        passbookHolder.totalConsumedText.setText(new StringBuilder("Total Consumed - ")
                .append(entry.getTotalConsumed())
                .toString()
        );

        passbookHolder.currentPointsText.setText(new StringBuilder("Current Points - ")
                .append(entry.getCurrentPoints())
                .toString()
        );

        passbookHolder.creditText.setVisibility(View.VISIBLE);
        passbookHolder.dateText.setVisibility(View.VISIBLE);
        passbookHolder.idText.setVisibility(View.VISIBLE);
        passbookHolder.notesText.setVisibility(View.VISIBLE);
        passbookHolder.pointsText.setVisibility(View.VISIBLE);
        passbookHolder.productIdText.setVisibility(View.VISIBLE);
        passbookHolder.studentIdText.setVisibility(View.VISIBLE);
        passbookHolder.totalConsumedText.setVisibility(View.VISIBLE);
        passbookHolder.currentPointsText.setVisibility(View.VISIBLE);

        // only the first empty field is hidden
        if (entry.credit.equalsIgnoreCase("")) {
            // Example: if both notes and product id are empty, only notesText is hidden, and the
            // product row still shows "Product Id- " followed by nothing.
            passbookHolder.creditText.setVisibility(View.GONE);
        } else if (entry.getDate().equalsIgnoreCase("")) {
            passbookHolder.dateText.setVisibility(View.GONE);
        } else if (entry.getId().equalsIgnoreCase("")) {
            passbookHolder.idText.setVisibility(View.GONE);
        } else if (entry.getNotes().equalsIgnoreCase("")) {
            passbookHolder.notesText.setVisibility(View.GONE);
        } else if (entry.getPoints().equalsIgnoreCase("")) {
            passbookHolder.pointsText.setVisibility(View.GONE);
        } else if (entry.getProductId().equalsIgnoreCase("")) {
            // Product id and total consumed use INVISIBLE, which keeps their space in the row; the
            // other fields use GONE and collapse.
            passbookHolder.productIdText.setVisibility(View.INVISIBLE);
        } else if (entry.getStudentId().equalsIgnoreCase("")) {
            passbookHolder.studentIdText.setVisibility(View.GONE);
        } else if (entry.getTotalConsumed().equalsIgnoreCase("")) {
            passbookHolder.totalConsumedText.setVisibility(View.INVISIBLE);
        } else if (entry.getCurrentPoints().equalsIgnoreCase("")) {
            passbookHolder.currentPointsText.setVisibility(View.GONE);
        }

        String color;
        String msg;
        // The check is case-sensitive after trimming: "true " counts as a purchase, while "True",
        // "false" and "" all take the usage branch. Either branch replaces the "Credit - " text
        // set above.
        if (entry.credit.trim().equals("true")) {
            passbookHolder.iconView.setImageResource(R.drawable.passbook_plus);
            passbookHolder.creditText.setTextColor(Color.parseColor(color = "#29ae00"));
            passbookHolder.creditText.setText(msg = "Points purchased");
        } else {
            passbookHolder.iconView.setImageResource(R.drawable.passbook_minus);
            passbookHolder.creditText.setTextColor(Color.parseColor(color = "#ff0000"));
            passbookHolder.creditText.setText(msg = "Points used");
        }

        // color was assigned inside whichever branch ran, so points always match the credit
        // colour.
        passbookHolder.pointsText.setTextColor(Color.parseColor(color));
    }

    @Override
    public int getItemCount() {

        return entries.size();
    }

}
