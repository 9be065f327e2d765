/*
 * Handles the HTTP reply to a chat signup request: the body text is read on the callback thread,
 * then parsed on the UI thread, and a "code" of 1 logs the user in with the email and password the
 * activity already holds. Network failures only print a stack trace.
 */
package app.listeners;

import com.bradenor.dalbetro.activity.ChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ChatSignupCallback implements Callback
{

    public final ChatActivity activity;

    public ChatSignupCallback( ChatActivity activity )
    {
        this.activity = activity;
    }

    public void onFailure( Call call, final IOException e )
    {
        String tag = activity.TAG;
        e.printStackTrace();
    }

    public void onResponse( Call call, final Response response ) throws IOException
    {

        String tag = activity.TAG;
        // Reading the body is blocking I/O, so it is done here on the callback thread before the
        // work is posted to the UI thread.
        final String responseStr = response.body().string();
        activity.runOnUiThread( new Runnable()
        {
            public void run()
            {
                try
                {
                    String runTag = activity.TAG;
                    // the body has already been consumed above, so the stored string is used
                    String msg = "signup response " + responseStr;
                    JSONObject obj = new JSONObject( responseStr );
                    // optInt returns 0 when "code" is missing or not numeric, so such replies log
                    // nobody in.
                    int code = obj.optInt( "code" );
                    if ( code == 1 )
                    {
                        activity.loginUser( activity.email, activity.password );
                    }
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
        } );
    }
}
