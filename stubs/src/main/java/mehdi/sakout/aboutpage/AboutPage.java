// Stand-in for mehdi.sakout.aboutpage.AboutPage (android-about-page, not served on Maven Central):
// builds a plain vertical page of image, description and one text row per Element; a row with an
// intent starts it when tapped. Only the members the app calls.
package mehdi.sakout.aboutpage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AboutPage {
    private final Context context;
    private final List<Element> items = new ArrayList<>();
    private boolean rtl;
    private int image;
    private String description;

    public AboutPage(Context context) {
        this.context = context;
    }

    public AboutPage isRTL(boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    public AboutPage setImage(int image) {
        this.image = image;
        return this;
    }

    public AboutPage setDescription(String description) {
        this.description = description;
        return this;
    }

    public AboutPage addItem(Element element) {
        items.add(element);
        return this;
    }

    public View create() {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(rtl ? Gravity.END : Gravity.START);
        if (image != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(image);
            page.addView(imageView);
        }
        if (description != null) {
            TextView descriptionView = new TextView(context);
            descriptionView.setText(description);
            page.addView(descriptionView);
        }
        for (final Element element : items) {
            TextView row = new TextView(context);
            row.setText(element.getTitle());
            if (element.getIconDrawable() != null) {
                row.setCompoundDrawablesWithIntrinsicBounds(element.getIconDrawable(), 0, 0, 0);
            }
            if (element.getIntent() != null) {
                row.setOnClickListener(v -> {
                    try {
                        context.startActivity(element.getIntent());
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                });
            }
            page.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(page);
        return scroll;
    }
}
