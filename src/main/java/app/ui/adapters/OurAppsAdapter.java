/*
 * Shows a fixed list of six related apps in a RecyclerView, each row with a title, description,
 * icon and a button that opens the app when it is installed or its store page otherwise. Rows are
 * built from parallel arrays that share one index per app, so entry i of titles, icons, links,
 * descriptions and packageNames all describe the same app. Binding checks installation to pick the
 * button label, and the click handler checks it again when tapped. The constructor must supply the
 * context before any row is bound, because both checks and both launches go through it.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class OurAppsAdapter extends RecyclerView.Adapter {

    /**
     * Index-aligned with icons, links, descriptions and packageNames; adding or reordering an app
     * means changing all five arrays in the same way, since binding reads each of them at the same
     * position.
     */
    public String titles[] = {
            "Quizwhale Class 7",
            "Quizwhale Class 8",
            "Quizwhale Class 9",
            "Quizwhale Class 10",
            "Quizwhale Analytics",
            "Quizwhale Plus"
    };

    public int icons[] = {
            R.drawable.ic_launcher_7,
            R.drawable.ic_launcher_8,
            R.drawable.ic_launcher_9,
            R.drawable.ic_launcher_10,
            R.drawable.ic_launcher_analytics,
            R.drawable.ic_launcher_marksharksplus
    };

    public String links[] = {
            "https://play.google.com/store/apps/details?id=com.bradenor.dalbetro.cbse.g07.s02",
            "https://play.google.com/store/apps/details?id=com.bradenor.dalbetro.cbse.g08.s02",
            "https://play.google.com/store/apps/details?id=com.bradenor.dalbetro.cbse.g09.s02",
            "https://play.google.com/store/apps/details?id=com.bradenor.dalbetro.cbse.g10.s02",
            "https://play.google.com/store/apps/details?id=com.bradenor.dalbetro.analytics.parent",
            "https://play.google.com/store/apps/details?id=com.bradenor.marksharksplus"
    };

    public String descriptions[] = {
            "Learn CBSE Maths & Science with Quizwhale education app, the 21st century way.",
            "Learn CBSE Maths & Science with Quizwhale education app, the 21st century way.",
            "Learn CBSE Maths & Science with Quizwhale education app, the 21st century way.",
            "Learn CBSE Maths & Science with Quizwhale education app, the 21st century way.",
            "Analyze the performance of your child or student on Quizwhale.",
            "Bringing a way new experience of Live Sessions"
    };

    /**
     * Used to test installation and build the launch intent, so each entry must match the package
     * in the store link at the same index.
     */
    public String[] packageNames = {
            "com.bradenor.dalbetro.cbse.g07.s02",
            "com.bradenor.dalbetro.cbse.g08.s02",
            "com.bradenor.dalbetro.cbse.g09.s02",
            "com.bradenor.dalbetro.cbse.g10.s02",
            "com.bradenor.dalbetro.analytics.parent",
            "com.bradenor.marksharksplus"
    };

    /**
     * Set only by the constructor; the package manager lookups and startActivity calls all go
     * through it.
     */
    public Context context;

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        TextView title, description, downloadButton;
        /**
         * Holds the button text from the row layout, read once when the holder is created. A
         * recycled holder may have shown "Open", so this copy lets a later bind restore the
         * layout's own label.
         */
        CharSequence downloadLabel;
        ImageView icon;

        public AppViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.ourApps_title);
            description = (TextView) itemView.findViewById(R.id.ourApps_desc);
            icon = (ImageView) itemView.findViewById(R.id.ourApps_icon);
            downloadButton = (TextView) itemView.findViewById(R.id.ourApps_Download);
            downloadLabel = downloadButton.getText();
            CardView details = (CardView) itemView.findViewById(R.id.ourApps_Details);
            LinearLayout ourApp=(LinearLayout)itemView.findViewById(R.id.ourApp_layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vType) {
        // Passing false leaves attaching the row to the RecyclerView, which the adapter contract
        // requires.
        View bView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_our_apps, parent, false);
        return new AppViewHolder(bView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int pos = position;
        AppViewHolder currentHolder = (AppViewHolder) holder;

        // An exception anywhere in binding, such as an index past the end of a shorter array, is
        // printed and the row is left partly bound. The click lambda runs later, outside this try.
        try {
            int colors[] = {
                    Color.parseColor("#21cf69"),
                    Color.parseColor("#008744")};

            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-10395039, -15527149});
            gradientDrawable.setCornerRadius(15);

            currentHolder.title.setText(titles[position]);
            currentHolder.description.setText(descriptions[position]);

            currentHolder.icon.setBackgroundResource(icons[position]);
            // Only the installed case changes the label; otherwise the text from the row layout is
            // restored.
            if (isAppInstalled(packageNames[position])) {
                currentHolder.downloadButton.setText("Open");
            } else {
                currentHolder.downloadButton.setText(currentHolder.downloadLabel);
            }
            // Opens the app when installed, otherwise its store page
            currentHolder.downloadButton.setOnClickListener(v -> {

                // Installation is checked again at tap time rather than reusing the bind-time
                // result, so an app installed or removed after the row was shown still gets the
                // right action.
                String packageName = packageNames[position];
                PackageManager pm = context.getPackageManager();
                boolean app_installed;
                try {
                    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    app_installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    app_installed = false;
                }
                if (app_installed) {
                    // Reached only after getPackageInfo succeeded. The launch intent comes from
                    // the package's launcher activity, and pos equals position here, so both index
                    // the same app.
                    Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(packageNames[pos]);
                    context.startActivity(LaunchIntent);
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[pos])));
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // titles.length is never negative, so this always returns the array length, six here;
        // titles alone sets the row count, and the other arrays need at least as many entries.
        return Math.max(titles.length, 0);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so the flag becomes
     * true only when the call returns.
     */
    public final boolean isAppInstalled(String packageName){
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    /**
     * The context is kept for the adapter's lifetime and used at bind and click time.
     */
    public OurAppsAdapter(Context context) {
        this.context = context;
    }
}
