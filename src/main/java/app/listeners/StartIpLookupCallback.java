/*
 * Stores the IP address, city and country from a JSON IP lookup reply into the start activity's
 * preferences; network failures and unparsable replies only print a stack trace.
 */
package app.listeners;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

// retrieve the user's IP address

public class StartIpLookupCallback implements okhttp3.Callback
{

    public final StartActivity activity;

    public StartIpLookupCallback( StartActivity activity )
    {
        this.activity = activity;
    }

    public void onFailure( okhttp3.Call call, IOException e )
    {
        e.printStackTrace();
    }

    public void onResponse( okhttp3.Call call, okhttp3.Response response ) throws IOException
    {
        // The reply is read and stored on OkHttp's callback thread, not the UI thread.
        String res = response.body().string();
        ViewHelper.newBuilderWithString( "getIp res::" ).append( res.toString() ).toString();

        JSONObject obj;
        try
        {
            obj = new JSONObject( res );
            // IP ("query") and city are saved only together, when both keys exist; country is
            // saved on its own, so a reply with only "country" still updates it.
            if ( obj.has( "query" ) && obj.has( "city" ) )
            {
                activity.prefs.setIpAddress( obj.getString( "query" ) );
                activity.prefs.setCity( obj.getString( "city" ) );
            }
            if ( obj.has( "country" ) )
            {
                activity.prefs.setCountry( obj.getString( "country" ) );
            }
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
        }
    }
}
