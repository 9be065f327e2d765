/*
 * ArrayAdapter for a spinner of TitledValue items that takes each row's label from
 * ClassSessionDialog.getClasses(host) at the same position, not from the list passed to the
 * constructor. The super calls supply a recycled or inflated view, which must be a TextView for
 * the casts to hold. The open drop-down centres its text, while the closed view uses black 13sp
 * text.
 */
package app.homework.ui;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.view.Gravity;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.List;

public class SpinnerItemAdapter extends ArrayAdapter<TitledValue> {
	  public final ClassSessionDialog host;
    
	public SpinnerItemAdapter(ClassSessionDialog host, Context context, int resourceId, List items) {
		super(context, resourceId, items);
       this.host = host;
    }

    
    public  View getDropDownView(int position, View convertView, ViewGroup parent) {
       // position indexes getClasses(host), so that list must be at least as long as the adapter's
       // items.
       final TitledValue item = ClassSessionDialog.getClasses(this.host).get(position);
       View view = super.getDropDownView(position, convertView, parent);
       TextView textView = (TextView)view;
       textView.setGravity(Gravity.CENTER);
       textView.setText(item.text);
       return view;
    }

    
    public  View getView(int position, View convertView, ViewGroup parent) {
       final TitledValue item = ClassSessionDialog.getClasses(this.host).get(position);
       View view = super.getView(position, convertView, parent);
       TextView textView = (TextView)view;
       Context context = ClassSessionDialog.getContext(this.host);
       // The colour is resolved through ContextCompat against the host dialog's context.
       int colorRes = R.color.black;
       int color = ContextCompat.getColor(context, colorRes);
       textView.setTextColor(color);
       textView.setText(item.text);
       textView.setTextSize(13.0F);
       return view;
    }
}
