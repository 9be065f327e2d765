/*
 * Plain holder for one message row's title, description, time and URLs.
 */
package app.messagecenter;

public class MessageItem {
    public String title;
    public String description;
    public String time;
    public String actionUrl;
    public String imageUrl;

    public void setPosition(int position) {
    }

}
