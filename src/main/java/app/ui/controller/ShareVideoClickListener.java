/*
 * On click, opens the video's watch URL, with the current progress as a #t= fragment, in whatever
 * app handles ACTION_VIEW for it.
 */
package app.ui.controller;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;

public class ShareVideoClickListener implements View.OnClickListener {

    public ShareVideoClickListener(DefaultPlayerUIController controller, String videoId) {
        this.controller = controller;
        this.videoId = videoId;
    }

    public final DefaultPlayerUIController controller;
    public final String videoId;

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + videoId + "#t=" + DefaultPlayerUIController.b(controller).getProgress()));

        DefaultPlayerUIController.a(controller).getContext().startActivity(shareIntent);
    }
}
