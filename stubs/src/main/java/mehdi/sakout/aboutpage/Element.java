// Stand-in for mehdi.sakout.aboutpage.Element (android-about-page, not served on Maven Central):
// one row of an about page. Only the members the app calls.
package mehdi.sakout.aboutpage;

import android.content.Intent;

public class Element {
    private String title;
    private Integer iconDrawable;
    private Integer iconTint;
    private Intent intent;

    public Element setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Element setIconDrawable(Integer iconDrawable) {
        this.iconDrawable = iconDrawable;
        return this;
    }

    public Integer getIconDrawable() {
        return iconDrawable;
    }

    public Element setIconTint(Integer iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public Element setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public Intent getIntent() {
        return intent;
    }
}
